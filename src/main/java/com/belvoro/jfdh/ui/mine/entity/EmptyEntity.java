/*
 * Holds a single String reward value, which stays null until setReward stores one.
 */
package com.belvoro.jfdh.ui.mine.entity;

public class EmptyEntity {

    private String reward;

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
