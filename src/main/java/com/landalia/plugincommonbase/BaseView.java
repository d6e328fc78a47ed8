package com.landalia.plugincommonbase;

/**
 * Marker for the view side of a presenter; each screen's view interface adds its own members.
 */
public interface BaseView {
}
