package com.landalia.plugincommonbase;

/**
 * Marker for views that a presenter drives; the sub-interfaces add their own members.
 */
public interface MvpView {
}
