/*
 * Holds four count values as Strings, two named in snake_case and two in camelCase, each null
 * until set. Getters and setters pass the same reference through unchanged.
 */
package com.belvoro.jfdh.ui.mine.entity;

import java.io.Serializable;

public class PromotionEntity implements Serializable {

    /**
     * Counts are text, so summing direct_num and indirect_num needs parsing first. Concatenating
     * "3" and "4" gives "34" rather than 7.
     */
    private String direct_num;
    private String indirect_num;
    private String agentCount;
    private String personCount;

    public String getDirect_num() {
        return direct_num;
    }

    public void setDirect_num(String direct_num) {
        this.direct_num = direct_num;
    }

    public String getIndirect_num() {
        return indirect_num;
    }

    public void setIndirect_num(String indirect_num) {
        this.indirect_num = indirect_num;
    }

    public String getAgentCount() {
        return agentCount;
    }

    public void setAgentCount(String agentCount) {
        this.agentCount = agentCount;
    }

    public String getPersonCount() {
        return personCount;
    }

    public void setPersonCount(String personCount) {
        this.personCount = personCount;
    }
}
