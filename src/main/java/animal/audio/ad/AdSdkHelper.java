/*
 * Initialises the ad SDK once per process and hands out its manager. getAdManager throws until
 * init has been called, so init must run before the first AdManager.getInstance.
 */
package animal.audio.ad;

import animal.awejht.audio.App;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdSdkHelper {

    private static boolean initialized = false;

    private static TTAdConfig getTTAdConfig() {
        // The SDK appId is taken from the channel value in AdConfig.
        return new TTAdConfig.Builder()
                //appid在平台申请
                .appId(AdConfig.getChannel())
                .useTextureView(true) //使用TextureView控件播放视频
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                //在这些网络下用户点击下载类广告，不会弹出二次确认弹窗，应用直接进入下载状态
                .directDownloadNetworkType(4, 1)
                .debug(false)
                .supportMultiProcess(false)//是否支持多进程
                .needClearTaskReset()
                .build();
    }

    //初始化广告sdk，只执行一次
    private static void initIfNeeded(TTAdSdk.InitCallback callback) {
        // The flag is set right after the init call returns, not in the callback, so later calls
        // are ignored even before the SDK reports readiness.
        if (!initialized) {
            TTAdSdk.init(App.getContext(), getTTAdConfig(), callback);
            initialized = true;
        }
    }

    public static TTAdManager getAdManager() {
        if (!initialized) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(TTAdSdk.InitCallback callback) {
        initIfNeeded(callback);
    }


}
