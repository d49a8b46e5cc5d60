/*
 * Holds the list of recommended city managers, each with only a name and phone number kept as
 * strings.
 */
package com.belvoro.jfdh.entity;

import java.util.List;

/**
 * 我推荐的城市经理
 */
public class ManagerListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String member_name;
        private String member_phone;

        public String getMember_name() {
            return member_name;
        }

        public String getMember_phone() {
            return member_phone;
        }
    }
}
