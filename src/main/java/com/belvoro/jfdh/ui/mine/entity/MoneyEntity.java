/*
 * Holds one set of account money figures and payee details, all as Strings that stay null until
 * their setters run. Each getter and setter stores and returns the same reference, with no
 * parsing, validation or defaults. Because every amount is text, callers that compare or add
 * amounts must parse them first and handle null or non-numeric values.
 */
package com.belvoro.jfdh.ui.mine.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or renaming a field changes it, and previously serialized instances then fail to read back.
 */
public class MoneyEntity implements Serializable {

    private String payee_name;
    private String payee_account;
    /**
     * The money fields are independent of each other. Nothing here keeps total_money or any other
     * figure consistent with the rest, so each value is only what was last set.
     */
    private String balance_money;
    private String frozen_money;
    private String withdraw_money;
    private String grand_money;
    private String exchange_money;
    private String total_money;
    private String total_integral;
    private String team_integral;
    private String team_money;

//    最低提现
    private String min_money;


    public String getPayee_name() {
        return payee_name;
    }

    public void setPayee_name(String payee_name) {
        this.payee_name = payee_name;
    }

    public String getPayee_account() {
        return payee_account;
    }

    public void setPayee_account(String payee_account) {
        this.payee_account = payee_account;
    }

    public String getBalance_money() {
        return balance_money;
    }

    public void setBalance_money(String balance_money) {
        this.balance_money = balance_money;
    }

    public String getFrozen_money() {
        return frozen_money;
    }

    public void setFrozen_money(String frozen_money) {
        this.frozen_money = frozen_money;
    }

    public String getWithdraw_money() {
        return withdraw_money;
    }

    public void setWithdraw_money(String withdraw_money) {
        this.withdraw_money = withdraw_money;
    }

    public String getGrand_money() {
        return grand_money;
    }

    public void setGrand_money(String grand_money) {
        this.grand_money = grand_money;
    }

    public String getExchange_money() {
        return exchange_money;
    }

    public void setExchange_money(String exchange_money) {
        this.exchange_money = exchange_money;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getTotal_integral() {
        return total_integral;
    }

    public void setTotal_integral(String total_integral) {
        this.total_integral = total_integral;
    }

    public String getTeam_integral() {
        return team_integral;
    }

    public void setTeam_integral(String team_integral) {
        this.team_integral = team_integral;
    }

    public String getTeam_money() {
        return team_money;
    }

    public void setTeam_money(String team_money) {
        this.team_money = team_money;
    }

    public String getMin_money() {
        return min_money;
    }

    public void setMin_money(String min_money) {
        this.min_money = min_money;
    }
}
