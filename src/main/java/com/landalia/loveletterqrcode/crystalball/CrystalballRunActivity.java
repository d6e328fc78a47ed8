/*
 * Opens the crystal-ball sequence by zooming in a container that holds a custom view, which writes
 * a text resource across the screen. Its next button opens InstructionActivity and finishes this
 * screen; the chain then runs through ForecastActivity and ResultActivity, whose own button
 * returns here. On resume a banner ad is scheduled only once a preference flag keyed on this class
 * name has been stored, so the first resume just stores the flag.
 */
package com.landalia.loveletterqrcode.crystalball;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.landalia.loveletterqrcode.R;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.utils.StatusBarUtils;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.utils.PrefsUtils;
import com.landalia.pluginmain.utils.ThreadPools;

public class CrystalballRunActivity extends BaseActivity {
    private Activity activity;
    /**
     * Filled in BearSayView.onDraw right before the text is placed; nothing else in the activity
     * reads it.
     */
    private DisplayMetrics metrics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = CrystalballRunActivity.this;
        StatusBarUtils.setTransparent(activity);
        setContentView(R.layout.activity_crystalball_run);

        Animation zoomInAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        FrameLayout frameLayout = findViewById(R.id.runCrystalballContainer);
        // The view is added before the animation starts so it zooms in together with the rest of
        // the container.
        frameLayout.addView(new BearSayView(this));
        frameLayout.startAnimation(zoomInAnim);
        findViewById(R.id.nextImageview).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(activity,
                        InstructionActivity.class);
                activity.startActivity(intent);
                // Finishing here keeps this screen off the back stack, so Back from the
                // instructions does not return to it.
                activity.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        String is_first_open = PrefsUtils.getString(CrystalballRunActivity.class.getName() + ".is_first_open");
        // An empty result, whether null or zero-length, marks the first resume: the flag is
        // written and no banner is requested. Every later resume finds the flag and schedules the
        // banner 2000 ms later on the main-thread executor.
        if (!TextUtils.isEmpty(is_first_open)) {
            ThreadPools.getMainThreadExecutor().executeDelayed(new Runnable() {
                @Override
                public void run() {
                    AdManager.showTtBanner(activity, R.id.bannerContainer);
                }
            }, 2000);
        } else {
            PrefsUtils.putString(CrystalballRunActivity.class.getName() + ".is_first_open", "opended");
        }
    }

    /**
     * A non-static inner class, so onDraw can call the activity's getWindowManager() and write its
     * metrics field.
     */
    public class BearSayView extends View {

        String text;

        public BearSayView(Context context) {
            super(context);
            text = context.getString(R.string.bear_say);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Paint paint = new Paint();
            paint.setColor(Color.YELLOW);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(50);
            paint.setAntiAlias(true);
            metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(
                    metrics);
            // The text is placed from the full display size, not the view's bounds. x is 30% of
            // the width and the baseline sits at half the height, so a 1080 x 1920 display gives x
            // = 324 and y = 960. The size of 50 is in raw pixels, so the text is not scaled by
            // density.
            canvas.drawText(text, (int) (0.3 * metrics.widthPixels),
                    metrics.heightPixels / 2, paint);
            super.onDraw(canvas);

        }
    }

}
