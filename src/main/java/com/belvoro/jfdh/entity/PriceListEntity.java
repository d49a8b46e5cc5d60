/*
 * Pairs a list of bank card price entries with one member record, both exposed through plain
 * getters and setters. Every field in the nested classes is a String that starts as null, so
 * callers handle missing values and parse any amounts themselves.
 */
package com.belvoro.jfdh.entity;

import java.util.List;

public class PriceListEntity {

    private List<BankCardDataBean> bankCardData;
    /**
     * A single member record, kept apart from the card list and null until set.
     */
    private MemberDataBean memberData;

    public MemberDataBean getMemberData() {
        return memberData;
    }

    public void setMemberData(MemberDataBean memberData) {
        this.memberData = memberData;
    }

    /**
     * Returns the stored list reference itself, so changes made through it change this entity.
     */
    public List<BankCardDataBean> getBankCardData() {
        return bankCardData;
    }

    public void setBankCardData(List<BankCardDataBean> bankCardData) {
        this.bankCardData = bankCardData;
    }

    /**
     * One card entry: an id and a name plus three money strings, agent_money, partner_money and
     * ordinary_money, stored as given with no conversion or checks.
     */
    public static class BankCardDataBean {
        private String agent_money;
        private String bankcard_id;
        private String partner_money;
        private String bankcard_name;
        private String ordinary_money;

        public String getBankcard_id() {
            return bankcard_id;
        }

        public void setBankcard_id(String bankcard_id) {
            this.bankcard_id = bankcard_id;
        }

        public String getBankcard_name() {
            return bankcard_name;
        }

        public void setBankcard_name(String bankcard_name) {
            this.bankcard_name = bankcard_name;
        }


        public String getPartner_money() {
            return partner_money;
        }

        public void setPartner_money(String partner_money) {
            this.partner_money = partner_money;
        }

        public String getAgent_money() {
            return agent_money;
        }

        public void setAgent_money(String agent_money) {
            this.agent_money = agent_money;
        }

        public String getOrdinary_money() {
            return ordinary_money;
        }

        public void setOrdinary_money(String ordinary_money) {
            this.ordinary_money = ordinary_money;
        }
    }

    /**
     * Member details held as strings; is_partner is text too, so any test of it compares strings
     * rather than a boolean.
     */
    public static class MemberDataBean {

        private String member_id;
        private String member_name;
        private String member_phone;
        private String member_img;
        private String member_grade;
        private String is_partner;

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getMember_phone() {
            return member_phone;
        }

        public void setMember_phone(String member_phone) {
            this.member_phone = member_phone;
        }

        public String getMember_img() {
            return member_img;
        }

        public void setMember_img(String member_img) {
            this.member_img = member_img;
        }

        public String getMember_grade() {
            return member_grade;
        }

        public void setMember_grade(String member_grade) {
            this.member_grade = member_grade;
        }

        public String getIs_partner() {
            return is_partner;
        }

        public void setIs_partner(String is_partner) {
            this.is_partner = is_partner;
        }
    }
}
