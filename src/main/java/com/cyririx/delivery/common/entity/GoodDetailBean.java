/*
 * Read-only holder for one goods line of an order, with getters only. Count and base price are
 * kept as strings, so callers parse or format them. goodsAttr stays raw JSON text that callers
 * must parse into GoodsAttrType entries themselves.
 */
package com.cyririx.delivery.common.entity;

import java.io.Serializable;

/**
 * One goods line of an order. goodsAttr is a JSON array of GoodsAttrType.
 */
public class GoodDetailBean implements Serializable {
    private String goodsName;
    private String goodsImgPath;
    private String goodsNumber;
    private String goodsBasePrice;
    private String goodsAttr;

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsImgPath() {
        return goodsImgPath;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public String getGoodsBasePrice() {
        return goodsBasePrice;
    }

    public String getGoodsAttr() {
        return goodsAttr;
    }
}
