package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ByteDance ad SDK's dislike dialog types.
 */
public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
