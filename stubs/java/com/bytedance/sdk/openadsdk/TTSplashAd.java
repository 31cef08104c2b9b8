package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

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
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.DKGRAY);
        view.setTextColor(Color.WHITE);
        return view;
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
