/*
 * Shows a QR code built from a server response and lets the user restyle and share it. onCreate
 * reads a QrCodeRequest from the launching Intent, checks the account balance and sends the
 * request. The returned identifier becomes a URL that serves as the QR content. Network results
 * reach the UI through a main-looper Handler, whose success message starts a render with the
 * current colours, logo and background image. Each style change re-renders, and sharing first
 * saves the bitmap to a file and records it in the local history database.
 */
package com.landalia.loveletterqrcode.loveletter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.balance.DailySignInActivity;
import com.landalia.loveletterqrcode.room.AppDatabase;
import com.landalia.loveletterqrcode.room.entity.LoveQREntity;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.callback.RequestCallback;
import com.landalia.plugincommonbase.utils.AssetUtils;
import com.landalia.plugincommonbase.utils.ShareUtils;
import com.landalia.plugincommonbase.utils.StatusBarUtils;
import com.landalia.plugincommonbase.utils.AppUtils;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.cloudmodule.CloudRequestHelper;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
import com.landalia.pluginmain.cloudmodule.qrcode.QrCodeRequest;
import com.landalia.pluginmain.cloudmodule.qrcode.QrCodeResponse;
import com.landalia.pluginmain.commonui.dialog.LoadingDialog;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.OnTitleBarListener;
import com.landalia.pluginmain.balance.BalanceManager;
import com.landalia.pluginmain.utils.RewardDialogs;
import com.landalia.pluginmain.utils.ThreadPools;
import com.landalia.pluginmain.utils.ToastUtils;
import com.landalia.pluginmain.viewmodel.CountViewModel;
import com.landalia.pluginmain.matisse.Matisse;
import com.landalia.pluginmain.matisse.SelectionCreator;
import com.landalia.pluginmain.matisse.MimeType;
import com.landalia.pluginmain.matisse.engine.impl.ImageLoadEngine;
import com.landalia.pluginmain.update.PermissionUtils;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two pairs of numbers must stay in step: request codes 1001 (logo) and 1002 (background) link
 * pickImage to onActivityResult, and colour targets 2 (foreground) and 1 (background) link onClick
 * to showColorPicker.
 */
public class OnLineLoveLetterResultActivity extends BaseActivity{

    private Activity activity;

    private TitleBar titleBar;
    private ImageView qrImageView;
    /**
     * Starts true and is set false by every successful render, so a share saves only a bitmap that
     * has not yet been written.
     */
    private Boolean isQrSaved = true;
    /**
     * Stays empty until handleQrResponse stores the response URL; generateQrCode refuses to render
     * while it is empty.
     */
    private String qrContent = "";
    private Bitmap qrBitmap;
    private Button pickLogoButton;
    private Button clearLogoButton;
    private TextView logoPathText;
    private Bitmap logoBitmap;
    private Button pickBgButton;
    private Button clearBgButton;
    private TextView bgPathText;
    private Bitmap bgBitmap;
    private int fgColor = Color.BLACK; // default to black
    private int bgColor = Color.WHITE; // default to white
    /**
     * Last colour picked in either dialog, handed to the builder again the next time a picker
     * opens.
     */
    private int pickerColor = Color.RED;
    private ImageView fgColorView;
    private ImageView bgColorView;
    private LinearLayout fgColorLayout;
    private LinearLayout bgColorLayout;
    private Button shareButton;
    private boolean isGenerating;
    private String savedImagePath = "";
    private CountViewModel viewModel;
    private QrCodeRequest qrCodeRequest;
    private LoadingDialog loadingDialog;
    //Network
    private QrCodeResponse qrCodeResponse = null;

    /**
     * Bound to the main looper, so work posted from network callbacks on any thread runs on the UI
     * thread, where views and dialogs may be touched.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // request succeeded
                case 65537:
                    QrCodeResponse response = (QrCodeResponse) msg.obj;
                    handleQrResponse(response);
                    break;
                // request failed
                case 65538:
                    showRequestFailed();
                    break;

                // balance not sufficient
                case 65540:
                    showInsufficientBalance();
                    break;
            }
            // Message codes not listed above fall through to the default Handler behaviour only.
            super.handleMessage(msg);
        }
    };

    /**
     * Empty content stops with a toast and renders nothing. Settings used: 800 px size, 20 margin,
     * dot scale 0.3, threshold 128, rounded dots, logo margin 10, logo corner radius 8,
     * logo scale 10f. White margin, auto colour and binarizing are all off.
     */
    private void generateQrCode() {
        if (qrContent.length() == 0) {
            Toast.makeText(activity, activity.getString(R.string.toast_qr_input), Toast.LENGTH_SHORT).show();
            return;
        }
        buildQrCode(qrContent.length() == 0 ? "nothing input" : qrContent, 800, 20, 0.3f, fgColor, bgColor, bgBitmap, false, false, false, 128, true,logoBitmap, 10, 8, 10f);
    }

