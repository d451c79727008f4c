/*
 * Supplies the load-more footer's views to the adapter's load-more module. getRootView inflates
 * the one footer layout, and each state getter picks that state's child out of the holder built on
 * it, so every id looked up must exist in custom_view_load_more. The module shows the child that
 * matches its current load status.
 */
package com.cyririx.delivery.baselib.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyririx.delivery.baselib.R;

/**
 * List footer from custom_view_load_more: loading, failed (tap retries), end and complete.
 */
public class CustomLoadMoreView extends BaseLoadMoreView {

    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        // Passes the parent but does not attach, so the parent's layout params apply while the
        // adapter adds the view itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_view_load_more, parent, false);
    }

    @NonNull
    @Override
    public View getLoadingView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_loading_view);
    }

    @NonNull
    @Override
    public View getLoadComplete(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_complete_view);
    }

    @NonNull
    @Override
    public View getLoadEndView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_end_view);
    }

    @NonNull
    @Override
    public View getLoadFailView(@NonNull BaseViewHolder holder) {
        return holder.getView(R.id.load_more_load_fail_view);
    }
}
