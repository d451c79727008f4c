package com.cyririx.delivery.baselib.entity;

/**
 * One page of a pager: its type and tab title.
 */
public class ViewPageItem {
    private int type;
    private String title;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
