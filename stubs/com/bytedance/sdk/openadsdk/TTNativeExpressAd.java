package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the ByteDance ad SDK's express (template) banner: render() makes a coloured box
 * labelled "AD" of the slot's size and reports it on the main thread. It has no dislike button,
 * so the dislike callback is not kept.
 */
public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot adSlot;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Empty here; the SDK shows its dislike dialog and reports the choice to this callback.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    /**
     * Always succeeds and never reports onAdShow or onAdClicked, whereas the SDK renders a server
     * template and may call onRenderFail.
     */
    public void render() {
        float density = context.getResources().getDisplayMetrics().density;
        final TextView adView = new TextView(context);
        adView.setText("AD");
        adView.setTextColor(Color.WHITE);
        adView.setGravity(Gravity.CENTER);
        adView.setBackgroundColor(0xFF3F7FBF);
        adView.setLayoutParams(new ViewGroup.LayoutParams(
                (int) (adSlot.getExpressViewWidth() * density), (int) (adSlot.getExpressViewHeight() * density)));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRenderSuccess(adView, adSlot.getExpressViewWidth(), adSlot.getExpressViewHeight());
            }
        });
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
