/*
 * Holds the reply from creating a payment order, which contains only the order id.
 */
package com.belvoro.jfdh.ui.mine.entity;

/**
 * 创建支付订单返回
 */
public class GoPayEntity {

    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
