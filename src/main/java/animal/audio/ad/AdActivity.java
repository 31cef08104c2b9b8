/*
 * Base activity that, while alive, subscribes to the event bus and shows banner and interstitial
 * ads through the shared AdManager, skipping both for paid users. A finished full-screen ad is
 * routed through the static adOwnerName: only a screen whose class name matches it clears the
 * field and gets onAdClosed.
 */
package animal.audio.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import animal.awejht.audio.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdActivity extends BaseActivity {
    //记录广告归属
    public static String adOwnerName;
    //广告播出
    protected boolean adDialogShow = false;

    //显示横幅广告
    private void showBanner(ViewGroup container) {
        if (AdConfig.isPaidUser) {
            return;
        }
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.showBanner(container);
    }

    protected void onAdClosed() {}

    //显示插屏广告
    protected void showInterstitial() {
        if (AdConfig.isPaidUser) {
            return;
        }
        // With the default downloadAction of 0, no interstitial is requested at all.
        if (AdConfig.downloadAction == 0) {
            return;
        }
        // Cleared only by an AdDialogCloseEvent, which AdManager posts when it skips or blocks the
        // interstitial.
        adDialogShow = true;
        AdManager adManager = AdManager.getInstance();
        adManager.setActivity(this);
        adManager.showInterstitial();
    }

    //显示广告
    protected void showAds(ViewGroup container) {
        showInterstitial();
        showBanner(container);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent event) {
        String runningActivity = getClass().getName();
        if (runningActivity.equals(adOwnerName)) {
            adOwnerName = null;
            onAdClosed();
        }
    }

    /**
     * 广告dialog关闭事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent event) {
        if (adDialogShow) {
            adDialogShow = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with onDestroy so events stop reaching a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
