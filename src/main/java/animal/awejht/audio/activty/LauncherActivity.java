/*
 * Runs the splash screen. It fetches ad settings from the server, decides whether ads are on, and
 * then either shows a splash ad or goes straight to MainActivity. initView picks one of two config
 * queries. Each query's result handler fills the static AdConfig fields and calls goNext. goNext
 * calls checkAdSdk after a delay, and checkAdSdk initialises the ad SDK if needed and then calls
 * loadSplashAd. Every path out of the screen ends in startMainActivity. The two queries share
 * retryCount, and handler holds the delayed step so onDestroy can drop it.
 */
package animal.awejht.audio.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import animal.awejht.audio.MainActivity;
import animal.awejht.audio.R;
import animal.audio.ad.AdConfig;
import animal.audio.ad.AdSdkHelper;
import animal.audio.ad.ScreenUtils;
import animal.awejht.audio.base.BaseActivity;
import animal.awejht.audio.entity.AdConfigModel;
import animal.awejht.audio.entity.ApiConfig;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import l.f.i.p;
import l.f.i.r;

public class LauncherActivity extends BaseActivity {


    /**
     * Filled by LauncherActivity_ViewBinding from the layout; the splash view returned by the SDK
     * is added here.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer; //开屏广告容器

    /**
     * When true, loadSplashAd asks for an ad four fifths of the screen height instead of the full
     * height.
     */
    private boolean scaleSplash = false;

    /**
     * Created fresh on each loadSplashAd call from the SDK's ad manager.
     */
    private TTAdNative adNative;


