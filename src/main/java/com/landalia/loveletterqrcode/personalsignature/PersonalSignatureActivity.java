package com.landalia.loveletterqrcode.personalsignature;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.landalia.loveletterqrcode.R;
import com.landalia.plugincommonbase.BaseActivity;
import com.landalia.plugincommonbase.utils.StatusBarUtils;

public class PersonalSignatureActivity extends BaseActivity {
    //签名分类列表.
    private PersonalSignatureFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.colorSetBg), 0);
        setContentView(R.layout.activity_personal_signature);

        // The category list lives in this fragment. It goes into container_personal_signature,
        // which exists only after setContentView above. A recreated activity gets it back from the
        // fragment manager.
        if (savedInstanceState != null) {
            return;
        }
        fragment = new PersonalSignatureFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // commit() schedules the transaction, so the fragment's view appears once the main thread
        // runs it.
        fragmentTransaction.add(R.id.container_personal_signature, fragment).commit();
    }
}
