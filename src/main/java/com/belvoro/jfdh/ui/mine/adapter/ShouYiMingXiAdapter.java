/*
 * Binds an income-detail row: the order number, the profit amount followed by "元", a text label
 * for the income_type code, and addtime formatted by DateUtils as "yyyy.MM.dd HH:mm". The label is
 * picked by exact string comparison against the codes "1" to "12".
 */
package com.belvoro.jfdh.ui.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.commom.CommonAdapter;
import com.belvoro.jfdh.commom.CommonViewHolder;
import com.belvoro.jfdh.ui.mine.entity.ShouYiEntity;
import com.belvoro.jfdh.utils.DateUtils;

import java.util.List;

public class ShouYiMingXiAdapter extends CommonAdapter<ShouYiEntity.ListBean> {

    public ShouYiMingXiAdapter(Context context, List<ShouYiEntity.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, ShouYiEntity.ListBean bean, int position) {
        ((TextView) holder.getView(R.id.item_txmingxi_tv_orderNum)).setText("订单编号: " + bean.getOrder_number());
        ((TextView) holder.getView(R.id.item_txmingxi_tv_money)).setText(bean.getProfit_money() + "元");
        // Stays empty when income_type is null or is not one of "1" to "12", so the type view is
        // cleared, not left with a previous row's label.
        String shoiyee="";
        // Matching is exact string equality, so values like "01" or " 1" match no branch. Code
        // "10" is compared as a whole string and never matches the "1" branch.
        if ("1".equals(bean.getIncome_type())) {//收益类型1：积分兑换收益 2:直接收益  3：间接收益 4：差价 5：城市经理收益 6:推广城市经理收益 7:晋升代理直接收益  8:晋升合伙人直接收益 9:晋升代理间接收益 10:晋升合伙人间接收益 11：晋升代理城市经理收益 12:晋升合伙人城市经理收益

            shoiyee="积分兑换收益";
        } else if ("2".equals(bean.getIncome_type())) {
            shoiyee="直接收益";
        }else if ("3".equals(bean.getIncome_type())) {
            shoiyee="间接收益";
        }else if ("4".equals(bean.getIncome_type())) {
            shoiyee="差价";
        }else if ("5".equals(bean.getIncome_type())) {
            shoiyee="城市经理收益";
        }else if ("6".equals(bean.getIncome_type())) {
            shoiyee="推广城市经理收益";
        }else if ("7".equals(bean.getIncome_type())) {
            shoiyee="晋升代理直接收益";
        }else if ("8".equals(bean.getIncome_type())) {
            shoiyee="晋升合伙人直接收益";
        }else if ("9".equals(bean.getIncome_type())) {
            shoiyee="晋升代理间接收益";
        }else if ("10".equals(bean.getIncome_type())) {
            shoiyee="晋升合伙人间接收益";
        }else if ("11".equals(bean.getIncome_type())) {
            shoiyee="晋升代理城市经理收益";
        }else if ("12".equals(bean.getIncome_type())) {
            shoiyee="晋升合伙人城市经理收益";
        }
        ((TextView) holder.getView(R.id.item_txmingxi_tv_zfb)).setText(shoiyee);
        ((TextView) holder.getView(R.id.item_txmingxi_tv_time)).setText(DateUtils.timeStampToData(bean.getAddtime(), "yyyy.MM.dd HH:mm"));
    }
}
