/*
 * Binds one team-member row from a LowerEntity.ListBean: the name joined by "-" to a role label,
 * the value of getJuniorStaff followed by "人", and a contact-number line. The role label is worked
 * out from the member_grade and is_partner strings, not read directly.
 */
package com.belvoro.jfdh.ui.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.commom.CommonAdapter;
import com.belvoro.jfdh.commom.CommonViewHolder;
import com.belvoro.jfdh.ui.mine.entity.LowerEntity;

import java.util.List;

public class MyDownAdaper extends CommonAdapter<LowerEntity.ListBean> {

    public MyDownAdaper(Context context, List<LowerEntity.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, LowerEntity.ListBean bean, int position) {
        String myTeam = "";
        // When is_partner is "2", grade "1", "2" or "3" picks the label (grade "3" gives "合伙人").
        // When is_partner is "1", "城市经理" is used whatever the grade. Any other combination leaves
        // the label empty, so the name is shown with a bare trailing "-".
        if ("1".equals(bean.getMember_grade()) && "2".equals(bean.getIs_partner())) {
            myTeam = "会员";
        } else if ("2".equals(bean.getMember_grade()) && "2".equals(bean.getIs_partner())) {
            myTeam = "代理";
        } else if ("3".equals(bean.getMember_grade()) && "2".equals(bean.getIs_partner())) {
            myTeam = "合伙人";
        } else if ("1".equals(bean.getIs_partner())) {
            myTeam = "城市经理";
        }

        ((TextView) holder.getView(R.id.item_myteam_tv_name)).setText(bean.getMember_name() + "-" + myTeam);
        ((TextView) holder.getView(R.id.item_myteam_tv_num)).setText(bean.getJuniorStaff() + "人");
        ((TextView) holder.getView(R.id.item_myteam_tv_phone)).setText("联系方式: " + bean.getMember_phone());
    }
}
