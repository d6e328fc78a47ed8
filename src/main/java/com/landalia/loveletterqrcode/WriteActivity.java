/*
 * Collects a new love story from a form and saves it as a LoveStoryBmobBean on the Bmob backend.
 * Tapping upload runs uploadLoveStory. That calls checkWritCompleted, which trims each field into
 * the title, content, nickName and contactNumber fields and stops at the first broken rule. Each
 * rejection and each save outcome is posted to mHandler as a message code, and the handler shows
 * the matching toast. After a save, the handler also closes the progress dialog and either
 * finishes the screen or re-enables the upload button. The QQ and phone check boxes exclude each
 * other and decide the tag appended to the stored contact number.
 */
package com.landalia.loveletterqrcode;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.landalia.loveletterqrcode.bean.LoveStoryBmobBean;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.pluginmain.commonui.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

public class WriteActivity extends BaseActivity implements View.OnClickListener {

    private Activity activity;
    private LinearLayout btnBack;
    private LinearLayout btnShare;

    private List< CheckBox > checkBoxList ;
    private CheckBox checkBoxQQ;
    private CheckBox checkBoxPhone;

    private EditText edtTitle ;
    private EditText edtContent ;
    private EditText edtContactNumber ;
    private EditText edtNickName;

    private Button btnUpload ;
    private SpotsDialog dialog ;

    /**
     * checkWritCompleted sets these from trimmed input and uploadLoveStory reads them. They are
     * only fully set and valid after a check that returned true, because a failed check stops
     * partway.
     */
    private String title ;
    private String content ;
    private String contactNumber ;
    private String nickName ;

    /**
     * Message codes posted to mHandler. Each code picks one toast, and the two upload codes also
     * close the progress dialog.
     */
    private static final int MSG_WRITER_NOT_COMPLETED = 10001 ;
    private static final int MSG_UPLOAD_SUCCUSS = 10002 ;
    private static final int MSG_CONTENT_TOO_SHORT = 10003 ;
    private static final int MSG_UPLOAD_FAILED = 10004 ;
    private static final int MSG_TITLE_NICK_NAME_TOO_LONG = 10005;
    private static final int MSG_NUMBER_TOO_LONG = 10006 ;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity. Toasts
     * and button changes therefore run on that thread, whatever thread posts the message.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage( Message msg ) {
            super.handleMessage( msg );
            switch ( msg.what ){
                case MSG_WRITER_NOT_COMPLETED:
                    Toast.makeText( activity , activity.getString( R.string.info_not_completed ),Toast.LENGTH_LONG).show();
                    break;

                case MSG_UPLOAD_SUCCUSS:
                    Toast.makeText( activity , activity.getString( R.string.upload_success ),Toast.LENGTH_LONG).show();
                    // The upload button stays disabled here because the activity is finishing.
                    dialog.cancel();
                    activity .finish();
                    break;

                case MSG_CONTENT_TOO_SHORT:
                    Toast.makeText( activity , activity.getString( R.string.content_too_short ),Toast.LENGTH_LONG).show();
                    break;

                case MSG_UPLOAD_FAILED:
                    // Re-enables the button that uploadLoveStory disabled, so the user can try
                    // again.
                    btnUpload.setClickable(true);
                    Toast.makeText( activity , activity.getString( R.string.upload_failed ),Toast.LENGTH_LONG).show();
                    dialog.cancel();
                    break;

                case MSG_TITLE_NICK_NAME_TOO_LONG:
                    Toast.makeText( activity , activity.getString( R.string.title_nick_name_too_long ),Toast.LENGTH_LONG).show();
                    break;

                case MSG_NUMBER_TOO_LONG:
                    Toast.makeText( activity , activity.getString( R.string.input_number_too_long ),Toast.LENGTH_LONG).show();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_write );

        activity = this ;
        initView();
    }

