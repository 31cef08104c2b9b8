/*
 * Asks for permissions through a chained request. f reports at once through a() when nothing is
 * missing. Otherwise it adds a headless fragment that asks for what is still denied when it
 * resumes, and removes itself and reports through report() when the answer comes. The request and
 * callback are cleared before reporting, so an answer is delivered at most once.
 */
package g.c.a;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the runtime-permission library (not served). j(activity).e(permissions).f(callback)
 * asks the system for what is not granted yet, through a headless fragment that receives the
 * answer; all-files access (MANAGE_EXTERNAL_STORAGE) is asked on its settings page.
 * h(activity, permissions) opens the app's permission settings for a result (1025).
 */
public class j_2 {

    public static final int REQUEST_CODE = 1025;
    private static boolean checkMode;
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private j_2(Activity activity) {
        this.activity = activity;
    }

    /** When on, asking for a permission the manifest doesn't declare throws. */
    public static void g(boolean checkMode) {
        j_2.checkMode = checkMode;
    }

    public static j_2 j(Activity activity) {
        return new j_2(activity);
    }

    public j_2 e(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void f(d_2 callback) {
        if (checkMode) {
            checkDeclared();
        }
        if (denied().isEmpty()) {
            callback.a(new ArrayList<>(permissions), true);
            return;
        }
        AskFragment fragment = new AskFragment();
        fragment.request = this;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, AskFragment.TAG).commitAllowingStateLoss();
    }

    public static void h(Activity activity, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    private static boolean isManage(String permission) {
        return Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission);
    }

    private boolean isGranted(String permission) {
        if (isManage(permission)) {
            return activity.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow("android:manage_external_storage",
                    activity.getApplicationInfo().uid, activity.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        }
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private void checkDeclared() {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            List<String> declared = info.requestedPermissions == null ? new ArrayList<>()
                    : Arrays.asList(info.requestedPermissions);
            for (String permission : permissions) {
                if (!declared.contains(permission)) {
                    throw new IllegalArgumentException(permission + " is not declared in the manifest");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reports the answer: a(granted, all) when any is granted, b(denied, never) when any is not. */
    void report(d_2 callback, List<String> neverAskAgain) {
        List<String> granted = new ArrayList<>(permissions);
        List<String> denied = denied();
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            callback.a(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.b(denied, neverAskAgain.containsAll(denied));
        }
    }

    /** The headless fragment that asks and receives the system's answer. */
    public static class AskFragment extends Fragment {
        public static final String TAG = "permission";
        j_2 request;
        d_2 callback;

        @Override
        public void onResume() {
            super.onResume();
            if (request == null || callback == null) {
                return;
            }
            List<String> denied = request.denied();
            // When all-files access is among the denied permissions, only its settings page opens.
            // onActivityResult then ends the request with an empty never-ask list, so the other
            // denied permissions are reported without a system prompt.
            if (denied.stream().anyMatch(j_2::isManage)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                        Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<String> never = new ArrayList<>();
            for (String permission : permissions) {
                if (!shouldShowRequestPermissionRationale(permission)) {
                    never.add(permission);
                }
            }
            finish(never);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            finish(new ArrayList<>());
        }

        private void finish(List<String> never) {
            j_2 done = request;
            d_2 answer = callback;
            request = null;
            callback = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (done != null) {
                done.report(answer, never);
            }
        }
    }
}
