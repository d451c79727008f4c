/*
 * Fragment form of the paged-list base. initView builds the shared refresh-plus-RecyclerView
 * layout, attaches the subclass adapter with an empty view and an optional load-more footer, and
 * sets the refresh background from getRefreshLayout. Refresh and load-more call getNewData and
 * getMoreData, and the observers in observeLiveData apply the results and stop the refresh
 * animation.
 */
package com.cyririx.delivery.baselib.base;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyririx.delivery.baselib.R;
import com.cyririx.delivery.baselib.databinding.BaseListPageBinding;
import com.cyririx.delivery.baselib.ui.widget.CustomLoadMoreView;

public abstract class BasePageFragment<T> extends BaseFragment implements OnRefreshListener {

    protected BaseListPageBinding binding;
    protected BaseQuickAdapter<T, BaseViewHolder> listAdapter;
    protected BasePageViewModel<T> pageViewModel;

    abstract protected BasePageViewModel<T> createPageViewModel();

    @Override
    protected BasePageViewModel createViewModel() {
        // pageViewModel is also read by the observers and gesture callbacks, which skip their work
        // while it is null.
        super.createViewModel();
        pageViewModel = createPageViewModel();
        return pageViewModel;
    }

    protected abstract Drawable getRefreshLayout();

    /**
     * 需设置适配器和离线布局
     */
    protected abstract BaseQuickAdapter<T, BaseViewHolder> getListAdapter();


    @Override
    protected View initView(LayoutInflater inflater) {
        binding = BaseListPageBinding.inflate(inflater);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        listAdapter = getListAdapter();
        listAdapter.setEmptyView(initEmptyView());
        binding.recyclerView.setAdapter(listAdapter);
        if (listAdapter.getLoadMoreModule() != null) {
            listAdapter.getLoadMoreModule().setLoadMoreView(getLoadView());
            listAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        }

        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setBackground(getRefreshLayout());
        return binding.getRoot();
    }


    protected BaseLoadMoreView getLoadView() {
        return new CustomLoadMoreView();
    }

    protected String getEmptyString() {
        return "暂无订单";
    }

    /**
     * Needs binding, which initView creates just before calling this; the icon and text come from
     * the overridable getters.
     */
    protected View initEmptyView() {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.base_empty_view, binding.recyclerView, false);
        ImageView ivEmpty = inflate.findViewById(R.id.empty_icon);
        ivEmpty.setImageResource(getEmptyIcon());
        TextView tvEmpty = inflate.findViewById(R.id.empty_tips);
        tvEmpty.setText(getEmptyString());
        return inflate;
    }

    protected int getEmptyIcon() {
        return R.drawable.common_empty;
    }

    @Override
    public void observeLiveData() {
        super.observeLiveData();
        // Returns early, registering no observers, when initView has not built the adapter or no
        // view model was supplied.
        if (pageViewModel == null || listAdapter == null) {
            return;
        }

        // This observer does not stop the refresh animation. On success the pageEndLd observer
        // does, since every successful page also posts pageEndLd; on failure the errorPage
        // observer does.
        pageViewModel.freshDataLd.observe(this, list -> {
            listAdapter.setNewData(list);
        });

        // Also fires with null after a successful first page, which stops the refresh animation
        // there too; the retry action reloads from page 1.
        pageViewModel.errorPage.observe(this, status -> {
            binding.swipeRefreshLayout.finishRefresh();
            handleErrorPage(status, v -> pageViewModel.getNewData());
        });
        // null marks a failed later page whose number the view model has already stepped back, so
        // the next getMoreData asks for it again.
        pageViewModel.moreDataLd.observe(this, list -> {
            binding.swipeRefreshLayout.finishRefresh();
            if (list != null) {
                listAdapter.addData(list);
                if (listAdapter.getLoadMoreModule() != null) {
                    listAdapter.getLoadMoreModule().loadMoreComplete();
                }
            } else {
                if (listAdapter.getLoadMoreModule() != null) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
        // True when the page held fewer than pageSize items or was marked last, e.g. 7 of 20; the
        // footer then shows that nothing more will load.
        pageViewModel.pageEndLd.observe(this, aBoolean -> {
            binding.swipeRefreshLayout.finishRefresh();
            if (aBoolean && listAdapter.getLoadMoreModule() != null) {
                listAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (pageViewModel != null) {
            pageViewModel.getNewData();
        }
    }

    public void onLoadMore() {
        if (pageViewModel != null) {
            pageViewModel.getMoreData();
        }
    }

    /**
     * Turns the loading display off each time the fragment stops, even if a request is still
     * pending.
     */
    @Override
    public void onStop() {
        super.onStop();
        showLoading(false);
    }

}
