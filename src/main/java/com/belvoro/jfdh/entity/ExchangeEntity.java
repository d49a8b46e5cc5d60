/*
 * Holds the home page reply: banner entries, each with an id and image, and bank cards, each with
 * an id, name and image. Fields have getters only and are filled when the reply is deserialized,
 * so their names follow the reply's keys.
 */
package com.belvoro.jfdh.entity;

import java.util.List;

/**
 * 首页：轮播图和银行卡列表
 */
public class ExchangeEntity {

    private List<BannerBean> banner;
    /**
     * Each card carries its id, display name and image as strings.
     */
    private List<BankcardListBean> bankcard_list;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<BankcardListBean> getBankcard_list() {
        return bankcard_list;
    }

    public static class BannerBean {
        private String banner_id;
        private String image;

        public String getBanner_id() {
            return banner_id;
        }

        public String getImage() {
            return image;
        }
    }

    public static class BankcardListBean {
        private String bankcard_id;
        private String bankcard_name;
        private String bankcard_img;

        public String getBankcard_id() {
            return bankcard_id;
        }

        public String getBankcard_name() {
            return bankcard_name;
        }

        public String getBankcard_img() {
            return bankcard_img;
        }
    }
}
