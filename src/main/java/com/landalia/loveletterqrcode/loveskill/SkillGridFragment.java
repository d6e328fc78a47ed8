/*
 * Shows a grid of 45 buttons, each of which opens LoveSkillDetailsActivity for one fixed skill id,
 * and requests banner ads each time the fragment resumes. onCreateView inflates the layout, stores
 * the host activity in a field and then calls bindButtons. bindButtons looks up each button by its
 * layout id and attaches a click listener to it. On a click, the listener builds an explicit
 * Intent with the stored activity as context, adds the skill id as a String extra under
 * EXTR_SKILL_ID and starts the details screen. onResume uses the same stored activity, which
 * onCreateView sets before the fragment can first resume.
 */
package com.landalia.loveletterqrcode.loveskill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.landalia.loveletterqrcode.R;
import com.landalia.pluginmain.ads.AdManager;

/**
 * Takes no arguments and keeps no saved state: everything it needs comes from the inflated layout
 * and the hard-coded id table in bindButtons. That is why SkillTabsFragment can create it with the
 * no-argument constructor.
 */
public class SkillGridFragment extends Fragment {
    /**
     * Host activity, captured in onCreateView and null until then. Click listeners read this field
     * when a click happens, not when they are created, and onResume passes it to every banner
     * call.
     */
    private Activity activity;

    /**
     * One field per button, filled by bindButtons. The number in each name is the order of
     * binding, which matches neither the layout id names nor the order of the skill ids the
     * buttons launch.
     */
    private Button skillButton1;
    private Button skillButton2;
    private Button skillButton3;
    private Button skillButton4;
    private Button skillButton5;
    private Button skillButton6;
    private Button skillButton7;
    private Button skillButton8;
    private Button skillButton9;
    private Button skillButton10;
    private Button skillButton11;
    private Button skillButton12;
    private Button skillButton13;
    private Button skillButton14;
    private Button skillButton15;
    private Button skillButton16;
    private Button skillButton17;
    private Button skillButton18;
    private Button skillButton19;
    private Button skillButton20;
    private Button skillButton21;
    private Button skillButton22;
    private Button skillButton23;
    private Button skillButton24;
    private Button skillButton25;
    private Button skillButton26;
    private Button skillButton27;
    private Button skillButton28;
    private Button skillButton29;
    private Button skillButton30;
    private Button skillButton31;
    private Button skillButton32;
    private Button skillButton33;
    private Button skillButton34;
    private Button skillButton35;
    private Button skillButton36;
    private Button skillButton37;
    private Button skillButton38;
    private Button skillButton39;
    private Button skillButton40;
    private Button skillButton41;
    private Button skillButton42;
    private Button skillButton43;
    private Button skillButton44;
    private Button skillButton45;

