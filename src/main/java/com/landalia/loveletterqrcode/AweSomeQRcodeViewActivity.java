/*
 * Shows a generated QR code image whose file path arrives in the launching intent, prints that
 * path under the image, and lets the user leave the screen or share the file. onCreate inflates
 * the layout and calls initView, which reads the path, loads it into the image view with Glide and
 * wires the back and share rows to onClick. Each time the screen comes to the front, onResume asks
 * AdManager for a banner in the layout's ad container. Sharing goes through ShareUtils with a
 * Umeng listener whose start callback records an analytics event.
 */
package com.landalia.loveletterqrcode;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.landalia.loveletterqrcode.ad.AdManager;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.analyseutils.AnalyseUtils;
import com.landalia.pluginshare.shareutils.ShareUtils;
import com.bumptech.glide.Glide;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AweSomeQRcodeViewActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "AweSomeQRcodeViewActivi";
    /**
     * Intent extra key under which callers pass the image file path that initView reads.
     */
    public static final String EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH";

    private Activity activity;
    private ImageView imgView;
    private TextView pathTxt;
    /**
     * Never null once initView has run. Without that, the path label would end in the literal text
     * null, because Java string concatenation prints a null reference that way.
     */
    private String imgPath = "";

    private LinearLayout btnBack;
    private LinearLayout btnShare;


    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        setContentView(R.layout.activity_awe_some_qr_code_view);
        // Kept as a field so the anonymous share listener can use the activity as its Context.
        activity = this;

        initView();
    }

    private void initView(){
        imgPath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        // A missing extra and an empty extra both become the empty string. A later tap on the
        // share row then shows a toast instead of sharing.
        if ( TextUtils.isEmpty(imgPath )){
            imgPath = "";
        }

        imgView = ( ImageView )findViewById( R.id.qrcode );
        pathTxt = ( TextView )findViewById( R.id.txt_generate_img_path );
        Glide.with(activity).load(imgPath).into( imgView );

        pathTxt.setText( getString( R.string.image_save_to ) + imgPath );

        btnBack = ( LinearLayout )findViewById( R.id.line_back );
        btnBack.setOnClickListener( this );
        btnShare = ( LinearLayout )findViewById( R.id.line_share );
        btnShare.setOnClickListener( this );

    }

    @Override
    protected void onResume() {
        super.onResume();

        //显示banner广告
        AdManager.showBannerAd( this , R.id.ad_relativeLayout , TAG);
    }

    @Override
    public void onClick( View v ) {
        // The BaseActivity handler runs first, then the switch handles the two rows wired in
        // initView.
        super.onClick( v );
        switch ( v.getId() ){
            case R.id.line_back:
                finish();
                break;

            case R.id.line_share:
                //分享功能
                if ( !TextUtils.isEmpty( imgPath )){
                    // The same File is passed for both file arguments. Of the listener's four
                    // callbacks, only onStart does more than log.
                    ShareUtils.shareImageFilePath(activity, new File(imgPath), new File(imgPath), new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            Log.i( TAG , "onStart" );
                            //进行自定义平台埋点统计
                            Map<String, String> map = new HashMap<String, String>();
                            map.put( "click" , "1" );
                            map.put( "media" , share_media.toString() );
                            AnalyseUtils.getInstance();
                            AnalyseUtils.setEvent( activity , "1005" , map );
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            Log.i( TAG , "onResult" );
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            Log.i( TAG , "onError" );
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            Log.i( TAG , "onCancel" );
                        }
                    });

                }else {
                    // Reached only when no path was passed in, so there is no file to share.
                    Toast.makeText( this , getString( R.string.tost_2 ) , Toast.LENGTH_SHORT).show();
                }
                
                break;

            default:
                break;
        }

    }
}
