/*
 * Singleton that loads and shows the SDK's banner and full-screen video ads for whichever activity
 * was last passed to setActivity. Full-screen videos are throttled by AdConfig.fullVideoViewCount
 * and interstitials by intersitalViewCount, so each trigger either shows an ad or counts a skip.
 * Outcomes are reported over the event bus: AdCloseEvent when a video closes, fails while meant to
 * show, or is skipped or blocked, and AdDialogCloseEvent when an interstitial is skipped or
 * blocked. After a video closes, the next one is preloaded into belongVideoAd so a later trigger
 * can show it without waiting.
 */
package animal.audio.ad;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import animal.awejht.audio.App;
import animal.awejht.audio.R;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AdManager {
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static AdManager instance;
    private TTAdNative adNative;
    /**
     * Activity used to show videos and to build dialogs; callers set it right before each trigger.
     */
    private Activity activity;
    /**
     * Preloaded video waiting to be shown. It is null until a load with showJustNow false
     * succeeds, and it is cleared once that video closes.
     */
    private TTFullScreenVideoAd belongVideoAd;

    public static AdManager getInstance() {

        if (instance == null) {
            instance = new AdManager();
        }
        // Re-creates adNative when it is null. Both here and in the constructor,
        // AdSdkHelper.getAdManager throws unless the SDK was initialised first.
        if (instance.adNative == null) {
            instance.adNative = AdSdkHelper.getAdManager().createAdNative(App.getContext());
        }
        return instance;

    }

    private AdManager() {
        adNative = AdSdkHelper.getAdManager().createAdNative(App.getContext());
    }


    //发送广告结束消息
    private void postAdCloseEvent() {
        EventBus.getDefault().post(new AdCloseEvent());
    }

    private void postAdDialogCloseEvent() {
        EventBus.getDefault().post(new AdDialogCloseEvent());
    }

    //显示全屏视频广告
    private void showFullVideo() {
        // A preloaded video is shown straight away. Its close listener clears the cache, reports
        // the close and starts preloading the next video.
        if (belongVideoAd != null) {
            belongVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    Log.d("广告TAG", "Callback --> FullVideoAd show");
                }


                @Override
                public void onAdVideoBarClick() {
                    Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                }

                @Override
                public void onAdClose() {
                    Log.d("广告TAG", "Callback --> FullVideoAd close");
                    belongVideoAd = null;
                    postAdCloseEvent();
                    loadFullVideo(false);
                }

                @Override
                public void onVideoComplete() {
                    Log.d("广告TAG", "Callback --> FullVideoAd complete");
                }

                @Override
                public void onSkippedVideo() {
                    Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                }


            });
            //在获取到广告后展示
            belongVideoAd.showFullScreenVideoAd(activity);
        } else {
            // Nothing is cached, so the video is requested and shown as soon as it loads.
            loadFullVideo(true);
        }

    }

    //显示插页
    public void showInterstitial() {
        // Disabled ads or a missing adNative still post AdDialogCloseEvent, so the waiting screen
        // clears its flag.
        if (adNative != null && AdConfig.adEnabled) {
            if (AdConfig.isPaidUser) {
                postAdDialogCloseEvent();
                return;
            }
            // Shows only at count 0. With intersitalViewFrequencyEachPlay at 6, calls 2 to 7 raise
            // the count to 2..7 and reset it at 7, so call 8 loads an ad again.
            if (AdConfig.intersitalViewCount == 0) {
                AdConfig.intersitalViewCount += 1;
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(AdConfig.getInterstitialCodeId())
                        .setDownloadType(AdConfig.downloadAction == 0 ? 1 : 0)
                        .setExpressViewAcceptedSize(500,500)
                        .setSupportDeepLink(true)
                        .setOrientation(1)
                        .build();
                // The interstitial is loaded as a full-screen video and shown as soon as it loads.
                // This path sets no interaction listener and posts no event, and a load error is
                // only logged.
                adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        Log.i("广告TAG", "插屏广告，" + code + " : " + message);
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                        ttFullScreenVideoAd.showFullScreenVideoAd(activity);
                    }

                    @Override
                    public void onFullScreenVideoCached() {

                    }

                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

                    }
                });
            } else {
                AdConfig.intersitalViewCount += 1;
                if (AdConfig.intersitalViewCount == AdConfig.intersitalViewFrequencyEachPlay + 1) {
                    AdConfig.intersitalViewCount = 0;
                }
                postAdDialogCloseEvent();
            }
        } else {
            postAdDialogCloseEvent();
        }

    }

    /**
     * 加载全屏视频广告，showJustNow为true时加载后立即显示，否则缓存待显示
     *
     */
    public void loadFullVideo(boolean showJustNow) {
        //创建全屏视频广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullVideoCodeId())
                .setDownloadType(AdConfig.downloadAction == 0 ? 1 : 0)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i("广告TAG", "全屏视频广告，" + code + " : " + message);
                // Only a load meant for immediate display reports a close on failure, so the
                // waiting screen can move on; a failed preload stays silent.
                if (showJustNow) {
                    postAdCloseEvent();
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // Preload: keep the ad for showFullVideo and show nothing now.
                if (!showJustNow) {
                    belongVideoAd = ad;
                    return;
                }

                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d("广告TAG", "Callback --> FullVideoAd show");
                    }


                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("广告TAG", "Callback --> FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d("广告TAG", "Callback --> FullVideoAd close");

                        postAdCloseEvent();
                        // Unlike showFullVideo, this listener leaves belongVideoAd untouched; the
                        // preload that follows fills it.
                        loadFullVideo(false);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d("广告TAG", "Callback --> FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d("广告TAG", "Callback --> FullVideoAd skipped");
                    }
                });
                ad.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });
    }

    /**
     * Returns this so a caller can chain into a show call. The stored activity is kept until the
     * next call replaces it.
     */
    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * 展示banner广告
     */
    public void showBanner(ViewGroup container) {
        // Paid or disabled users get nothing, and no event is posted.
        if (!AdConfig.adEnabled || AdConfig.isPaidUser) {
            return;
        }
        // Asks for three banner ads sized 600 by 90; only the first one returned is rendered.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerCodeId())
                .setSupportDeepLink(true)
                .setDownloadType(AdConfig.downloadAction == 0 ? 1 : 0)
                .setAdCount(3)
                .setExpressViewAcceptedSize(600, 90)
                .build();

        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", "showBannerBottom code==" + code + ", message = " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.get(0) == null) {
                    return;
                }

                TTNativeExpressAd ttNativeExpressAd = ads.get(0);
                // 15000 is passed as the slide interval for the loaded banner.
                int sleepTime = 15000;
                ttNativeExpressAd.setSlideIntervalTime(sleepTime);
                ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The rendered view replaces whatever the container held, so repeated
                        // calls keep a single banner.
                        if(container != null) {
                            container.removeAllViews();
                            container.addView(view);
                        }
                    }
                });
                DislikeInfo dislikeInfo = ttNativeExpressAd.getDislikeInfo();
                // The custom dislike dialog is attached only when the ad offers at least one
                // filter word.
                if (dislikeInfo != null) {
                    List<FilterWord> filterWords = dislikeInfo.getFilterWords();
                    if (filterWords != null && !filterWords.isEmpty()) {
                        DislikeDialog mDislikeDialog = new DislikeDialog(activity, dislikeInfo);
                        mDislikeDialog.setItemListener(new DislikeDialog.ItemSelectListener() {
                            @Override
                            public void onItemSelected(FilterWord filterWord) {
                                // Any choice removes the banner from the container.
                                container.removeAllViews();
                            }
                        });
                        mDislikeDialog.setDismissListener(new DislikeDialog.DismissListener() {
                        });
                        ttNativeExpressAd.setDislikeDialog(mDislikeDialog);
                    }
                }
                // Rendering starts after the listener and dislike dialog are set, so their
                // callbacks are in place; success lands in onRenderSuccess above.
                ttNativeExpressAd.render();
            }
        });
    }

    /**
     * Same counter cycle as showInterstitial, but using fullVideoFrequencyEachPlay. With 8, call 1
     * shows a video, calls 2 to 9 count up to 9 and reset there, and call 10 shows again. Each
     * path that shows nothing posts AdCloseEvent, so the caller's onAdClosed still runs.
     */
    public void triggerFullVideo() {
        if (adNative != null && AdConfig.adEnabled) {
            if (AdConfig.isPaidUser) {
                postAdCloseEvent();
                return;
            }
            if (AdConfig.fullVideoViewCount == 0) {
                //立即播出
                AdConfig.fullVideoViewCount += 1;
                showFullVideo();
            } else {
                AdConfig.fullVideoViewCount += 1;
                if (AdConfig.fullVideoViewCount == AdConfig.fullVideoFrequencyEachPlay + 1) {
                    AdConfig.fullVideoViewCount = 0;
                }
                postAdCloseEvent();
            }
            return;
        }

        postAdCloseEvent();

    }

    /**
     * Like triggerFullVideo, but at count 0 it first shows a non-cancellable dialog, and the
     * counter advances only when the user agrees to watch.
     */
    public void triggerFullVideoWithDialog() {
        if (adNative != null && AdConfig.adEnabled) {
            if (AdConfig.isPaidUser) {
                postAdCloseEvent();
                return;
            }
            if (AdConfig.fullVideoViewCount == 0) {
                //提示
                AlertDialog mDialog = new AlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage("观看广告可以解锁所有功能哦！")
                        .setIcon(R.mipmap.ic_launcher)
                        .setCancelable(false)
                        .setPositiveButton("观看广告", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AdConfig.fullVideoViewCount += 1;
                                showFullVideo();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling leaves the count at 0 and posts no event, so the next
                                // trigger asks again.
                                dialog.cancel();
                            }
                        }).create();
                mDialog.show();
            } else {
                AdConfig.fullVideoViewCount += 1;
                if (AdConfig.fullVideoViewCount == AdConfig.fullVideoFrequencyEachPlay + 1) {
                    AdConfig.fullVideoViewCount = 0;
                }
                postAdCloseEvent();
            }
            return;
        }
        postAdCloseEvent();

    }


}
