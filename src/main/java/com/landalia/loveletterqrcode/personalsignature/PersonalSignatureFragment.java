/*
 * Shows eighteen category buttons. Each one opens LoveChatPersonalSigDetailActivity with an
 * EXTRA_ID equal to its own index, 0 to 17, which the detail screen uses to pick the asset file it
 * loads. onCreateView inflates the layout, stores the host activity and then wires the title bar
 * and every button. onResume requests an interstitial ad each time the fragment resumes.
 */
package com.landalia.loveletterqrcode.personalsignature;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.landalia.loveletterqrcode.R;
import com.landalia.pluginmain.ads.AdManager;
import com.landalia.pluginmain.commonui.titlebar.TitleBar;
import com.landalia.pluginmain.commonui.titlebar.TitleBarListener;

public class PersonalSignatureFragment extends Fragment implements View.OnClickListener {

    /**
     * The button fields are kept only so that a click listener can be attached to each one in
     * initViews.
     */
    private Button signalButton0;
    private Button signalButton1;
    private Button signalButton2;
    private Button signalButton3;
    private Button signalButton4;
    private Button signalButton5;
    private Button signalButton6;
    private Button signalButton7;
    private Button signalButton8;
    private Button signalButton9;
    private Button signalButton10;
    private Button signalButton11;
    private Button signalButton12;
    private Button signalButton13;
    private Button signalButton14;
    private Button signalButton15;
    private Button signalButton16;
    private Button signalButton17;
    private TitleBar titleBar;
    /**
     * Host activity captured in onCreateView. The click listeners build their Intents with it and
     * start the detail screen from it.
     */
    private Activity activity;

    /**
     * Expects activity to be assigned already; onCreateView does that just before calling this.
     */
    private void initViews(View view) {
        titleBar = view.findViewById(R.id.titleBar);
        // The title bar's listener gets the host activity, not the fragment, so its actions apply
        // to that activity.
        titleBar.setOnTitleBarListener(new TitleBarListener(getActivity()));

        // btn_signal0 sends EXTRA_ID 0, which makes the detail screen read data0.json.
        signalButton0 = view.findViewById(R.id.btn_signal0);
        signalButton0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveChatPersonalSigDetailActivity.class);
                // The key must match the one the detail screen reads with getIntExtra; with any
                // other key it would fall back to 0 and always show the first category.
                intent.putExtra("EXTRA_ID", 0);
                activity.startActivity(intent);
            }
        });
        signalButton1 = view.findViewById(R.id.btn_signal1);
        signalButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveChatPersonalSigDetailActivity.class);
                intent.putExtra("EXTRA_ID", 1);
                activity.startActivity(intent);
            }
        });
        signalButton2 = view.findViewById(R.id.btn_signal2);
        signalButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveChatPersonalSigDetailActivity.class);
                intent.putExtra("EXTRA_ID", 2);
                activity.startActivity(intent);
            }
        });
        signalButton3 = view.findViewById(R.id.btn_signal3);
        signalButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveChatPersonalSigDetailActivity.class);
                intent.putExtra("EXTRA_ID", 3);
                activity.startActivity(intent);
            }
        });
        // The layout ids and the extras stay in step: btn_signalN sends N, so btn_signal4 opens
        // data4.json.
        signalButton4 = view.findViewById(R.id.btn_signal4);
        signalButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveChatPersonalSigDetailActivity.class);
                intent.putExtra("EXTRA_ID", 4);
                activity.startActivity(intent);
            }
        });
        signalButton5 = view.findViewById(R.id.btn_signal5);
        signalButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveChatPersonalSigDetailActivity.class);
                intent.putExtra("EXTRA_ID", 5);
                activity.startActivity(intent);
            }
        });
        signalButton6 = view.findViewById(R.id.btn_signal6);
        signalButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveChatPersonalSigDetailActivity.class);
                intent.putExtra("EXTRA_ID", 6);
                activity.startActivity(intent);
            }
        });
        signalButton7 = view.findViewById(R.id.btn_signal7);
        signalButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveChatPersonalSigDetailActivity.class);
                intent.putExtra("EXTRA_ID", 7);
                activity.startActivity(intent);
            }
        });
        signalButton8 = view.findViewById(R.id.btn_signal8);
        signalButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveChatPersonalSigDetailActivity.class);
                intent.putExtra("EXTRA_ID", 8);
                activity.startActivity(intent);
            }
        });
        signalButton9 = view.findViewById(R.id.btn_signal9);
        signalButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveChatPersonalSigDetailActivity.class);
                intent.putExtra("EXTRA_ID", 9);
                activity.startActivity(intent);
            }
        });
        // From here on the ids have two digits: btn_signal10 sends 10, and the detail screen reads
        // data10.json.
        signalButton10 = view.findViewById(R.id.btn_signal10);
        signalButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveChatPersonalSigDetailActivity.class);
                intent.putExtra("EXTRA_ID", 10);
                activity.startActivity(intent);
            }
        });
        signalButton11 = view.findViewById(R.id.btn_signal11);
        signalButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveChatPersonalSigDetailActivity.class);
                intent.putExtra("EXTRA_ID", 11);
                activity.startActivity(intent);
            }
        });
        signalButton12 = view.findViewById(R.id.btn_signal12);
        signalButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveChatPersonalSigDetailActivity.class);
                intent.putExtra("EXTRA_ID", 12);
                activity.startActivity(intent);
            }
        });
        signalButton13 = view.findViewById(R.id.btn_signal13);
        signalButton13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveChatPersonalSigDetailActivity.class);
                intent.putExtra("EXTRA_ID", 13);
                activity.startActivity(intent);
            }
        });
        signalButton14 = view.findViewById(R.id.btn_signal14);
        signalButton14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveChatPersonalSigDetailActivity.class);
                intent.putExtra("EXTRA_ID", 14);
                activity.startActivity(intent);
            }
        });
        signalButton15 = view.findViewById(R.id.btn_signal15);
        signalButton15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveChatPersonalSigDetailActivity.class);
                intent.putExtra("EXTRA_ID", 15);
                activity.startActivity(intent);
            }
        });
        signalButton16 = view.findViewById(R.id.btn_signal16);
        signalButton16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveChatPersonalSigDetailActivity.class);
                intent.putExtra("EXTRA_ID", 16);
                activity.startActivity(intent);
            }
        });
        // The last button sends 17, so the assets must run from data0.json to data17.json for
        // every button to have content; an extra button would need data18.json.
        signalButton17 = view.findViewById(R.id.btn_signal17);
        signalButton17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveChatPersonalSigDetailActivity.class);
                intent.putExtra("EXTRA_ID", 17);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would make that add fail.
        View rootView = inflater.inflate(R.layout.fragment_personal_signature, container, false);
        // Taken before initViews, because the listeners built there use this field.
        activity = getActivity();
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume of the fragment, so coming back from a detail screen requests the
        // interstitial again.
        AdManager.showGdtInterstitial(activity, R.id.rl_timeline_item);
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
    }

    @Override
    public void onClick(View v) {

    }
}
