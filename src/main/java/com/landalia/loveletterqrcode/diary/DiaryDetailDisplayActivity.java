/*
 * Displays one diary entry read-only. start() packs the entity into the intent, and onCreate
 * unpacks it, sets the description and formatted date, and shows its non-empty image URLs in a
 * three-column grid through ThingImageAdapter with adding turned off. onCreate reads the entity's
 * fields directly, so it expects the extra that start() writes. A banner ad is requested on every
 * resume with no delay.
 */
package com.landalia.loveletterqrcode.diary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.lovecheckin.ThingImageAdapter;
import com.landalia.loveletterqrcode.room.entity.DiaryEntity;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.utils.DateFormatter;
import com.landalia.plugincommonbase.utils.StatusBarUtils;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.TitleBarListener;

import java.util.ArrayList;
import java.util.List;

public class DiaryDetailDisplayActivity extends BaseActivity {

    /**
     * The entity travels as a Serializable extra under the full key below; onCreate must read it
     * back with exactly the same string.
     */
    public static void start(Context context, DiaryEntity diaryEntity) {
        Intent intent = new Intent(context, DiaryDetailDisplayActivity.class);
        intent.putExtra("com.landalia.loveletterqrcode.diary.DiaryDetailDisplayActivity.EXTRA_DATA", diaryEntity);
        context.startActivity(intent);
    }

    private Activity activity;
    private TitleBar titleBar;
    private DiaryEntity diary;
    private TextView descView;
    private RecyclerView imageList;
    private ThingImageAdapter imageAdapter;
    private TextView dateView;

    /**
     * Walks the nine image slots in order and keeps only values that are neither null nor empty,
     * so gaps close up. With only slots 2 and 5 set, the result is [img_url_2, img_url_5]. It
     * returns an empty list when no slot is set.
     */
    private List<String> getImageUrls() {
        List<String> mImages = new ArrayList<>();
        if (!TextUtils.isEmpty(diary.img_url_1)) {
            mImages.add(diary.img_url_1);
        }
        if (!TextUtils.isEmpty(diary.img_url_2)) {
            mImages.add(diary.img_url_2);
        }
        if (!TextUtils.isEmpty(diary.img_url_3)) {
            mImages.add(diary.img_url_3);
        }

        if (!TextUtils.isEmpty(diary.img_url_4)) {
            mImages.add(diary.img_url_4);
        }
        if (!TextUtils.isEmpty(diary.img_url_5)) {
            mImages.add(diary.img_url_5);
        }
        if (!TextUtils.isEmpty(diary.img_url_6)) {
            mImages.add(diary.img_url_6);
        }

        if (!TextUtils.isEmpty(diary.img_url_7)) {
            mImages.add(diary.img_url_7);
        }
        if (!TextUtils.isEmpty(diary.img_url_8)) {
            mImages.add(diary.img_url_8);
        }
        if (!TextUtils.isEmpty(diary.img_url_9)) {
            mImages.add(diary.img_url_9);
        }
        return mImages;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = DiaryDetailDisplayActivity.this;
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setStatusBarColor(this, this.getResources().getColor(R.color.whiteTwo), 0);
        setContentView(R.layout.activity_diary_detail_display);

        // The key and the cast must match what start() wrote.
        diary = (DiaryEntity) getIntent().getSerializableExtra("com.landalia.loveletterqrcode.diary.DiaryDetailDisplayActivity.EXTRA_DATA");
        titleBar = findViewById(R.id.titleBar);
        descView = findViewById(R.id.desc);
        imageList = findViewById(R.id.imageList);
        dateView = findViewById(R.id.dropTxt);

        titleBar.setOnTitleBarListener(new TitleBarListener(activity));
        descView.setText(diary.desc);

        // Any failure while formatting leaves the date view as the layout sets it, instead of
        // ending the activity.
        try {
            dateView.setText(DateFormatter.formatDate(diary.dialy_date));
        } catch (Exception ex) {
            // leave the date empty if it cannot be formatted
        }
        imageAdapter = new ThingImageAdapter(activity);
        imageList.setAdapter(imageAdapter);
        imageAdapter.setAddEnabled(false);
        imageAdapter.setImages(getImageUrls());
        // Three columns, so the nine possible images fill at most three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        imageList.setLayoutManager(layoutManager);


    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.showTtBanner(this, R.id.bannerContainer);
    }
}
