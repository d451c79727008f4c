/*
 * Declares one no-argument callback, onRefreshing, that returns nothing.
 */
package com.cyririx.delivery.baselib.ui.callback;

public interface OnRefreshListener {
    void onRefreshing();
}
