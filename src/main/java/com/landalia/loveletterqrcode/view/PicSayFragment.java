/*
 * Lets the user pick an image, enter a title and text for it in a dialog, and turns these into an
 * HTML file that is recorded in the database and listed in a RecyclerView. A FAB tap checks the
 * storage permission and then opens the image picker. onActivityResult resolves the picked path
 * into mImagPath and posts MSG_MAKE_IMAG_HTML, and mHandler then shows the input dialog.
 * Confirming the dialog queues a job on the single-thread executor, which saves an HtmlImage row,
 * writes the HTML file and posts MSG_RETURN_IMAGE_STR. The handler then reloads the list and opens
 * the saved page in HtmlWebViewActivity. mImagPath is shared by the main thread, the dialog and
 * the worker job.
 */
package com.landalia.loveletterqrcode.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.imagetohtml.HtmlWebViewActivity;
import com.landalia.loveletterqrcode.imagetohtml.adapter.HomeRcvAdapter;
import com.landalia.loveletterqrcode.imagetohtml.bean.HtmlImage;
import com.landalia.loveletterqrcode.imagetohtml.file.FileUtil;
import com.landalia.loveletterqrcode.imagetohtml.file.SPUtil;
import com.landalia.loveletterqrcode.imagetohtml.img.Image2Html;
import com.landalia.loveletterqrcode.imagetohtml.img.ImageUtil;
import com.landalia.plugincommonbase.analyseutils.AnalyseUtils;
import com.landalia.pluginmain.MyApplication;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.litepal.crud.DataSupport;

