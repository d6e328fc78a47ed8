/*
 * Builds a coloured QR code with a picture pasted over its centre, and lets the user save or share
 * it. The launching intent supplies the logo's content Uri and a size code. Tapping generate
 * encodes the text field through ZXing at 400 by 400, paints set modules in FRONTCOLOR and the
 * rest in BACKCOLOR, then draws the logo scaled into a centred square. A popup of four ARGB
 * sliders changes either colour, and the result lands in static fields that later renders read.
 * Saving writes a JPEG into the file_dir folder on external storage and records its path, which
 * the share action then needs.
 */
package com.landalia.loveletterqrcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Registered as the single click listener for every button and row found in init; onClick
 * dispatches on the view id.
 */
public class LogoCodeActivity extends Activity implements View.OnClickListener {
	
	
	//view
	private static final int QR_WIDTH = 400, QR_HEIGHT = 400; // the size of
																// the output
																// QR Picture

	private static int FRONTCOLOR = Color.BLACK; // color of the front
	/**
	 * Both colours are static, so a colour confirmed in the picker outlives this screen and is
	 * used by any later instance in the same process until it is changed again.
	 */
	private static int BACKCOLOR = Color.WHITE; // color of the background

	private EditText editInput;
	private ImageView imgView, imgShowFrontColor, imgShowBackColor;
	private Button btnProduct, btnSave,btnReference;
	private LinearLayout btnShare, btnBackSelector, btnFrontSelector,btnBack;


	private Activity activity;
	/**
	 * The last generated code. It stays null until a generate succeeds and is set back to null
	 * when generation returns nothing, which makes save show the tost_2 message.
	 */
	private Bitmap bitmapImage; // the bitmap of iamge
	/**
	 * Content Uri of the logo, read from the launching intent and decoded again on every generate.
	 */
	private Uri imgLogoUri;
	/**
	 * Size code from the intent, 0 when absent; insertImages maps 1, 2 and 3 to logo widths of
	 * about a third, a quarter and an eighth of the code.
	 */
	private int size;
	/**
	 * Set only by writeBitMapToSDCard, so sharing works only after at least one save.
	 */
	private String imgPath; // the path of the encoder image

