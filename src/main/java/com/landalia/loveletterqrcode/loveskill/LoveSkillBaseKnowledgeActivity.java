/*
 * Displays one love-skill chapter whose text comes from a bundled asset file chosen by the integer
 * extra "EXTRA_ID". onCreate builds the screen, reads that file on a worker thread and hands the
 * text back to the main thread for the TextView. The title bar's left button closes the screen,
 * and onResume places a banner ad in the layout's ad container.
 */
package com.landalia.loveletterqrcode.loveskill;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.landalia.loveletterqrcode.R;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.utils.AssetUtils;
import com.landalia.plugincommonbase.utils.StatusBarUtils;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.OnTitleBarListener;

/**
 * 恋爱基础知识
 */

public class LoveSkillBaseKnowledgeActivity extends BaseActivity {
    private Activity activity;
    private TitleBar titleBar;
    /**
     * Chapter number that picks the asset file; both the constructor and the intent lookup default
     * it to 1.
     */
    private int skillId;

    private TextView contentView;
    /**
     * Written on the worker thread, then read by the runOnUiThread task, which is posted only
     * after the assignment.
     */
    private String content;

    public LoveSkillBaseKnowledgeActivity() {
        skillId = 1;
        content = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.status_bar_color), Color.TRANSPARENT);
        setContentView(R.layout.activity_love_skill_base_knowledge);

        titleBar = findViewById(R.id.title_bar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener(){

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {

            }
        });

        Intent intent = getIntent();
        // An intent without the extra opens chapter 1; the list fragment passes 1 to 11.
        skillId = intent.getIntExtra("EXTRA_ID", 1);

        contentView = findViewById(R.id.content_view);
        // Read the chapter text off the main thread, then show it
        (new Thread(new Runnable() {
            @Override
            public void run() {
                // The file name is built from the chapter number, so chapter 3 reads
                // "loveTxt3.txt". The TextView is only set through runOnUiThread because views
                // must be touched on the main thread.
                content = AssetUtils.readAssetText(activity, "loveTxt" + skillId + ".txt");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        contentView.setText(content);
                    }
                });
            }
        })).start();

    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.showTtBanner(activity, R.id.ad_container);
    }
}
