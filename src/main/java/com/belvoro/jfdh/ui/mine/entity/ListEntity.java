/*
 * Declares four empty ArrayList subclasses, each binding one element type, so reflection can read
 * that type through getGenericSuperclass.
 */
package com.belvoro.jfdh.ui.mine.entity;

import java.util.ArrayList;

public class ListEntity {

    public static class LowerList extends ArrayList<LowerEntity> {
    }

    public static class OrderList extends ArrayList<OrderEntity> {
    }

    public static class ShouYiList extends ArrayList<ShouYiEntity> {
    }

    public static class TixianRecordList extends ArrayList<TixianRecordEntity> {
    }
}
