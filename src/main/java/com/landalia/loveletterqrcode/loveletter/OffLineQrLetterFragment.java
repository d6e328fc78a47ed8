/*
 * Builds a styled QR image offline from the typed text and lets the user save and share it.
 * Picking a background or logo image through the Matisse picker, clearing one, choosing a dark or
 * light colour, or pressing generate each end in generateQrCode. That method checks the text and
 * hands every current setting to generateQrImage. The rendered bitmap comes back through a
 * callback that switches to the UI thread, where it is shown and marked unsaved. Sharing first
 * saves an unsaved bitmap, which also writes a history row, then passes the saved file to
 * ShareUtils unless the reward dialog check stops it.
 */
package com.landalia.loveletterqrcode.loveletter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.room.AppDatabase;
import com.landalia.loveletterqrcode.room.entity.LoveQREntity;
import com.landalia.plugincommonbase.utils.AssetUtils;
import com.landalia.plugincommonbase.utils.ShareUtils;
import com.landalia.plugincommonbase.utils.AppUtils;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.utils.RewardDialogs;
import com.landalia.pluginmain.utils.ThreadPools;
import com.landalia.pluginmain.utils.ToastUtils;
import com.landalia.pluginmain.matisse.Matisse;
import com.landalia.pluginmain.matisse.SelectionCreator;
import com.landalia.pluginmain.matisse.MimeType;
import com.landalia.pluginmain.update.PermissionUtils;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

/**
 * 离线文字二维码Fragment
 */

public class OffLineQrLetterFragment extends Fragment implements View.OnClickListener {

    private EditText contentText;
    private Button pickBackgroundBtn, clearBackgroundBtn, shareToBtn, generateBtn;
    private TextView backgroundImgPathText;
    private Button pickLogoBtn, clearLogoBtn;
    private TextView logoImgPathText;
    private LinearLayout pickDarkBtn, pickLightBtn;
    private ImageView qrImage, darkImg, lightImg;
    private AlertDialog progressDialog;

    private Activity activity;
    /**
     * Set before a render starts and cleared by both result callbacks; while it is true, further
     * render requests are dropped rather than queued.
     */
    private boolean generating = false;  //判断当前是否正在生成二维码
    private Bitmap backgroundImg, logoImg;
    private Bitmap qrImgBitmap;
    /**
     * Starts true because there is no bitmap yet; each new render sets it false and a successful
     * save sets it true, so shareQrCode saves again only after a new render or a failed save.
     */
    private Boolean isSaved = true;   //二维码图片是否保存
    /**
     * Last colour accepted in the picker for either target; one field is shared by the dark and
     * light choices rather than kept per target.
     */
    private int selectedColor = Color.RED;
    /**
     * Passed to the generator as the dot and background colours; the defaults are also painted
     * onto the two swatches in bindViews.
     */
    private int darkColor = Color.BLACK;
    private int lightColor = Color.WHITE;

    /**
     * Path of the last successfully saved image; it stays empty until the first save succeeds, and
     * shareQrCode treats empty as nothing to share.
     */
    private String savedImagePath = "";
    private static final String TAG = "LOG_OffLineQrLetter";