public class PicSayFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "MakeTushuoActivity";
    private View rootView;
    /**
     * Stays empty until a picked image resolves to a non-empty path, and is overwritten by each
     * later pick.
     */
    private String mImagPath = "";
    /**
     * With a single thread, HTML jobs run one at a time in the order they were submitted; the
     * executor is shut down in onDestroy.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    private TextInputLayout tilTitle;
    private TextInputLayout tilContent;
    /**
     * What codes for mHandler: 16 shows the input dialog, and 17 refreshes the list and opens the
     * generated page.
     */
    private static final int MSG_MAKE_IMAG_HTML = 16;
    private static final int MSG_RETURN_IMAGE_STR = 17;
    private Activity activity;
    private HomeRcvAdapter homeRcvAdapter;
    /**
     * This same list instance is handed to the adapter, so refreshCardDatas changes it in place
     * instead of replacing it.
     */
    private List<HtmlImage> listData;
    private FloatingActionButton fab;
    private RecyclerView rcvHome;
    private ImageView ivDialogImg;
    private TextView tvImgpath;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_make_tushuo, container, false);
        activity = getActivity();
        initView(view);
        return view;
    }

    private void initView(View view) {
        fab = (FloatingActionButton) view.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the storage permission the picker is not opened; the request uses code
                // 1, which onRequestPermissionsResult matches before it calls getImage.
                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    //申请WRITE_EXTERNAL_STORAGE权限
                    Log.i(TAG, "onClick: 申请权限");
                    // The fragment's own requestPermissions is used so that the result comes back
                    // to this fragment's onRequestPermissionsResult.
                    requestPermissions(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                } else {
                    getImage();
                }
            }
        });
        //RCV
        rcvHome = (RecyclerView) view.findViewById(R.id.rcv_home);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rcvHome.setLayoutManager(linearLayoutManager);
        rcvHome.hasFixedSize();

        //RCV adapter
        listData = new ArrayList<>();
        // Loads every saved HtmlImage row synchronously when the view is created, so the list
        // starts with all earlier pages.
        listData.addAll(DataSupport.findAll(HtmlImage.class));
        homeRcvAdapter = new HomeRcvAdapter(listData);
        rcvHome.setAdapter(homeRcvAdapter);
    }


    @Override
    public void onClick(View v) {
    }

    /**
     * Inflates a fresh dialog view on each call and reassigns the view fields, so the confirm
     * listener always reads the inputs of the dialog currently shown.
     */
    void createDialog(Context context) {
        rootView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.dialog_home, null);

        tvImgpath = (TextView) rootView.findViewById(R.id.tv_imgpath);
        tilTitle = (TextInputLayout) rootView.findViewById(R.id.til_title);
        tilContent = (TextInputLayout) rootView.findViewById(R.id.til_content);
        ivDialogImg = (ImageView) rootView.findViewById(R.id.iv_dialog_img);
        // Glide loads the picked file path into the preview, and the text line below shows the
        // same path.
        Glide.with(context).load(mImagPath).into(ivDialogImg);
        tvImgpath.setText("图片路径:" + mImagPath);

        new AlertDialog.Builder(context).setView(rootView)
        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Both texts are read only when confirm is tapped, and empty inputs are passed on
                // as empty strings; cancel does nothing.
                String title = tilTitle.getEditText().getText().toString();
                String content = tilContent.getEditText().getText().toString();
                makeTushuoHTML(title, content);
            }
        })
        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        })
        .create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty grantResults array counts as a denial; a denial is only logged, so the
                // user has to tap the FAB again.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i(TAG, "onClick: 申请权限成功");
                    getImage();
                } else {
                    Log.i(TAG, "onClick: 申请权限失败");
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After shutdown the executor accepts no new jobs, which makeTushuoHTML checks before it
        // submits one.
        executorService.shutdown();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: ");
        // Stays empty for other request codes or a non-OK result, so a cancelled pick never shows
        // the dialog.
        String imagePath = "";
        switch (requestCode) {
            case SELECT_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    Log.i(TAG, "onActivityResult: SELECT_PHOTO");
                    // API 19 and above use the KitKat path handling, and older versions use the
                    // other helper.
                    if (Build.VERSION.SDK_INT >= 19) {
                        //4.4及以上系统使用此方法处理相册的图片
                        imagePath = ImageUtil.handleImageOnKitKat(data);
                    } else {
                        //4.4以下系统使用此方法处理相册的图片
                        imagePath = ImageUtil.handleImageBeforeKitKat(data);
                    }

                }
                break;
            default:
                break;
        }

        if (!imagePath.isEmpty()) {
            mImagPath = imagePath;
            // The dialog is shown through mHandler's message queue rather than being built inside
            // onActivityResult.
            mHandler.sendEmptyMessage(MSG_MAKE_IMAG_HTML);
            Log.i(TAG, "onActivityResult: "+mImagPath);
        }
    }

    //选择照片
    private static final int SELECT_PHOTO = 0;


    //选择图片来源
    private void getImage() {
        // Every picker launch first records analytics event "1002" with click=1.
        Map<String,String> eventValue = new HashMap<>();
        eventValue.put("click","1");
        AnalyseUtils.getInstance().setEvent(activity,"1002",eventValue);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, SELECT_PHOTO);
    }

    /**
     * 制作图说HTML
     */
    private void makeTushuoHTML(final String inputTitle, final String inputContent) {
        // Does nothing once the executor is shut down; otherwise the worker saves the record,
        // writes the file and then notifies the handler, in that order.
        Log.i(TAG, "makeTushuoHTML: begin");
        if (!executorService.isShutdown()) {
            executorService.execute(new Runnable() {
                @Override
                public void run() {

                    // mImagPath is read on the worker thread when the job starts.
                    final String filePath = mImagPath;
                    final String title = inputTitle;
                    final String content = inputContent;

                    // A UUID with its hyphens removed gives 32 hex characters, so each job writes
                    // to its own file, for example "<32 hex>.html".
                    String uuid = UUID.randomUUID().toString().replaceAll("-", "");
                    final String htmlName = uuid + ".html";
                    final String htmlPath = FileUtil.getFilePath(htmlName);

                    boolean isLaboratory = SPUtil.getInstance(MyApplication.getContext()).isLaboratory();
                    // The lab setting is stored as an int: 1 when it is on, 0 when it is off.
                    int laboratoryFlag = isLaboratory ? 1 : 0;

                    HtmlImage htmlImage = new HtmlImage();
                    htmlImage.setHtmlName(htmlName);
                    htmlImage.setHtmlPath(htmlPath);
                    htmlImage.setContent(content);
                    htmlImage.setTitle(title);
                    htmlImage.setImgPath(filePath);
                    htmlImage.setIsLaboratory(laboratoryFlag);
                    // The row is saved before the HTML is generated and written, so the database
                    // record exists before the file does.
                    htmlImage.save();

                    String htmlStr = Image2Html.imageToHtml(filePath, title, content);
                    FileUtil.creatFile(htmlPath,htmlStr);
                    // The HTML path travels in msg.obj, and the handler casts it back to a String.
                    Message msg = new Message();
                    msg.what = MSG_RETURN_IMAGE_STR;
                    msg.obj = htmlPath;
                    mHandler.sendMessage(msg);
                }
            });
        }
    }

    /**
     * Runs both steps on the handler's looper thread, which is where the dialog and the list are
     * touched.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_MAKE_IMAG_HTML:
                    createDialog(activity);
                    break;
                case MSG_RETURN_IMAGE_STR:
                    refreshCardDatas();
                    String imgStr = (String) msg.obj;
                    // Opens the page using the file path from the message, the current mImagPath
                    // and three empty strings.
                    HtmlWebViewActivity.startWebViewActivity(activity, imgStr,mImagPath,"","","");
                    break;
            }
        }
    };


    /**
     * Rebuilds the list from the database and redraws all rows, which picks up the row the worker
     * has just saved.
     */
    private void refreshCardDatas() {
        listData.clear();
        listData.addAll(DataSupport.findAll(HtmlImage.class));
        homeRcvAdapter.notifyDataSetChanged();
    }
}
