/*
 * Carries one order's data: timestamps, dispatcher and recipient details, prices and counts as
 * strings, an int order type and a list of GoodDetailBean goods. Plain getters and setters read
 * and write the fields. The two helper methods map codes to display labels from their arguments,
 * not from the fields, so the value to map, such as the result of getPayType() or getOrderType(),
 * has to be passed in. Being Serializable, the object can go through Java serialization, which
 * succeeds only if the list and each GoodDetailBean in it are serializable too.
 */
package com.cyririx.delivery.common.entity;

import java.io.Serializable;
import java.util.List;

public class HomeOrderBean implements Serializable  {
    private String createTime;
    private String updateTime;
    private String updateUser;
    private String dispatchId;
    private String dispatchMobile;
    private String dispatchName;
    /**
     * Prices and the goods count are kept as strings; this class does no parsing or arithmetic on
     * them.
     */
    private String freightPrice;
    private String goodsNumber;
    private String memberId;
    private String orderNo;
    /**
     * orderType is the only int field. Left unset it is 0, which getState maps to the
     * awaiting-payment label.
     */
    private int orderType;
    /**
     * The raw payment code; getpayType gives a label for it only when this value is passed in.
     */
    private String payType;
    private String printStatus;
    private String receiveAddress;
    private String receiveAddressId;
    private String receiveHospitalId;
    private String receiveHospitalName;
    private String receiveMobile;
    private String receiveName;
    private String remark;
    private String totalPrice;
    private String receiveWardName;
    private String receiveDepartmentName;
    private String merchantId;
    /**
     * Held apart from totalPrice and freightPrice; nothing in this class relates or checks the
     * three values against each other.
     */
    private String goodsTotalPirce;
    /**
     * May be null if never set. The getter returns the stored list reference itself, so changes
     * made through it affect this order.
     */
    private List<GoodDetailBean> orderGoodsItemVOList;

    /**
     * Maps the code WEIXIN or ZHIFUBAO to its Chinese display label, matching case exactly. Any
     * other code, including lowercase forms, yields an empty string. pType must be non-null,
     * because a switch on a null String throws NullPointerException.
     */
    public String getpayType(String pType){
        switch (pType) {
            case "WEIXIN":
                return "微信";
            case "ZHIFUBAO":
                return "支付宝";
            default:
                return "";
        }
    }

    public String getReceiveWardName() {
        return receiveWardName;
    }

    public void setReceiveWardName(String receiveWardName) {
        this.receiveWardName = receiveWardName;
    }

    public String getReceiveDepartmentName() {
        return receiveDepartmentName;
    }

    public void setReceiveDepartmentName(String receiveDepartmentName) {
        this.receiveDepartmentName = receiveDepartmentName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getGoodsTotalPirce() {
        return goodsTotalPirce;
    }

    public void setGoodsTotalPirce(String goodsTotalPirce) {
        this.goodsTotalPirce = goodsTotalPirce;
    }

    public List<GoodDetailBean> getOrderGoodsItemVOList() {
        return orderGoodsItemVOList;
    }

    public void setOrderGoodsItemVOList(List<GoodDetailBean> orderGoodsItemVOList) {
        this.orderGoodsItemVOList = orderGoodsItemVOList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDispatchId() {
        return dispatchId;
    }

    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }

    public String getDispatchMobile() {
        return dispatchMobile;
    }

    public void setDispatchMobile(String dispatchMobile) {
        this.dispatchMobile = dispatchMobile;
    }

    public String getDispatchName() {
        return dispatchName;
    }

    public void setDispatchName(String dispatchName) {
        this.dispatchName = dispatchName;
    }

    public String getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(String freightPrice) {
        this.freightPrice = freightPrice;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPrintStatus() {
        return printStatus;
    }

    public void setPrintStatus(String printStatus) {
        this.printStatus = printStatus;
    }

    public String getReceiveAddress() {
        return receiveAddress;
    }

    public void setReceiveAddress(String receiveAddress) {
        this.receiveAddress = receiveAddress;
    }

    public String getReceiveAddressId() {
        return receiveAddressId;
    }

    public void setReceiveAddressId(String receiveAddressId) {
        this.receiveAddressId = receiveAddressId;
    }

    public String getReceiveHospitalId() {
        return receiveHospitalId;
    }

    public void setReceiveHospitalId(String receiveHospitalId) {
        this.receiveHospitalId = receiveHospitalId;
    }

    public String getReceiveHospitalName() {
        return receiveHospitalName;
    }

    public void setReceiveHospitalName(String receiveHospitalName) {
        this.receiveHospitalName = receiveHospitalName;
    }

    public String getReceiveMobile() {
        return receiveMobile;
    }

    public void setReceiveMobile(String receiveMobile) {
        this.receiveMobile = receiveMobile;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    /**
     * Turns a numeric state into a display label: 0 is awaiting payment, 1 and 2 share awaiting
     * delivery, 3 is in delivery, 4 is completed, and 5 to 7 share closed. Any value outside 0 to
     * 7, such as -1 or 8, matches no case and returns the empty string it started with.
     */
    public String getState(int sType) {
        String status = "";
        switch (sType) {
            case 0:
                status = "待支付";
                break;
            case 1:
            case 2:
                status = "待配送";
                break;
            case 3:
                status = "配送中";
                break;
            case 4:
                status = "已完成";
                break;
            case 5:
            case 6:
            case 7:
                status = "已关闭";
                break;
        }
        return status;
    }
}
