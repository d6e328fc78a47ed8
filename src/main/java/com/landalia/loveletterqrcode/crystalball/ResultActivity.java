/*
 * Shows the card chosen by the roll made in ForecastActivity. onCreate reads the "diceNum" extra,
 * uses it as an index into backgroundIds for the result layout's background, and then slides the
 * layout in. initViews must run first because it fills resultLayout. The next button restarts the
 * sequence at CrystalballRunActivity with a "showAd" extra and finishes this screen; a banner ad
 * follows each resume by 2000 ms.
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

public class ResultActivity extends BaseActivity {

    /**
     * Indexed by diceNum, so it must keep twelve entries. The order fixes which card each index
     * shows; for example, index 3 shows card12.
     */
    private int[] backgroundIds = {
            R.drawable.card1,
            R.drawable.card2,
            R.drawable.card3,
            R.drawable.card12,
            R.drawable.card4,
            R.drawable.card5,
            R.drawable.card6,
            R.drawable.card7,
            R.drawable.card8,
            R.drawable.card9,
            R.drawable.card10,
            R.drawable.card11
    };

    private RelativeLayout resultLayout = null;
    private View nextButton = null;
    private Activity activity;

    private void initViews() {
        // Set up the views
        resultLayout = findViewById(R.id.resultLayout);
        nextButton = findViewById(R.id.nextImageview);

        // Set up the listeners
        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(ResultActivity.this,
                        CrystalballRunActivity.class);
                intent.putExtra("showAd", true);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        activity = ResultActivity.this;
        StatusBarUtils.setTransparent(activity);

        setContentView(R.layout.activity_result);
        // Must run before resultLayout is used below, since it is still null until initViews looks
        // it up.
        initViews();
        Animation bottomInAnim = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
        // A missing extra falls back to 0, the first card. ForecastActivity only sends 0..11,
        // which are all in range.
        int diceNum = getIntent().getIntExtra("diceNum", 0);
        resultLayout.setBackgroundResource(backgroundIds[diceNum]);
        resultLayout.startAnimation(bottomInAnim);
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
