/*
 * Requests runtime permissions and reports the outcome through small listener interfaces.
 * requestPermission checks the two storage permissions itself and asks only for the missing ones.
 * requestPermissions asks for whatever it is given, and on refusal offers a dialog whose yes
 * button calls j_2.h with the refused permissions. Each request gets its own anonymous d_2
 * callback, so state such as the dialog flag belongs to one request.
 */
package animal.app.audio.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import g.c.a.d_2;
import g.c.a.j_2;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    /**
     * Asks for the storage permissions the manifest declares, when any is missing; returns false
     * when none is, and nothing is asked.
     */
    public static boolean requestPermission(Activity activity, PermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return false;
        }
        // Only a call to a with all true reports onGranted. A call to a with all false reports
        // nothing, and any call to b reports onDenied.
        j_2.j(activity).e(missing.toArray(new String[0])).f(new d_2() {
            @Override
            public void a(List<String> permissions, boolean all) {
                if (all)
                    listener.onGranted();
            }

            @Override
            public void b(List<String> permissions, boolean never) {
                listener.onDenied();
            }
        });
        return true;
    }

    public static void requestPermissions(Activity activity, PermissionCallback callback,
                                          String... permissions) {
        j_2 request = j_2.j(activity);
        request.e(permissions);
        request.f(new d_2() {
            // Set once the dialog has appeared, so a request shows it at most once even when both
            // a and b are called.
            boolean dialogShown = false;

            @Override
            public void a(List<String> permissions, boolean all) {
                // callback may be null; in that case a full grant is silent.
                if (all) {
                    if (callback != null)
                        callback.onGranted();
                } else if (!dialogShown) {
                    showPermissionDialog(activity, permissions);
                    dialogShown = true;
                }
            }

            @Override
            public void b(List<String> permissions, boolean never) {
                if (!dialogShown) {
                    showPermissionDialog(activity, permissions);
                    dialogShown = true;
                }
            }
        });
    }

    private static void showPermissionDialog(Activity activity, List<String> permissions) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setMessage("未授予相关权限，功能无法正常使用，是否去授权？");
        // The no button only dismisses the dialog; nothing is reported to the caller.
        builder.addAction("否", (dialog, index) -> dialog.dismiss());
        builder.addAction("是", (dialog, index) -> {
            dialog.dismiss();
            // Passes only the permissions listed in the callback call that opened this dialog.
            j_2.h(activity,permissions);
        });
        builder.show();
    }

    public interface PermissionCallback {
        void onGranted();
    }

    public interface PermissionListener {
        void onGranted();

        void onDenied();
    }
}
