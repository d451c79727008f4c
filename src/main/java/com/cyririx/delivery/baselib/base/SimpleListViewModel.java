/*
 * Base view model for an unpaged list: subclasses implement getListData and pass a
 * SimpleListApiCallBack, which turns the response into updates to freshDataLd, loadingShowLD and
 * errorPage.
 */
package com.cyririx.delivery.baselib.base;

import androidx.lifecycle.MutableLiveData;

import com.cyririx.delivery.baselib.net.ApiRequestCallBack;

import java.util.List;

public abstract class SimpleListViewModel<T> extends BaseViewModel {


    public final MutableLiveData<List<T>> freshDataLd = new MutableLiveData<>();

    public abstract void getListData();

    public class SimpleListApiCallBack extends ApiRequestCallBack<List<T>> {

        @Override
        public void onSuccess(List<T> result) {
            loadingShowLD.setValue(false);
            freshDataLd.setValue(result);
            // Setting null clears any earlier error page and tells observers the request has
            // finished.
            errorPage.setValue(null);
        }

        @Override
        public void onError(String code, String msg) {
            super.onError(code, msg);
            loadingShowLD.setValue(false);
            errorPage.setValue(new ErrorPageStatus(code,msg));
        }
    }

}
