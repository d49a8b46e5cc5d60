/*
 * Holds the login and registration reply, which carries only the member id as a string.
 */
package com.belvoro.jfdh.entity;

/**
 * 登录、注册返回
 */
public class RegisterEntity {

    private String member_id;

    public String getMember_id() {
        return member_id;
    }
}
