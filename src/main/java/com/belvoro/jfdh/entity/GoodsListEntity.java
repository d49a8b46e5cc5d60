/*
 * Holds a list of goods entries, each with id strings, a name, a points amount kept as text and an
 * exchange amount kept as a double, plus a checked flag for selection. Both classes are
 * Serializable, so an instance can be serialized whole when its list implementation supports it.
 */
package com.belvoro.jfdh.entity;

import java.io.Serializable;
import java.util.List;

public class GoodsListEntity implements Serializable {

    private List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsListBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * Text fields start as null, while exchange_money defaults to 0.0 until set.
     */
    public static class GoodsListBean implements Serializable{

        private String goods_id;
        private String bankcard_id;
        private String goods_name;
        /**
         * Stored as text, so callers parse it before doing any arithmetic.
         */
        private String need_integral;
        private double exchange_money;

        /**
         * Defaults to false and changes only through setChecked, apart from the other data fields.
         */
        private boolean checked; //是否被选中
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
        public void setExchange_money(double exchange_money) {
            this.exchange_money = exchange_money;
        }


        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getBankcard_id() {
            return bankcard_id;
        }

        public void setBankcard_id(String bankcard_id) {
            this.bankcard_id = bankcard_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getNeed_integral() {
            return need_integral;
        }

        public void setNeed_integral(String need_integral) {
            this.need_integral = need_integral;
        }

        public double getExchange_money() {
            return exchange_money;
        }
    }
}
