package com.cyririx.delivery.baselib.net;

import com.blankj.utilcode.util.Utils;
import com.cyririx.delivery.baselib.R;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit on the back end whose address is the string resource base_url.
 */
public abstract class HttpClient {

    protected Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(Utils.getApp().getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The query or form sent: the request's fields without null values, which a query or field map
     * refuses.
     */
    protected Map<String, String> composeQueryParameter(Map<String, String> requestBean) {
        Map<String, String> query = new HashMap<>();
        for (Map.Entry<String, String> entry : requestBean.entrySet()) {
            if (entry.getValue() != null) {
                query.put(entry.getKey(), entry.getValue());
            }
        }
        return query;
    }

    /**
     * Runs the request off the main thread and calls back on it: data on success, the server's code
     * and message otherwise, code 8080 when the server cannot be reached.
     */
    protected <T> void requestWithSubscribe(Observable<ApiFrameResult<T>> observable, ApiRequestCallBack<T> callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        callBack.onSuccess(result.getData());
                    } else {
                        callBack.onError(result.getCode(), result.getMsg());
                    }
                }, error -> {
                    if (error instanceof HttpException) {
                        callBack.onError(String.valueOf(((HttpException) error).code()), error.getMessage());
                    } else {
                        callBack.onError(ApiRequestCallBack.CODE_NETWORK, "网络异常");
                    }
                });
    }
}
