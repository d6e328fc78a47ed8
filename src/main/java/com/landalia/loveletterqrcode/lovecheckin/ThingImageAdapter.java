/*
 * Adapter for a grid of image paths or URLs that can end with an "add" tile. getItemCount adds one
 * extra slot while adding is enabled and fewer than nine images are held. onBindViewHolder treats
 * any position past the image list as that tile. A tapped image opens ImageDisplayActivity, and a
 * tapped add tile calls OnAddClickListener. Every cell uses one view type, and each is sized as a
 * square from the screen width.
 */
package com.landalia.loveletterqrcode.lovecheckin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.loveletterqrcode.R;
import com.landalia.plugincommonbase.utils.DisplayUtils;
import com.landalia.pluginmain.MyApplication;
import com.landalia.pluginmain.commonui.imgview.ImageDisplayActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class ThingImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //context
    private Context context;
    //布局加载器
    private LayoutInflater inflater;
    //点击+号时的回调接口
    private OnAddClickListener listener;

    //这里用LinkedList是否更好
    private List<String> images;

    /**
     * When false, no add tile is counted. setAddEnabled does not notify, so a change appears only
     * after the next refresh.
     */
    private boolean addEnabled = true;

    public ThingImageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        images = new ArrayList<>();
    }


    /**
     * With add enabled, 3 images give 4 cells and 9 images give 9 cells. With add disabled, 3
     * images give 3 cells.
     */
    @Override
    public int getItemCount() {
        if(!addEnabled){
            return images.size();
        }else if(images.size() < 9){
            return images.size() + 1;
        }else{
            return images.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof ImageViewHolder){
            final ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // The side is a third of MyApplication.screenWidth minus dp2px(4). For example, 1080
            // and 12 give 348 pixels.
            int width = MyApplication.screenWidth / 3 - DisplayUtils.dp2px(context,4);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,width);
            imageViewHolder.imageView.setLayoutParams(layoutParams);
            // Only the slot one past the last image reaches the else branch, and it exists only
            // when getItemCount added it.
            if(position < images.size()){
                Glide.with(context).load(images.get(position)).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageViewHolder.imageView);
                imageViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The image is looked up at click time, using the position captured when
                        // the cell was bound.
                        ImageDisplayActivity.start(context,images.get(position),context.getPackageName() + ".provider");
                    }
                });
            }else{
                Glide.with(context).load(R.drawable.img_love_add).into(imageViewHolder.imageView);
                imageViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null){
                            listener.onClick();
                        }
                    }
                });
            }


        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one holder type is created, so the instanceof check in onBindViewHolder always
        // passes.
        return new ImageViewHolder(inflater.inflate(R.layout.item_thing_add_img,parent,false));
    }

    private static class ImageViewHolder extends RecyclerView.ViewHolder{
        public ImageView imageView;
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.thing_img_view);
        }
    }


    public void setImages(List<String> images) {
        this.images = images;
        notifyDataSetChanged();
    }

    public List<String> getImages() {
        return images;
    }

    public void setAddEnabled(boolean addEnabled) {
        this.addEnabled = addEnabled;
    }

    public void setListener(OnAddClickListener listener) {
        this.listener = listener;
    }

    public interface OnAddClickListener{
        void onClick();
    }

}
