/*
 * Shows a paged, pull-to-refresh list of team members, fetched ten per request, and lets the user
 * drill into a member's own subordinates by tapping a row. onCreate binds the views, wires the
 * adapter and refresh listener, then loads page 1 of the user's team. Two request methods share
 * the page counter, the list backing the adapter and the two views: getData queries the team
 * endpoint and getData1 the lower-level endpoint for member_id. member_id decides which of them
 * every later pull calls.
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyTeamActivity extends BaseActivity{

    PullToRefreshListView mydownLv;
    LinearLayout mydown_ll_nothing;

    private MyDownAdaper adapter;
    /**
     * Next page to request, starting at 1; it only advances after a non-empty response, and a
     * pull-down or a row tap resets it to 1.
     */
    private int page = 1;
    /**
     * The adapter shows whatever this list holds, so the list is changed in place and never
     * replaced.
     */
    private List<LowerEntity.ListBean> list = new ArrayList<>();
    /**
     * Empty means the user's own team; once a row is tapped it holds that member's id and is never
     * cleared, so later pulls keep loading that member's subordinates.
     */
    private String member_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_mydown);

        initView();
        initData();
        getData();
    }

    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.team);
        okhttp.putParams("page", page + "");
        okhttp.putParams("psize", "10");
        okhttp.putCallback(new MyGenericsCallback<LowerEntity>(this) {
            @Override
            public void onSuccess(LowerEntity bean, int id) {
                mydownLv.onRefreshComplete();
                // Only page 1 replaces the rows, and the old rows stay visible until the refreshed
                // response arrives.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(bean.getList());
                adapter.notifyDataSetChanged();

                // Example: page 2 returns rows, so page becomes 3; page 3 returns none, shows the
                // end-of-list message and page stays 3, so the next pull-up asks for page 3 again.
                if (bean.getList().size() == 0 && page != 1) {
                    showMessage(getResources().getString(R.string.list_bottom));
                } else if (bean.getList().size() == 0 && page == 1) {
                    showMessage(getResources().getString(R.string.list_no_data));
                    mydown_ll_nothing.setVisibility(View.VISIBLE);
                    mydownLv.setVisibility(View.GONE);
                } else {
                    page++;
                }

            }

            @Override
            public void onOther(JsonResult<LowerEntity> bean, int id) {
                super.onOther(bean, id);
                // Ending the refresh animation here and in onError keeps the list from staying in
                // its refreshing state when a request does not succeed.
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

    /**
     * Same flow as getData but for member_id's subordinates; an empty first page shows the empty
     * view without a message.
     */
    private void getData1() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.lowerLevel);
        okhttp.putParams("member_id", member_id);
        okhttp.putParams("page", page + "");
        okhttp.putParams("psize", "10");
        okhttp.putCallback(new MyGenericsCallback<LowerEntity>(this) {
            @Override
            public void onSuccess(LowerEntity bean, int id) {
                mydownLv.onRefreshComplete();
                if (page == 1) {
                    list.clear();
                }
                list.addAll(bean.getList());
                adapter.notifyDataSetChanged();

                if (bean.getList().size() == 0 && page != 1) {
                    showMessage(getResources().getString(R.string.list_bottom));
                } else if (bean.getList().size() == 0 && page == 1) {
                    mydown_ll_nothing.setVisibility(View.VISIBLE);
                    mydownLv.setVisibility(View.GONE);
                } else {
                    page++;
                }

            }

            @Override
            public void onOther(JsonResult<LowerEntity> bean, int id) {
                super.onOther(bean, id);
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
        adapter = new MyDownAdaper(this, list, R.layout.item_myteam);
        mydownLv.setAdapter(adapter);
        mydownLv.setMode(PullToRefreshBase.Mode.BOTH);
        mydownLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                if (!"".equals(member_id)) {
                    getData1();
                } else {
                    getData();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (!"".equals(member_id)) {
                    getData1();
                } else {
                    getData();
                }
            }
        });

        // Position is offset by one for the pull-to-refresh header
        mydownLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null getJuniorStaff passes both checks, so only "" or "0" blocks drilling
                // down; for example, a tap at position 1 reads list index 0.
                if (!"".equals(list.get(position - 1).getJuniorStaff()) && !"0".equals(list.get(position - 1).getJuniorStaff())) {
                    member_id = list.get(position - 1).getMember_id();
                    page = 1;
                    getData1();
                }
            }
        });
    }

    private void initView() {
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("我的团队");
    }
}
