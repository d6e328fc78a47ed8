/*
 * Records the completion of one love-100-things entry. uploadImages validates the input, shows
 * loading, then on a worker thread compresses and uploads each chosen image and waits on a
 * CountDownLatch for every callback. Only if all uploads succeeded does it call saveThingRecord
 * with the returned URLs; with no images it saves the text directly. saveThingRecord writes the
 * text, up to nine URLs, status 2, lover name and time into the entity, updates it locally, then
 * sends all the user's entries returned by a query to the cloud. Outcomes are reported through
 * ThingRecordView. The entity given to the constructor is changed in place.
 */
package com.landalia.loveletterqrcode.lovecheckin;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.bean.UpdateUserAllThingsRequest;
import com.landalia.loveletterqrcode.room.AppDatabase;
import com.landalia.loveletterqrcode.room.entity.Love100ThingsEntity;
import com.landalia.loveletterqrcode.room.manager.Love100ThingsManager;
import com.landalia.plugincommonbase.callback.RequestCallback;
import com.landalia.plugincommonbase.utils.AssetUtils;
import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.upload.ImageUploader;
import com.landalia.pluginmain.upload.UploadCallback;
import com.landalia.pluginmain.cloudmodule.CloudRequestUtils;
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

public class ThingRecordPresenterImpl implements ThingRecordPresenter {

    //context
    private Context context;

    private ThingRecordView view;

    /**
     * saveThingRecord mutates this object directly, so any caller holding the same reference sees
     * the new values.
     */
    private Love100ThingsEntity entity;

    public ThingRecordPresenterImpl(Context context,ThingRecordView view,Love100ThingsEntity entity){
        this.context = context;
        this.view = view;
        this.entity = entity;
    }

