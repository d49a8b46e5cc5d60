/*
 * Holds the order history reply. Each order has an order number, bank card name, goods name,
 * points, money, state, review time and refusal text. Every value is a string, so points and money
 * need parsing before any arithmetic, and the state is compared as text.
 */
package com.belvoro.jfdh.ui.mine.entity;

import java.util.List;

/**
 * 我的订单
 */
public class OrderEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String order_no;
        private String bankcard_name;
        private String goods_name;
        private String order_integral;
        private String order_money;
        private String order_state;
        private String examine_time;
        private String refuse;

        public String getOrder_no() {
            return order_no;
        }

        public String getBankcard_name() {
            return bankcard_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getOrder_integral() {
            return order_integral;
        }

        public String getOrder_money() {
            return order_money;
        }

        public String getOrder_state() {
            return order_state;
        }

        public String getExamine_time() {
            return examine_time;
        }

        public String getRefuse() {
            return refuse;
        }
    }
}
