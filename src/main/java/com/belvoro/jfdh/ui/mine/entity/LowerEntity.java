/*
 * Holds the member list for the team and lower-level screens. Each entry has an id, name, phone,
 * grade, partner flag and juniorStaff value, all kept as strings exactly as sent. Checks on grade
 * or the partner flag are therefore text comparisons, and any number must be parsed by the caller.
 */
package com.belvoro.jfdh.ui.mine.entity;

import java.util.List;

/**
 * 我的团队、我的下级
 */
public class LowerEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String member_id;
        private String member_name;
        private String member_phone;
        private String member_grade;
        private String is_partner;
        private String juniorStaff;

        public String getMember_id() {
            return member_id;
        }

        public String getMember_name() {
            return member_name;
        }

        public String getMember_phone() {
            return member_phone;
        }

        public String getMember_grade() {
            return member_grade;
        }

        public String getIs_partner() {
            return is_partner;
        }

        public String getJuniorStaff() {
            return juniorStaff;
        }
    }
}
