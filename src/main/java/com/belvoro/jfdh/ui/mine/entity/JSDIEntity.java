/*
 * Holds the data for the agent and partner promotion screens: the member's image and name and the
 * amount, all as strings.
 */
package com.belvoro.jfdh.ui.mine.entity;

/**
 * 晋升代理、晋升合伙人
 */
public class JSDIEntity {

    private String member_img;
    private String member_name;
    private String money;

    public String getMember_img() {
        return member_img;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMoney() {
        return money;
    }
}
