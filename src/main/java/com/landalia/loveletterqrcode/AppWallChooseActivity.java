/*
 * Offers a menu of further apps: one entry opens MyApps, one opens the MainActivity of the mygames
 * package, and one passes this activity to Utils.showQQAppWallAd. Umeng analytics is told of each
 * resume and pause so visits are timed.
 */
package com.landalia.loveletterqrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class AppWallChooseActivity extends Activity {
	private TextView btnMoreAppBaidu;
	private TextView btnMoreAppQQ;
	private TextView btnMyApp;
	
	/**
	 * Holds this activity so the anonymous click listener below can hand it to Utils.
	 */
	private Activity activity;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activity=this;
		setContentView(R.layout.activity_app_wall_choose);
		
		
		btnMyApp=(TextView) findViewById(R.id.tv_my_app);
		btnMyApp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(AppWallChooseActivity.this,MyApps.class);
				startActivity(intent);
			}
		});
		
		btnMoreAppQQ=(TextView) findViewById(R.id.tv_more_app);
		btnMoreAppQQ.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.showQQAppWallAd(activity);
			}
		});
		
	
		
		btnMoreAppBaidu=(TextView) findViewById(R.id.tv_more_app_baidu);
		
		findViewById(R.id.tv_game).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent myGamesIntent = new Intent(AppWallChooseActivity.this,com.landalia.loveletterqrcode.mygames.MainActivity.class);
				startActivity(myGamesIntent);
			}
		});
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
