package com.cyririx.delivery.baselib.base;

import androidx.lifecycle.MutableLiveData;

import com.cyririx.delivery.baselib.net.ApiRequestCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paging state shared by the list screens. currentPageNo is the page last requested, or the one
 * before it after that later page failed, and starts at 1.
 */
public abstract class BasePageViewModel<T> extends BaseViewModel {


    protected int pageSize = 20;
    public int currentPageNo = 1;
    public int totalPage = 1;

    public final MutableLiveData<List<T>> freshDataLd = new MutableLiveData<>();
    public final MutableLiveData<List<T>> moreDataLd = new MutableLiveData<>();

    public final MutableLiveData<Boolean> pageEndLd = new MutableLiveData<>();

    public final MutableLiveData<Integer> totalNum = new MutableLiveData<>();

    public final MutableLiveData<Integer> lastPage = new MutableLiveData<>();

    /**
     * 获取首页数据
     */
    public void getNewData() {
        // Resetting to 1 makes the callback treat the answer as a fresh list and show errors as a
        // full page.
        currentPageNo = 1;
        loadingShowLD.setValue(true);
        getData(currentPageNo);
    }
    /**
     * 获取加载的数据
     */
    public void getMoreData() {
        // Incremented before the request so the callback sees a page above 1 and appends the
        // result.
        currentPageNo++;
        getData(currentPageNo);
    }

    /**
     * 分页公共参数
     */
    protected Map<String, Object> getPagingParameter(int pageNo) {
        // For example, pageNo 3 gives {pageSize=20, pageNo=3}.
        Map<String, Object> map = new HashMap<>(4);
        map.put("pageSize", pageSize);
        map.put("pageNo", pageNo);
        return map;
    }

    /**
     * 数据请求
     *
     * @param pageNo 页码
     */
    public abstract void getData(int pageNo);


    public class PageApiCallBack extends ApiRequestCallBack<BasePageEntity<T>> {

        @Override
        public void onSuccess(BasePageEntity<T> result) {
            loadingShowLD.setValue(false);
            totalNum.setValue(result.total);
            totalPage = result.getTotalPage();
            // 1 when the server marks this as the last page, otherwise 0.
            lastPage.setValue(result.isLastPage() ? 1: 0 );
            List<T> list = result.getList();
            if (currentPageNo == 1) {
                freshDataLd.setValue(list);
                errorPage.setValue(null);
            } else {
                moreDataLd.setValue(list);
            }

            // Ends paging when the page came back short or flagged last. For example, 12 rows with
            // a page size of 20 means no more pages.
            pageEndLd.setValue(list.size() < pageSize || result.isLastPage());
        }

        @Override
        public void onError(String code, String msg) {
            super.onError(code, msg);
            totalNum.setValue(0);
            loadingShowLD.setValue(false);
            // A failed later page only shows in the footer, and its number is given back so that a
            // retry asks for the same page. Only page 1 sets the full error page.
            if (currentPageNo > 1) {
                currentPageNo--;
                moreDataLd.setValue(null);
            } else {
                freshDataLd.setValue(null);
                errorPage.setValue(new ErrorPageStatus(code,msg));
            }
        }
    }

}
