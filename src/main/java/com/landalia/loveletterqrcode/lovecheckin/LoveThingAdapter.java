/*
 * Binds Love100ThingsEntity rows into item_love_one_to_do cards for a RecyclerView, with the look
 * and tap action picked by a mode fixed at construction. Mode 0 makes the status icon a done
 * button that marks the row finished through Love100ThingsManager, mode 1 opens
 * LoveThingRecordActivity from the action area, and any other mode shows a check icon, opens
 * LoveThingDetailDisplayActivity, and hides empty description and time fields. The list is
 * replaced whole through setItems, which redraws every row.
 */
package com.landalia.loveletterqrcode.lovecheckin;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.room.entity.Love100ThingsEntity;
import com.landalia.loveletterqrcode.room.manager.Love100ThingsManager;

import java.util.ArrayList;
import java.util.List;

public class LoveThingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Love100ThingsEntity> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Read on every bind: 0, 1, or any other value for the third branch.
     */
    private int mode;

    public LoveThingAdapter(Context context, int mode) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        // Starts empty so getItemCount returns 0 before setItems is called.
        items = new ArrayList<>();
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // onCreateViewHolder only builds LoveThingViewHolder, so this check passes for every
        // holder this adapter creates.
        if (viewHolder instanceof LoveThingViewHolder) {
            //绑定数据
            LoveThingViewHolder finalHolder = (LoveThingViewHolder) viewHolder;
            Love100ThingsEntity thing = items.get(i);
            finalHolder.titleView.setText(thing.title);//标题
            finalHolder.descView.setText(thing.desc);//描述
            // Position is zero-based, so the first row reads 1 and the tenth reads 10.
            finalHolder.indexView.setText(String.valueOf(i + 1));//编号


            if (mode == 0) {
                //未完成
                finalHolder.statusIcon.setImageResource(R.mipmap.ic_done);
                finalHolder.actionText.setText(R.string.check_in_done);//完成
                // The entity in items is changed in place before updateOne receives it; the
                // adapter is not notified here, so the card redraws only on a later setItems or
                // rebind.
                finalHolder.statusIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //完成，设置标志位
                        thing.status = 1;
                        Love100ThingsManager.getInstance().updateOne(thing);
                    }
                });
            } else if (mode == 1) {
                finalHolder.statusIcon.setImageResource(R.mipmap.ic_done);
                finalHolder.actionText.setText(R.string.check_in_record);//记录
                // In this mode the tap target is the action area, not the icon as in mode 0; the
                // entity itself is handed to the record screen.
                finalHolder.actionArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //记录
                        LoveThingRecordActivity.start(context,thing);
                    }
                });

            } else {
                //已完成
                finalHolder.statusIcon.setImageResource(R.drawable.ic_check);
                // Set visible explicitly because this branch also switches description and time
                // visibility row by row.
                finalHolder.statusIcon.setVisibility(View.VISIBLE);
                finalHolder.actionText.setText("");
                finalHolder.actionArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //查看
                        LoveThingDetailDisplayActivity.start(context,thing);
                    }
                });

                //描述
                if (TextUtils.isEmpty(thing.desc)) {
                    // An empty or null desc hides the description line; complete_time below
                    // follows the same rule for the time line.
                    finalHolder.descView.setVisibility(View.GONE);
                } else {
                    finalHolder.descView.setVisibility(View.VISIBLE);
                    finalHolder.descView.setText(thing.desc);
                }

                //时间
                if (TextUtils.isEmpty(thing.complete_time)) {
                    finalHolder.timeView.setVisibility(View.GONE);
                } else {
                    finalHolder.timeView.setVisibility(View.VISIBLE);
                    finalHolder.timeView.setText(thing.complete_time);
                }
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row uses the same layout; attachToRoot is false because RecyclerView adds the view
        // itself.
        View view = inflater.inflate(R.layout.item_love_one_to_do,viewGroup,false);
        return new LoveThingViewHolder(view);
    }

    public void setItems(List<Love100ThingsEntity> items) {
        // Keeps the given list itself, not a copy, so later changes to it show up on the next
        // bind; notifyDataSetChanged redraws all rows.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Looks up each child view once so binding only sets text, images and listeners.
     */
    private static class LoveThingViewHolder extends RecyclerView.ViewHolder {

        private View actionArea;//点击区域
        private TextView indexView;//编号
        private TextView titleView;//标题
        private TextView descView;//描述
        private ImageView statusIcon;//状态icon
        private TextView actionText;//行为
        private TextView timeView;//时间

        public LoveThingViewHolder(@NonNull View itemView) {
            super(itemView);

            actionArea = itemView.findViewById(R.id.ll_action_area);
            indexView = itemView.findViewById(R.id.tv_thing_index);
            titleView = itemView.findViewById(R.id.tv_thing_title);
            descView = itemView.findViewById(R.id.tv_thing_desc);

            statusIcon = itemView.findViewById(R.id.iv_check);
            LinearLayout actionLayout = itemView.findViewById(R.id.ll_done_some);
            actionText = itemView.findViewById(R.id.tv_done_some);
            timeView = itemView.findViewById(R.id.tv_time);
        }
    }
}