    private void fetchQrCode() {

        // Checked before the loading dialog is shown, so the insufficient-balance path has no
        // dialog to dismiss; a balance of 0 or below stops here.
        if(AccountManager.getInstance().getBalance() <=  0){
            handler.sendEmptyMessage(65540);
            return;
        }

        loadingDialog.show();

        // Reusing the cached response costs no network call and no second deduction.
        if(qrCodeResponse != null){
            Message msg = new Message();
            msg.what = 65537;
            msg.obj = qrCodeResponse;
            handler.sendMessage(msg);
            return;
        }

        // A null request means the Intent carried no extra; the failure message dismisses the
        // dialog and shows a toast.
        if(qrCodeRequest == null){
            Log.i("LOG_OnLineLoveLetter", "qrCodeRequest == null");
            handler.sendEmptyMessage(65538);
            return;
        }

        CloudRequestUtils.insertSingleQrText(qrCodeRequest, new RequestCallback() {
            @Override
            public void onSuccess(int code, Object data) {
                Log.i("LOG_OnLineLoveLetter", "CloudRequestUtils.insertSingleQrText onSuccess");
                // Only code 0 counts as success, and the body must hold data.qrcodeUrl; a missing
                // key or bad JSON falls through to the failure message below.
                if(code ==  0){
                    Log.i("LOG_OnLineLoveLetter", "CloudRequestUtils.insertSingleQrText ErrorCode.ERROR_CODE_SUCCESS");
                    String dataStr = (String) data;
                    try {
                        JSONObject dataJsb = new JSONObject(dataStr);
                        String identifie = dataJsb.getJSONObject("data").getString("qrcodeUrl");

                        qrCodeResponse = new QrCodeResponse();
                        // The identifier is appended as a query parameter, followed by the common
                        // GET parameters from CloudRequestHelper, giving the text that the QR code
                        // will encode.
                        String  url = "http://www.service-host.example/qrcode/querySingleQrcodeUrl?identifie="+identifie + CloudRequestHelper.buildGetCommP(false);
                        qrCodeResponse.setQrcodeUrl(url);

                        Message msg = new Message();
                        msg.what = 65537;
                        msg.obj = qrCodeResponse;
                        // The response is posted before the balance change, so rendering does not
                        // wait on the deduction.
                        handler.sendMessage(msg);

                        //扣减积分
                        BalanceManager.getInstance().changeBalance(activity, -10, -1);

                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                handler.sendEmptyMessage(65538);

            }

            @Override
            public void onFailure(int code, Object data) {
                Log.i("LOG_OnLineLoveLetter", "CloudRequestUtils.insertSingleQrText onFailuer");
                handler.sendEmptyMessage(65538);
            }
        });
    }

    /**
     * Saves only if the bitmap changed since the last save. isQrSaved becomes true only once the
     * file is written, so a denied or failed save is tried again on the next tap.
     */
    private void shareQrCode() {
        // With no bitmap yet (request still running or failed), the tap ends with a toast.
        if (qrBitmap == null) {
            Toast.makeText(activity, activity.getString(R.string.title_share_pic), Toast.LENGTH_SHORT).show();
            return;
        }

        // 生成的内容检查
        if (!isQrSaved) {
            saveQrToFile(qrBitmap);
        }

        // The tap also ends here while savedImagePath is still empty, that is, until some save has
        // finished writing a file.
        if(TextUtils.isEmpty(savedImagePath)){
            Toast.makeText(activity, activity.getString(R.string.title_share_pic), Toast.LENGTH_SHORT).show();
            return;
        }
        //分享检测
        if(RewardDialogs.checkShareReward(activity)){
            return;
        }

        // The content authority is the package name plus ".provider"; for a package a.b it is
        // a.b.provider.
        String authority = getPackageName() + ".provider";
        ShareUtils.shareImage(activity, new File(savedImagePath), new File(savedImagePath), authority, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.i("LOG_OnLineLoveLetter", "share start");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Log.i("LOG_OnLineLoveLetter", "share onResult");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Log.i("LOG_OnLineLoveLetter", "share onResult");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Log.i("LOG_OnLineLoveLetter", "share onResult");
            }
        });
    }

