/*
 * Lets the user pick one image, add a title and text, and turn them into a saved HTML page that is
 * listed and then opened. The fab click checks the storage permission, then opens the Matisse
 * picker with request 23. onActivityResult stores imagePath and posts message 16, which opens
 * showSaveDialog. On OK, makeHtml runs on a single-thread executor: it inserts an HtmlImageEntity,
 * writes the file and posts message 17, which reloads the list and opens HtmlWebViewActivity.
 * imagePath is shared by the picker result, the dialog and the background task. List rows are read
 * from AppDatabase on a worker thread and applied to the adapter on the main thread.
 */
package com.landalia.loveletterqrcode.imagetohtml;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.imagetohtml.adapter.HtmlImageAdapter;
import com.landalia.loveletterqrcode.imagetohtml.builder.HtmlContentBuilder;
import com.landalia.loveletterqrcode.imagetohtml.utils.HtmlFileHelper;
import com.landalia.loveletterqrcode.room.AppDatabase;
import com.landalia.loveletterqrcode.room.entity.HtmlImageEntity;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.TitleBarListener;
import com.landalia.pluginmain.matisse.Matisse;
import com.landalia.pluginmain.matisse.MimeType;
import com.landalia.pluginmain.matisse.SelectionCreator;
import com.landalia.pluginmain.matisse.engine.impl.ImageLoadEngine;
import com.landalia.pluginmain.utils.ThreadPools;
import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * {@link Fragment} subclass.
 */
public class ImageToHtmlFragment extends Fragment {

    /**
     * Set in onAttach from getActivity. It serves as the context for the database, the dialog, the
     * banner and activity starts.
     */
    private Activity activity;
    private RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter. Reloads clear and refill this same instance rather than
     * replacing it, so the adapter keeps seeing the current data.
     */
    private List<HtmlImageEntity> entities;
    private HtmlImageAdapter adapter;
    /**
     * Path of the last picked image. It stays empty until a pick succeeds and is read later by the
     * dialog, the background task and the viewer start.
     */
    private String imagePath = "";

