/*
 * A pick-list entry whose setters each return this, so an entry can be built and filled in one
 * chained expression.
 */
package com.cyririx.delivery.baselib.entity;

/**
 * One entry of a pick list.
 */
public class DictEntity {
    private String id;
    private String value;

    public DictEntity setId(String id) {
        this.id = id;
        return this;
    }

    public String getValue() {
        return value;
    }

    public DictEntity setValue(String value) {
        this.value = value;
        return this;
    }
}
