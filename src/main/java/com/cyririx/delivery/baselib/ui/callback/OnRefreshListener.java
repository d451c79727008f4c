package com.cyririx.delivery.baselib.ui.callback;

/**
 * Single callback that runs when refreshing starts.
 */
public abstract  interface OnRefreshListener  {
    public abstract  void onRefreshing();
}
