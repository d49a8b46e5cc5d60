/*
 * Adapter over plain strings whose convert binds nothing, so each row shows only what its layout
 * defines, whatever string the row holds.
 */
package com.belvoro.jfdh.ui.mine.adapter;

import android.content.Context;

import com.belvoro.jfdh.commom.CommonAdapter;
import com.belvoro.jfdh.commom.CommonViewHolder;

import java.util.List;

public class PromotionStatisticsAdaper extends CommonAdapter<String> {

    public PromotionStatisticsAdaper(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, String s, int position) {
    }
}
