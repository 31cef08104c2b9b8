/*
 * Process-wide static ad settings: feature switches, ad slot code ids read by AdManager, and two
 * display counters that AdManager advances to throttle how often full-screen videos and
 * interstitials are shown.
 */
package animal.audio.ad;

/**
 * 广告配置类
 */
public class AdConfig {
    public static String appId = "YOUR_APP_KEY";
    //用作广告sdk的appId
    private static String channel = "1";
    private static String reserved = "";

    //广告相关
    private static String fullVideoCodeId = "";
    private static String interstitialCodeId = "";
    private static String bannerCodeId = "";
    private static String feedCodeId = "";

    //广告开关，设置为false可以关闭广告功能
    public static boolean adEnabled = true;
    //是否已解锁
    public static boolean isPaidUser = false;
    //全屏视频触发频率
    public static int fullVideoFrequencyEachPlay = 8;
    /**
     * Cycles from 0 up to fullVideoFrequencyEachPlay, and a video is offered only at 0. With 8,
     * call 1 shows (count 1), calls 2 to 9 skip, call 9 resets to 0 and call 10 shows again.
     */
    public static int fullVideoViewCount = 0;
    //插屏触发频率
    public static int intersitalViewFrequencyEachPlay = 6;
    /**
     * Same cycle for interstitials: with 6, one request in seven is shown.
     */
    public static int intersitalViewCount = 0;
    //非0时直接播放全屏视频且下载类广告不弹窗确认，为0时先弹窗提示
    public static int downloadAction = 0;

    /**
     * AdSdkHelper passes this value to the SDK as its appId.
     */
    public static String getChannel() {
        return channel;
    }

    public static String getReserved() {
        return reserved;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static String getInterstitialCodeId() {
        return interstitialCodeId;
    }

    public static String getFullVideoCodeId() {
        return fullVideoCodeId;
    }

    public static void setChannel(String channel) {
        AdConfig.channel = channel;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        AdConfig.bannerCodeId = bannerCodeId;
    }

    public static void setReserved(String reserved) {
        AdConfig.reserved = reserved;
    }

    public static void setInterstitialCodeId(String interstitialCodeId) {
        AdConfig.interstitialCodeId = interstitialCodeId;
    }

    public static String getFeedCodeId() {
        return feedCodeId;
    }

    public static void setFeedCodeId(String feedCodeId) {
        AdConfig.feedCodeId = feedCodeId;
    }

    public static void setFullVideoCodeId(String fullVideoCodeId) {
        AdConfig.fullVideoCodeId = fullVideoCodeId;
    }
}