    private void initView(){
        edtTitle = ( EditText )findViewById( R.id.edit_title );
        edtContent = ( EditText )findViewById( R.id.edit_content );
        edtContactNumber = ( EditText )findViewById( R.id.edt_contact_number );
        edtNickName = ( EditText )findViewById( R.id.edit_writer_nick_name );

        btnUpload = ( Button )findViewById( R.id.btn_upload );
        btnUpload.setOnClickListener( this );

        checkBoxList = new ArrayList<>();

        checkBoxQQ = ( CheckBox )findViewById( R.id.checkbox_qq );
        checkBoxPhone = ( CheckBox )findViewById( R.id.checkbox_phone );

        // Checking either box unchecks the other. Unchecking a box does nothing, so both boxes can
        // end up clear. The setChecked(false) call fires the other box's listener with false,
        // which is ignored, so the two listeners never trigger each other in a loop.
        checkBoxQQ.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView , boolean isChecked) {
                if ( isChecked ){
                    checkBoxQQ.setChecked( true );
                    checkBoxPhone.setChecked( false );

                }
            }
        });

        checkBoxPhone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView , boolean isChecked) {
                if ( isChecked ){
                    checkBoxQQ.setChecked( false );
                    checkBoxPhone.setChecked( true );

                }
            }
        });

        checkBoxList.add( checkBoxQQ );
        checkBoxList.add( checkBoxPhone );

        dialog = new SpotsDialog( activity );

        btnBack = ( LinearLayout )findViewById( R.id.line_back );
        btnBack.setOnClickListener( this );
        btnShare = ( LinearLayout )findViewById( R.id.line_share );
        btnShare.setOnClickListener( this );
    }

    private void uploadLoveStory(){
        // Validation reads the fields and posts its own toast, so a false result needs no handling
        // here.
        if ( checkWritCompleted() ){
            // Disabled before the asynchronous save so a second tap cannot start a second upload.
            btnUpload.setClickable( false );
            dialog.show();

            LoveStoryBmobBean bean = new LoveStoryBmobBean() ;
            bean.setTitle( title );
            bean.setContent( content );
            bean.setForbid( true );
            // The contact is stored as number;tag, so 12345 with QQ checked becomes "12345;QQ".
            // With neither box checked, no contact number is set on the bean.
            if ( checkBoxQQ.isChecked() ){
                bean.setContactNumber( contactNumber + ";QQ" );

            }else if ( checkBoxPhone.isChecked() ){
                bean.setContactNumber( contactNumber + ";Phone" );
            }
            bean.setWriterNickName( nickName );
            // Both counters start at 1. contentLen records the length of the trimmed body.
            bean.setViewNumber( 1 );
            bean.setLoveNumber( 1 );
            bean.setContentLen( content.length() );
            bean.save(new SaveListener< String >() {
                @Override
                public void done(String objectId , BmobException e) {
                    if ( e==null ){
                        //上传成功
                        mHandler.sendEmptyMessage( MSG_UPLOAD_SUCCUSS );


                    }else {
                        //上传失败
                        mHandler.sendEmptyMessage( MSG_UPLOAD_FAILED );
                    }
                }
            });
            
        }
    }
    
    /**
     * Checks run in a fixed order and stop at the first failure: empty title, body of 200
     * characters or fewer, empty body, empty nickname, empty contact, title or nickname over 20
     * characters, contact over 20 characters. A 201-character body passes and a 200-character one
     * does not. Because the length check comes first, an empty body reports content too short.
     */
    private boolean checkWritCompleted(){
        boolean result = false;
        title = getEditTextTrimStr( edtTitle );
        if ( getEditTextTrimStr( edtTitle ).isEmpty() ){
            mHandler.sendEmptyMessage( MSG_WRITER_NOT_COMPLETED );
        }else {
            content = getEditTextTrimStr( edtContent );
            if ( content.length() <= 200 ){
                mHandler.sendEmptyMessage( MSG_CONTENT_TOO_SHORT );
            }else {
                if ( getEditTextTrimStr( edtContent ).isEmpty() ){
                    mHandler.sendEmptyMessage( MSG_WRITER_NOT_COMPLETED );
                }else {
                    nickName = getEditTextTrimStr( edtNickName );
                    if ( getEditTextTrimStr( edtNickName ).isEmpty() ){
                        mHandler.sendEmptyMessage( MSG_WRITER_NOT_COMPLETED );
                    }else {
                        contactNumber = getEditTextTrimStr( edtContactNumber );
                        if ( getEditTextTrimStr( edtContactNumber ).isEmpty() ){
                            mHandler.sendEmptyMessage( MSG_WRITER_NOT_COMPLETED );
                        }else {
                            // A 21-character title fails even when the nickname is short, while
                            // exactly 20 characters passes.
                            if ( title.length() > 20 || nickName.length() > 20 ){
                                mHandler.sendEmptyMessage( MSG_TITLE_NICK_NAME_TOO_LONG );
                            }else {
                                if ( contactNumber.length() > 20 ){
                                    mHandler.sendEmptyMessage( MSG_NUMBER_TOO_LONG );
                                }else {
                                    result = true ;
                                }

                            }
                        }

                    }
                }
            }

        }

        return result;
    }

    /**
     * Leading and trailing whitespace is removed, so a field holding only spaces counts as empty.
     */
    private String getEditTextTrimStr( EditText  edt){
        String s = edt.getText().toString() ;
        return s.trim() ;
    }
    @Override
    public void onClick( View v ) {
        super.onClick( v );
        // The share row is wired in initView but has no case here, so its clicks fall to default.
        switch ( v.getId() ){
            case R.id.line_back:
                finish();
                break;

            case R.id.btn_upload:
                uploadLoveStory();
                break;

            default:
                break;
        }
    }
}
