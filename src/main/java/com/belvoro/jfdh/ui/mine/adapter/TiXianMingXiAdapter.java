/*
 * Binds the same withdrawal record type as TXRecordAdapter into the item_txmingxi row views. It
 * shows the number, the amount followed by "元", only the payee account, and examine_time formatted
 * as "yyyy.MM.dd HH:mm". There is no state handling and no click behaviour, so every row is
 * rendered the same way whatever its withdraw_state.
 */
package com.belvoro.jfdh.ui.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.commom.CommonAdapter;
import com.belvoro.jfdh.commom.CommonViewHolder;
import com.belvoro.jfdh.ui.mine.entity.TixianRecordEntity;
import com.belvoro.jfdh.utils.DateUtils;

import java.util.List;

public class TiXianMingXiAdapter extends CommonAdapter<TixianRecordEntity.ListBean> {

    public TiXianMingXiAdapter(Context context, List<TixianRecordEntity.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, TixianRecordEntity.ListBean bean, int position) {
        ((TextView) holder.getView(R.id.item_txmingxi_tv_orderNum)).setText("订单编号: " + bean.getWithdraw_no());
        ((TextView) holder.getView(R.id.item_txmingxi_tv_money)).setText(bean.getWithdraw_money() + "元");
        ((TextView) holder.getView(R.id.item_txmingxi_tv_zfb)).setText("支付宝: " + bean.getPayee_account());
        ((TextView) holder.getView(R.id.item_txmingxi_tv_time)).setText(DateUtils.timeStampToData(bean.getExamine_time(), "yyyy.MM.dd HH:mm"));
    }
}
