package com.cyririx.delivery.baselib.base;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list: the rows of page pageNo, pageSize rows a page, total rows in all.
 */
public class BasePageEntity<T> {
    public int total;
    public int pageNo;
    public int pageSize;
    private List<T> list;

    public int getTotalPage() {
        return pageSize <= 0 ? 0 : (total + pageSize - 1) / pageSize;
    }

    public boolean isLastPage() {
        return pageNo >= getTotalPage();
    }

    public List<T> getList() {
        return list == null ? new ArrayList<>() : list;
    }
}
