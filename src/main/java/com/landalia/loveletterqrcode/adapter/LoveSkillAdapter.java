/*
 * Shows a list of love skill entries in a RecyclerView, one inflated love_skill_item row per
 * LoveSkillEntity. Each row renders the entry's name and its content with HTML markup removed. The
 * row's button copies that plain content to the clipboard and confirms with a short toast. The
 * list is held by reference, so changes the caller makes to it appear only after the adapter is
 * notified.
 */
package com.landalia.loveletterqrcode.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.room.entity.LoveSkillEntity;
import com.landalia.plugincommonbase.utils.AppUtils;

import java.util.List;

public class LoveSkillAdapter extends RecyclerView.Adapter<LoveSkillAdapter.SkillViewHolder> {

    private Context context;

    private LayoutInflater inflater;

    private List<LoveSkillEntity> skills;

    public LoveSkillAdapter(Context context, List<LoveSkillEntity> skills){
        this.context    =   context;
        this.skills     =   skills;
        this.inflater   =   LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return skills.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SkillViewHolder holder, int position) {
        // Appending an empty string turns a null name into the text "null" instead of passing null
        // to Html.fromHtml.
        holder.jokeNameView.setText(Html.fromHtml(skills.get(position).joke_name+""));
        // The content is converted to a plain String once per bind, so the copy listener below
        // copies exactly the text shown, without markup.
        final String            content =   Html.fromHtml(skills.get(position).joke_content+"").toString();
        holder.jokeContentView.setText(content);
        // A new listener is set on every bind because the holder is reused for other positions,
        // and the closure captures only this row's content.
        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.copyToClipboard(context, content);
                Toast.makeText(context, context.getString(R.string.text_already_copy), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @NonNull
    @Override
    public SkillViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View    view    =   inflater.inflate(R.layout.love_skill_item, viewGroup, false);
        return new SkillViewHolder(view);
    }

    public static class SkillViewHolder extends  RecyclerView.ViewHolder{

        private TextView jokeNameView, jokeContentView;
        private Button   copyButton;

        public SkillViewHolder(@NonNull View itemView) {
            super(itemView);
            RelativeLayout  relativeLayout  =   itemView.findViewById(R.id.item_container);
            jokeNameView                    =   itemView.findViewById(R.id.name_view);
            jokeContentView                 =   itemView.findViewById(R.id.content_view);
            TextView    reportView          =   itemView.findViewById(R.id.report_view);
            TextView    shareView           =   itemView.findViewById(R.id.share_view);
                        copyButton          =   itemView.findViewById(R.id.copy_button);
        }
    }
}