    private void saveHistory(){
        // Only called after a successful save, so imgPath is the written file; the stored content
        // is the original request text, not the URL in the QR code.
        final LoveQREntity entity = new LoveQREntity();
        entity.content = qrCodeRequest.getQrText();
        entity.imgPath = savedImagePath;
        entity.time = AppUtils.getCurrentTime();

        // The insert runs on a worker thread because Room rejects database access on the main
        // thread by default.
        ThreadPools.getWorkerExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AppDatabase.getInstance(activity).loveQREntityDao().insertOne(entity);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks change nothing; only RESULT_OK is handled.
        if (resultCode == Activity.RESULT_OK) {
            try {
                if (requestCode == 1001) {
                    // Takes the first path of the single-image selection; an empty result list
                    // throws and is caught below.
                    logoBitmap = BitmapFactory.decodeFile(Matisse.obtainPathResult(data).get(0));
                    logoPathText.setText(Matisse.obtainPathResult(data).get(0));
                    Toast.makeText(activity, activity.getString(R.string.toast_select_logo_succ), Toast.LENGTH_SHORT).show();
                } else if (requestCode == 1002) {
                    bgBitmap = BitmapFactory.decodeFile(Matisse.obtainPathResult(data).get(0));
                    bgPathText.setText(Matisse.obtainPathResult(data).get(0));
                    Toast.makeText(activity, activity.getString(R.string.toast_select_bgimg_succ), Toast.LENGTH_SHORT).show();
                }
                // Re-renders with the new image; it runs only if both the decode and the path
                // lookup above succeeded.
                generateQrCode();
            } catch (Exception ex) {
                ex.printStackTrace();
                // On any exception the path label is cleared and a toast names which pick failed;
                // the bitmap field keeps whatever it held before.
                if (requestCode == 1001) {
                    logoPathText.setText("");
                    Toast.makeText(activity, activity.getString(R.string.toast_select_logo_fail), Toast.LENGTH_SHORT).show();
                } else if (requestCode == 1002) {
                    bgPathText.setText("");
                    Toast.makeText(activity, activity.getString(R.string.toast_select_bg_fail), Toast.LENGTH_SHORT).show();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.button_share_qr:
                shareQrCode();
                break;
            case R.id.button_pick_logo:
                pickImage(1001);
                break;
            case R.id.button_pick_bgimg:
                pickImage(1002);
                break;
            case R.id.button_clear_logo:
                // Clearing drops the bitmap and re-renders, so the next code is drawn without a
                // logo.
                logoBitmap = null;
                logoPathText.setText("");
                Toast.makeText(activity, activity.getString(R.string.toast_select_logo_removed), Toast.LENGTH_SHORT).show();
                generateQrCode();
                break;
            case R.id.button_clear_bgimg:
                bgBitmap = null;
                bgPathText.setText("");
                Toast.makeText(activity, activity.getString(R.string.toast_select_bgimg_removed), Toast.LENGTH_SHORT).show();
                generateQrCode();
                break;
            case R.id.button_pick_fgcolor:
                // Target 2 selects the foreground colour in showColorPicker, and target 1 the
                // background.
                showColorPicker(2);
                break;
            case R.id.button_pick_bgcolor:
                showColorPicker(1);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.window_background), 0);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_onlineloveletterres, null, false);
        setContentView(view);
        // Views must exist before fetchQrCode, which shows the loading dialog created in
        // initViews.
        initViews(view);
        // Must run before fetchQrCode so that qrCodeRequest is set when the request is sent.
        readRequestIntent();
        fetchQrCode();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the banner is requested again each time the screen comes back.
        AdManager.showTtBanner(activity, R.id.ad_container);
    }

