package com.landalia.loveletterqrcode.imagetohtml;

import android.os.Bundle;

import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.utils.StatusBarUtils;

public class PicSayActivity extends BaseActivity {
    private ImageToHtmlFragment navigationViewFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492926);

        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(2131099722), 0);

        // setContentView must run first, otherwise the container id for this transaction is not
        // found. A recreated activity keeps the restored fragment.
        if (savedInstanceState == null) {
            navigationViewFragment = new ImageToHtmlFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(2131296611, navigationViewFragment)
                    .commit();
        }
    }
}
