/*
 * Shows a 60-cell grid of numbered dice pictures, some of which repeat a hidden roll, and hands
 * that roll to ResultActivity. setupGrid looks up views, so it must run after setContentView. It
 * fills the labels, then the image ids through fillImages, then binds both arrays with a
 * SimpleAdapter. The rolled index stays in diceNum until the next button sends it as the "diceNum"
 * extra and finishes this screen. A banner ad is requested 2000 ms after every resume.
 */
package com.landalia.loveletterqrcode.crystalball;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.landalia.loveletterqrcode.R;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.utils.StatusBarUtils;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.utils.ThreadPools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForecastActivity extends BaseActivity {
    private Activity activity;
    /**
     * Twelve drawables, so every index 0..11 produced by the rolls below is in range.
     */
    private int[] diceImages = {
            R.drawable.dice,
            R.drawable.dice_1,
            R.drawable.dice_2,
            R.drawable.dice_3,
            R.drawable.dice_4,
            R.drawable.d1,
            R.drawable.d2,
            R.drawable.d3,
            R.drawable.d4,
            R.drawable.d5,
            R.drawable.d6,
            R.drawable.d7
    };
    /**
     * One entry per grid cell in each array. The two must keep the same length, since setupGrid
     * walks both with a single index.
     */
    private int[] gridImages = new int[60];
    private String[] numberLabels = new String[60];

    private GridView gridView = null;
    private View nextButton = null;

    /**
     * Index into diceImages, 0..11, set by fillImages and read by the next button's listener.
     */
    private int diceNum;

    /**
     * roll() yields 1..12, and % 12 maps 12 to 0 while leaving 1..11 unchanged, giving an index of
     * 0..11. For example, a roll of 12 picks diceImages[0] and a roll of 5 picks diceImages[5].
     * Every cell other than the repeated ones gets its own independent roll.
     */
    private void fillImages() {
        // Roll the dice
        diceNum = DiceRoller.roll() % 12;

        // Every ninth cell shows the rolled dice, the others a random one
        int counter = 0;
        for (int i = 0; i < gridImages.length; i++) {
            counter++;
            // counter is raised before the test, so it always equals i + 1. The rolled image
            // therefore lands at i = 8, 17, 26, 35, 44 and 53, six cells in a 60-cell grid. Other
            // cells can show the same picture by chance.
            if (counter % 9 == 0) {
                gridImages[i] = diceImages[diceNum];
            } else {
                int index = DiceRoller.roll() % 12;
                gridImages[i] = diceImages[index];
            }
        }
    }

    private void setupGrid() {
        // Set up the views
        gridView = findViewById(R.id.grid);
        nextButton = findViewById(R.id.nextImageview);

        // Fill the number labels
        for (int i = 0; i < numberLabels.length; i++) {
            // Indexes 0 to 8 get a leading zero, so labels run "01".."09" and then "10".."60".
            if (i < 9) {
                numberLabels[i] = "0" + new Integer(i + 1).toString();
            } else {
                numberLabels[i] = new Integer(i + 1).toString();
            }
        }

        // Fill the dice images
        fillImages();

        // Create a list of maps
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        // One map per cell. The keys must match the from-array given to SimpleAdapter below, or
        // the cell stays blank.
        for (int i = 0; i < gridImages.length; i ++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("number", numberLabels[i]);
            // The int is autoboxed to Integer, which SimpleAdapter treats as a drawable resource
            // id when the target view is an ImageView.
            map.put("image", gridImages[i]);
            data.add(map);

        }

        // Create a simple adapter
        SimpleAdapter adapter = new SimpleAdapter(this,
                data,
                R.layout.item_image_view,
                new String[] {"number", "image"},
                new int[] {R.id.numberTextView, R.id.image});

        // Set the adapter
        gridView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = ForecastActivity.this;
        StatusBarUtils.setTransparent(activity);

        setContentView(R.layout.activity_forecast);
        // Must follow setContentView, since setupGrid looks up the grid and fills nextButton,
        // which is used just below.
        setupGrid();

        Animation bottomInAnim = null;
        bottomInAnim = AnimationUtils.loadAnimation(this,R.anim.bottom_in);
        LinearLayout linearLayout = findViewById(R.id.forecastFrameLayout);
        linearLayout.startAnimation(bottomInAnim);

        nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(ForecastActivity.this,
                        ResultActivity.class);

                // The same index that chose the repeated cells, so the result screen matches the
                // grid.
                intent.putExtra("diceNum", diceNum);
                startActivity(intent);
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
