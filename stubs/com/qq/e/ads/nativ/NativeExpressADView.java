package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Tencent GDT native express ad view: a coloured box labelled "AD" (full width
 * and 80dp high for AUTO_HEIGHT); render() reports success on the main thread.
 */
public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        int width = adSize.getWidth() == ADSize.FULL_WIDTH ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (adSize.getWidth() * density);
        int height = adSize.getHeight() == ADSize.AUTO_HEIGHT ? (int) (80 * density) : (int) (adSize.getHeight() * density);
        TextView label = new TextView(context);
        label.setText("AD");
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(0xFFBF7F3F);
        addView(label, new FrameLayout.LayoutParams(width, height));
    }

    /**
     * This always reports success, and onRenderFail, onADExposure and onADClicked never fire,
     * unlike the real view.
     */
    public void render() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRenderSuccess(NativeExpressADView.this);
            }
        });
    }
}
