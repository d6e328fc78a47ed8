/*
 * Lets the user pick a logo image from the gallery, preview it, choose one of three sizes and pass
 * both to LogoCodeActivity. init wires the back, share, pick and OK controls to onClick. The pick
 * button starts a gallery chooser whose answer arrives in onActivityResult, which stores the Uri
 * in imgLogoUri and shows the decoded bitmap. The OK and share actions then read that shared
 * field, so a pick must come first for OK to proceed; without one it shows a toast. Analytics
 * sessions are paired in onResume and onPause.
 */
package com.landalia.loveletterqrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

public class LogoSettingActivity extends Activity implements View.OnClickListener
{
	private Activity activity;
	private LinearLayout btnBack, btnShare;
	private Button btnOK, btnPickLogo;
	private RadioButton radioButtonBig, radioButtonMiddle, radioButtonSmall;
	private ImageView imgView;
	// 相册
	private final int REQUEST_CODE_PICK = 17;
	private final int MSG_1 = 0x1121;
	private final int MSG_2 = 0x1122;
	private final String SHAR_PRE_1 = "LogoSettingActivity_1";
	/**
	 * Set only from the gallery result and read by share and OK; it stays null until a pick
	 * returns a Uri.
	 */
	private Uri imgLogoUri;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logo_setting);
		activity = this;
		// init has to run after setContentView, because it looks up views in that layout.
		init();
        Utils.showMogoBannerAd(this, R.id.ad_relativeLayout_1);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private void init()
	{
		btnBack = (LinearLayout) findViewById(R.id.line_back);
		btnShare = (LinearLayout) findViewById(R.id.line_share);
		btnOK = (Button) findViewById(R.id.btn_ok);
		radioButtonBig = (RadioButton) findViewById(R.id.radio_big);
		radioButtonMiddle = (RadioButton) findViewById(R.id.radio_middle);
		radioButtonSmall = (RadioButton) findViewById(R.id.radio_small);
		btnPickLogo = (Button) findViewById(R.id.btn_choose_logo);
		imgView = (ImageView) findViewById(R.id.img_code);
		btnBack.setOnClickListener(this);
		btnShare.setOnClickListener(this);
		btnOK.setOnClickListener(this);
		btnPickLogo.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{

		// Only the pick request is handled, and any result whose data carries a Uri is accepted.
		switch (requestCode)
		{
		case REQUEST_CODE_PICK:
			try
			{
				imgLogoUri = data.getData();
				if (imgLogoUri != null)
				{
					Bitmap bm = null;
					try
					{
						// getBitmap decodes the full image. On IOException bm stays null, so the
						// preview is left as it was while imgLogoUri already holds the new Uri.
						bm = MediaStore.Images.Media.getBitmap(getContentResolver(), imgLogoUri);
					} catch (IOException e)
					{
						Log.e("bug", e.toString());
					}
					if (bm != null)
					{
						imgView.setImageBitmap(bm);
					}
				}
			} catch (Exception e)
			{
				// Catches anything else, such as a null data intent, so a failed pick is only
				// logged.
				Log.e("bug", e.toString());
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.line_share:
			Intent share_It = new Intent(Intent.ACTION_SEND);
			share_It.setType("image/*");
			share_It.putExtra(Intent.EXTRA_STREAM, imgLogoUri);
			startActivity(Intent.createChooser(share_It, getTitle()));
			break;
		case R.id.line_back:
			finish();
			break;
		case R.id.btn_choose_logo:
			Intent getIntent = new Intent(Intent.ACTION_PICK);
			getIntent.setType("image/*");
			startActivityForResult(getIntent, REQUEST_CODE_PICK);
			break;
		case R.id.btn_ok:
			// The radio buttons map to codes: big is 1, middle is 2 and small is 3. With none
			// checked, the else branch also gives 3.
			int size;
			if (radioButtonBig.isChecked())
			{
				size = 1;
			} else if (radioButtonMiddle.isChecked())
			{
				size = 2;
			} else
			{
				size = 3;
			}
			if (imgLogoUri != null)
			{
				Intent intent = new Intent(this, LogoCodeActivity.class);
				intent.putExtra("size", size);
				intent.putExtra("imgLogoUri", imgLogoUri);
				startActivity(intent);
				// finish removes this screen, so going back from the next screen skips it.
				finish();
			} else
			{
				Toast.makeText(this, getString(R.string.tost_4), Toast.LENGTH_SHORT).show();
			}

			break;
		default:
			break;
		}
	}

}
