/*
 * Two outcomes of a cloud request, each given a code and a content object.
 */
package com.landalia.plugincommonbase.callback;

/**
 * Result of a cloud request: content is the reply body String, or an error text / null.
 */
public interface RequestCallback {
    void onSuccess(int code, Object content);

    void onFailure(int code, Object content);
}
