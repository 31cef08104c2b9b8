/*
 * Settings page with a titled top bar and three rows. Feedback starts FeedbackActivity, while the
 * policy and privacy rows both open PrivacyActivity, with 1 and 0 respectively.
 */
package animal.awejht.audio.fragment;

import android.content.Intent;
import android.view.View;

import animal.awejht.audio.R;
import animal.awejht.audio.activty.FeedbackActivity;
import animal.awejht.audio.activty.PrivacyActivity;
import animal.awejht.audio.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }


    @Override
    protected void initView() {
        topBar.setTitle("我的");
    }

    /**
     * This method picks no views itself; the binding class attaches it to the three rows. Any
     * other id falls through the switch with no effect.
     */
    @OnClick
    public void viewClick(View view) {
        switch (view.getId()) {


            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
        }
    }
}
