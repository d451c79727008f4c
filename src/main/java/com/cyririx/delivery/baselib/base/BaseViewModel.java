/*
 * Base view model that holds the loading flag and error-page state the list screens observe, plus
 * a helper that packs a request body into a flat form map.
 */
package com.cyririx.delivery.baselib.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class BaseViewModel extends ViewModel {

    public final MutableLiveData<Boolean> loadingShowLD = new MutableLiveData<>();
    public final MutableLiveData<ErrorPageStatus> errorPage = new MutableLiveData<>();

    /**
     * Puts the body's JSON under q, or {} when the body is null, and adds the stored uid (empty if
     * unset) and fixed c and v values.
     */
    public static Map<String, String> convert(Object bodyparameter) {
        String uid = SPUtils.getInstance().getString("uid","");
        Map<String, String> map = new HashMap<>();
        if (bodyparameter != null) {
            String q= GsonUtils.toJson(bodyparameter);
            LogUtils.d("http convert--- "+q);
            map.put("q",q);
        } else {
            map.put("q", "{}");
        }
        map.put("uid", uid);
        map.put("c", "602");
        map.put("v", "100");
        return map;
    }

}
