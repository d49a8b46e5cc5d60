/*
 * Holds the customer service reply: a list of contacts, each a service name and contact value,
 * plus one remarks text. BaseActivity shows each contact as "name: contact" with a copy button,
 * and shows the remarks under the list.
 */
package com.belvoro.jfdh.entity;

import java.util.List;

/**
 * 客服列表
 */
public class KeFuEntity {

    private List<ListBean> list;
    private String remarks;

    public List<ListBean> getList() {
        return list;
    }

    public String getRemarks() {
        return remarks;
    }

    public static class ListBean {
        private String service_name;
        private String service_contact;

        public String getService_name() {
            return service_name;
        }

        public String getService_contact() {
            return service_contact;
        }
    }
}
