package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;

/** Stand-in for the Pangle ad SDK (an ad service, not rebuilt): a full-screen video ad; shown,
 * it reports show, complete and close through its listener. */
public class TTFullScreenVideoAd {

    private final Handler handler;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(Handler handler) {
        this.handler = handler;
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        FullScreenVideoAdInteractionListener shown = listener;
        if (shown == null) {
            return;
        }
        handler.post(() -> {
            shown.onAdShow();
            shown.onVideoComplete();
            shown.onAdClose();
        });
    }
}
