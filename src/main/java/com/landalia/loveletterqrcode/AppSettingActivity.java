/*
 * Shows the settings screen. It appends the app version to the version row's label, fixes the save
 * format text to jpg, and shows the external-storage folder named by the file_dir string, which is
 * the same folder LogoCodeActivity writes its QR images into. A tap on the more-apps row opens
 * AppWallChooseActivity, and a tap on the share row calls Utils.shareApp. The other rows also get
 * this listener, but their clicks fall through the switch with no effect.
 */
package com.landalia.loveletterqrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class AppSettingActivity extends Activity implements View.OnClickListener {
	private LinearLayout lineMoreApp;
	private LinearLayout lineSaveForm;
	private LinearLayout lineSavePath;
	private LinearLayout lineShare;
	private LinearLayout lineVersion;
	

	private TextView txtSaveForm;
	private TextView txtSavePath;
	private TextView txtVisionInfo;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_setting);
		
		init();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause in onPause so the analytics library can time each
		// visit to this screen.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	private void init(){
		lineMoreApp=(LinearLayout) findViewById(R.id.line_more_app);
		lineSaveForm=(LinearLayout) findViewById(R.id.line_save_form);
		lineSavePath=(LinearLayout) findViewById(R.id.line_save_path);
		lineShare=(LinearLayout) findViewById(R.id.line_share);
		lineVersion=(LinearLayout) findViewById(R.id.line_version);
		
		lineVersion.setOnClickListener(this);
		lineShare.setOnClickListener(this);
		lineSavePath.setOnClickListener(this);
		lineSaveForm.setOnClickListener(this);
		lineMoreApp.setOnClickListener(this);
		
		txtSaveForm=(TextView) findViewById(R.id.tv_save_form);
		txtSavePath=(TextView) findViewById(R.id.tv_save_path);
		txtVisionInfo=(TextView) findViewById(R.id.tv_version_info);
		
		// Appends rather than replaces, so the label text from the layout stays in front of the
		// version string.
		txtVisionInfo.setText(txtVisionInfo.getText()+" "+Utils.getAppVersion(this));
		txtSaveForm.setText("jpg");
		
		String filePath = Environment.getExternalStorageDirectory() + File.separator + this.getString(R.string.file_dir) + File.separator;
		txtSavePath.setText(filePath);
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.line_more_app: 
			Intent intent=new Intent(this,AppWallChooseActivity.class) ;
			startActivity(intent);
			break;
		case R.id.line_share:
			Utils.shareApp(this);
			break;
		}
	}
}
