/*
 * Holds the earnings detail reply: a list of entries, each with an order number, profit amount,
 * income type and time added. All are strings, shown as received unless a caller parses the amount
 * or time.
 */
package com.belvoro.jfdh.ui.mine.entity;

import java.util.List;

/**
 * 收益明细
 */
public class ShouYiEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String order_number;
        private String profit_money;
        private String income_type;
        private String addtime;

        public String getOrder_number() {
            return order_number;
        }

        public String getProfit_money() {
            return profit_money;
        }

        public String getIncome_type() {
            return income_type;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}
