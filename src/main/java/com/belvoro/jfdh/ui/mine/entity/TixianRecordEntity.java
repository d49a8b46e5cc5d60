/*
 * Wraps a list of ListBean rows, each holding one record's ids, payee details, amount, state and
 * time values as Strings. The outer object only stores the list reference passed to setList and
 * returns it from getList. That list is therefore null until set, and changes made through either
 * reference are seen through the other. ListBean fields are likewise plain text, with no parsing
 * or checks.
 */
package com.belvoro.jfdh.ui.mine.entity;

import java.io.Serializable;
import java.util.List;

public class TixianRecordEntity  implements Serializable {

    /**
     * This field may be null or empty, since nothing here creates a default list. Code that
     * iterates over it needs a null check before looping.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Declared static, so rows can be created without an outer TixianRecordEntity instance and
     * hold no reference to one.
     */
    public static class ListBean {

        private String withdraw_id;
        private String withdraw_no;
        private String payee_account;
        private String examine_time;
        private String withdraw_money;
        private String member_phone;
        private String payee_name;
        /**
         * withdraw_state is raw text, and this class enforces no set of allowed values for it.
         */
        private String withdraw_state;
        /**
         * addtime and examine_time are text too. Ordering rows by time therefore needs parsing,
         * unless the strings share one fixed, zero-padded format.
         */
        private String addtime;
        /**
         * refuse is stored separately from withdraw_state, so setting one never changes the other.
         */
        private String refuse;

        public String getWithdraw_id() {
            return withdraw_id;
        }

        public void setWithdraw_id(String withdraw_id) {
            this.withdraw_id = withdraw_id;
        }

        public String getWithdraw_no() {
            return withdraw_no;
        }

        public void setWithdraw_no(String withdraw_no) {
            this.withdraw_no = withdraw_no;
        }

        public String getPayee_account() {
            return payee_account;
        }

        public void setPayee_account(String payee_account) {
            this.payee_account = payee_account;
        }

        public String getExamine_time() {
            return examine_time;
        }

        public void setExamine_time(String examine_time) {
            this.examine_time = examine_time;
        }

        public String getWithdraw_money() {
            return withdraw_money;
        }

        public void setWithdraw_money(String withdraw_money) {
            this.withdraw_money = withdraw_money;
        }

        public String getMember_phone() {
            return member_phone;
        }

        public void setMember_phone(String member_phone) {
            this.member_phone = member_phone;
        }

        public String getPayee_name() {
            return payee_name;
        }

        public void setPayee_name(String payee_name) {
            this.payee_name = payee_name;
        }

        public String getRefuse() {
            return refuse;
        }

        public void setRefuse(String refuse) {
            this.refuse = refuse;
        }

        public String getWithdraw_state() {
            return withdraw_state;
        }

        public void setWithdraw_state(String withdraw_state) {
            this.withdraw_state = withdraw_state;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }
}
