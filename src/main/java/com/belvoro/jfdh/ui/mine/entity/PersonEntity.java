/*
 * Holds the personal center data: name, phone, avatar image, grade, partner flag, balance and
 * total points. Every value is a string, including balance and points, so any caller that computes
 * with them must parse them first and handle a missing value.
 */
package com.belvoro.jfdh.ui.mine.entity;

/**
 * 个人中心
 */
public class PersonEntity {

    private String member_name;
    private String member_phone;
    private String member_img;
    private String member_grade;
    private String is_partner;
    private String balance_money;
    private String total_integral;

    public String getMember_name() {
        return member_name;
    }

    public String getMember_phone() {
        return member_phone;
    }

    public String getMember_img() {
        return member_img;
    }

    public String getMember_grade() {
        return member_grade;
    }

    public String getIs_partner() {
        return is_partner;
    }

    public String getBalance_money() {
        return balance_money;
    }

    public String getTotal_integral() {
        return total_integral;
    }
}