    /**
     * With a single thread, HTML builds requested in quick succession run one at a time in
     * submission order. It is shut down in onDestroy, after which makeHtml does nothing.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private TitleBar titleBar;
    private FloatingActionButton fab;
    private View dialogView;

    private TextView titleText;
    private TextInputLayout titleInput;
    private TextInputLayout contentInput;
    private ImageView previewImage;

    /**
     * Brings results from onActivityResult and from the executor thread back onto the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // an image has been picked
                case 16:
                    showSaveDialog(activity);
                    break;
                // the html file has been written
                case 17:
                    loadEntities();
                    // obj carries the file path that makeHtml wrote.
                    String htmlPath = (String) msg.obj;
                    // loadEntities is asynchronous, so the viewer can open before the list refresh
                    // is applied.
                    HtmlWebViewActivity.start(activity, htmlPath, imagePath, "", "", "");
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * Reads every row on a worker thread, then clears the list, refills it and notifies the
     * adapter on the main thread, so the adapter's data only changes on the UI thread.
     */
    private void loadEntities() {
        ThreadPools.getWorkerExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AppDatabase appDatabase = AppDatabase.getInstance(activity);
                List<HtmlImageEntity> loaded = appDatabase.htmlImageDao().getAllEntity();
                ThreadPools.getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        entities.clear();
                        entities.addAll(loaded);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private void pickImage() {
        // Picker accepts any media type with at most one selection. The result returns to
        // onActivityResult under request code 23, which must match the case there.
        SelectionCreator builder = Matisse.from(this).choose(MimeType.ofAll());
        builder.countable(true);
        builder.maxSelectable(1);
        builder.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size));
        builder.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        builder.thumbnailScale(0.85f);
        builder.imageEngine(new ImageLoadEngine());
        builder.forResult(23);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("LOG_MakeTushuo", "onActivityResult: ");
        switch (requestCode) {
            case 23:
                if (resultCode == Activity.RESULT_OK) {
                    Log.i("LOG_MakeTushuo", "onActivityResult: SELECT_PHOTO");
                    // maxSelectable is 1, so only element 0 is read. An empty path is ignored and
                    // leaves the previous imagePath in place.
                    List<String> list = Matisse.obtainPathResult(data);
                    String filePath = list.get(0);
                    if (!filePath.isEmpty()) {
                        imagePath = filePath;
                        // Posting through the handler shows the dialog on a later main-loop turn
                        // rather than inside the result callback.
                        handler.sendEmptyMessage(16);
                        Log.i("LOG_MakeTushuo", "onActivityResult: " + filePath);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_to_html, container, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // Request code 1 matches the one used in the fab click. An empty grantResults
                // array counts as a denial, and a denial only logs.
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("LOG_MakeTushuo", "onClick: 申请权限成功");
                    pickImage();
                } else {
                    Log.i("LOG_MakeTushuo", "onClick: 申请权限失败");
                }
                break;
            default:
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
        // Stops the executor from accepting new work; a task that is already running still
        // finishes and posts its message.
        executor.shutdown();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleBar = view.findViewById(R.id.title_bar);
        titleBar.setOnTitleBarListener(new TitleBarListener(getActivity()));
        fab = view.findViewById(R.id.fab);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at once when write-storage is already granted; otherwise it
                // opens only after onRequestPermissionsResult reports the grant.
                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Log.i("LOG_MakeTushuo", "onClick: 申请权限");
                    requestPermissions(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                } else {
                    pickImage();
                }
            }
        });

        recyclerView = view.findViewById(R.id.rcv_home);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.hasFixedSize();
        entities = new ArrayList<>();
        // Initial load. It works like loadEntities but adds without clearing, because the list was
        // just created empty.
        ThreadPools.getWorkerExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AppDatabase appDatabase = AppDatabase.getInstance(activity);
                List<HtmlImageEntity> loaded = appDatabase.htmlImageDao().getAllEntity();
                ThreadPools.getMainThreadExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        entities.addAll(loaded);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        adapter = new HtmlImageAdapter(activity, entities);
        recyclerView.setAdapter(adapter);

        // Places a banner into the layout's ad_relativeLayout container.
        AdManager.showTtBanner(activity, R.id.ad_relativeLayout);
    }

    void showSaveDialog(Context context) {
        LayoutInflater inflater = (LayoutInflater)
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The dialog view is inflated fresh each time, so the input fields start empty for every
        // picked image.
        dialogView = inflater.inflate(R.layout.dialog_pic_say, null);

        titleText = dialogView.findViewById(R.id.tv_imgpath);
        titleInput = dialogView.findViewById(R.id.til_title);
        contentInput = dialogView.findViewById(R.id.til_content);
        previewImage = dialogView.findViewById(R.id.iv_dialog_img);
        Glide.with(context).load(imagePath)
                .into(previewImage);
        titleText.setText(getContext().getString(R.string.image_path) + imagePath);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView)
                .setPositiveButton(getContext().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is read only when OK is pressed. Cancel does nothing, and no
                        // file or row is created.
                        String title = titleInput.getEditText().getText().toString();
                        String content = contentInput.getEditText().getText().toString();
                        makeHtml(title, content);
                    }
                })
                .setNegativeButton(getContext().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void makeHtml(final String title, final String content) {
        Log.i("LOG_MakeTushuo", "makeTushuoHTML: begin");
        // Once onDestroy has shut the executor down, the request is dropped without a message.
        if (!executor.isShutdown()) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Copied into a local at the start of the task, so the row, the HTML and the
                    // file all use the same path within this run.
                    String path = imagePath;
                    // A random UUID with its hyphens removed gives 32 hex characters plus .html,
                    // which makes name collisions between pages unlikely.
                    String htmlName = UUID.randomUUID().toString().replaceAll("-", "") + ".html";
                    String htmlPath = HtmlFileHelper.createPath(htmlName);

                    HtmlImageEntity entity = new HtmlImageEntity();
                    entity.htmlName = htmlName;
                    entity.htmlPath = htmlPath;
                    entity.content = content;
                    entity.title = title;
                    entity.imgPath = path;
                    entity.isLaboratory = 0;
                    AppDatabase appDatabase = AppDatabase.getInstance(activity);
                    // The row is inserted before the file is written. The list reload follows only
                    // message 17, which is sent after both steps.
                    appDatabase.htmlImageDao().insertOne(entity);

                    String html = HtmlContentBuilder.build(path, title, content);
                    HtmlFileHelper.write(htmlPath, html);
                    Message message = new Message();
                    message.what = 17;
                    message.obj = htmlPath;
                    // Handled in the handler's case 17 on the main thread.
                    handler.sendMessage(message);

                }
            });

        }


    }
}
