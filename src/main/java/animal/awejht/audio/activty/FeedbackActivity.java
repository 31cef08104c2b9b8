/*
 * Feedback form with a text box, a submit button and a banner ad. Submitting shows a timed 提交成功
 * message anchored on the text box, clears the box and finishes the activity.
 */
package animal.awejht.audio.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import animal.awejht.audio.R;
import animal.audio.ad.AdActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.setTitle("建议反馈");

        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> onBackClick(view));


        showAds(bannerView);
    }

    /**
     * FeedbackActivity_ViewBinding wires this method to btnSubmit through a debouncing listener.
     * The switch handles only that id.
     */
    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                showTimedMessage(etContent, "提交成功");
                etContent.setText("");
                finish();
                break;
        }
    }
}
