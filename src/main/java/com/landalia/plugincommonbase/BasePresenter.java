/*
 * Lifecycle hooks shared by presenters; both default to doing nothing.
 */
package com.landalia.plugincommonbase;

/**
 * A screen's presenter: start when its view is ready, destroy when the view goes away. Both do
 * nothing unless a presenter overrides them; some presenters need neither.
 */
public interface BasePresenter {
    default void start() {
    }

    default void destroy() {
    }
}
