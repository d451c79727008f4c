package com.cyririx.delivery.common.entity;

/**
 * One order's detail, as the order list gives it.
 */
public class OrderBean extends HomeOrderBean {
}
