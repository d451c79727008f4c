/*
 * Base fragment for a list loaded in one request with no paging. initView builds the shared
 * refresh-plus-RecyclerView layout with the subclass adapter and empty view, and pull-to-refresh
 * calls getListData on the SimpleListViewModel. Results reach the adapter through onDateSet, and
 * errors go through handleErrorPage.
 */
package com.cyririx.delivery.baselib.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyririx.delivery.baselib.R;
import com.cyririx.delivery.baselib.databinding.BaseListPageBinding;

import java.util.List;

public abstract class SimpleListFragment<T> extends BaseFragment implements OnRefreshListener {

    protected BaseListPageBinding binding;
    protected BaseQuickAdapter<T, BaseViewHolder> listAdapter;
    protected SimpleListViewModel<T> listViewModel;

    abstract protected SimpleListViewModel<T> createPageViewModel();

    @Override
    protected SimpleListViewModel createViewModel() {
        super.createViewModel();
        listViewModel = createPageViewModel();
        return listViewModel;
    }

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
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        // Hook for subclasses to adjust the layout; binding and the adapter are ready by this
        // point.
        initSelfView();
        return binding.getRoot();
    }

    protected void initSelfView(){

    }

    protected String getEmptyString(){
        return "暂无订单";
    }

    /**
     * Inflated against the RecyclerView without attaching, so it needs binding from initView; the
     * icon and text come from the overridable getters.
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
        if (listViewModel == null || listAdapter == null ) {
            return;
        }
        // Success is routed through onDateSet so subclasses can change how the list is applied.
        listViewModel.freshDataLd.observe(this, this::onDateSet);

        // The view model posts null here after every success, so this observer stops the refresh
        // animation in both outcomes; the retry action calls getListData again.
        listViewModel.errorPage.observe(this, status -> {
            binding.swipeRefreshLayout.finishRefresh();
            handleErrorPage(status, v -> listViewModel.getListData());
        });
    }

    /**
     * By default, replaces all adapter items with the new list.
     */
    protected void onDateSet(List<T> list){
        listAdapter.setNewData(list);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (listViewModel != null) {
            listViewModel.getListData();
        }
    }
}
