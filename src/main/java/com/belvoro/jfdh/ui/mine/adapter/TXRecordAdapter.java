/*
 * Binds a withdrawal-record row with the number, the amount, the payee name and account, and the
 * application time. withdraw_state then sets the status text and colour and decides what the
 * second time view shows. Only state "3" attaches a click listener to the status text, and that
 * listener opens a dialog through showReason with the row's refuse text. The other states turn
 * clickability off so that an old listener cannot fire.
 */
package com.belvoro.jfdh.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.commom.CommonAdapter;
import com.belvoro.jfdh.commom.CommonViewHolder;
import com.belvoro.jfdh.ui.mine.entity.TixianRecordEntity;
import com.belvoro.jfdh.utils.DateUtils;
import com.belvoro.jfdh.view.CustomDialog;

import java.util.List;

public class TXRecordAdapter extends CommonAdapter<TixianRecordEntity.ListBean> {

    public TXRecordAdapter(Context context, List<TixianRecordEntity.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, TixianRecordEntity.ListBean item, int position) {
        ((TextView) holder.getView(R.id.item_txrecord_tv_orderNum)).setText("订单编号: " + item.getWithdraw_no());
        ((TextView) holder.getView(R.id.item_txrecord_tv_money)).setText(item.getWithdraw_money() + "元");
        ((TextView) holder.getView(R.id.item_txrecord_tv_zfb)).setText("支付宝账户: "+item.getPayee_name()+"，"+item.getPayee_account());
        ((TextView) holder.getView(R.id.item_txrecord_tv_time)).setText("申请时间: " + DateUtils.timeStampToData(item.getAddtime(), "yyyy.MM.dd HH:mm"));

        // tvChakan here is the second time view: it is cleared in state "1" and shows examine_time
        // in states "2" and "3".
        TextView tvStatus = holder.getView(R.id.item_txrecord_tv_status);
        TextView tvChakan = holder.getView(R.id.item_txrecord_tv_time1);

        // A listener attached in state "3" stays on the view if the holder is bound again.
        // setClickable(false) in states "1" and "2" stops taps from reaching it. If the state is
        // not "1", "2" or "3", the status and time views keep their earlier contents.
        if ("1".equals(item.getWithdraw_state())) {
            tvStatus.setText("审核中");
            tvStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            tvStatus.setClickable(false);
            tvChakan.setText("");
        } else if ("2".equals(item.getWithdraw_state())) {
            tvStatus.setText("已完成");
            tvStatus.setTextColor(context.getResources().getColor(R.color.c_333333));
            tvStatus.setClickable(false);
            tvChakan.setText(DateUtils.timeStampToData(item.getExamine_time(), "yyyy.MM.dd HH:mm"));
        } else if ("3".equals(item.getWithdraw_state())) {
            tvStatus.setText("审核失败，查看原因>");
            tvStatus.setTextColor(context.getResources().getColor(R.color.c_F55863));

            // setOnClickListener also makes the view clickable again, undoing any
            // setClickable(false) left by an earlier state-"1" or state-"2" binding.
            tvStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showReason(item.getRefuse());
                }
            });
            tvChakan.setText(DateUtils.timeStampToData(item.getExamine_time(), "yyyy.MM.dd HH:mm"));
        }


    }

    /**
     * Each call creates and shows a new CustomDialog from pop_reason, puts the reason into its
     * text view and wires the close icon to dismiss it. Tapping outside also closes it.
     */
    private void showReason(String reason) {
        final CustomDialog popWindow = new CustomDialog(context, R.layout.pop_reason);
        popWindow.setCanceledOnTouchOutside(true);
        popWindow.show();
        ((TextView) popWindow.findViewById(R.id.pop_reason_tv_reason)).setText(reason);
        popWindow.findViewById(R.id.pop_reason_iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
    }
}
