/*
 * Hosts the love-letter maker screens in a ViewPager with two fragments, the offline one at index
 * 0 and the online one at index 1. The pager is kept in step with a bottom navigation bar in both
 * directions. The title bar shows a balance count read from an activity-scoped CountViewModel, and
 * its right action opens the daily sign-in screen. During setup the activity asks for storage
 * permission if writing is not yet allowed, and each resume shows a banner ad.
 */
package com.landalia.loveletterqrcode.loveletter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.balance.DailySignInActivity;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.utils.StatusBarUtils;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.OnTitleBarListener;
import com.landalia.pluginmain.viewmodel.CountViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

public class LoveLetterMakerActivity extends BaseActivity {

	/**
	 * Page order for the adapter. Each fragment's index must match the page numbers used by the
	 * navigation listener and the menu item order used in onPageSelected.
	 */
	private List<Fragment> fragments = new ArrayList<>();

	private FragmentAdapter pagerAdapter;
	private BottomNavigationView bottomNavigation;
	private ViewPager viewPager;
	/**
	 * Both are requested together under request code 1000, although only the write permission is
	 * checked before asking.
	 */
	private static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE};

	/**
	 * 请求系统存储权限
	 */
	private void requestStoragePermission() {

		// 检查写存储权限：
		int perm = ContextCompat.checkSelfPermission(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		if (perm != PackageManager.PERMISSION_GRANTED) {
			// 没有写存储权限的情况下，请求权限
			// 注意：第二个参数是一个字符串数组，可以同时传入多个权限
			// 第三个参数是请求码便于在onRequestPermissionsResult中确定是哪个申请
			ActivityCompat.requestPermissions(this, storagePermissions, 1000);
		}

	}

	/**
	 * Maps a tapped tab to a page: the create tab goes to index 0 (offline fragment) and the list
	 * tab to index 1 (online fragment). Returning true marks the tapped item as selected, even for
	 * an unknown id.
	 */
	private BottomNavigationView.OnNavigationItemSelectedListener navigationListener =
			new BottomNavigationView.OnNavigationItemSelectedListener() {
				@Override
				public boolean onNavigationItemSelected(@NonNull MenuItem item) {

					switch (item.getItemId()) {
						case R.id.navigation_page_create_qr:
							viewPager.setCurrentItem(0);
							break;
						case R.id.navigation_page_qr_list:
							viewPager.setCurrentItem(1);
							break;
						default:
							break;
					}

					return true;
				}
			};

	private TitleBar titleBar;
	private Activity activity;
	private CountViewModel countViewModel;

	private void initViews() {
		titleBar = findViewById(R.id.title_bar);
		titleBar.setOnTitleBarListener(new OnTitleBarListener() {
			@Override
			public void onTitleClick(View v) {

			}

			@Override
			public void onLeftClick(View v) {
				finish();
			}

			@Override
			public void onRightClick(View v) {
				activity.startActivity(new Intent(activity, DailySignInActivity.class));
			}
		});

		bottomNavigation = findViewById(R.id.navigation_view);
		bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
		viewPager = findViewById(R.id.view_pager);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// position是当前滑动页面的位置
			}

			@Override
			public void onPageSelected(int position) {
				Log.i("LOG_NewQrCode", "onPageSelected: " + position);
				// Keeps the bottom bar in step when the user swipes. The menu must have an item at
				// every page position, so two pages need at least two menu items.
				bottomNavigation.getMenu().getItem(position).setChecked(true);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// 参数state状态有三种，0空闲，1拖动中，2自动滑向目标页
			}
		});

		pagerAdapter =
				new FragmentAdapter(getSupportFragmentManager());
		// The adapter is attached while its list is still null, which getCount reports as zero
		// pages; setFragments then fills it and notifies the pager.
		viewPager.setAdapter(pagerAdapter);

		onlineFragment = new OnLineQrLetterFragment();
		offlineFragment = new OffLineQrLetterFragment();
		fragments.add(offlineFragment);
		fragments.add(onlineFragment);

		pagerAdapter.setFragments(fragments);
		// A limit of 4 is more than the two pages, so both fragments stay alive while the other
		// one is shown.
		viewPager.setOffscreenPageLimit(4);
		// Scoped to this activity, so any fragment that requests CountViewModel with this activity
		// gets the same instance and the same balance.
		countViewModel = ViewModelProviders.of((FragmentActivity) activity).get(CountViewModel.class);
		countViewModel.getBalanceLiveData().observe((LifecycleOwner)activity, new Observer<Integer>() {
			@Override
			public void onChanged(Integer count) {
				// A missing or negative balance is shown as 0.
				if (count == null || count < 0){
					count = 0;
				}
				titleBar.setRightTitle(getString(R.string.new_common_count) + count);
			}
		});

		// Requested only when write access has not yet been granted.
		requestStoragePermission();
	}

	private OnLineQrLetterFragment onlineFragment;
	private OffLineQrLetterFragment offlineFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before initViews, which uses it as the context, the lifecycle owner and the
		// ViewModel scope.
		activity = this;

		StatusBarUtils.initStatusBar(this);
		StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.statusBarColor), 0);
		setContentView(R.layout.activity_loveletter_maker);

		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Called on every resume, so the banner is requested again each time the screen comes back
		// to the front.
		AdManager.showTtBanner(this, R.id.banner_ad_container);
	}

	/**
	 * Static, so it holds no reference to the activity; it serves whatever list setFragments last
	 * gave it.
	 */
	public static class FragmentAdapter extends FragmentPagerAdapter {

		private List<Fragment> fragments;

		public FragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		/**
		 * Keeps the caller's list itself rather than a copy, so later changes to that list appear
		 * after another notifyDataSetChanged.
		 */
		public void setFragments(List<Fragment> fragments) {
			this.fragments = fragments;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return fragments != null ? fragments.size() : 0;
		}

		@Override
		public Fragment getItem(int position) {
			// The position comes from the pager and stays below getCount, so it is always a valid
			// index.
			return fragments.get(position);
		}
	}
}