    public OffLineQrLetterFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offline_qr_letter_fragment, container, false);
        activity = getActivity();
        bindViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Weighted sum of the RGB channels truncated to an int from 0 to 255; for Color.RED only the
     * red term counts, 0.299 × 255 = 76.245, giving 76.
     */
    public static int luminance(int color) {
        return (int)(0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color));
    }

    //颜色选择器
    private void pickColor(final int pickTarget) {
        // pickTarget 1 updates the light colour and its swatch, 2 the dark ones; any other value
        // only changes selectedColor. For every target, accepting a colour re-renders the QR.
        ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(activity);
        builder.c(R.string.nmn_color_picker_title);
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.b(selectedColor);
        builder.a(12);
        builder.c();
        builder.setPositiveButton(android.R.string.ok, new ColorPickerClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                if (selectedColor != Color.WHITE) {
                    OffLineQrLetterFragment.luminance(selectedColor);
                }
                // Qualified with the outer this so the fragment field is set, not the listener
                // parameter of the same name.
                OffLineQrLetterFragment.this.selectedColor = selectedColor;
                if (pickTarget == 1) {
                    lightColor = selectedColor;
                    lightImg.setBackgroundColor(selectedColor);
                } else if (pickTarget == 2) {
                    darkColor = selectedColor;
                    darkImg.setBackgroundColor(selectedColor);
                }
                // Re-renders at once so the preview shows the new colour; with empty text this
                // only shows the input hint.
                generateQrCode();
            }
        });
        // Cancelling leaves every colour unchanged and does not re-render.
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.b(false);
        builder.b().show();
    }

    private void pickImage(int requestCode) {
        // Single-image selection; the request code is returned to onActivityResult, where 1001
        // means background and 1002 means logo.
        SelectionCreator builder = Matisse.from(OffLineQrLetterFragment.this).choose(MimeType.ofImage());
        builder.countable(true);
        // With one selectable item, onActivityResult reads only index 0 of the returned paths.
        builder.maxSelectable(1);
        builder.gridExpectedSize(this.getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
        builder.restrictOrientation(-1);
        builder.thumbnailScale(0.85f);
        builder.imageEngine(new com.landalia.pluginmain.matisse.engine.impl.ImageLoadEngine());
        builder.forResult(requestCode);
    }

    /**
     * Looks up the views and routes every clickable one to onClick; the swatches are painted here
     * so they match the default dark and light fields before any pick.
     */
    private void bindViews(View view) {
        contentText = view.findViewById(R.id.et_content);
        qrImage = view.findViewById(R.id.iv_qr);
        LinearLayout pickLayout = view.findViewById(R.id.btn_pick);

        //背景图和logo图
        pickBackgroundBtn = view.findViewById(R.id.btn_pick_bgimg);
        clearBackgroundBtn = view.findViewById(R.id.btn_clear_bgimg);
        backgroundImgPathText = view.findViewById(R.id.tv_bgimg_path);
        pickLogoBtn = view.findViewById(R.id.btn_pick_logo);
        clearLogoBtn = view.findViewById(R.id.btn_clear_logo);
        logoImgPathText = view.findViewById(R.id.tv_logoimg_path);
        pickDarkBtn = view.findViewById(R.id.ll_pick_dark);
        pickLightBtn = view.findViewById(R.id.ll_pick_light);
        darkImg = view.findViewById(R.id.iv_pickcolor_dark);
        lightImg = view.findViewById(R.id.iv_pickcolor_light);

        //设置初始的颜色
        lightImg.setBackgroundColor(lightColor);
        darkImg.setBackgroundColor(darkColor);

        //设置生成和分享按钮
        generateBtn = view.findViewById(R.id.btn_generate);
        shareToBtn = view.findViewById(R.id.btn_shareto);

        pickBackgroundBtn.setOnClickListener(this);
        clearBackgroundBtn.setOnClickListener(this);
        pickLogoBtn.setOnClickListener(this);
        clearLogoBtn.setOnClickListener(this);
        generateBtn.setOnClickListener(this);
        pickDarkBtn.setOnClickListener(this);
        pickLightBtn.setOnClickListener(this);
        shareToBtn.setOnClickListener(this);
}

    private void generateQrCode() {
        // Blank or whitespace-only text stops here with a hint, so nothing is rendered and the
        // previous bitmap stays on screen.
        if (contentText.getText().toString().trim().length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.come_qr_hint_input), Toast.LENGTH_SHORT).show();
            return;
        }
        // Positional arguments in generateQrImage order: size 800, margin 20, ratio 0.3, dot
        // colour, background colour, background bitmap, three disabled effects, binarize threshold
        // 0x80, rounded dots on, then the logo, logo margin 10, logo corner radius 8 and logo scale
        // 10.
        generateQrImage(
                contentText.getText().toString().trim().length() != 0 ? contentText.getText().toString() : "nothing input",
                800, 20,
                0.3f, darkColor, lightColor,
                backgroundImg, false, false, false,
                0x80, true,
                logoImg, 10, 8, 10f
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only RESULT_OK results are handled; a cancelled pick keeps the previous image and
            // skips regeneration.
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 1001) { //背景图
                    // Reads the only selected path; an empty result list throws here and is
                    // handled by the catch below.
                    backgroundImg = BitmapFactory.decodeFile(Matisse.obtainPathResult(data).get(0));
                    backgroundImgPathText.setText(Matisse.obtainPathResult(data).get(0));
                    Toast.makeText(activity, activity.getString(R.string.succeed_set_background), Toast.LENGTH_SHORT).show();
                } else if (requestCode == 1002) {  //中心logo图
                    logoImg = BitmapFactory.decodeFile(Matisse.obtainPathResult(data).get(0));
                    logoImgPathText.setText(Matisse.obtainPathResult(data).get(0));
                    Toast.makeText(activity, activity.getString(R.string.succeed_set_logo), Toast.LENGTH_SHORT).show();
                }
                // Runs for any OK result, including request codes other than 1001 and 1002.
                generateQrCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (requestCode == 1001) {
                backgroundImgPathText.setText("");
                Toast.makeText(activity, activity.getString(R.string.error_set_background), Toast.LENGTH_SHORT).show();
            } else if (requestCode == 1002) {
                logoImgPathText.setText("");
                Toast.makeText(activity, activity.getString(R.string.error_set_logo), Toast.LENGTH_SHORT).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Pick actions open a picker or dialog whose result regenerates later; clear actions drop
        // the bitmap and regenerate at once.
        switch (v.getId()) {
            case R.id.btn_pick_bgimg:
                pickImage(1001);
                break;
            case R.id.btn_clear_bgimg:
                backgroundImg = null;
                backgroundImgPathText.setText("");
                Toast.makeText(activity, activity.getString(R.string.succeed_clear_background), Toast.LENGTH_SHORT).show();
                generateQrCode();
                break;
            case R.id.btn_pick_logo:
                pickImage(1002);
                break;
            case R.id.btn_clear_logo:
                logoImg = null;
                logoImgPathText.setText("");
                Toast.makeText(activity, activity.getString(R.string.succeed_clear_logo), Toast.LENGTH_SHORT).show();
                generateQrCode();
                break;
            case R.id.btn_generate:
                generateQrCode();
                break;
            case R.id.ll_pick_dark:
                // Target codes are 2 for dark and 1 for light, matching the branches in pickColor.
                pickColor(2);
                break;
            case R.id.ll_pick_light:
                pickColor(1);
                break;
            case R.id.btn_shareto:
                shareQrCode();
                break;
        }
    }

    /**
     * 分享二维码
     */
    private void shareQrCode() {
        // share qr
        if (qrImgBitmap == null) {
            Toast.makeText(activity, activity.getString(R.string.qr_share_empty_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        // A bitmap rendered since the last successful save goes through saveQrImage first; the
        // path check below reads savedImagePath as it stands when that call returns.
        if(!isSaved){
            saveQrImage(qrImgBitmap);
        }
        if(!TextUtils.isEmpty(savedImagePath)) {
            // When ads are allowed and checkShareReward returns true, the method returns here and
            // ShareUtils is not called.
            if (AdManager.isAdAllowed(activity) && RewardDialogs.checkShareReward(activity)) {
                return;
            }
        }else{
            Toast.makeText(activity, activity.getString(R.string.qr_share_empty_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        // Authority string built from the package name and handed to ShareUtils together with the
        // saved file.
        String authority = getContext().getPackageName() + ".provider";
        // The listener only logs; no share outcome changes any state in this fragment.
        UMShareListener shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA shareMedia) {
                Log.i(TAG, "share start");
            }

            @Override
            public void onResult(SHARE_MEDIA shareMedia) {
                Log.i(TAG, "share onResult");
            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                Log.i(TAG, "share onResult");
            }

            @Override
            public void onCancel(SHARE_MEDIA shareMedia) {
                Log.i(TAG, "share onResult");
            }
        };
        // The same saved file is passed for both file arguments.
        ShareUtils.shareImage(activity, new File(savedImagePath),new File(savedImagePath), authority, shareListener);
    }

    /**
     * Builds a history row from the current text, the saved path and the current date, then
     * inserts it on the worker executor so the database write runs off the calling thread; empty
     * text is stored as a fixed placeholder.
     */
    private void saveRecord() {
        LoveQREntity loveQRHistory = new LoveQREntity();
        loveQRHistory.content = contentText.getText().length() == 0 ? "noting input" : contentText.getText().toString();
        loveQRHistory.imgPath = savedImagePath;
        loveQRHistory.time = AppUtils.getCurrentDate();
        ThreadPools.getWorkerExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AppDatabase.getInstance(activity).loveQREntityDao().insertOne(loveQRHistory);
            }
        });
    }

    /**
     * Writing happens only inside onGranted; on denial nothing is written and isSaved stays false,
     * so the next share asks for permission again.
     */
    private void saveQrImage(final Bitmap bitmap) {
        PermissionUtils permissionUtils = PermissionUtils.permission(Manifest.permission_group.STORAGE);
        permissionUtils.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                try {
                    // isSaved, the history row and the success toast follow only a successful
                    // write; an exception skips all three and leaves the previous path in place.
                    savedImagePath = AssetUtils.saveBitmap(activity, bitmap);
                    isSaved = true;
                    saveRecord();
                    Toast.makeText(activity, getString(R.string.save_image_success) + savedImagePath, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, activity.getString(R.string.common_save_error), Toast.LENGTH_LONG).show();
                }

            }
            @Override
            public void onDenied() {
                ToastUtils.showToastResId(activity,R.string.permission_hint_write,Toast.LENGTH_LONG);
            }
        });
        permissionUtils.request();
    }

    /**
     * Runs one render at a time: a call while generating is true returns without effect, so
     * settings changed during a render are applied only on the next trigger. A non-cancelable
     * progress dialog stays up for the render, and both callback outcomes switch to the UI thread
     * to dismiss it and clear the flag.
     */
    private void generateQrImage(
            final String content,
            final int size,
            final int margin,
            final float ratio,
            final int dotColor,
            final int bgColor,
            final Bitmap bgBitmap,
            final boolean enableClearBorder,
            final boolean autoColor,
            final boolean binarize,
            final int binarizeThreshold,
            final boolean roundedDots,
            final Bitmap coreLogo,
            final int logoMargin,
            final int logoCornerRadius,
            final float logoScale
    ) {
        if (generating) {
            return;
        }
        generating = true;
        progressDialog = new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.qr_generating)).setCancelable(false).create();
        progressDialog.show();
        // Each parameter is passed to the builder in turn; the final call registers the callback
        // that receives either a bitmap or an exception.
        com.github.sumimakito.awesomeqr.a_2.b qrCodeBuilder = new com.github.sumimakito.awesomeqr.a_2.b();
        qrCodeBuilder.a(content);
        qrCodeBuilder.g(size);
        qrCodeBuilder.f(margin);
        qrCodeBuilder.a(ratio);
        qrCodeBuilder.b(dotColor);
        qrCodeBuilder.c(bgColor);
        qrCodeBuilder.a(bgBitmap);
        qrCodeBuilder.d(enableClearBorder);
        qrCodeBuilder.a(autoColor);
        qrCodeBuilder.c(roundedDots);
        qrCodeBuilder.b(binarize);
        qrCodeBuilder.a(binarizeThreshold);
        qrCodeBuilder.b(coreLogo);
        qrCodeBuilder.d(logoMargin);
        qrCodeBuilder.e(logoCornerRadius);
        qrCodeBuilder.b(logoScale);
        qrCodeBuilder.a(new com.github.sumimakito.awesomeqr.a_2.a_3() {
                    @Override
                    public void a(com.github.sumimakito.awesomeqr.a_2.b builder, final Bitmap bitmap) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The fresh bitmap replaces the shared one and is marked unsaved,
                                // so the next share writes it to storage first.
                                qrImgBitmap = bitmap;
                                isSaved = false;
                                qrImage.setImageBitmap(bitmap);
                                if (progressDialog != null)
                                    progressDialog.dismiss();
                                generating = false;
                            }
                        });
                    }

                    @Override
                    public void a(com.github.sumimakito.awesomeqr.a_2.b builder, Exception e) {
                        // On failure the previous bitmap and isSaved value are kept, so sharing
                        // still uses the last good image.
                        e.printStackTrace();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progressDialog != null)
                                    progressDialog.dismiss();
                                Toast.makeText(activity, R.string.common_write_error, Toast.LENGTH_SHORT).show();
                                generating = false;
                            }
                        });
                    }
                });
    }

}
