package animal.app.audio.util;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import g.c.a.d_2;
import g.c.a.j_2;

import java.util.List;

public class PermissionHelper {
    public static void requestPermissions(Activity activity, PermissionCallback callback,
                                          String... permissions) {
        j_2 request = j_2.j(activity);
        request.e(permissions);
        request.f(new d_2() {
            boolean dialogShown = false;

            @Override
            public void a(List<String> permissions, boolean all) {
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
        QMUIDialog.a builder = new QMUIDialog.a(activity);
        builder.z("未授予相关权限，功能无法正常使用，是否去授权？");
        builder.c("否", (dialog, index) -> dialog.dismiss());
        builder.c("是", (dialog, index) -> {
            dialog.dismiss();
            j_2.h(activity,permissions);
        });
        builder.t();
    }

    public interface PermissionCallback {
        void onGranted();
    }
}
