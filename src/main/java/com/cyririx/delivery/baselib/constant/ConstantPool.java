/*
 * Holds app-wide constants: a page size of 10, string keys for stored user fields, a
 * privacy-policy key and its address, and three delivery status labels.
 */
package com.cyririx.delivery.baselib.constant;

public class ConstantPool {

    public static final int PAGE_SIZE = 10;

    public static final String KV_STR_UID = "uid";
    public static final String KV_STR_AVATAR = "avatar";
    public static final String KV_STR_NAME = "user_name";
    public static final String KV_STR_PHONE = "phone";
    public static final String KV_STR_ACCOUNT = "account";
    public static final String KV_STR_HOSPITAL_NAME = "hospital_name";

    public static final String PRIVACY_POLICY = "privacy_policy";
    public static final String PRIVACY_POLICY_URL = "https://m.delivery-app.example/mall_dispatch";

    /**
     * Status labels shown as Chinese text: awaiting delivery, delivering, and completed.
     */
    public static final String SEND_WAIT = "待配送";
    public static final String SEND_ING = "配送中";
    public static final String SEND_FINISH = "已完成";
}
