/*
 * Base fragment that claims full-screen ads for itself. showAdNow stores its class name in
 * AdActivity.adOwnerName and asks AdManager for a video, and the event-bus handler calls
 * onAdClosed when the matching AdCloseEvent arrives. Subclasses override onAdClosed to continue
 * once the ad has finished or was skipped.
 */
package animal.audio.ad;

import android.os.Bundle;

import animal.awejht.audio.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdFragment extends BaseFragment {

    private boolean dialogShowing = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        if (getClass().getName().equals(AdActivity.adOwnerName)) {
            AdActivity.adOwnerName = null;
            onAdClosed();
        }
    }

    /**
     * 广告dialog关闭事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (dialogShowing) {
            dialogShowing = false;
        }
    }

    protected void onAdClosed() {}

    protected void showAd() {
        showAdNow();
    }

    /**
     * 显示广告
     */
    protected void showAdNow() {
        if (AdConfig.isPaidUser) {
            // Paid users skip the ad but still get the callback, so code waiting on onAdClosed
            // continues.
            onAdClosed();
            return;
        }
        AdActivity.adOwnerName = getClass().getName();

        // A non-zero downloadAction plays the video directly, while 0 first asks the user in a
        // dialog.
        if (AdConfig.downloadAction != 0) {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(getActivity());
            adManager.triggerFullVideo();
        } else {
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(getActivity());
            adManager.triggerFullVideoWithDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
