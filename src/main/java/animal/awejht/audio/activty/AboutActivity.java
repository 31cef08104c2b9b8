/*
 * About screen with a title, a right-hand top-bar button that closes the activity, and a fixed
 * version label.
 */
package animal.awejht.audio.activty;

import android.view.View;
import android.widget.TextView;

import animal.awejht.audio.R;
import animal.awejht.audio.base.BaseActivity;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们");

        // The back icon sits on the right side of the top bar. Its click calls onBackClick, which
        // only finishes the activity.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> onBackClick(view));

        // The version text is a literal here, not read from the package info.
        version.setText("V1.1");
    }
}
