package com.cyririx.delivery.baselib.net;

import java.io.Serializable;

/**
 * Base of the business entities carried in an ApiFrameResult's data.
 */
public class ApiBusinessResult implements Serializable {
}
