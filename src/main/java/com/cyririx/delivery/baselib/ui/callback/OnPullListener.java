/*
 * Callback pair: a pull's current scroll offset, then its release.
 */
package com.cyririx.delivery.baselib.ui.callback;

public interface OnPullListener {
    void onPull(int scrollOffset);

    void onRelease();
}
