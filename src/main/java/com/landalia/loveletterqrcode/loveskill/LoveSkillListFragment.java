/*
 * Shows a menu of eleven chapter rows for love-skill basics. Tapping row n opens
 * LoveSkillBaseKnowledgeActivity with the integer extra "EXTRA_ID" set to n, and that activity
 * uses it to pick the text file to show. onCreateView inflates the layout, keeps the host activity
 * and wires every row. onResume places a banner ad in the layout's ad container.
 */
package com.landalia.loveletterqrcode.loveskill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.landalia.loveletterqrcode.R;
import com.landalia.pluginmain.ads.AdManager;

/**
 * 恋爱技巧
 */
public class LoveSkillListFragment extends Fragment {
    /**
     * Host activity captured in onCreateView; the click handlers and onResume use it as the
     * context for intents and the ad.
     */
    private Activity activity;

    /**
     * Rows of the inflated layout, one per chapter; the number in each field name matches the
     * chapter id its click sends.
     */
    private LinearLayout chapterLayout1;
    private LinearLayout chapterLayout2;
    private LinearLayout chapterLayout3;
    private LinearLayout chapterLayout4;
    private LinearLayout chapterLayout5;
    private LinearLayout chapterLayout6;
    private LinearLayout chapterLayout7;
    private LinearLayout chapterLayout8;
    private LinearLayout chapterLayout9;
    private LinearLayout chapterLayout10;
    private LinearLayout chapterLayout11;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View v = inflater.inflate(R.layout.fragment_love_skill_list, container, false);
        // Must be set before any row is tapped, since every handler builds its intent from this
        // activity.
        activity = getActivity();
        bindClickListeners(v);
        return v;
    }

    /**
     * Each row is found by its own layout id and gets a listener that differs only in the chapter
     * number. A new row needs both a lookup here and an asset file named after its number, because
     * the detail screen reads "loveTxt" plus that number.
     */
    private void bindClickListeners(View v){
        chapterLayout1 = v.findViewById(R.id.chapter_layout_1);
        chapterLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveSkillBaseKnowledgeActivity.class);
                // The key must match the one LoveSkillBaseKnowledgeActivity reads; chapter 1 is
                // also that activity's default.
                intent.putExtra("EXTRA_ID", 1);
                startActivity(intent);
            }
        });

        chapterLayout2 = v.findViewById(R.id.chapter_layout_2);
        chapterLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveSkillBaseKnowledgeActivity.class);
                // Chapter 2 makes the detail screen load "loveTxt2.txt".
                intent.putExtra("EXTRA_ID", 2);
                startActivity(intent);
            }
        });

        chapterLayout3 = v.findViewById(R.id.chapter_layout_3);
        chapterLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveSkillBaseKnowledgeActivity.class);
                intent.putExtra("EXTRA_ID", 3);
                startActivity(intent);
            }
        });

        chapterLayout4 = v.findViewById(R.id.chapter_layout_4);
        chapterLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveSkillBaseKnowledgeActivity.class);
                intent.putExtra("EXTRA_ID", 4);
                startActivity(intent);
            }
        });

        chapterLayout5 = v.findViewById(R.id.chapter_layout_5);
        chapterLayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveSkillBaseKnowledgeActivity.class);
                intent.putExtra("EXTRA_ID", 5);
                startActivity(intent);
            }
        });

        chapterLayout6 = v.findViewById(R.id.chapter_layout_6);
        chapterLayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveSkillBaseKnowledgeActivity.class);
                // Same pattern as the other rows; only this number changes which text is shown.
                intent.putExtra("EXTRA_ID", 6);
                startActivity(intent);
            }
        });

        chapterLayout7 = v.findViewById(R.id.chapter_layout_7);
        chapterLayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveSkillBaseKnowledgeActivity.class);
                intent.putExtra("EXTRA_ID", 7);
                startActivity(intent);
            }
        });

        chapterLayout8 = v.findViewById(R.id.chapter_layout_8);
        chapterLayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveSkillBaseKnowledgeActivity.class);
                intent.putExtra("EXTRA_ID", 8);
                startActivity(intent);
            }
        });

        chapterLayout9 = v.findViewById(R.id.chapter_layout_9);
        chapterLayout9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveSkillBaseKnowledgeActivity.class);
                intent.putExtra("EXTRA_ID", 9);
                startActivity(intent);
            }
        });

        chapterLayout10 = v.findViewById(R.id.chapter_layout_10);
        chapterLayout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveSkillBaseKnowledgeActivity.class);
                intent.putExtra("EXTRA_ID", 10);
                startActivity(intent);
            }
        });

        chapterLayout11 = v.findViewById(R.id.chapter_layout_11);
        chapterLayout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LoveSkillBaseKnowledgeActivity.class);
                intent.putExtra("EXTRA_ID", 11);
                // Chapter 11 is the highest id this menu sends, so the detail screen loads
                // "loveTxt11.txt".
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        AdManager.showTtBanner(activity, R.id.ad_container);
    }
}