    /**
     * Wires all 45 buttons with the same pattern: find the view by id, store it in its field, and
     * attach a listener that opens the details screen with one hard-coded skill id. Each id must
     * exist in the view passed in. findViewById returns null for an id missing from the layout,
     * and the following setOnClickListener would then throw a NullPointerException, leaving every
     * later button unbound. To add a skill, add a field, a button in fragment_love_skill_grid and
     * one more block here.
     */
    private void bindButtons(View view) {
        // Example of the mapping: tapping btn_explode sends the String "2017102400000780". This
        // skill id is the only extra the details Intent carries from this grid.
        skillButton1 = view.findViewById(R.id.btn_explode);
        // Each button gets its own anonymous listener. It holds an implicit reference to the
        // fragment, which is how it reaches the activity field and startActivity.
        skillButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Explicit Intent that names the target class directly, with the stored host
                // activity as its Context. It depends on onCreateView having assigned activity,
                // which happens before bindButtons attaches any listener.
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                // The id is stored as a String, not a number, so a reader must use getStringExtra
                // with the identical key EXTR_SKILL_ID. getLongExtra on the same key would return
                // its default value instead.
                intent.putExtra("EXTR_SKILL_ID", "2017102400000780");
                // Fragment.startActivity goes through the host and throws IllegalStateException if
                // the fragment is no longer attached. Clicks reach this listener only while the
                // view is on screen.
                startActivity(intent);
            }
        });
        skillButton2 = view.findViewById(R.id.btn_phone_1);
        skillButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102400000772");
                startActivity(intent);
            }
        });
        skillButton3 = view.findViewById(R.id.btn_link_my_mobile);
        skillButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102400000773");
                startActivity(intent);
            }
        });
        skillButton4 = view.findViewById(R.id.btn_moment);
        skillButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102400000774");
                startActivity(intent);
            }
        });
        skillButton5 = view.findViewById(R.id.btn_song_sing_1);
        skillButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102400000775");
                startActivity(intent);
            }
        });
        skillButton6 = view.findViewById(R.id.btn_honest_from_grandma);
        skillButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102400000776");
                startActivity(intent);
            }
        });
        skillButton7 = view.findViewById(R.id.btn_love_research);
        skillButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102400000777");
                startActivity(intent);
            }
        });
        skillButton8 = view.findViewById(R.id.btn_fingers_click_1);
        skillButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102400000778");
                startActivity(intent);
            }
        });
        // Button 9 breaks the run of consecutive ids used by buttons 2 to 8 ("...772" to "...778")
        // by sending "2017110200000981". Ids therefore cannot be computed from a button's
        // position, and each block's string must be kept with its own layout id.
        skillButton9 = view.findViewById(R.id.btn_wish);
        skillButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017110200000981");
                startActivity(intent);
            }
        });
        // The btn_4m buttons are not in id order: btn_4m sends "...788", btn_4m_2 sends the lower
        // "...787", and btn_4m_3 to btn_4m_5 continue at "...789" to "...791".
        skillButton10 = view.findViewById(R.id.btn_4m);
        skillButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102400000788");
                startActivity(intent);
            }
        });
        skillButton11 = view.findViewById(R.id.btn_4m_2);
        skillButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102400000787");
                startActivity(intent);
            }
        });
        skillButton12 = view.findViewById(R.id.btn_4m_3);
        skillButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102400000789");
                startActivity(intent);
            }
        });
        skillButton13 = view.findViewById(R.id.btn_4m_4);
        skillButton13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102400000790");
                startActivity(intent);
            }
        });
        skillButton14 = view.findViewById(R.id.btn_4m_5);
        skillButton14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102400000791");
                startActivity(intent);
            }
        });
        // btn_4m_6 sends "2017110200000961", outside the "...787" to "...791" range of the btn_4m
        // buttons above it. btn_4m_7 and btn_4m_8, further down, use "...1089" and "...1096".
        skillButton15 = view.findViewById(R.id.btn_4m_6);
        skillButton15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017110200000961");
                startActivity(intent);
            }
        });
        // Buttons 16 to 21 (btn_client_plan_1 to btn_client_plan_6) send six consecutive ids, from
        // "2017102600000875" to "2017102600000880".
        skillButton16 = view.findViewById(R.id.btn_client_plan_1);
        skillButton16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102600000875");
                startActivity(intent);
            }
        });
        skillButton17 = view.findViewById(R.id.btn_client_plan_2);
        skillButton17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102600000876");
                startActivity(intent);
            }
        });
        skillButton18 = view.findViewById(R.id.btn_client_plan_3);
        skillButton18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102600000877");
                startActivity(intent);
            }
        });
        skillButton19 = view.findViewById(R.id.btn_client_plan_4);
        skillButton19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102600000878");
                startActivity(intent);
            }
        });
        skillButton20 = view.findViewById(R.id.btn_client_plan_5);
        skillButton20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102600000879");
                startActivity(intent);
            }
        });
        skillButton21 = view.findViewById(R.id.btn_client_plan_6);
        skillButton21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102600000880");
                startActivity(intent);
            }
        });
        // The btn_client_plan_6_x buttons do not follow their suffix. 6_1 sends "...887", 6_2 to
        // 6_7 send "...881" to "...886", and 6_8 and 6_9 send "...888" and "...889". If these
        // blocks are reordered, each string must stay with its layout id.
        skillButton22 = view.findViewById(R.id.btn_client_plan_6_1);
        skillButton22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102600000887");
                startActivity(intent);
            }
        });
        skillButton23 = view.findViewById(R.id.btn_client_plan_6_2);
        skillButton23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102600000881");
                startActivity(intent);
            }
        });
        skillButton24 = view.findViewById(R.id.btn_client_plan_6_3);
        skillButton24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102600000882");
                startActivity(intent);
            }
        });
        skillButton25 = view.findViewById(R.id.btn_client_plan_6_4);
        skillButton25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102600000883");
                startActivity(intent);
            }
        });
        skillButton26 = view.findViewById(R.id.btn_client_plan_6_5);
        skillButton26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102600000884");
                startActivity(intent);
            }
        });
        skillButton27 = view.findViewById(R.id.btn_client_plan_6_6);
        skillButton27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102600000885");
                startActivity(intent);
            }
        });
        skillButton28 = view.findViewById(R.id.btn_client_plan_6_7);
        skillButton28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102600000886");
                startActivity(intent);
            }
        });
        skillButton29 = view.findViewById(R.id.btn_client_plan_6_8);
        skillButton29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102600000888");
                startActivity(intent);
            }
        });
        skillButton30 = view.findViewById(R.id.btn_client_plan_6_9);
        skillButton30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017102600000889");
                startActivity(intent);
            }
        });
        // Buttons 31 and 32 send "2017110700001081" and "2017110700001082". Buttons 33 to 45 then
        // send the consecutive run "...1087" to "...1099", one id per block in binding order.
        skillButton31 = view.findViewById(R.id.btn_poke);
        skillButton31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017110700001081");
                startActivity(intent);
            }
        });
        skillButton32 = view.findViewById(R.id.btn_remote_camera);
        skillButton32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017110700001082");
                startActivity(intent);
            }
        });
        skillButton33 = view.findViewById(R.id.btn_ring_me);
        skillButton33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017110800001087");
                startActivity(intent);
            }
        });
        skillButton34 = view.findViewById(R.id.btn_write_text);
        skillButton34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017110800001088");
                startActivity(intent);
            }
        });
        // btn_4m_7 sits among these buttons rather than beside btn_4m_6, and its id "...1089"
        // belongs to the same consecutive run as its neighbours here.
        skillButton35 = view.findViewById(R.id.btn_4m_7);
        skillButton35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017110800001089");
                startActivity(intent);
            }
        });
        skillButton36 = view.findViewById(R.id.btn_display_record);
        skillButton36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017110800001090");
                startActivity(intent);
            }
        });
        skillButton37 = view.findViewById(R.id.btn_slap);
        skillButton37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017110800001091");
                startActivity(intent);
            }
        });
        skillButton38 = view.findViewById(R.id.btn_song);
        skillButton38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017110800001092");
                startActivity(intent);
            }
        });
        skillButton39 = view.findViewById(R.id.btn_unfold);
        skillButton39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017110800001093");
                startActivity(intent);
            }
        });
        skillButton40 = view.findViewById(R.id.btn_connect_phone);
        skillButton40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017110800001094");
                startActivity(intent);
            }
        });
        skillButton41 = view.findViewById(R.id.btn_better_be_protagonist);
        skillButton41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017110800001095");
                startActivity(intent);
            }
        });
        skillButton42 = view.findViewById(R.id.btn_4m_8);
        skillButton42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017110800001096");
                startActivity(intent);
            }
        });
        skillButton43 = view.findViewById(R.id.btn_browse_camera);
        skillButton43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017110800001097");
                startActivity(intent);
            }
        });
        skillButton44 = view.findViewById(R.id.btn_dream_world);
        skillButton44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017110800001098");
                startActivity(intent);
            }
        });
        // Last block. All buttons are bound in one pass, so if a lookup throws earlier on, this
        // button and every one between are left without a listener.
        skillButton45 = view.findViewById(R.id.btn_guess);
        skillButton45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, LoveSkillDetailsActivity.class);
                intent.putExtra("EXTR_SKILL_ID", "2017110800001099");
                startActivity(intent);
            }
        });
    }


    /**
     * Builds the grid's view on each view creation. If the view is recreated, for example when a
     * pager brings the fragment back, this method runs again, the fields point at the new buttons
     * and those buttons get fresh listeners.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing true would add the view twice.
        View view = inflater.inflate(R.layout.fragment_love_skill_grid, container, false);
        // Set here, before bindButtons and before the first onResume, so every later click and
        // banner call finds a non-null activity while the fragment is attached.
        activity = getActivity();
        bindButtons(view);
        return view;
    }


    /**
     * Runs on every resume, not only the first, so the three banner calls repeat each time the
     * fragment comes back to the foreground. Each call gets the stored activity and a different
     * banner view id.
     */
    @Override
    public void onResume() {
        super.onResume();
        AdManager.showBanner(activity, R.id.banner_ad_bottom_skill_5_screens);
        AdManager.showBanner(activity, R.id.banner_ad_bottom_skill_4_screens);
        AdManager.showBanner(activity, R.id.banner_ad_bottom_skill_3_screens);
    }
}
