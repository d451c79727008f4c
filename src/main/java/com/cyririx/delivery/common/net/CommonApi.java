/*
 * Declares, as a Retrofit interface, the server endpoints the app calls: login, logout,
 * verification codes, password change, order list, order detail, order status, goods detail, order
 * counts and the latest version. Each method takes a string map of parameters. It returns an
 * RxJava Observable of the response wrapped in ApiFrameResult, typed with the entity that request
 * yields. login and changePassword are form-encoded POSTs whose map becomes the body, and the
 * other methods are GETs whose map becomes the URL query. A call runs only when its returned
 * Observable is subscribed.
 */
package com.cyririx.delivery.common.net;

import com.cyririx.delivery.baselib.base.BasePageEntity;
import com.cyririx.delivery.baselib.net.ApiFrameResult;
import com.cyririx.delivery.common.entity.GoodsDetailBean;
import com.cyririx.delivery.common.entity.HomeOrderBean;
import com.cyririx.delivery.common.entity.HomeTypeCount;
import com.cyririx.delivery.common.entity.OrderBean;
import com.cyririx.delivery.common.entity.UserBean;
import com.cyririx.delivery.common.entity.VersionBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface CommonApi {

    /**
     * 登录: the password goes in the form body, not in the URL
     */
    @FormUrlEncoded
    @POST("api/app/mall/dispatcher/member/login")
    Observable<ApiFrameResult<UserBean>> login(@FieldMap Map<String, String>
                                                    requestBean);


    /**
     * 退出登录
     */
    @GET("api/app/mall/dispatcher/member/logout")
    Observable<ApiFrameResult<Object>> logoutApp(@QueryMap Map<String, String>
                                                         requestBean);

    /**
     * 获取验证码
     */
    @GET("api/app/mall/dispatcher/member/sendVerifyCode")
    Observable<ApiFrameResult<Object>> getVerifyCode(@QueryMap Map<String, String> requestBean);

    /**
     * 修改密码: the password goes in the form body, not in the URL
     */
    @FormUrlEncoded
    @POST("api/app/mall/dispatcher/member/updatePassword")
    Observable<ApiFrameResult<Object>> changePassword(@FieldMap Map<String, String> requestBean);

    /**
     * 更新订单状态
     */
    @GET("api/app/mall/dispatcher/order/statusUpdate")
    Observable<ApiFrameResult<Object>> orderStatusUpdate(@QueryMap Map<String, String> requestBean);

    /**
     * 订单列表
     */
    @GET("api/app/mall/dispatcher/order/list")
    Observable<ApiFrameResult<BasePageEntity<HomeOrderBean>>> getOrderList(@QueryMap Map<String, String> requestBean);

    /**
     * 订单详情
     */
    @GET("api/app/mall/dispatcher/order/detail")
    Observable<ApiFrameResult<OrderBean>> orderDetail(@QueryMap Map<String, String> requestBean);

    /**
     * 商品详情
     */
    @GET("api/app/mall/manager/goods/detail")
    Observable<ApiFrameResult<GoodsDetailBean>> goodsDetail(@QueryMap Map<String, String> requestBean);

    /**
     * 总接单量数目
     */
    @GET("api/app/mall/dispatcher/order/typeCount")
    Observable<ApiFrameResult<HomeTypeCount>> getTypeCount(@QueryMap Map<String, String> requestBean);

    /**
     * 更新
     */
    @GET("api/app/common/getLastVersion")
    Observable<ApiFrameResult<VersionBean>> getVersionInfo(@QueryMap Map<String, String> requestBean);

}
