/*
 * Holds the route path strings used to open pages; the home page sits under /app and every other
 * route sits under /business.
 */
package com.cyririx.delivery.common.route;

public class PageRoute {
    public static final String RESTART_USER = "/business/restart/user";
    public static final String APP_LOGIN = "/business/login";
    public static final String APP_HOME = "/app/home";
    public static final String APP_USER_INFO = "/business/user/info";
    public static final String PROTOCOL_WEB = "/business/protocol/web";
    public static final String ORDER_DETAIL = "/business/order/detail";
    public static final String GOODS_DETAIL = "/business/goods/detail";
}
