/*
 * Groups nested data types; ManagerListEntity names a list of ManagerListBean items as a class of
 * its own.
 */
package com.belvoro.jfdh.entity;

import java.util.ArrayList;

/**
 * description：描述一下网络请求需要用到的Bean
 */

public class NetBean {
    public static class ManagerListEntity extends ArrayList<ManagerListBean>{


    }


}