    private void showColorPicker(final int target) {
        final ColorPickerDialogBuilder builder = ColorPickerDialogBuilder.with(activity);
        builder.c(R.string.toast_select_color);
        builder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
        builder.b(pickerColor);
        builder.a(12);
        builder.c();
        builder.setPositiveButton(android.R.string.ok, new ColorPickerClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                if (selectedColor != Color.WHITE) {
                    luminance(selectedColor);
                }
                // Stored first so the chosen colour becomes the starting colour of the next
                // dialog, whichever target was picked.
                pickerColor = selectedColor;
                if (target == 1) {
                    bgColor = pickerColor;
                    bgColorView.setBackgroundColor(pickerColor);
                } else if (target == 2) {
                    fgColor = pickerColor;
                    fgColorView.setBackgroundColor(pickerColor);
                }
                // Every confirmed colour triggers a full re-render; cancelling leaves colours and
                // the current bitmap unchanged.
                generateQrCode();
            }
        });

        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.b(false);

        builder.b().show();
    }

    private void pickImage(int code) {
        // Limits the picker to images and one selection; the chosen path comes back in
        // onActivityResult under the same request code.
        SelectionCreator builder = Matisse.from(this).choose(MimeType.ofImage());
        builder.countable(true);
        builder.maxSelectable(1);
        builder.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
        builder.restrictOrientation(-1);
        builder.thumbnailScale(0.85f);
        builder.imageEngine(new ImageLoadEngine());
        builder.forResult(code);
    }

    private void readRequestIntent(){

        Intent intent = getIntent();
        if(intent == null){
            return;
        }
        // The key must match the one used in start; if the extra is missing, qrCodeRequest stays
        // null and fetchQrCode reports failure.
        qrCodeRequest = (QrCodeRequest) intent.getSerializableExtra("extra_intent_requst");

    }

    private void showRequestFailed(){
        // Dismisses the dialog opened by fetchQrCode, since a failed request never reaches the
        // render callbacks that would close it.
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
        Toast.makeText(activity, getString(R.string.text_request_failed), Toast.LENGTH_SHORT).show();
    }

    private void showInsufficientBalance(){
        Toast.makeText(activity, getString(R.string.text_balance_nosufficient), Toast.LENGTH_SHORT).show();
    }

    /**
     * Weighted sum of the channels with the 0.299/0.587/0.114 luma weights; pure white gives 255,
     * and pure red (255,0,0) gives 0.299 × 255 = 76.245, cast down to 76.
     */
    public static int luminance(int color) {
        return (int) (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color));
    }

    /**
     * Entry point for other screens: packs the request under the key that readRequestIntent reads.
     */
    public static void start(Context context, QrCodeRequest request){

        Intent intent = new Intent(context, OnLineLoveLetterResultActivity.class);
        intent.putExtra("extra_intent_requst", request);

        context.startActivity(intent);

    }

    private void initViews(View view){
        titleBar= view.findViewById(R.id.title_bar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View view) {}

            @Override
            public void onLeftClick(View view) {
                // The left title button closes the screen; the right one opens the daily sign-in
                // screen.
                finish();
            }

            @Override
            public void onRightClick(View view) {
                activity.startActivity(new Intent(activity, DailySignInActivity.class));
            }
        });
        qrImageView = view.findViewById(R.id.image_qr);
        LinearLayout rootView = view.findViewById(R.id.linearlayout_main);
        pickLogoButton = view.findViewById(R.id.button_pick_logo);
        clearLogoButton = view.findViewById(R.id.button_clear_logo);
        logoPathText = view.findViewById(R.id.text_logo_path);
        pickBgButton = view.findViewById(R.id.button_pick_bgimg);
        clearBgButton = view.findViewById(R.id.button_clear_bgimg);
        bgPathText = view.findViewById(R.id.text_bgimg_path);
        fgColorLayout = view.findViewById(R.id.button_pick_fgcolor);
        bgColorLayout = view.findViewById(R.id.button_pick_bgcolor);
        fgColorView = view.findViewById(R.id.button_pick_fgcolor_view);
        bgColorView = view.findViewById(R.id.button_pick_bgcolor_view);
        // Swatches start with the default colours so they match the first render.
        bgColorView.setBackgroundColor(bgColor);
        fgColorView.setBackgroundColor(fgColor);
        shareButton = view.findViewById(R.id.button_share_qr);
        pickLogoButton.setOnClickListener(this);
        clearLogoButton.setOnClickListener(this);
        pickBgButton.setOnClickListener(this);
        clearBgButton.setOnClickListener(this);
        fgColorLayout.setOnClickListener(this);
        bgColorLayout.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        LoadingDialog.LoadingDialogBuilder loadingDialogBuilder = new LoadingDialog.LoadingDialogBuilder(this);
        loadingDialogBuilder.setMessage(getString(R.string.text_generate_ing));
        // The dialog can be cancelled by the user, so a slow request or render need not block the
        // screen.
        loadingDialogBuilder.setCancelable(true);
        loadingDialogBuilder.setShowMessage(true);
        loadingDialog = loadingDialogBuilder.create();

        //积分监听
        viewModel = ViewModelProviders.of((FragmentActivity) activity).get(CountViewModel.class);
        // Observed with this activity as lifecycle owner, so updates stop when it is destroyed and
        // the title bar shows the latest balance.
        viewModel.getBalanceLiveData().observe((LifecycleOwner) activity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {

                // Null or negative balances are shown as 0; for example -5 displays as 0.
                if(count == null || count < 0){
                    count = 0;
                }

                titleBar.setRightTitle(getString(R.string.text_balance) + count);
            }
        });

    }

    private void saveQrToFile(final Bitmap bitmap) {

        // The save callback runs only after the storage permission group is granted; denial shows
        // a toast and writes nothing.
        PermissionUtils permissionUtils = PermissionUtils.permission(Manifest.permission_group.STORAGE);
        //调用
        permissionUtils.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onDenied() {
                ToastUtils.showToastResId(activity, R.string.text_open_permission, Toast.LENGTH_LONG);
            }

            @Override
            public void onGranted() {
                try {
                    // The saved path is stored for shareQrCode, and isQrSaved is set only after
                    // the write returns, so an exception leaves the bitmap marked as unsaved.
                    savedImagePath = AssetUtils.saveBitmap(activity, bitmap);
                    isQrSaved = true;
                    saveHistory();
                    Toast.makeText(activity, getString(R.string.toast_image_saved) + savedImagePath, Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Toast.makeText(activity, activity.getString(R.string.toast_image_saved_fail), Toast.LENGTH_LONG).show();
                }
            }
        });
        permissionUtils.request();
    }

    private void buildQrCode(String qrCodeContent, int size, int margin, float dotScale, int fgColor, int bgColor, Bitmap background, boolean whiteMargin, boolean autoColor, boolean binarize, int binarizeThreshold, boolean roundedDots, Bitmap logo, int logoMargin, int logoCornerRadius, float logoScale) {
        loadingDialog.isShowing();
        // The dialog is shown again for each render, including style changes, and is dismissed by
        // whichever callback below runs.
        loadingDialog.show();
        com.github.sumimakito.awesomeqr.a_2.b awesomeQrRenderer = new com.github.sumimakito.awesomeqr.a_2.b();
        awesomeQrRenderer.a(qrCodeContent);
        awesomeQrRenderer.g(size);
        awesomeQrRenderer.f(margin);
        awesomeQrRenderer.a(dotScale);
        awesomeQrRenderer.b(fgColor);
        awesomeQrRenderer.c(bgColor);
        awesomeQrRenderer.a(background);
        awesomeQrRenderer.d(whiteMargin);
        awesomeQrRenderer.a(autoColor);
        awesomeQrRenderer.c(roundedDots);
        awesomeQrRenderer.b(binarize);
        awesomeQrRenderer.a(binarizeThreshold);
        awesomeQrRenderer.b(logo);
        awesomeQrRenderer.d(logoMargin);
        awesomeQrRenderer.e(logoCornerRadius);
        awesomeQrRenderer.b(logoScale);
        awesomeQrRenderer.a(new com.github.sumimakito.awesomeqr.a_2.a_3() {
            @Override
            public void a(com.github.sumimakito.awesomeqr.a_2.b awesomeQrRenderer, final Bitmap renderedBitmap) {
                // Both render results are moved to the UI thread before touching views and fields,
                // since the callback thread is not guaranteed to be the main one.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        qrBitmap = renderedBitmap;
                        // Marks the new bitmap as unsaved, so the next share writes it to a fresh
                        // file instead of reusing the previous one.
                        isQrSaved = false;
                        qrImageView.setImageBitmap(renderedBitmap);
                        if(loadingDialog != null){
                            loadingDialog.dismiss();
                        }
                        isGenerating = false;
                    }
                });
            }

            @Override
            public void a(com.github.sumimakito.awesomeqr.a_2.b awesomeQrRenderer, final Exception e) {
                e.printStackTrace();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(loadingDialog != null){
                            loadingDialog.dismiss();
                        }
                        // A failed render keeps the previous bitmap on screen and in qrBitmap.
                        Toast.makeText(activity, R.string.toast_qr_generate_failed, Toast.LENGTH_SHORT).show();
                        isGenerating = false;
                    }
                });
            }
        });

    }

    private void handleQrResponse(QrCodeResponse response){
        // A null response is turned into the failure message, which dismisses the loading dialog.
        if (response == null) {
            handler.sendEmptyMessage(65538);
            return;
        }
        //生成二维码并展示
        try {

            // The QR code encodes the URL from the response; the loading dialog stays up until the
            // render callback closes it.
            qrContent = response.getQrcodeUrl();

            generateQrCode();
        } catch (Exception ex) {
            // Any exception thrown while starting the render is reported with a long toast instead
            // of crashing the screen.
            Toast.makeText(activity, activity.getString(R.string.toast_qr_exception), Toast.LENGTH_LONG).show();
        }

    }

}
