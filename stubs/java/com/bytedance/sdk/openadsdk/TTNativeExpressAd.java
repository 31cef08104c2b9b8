/*
 * Renders at once to a plain placeholder, reporting a fixed 600 by 90 size and never calling
 * onRenderFail as the real SDK may. setSlideIntervalTime does nothing, and the dislike reasons are
 * a fixed local list.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Pangle ad SDK (an ad service, not rebuilt): a banner ad. It renders a plain
 * view marked "广告"; a tap on it shows the dislike dialog set on it. */
public class TTNativeExpressAd {

    private final Context context;
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public DislikeInfo getDislikeInfo() {
        FilterWord notInterested = new FilterWord("不感兴趣");
        FilterWord blockReason = new FilterWord("屏蔽");
        blockReason.addOption(new FilterWord("屏蔽此类广告"));
        blockReason.addOption(new FilterWord("屏蔽该广告主"));
        List<FilterWord> words = new ArrayList<>();
        words.add(notInterested);
        words.add(blockReason);
        return new DislikeInfo(words);
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        dislikeDialog = dialog;
    }

    /** The plain view of an ad: the word "广告" on a solid colour. */
    static TextView plainView(Context context, int background, int text) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(background);
        view.setTextColor(text);
        return view;
    }

    public void render() {
        TextView view = plainView(context, Color.LTGRAY, Color.BLACK);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, TTAdConstant.INTERACTION_TYPE_BROWSER);
            }
            if (dislikeDialog != null) {
                dislikeDialog.show();
            }
        });
        if (listener != null) {
            listener.onRenderSuccess(view, 600, 90);
            listener.onAdShow(view, TTAdConstant.INTERACTION_TYPE_BROWSER);
        }
    }
}
