/*
 * Saves a new diary entry. Empty text with no images only asks the view for confirmation.
 * Otherwise it shows loading and, on a worker thread, compresses and uploads each image and waits
 * on a latch until every upload has reported back. It then posts the entry with its image URLs to
 * the cloud service. Only when the reply carries errcode 0 does it store the returned entry in the
 * local Room database and close the screen. Every failure path hides loading, shows the failure
 * toast and leaves the screen open.
 */
package com.landalia.loveletterqrcode.diary;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.room.AppDatabase;
import com.landalia.loveletterqrcode.room.entity.DiaryEntity;
import com.landalia.plugincommonbase.callback.RequestCallback;
import com.landalia.plugincommonbase.utils.AssetUtils;
import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
import com.landalia.pluginmain.upload.ImageUploader;
import com.landalia.pluginmain.upload.UploadCallback;
import com.landalia.pluginmain.utils.ThreadPools;
import com.landalia.pluginmain.utils.ToastUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public class DiaryRecordPresenterImpl implements DiaryRecordPresenter {

    private DiaryRecordView view;
    private Context context;

    public DiaryRecordPresenterImpl(Context context, DiaryRecordView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void saveDiary(String desc, List<String> imgUrls, String diaryDate) {
        // Confirmation is asked for only when both text and images are absent; either one alone is
        // enough to save.
        if (TextUtils.isEmpty(desc)
            && (imgUrls == null || imgUrls.isEmpty())) {
            view.showConfirmDialog();
            return;
        }
        view.showLoading();
        // The latch blocks, so uploading and waiting happen off the main thread.
        ThreadPools.getWorkerExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (imgUrls != null && imgUrls.size() > 0) {
                    // Sized to the image count. Each callback, success or failure, counts down
                    // once, so await returns only after every upload has reported.
                    CountDownLatch countDownLatch = new CountDownLatch(imgUrls.size());
                    // URLs are appended in completion order, not selection order, from the
                    // uploads' own threads.
                    List<String> cloudUrls = Collections.synchronizedList(new ArrayList<>());
                    long startTime = System.currentTimeMillis();
                    for (int index = 0; index < imgUrls.size(); ++index) {
                        String localFilePath = imgUrls.get(index);
                        // The compressed copy is uploaded, not the picked file; three picked
                        // images mean three compress-and-upload calls in list order.
                        String compressImgFilePath = AssetUtils.compressImage(MyApplication.getAppContext(), localFilePath);
                        ImageUploader.getInstance().upload(4,
                                               compressImgFilePath, new UploadCallback() {
                            @Override
                            public void onSuccess(String imageCloudUrl) {
                                cloudUrls.add(imageCloudUrl);
                                countDownLatch.countDown();
                            }

                            @Override
                            public void onFailure(String filePath, String errMsg) {
                                // A failed upload adds no URL, so the diary is not saved.
                                countDownLatch.countDown();
                            }

                            @Override
                            public void onProgress(long written, long total) {

                            }
                        });

                        Log.d("DiaryRecordPresenter", "localFilePath = " + localFilePath + "size = " + new File(localFilePath).length()
                                + " compressImgFilePath = " + compressImgFilePath + " size = " + new File(compressImgFilePath).length());
                    }

                    try {
                        // If interrupted, it carries on, and saves only if every URL has arrived.
                        countDownLatch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Log.d("DiaryRecordPresenter", "run: countdownlatch is over");
                    // Logs each URL that arrived.
                    for (int index = 0; index < cloudUrls.size(); ++index) {
                        Log.d("DiaryRecordPresenter", "cloud url = " + cloudUrls.get(index));
                    }
                    // A missing URL fails the save as a failed insert does, and the screen stays
                    // open.
                    if (cloudUrls.size() < imgUrls.size()) {
                        view.hideLoading();
                        ToastUtils.showToastResId(context, R.string.remark_data_failed, Toast.LENGTH_SHORT);
                        return;
                    }
                    // Runs only when every image produced a URL.
                    insertDiary(desc, cloudUrls, diaryDate);
                    long costTime = System.currentTimeMillis() - startTime;
                    Log.d("DiaryRecordPresenter", "run: cost time = " + costTime);
                } else {
                    // With no images, the entry is inserted straight away and every image slot
                    // stays unset.
                    insertDiary(desc, null, diaryDate);
                }
            }
        });
    }

    /**
     * Builds the entity from the text, date, current account id and URLs, sends it to the cloud
     * service as Gson JSON, and reports the outcome to the view.
     */
    public void insertDiary(String desc, List<String> imgUrls, String diaryDate) {
        DiaryEntity diaryEntity = new DiaryEntity();
        diaryEntity.desc = desc;
        diaryEntity.dialy_date = diaryDate;
        // The account id is also what DiaryViewModel filters the local list by.
        diaryEntity.inneruserid = AccountManager.getInstance().getInnerUserId();

        if (imgUrls != null && imgUrls.size() > 0) {
            for(int i = 0; i < imgUrls.size(); ++i) {
                // List index i fills slot i + 1; two URLs fill img_url_1 and img_url_2. An index
                // above 8 matches no case and is skipped.
                switch (i) {
                    case 0:
                        diaryEntity.img_url_1 = imgUrls.get(i);
                        break;
                    case 1:
                        diaryEntity.img_url_2 = imgUrls.get(i);
                        break;
                    case 2:
                        diaryEntity.img_url_3 = imgUrls.get(i);
                        break;
                    case 3:
                        diaryEntity.img_url_4 = imgUrls.get(i);
                        break;
                    case 4:
                        diaryEntity.img_url_5 = imgUrls.get(i);
                        break;
                    case 5:
                        diaryEntity.img_url_6 = imgUrls.get(i);
                        break;
                    case 6:
                        diaryEntity.img_url_7 = imgUrls.get(i);
                        break;
                    case 7:
                        diaryEntity.img_url_8 = imgUrls.get(i);
                        break;
                    case 8:
                        diaryEntity.img_url_9 = imgUrls.get(i);
                        break;
                }
            }
        }

        CloudRequestUtils.insertOneDiary(new Gson().toJson(diaryEntity), new RequestCallback() {
            @Override
            public void onSuccess(int statusCode, Object response) {
                String result = (String) response;
                Log.i("DiaryRecordPresenter", "result = "+ result);
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    // A reply without errcode counts as -1, which is treated as failure.
                    int errcode = jsonObj.optInt("errcode", -1);
                    if (errcode == 0) {
                        // The entry returned under data, not the locally built one, is what the
                        // Room insert stores.
                        String savedDiaryJson = jsonObj.optString("data");
                        DiaryEntity diaryEntity = new Gson().fromJson(savedDiaryJson, DiaryEntity.class);
                        AppDatabase.getInstance(MyApplication.getAppContext()).diaryDao().insertOne(diaryEntity);
                        view.hideLoading();
                        // The screen is closed before the success toast is shown.
                        view.finishActivity();
                        ToastUtils.showToastResId(context, R.string.record_data_success, Toast.LENGTH_SHORT);
                    } else {
                        view.hideLoading();
                        ToastUtils.showToastResId(context, R.string.remark_data_failed, Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unparseable reply fails the same way as a non-zero errcode.
                    view.hideLoading();
                    ToastUtils.showToastResId(context, R.string.remark_data_failed, Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(int statusCode, Object response) {
                // A failed request leaves the screen open so the user can try again.
                view.hideLoading();
                ToastUtils.showToastResId(context, R.string.remark_data_failed, Toast.LENGTH_SHORT);
            }
        });
    }
}
