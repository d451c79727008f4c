/*
 * Exposes one app-wide client whose methods each send one CommonApi request and report the outcome
 * through an ApiRequestCallBack. Every method takes the same path: the caller's map goes through
 * the inherited composeQueryParameter, and the result feeds the matching CommonApi method to get
 * an Observable. That Observable and the callback then go to the inherited requestWithSubscribe.
 * The callback's type parameter matches the entity inside that endpoint's ApiFrameResult, e.g.
 * getOrderList expects BasePageEntity<HomeOrderBean>.
 */
package com.cyririx.delivery.common.net;

import com.cyririx.delivery.baselib.base.BasePageEntity;
import com.cyririx.delivery.baselib.net.ApiRequestCallBack;
import com.cyririx.delivery.baselib.net.HttpClient;
import com.cyririx.delivery.common.entity.GoodsDetailBean;
import com.cyririx.delivery.common.entity.HomeOrderBean;
import com.cyririx.delivery.common.entity.HomeTypeCount;
import com.cyririx.delivery.common.entity.OrderBean;
import com.cyririx.delivery.common.entity.UserBean;
import com.cyririx.delivery.common.entity.VersionBean;

import java.util.Map;

public  class CommonApiClient extends HttpClient{

    /**
     * volatile makes a client built under the lock fully visible to threads that read it in the
     * unlocked first check.
     */
    private static volatile CommonApiClient client;
    private final CommonApi api;

    /**
     * Double-checked lazy creation: the unlocked check skips the lock once the client exists, and
     * the second check under the lock stops two racing threads from each building one.
     */
    public static CommonApiClient getClient() {
        if (client == null) {
            synchronized (CommonApiClient.class) {
                if (client == null) {
                    client = new CommonApiClient();
                }
            }
        }
        return client;
    }

    private CommonApiClient() {
        // Built once per client from the inherited Retrofit instance, so every request shares its
        // base URL and settings.
        api = getRetrofit().create(CommonApi.class);
    }

    /**
     * note 登录
     */
    public void login(Map<String, String> requestBean,
                      ApiRequestCallBack<UserBean> callBack) {
        // login and changePassword pass their map through the same composeQueryParameter step as
        // the GET calls, even though CommonApi sends these two as a form body.
        requestWithSubscribe(api.login(composeQueryParameter(requestBean)), callBack);
    }

    /**
     * note 退出登录
     */
    public void loginOut(Map<String, String> requestBean,
                         ApiRequestCallBack<Object> callBack) {
        requestWithSubscribe(api.logoutApp(composeQueryParameter(requestBean)), callBack);
    }

    /**
     * note 获取验证码
     */
    public void getVerifyCode(Map<String, String> requestBean,
                              ApiRequestCallBack<Object> callBack) {
        requestWithSubscribe(api.getVerifyCode(composeQueryParameter(requestBean)), callBack);
    }

    /**
     * note 修改密码
     */
    public void changePassword(Map<String, String> requestBean,
                              ApiRequestCallBack<Object> callBack) {
        requestWithSubscribe(api.changePassword(composeQueryParameter(requestBean)), callBack);
    }

    /**
     * note 更新订单状态
     */
    public void orderStatusUpdate(Map<String, String> requestBean,
                               ApiRequestCallBack<Object> callBack) {
        requestWithSubscribe(api.orderStatusUpdate(composeQueryParameter(requestBean)), callBack);
    }

    /**
     * note 订单列表
     */
    public void getOrderList(Map<String, String> requestBean,
                                  ApiRequestCallBack<BasePageEntity<HomeOrderBean>> callBack) {
        requestWithSubscribe(api.getOrderList(composeQueryParameter(requestBean)), callBack);
    }

    /**
     * note 订单详情
     */
    public void getOrderDetail(Map<String, String> requestBean,
                             ApiRequestCallBack<OrderBean> callBack) {
        requestWithSubscribe(api.orderDetail(composeQueryParameter(requestBean)), callBack);
    }

    /**
     * note 商品详情
     */
    public void getGoodsDetail(Map<String, String> requestBean,
                               ApiRequestCallBack<GoodsDetailBean> callBack) {
        requestWithSubscribe(api.goodsDetail(composeQueryParameter(requestBean)), callBack);
    }

    /**
     * note 总接单量
     */
    public void getTypeCount(Map<String, String> requestBean,
                               ApiRequestCallBack<HomeTypeCount> callBack) {
        requestWithSubscribe(api.getTypeCount(composeQueryParameter(requestBean)), callBack);
    }

    /**
     * note 获取版本信息
     */
    public void getVersionInfo(Map<String, String> requestBean,
                             ApiRequestCallBack<VersionBean> callBack) {
        requestWithSubscribe(api.getVersionInfo(composeQueryParameter(requestBean)), callBack);
    }
}
