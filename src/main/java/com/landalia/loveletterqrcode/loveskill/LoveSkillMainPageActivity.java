/*
 * Full-screen host: it gives the window a transparent status bar in the app's status bar colour
 * and inflates its layout. On first creation only, it places a SkillTabsFragment in the fragment
 * container.
 */
package com.landalia.loveletterqrcode.loveskill;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.landalia.loveletterqrcode.R;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.utils.StatusBarUtils;

public class LoveSkillMainPageActivity extends BaseActivity {
    private SkillTabsFragment skillTabsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.status_bar_color), Color.TRANSPARENT);
        setContentView(R.layout.activity_love_skill_main_page);

        // A recreated activity gets the fragment back from the fragment manager.
        if (savedInstanceState != null) {
            return;
        }
        // Created only on a fresh start; after recreation this field stays null while the restored
        // fragment is shown.
        skillTabsFragment = new SkillTabsFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Added rather than replaced, because the container is empty on a fresh start.
        fragmentTransaction.add(R.id.fragment_container, skillTabsFragment).commit();
    }
}
