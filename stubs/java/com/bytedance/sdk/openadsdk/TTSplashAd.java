package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

/** Stand-in for the Pangle ad SDK (an ad service, not rebuilt): a splash ad: a plain view that
 * ends through onAdTimeOver after a few seconds. */
public class TTSplashAd {

    public static final int SHOW_MILLIS = 3000;
    private final Context context;
    private final Handler handler;
    private AdInteractionListener listener;

    TTSplashAd(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    public View getSplashView() {
        return TTNativeExpressAd.plainView(context, Color.DKGRAY, Color.WHITE);
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
        handler.post(() -> listener.onAdShow(null, getInteractionType()));
        handler.postDelayed(() -> listener.onAdTimeOver(), SHOW_MILLIS);
    }
}
