/*
 * RecyclerView holder for a row that hosts a native ad. It keeps the row's ad container, found by
 * R.id.express_ad_container, so callers can place an ad view in it.
 */
package com.landalia.pluginmain.ads.nativead;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.pluginmain.R;

public class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public ViewGroup adContainer;

    public NativeAdViewHolder(@NonNull View itemView) {
        super(itemView);
        adContainer = itemView.findViewById(R.id.express_ad_container);
    }
}
