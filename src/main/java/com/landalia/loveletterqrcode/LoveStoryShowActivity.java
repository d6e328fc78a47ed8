/*
 * Displays one love story passed in as a serialized LoveStoryDBBean and raises its view counter on
 * the Bmob backend. When the intent carries a story, onCreate fills the title, body and writer
 * labels and wires the back and share rows. Without a story the labels stay empty and no listeners
 * are set. onResume shows a banner ad and, when a story is present, calls uploadBmobView. That
 * method fetches the remote object by the story's Bmob id and then saves it with viewNumber
 * raised.
 */
package com.landalia.loveletterqrcode;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.UpdateListener;

import com.landalia.loveletterqrcode.ad.AdManager;
import com.landalia.loveletterqrcode.bean.LoveStoryBmobBean;
import com.landalia.loveletterqrcode.bean.LoveStoryDBBean;
import com.landalia.plugincommonbase.BaseActivity;

public class LoveStoryShowActivity extends BaseActivity {

    private static final String TAG = "LoveStoryShowActivity";

    /**
     * Intent extra key for the serialized story. The cast in onCreate expects a LoveStoryDBBean
     * under it.
     */
    public static final String EXTRAL_ATICAL = "EXTRAL_ATICAL";

    private String title ;
    private String content ;
    private String writeName ;
    private TextView titleTxt ;
    private TextView contentTxt ;
    private TextView writeTxt ;
    private LinearLayout btnBack;
    private LinearLayout btnShare;

    /**
     * Besides holding the shown text, this bean supplies the Bmob object id used by both the fetch
     * and the update in uploadBmobView.
     */
    private LoveStoryDBBean loveStoryDBBean = null ;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_love_story_show );

        Intent intent = getIntent();
        if ( intent != null ){
            // A missing extra yields null and leaves the screen empty. An extra of another
            // Serializable type would throw ClassCastException here.
            loveStoryDBBean = ( LoveStoryDBBean )intent .getSerializableExtra( EXTRAL_ATICAL );
            if ( loveStoryDBBean != null ){
                title = loveStoryDBBean.getTitle();
                content = loveStoryDBBean.getContent() ;
                writeName = loveStoryDBBean.getWriterNickName() ;

                titleTxt = ( TextView )findViewById( R.id.title_txt );
                contentTxt = ( TextView )findViewById( R.id.content_txt );
                writeTxt = ( TextView )findViewById( R.id.writer_txt );

                titleTxt.setText( title );
                contentTxt.setText( content );
                // The nickname gets a prefix, so a nickname of ab shows as "by: ab".
                writeTxt.setText( "by: "+ writeName );

                btnBack = ( LinearLayout )findViewById( R.id.line_back );
                // Clicks from both rows arrive in onClick below.
                btnBack.setOnClickListener( this );
                btnShare = ( LinearLayout )findViewById( R.id.line_share );
                btnShare.setOnClickListener( this );
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        //显示banner广告
        AdManager.showGdtBannerAd( this , R.id.ad_relativeLayout );

        // This runs on every resume, so coming back to this screen from another one counts as
        // another view. A screen opened without a story counts nothing.
        if ( loveStoryDBBean != null ){
            uploadBmobView();
        }
    }

    /**
     * The count goes up in two steps: fetch the object by id, then call increment on the fetched
     * bean and update it under the same id. If the fetch fails, no update is attempted.
     */
    private void uploadBmobView(){
        BmobQuery< LoveStoryBmobBean > query = new BmobQuery<>();
        query.getObject(loveStoryDBBean.getBmobId(), new QueryListener< LoveStoryBmobBean >() {
            @Override
            public void done(LoveStoryBmobBean bean, BmobException e) {
                // the query failed, so there is no object to update
                if ( bean == null ){
                    Log.i( TAG , "failed update." );
                    return;
                }
                bean.increment( "viewNumber" );
                // Both outcomes are only logged. The user sees nothing whether the count was saved
                // or not.
                bean.update( loveStoryDBBean.getBmobId(), new UpdateListener() {
                    @Override
                    public void done( BmobException e ) {
                        if ( e == null ){
                            Log.i( TAG , "success update." );
                        }else {
                            Log.i( TAG , "failed update." );
                        }
                    }
                });
            }
        });
    }
    @Override
    public void onClick( View v ) {
        super.onClick( v );
        // Only the back row is handled. A click on the share row falls to default and does nothing
        // here.
        switch ( v.getId() ){
            case R.id.line_back:
                finish();
                break;

            default:
                break;
        }
    }
}
