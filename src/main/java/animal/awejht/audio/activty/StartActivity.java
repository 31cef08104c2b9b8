/*
 * Permission step before the splash screen. It always finishes itself, and it opens
 * LauncherActivity unless the listener reports a denial.
 */
package animal.awejht.audio.activty;

import android.content.Intent;

import animal.awejht.audio.R;
import animal.awejht.audio.base.BaseActivity;
import animal.app.audio.util.PermissionHelper;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }


    @Override
    protected void initView() {
        // A false return opens LauncherActivity at once. A true return leaves the next step to the
        // listener callbacks.
        if (!PermissionHelper.requestPermission(StartActivity.this, new PermissionHelper.PermissionListener() {
            @Override
            public void onGranted() {
                // 全部允许
                Intent intent = new Intent(activity, LauncherActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onDenied() {
                //禁止权限
                finish();
            }
        })) {
            Intent intent = new Intent(this, LauncherActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
