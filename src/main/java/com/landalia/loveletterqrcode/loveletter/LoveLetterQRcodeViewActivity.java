/*
 * Shows a saved QR image whose file path arrives in the EXTRA_IMAGE_PATH intent extra, loading it
 * with Glide and printing the path below it. The title bar's right icon shares that file through
 * ShareUtils, using a provider authority built from the package name, and records a stats event
 * naming the chosen platform when sharing starts. When there is no path, it shows an error toast
 * instead.
 */
package com.landalia.loveletterqrcode.loveletter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.landalia.loveletterqrcode.R;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.stats.StatsReporter;
import com.landalia.plugincommonbase.utils.ShareUtils;
import com.landalia.plugincommonbase.utils.StatusBarUtils;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.OnTitleBarListener;
import com.bumptech.glide.Glide;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class LoveLetterQRcodeViewActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Never null: a missing or empty extra leaves it as an empty string, which the share action
	 * treats as nothing to share.
	 */
	private String imagePath = "";

	private void initViews() {
		imagePath = getIntent().getStringExtra("EXTRA_IMAGE_PATH");
		if (TextUtils.isEmpty(imagePath)) {
			imagePath = "";
		}
		titleBar = findViewById(R.id.title_bar);
		titleBar.setRightIcon(R.drawable.icon_share);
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
				if (!TextUtils.isEmpty(imagePath)){
					// The authority is the runtime package name followed by ".provider"; a package
					// named p gives p.provider.
					String authority = getPackageName() + ".provider";
					ShareUtils.shareImage(activity, new File(imagePath),
							new File(imagePath), authority,
							new UMShareListener() {
								@Override
								public void onStart(SHARE_MEDIA share_media) {
									Log.i("LOG_AweSomeQRcode", "start");

									// The event carries click=1 and the platform name, and is sent
									// under event id 1005 only when sharing starts. Result, error
									// and cancel are only logged.
									Map<String, String> params = new HashMap<>();
									params.put("click", "1");
									params.put("media",share_media.toString());
									StatsReporter.getInstance().onEvent(activity, "1005", params);
								}

								@Override
								public void onResult(SHARE_MEDIA share_media) {
									Log.i("LOG_AweSomeQRcode", "onResult");
								}

								@Override
								public void onError(SHARE_MEDIA share_media, Throwable throwable) {
									Log.i("LOG_AweSomeQRcode", "onError");
								}

								@Override
								public void onCancel(SHARE_MEDIA share_media) {
									Log.i("LOG_AweSomeQRcode", "onCancel");
								}
							});
				}else {
					Toast.makeText(activity, getString(R.string.error_share_invalid), Toast.LENGTH_SHORT).show();
				}
			}
		});

		qrImage = findViewById(R.id.image_bg);
		pathText = findViewById(R.id.text_path);

		// Glide loads the file asynchronously into the view, while the text below shows the same
		// path after its label.
		Glide.with(activity).load(imagePath).into(qrImage);

		pathText.setText(getString(R.string.save_path_txt) + imagePath);
	}

	private TitleBar titleBar;
	private Activity activity;
	private ImageView qrImage;
	private TextView pathText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StatusBarUtils.initStatusBar(this);
		StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.statusBarColor), 0);

		setContentView(R.layout.activity_loveletter_qrcode_view);
		// Must be set before initViews, whose listeners use it as the context for sharing, stats
		// and toasts.
		activity = this;
		initViews();
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Requested on every resume, not only when the activity is created.
		AdManager.showTtBanner(this, R.id.banner_ad_container);
	}
}