    /**
     * The one exit from this screen. It opens MainActivity and then finishes, so pressing back in
     * MainActivity does not come back to the splash. It is reached from the error, null-ad, skip,
     * time-over, timeout and init-failure paths, and when ads are off.
     */
    private void startMainActivity() {
        Intent intent = new Intent(activityContext, MainActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Only entered from goNext, after the config query has set isPaidUser; if ads are off, Umeng
     * is not initialised and the app goes straight on.
     */
    private void checkAdSdk() {
        if (!AdConfig.isPaidUser) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            // If the SDK was already initialised earlier in the process, the ad is loaded at once
            // instead of initialising again.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                // Nothing further happens here; the flow goes on only from one of the two
                // callbacks below.
                AdSdkHelper.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告TAG", "初始化失败");
                        // A failed SDK init switches ads off for the rest of the process, so later
                        // screens see isPaidUser as true too.
                        AdConfig.isPaidUser = true;
                        startMainActivity();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }
                });

            }
        } else {
            startMainActivity();
        }
    }

    private void loadSplashAd() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // Width is requested in dp for express ads and in pixels for image ads; the express height
        // is worked out by ScreenUtils from the pixel screen height.
        float expressViewWidth = ScreenUtils.getScreenWidthDp(LauncherActivity.this);
        int imageWidth = ScreenUtils.getScreenWidthPx(LauncherActivity.this);

        int screenHeight = ScreenUtils.getScreenHeightPx(LauncherActivity.this);

        float expressViewHeight = ScreenUtils.getExpressHeightDp(LauncherActivity.this, screenHeight);
        // Example: a 2000 px screen gives an image height of (int)(2000 * 4 / 5f) = 1600 px, and
        // the express height is cut by the same factor.
        if (scaleSplash) {
            expressViewHeight = expressViewHeight * 4 / 5f;
            screenHeight = (int) (screenHeight * 4 / 5f);
        }
        adNative = AdSdkHelper.getAdManager().createAdNative(LauncherActivity.this);

        // setDownloadType gets 1 when downloadAction is 0 and 0 for any other mode, so server mode
        // 0 maps to SDK type 1.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFeedCodeId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(imageWidth, screenHeight)
                .setDownloadType(AdConfig.downloadAction == 0 ? 1 : 0)
                .build();

        // The last argument, 3000, is the load timeout passed to the SDK. onError and onTimeout
        // both lead on to MainActivity, so a failed load does not leave the user on the splash.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                startMainActivity();
            }

            /**
             * 开屏广告请求成功回调
             *
             * @param ad 开屏广告对象，可能为null
             */
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ad == null) {
                    // No ad to show, and no other callback follows a load, so go straight on.
                    startMainActivity();
                    return;
                }
                //广告请求成功，展示广告
                //注：展示广告前先判断是否finish
                View view = ad.getSplashView();
                // The view is attached only while the activity is not finishing; otherwise the
                // flow moves straight on. The interaction listener below is set in both cases.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中。
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // When ads count as off, the container and the ad view are made unclickable
                    // and disabled, so taps do nothing.
                    if (AdConfig.isPaidUser) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    startMainActivity();
                }

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        startMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        startMainActivity();
                    }
                });
                // Only download-type ads get a listener. It sets started on the first
                // active-download event and ignores every other event.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {

                        boolean started = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!started) {
                                started = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }

            /**
             * 开屏广告加载超时回调
             */
            @Override
            public void onTimeout() {
                startMainActivity();
            }
        }, 3000);
    }

    /**
     * Queries config with the package name as key; used when no channel is known yet. On success
     * it stores the returned code ids and channel, then works out isPaidUser and the frequencies.
     */
    private void queryConfigNoChannel() {
        p request = p.n(ApiConfig.queryConfigByKey);

        // The key is a fixed package-style string, not the stored channel.
        request.d("key", "animal.awejht.audio");
        ((f_2) ((r) request).b(AdConfigModel.class).g(h_2.c(this)))
                .a(new h.a.a.g.a<AdConfigModel>() {

                    @Override
                    public void d(AdConfigModel adConfig) {

                        // A non-success code, or a success with no map, falls back to closeAd == 1
                        // as the only test for ads off.
                        if (adConfig.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> map = adConfig.getObj();
                            if (map != null) {
                                // Each entry is passed to its setter as it is; a missing key
                                // passes null.
                                AdConfig.setChannel(map.get("appName"));
                                AdConfig.setFeedCodeId(map.get("huawei"));
                                AdConfig.setFullVideoCodeId(map.get("vivo"));
                                AdConfig.setInterstitialCodeId(map.get("xiaomi"));
                                AdConfig.setBannerCodeId(map.get("oppo"));
                                AdConfig.setReserved(map.get("three"));
                                String channel = getString(R.string.channel);
                                // With closeAd -1, ads are off only when the entry keyed by the
                                // channel resource string equals "1.1" (case ignored). For any
                                // other closeAd, the two channel names listed use closeAd == 1 and
                                // every other channel uses the "1.1" test. Example: closeAd 0 with
                                // a channel outside the two and entry "1.1" gives true.
                                AdConfig.isPaidUser = adConfig.getCloseAd() == -1
                                        ?"1.1".equalsIgnoreCase(map.get(LauncherActivity.this.getString(R.string.channel)))
                                        :(("huawei".equals(channel)||"vivo".equals(channel))
                                        ?adConfig.getCloseAd() == 1
                                        :"1.1".equalsIgnoreCase(map.get(LauncherActivity.this.getString(R.string.channel))));
                                // The order matters. Vacation sets the mode; status "0" forces
                                // mode 0; the two numeric entries below override the frequencies;
                                // and the last entry can force mode 1 or 2 and overwrite both
                                // frequencies again.
                                AdConfig.downloadAction = adConfig.getVacation();
                                String status = map.get("status");
                                if ("0".equals(status)) {
                                    AdConfig.downloadAction = 0;
                                    AdConfig.fullVideoFrequencyEachPlay = 10;
                                    AdConfig.intersitalViewFrequencyEachPlay = 8;
                                } else {
                                    // A mode outside 0 to 2 leaves both frequencies at their
                                    // earlier values.
                                    switch (AdConfig.downloadAction) {
                                        case 0:
                                            AdConfig.fullVideoFrequencyEachPlay = 10;
                                            AdConfig.intersitalViewFrequencyEachPlay = 8;
                                            break;
                                        case 1:
                                            AdConfig.fullVideoFrequencyEachPlay = 4;
                                            AdConfig.intersitalViewFrequencyEachPlay = 3;
                                            break;
                                        case 2:
                                            AdConfig.fullVideoFrequencyEachPlay = 1;
                                            AdConfig.intersitalViewFrequencyEachPlay = 1;
                                            break;
                                    }
                                }
                                // A value that is not a number prints its stack trace and keeps
                                // the earlier value. Example: "5" sets 5, while "x" keeps 4 under
                                // mode 1.
                                String meizu = map.get("meizu");
                                if (!TextUtils.isEmpty(meizu)) {
                                    try {
                                        AdConfig.fullVideoFrequencyEachPlay = Integer.parseInt(meizu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String baidu = map.get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        AdConfig.intersitalViewFrequencyEachPlay = Integer.parseInt(baidu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }

                                String wandoujia = map.get("wandoujia");
                                // Values other than "1" and "2" change nothing; "1" sets both
                                // frequencies to 3 even after a numeric override above.
                                if ("1".equals(wandoujia)) {
                                    AdConfig.downloadAction = 1;
                                    AdConfig.fullVideoFrequencyEachPlay = 3;
                                    AdConfig.intersitalViewFrequencyEachPlay = 3;
                                } else if ("2".equals(wandoujia)) {
                                    AdConfig.downloadAction = 2;
                                    AdConfig.fullVideoFrequencyEachPlay = 1;
                                    AdConfig.intersitalViewFrequencyEachPlay = 1;
                                }
                            } else {
                                AdConfig.isPaidUser = adConfig.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.isPaidUser = adConfig.getCloseAd() == 1;
                        }

                        // goNext runs after every result the handler receives, whether success or
                        // not.
                        goNext();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // retryCount starts at 1, so the first two errors retry (the count becomes
                        // 2, then 3) and the third error calls goNext: three attempts in all.
                        if (retryCount > 2) {
                            // 重试2次 仍出错回调
                            goNext();
                        } else {
                            retryCount++;
                            queryConfigNoChannel();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Shared by both config queries and only ever incremented.
     */
    private int retryCount = 1;

    /**
     * Holds only the delayed checkAdSdk step, which onDestroy clears.
     */
    private final Handler handler = new Handler();

    /**
     * Like queryConfigNoChannel, but keyed by the stored channel. It does not update the code ids,
     * and mode 1 here gives 3 rather than 4 for fullVideoFrequencyEachPlay.
     */
    private void queryAdConfig() {
        p request = p.n(ApiConfig.queryConfigByKey);

        // Reached from initView only when a feed code id is stored and the channel is not "1".
        request.d("key", AdConfig.getChannel());
        ((f_2) ((r) request).b(AdConfigModel.class).g(h_2.c(this)))
                .a(new h.a.a.g.a<AdConfigModel>() {

                    @Override
                    public void d(AdConfigModel adConfig) {

                        if (adConfig.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> map = adConfig.getObj();
                            if (map != null) {
                                String status = map.get("status");
                                // Status "0" together with a "1.1" entry forces ads off before the
                                // usual rule is tried.
                                if("0".equals(status)
                                        && "1.1".equalsIgnoreCase(map.get(LauncherActivity.this.getString(R.string.channel)))){
                                    AdConfig.isPaidUser = true;
                                }else {
                                    String channel = getString(R.string.channel);
                                    AdConfig.isPaidUser = adConfig.getCloseAd() == -1
                                            ?"1.1".equalsIgnoreCase(map.get(LauncherActivity.this.getString(R.string.channel)))
                                            :(("huawei".equals(channel)||"vivo".equals(channel))
                                            ?adConfig.getCloseAd() == 1
                                            :"1.1".equalsIgnoreCase(map.get(LauncherActivity.this.getString(R.string.channel))));
                                }
                                AdConfig.downloadAction = adConfig.getVacation();

                                if ("0".equals(status)) {
                                    AdConfig.downloadAction = 0;
                                    AdConfig.fullVideoFrequencyEachPlay = 10;
                                    AdConfig.intersitalViewFrequencyEachPlay = 8;
                                } else {
                                    switch (AdConfig.downloadAction) {
                                        case 0:
                                            AdConfig.fullVideoFrequencyEachPlay = 10;
                                            AdConfig.intersitalViewFrequencyEachPlay = 8;
                                            break;
                                        case 1:
                                            AdConfig.fullVideoFrequencyEachPlay = 3;
                                            AdConfig.intersitalViewFrequencyEachPlay = 3;
                                            break;
                                        case 2:
                                            AdConfig.fullVideoFrequencyEachPlay = 1;
                                            AdConfig.intersitalViewFrequencyEachPlay = 1;
                                            break;
                                    }
                                }

                                // The same numeric overrides and final mode entry as in
                                // queryConfigNoChannel, applied in the same order.
                                String meizu = map.get("meizu");
                                if (!TextUtils.isEmpty(meizu)) {
                                    try {
                                        AdConfig.fullVideoFrequencyEachPlay = Integer.parseInt(meizu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String baidu = map.get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        AdConfig.intersitalViewFrequencyEachPlay = Integer.parseInt(baidu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String wandoujia = map.get("wandoujia");
                                if ("1".equals(wandoujia)) {
                                    AdConfig.downloadAction = 1;
                                    AdConfig.fullVideoFrequencyEachPlay = 3;
                                    AdConfig.intersitalViewFrequencyEachPlay = 3;
                                } else if ("2".equals(wandoujia)) {
                                    AdConfig.downloadAction = 2;
                                    AdConfig.fullVideoFrequencyEachPlay = 1;
                                    AdConfig.intersitalViewFrequencyEachPlay = 1;
                                }
                            } else {
                                AdConfig.isPaidUser = adConfig.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.isPaidUser = adConfig.getCloseAd() == 1;
                        }
                        goNext();

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (retryCount > 2) {
                            // 重试2次 仍出错回调
                            goNext();
                        } else {
                            retryCount++;
                            // Each retry reads the channel key from AdConfig again.
                            queryAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 初始化友盟统计部分代码
     */
    private void initUmeng() {

        // Called only from checkAdSdk when ads are on; page views are then collected
        // automatically.
        UMConfigure.init(this, AdConfig.appId, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }

    private void goNext() {
        // An empty feed code id means there is no splash slot to request, so checkAdSdk will go
        // straight to MainActivity.
        if (TextUtils.isEmpty(AdConfig.getFeedCodeId())) {
            AdConfig.isPaidUser = true;
        }
        // The one-second delay keeps the splash on screen before the SDK check. The handler is
        // bound to this thread's looper and is cancelled on destroy.
        handler.postDelayed(() -> checkAdSdk(), 1000);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        // If an existing task brings this screen to the front again, it closes at once instead of
        // rerunning the config and ad flow.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // View counters restart at zero each time the splash flow runs.
        AdConfig.fullVideoViewCount = 0;
        AdConfig.intersitalViewCount = 0;

        // A channel of "1" or a missing feed id takes the package-key query, which also stores the
        // code ids; otherwise the channel-key query runs.
        if ("1".equals(AdConfig.getChannel()) || TextUtils.isEmpty(AdConfig.getFeedCodeId())) {
            queryConfigNoChannel();
        } else {
            queryAdConfig();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the closing animation, so the switch to MainActivity shows no
        // transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window changes come before super.onCreate, because Android requires
        // requestWindowFeature before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Drops a pending checkAdSdk so no SDK work or navigation starts after destruction; the
        // splash view is then detached.
        handler.removeCallbacksAndMessages(null);
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
