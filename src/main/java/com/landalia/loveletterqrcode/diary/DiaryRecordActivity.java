/*
 * Lets the user write a new diary entry of up to 150 characters, pick up to nine photos, and
 * choose a date that defaults to today. The title bar's right button sends the trimmed text, the
 * image paths and the shown date string to the presenter. The presenter calls back through
 * DiaryRecordView to show or hide loading, ask for confirmation, or close the screen. The date
 * exists only as the text of dateText in yyyy-MM-dd form, so the picker writes and the save reads
 * the same value. The presenter is created last in onCreate, after the views and adapter it reads
 * from.
 */
package com.landalia.loveletterqrcode.diary;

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
import com.landalia.loveletterqrcode.lovecheckin.ThingImageAdapter;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.utils.StatusBarUtils;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.commonui.dialog.CommonDialog;
import com.landalia.pluginmain.commonui.dialog.LoadingDialog;
import com.landalia.pluginmain.commonui.titlebar.OnTitleBarListener;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.matisse.Matisse;
import com.landalia.pluginmain.matisse.MimeType;
import com.landalia.pluginmain.matisse.SelectionCreator;
import com.landalia.pluginmain.matisse.engine.impl.ImageLoadEngine;
import com.landalia.pluginmain.utils.ThreadPools;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DiaryRecordActivity extends BaseActivity implements DiaryRecordView {

    private TitleBar titleBar;
    private EditText contentEdit;
    private RecyclerView imageRecyclerView;
    private ThingImageAdapter imageAdapter;
    private TextView wordCountText;
    private LoadingDialog loadingDialog;
    /**
     * Stays null until showConfirmDialog builds it. The cancel listener reads this field only when
     * clicked, by which time it is set.
     */
    private CommonDialog confirmDialog = null;
    /**
     * The same object as this, kept so the anonymous listeners can reach the activity.
     */
    private Activity activity;
    private View dateLayout;
    private TextView dateText;

    private DiaryRecordPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_2EC885), 0);

        setContentView(R.layout.activity_diary_record);

        titleBar = findViewById(R.id.title_bar);
        contentEdit = findViewById(R.id.edit_content);
        imageRecyclerView = findViewById(R.id.image_recyclerview);
        wordCountText = findViewById(R.id.word_count_text);

        dateLayout = findViewById(R.id.date_layout);
        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });

        dateText = findViewById(R.id.show_date_text);
        // Before the user picks a date, the entry is dated today.
        dateText.setText(formatDate(Calendar.getInstance().getTime()));

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onLeftClick(View v) {
                activity.finish();
            }

            @Override
            public void onRightClick(View v) {
                // Empty text with no images makes the presenter ask for confirmation instead of
                // saving.
                presenter.saveDiary(contentEdit.getText().toString().trim(), imageAdapter.getImages(), dateText.getText().toString().trim());
            }
        });
        // The format receives the remaining count, then the maximum. With the editor still empty,
        // this shows 150 of 150 left.
        wordCountText.setText(String.format(activity.getString(R.string.word_count_text_format),
                String.valueOf(150 - contentEdit.getText().toString().length()),
                String.valueOf(150)));

        // The filter stops input past 150 characters, so the remaining count shown never drops
        // below zero.
        contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs after the editor's text has changed, so the length counts the new content;
                // typing 10 characters shows 140 of 150.
                wordCountText.setText(String.format(activity.getString(R.string.word_count_text_format),
                        String.valueOf(150 - contentEdit.getText().toString().length()),
                        String.valueOf(150)));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        imageAdapter = new ThingImageAdapter(this);
        imageRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setListener(new ThingImageAdapter.OnAddClickListener() {
            @Override
            public void onClick() {
                // 100 is the request code handed to the picker and returned to onActivityResult.
                pickImages(100);
            }
        });

        // The picked images are laid out in three columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        imageRecyclerView.setLayoutManager(gridLayoutManager);

        LoadingDialog.LoadingDialogBuilder builder = new LoadingDialog.LoadingDialogBuilder(this);
        builder.setMessage(getString(R.string.loading_text2));
        // Cancelling the dialog only hides it; the presenter's save keeps running.
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        loadingDialog = builder.create();

        presenter = new DiaryRecordPresenterImpl(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is loaded into its container on every return to the screen, not only on first
        // creation.
        AdManager.showTtBanner(this, R.id.ad_diary_adv_container);
    }

    /**
     * Opens the picker at today's date each time, not at the date already shown, and writes the
     * chosen day back to dateText.
     */
    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, the same convention DatePickerDialog uses, so the value is
        // passed through unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        Log.i("DiaryRecordActivity", "calender year is " + year + "month is " + month + "day is " + day);
        DatePickerDialog datePickerDialog  = new DatePickerDialog(activity, DatePickerDialog.THEME_HOLO_DARK, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Log.i("DiaryRecordActivity", "year is " + year + " month + 1 is : " + month + "1 day of month is : " + dayOfMonth);
                Calendar calendar = Calendar.getInstance();
                // set changes only year, month and day and keeps the current time of day, which
                // formatDate then drops.
                calendar.set(year, month, dayOfMonth);
                dateText.setText(formatDate(calendar.getTime())); // 更新TextView
            }
        }, year, month, day);
        datePickerDialog.show();
    }
    /**
     * Uses the default locale and time zone and zero-pads month and day to two digits, so the
     * stored string always has the form yyyy-MM-dd.
     */
    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Starts the gallery picker for images only, with numbered selection, at most nine picks,
     * thumbnails at 0.85 scale, and rotation allowed.
     */
    private void pickImages(int requestCode) {
        SelectionCreator builder = Matisse.from(this)
                .choose(MimeType.ofImage());
        builder.countable(true);
        builder.maxSelectable(9);
        builder.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
        builder.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        builder.thumbnailScale(0.85f);
        builder.imageEngine(new ImageLoadEngine());
        builder.forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no result intent, the current images stay. Otherwise the picked paths replace the
        // adapter's images.
        if (data != null) {
            imageAdapter.setImages(Matisse.obtainPathResult(data));
        }
    }

    @Override
    public void hideLoading() {
        // The presenter calls this from its worker thread, so the dismissal is posted to the main
        // thread.
        ThreadPools.getMainThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Skips the dismissal when the screen is already finishing or the dialog is not
                // showing.
                if (activity != null && !activity.isFinishing() && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void showConfirmDialog() {
        // Cancel leaves the user editing; confirm closes the screen without saving.
        CommonDialog.Builder commonDialogBuilder = new CommonDialog.Builder(activity);
        commonDialogBuilder.setMessage(getString(R.string.love_store_record_confirm));
        commonDialogBuilder.setNegativeButton(activity.getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        commonDialogBuilder.setPositiveButton(activity.getString(R.string.text_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
        confirmDialog = commonDialogBuilder.create();
        // Not cancelable, so only the two buttons close it.
        confirmDialog.setCancelable(false);
        confirmDialog.show();
    }

    @Override
    public void finishActivity() {
        activity.finish();
    }

    @Override
    public void showLoading() {
        // Posted through the main-thread executor as well, so the show runs after the current
        // click handling finishes.
        ThreadPools.getMainThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (activity != null && !activity.isFinishing() && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, DiaryRecordActivity.class);
        context.startActivity(intent);
    }
}
