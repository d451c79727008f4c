/*
 * Read-only holder for a goods item's detail, with getters only. Stock, price and sales are
 * strings, so callers format or parse them. imgList has no default, so it is null whenever the
 * filled object lacks it.
 */
package com.cyririx.delivery.common.entity;

import java.util.List;

/**
 * A goods item's detail: its images, name, description, stock, price and sales.
 */
public class GoodsDetailBean {
    private List<String> imgList;
    private String goodsName;
    private String goodsDetail;
    private String goodsNumber;
    private String salePrice;
    private String saleCount;

    public List<String> getImgList() {
        return imgList;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsDetail() {
        return goodsDetail;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getSaleCount() {
        return saleCount;
    }
}