    /**
     * This is called from uploadImages on the worker executor, so its database calls run off the
     * main thread. The view callbacks come from the cloud callback's thread.
     */
    @Override
    public void saveThingRecord(String desc, List<String> images, String lover_name, String complete_time) {
        //保存desc
        entity.desc = desc;

        //保存cloudImage url
        if(images != null && images.size() > 0){
            for (int i = 0; i < images.size(); i++) {
                switch (i) {
                    case 0:
                        entity.img_url_1 = images.get(i);
                        break;
                    case 1:
                        entity.img_url_2 = images.get(i);
                        break;
                    case 2:
                        entity.img_url_3 = images.get(i);
                        break;
                    case 3:
                        entity.img_url_4 = images.get(i);
                        break;
                    case 4:
                        entity.img_url_5 = images.get(i);
                        break;
                    case 5:
                        entity.img_url_6 = images.get(i);
                        break;
                    case 6:
                        entity.img_url_7 = images.get(i);
                        break;
                    case 7:
                        entity.img_url_8 = images.get(i);
                        break;
                    case 8:
                        entity.img_url_9 = images.get(i);
                        break;
                    // Indexes from 9 upward are ignored, so at most the first nine URLs are kept.
                    default:
                        break;
                }
            }
        }

        //保存恋人名字和完成的时间
        //保存状态改为已完成
        entity.status = 2;
        entity.lover_name = lover_name;
        entity.complete_time = complete_time;

        //更新本地的数据库
        Love100ThingsManager.getInstance().updateOneSync(entity);

        //保存到云端
        List<Love100ThingsEntity> list = AppDatabase.getInstance(MyApplication.getAppContext()).love100ThingsDao().getLoveThingsDetailsAndNotToDoStatus(AccountManager.getInstance().getInnerUserId());
        UpdateUserAllThingsRequest request = new UpdateUserAllThingsRequest();
        request.setLove100ThingsList(list);
        String json = new Gson().toJson(request);

        CloudRequestUtils.updateUserAllThings(json, new RequestCallback() {
            @Override
            public void onSuccess(int errorCode, Object result) {
                String resultJson = (String) result;
                Log.i("LoveThingRecordPresente", "result = " + resultJson);
                //更新成功
                try {
                    JSONObject jsonObject = new JSONObject(resultJson);
                    // A missing errcode defaults to -1, and only 0 counts as success.
                    int errcode = jsonObject.optInt("errcode",-1);
                    if(errcode == 0){
                        //更新成功
                        view.hideLoading();
                        view.onSaveSuccess();
                        ToastUtils.showToastResId(context, R.string.cloud_upload_success,Toast.LENGTH_SHORT);
                    }else{
                        //errcode不等于0，认为更新失败
                        view.hideLoading();
                        ToastUtils.showToastResId(context,R.string.cloud_error_unknown,Toast.LENGTH_SHORT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    //解析json错误
                    view.hideLoading();
                    ToastUtils.showToastResId(context,R.string.cloud_error_unknown,Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFailure(int errorCode, Object result) {
                //网络失败，未知错误
                view.hideLoading();
                ToastUtils.showToastResId(context,R.string.cloud_error_unknown,Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void uploadImages(final String desc, final List<String> images, final String lover_name, final String complete_time) {
        //如果文字和图片都没有填写，则提示
        if(TextUtils.isEmpty(desc) && (images == null || images.isEmpty())){
            view.showValidationError();
        }else{
            //存入数据库，更新数据
            view.showLoading();
            // Work moves to a worker thread because latch.await below blocks until every upload
            // has reported.
            ThreadPools.getWorkerExecutor().execute(new Runnable() {
                @Override
                public void run() {

                    if(images != null && images.size() > 0){
                        // The count equals the number of images. Each upload counts down exactly
                        // once, on success or failure, so the await cannot finish early.
                        final CountDownLatch latch = new CountDownLatch(images.size());
                        // URLs are stored in completion order, not selection order, from the
                        // uploads' own threads. A failed upload adds none, and nothing is saved.
                        final List<String> urls = Collections.synchronizedList(new ArrayList<String>());

                        //上传开始前的时间戳
                        long startTimestamp = System.currentTimeMillis();

                        for (int i = 0; i < images.size(); i++) {
                            final String localFilePath = images.get(i);
                            // The compressed copy is the one uploaded; the original path is used
                            // only in the log line below.
                            final String compressImgFilePath = AssetUtils.compressImage(MyApplication.getAppContext(),localFilePath);
                            //上传图片到云
                            ImageUploader.getInstance().upload(4, compressImgFilePath, new UploadCallback() {
                                @Override
                                public void onSuccess(String url) {
                                    urls.add(url);
                                    latch.countDown();
                                }

                                @Override
                                public void onFailure(String path, String message) {
                                    latch.countDown();
                                }

                                @Override
                                public void onProgress(long progress, long total) {

                                }
                            });

                            Log.d("LoveThingRecordPresente", "localFilePath = " + localFilePath + "size = " + new File(localFilePath).length() + " compressImgFilePath = " + compressImgFilePath + " size = " + new File(compressImgFilePath).length());
                        }

                        try {
                            // An interruption is only logged. The save then goes ahead only if
                            // every URL has been collected.
                            latch.await();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        Log.d("LoveThingRecordPresente", "run: countdownlatch is over");

                        for (int i = 0; i < urls.size(); i++) {
                            Log.d("LoveThingRecordPresente", "cloud url = " + urls.get(i));
                        }


                        //有图片上传失败，不保存
                        if(urls.size() < images.size()){
                            view.hideLoading();
                            ToastUtils.showToastResId(context,R.string.cloud_error_unknown,Toast.LENGTH_SHORT);
                            return;
                        }

                        //保存入当前记录中
                        saveThingRecord(desc,urls,lover_name,complete_time);

                        // The elapsed time covers compression, all uploads and the call to
                        // saveThingRecord, whose cloud request may still be pending.
                        Log.d("LoveThingRecordPresente", "run: cost time = " + (System.currentTimeMillis() - startTimestamp));
                    }else{
                        //未选择图片直接保存文字
                        saveThingRecord(desc,null,lover_name,complete_time);
                    }
                }
            });
        }
    }
}
