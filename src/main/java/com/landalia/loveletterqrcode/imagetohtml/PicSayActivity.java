package com.landalia.loveletterqrcode.imagetohtml;

import android.os.Bundle;

import com.landalia.loveletterqrcode.R;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.utils.StatusBarUtils;

public class PicSayActivity extends BaseActivity {
    private ImageToHtmlFragment imageToHtmlFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_say);

        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary_white), 0);

        // setContentView must run first, otherwise the container id for this transaction is not
        // found. A recreated activity keeps the restored fragment.
        if (savedInstanceState == null) {
            imageToHtmlFragment = new ImageToHtmlFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, imageToHtmlFragment)
                    .commit();
        }
    }
}
