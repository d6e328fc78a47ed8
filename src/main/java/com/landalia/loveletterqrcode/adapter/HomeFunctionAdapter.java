/*
 * Shows the home screen's function grid: each item is a HomeFunctionBean whose icon, title and
 * optional tag image fill one inflated cell, and whose type picks the activity a tap opens.
 * setItems swaps in the list and redraws every cell. onCreateViewHolder builds the single cell
 * layout, and onBindViewHolder fills it and attaches a fresh click listener each time, so a
 * recycled cell acts on the bean now bound to it. Two types, check-in and diary, send a signed-out
 * user to LoginActivity instead.
 */
package com.landalia.loveletterqrcode.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.bdlove.BdLoveLetterActivity;
import com.landalia.loveletterqrcode.bean.HomeFunctionBean;
import com.landalia.loveletterqrcode.crystalball.CrystalballRunActivity;
import com.landalia.loveletterqrcode.diary.DiaryListActivity;
import com.landalia.loveletterqrcode.history.HistoryRecordActivity;
import com.landalia.loveletterqrcode.imagetohtml.PicSayActivity;
import com.landalia.loveletterqrcode.lovecheckin.LoveCheckInActivity;
import com.landalia.loveletterqrcode.loveletter.LoveLetterMakerActivity;
import com.landalia.loveletterqrcode.loveskill.LoveSkillMainPageActivity;
import com.landalia.loveletterqrcode.personalsignature.PersonalSignatureActivity;
import com.landalia.pluginmain.account.AccountManager;
import com.landalia.pluginmain.account.LoginActivity;
import com.landalia.pluginmain.commonui.view.ScaleFrameLayout;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class HomeFunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Typed as Object, but every entry must be a HomeFunctionBean because onBindViewHolder casts
     * each one. It starts empty, so the grid shows nothing until setItems is called.
     */
    private List<Object> items;
    private Context context;
    /**
     * Built once from the constructor's context and reused for every cell.
     */
    private LayoutInflater inflater;

    public HomeFunctionAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base class, so every position gets the same view type and
        // onCreateViewHolder never needs to branch on viewType.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Always true while onCreateViewHolder only returns HomeFunctionViewHolder.
        if (holder instanceof HomeFunctionViewHolder) {
            HomeFunctionViewHolder viewHolder = (HomeFunctionViewHolder) holder;
            HomeFunctionBean bean = (HomeFunctionBean) items.get(position);
            // Glide loads bean.resId as a resource into the icon, replacing whatever image a
            // recycled holder was showing.
            Glide.with(context).load(bean.resId).into(viewHolder.icon);
            viewHolder.title.setText(bean.title);
            // A new listener is set on every bind, replacing the one from the holder's previous
            // item, and it captures this bean so a tap reads its type.
            viewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A type outside 1 to 9 matches no case, so tapping that cell does nothing.
                    // For example, type 3 opens HistoryRecordActivity, and type 7 opens
                    // LoveCheckInActivity only when AccountManager reports a login, otherwise
                    // LoginActivity.
                    switch (bean.type) {
                        case 1: {
                            Intent intent = new Intent(context, LoveLetterMakerActivity.class);
                            context.startActivity(intent);
                            break;
                        }
                        case 2: {
                            Intent intent = new Intent(context, PicSayActivity.class);
                            context.startActivity(intent);
                            break;
                        }
                        case 3: {
                            Intent intent = new Intent(context, HistoryRecordActivity.class);
                            context.startActivity(intent);
                            break;
                        }
                        case 4: {
                            Intent intent = new Intent(context, LoveSkillMainPageActivity.class);
                            context.startActivity(intent);
                            break;
                        }
                        case 5: {
                            Intent intent = new Intent(context, PersonalSignatureActivity.class);
                            context.startActivity(intent);
                            break;
                        }
                        case 6: {
                            Intent intent = new Intent(context, BdLoveLetterActivity.class);
                            context.startActivity(intent);
                            break;
                        }
                        case 7: {
                            // Check-in requires a logged-in account
                            if (AccountManager.getInstance().isLoggedIn()) {
                                Intent intent = new Intent(context, LoveCheckInActivity.class);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                            }
                            break;
                        }
                        case 8: {
                            Intent intent = new Intent(context, CrystalballRunActivity.class);
                            context.startActivity(intent);
                            break;
                        }
                        case 9: {
                            // Diary requires a logged-in account
                            if (AccountManager.getInstance().isLoggedIn()) {
                                Intent intent = new Intent(context, DiaryListActivity.class);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                            }
                            break;
                        }
                    }
                }
            });
            // The tag image is loaded only when tagResId is positive. Zero or a negative value
            // clears what a recycled holder showed.
            if (bean.tagResId > 0) {
                Glide.with(context).load(bean.tagResId).into(viewHolder.tagIcon);
            } else {
                Glide.with(context).clear(viewHolder.tagIcon);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; passing the parent
        // still lets the layout's own width and height params apply.
        View view = inflater.inflate(R.layout.layout_home_function_item_ceil, viewGroup, false);
        return new HomeFunctionViewHolder(view);
    }

    public void setItems(List<Object> items) {
        // The caller's list is kept by reference, not copied, and notifyDataSetChanged then
        // rebinds every visible cell.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Looks up the cell's four views once so each bind only sets content on them; container is the
     * clickable area that carries the tap listener.
     */
    public class HomeFunctionViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private ImageView tagIcon;
        private TextView title;
        private ScaleFrameLayout container;

        public HomeFunctionViewHolder(@NonNull View itemView) {
            super(itemView);
            tagIcon = itemView.findViewById(R.id.icon_tag);
            container = itemView.findViewById(R.id.item_container);
            icon = itemView.findViewById(R.id.item_icon);
            title = itemView.findViewById(R.id.item_title);
        }
    }
}
