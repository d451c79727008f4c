package com.cyririx.delivery.common.entity;

/**
 * One spec of a goods line, such as a colour or size.
 */
public class GoodsAttrType {
    private String specValue;

    public String getSpecValue() {
        return specValue;
    }

    public void setSpecValue(String specValue) {
        this.specValue = specValue;
    }
}
