/*
 * One boolean query, isReady, that implementers answer on demand.
 */
package com.cyririx.delivery.baselib.ui.callback;

public interface OnReadyPullListener {
    boolean isReady();
}
