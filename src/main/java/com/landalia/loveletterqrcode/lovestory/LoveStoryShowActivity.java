/*
 * Shows one story that arrives in the launching Intent and reports a view of it to the cloud.
 * onCreate reads the serialized LoveStoryResponse and puts its title, content and writer nickname
 * into the title bar and two text views. onResume then shows a bottom banner ad and calls
 * increaseViewCount, which depends on onCreate having set story first.
 */
package com.landalia.loveletterqrcode.lovestory;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.landalia.loveletterqrcode.R;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.callback.RequestCallback;
import com.landalia.plugincommonbase.utils.NetworkUtils;
import com.landalia.plugincommonbase.utils.StatusBarUtils;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
import com.landalia.pluginmain.cloudmodule.lovestory.LoveStoryResponse;
import com.landalia.pluginmain.cloudmodule.lovestory.LoveViewOrLoveNumRequest;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.TitleBarListener;

/**
 * 此界面显示某一个达人的内容
 */
public class LoveStoryShowActivity extends BaseActivity {

    private TextView contentView;
    private TextView writerView;
    /**
     * Set only in onCreate from the Intent extra; it stays null when the extra is missing, and
     * increaseViewCount then does nothing.
     */
    private LoveStoryResponse story = null;
    private String content;
    private String writerNickName;
    private String title;

    private TitleBar titleBar;

    /**
     * 增加浏览数
     */
    private void increaseViewCount() {
        // Without a story or a network connection no request is sent, so this visit is never counted.
        if (story == null || !NetworkUtils.isNetworkAvailable(this)) {
            return;
        }
        // Only the story's think_id and the counter type go into the request; the server is left
        // to do the increment.
        LoveViewOrLoveNumRequest loveViewOrLoveNumRequest = new LoveViewOrLoveNumRequest();
        //thinkID
        loveViewOrLoveNumRequest.setThink_id(story.getThink_id());
        loveViewOrLoveNumRequest.setType(1);   //浏览数

        // Both callbacks ignore the outcome, so a failed increment is neither retried nor shown to
        // the user.
        CloudRequestUtils.incrementViewOrLoveNum(loveViewOrLoveNumRequest, new RequestCallback() {
            @Override
            public void onSuccess(int responseCode, Object o) {
                //不处理返回结果
            }

            @Override
            public void onFailure(int failedCode, Object o) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorSetBg), 0);
        setContentView(R.layout.activity_love_story_show);
        Intent intentFromLastActivity = getIntent();
        if (intentFromLastActivity == null) {
            return;
        }
        // The key must match the one the launching screen used, and the extra must deserialize to
        // a LoveStoryResponse. Without it the method returns early, leaving the text views empty
        // and the title bar without its listener.
        story = (LoveStoryResponse) intentFromLastActivity.getSerializableExtra("EXTRAL_ATICAL");
        if (story == null) {
            return;
        }
        title = story.getTitle();
        content = story.getContent();
        writerNickName = story.getWriterNickName();

        titleBar = findViewById(R.id.titleBar);
        titleBar.setLeftTitle(title);
        titleBar.setOnTitleBarListener(new TitleBarListener(this));

        contentView = findViewById(R.id.storyContents);
        writerView = findViewById(R.id.storyWriter);

        contentView.setText(content);
        writerView.setText("by: " + writerNickName);
    }

    /**
     * onResume runs on every return to the foreground, not only after onCreate. Coming back from
     * another screen or app therefore counts one more view and shows the banner again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AdManager.showTtBanner(this, R.id.lay_ad_bottom);
        increaseViewCount();
    }
}
