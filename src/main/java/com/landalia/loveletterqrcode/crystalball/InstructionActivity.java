/*
 * Second screen of the crystal-ball sequence: it slides its layout in from the bottom, and its
 * next button opens ForecastActivity and finishes this screen. A banner ad is requested 2000 ms
 * after each resume.
 */
package com.landalia.loveletterqrcode.crystalball;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.landalia.loveletterqrcode.R;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.utils.StatusBarUtils;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.utils.ThreadPools;

public class InstructionActivity extends BaseActivity {

    private View nextButton = null;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before StatusBarUtils and the delayed banner task use it.
        activity = InstructionActivity.this;
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTransparent(activity);

        setContentView(R.layout.activity_instruction);

        Animation bottomInAnim = AnimationUtils.loadAnimation(this,R.anim.bottom_in);
        RelativeLayout relativeLayout = findViewById(R.id.instructionRelativeLayout);
        relativeLayout.startAnimation(bottomInAnim);
        nextButton = findViewById(R.id.nextImageview);

        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(InstructionActivity.this,
                        ForecastActivity.class);
                startActivity(intent);
                // Finishing drops this screen, so Back from the forecast does not return to the
                // instructions.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ThreadPools.getMainThreadExecutor().executeDelayed(new Runnable() {
            @Override
            public void run() {
                AdManager.showTtBanner(activity, R.id.bannerContainer);
            }
        }, 2000);
    }
}
