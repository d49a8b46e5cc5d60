/*
 * Binds an order row with the order number, card name, goods name, points and money. The
 * order_state string then decides whether the divider and bottom block appear, whether the review
 * time is filled in, and whether the reason view is offered. In state "3", tapping that reason
 * view passes the row's refuse text to showReason, which opens a dialog using the context field
 * inherited from CommonAdapter.
 */
package com.belvoro.jfdh.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.commom.CommonAdapter;
import com.belvoro.jfdh.commom.CommonViewHolder;
import com.belvoro.jfdh.ui.mine.entity.OrderEntity;
import com.belvoro.jfdh.view.CustomDialog;

import java.util.List;

public class OrderListAdapter extends CommonAdapter<OrderEntity.ListBean> {

    public OrderListAdapter(Context context, List<OrderEntity.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, OrderEntity.ListBean item, int position) {
        ((TextView) holder.getView(R.id.item_order_tv_orderNum)).setText("订单编号: " + item.getOrder_no());
        ((TextView) holder.getView(R.id.item_order_tv_title)).setText(item.getBankcard_name());
        ((TextView) holder.getView(R.id.item_order_tv_good)).setText("积分商品: " + item.getGoods_name());
        ((TextView) holder.getView(R.id.item_order_tv_jifen)).setText(item.getOrder_integral());
        ((TextView) holder.getView(R.id.item_order_tv_jine)).setText(item.getOrder_money() + "元");

        // Looked up once so that each state branch below only has to toggle visibility or text on
        // these views.
        View view = holder.getView(R.id.item_order_view_line);
        LinearLayout llBottom = holder.getView(R.id.item_order_ll_bottom);
        TextView tvTime = holder.getView(R.id.item_order_tv_time);
        TextView tvChakan = holder.getView(R.id.item_order_tv_reason);

        // Only "1", "2" and "3" set these views. With any other value, the views keep whatever an
        // earlier binding of the same holder left, if the holder is reused.
        if ("1".equals(item.getOrder_state())) {
            view.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
        } else if ("2".equals(item.getOrder_state())) {
            view.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            tvTime.setText("审核时间: " + item.getExamine_time());
            tvChakan.setVisibility(View.GONE);
        } else if ("3".equals(item.getOrder_state())) {
            view.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            tvTime.setText("审核时间: " + item.getExamine_time());
            tvChakan.setVisibility(View.VISIBLE);
            // The listener captures this binding's item and is set again on every state-"3" bind,
            // so it shows the refuse text of the row currently bound. In states "2" and "1" the
            // reason view is hidden, directly or through its parent block, so an old listener
            // cannot be tapped.
            tvChakan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showReason(item.getRefuse());
                }
            });
        }
    }

    /**
     * Each call builds and shows a new CustomDialog from pop_reason, puts the reason into its text
     * view and makes the close icon dismiss it.
     */
    private void showReason(String reason) {
        final CustomDialog popWindow = new CustomDialog(context, R.layout.pop_reason);
        // Lets a tap outside the dialog close it as well as the close icon.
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