	// RGBA
	private int red, green, blue, alpha;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_logo_code);

        Intent intent=getIntent();
        size=intent.getIntExtra("size",0);
        imgLogoUri=(Uri) intent.getExtras().get("imgLogoUri");

        activity=this;
        init();
        Utils.showMogoBannerAd(this, R.id.ad_relativeLayout_1);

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
	
	private void init() {
		// One set of RGBA values serves both pickers. It starts at all zero, so the first popup
		// opens as fully transparent black, and after OK it holds the last confirmed colour
		// whichever swatch was edited.
		blue=0;
		red=0;
		green=0;
		alpha=0;
		//view
		btnFrontSelector=(LinearLayout) findViewById(R.id.btn_front_color_selector);
		btnBackSelector=(LinearLayout) findViewById(R.id.btn_back_color_selector);
		imgShowFrontColor=(ImageView) findViewById(R.id.img_show_front_color);
		imgShowBackColor=(ImageView) findViewById(R.id.img_show_back_color);
		imgShowBackColor.setBackgroundColor(BACKCOLOR);
		imgShowFrontColor.setBackgroundColor(FRONTCOLOR);
		btnBack=(LinearLayout) findViewById(R.id.line_back);
		btnShare=(LinearLayout) findViewById(R.id.line_share);
		editInput = (EditText) findViewById(R.id.edt_input);
		imgView = (ImageView) findViewById(R.id.img_code);
		btnProduct = (Button) findViewById(R.id.btn_product);
		btnSave = (Button) findViewById(R.id.btn_save);
		btnReference = (Button) findViewById(R.id.btn_reference);
		
		//listener
		btnFrontSelector.setOnClickListener(this);
		btnBackSelector.setOnClickListener(this);
		btnBack.setOnClickListener(this);
		btnShare.setOnClickListener(this);
		btnProduct.setOnClickListener(this);
		btnSave.setOnClickListener(this);
		btnReference.setOnClickListener(this);
		//创建存放目录
		createDirctoryToSaveImage();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.line_back: 
			finish();
			break;
		case R.id.line_share:
			// imgPath is filled only by a save, so before any save the user gets the tost_2
			// message instead of a share sheet.
			if(imgPath==null||imgPath.equals("")){
				Toast.makeText(activity, getString(R.string.tost_2), Toast.LENGTH_SHORT).show();
			}else{
				File file=new File(imgPath);
				Intent intent=new Intent(Intent.ACTION_SEND);
				if (file != null && file.exists() && file.isFile()) {
					intent.setType("image/*");
					Uri u = Uri.fromFile(file);
					intent.putExtra(Intent.EXTRA_STREAM, u);
					// 启动分享发送的属性
					startActivity(Intent.createChooser(intent, getTitle()));
				}
			}
			break;
		case R.id.btn_front_color_selector: 
			showPopWindowSelectorColor(v);
			break;
		case R.id.btn_back_color_selector: 
			showPopWindowSelectorColor(v);
			break;
		case R.id.btn_product:
			try {
				// If encoding throws, the assignment is skipped and the previous bitmap stays. If
				// it returns null for empty text or an unreadable logo, bitmapImage becomes null
				// and the image view keeps showing the old code.
				bitmapImage = getTwoDimensionPicture(editInput.getText().toString(),
						QR_WIDTH, QR_HEIGHT);
			} catch (WriterException e) {
				e.printStackTrace();
			}
			if (bitmapImage != null)
				imgView.setImageBitmap(bitmapImage);
			break;
		case R.id.btn_reference:
			Intent intent=new Intent(this,ReferenceActivity.class);
			startActivity(intent);
			break;
		case R.id.btn_save: 
			if(bitmapImage!=null){
				try {
					writeBitMapToSDCard(bitmapImage);
					
				} catch (IOException e) {
					Log.e("", e.toString());
				}
			}else{
				Toast.makeText(this, getString(R.string.tost_2), Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}

	// 创建图片保存目录
	public void createDirctoryToSaveImage() {
		// The folder is only created when external storage is mounted; otherwise a toast is shown
		// instead.
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
		if (!sdCardExist) {
			
			Toast.makeText(getApplicationContext(), "", Toast.LENGTH_LONG)
					.show();
		} else {
			String dirPath = Environment.getExternalStorageDirectory()
					+ File.separator + this.getString(R.string.file_dir);
			File dirFile = new File(dirPath);
			if (!dirFile.exists()) {
				// mkdir creates only this last level, directly under the external storage root,
				// and its result is not checked.
				dirFile.mkdir();
			}
		}
	}

	// 将bitmap写入sd card中

	public void writeBitMapToSDCard(Bitmap bitmap) throws IOException {
		String fname = "";
		Date d = new Date();
		fname = DateFormat.format("", d).toString();
		fname += ".jpg";
		
		// imgPath is assigned before the file is opened, so it names this file even if the write
		// below fails; the share action then checks that the file exists.
		imgPath = Environment.getExternalStorageDirectory() + File.separator+ this.getString(R.string.file_dir) + File.separator
				+ fname;
		File file = new File(imgPath);
		FileOutputStream fileOutputStream = new FileOutputStream(file);
		// JPEG keeps no alpha channel, so any transparency chosen for the colours does not survive
		// in the saved file.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

		fileOutputStream.flush();
		fileOutputStream.close();

		// 其次把文件插入到系统图库
		MediaStore.Images.Media.insertImage(getApplicationContext()
				.getContentResolver(), file.getAbsolutePath(), fname, null);
		// 最后通知图库更新
		getApplicationContext()
				.sendBroadcast(
						new Intent(
								Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
								Uri.parse("file://" + file.getAbsolutePath())));
		// The input field is overwritten with the saved path, so tapping generate again would
		// encode that path text rather than the earlier message.
		editInput.setText(this.getString(R.string.file_path)+file.getAbsolutePath());
		Toast.makeText(this, this.getString(R.string.tost_3), Toast.LENGTH_LONG).show();

	}

	// 获取二维码图片
	public Bitmap getTwoDimensionPicture(String url, int QR_WIDTH, int QR_HEIGHT)
			throws WriterException {
		Bitmap show = null;
		// Empty text is rejected with the tost_1 message, and null is returned without calling
		// ZXing.
		if(url.equals("")){
			Toast.makeText(this, getString(R.string.tost_1), Toast.LENGTH_SHORT).show();
		}else{
			Map<EncodeHintType, Object> hst = new HashMap<EncodeHintType, Object>();
			hst.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置字符编码
			hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // 容错级别为H
			hst.put(EncodeHintType.MARGIN, 0); // 设置空白边距的宽度
			// Level H lets a reader recover roughly 30% of damaged codewords, which leaves room
			// for the logo covering the centre. Margin 0 removes the quiet zone, so the modules
			// reach the bitmap edges.
			BitMatrix bitMatrix = new QRCodeWriter().encode(url,BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst); // 生成QR二维矩阵

			// Pixels are stored row by row: pixel (x, y) sits at y * width + x, so with width 400
			// the pixel at x 5, y 2 is index 805.
			int[] pixels = new int[QR_WIDTH * QR_HEIGHT];

			for (int y = 0; y < QR_HEIGHT; y++) {
				for (int x = 0; x < QR_WIDTH; x++) {
					if (bitMatrix.get(x, y)) {
						pixels[y * QR_WIDTH + x] = FRONTCOLOR; // 设置二维矩阵中1的位置，以FRONT色彩着色
					} else {
						pixels[y * QR_WIDTH + x] = BACKCOLOR; // 设置二维矩阵中0的位置，以BACK色彩着色
					}
				}
			}
			// 产生Bitmap
			try {
				show = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT,Bitmap.Config.ARGB_8888);
				show.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
				// The logo is decoded from imgLogoUri on every generate; an IOException here
				// discards the whole code and returns null.
				Bitmap logoImage = MediaStore.Images.Media.getBitmap(getContentResolver(), imgLogoUri);
				
				show=insertImages(show, logoImage,size);
			} catch (IOException e) {
				Log.e("", e.toString());
				show = null;
			}
		}
		return show;
	}
	/**
	 * Copies the code onto a fresh ARGB bitmap of the same size, then draws the logo stretched
	 * into a square centred at (200, 200). That centre is half of the static 400 pixel QR_WIDTH,
	 * since this method has no width parameter. The logo's own aspect ratio is ignored.
	 */
	private Bitmap insertImages(Bitmap src,Bitmap targetImage,int size){
		//二维码大小400*400
		Bitmap result=Bitmap.createBitmap(src.getWidth(), src.getHeight(),Bitmap.Config.ARGB_8888);
		Canvas canvas=new Canvas(result);
		
		Rect sourceRect=new Rect(0, 0, src.getWidth(), src.getHeight());
		Rect targetRect=new Rect(0, 0, src.getWidth(), src.getHeight());
		
		canvas.drawBitmap(src, sourceRect, targetRect, null);
		
		float proportion=0f;
		// The half-width of the logo square is QR_WIDTH times proportion. Size 1 gives 400 ×
		// 0.16666667 ≈ 66, so the square runs from 133 to 266; size 2 gives 50 (150 to 250); size
		// 3 gives 25 (175 to 225). Any other code leaves proportion at 0, the square collapses to
		// the centre point, and no logo is drawn.
		switch(size){
		case 1:proportion=0.16666667f; 
			break;
		case 2:proportion=0.125f; 
			break;
		case 3:proportion=0.0625f; 
			break;
		}
	
		Rect targetImageRect=new Rect(0, 0, targetImage.getWidth(), targetImage.getHeight());
		Rect surroundRect=new Rect((int) (200-QR_WIDTH*proportion), (int) (200-QR_WIDTH*proportion), (int) (200+QR_WIDTH*proportion), (int) (200+QR_WIDTH*proportion));
		canvas.drawBitmap(targetImage, targetImageRect, surroundRect, null);
		return result;
	}

	// 显示RGBA选择对话框
	private void showPopWindowSelectorColor(View anchor) {
		// Builds the ARGB picker popup for the tapped selector. OK writes the chosen colour into
		// the shared RGBA fields and into BACKCOLOR or FRONTCOLOR, depending on the anchor's id;
		// Cancel only dismisses.
		View view = getLayoutInflater().inflate(R.layout.color_picker_dialog, null);
			
			
			int width=Utils.getWindowWidth(this)*3/4;
			int height=Utils.getWindowHeight(this)*3/4;
			final PopupWindow popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT);
			
			SeekBar seekBarA=(SeekBar) view.findViewById(R.id.seek_bar_a);
			SeekBar seekBarR=(SeekBar) view.findViewById(R.id.seek_bar_r);
			SeekBar seekBarG=(SeekBar) view.findViewById(R.id.seek_bar_g);
			SeekBar seekBarB=(SeekBar) view.findViewById(R.id.seek_bar_b);
			
			TextView tvR=(TextView) view.findViewById(R.id.tv_r);
			TextView tvG=(TextView) view.findViewById(R.id.tv_g);
			TextView tvB=(TextView) view.findViewById(R.id.tv_b);
			TextView tvA=(TextView) view.findViewById(R.id.tv_a);
			
			ImageView imgPopShowColor=(ImageView) view.findViewById(R.id.img_show_color);
			Button btnOK=(Button) view.findViewById(R.id.btn_ok);
			Button btnCancel=(Button) view.findViewById(R.id.btn_cancel);
			
			RadioButton radioButtonWhite=(RadioButton) view.findViewById(R.id.radio_white);
			RadioButton radioButtonBlack=(RadioButton) view.findViewById(R.id.radio_black);
			RadioButton radioButtonTransparent=(RadioButton) view.findViewById(R.id.radio_transparent);
			
			radioButtonWhite.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each preset moves all four sliders, and each change fires that slider's
					// listener, so the labels and the preview follow.
					seekBarA.setProgress(255);
					seekBarB.setProgress(255);
					seekBarG.setProgress(255);
					seekBarR.setProgress(255);
				}
			});
			
			radioButtonBlack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					seekBarA.setProgress(255);
					seekBarB.setProgress(0);
					seekBarG.setProgress(0);
					seekBarR.setProgress(0);
				}
			});
			
			radioButtonTransparent.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					seekBarA.setProgress(0);
					seekBarB.setProgress(0);
					seekBarG.setProgress(0);
					seekBarR.setProgress(0);
				}
			});
			// set max and min
			seekBarA.setMax(255);
			seekBarR.setMax(255);
			seekBarG.setMax(255);
			seekBarB.setMax(255);
			
			//set progress
			seekBarA.setProgress(alpha);
			seekBarB.setProgress(blue);
			seekBarG.setProgress(green);
			seekBarR.setProgress(red);
			
			imgPopShowColor.setBackgroundColor(Color.argb(seekBarA.getProgress(), seekBarR.getProgress(), seekBarG.getProgress(), seekBarB.getProgress()));
			
			
			seekBarA.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}
				
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					tvA.setText(progress+"");
					imgPopShowColor.setBackgroundColor(Color.argb(seekBarA.getProgress(), seekBarR.getProgress(), seekBarG.getProgress(), seekBarB.getProgress()));
				}
			});
			
			seekBarR.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}
				
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					tvR.setText(progress+"");
					imgPopShowColor.setBackgroundColor(Color.argb(seekBarA.getProgress(), seekBarR.getProgress(), seekBarG.getProgress(), seekBarB.getProgress()));
				}
			});
			
			seekBarG.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}
				
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					tvG.setText(progress+"");
					imgPopShowColor.setBackgroundColor(Color.argb(seekBarA.getProgress(), seekBarR.getProgress(), seekBarG.getProgress(), seekBarB.getProgress()));
				}
			});
			
			seekBarB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				
				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
				}
				
				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
					
				}
				
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					tvB.setText(progress+"");
					imgPopShowColor.setBackgroundColor(Color.argb(seekBarA.getProgress(), seekBarR.getProgress(), seekBarG.getProgress(), seekBarB.getProgress()));
				}
			});
			
			btnOK.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					alpha=seekBarA.getProgress();
					red=seekBarR.getProgress();
					green=seekBarG.getProgress();
					blue=seekBarB.getProgress();
					
					// One popup layout serves both swatches; the anchor view's id decides which
					// static colour receives the result.
					if(anchor.getId()==R.id.btn_back_color_selector) {
						imgShowBackColor.setBackgroundColor(Color.argb(alpha, red, green, blue));
						BACKCOLOR=Color.argb(alpha, red, green, blue);
					}else if (anchor.getId()==R.id.btn_front_color_selector) {
						imgShowFrontColor.setBackgroundColor(Color.argb(alpha, red, green, blue));
						FRONTCOLOR=Color.argb(alpha, red, green, blue);
					}
					
					popupWindow.dismiss();
				}
			});
			
			btnCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
				}
			});
			
			
			// 0x000000 is a colour with alpha 0, so the popup's own background is fully
			// transparent.
			ColorDrawable cd = new ColorDrawable(0x000000); 
			popupWindow.setBackgroundDrawable(cd);
			
			WindowManager.LayoutParams lp=getWindow().getAttributes();  
	        // The activity window is dimmed to 40% while the popup is up, and the dismiss listener
	        // below sets it back to 1 whether OK or Cancel closed it.
	        lp.alpha = 0.4f;  
	        getWindow().setAttributes(lp);  
			// 设置好参数之后再show,加好透明度的dialog
	        popupWindow.setFocusable(false);
	        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
			popupWindow.update();
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					    WindowManager.LayoutParams lp=getWindow().getAttributes();  
				        lp.alpha = 1f;  
				        getWindow().setAttributes(lp);  
				}
			});
		}
	}
