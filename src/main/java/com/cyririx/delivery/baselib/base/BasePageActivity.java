/*
 * Base screen for a paged list. initView inflates a shared layout that wraps a RecyclerView in a
 * pull-to-refresh container. initLogic then attaches the subclass adapter with an empty view and
 * an optional load-more footer, and loads page 1, so it needs binding from initView and
 * pageViewModel from createViewModel to be set first. Refresh calls getNewData, the footer calls
 * getMoreData, and the observers in observeLiveData write the results back into the adapter.
 */
package com.cyririx.delivery.baselib.base;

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

public abstract class BasePageActivity<T> extends BaseActivity implements OnRefreshListener {
    protected BaseListPageBinding binding;
    protected BaseQuickAdapter<T, BaseViewHolder> listAdapter;
    protected BasePageViewModel<T> pageViewModel;

    /**
     * Inflated against the RecyclerView without attaching, so its layout params fit the list; the
     * icon and text come from the overridable getters.
     */
    protected View initEmptyView() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.base_empty_view, binding.recyclerView, false);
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
    protected BasePageViewModel<T> createViewModel() {
        super.createViewModel();
        pageViewModel = createPageViewModel();
        return pageViewModel;
    }

    @Override
    protected void initView() {
        binding = BaseListPageBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initLogic() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = getListAdapter();
        listAdapter.setEmptyView(initEmptyView());
        binding.recyclerView.setAdapter(listAdapter);

        // The footer is wired only when the adapter has a load-more module.
        if (listAdapter.getLoadMoreModule() != null) {
            listAdapter.getLoadMoreModule().setLoadMoreView(getLoadView());
            listAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        }

        binding.swipeRefreshLayout.setOnRefreshListener(this);
        // Loads page 1; the result arrives through the freshDataLd observer.
        pageViewModel.getNewData();
    }

    protected BaseLoadMoreView getLoadView() {
        return new CustomLoadMoreView();
    }

    protected  String getEmptyString(){
        return "暂无订单";
    }

    protected abstract BasePageViewModel<T> createPageViewModel();

    protected abstract BaseQuickAdapter<T, BaseViewHolder>getListAdapter();

    @Override
    public void observeLiveData() {
        super.observeLiveData();
        if (pageViewModel == null || getListAdapter() == null) return;


        // Page 1 result, also posted as null when page 1 fails: it stops the refresh animation,
        // resets the footer and replaces the whole list.
        pageViewModel.freshDataLd.observe(this, list -> {
            binding.swipeRefreshLayout.finishRefresh();
            if (listAdapter.getLoadMoreModule() != null) {
                listAdapter.getLoadMoreModule().loadMoreComplete();
            }
            listAdapter.setNewData(list);
        });

        pageViewModel.errorPage.observe(this,status -> {
            // The retry action reloads from page 1.
            handleErrorPage(status,v->pageViewModel.getNewData());
        });

        // null marks a failed later page whose number the view model has already stepped back, so
        // the next getMoreData asks for the same page again.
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
        // Posted after every successful page. It is true when the page held fewer than pageSize
        // items or was marked last, e.g. 12 of 20, and the footer then shows its end state.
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
}
