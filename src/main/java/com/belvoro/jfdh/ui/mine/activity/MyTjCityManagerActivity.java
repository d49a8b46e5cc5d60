/*
 * Lists the city managers the user has recommended, fetched in one unpaged request and shown with
 * the same screen and row layouts as the team list. onCreate binds the views, builds the adapter
 * over the shared list and fetches once. Pull-to-refresh is disabled, so that fetch is the only
 * load while the screen is open.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.base.BaseActivity;
import com.belvoro.jfdh.commom.CommonAdapter;
import com.belvoro.jfdh.commom.CommonViewHolder;
import com.belvoro.jfdh.entity.ManagerListBean;
import com.belvoro.jfdh.http.CommonOkhttp;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.http.MyGenericsCallback;

import java.util.ArrayList;
import java.util.List;

public class MyTjCityManagerActivity extends BaseActivity {

    PullToRefreshListView mydownLv;
    LinearLayout mydownLlNothing;
    private CommonAdapter adapter;
    private List<ManagerListBean.ListBean> list = new ArrayList<>();  //自定义适配器需要

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_mydown);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("我推荐的城市经理");
        setAdapter();
        getData();
    }

    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.manager);
        okhttp.putCallback(new MyGenericsCallback<ManagerListBean>(this) {
            @Override
            public void onSuccess(ManagerListBean bean, int id) {
                // The empty view is set on every response, shown for an empty list and hidden
                // otherwise, so it follows the latest result.
                super.onSuccess(bean, id);
                if (bean.getList().size() == 0) {
                    mydownLlNothing.setVisibility(View.VISIBLE);
                } else {
                    mydownLlNothing.setVisibility(View.GONE);
                }

                // Clearing before adding replaces the rows instead of appending, since the whole
                // list comes back in one response.
                list.clear();
                list.addAll(bean.getList());
                adapter.notifyDataSetChanged();
            }
        });
        okhttp.Execute();
    }

    private void setAdapter() {
        adapter = new CommonAdapter<ManagerListBean.ListBean>(this, list, R.layout.item_myteam) {
            @Override
            public void convert(CommonViewHolder viewHolder, ManagerListBean.ListBean item, int position) {
                // The row layout is shared with the team list; the number and extra text fields,
                // which this list does not fill, are hidden on every row, including recycled ones.
                viewHolder.getConvertView().findViewById(R.id.item_myteam_tv_num).setVisibility(View.GONE);
                viewHolder.getConvertView().findViewById(R.id.item_myteam_tv).setVisibility(View.GONE);
                viewHolder.setText(R.id.item_myteam_tv_name, item.getMember_name() + "-城市经理");
                viewHolder.setText(R.id.item_myteam_tv_phone, "联系方式:" + item.getMember_phone());
            }

        };

        mydownLv.setAdapter(adapter);
        // DISABLED turns off both pull gestures, so no refresh listener is set.
        mydownLv.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy sets the bound view fields to null.
        ButterKnife.unbind(this);
    }
}
