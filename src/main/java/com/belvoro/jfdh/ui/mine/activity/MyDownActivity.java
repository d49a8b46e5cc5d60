/*
 * Lists the members one level below a member in a pull-to-refresh list, loaded ten per page from
 * the lowerLevel endpoint. onCreate binds the views first. Then initData reads the stored
 * member_id and installs the adapter and listeners, and only then does getData load page one,
 * because it needs both in place. Tapping a member who has juniors reloads the list for that
 * member.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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
import com.belvoro.jfdh.ui.mine.adapter.MyDownAdaper;
import com.belvoro.jfdh.ui.mine.entity.LowerEntity;
import com.belvoro.jfdh.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//我的下级
public class MyDownActivity extends BaseActivity {
    PullToRefreshListView mydownLv;
    LinearLayout mydown_ll_nothing;
    private MyDownAdaper adapter;
    /**
     * Next page to request. It advances only after a non-empty page arrives, so an empty or failed
     * load leaves it unchanged and the next pull-up asks for the same page again.
     */
    private int page = 1;
    private List<LowerEntity.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBaseContentView(R.layout.activity_mydown);
        initView();
        initData();
        getData();
    }

    /**
     * Set false by the first drill-down and never set back in this class, so later taps are
     * ignored.
     */
    private boolean canClick = true;
    private String member_id = "";

    //下级列表
    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.lowerLevel);
        okhttp.putParams("member_id", member_id);
        okhttp.putParams("page", page + "");
        okhttp.putParams("psize", "10");
        okhttp.putCallback(new MyGenericsCallback<LowerEntity>(this) {
            @Override
            public void onSuccess(LowerEntity lowerEntity, int id) {
                mydownLv.onRefreshComplete();
                // A page-one response replaces the rows, so a pull-down or drill-down does not
                // append to the previous member's rows.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(lowerEntity.getList());
                adapter.notifyDataSetChanged();
                // Example: page 3 returning no rows shows the end-of-list message and keeps page
                // at 3, while page 1 returning no rows swaps the list for the empty-state layout.
                if (lowerEntity.getList().size() == 0 && page != 1) {
                    showMessage(getResources().getString(R.string.list_bottom));
                } else if (lowerEntity.getList().size() == 0 && page == 1) {
                    mydown_ll_nothing.setVisibility(View.VISIBLE);
                    mydownLv.setVisibility(View.GONE);
                } else {
                    page++;
                }
            }

            @Override
            public void onOther(JsonResult<LowerEntity> jsonResult, int id) {
                super.onOther(jsonResult, id);
                // Both failure paths only end the refresh animation, leaving page and list as they
                // were.
                mydownLv.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                mydownLv.onRefreshComplete();
            }
        });
        okhttp.Execute();
    }

    private void initData() {
        member_id = SPUtils.getPreference(this, "member_id");
        adapter = new MyDownAdaper(this, list, R.layout.item_myteam);
        mydownLv.setAdapter(adapter);
        mydownLv.setMode(PullToRefreshBase.Mode.BOTH);
        mydownLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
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
        mydownLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions here are one ahead of list indices, so position 1 reads list
                // entry 0. Only members whose junior count is neither empty nor "0" trigger a
                // reload.
                if (canClick) {
                    //点击后有下级
                    if (!"".equals(list.get(position - 1).getJuniorStaff()) && !"0".equals(list.get(position - 1).getJuniorStaff())) {
                        canClick = false;
                        // Switching member_id and resetting page makes the next getData fetch that
                        // member's juniors from page one, replacing the current rows.
                        member_id = list.get(position - 1).getMember_id();
                        page = 1;
                        getData();
                    }
                }
            }
        });
    }

    private void initView() {
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("我的下级");
    }
}
