/*
 * Shows a finished thing read-only: the entity arrives as a Serializable extra through start, and
 * onCreate fills the description, an info line built from the lover's name and completion time,
 * and a three-column grid of its image URLs. An empty name or time is replaced by the placeholder
 * xxx before formatting. collectImageUrls gathers the nine image fields in order, skipping empty
 * ones, and setAddEnabled(false) is called on the grid adapter before the list is given. A banner
 * is requested each time the screen resumes.
 */
package com.landalia.loveletterqrcode.lovecheckin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.room.entity.Love100ThingsEntity;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.utils.StatusBarUtils;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.TitleBarListener;

import java.util.ArrayList;
import java.util.List;

public class LoveThingDetailDisplayActivity extends BaseActivity {

    private Activity activity;
    private TextView descView;
    private TitleBar titleBar;
    private TextView infoView;
    private RecyclerView imageList;
    private ThingImageAdapter imageAdapter;
    private Love100ThingsEntity thing;

    /**
     * Key shared by start and onCreate; both must use it for the entity to come through.
     */
    private static final String EXTRA_DATA = "com.landalia.loveletterqrcode.lovecheckin.LoveThingDetailDisplayActivity.EXTRA_DATA";

    /**
     * The entity travels as a Serializable extra, so the new activity works on its own
     * deserialised instance, not the caller's object.
     */
    public static void start(Context context, Love100ThingsEntity entity) {
        Intent intent = new Intent(context, LoveThingDetailDisplayActivity.class);
        intent.putExtra(EXTRA_DATA,entity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.top),0);
        setContentView(R.layout.activity_show_love_thing);

        // Read before any view is filled, since every later step reads fields of thing.
        thing = (Love100ThingsEntity) getIntent().getSerializableExtra(EXTRA_DATA);

        //titleBar
        titleBar = findViewById(R.id.title_bar);

        //text desc
        descView = findViewById(R.id.et_desc);

        //count
        TextView countView = findViewById(R.id.tv_word_count);

        //info
        infoView = findViewById(R.id.tv_info);

        //images
        imageList = findViewById(R.id.rv_images);

        //设置标题栏监听器
        titleBar.setOnTitleBarListener(new TitleBarListener(activity));

        //设置描述
        descView.setText(thing.desc);

        //设置信息
        String day = thing.complete_time;
        if (TextUtils.isEmpty(day)) {
            day = "xxx";
        }
        String name = thing.lover_name;
        if (TextUtils.isEmpty(name)) {
            name = "xxx";
        }
        // Name then day fill the template's two slots in that order; an empty name with a set
        // complete_time gives xxx in the first slot and the time in the second.
        infoView.setText(String.format(getString(R.string.info_check_in_template),name,day));


        //设置图片列表
        imageAdapter = new ThingImageAdapter(activity);
        imageList.setAdapter(imageAdapter);
        //是否可以添加
        imageAdapter.setAddEnabled(false);
        // setAddEnabled(false) comes first, so the adapter already holds that setting when the
        // images arrive.
        imageAdapter.setImages(collectImageUrls());
        // Three columns, so the nine possible images fill three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        imageList.setLayoutManager(layoutManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the banner request repeats whenever the user returns to this
        // screen.
        AdManager.showTtBanner(this,R.id.container);
    }

    /**
     * Keeps slot order 1 to 9 and drops empty or null slots; if only slots 2 and 5 are filled, the
     * result has two items with slot 2 first.
     */
    private List<String> collectImageUrls() {
        List<String> imageList = new ArrayList<>();
        if (!TextUtils.isEmpty(thing.img_url_1)) {
            imageList.add(thing.img_url_1);
        }
        if (!TextUtils.isEmpty(thing.img_url_2)) {
            imageList.add(thing.img_url_2);
        }
        if (!TextUtils.isEmpty(thing.img_url_3)) {
            imageList.add(thing.img_url_3);
        }
        if (!TextUtils.isEmpty(thing.img_url_4)) {
            imageList.add(thing.img_url_4);
        }
        if (!TextUtils.isEmpty(thing.img_url_5)) {
            imageList.add(thing.img_url_5);
        }
        if (!TextUtils.isEmpty(thing.img_url_6)) {
            imageList.add(thing.img_url_6);
        }
        if (!TextUtils.isEmpty(thing.img_url_7)) {
            imageList.add(thing.img_url_7);
        }
        if (!TextUtils.isEmpty(thing.img_url_8)) {
            imageList.add(thing.img_url_8);
        }
        if (!TextUtils.isEmpty(thing.img_url_9)) {
            imageList.add(thing.img_url_9);
        }

        return imageList;
    }
}
