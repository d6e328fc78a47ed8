/*
 * Records a thing being done: the entity comes in as a Serializable extra, and the screen collects
 * a description capped at 150 characters, up to nine picked images, a remark, and a yyyy-MM-dd
 * date that defaults to today. The title bar's right button reads all four inputs and passes them
 * to ThingRecordPresenterImpl.uploadImages; the activity gave itself to that presenter as both
 * context and ThingRecordView. The view methods here show or hide the loading dialog, close the
 * screen on success, or offer to save without text or images. The loading methods post to the main
 * thread, so any thread may call them.
 */
package com.landalia.loveletterqrcode.lovecheckin;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.room.entity.Love100ThingsEntity;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.utils.StatusBarUtils;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.commonui.dialog.CommonDialog;
import com.landalia.pluginmain.commonui.dialog.LoadingDialog;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.OnTitleBarListener;
import com.landalia.pluginmain.matisse.Matisse;
import com.landalia.pluginmain.matisse.MimeType;
import com.landalia.pluginmain.matisse.SelectionCreator;
import com.landalia.pluginmain.utils.ThreadPools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LoveThingRecordActivity extends BaseActivity implements ThingRecordView {

    private Activity activity;
    private TitleBar titleBar;
    private EditText contentEdit;
    private RecyclerView imageList;
    private ThingImageAdapter imageAdapter;
    private Love100ThingsEntity thing;
    private TextView countView;
    private View addDateButton;
    private TextView dateView;
    private EditText remarkEdit;

    private ThingRecordPresenter presenter;
    private LoadingDialog loadingDialog;

    /**
     * Key shared by start and onCreate for the Serializable entity.
     */
    private static final String EXTRA_ENTITY = "com.landalia.loveletterqrcode.lovecheckin.LoveThingRecordActivity.EXTRA_ENTITY";
    /**
     * Assigned in showValidationError before the dialog is shown; its button listeners read this
     * field only when clicked, by which time it holds that dialog.
     */
    private CommonDialog confirmDialog = null;

    public static void start(Context context, Love100ThingsEntity entity) {
        Intent intent = new Intent(context,LoveThingRecordActivity.class);
        intent.putExtra(EXTRA_ENTITY,entity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.top),0);
        setContentView(R.layout.activity_record_love_thing);

        //数据
        thing = (Love100ThingsEntity) getIntent().getSerializableExtra(EXTRA_ENTITY);

        //titleBar
        titleBar = findViewById(R.id.title_bar);

        //text desc
        contentEdit = findViewById(R.id.et_desc);

        //images
        imageList = findViewById(R.id.rv_images);

        //count
        countView = findViewById(R.id.tv_word_count);

        //add date
        addDateButton = findViewById(R.id.btn_add_date);
        addDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        //show Date
        dateView = findViewById(R.id.tv_date);
        // Starts at today's date; the save paths read this text back, so it stays in the
        // yyyy-MM-dd form that formatDate produces.
        dateView.setText(formatDate(Calendar.getInstance().getTime()));//设置日期

        //设置标题栏监听器
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                activity.finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            // remarkEdit is looked up just after this listener is set, but it is only read on a
            // click, after onCreate has finished.
            @Override
            public void onRightClick(View view) {
                //保存
                String desc = contentEdit.getText().toString().trim();
                List<String> images = imageAdapter.getImages();
                String remark = remarkEdit.getText().toString().trim();

                String date = dateView.getText().toString().trim();
                // The three texts go to the presenter trimmed, along with the adapter's current
                // list of picked image paths.
                presenter.uploadImages(desc,images,remark,date);
            }
        });

        //text remark
        remarkEdit = findViewById(R.id.et_remark);

        //count
        countView.setText(String.format(activity.getString(R.string.input_format_content),String.valueOf(150 - contentEdit.getText().toString().length()),String.valueOf(150)));

        //输入框设置限制条数
        contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
        // The counter shows characters left out of 150, so 40 typed shows 110; the LengthFilter
        // stops input past 150, so typing cannot push the count below 0.
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override//当前的字数
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                countView.setText(String.format(activity.getString(R.string.input_format_content),String.valueOf(150 - contentEdit.getText().toString().length()),String.valueOf(150)));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //设置图片列表
        imageAdapter = new ThingImageAdapter(this);
        imageList.setAdapter(imageAdapter);
        // Tapping the add cell opens the picker with request code 100.
        imageAdapter.setListener(new ThingImageAdapter.OnAddClickListener() {
            @Override
            public void onClick() {
                pickImages(100);
            }
        });
        // Three columns, matching the picker's limit of nine images in three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        imageList.setLayoutManager(layoutManager);

        //进度条
        LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder(this);
        builder.setMessage(getString(R.string.loading));
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        // Built before the presenter is created, so the dialog already exists if the presenter
        // calls showLoading.
        loadingDialog = builder.create();

        //初始化
        presenter = new ThingRecordPresenterImpl(this,this,thing);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.showTtBanner(this,R.id.container);
    }

    /**
     * Opens the picker for images only, with numbered selection and at most nine picks; the chosen
     * paths come back through onActivityResult.
     */
    private void pickImages(int requestCode) {
        SelectionCreator builder = Matisse.from(this).choose(MimeType.ofImage());
        builder.countable(true);
        builder.maxSelectable(9);
        builder.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
        builder.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);//屏幕方向自适应
        builder.thumbnailScale(0.85f);
        builder.imageEngine(new com.landalia.pluginmain.matisse.engine.impl.ImageLoadEngine());
        builder.forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying data, whatever its request or result code, replaces the adapter's
        // images with the picked paths; a picker closed without data leaves the current images as
        // they are.
        if (data != null) {
            imageAdapter.setImages(Matisse.obtainPathResult(data));
        }
    }

    @Override
    public void showLoading() {
        ThreadPools.getMainThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing() && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    /**
     * Closes the screen once the presenter reports a save; no result is set for the caller.
     */
    @Override
    public void onSaveSuccess() {
        //成功保存，关闭该页面
        activity.finish();
    }

    /**
     * Asks whether to save anyway; confirming saves an empty description and a null image list
     * together with the current remark and date.
     */
    @Override
    public void showValidationError() {
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        builder.setTitle(getString(R.string.input_love_hint));
        builder.setNegativeButton(activity.getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        builder.setPositiveButton(activity.getString(R.string.confirm_to), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                // The save runs on the worker pool rather than in the click handler, and the
                // remark and date are read when the runnable runs.
                ThreadPools.getWorkerExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        presenter.saveThingRecord("",null,
                                remarkEdit.getText().toString().trim(),
                                dateView.getText().toString().trim());
                    }
                });
            }
        });
        confirmDialog = builder.create();
        // Not cancellable, so the dialog closes only through one of its two buttons, each of which
        // dismisses it first.
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    @Override
    public void hideLoading() {
        ThreadPools.getMainThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing() && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * A new SimpleDateFormat on each call; the pattern zero-pads its fields, so month index 2
     * prints as 03.
     */
    private String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Opens on today's date; Calendar.MONTH is zero-based, as DatePickerDialog expects, so month
     * goes in and comes back without adjustment.
     */
    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Log.i("LoveThingRecordActivity","calender year is " + year + "month is " + month + "day is " + day);
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, DatePickerDialog.THEME_HOLO_DARK, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Log.i("LoveThingRecordActivity","year is " + year
                        + " month + 1 is : " + month + "1 day of month is : " + dayOfMonth);
                Calendar c = Calendar.getInstance();
                // Month stays zero-based for Calendar.set; the current time of day is kept, but
                // formatDate prints only the date.
                c.set(year,month,dayOfMonth);

                dateView.setText(formatDate(c.getTime()));
            }
        },year,month,day);

        datePickerDialog.show();
    }
}
