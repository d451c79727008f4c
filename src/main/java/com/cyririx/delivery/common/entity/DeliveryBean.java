/*
 * Holds a dispatcher's id, name and mobile number plus a free flag on top of what
 * ApiBusinessResult carries. One object can therefore be read for both the inherited result data
 * and these dispatch fields.
 */
package com.cyririx.delivery.common.entity;

import com.cyririx.delivery.baselib.net.ApiBusinessResult;

public class DeliveryBean  extends ApiBusinessResult {
    private String dispatchId;
    private String dispatchMobile;
    private String dispatchName;
    /**
     * Reads false until set, since a primitive boolean cannot be null.
     */
    private boolean free;

    public String getDispatchId() {
        return dispatchId;
    }

    public void setDispatchId(String dispatchId) {
        this.dispatchId = dispatchId;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public String getDispatchName() {
        return dispatchName;
    }

    public void setDispatchName(String dispatchName) {
        this.dispatchName = dispatchName;
    }

    public String getDispatchMobile() {
        return dispatchMobile;
    }

    public void setDispatchMobile(String dispatchMobile) {
        this.dispatchMobile = dispatchMobile;
    }
}
