/*
 * Feeds a RecyclerView with a mixed list in which love stories and native ad views share one
 * backing list, followed by a single footer row for load-more. getItemViewType sorts each position
 * into one of three types, and onCreateViewHolder inflates the matching layout. onBindViewHolder
 * then fills in stories, attaches ad views or sets the footer text. Callers insert and remove ad
 * views through insertView and removeView, and switch the footer between its loading and idle text
 * with startLoading and stopLoading.
 */
package com.landalia.loveletterqrcode.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalia.loveletterqrcode.R;
import com.landalia.loveletterqrcode.lovestory.LoveStoryShowActivity;
import com.landalia.pluginmain.ads.nativead.NativeAdMarker;
import com.landalia.pluginmain.ads.nativead.NativeAdViewHolder;
import com.landalia.pluginmain.cloudmodule.lovestory.LoveStoryResponse;
import com.landalia.pluginmain.commonui.holder.LoadMoreViewHolder;

import java.util.List;

public class LoveStoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements NativeAdMarker {

    private Context     context;

    /**
     * Holds LoveStoryResponse objects and ad Views; anything that is not a LoveStoryResponse is
     * treated as an ad and cast to View when bound.
     */
    private List<Object> items;

    /**
     * Read only by the footer binding: true shows the progress bar and loading text.
     */
    private boolean     loading = false;

    private LayoutInflater inflater;

    public LoveStoryAdapter(Context context, List<Object> items){
        this.context    =   context;
        this.items      =   items;
        this.inflater   =   LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The count is always one more than the list, so an empty list still shows the footer;
        // with 3 items, positions 0 to 2 are content and position 3 is the footer.
        return items.size() + 1; // Extra item for loading indicator
    }

    @Override
    public int getItemViewType(int position) {
        if (position < items.size()) {
            Object item = items.get(position);
            if(item instanceof  LoveStoryResponse) {
                return LOVE_STORY;
            }
            return NATIVE_AD;
        } else {
            return LOADING_MORE;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int     viewType        =   getItemViewType(position);
        if(NATIVE_AD == viewType){
            NativeAdViewHolder  viewHolder  =   (NativeAdViewHolder)holder;
            View                nativeView  =   (View)items.get(position);
            // If this exact ad view is already the container's first child, the row is already
            // correct and rebinding is skipped.
            if(viewHolder.adContainer.getChildCount() > 0 && viewHolder.adContainer.getChildAt(0) == nativeView){
                return;
            }
            if(viewHolder.adContainer.getChildCount() > 0){ // remove stale views
                viewHolder.adContainer.removeAllViews();
            }

            // An Android view can have only one parent, so an ad view still held by another
            // container must be detached before addView, which would otherwise throw.
            if(nativeView.getParent() != null){
                ViewGroup  parent  =  (ViewGroup)nativeView.getParent();
                           parent.removeView(nativeView);
            }
            viewHolder.adContainer.addView(nativeView);
        }
        else if(LOVE_STORY == viewType){
            final LoveStoryResponse story   =   (LoveStoryResponse)items.get(position);
            StoryViewHolder         storyViewHolder =   (StoryViewHolder)holder;
            storyViewHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent  intent  =   new Intent(context, LoveStoryShowActivity.class);
                    intent.putExtra("EXTRAL_ATICAL", story);
                    context.startActivity(intent);
                }
            });
            // If an exception is raised while filling the text fields, it is logged, and any
            // fields not yet set keep whatever they showed before.
            try {
                storyViewHolder.titleView.setText(story.getTitle());
                storyViewHolder.contentView.setText(story.getContent());
                storyViewHolder.viewCountView.setText(String.valueOf(story.getViewNumber()));
                storyViewHolder.loveCountView.setText(String.valueOf(story.getLoveNumber()));
            }catch (Exception ex){
                Log.i("LoveStoryAdapter", ex.getMessage());
            }
        }
        else if (LOADING_MORE == viewType && holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder loadingViewHolder = (LoadMoreViewHolder) holder;
            // Both states keep the footer and hint visible; only the spinner and the hint text
            // differ.
            if (loading) {
                loadingViewHolder.container.setVisibility(View.VISIBLE);
                loadingViewHolder.progressBar.setVisibility(View.VISIBLE);
                loadingViewHolder.hintView.setVisibility(View.VISIBLE);
                loadingViewHolder.hintView.setText(context.getString(R.string.text_loading_more_loveletter_below));
            } else {
                loadingViewHolder.container.setVisibility(View.VISIBLE);
                loadingViewHolder.progressBar.setVisibility(View.GONE);
                loadingViewHolder.hintView.setVisibility(View.VISIBLE);
                loadingViewHolder.hintView.setText(context.getString(R.string.text_tap_rool_down_loadinmore));
            }
        }
    }

    private static final    int   LOVE_STORY         =   0;
    private static final    int   NATIVE_AD          =   1;
    private static final    int   LOADING_MORE       =   2;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if(viewType == LOVE_STORY){
            return  new StoryViewHolder(inflater.inflate(R.layout.love_story_item, viewGroup, false));
        }
        else if(viewType == NATIVE_AD){
            return  new NativeAdViewHolder(inflater.inflate(R.layout.native_ad_layout, viewGroup, false));
        }
        // Any type other than the two above gets the footer holder.
        return  new LoadMoreViewHolder(inflater.inflate(R.layout.layout_load_more, viewGroup, false));
    }

    public void insertView(int index, View view) {
        // Only indexes from 0 to size minus one are accepted, so a view cannot be appended after
        // the last item; a null view is ignored.
        if(index >= 0 && index < items.size()){
            if(null != view){
                items.add(index, view);
            }
        }
    }

    public void removeView(View view) {
        // The index is taken before removal so that notifyItemRemoved receives the position the
        // view had.
        int     indexItem   =   items.indexOf(view);
        items.remove(view);
        notifyItemRemoved(indexItem);
        notifyItemRangeChanged(0, items.size()-1);
    }

    public void startLoading() {
        loading = true;
        // A full refresh rebinds the footer with the new state.
        notifyDataSetChanged();
    }

    public void stopLoading() {
        loading = false;
        notifyDataSetChanged();
    }

    public static class StoryViewHolder extends  RecyclerView.ViewHolder{

        private RelativeLayout container;
        private TextView       titleView, contentView;
        private TextView       loveCountView, viewCountView;

        public StoryViewHolder(View view){
            super(view);
            container       =   view.findViewById(R.id.item_container);
            titleView       =   view.findViewById(R.id.name_view);
            contentView     =   view.findViewById(R.id.content_view);
            // The counts reuse the report_view and share_view ids of the item layout: loves go to
            // report_view and views go to share_view.
            loveCountView   =   view.findViewById(R.id.report_view);
            viewCountView   =   view.findViewById(R.id.share_view);
        }
    }
}
