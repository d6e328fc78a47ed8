/*
 * Sets up the main screen: a ViewPager holding the home, stories and settings fragments, kept in
 * step with a bottom navigation bar in both directions. A tapped tab moves the pager to a fixed
 * index, and a swiped page checks the tab at the same menu position. Both depend on the menu's
 * item order matching the order of the fragment list. Once the layout is wired, it starts the ad
 * config fetch and the open-reward check.
 */
package com.landalia.loveletterqrcode;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.landalia.loveletterqrcode.home.HandPickedStoryFragment;
import com.landalia.loveletterqrcode.home.HomeFragment;
import com.landalia.loveletterqrcode.home.SettingFragment;
import com.landalia.loveletterqrcode.loveletter.LoveLetterMakerActivity;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.utils.RewardDialogs;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: a bottom navigation over three pages, home at 0, stories at 1 and settings at 2.
 */
public class MainActivity extends BaseActivity {

    private BottomNavigationView bottomNavigation;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        bottomNavigation = findViewById(R.id.navigation_view);
        bottomNavigation.inflateMenu(R.menu.main_navigation);
        // The listener reads the viewPager field only when a tab is tapped, after onCreate has
        // assigned it, so registering it before the pager is looked up works.
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.navigation_stories:
                        viewPager.setCurrentItem(1);
                        break;
                    case R.id.navigation_settings:
                        viewPager.setCurrentItem(2);
                        break;
                    default:
                        break;
                }
                // Returning true, even for an unknown id, makes the bar show the tapped item as
                // selected.
                return true;
            }
        });
        viewPager = findViewById(R.id.view_pager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // getItem takes a menu position, not an id, so a swipe to page 1 checks the second
                // menu item.
                bottomNavigation.getMenu().getItem(position).setChecked(true);
            }
        });

        // The legacy FragmentPagerAdapter behaviour: the stories tab loads from setUserVisibleHint.
        LoveLetterMakerActivity.FragmentAdapter pagerAdapter =
                new LoveLetterMakerActivity.FragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new HandPickedStoryFragment());
        fragments.add(new SettingFragment());
        // The fragment list is handed over after the adapter is attached; its order is what the
        // tab indices above refer to.
        pagerAdapter.setFragments(fragments);
        // Keeps all three pages alive.
        viewPager.setOffscreenPageLimit(2);

        // Stores the fetched config, which ConfigUtils.getRewardConfig reads later.
        AdManager.fetchAdConfig(this);
        RewardDialogs.checkOpenReward(this);
    }
}
