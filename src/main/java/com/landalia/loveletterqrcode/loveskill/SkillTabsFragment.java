/*
 * Hosts a title bar and a two-tab pager whose pages are LoveSkillListFragment and
 * SkillGridFragment. onViewCreated finds the views, puts both page fragments into the pages list
 * and gives the ViewPager an adapter over that list. It then links the TabLayout, so the tabs take
 * their titles from the adapter. The adapter reads pages and activity from the enclosing fragment.
 */
package com.landalia.loveletterqrcode.loveskill;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.landalia.loveletterqrcode.R;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.TitleBarListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SkillTabsFragment extends Fragment {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TitleBar titleBar;

    private SkillGridFragment gridFragment;
    private LoveSkillListFragment listFragment;
    private List<Fragment> pages;
    private Activity activity;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_skill_tabs, container, false);
        activity = getActivity();
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        titleBar = view.findViewById(R.id.title_bar_skill_tabs);
        tabLayout = view.findViewById(R.id.tabLayout_skill_tabs);
        viewPager = view.findViewById(R.id.viewPager_skill_tabs);

        titleBar.setOnTitleBarListener(new TitleBarListener(getActivity()));


        // With only two pages, a limit of 3 keeps both pages alive beside each other, so switching
        // tabs does not recreate either page's view.
        viewPager.setOffscreenPageLimit(3);
        gridFragment = new SkillGridFragment();
        listFragment = new LoveSkillListFragment();

        // The list order fixes the tab order: the list at position 0 and the grid at 1.
        // getPageTitle uses the same positions, so the two must change together.
        pages = new ArrayList<>();
        pages.add(listFragment);
        pages.add(gridFragment);

        viewPager.setAdapter(new SkillTabsAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }


    private class SkillTabsAdapter extends FragmentPagerAdapter {
        public SkillTabsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        /**
         * Left empty and does not call super, so the pager never removes a page fragment when that
         * page moves out of range.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions other than 0 and 1 get an empty title; with two pages, none occur.
            switch (position) {
                case 0:
                    return activity.getString(R.string.text_skill_tabs_list);
                case 1:
                    return activity.getString(R.string.text_skill_tabs_grid);
                default:
                    return "";
            }
        }
    }
}
