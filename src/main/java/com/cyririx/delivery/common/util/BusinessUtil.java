/*
 * Keeps the logged-in user's profile in the default SPUtils store and treats a non-empty stored
 * uid as being logged in.
 */
package com.cyririx.delivery.common.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.cyririx.delivery.common.entity.UserBean;

public class BusinessUtil {

    // 登录信息保持
    public static void saveUserInfo(UserBean userInfo, String account) {
        if (userInfo != null) {
            // Empty or null fields are stored as empty strings, so later reads get "" rather than
            // null; a null userInfo writes nothing at all.
            SPUtils.getInstance().put("uid", TextUtils.isEmpty(userInfo.getUid()) ? "" : userInfo.getUid());
            SPUtils.getInstance().put("avatar", TextUtils.isEmpty(userInfo.getHeadUrl()) ? "" : userInfo.getHeadUrl());
            SPUtils.getInstance().put("phone", TextUtils.isEmpty(userInfo.getMobile()) ? "" : userInfo.getMobile());
            SPUtils.getInstance().put("user_name", TextUtils.isEmpty(userInfo.getUserName()) ? "" : userInfo.getUserName());
            SPUtils.getInstance().put("hospital_name", !TextUtils.isEmpty(userInfo.getHospitalName()) ? userInfo.getHospitalName() : "");
            SPUtils.getInstance().put("account", account);
        }
    }

    // 判断用户是否登录
    public static boolean isLogin() {
        return !TextUtils.isEmpty(SPUtils.getInstance().getString("uid", ""));
    }

    // 用户退出登录
    public static void loginOut() {
        // Clears every key in the default store, not only the user keys, so isLogin turns false
        // afterwards.
        SPUtils.getInstance().clear();
    }
}
