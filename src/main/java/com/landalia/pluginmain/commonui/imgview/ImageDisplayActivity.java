/*
 * start puts the image string into the intent, and onCreate hands it to Glide, which loads either
 * a URL or a file path into the full-screen view. The screen keeps no other state, so being
 * recreated just loads the same extra again.
 */
package com.landalia.pluginmain.commonui.imgview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.pluginmain.R;

/**
 * Shows one image, given as a URL or a local file path, over the whole screen; a tap closes it.
 */
public class ImageDisplayActivity extends BaseActivity {
    public static final String EXTRA_IMAGE = "EXTRA_IMAGE";

    /**
     * The file-provider authority is accepted as callers pass it; Glide reads local paths
     * directly, so it is not needed to show the image.
     */
    public static void start(Context context, String image, String authority) {
        Intent intent = new Intent(context, ImageDisplayActivity.class);
        intent.putExtra(EXTRA_IMAGE, image);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_display);
        ImageView imageView = findViewById(R.id.image_view);
        // Glide.with(this) ties the load to this activity's lifecycle, so the load is cancelled
        // when the screen is destroyed. A missing extra gives null.
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_IMAGE)).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes only this screen and returns to whichever screen started it.
                finish();
            }
        });
    }
}
