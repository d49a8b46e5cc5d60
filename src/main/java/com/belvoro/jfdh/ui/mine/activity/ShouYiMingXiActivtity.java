/*
 * Shows a paged, pull-to-refresh list of income records fetched from the profit endpoint ten at a
 * time. onCreate sets the layout, binds the views, attaches the adapter to the shared list and
 * then requests the first page. A pull-down resets page to 1 and reloads, while a pull-up requests
 * whatever page currently holds. On each successful response the list is cleared if this was page
 * 1, the rows are appended, and page advances only when rows came back, so page names the next
 * page to request. An empty first page swaps the list for the empty-state layout.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.base.BaseActivity;
import com.belvoro.jfdh.http.CommonOkhttp;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.http.JsonResult;
import com.belvoro.jfdh.http.MyGenericsCallback;
import com.belvoro.jfdh.ui.mine.adapter.ShouYiMingXiAdapter;
import com.belvoro.jfdh.ui.mine.entity.ShouYiEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ShouYiMingXiActivtity extends BaseActivity {

    PullToRefreshListView lv;
    LinearLayout tixian_mingxi_ll_nothing;

    private ShouYiMingXiAdapter adapter;
    /**
     * Starts at 1 and is sent as the page parameter; onSuccess increments it only after a page
     * that returned rows.
     */
    public int page = 1;
    /**
     * Shared with the adapter and changed in place, so notifyDataSetChanged shows clears and
     * appends without a new adapter.
     */
    private List<ShouYiEntity.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_tixian_mingxi);
        initView();
        initData();
        getData();

    }

    private void getData() {
               CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.profit);
        okhttp.putParams("page",page+"");
        okhttp.putParams("psize","10");
        okhttp.putCallback(new MyGenericsCallback<ShouYiEntity>(this) {
            @Override
            public void onSuccess(ShouYiEntity result, int id) {
                // The refresh indicator is stopped first so it ends on every path; onOther and
                // onError stop it the same way.
                lv.onRefreshComplete();
                if (page == 1) {
                    list.clear();
                }
                list.addAll(result.getList());
                adapter.notifyDataSetChanged();
                // Example: page 3 returns no rows, so the bottom-of-list message shows and page
                // stays 3; page 1 returns no rows, so the empty layout appears and the list is
                // hidden.
                if (result.getList().size() == 0&&page!=1) {
                    showMessage(getResources().getString(R.string.list_bottom));
                }else if (result.getList().size() == 0&&page==1) {
                    tixian_mingxi_ll_nothing.setVisibility(View.VISIBLE);
                    lv.setVisibility(View.GONE);
                }else {
                    page++;
                }
            }

            @Override
            public void onOther(JsonResult<ShouYiEntity> result, int id) {
                super.onOther(result, id);
                lv.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                lv.onRefreshComplete();
            }

        });
        okhttp.Execute();

    }


    private void initData() {
        adapter = new ShouYiMingXiAdapter(this,list,R.layout.item_txmingxi);
        lv.setAdapter(adapter);
        lv.setMode(PullToRefreshBase.Mode.BOTH);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData();
            }
        });
    }

    private void initView() {
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("收益明细");
    }
}
