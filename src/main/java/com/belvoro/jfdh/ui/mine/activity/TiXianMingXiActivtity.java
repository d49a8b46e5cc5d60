/*
 * Shows a paged list of withdrawal records fetched from HttpUrl.cash ten at a time, with pull-down
 * to reload from the first page and pull-up to fetch the next one. onCreate binds the views,
 * attaches the adapter to the shared list and then requests page 1. Each response replaces the
 * list when page is 1 or extends it otherwise, and the page counter moves on only after a
 * non-empty page. An empty first page hides the list and shows the empty-state layout instead.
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
import com.belvoro.jfdh.ui.mine.adapter.TiXianMingXiAdapter;
import com.belvoro.jfdh.ui.mine.entity.TixianRecordEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TiXianMingXiActivtity extends BaseActivity {
    PullToRefreshListView lv;
    LinearLayout tixian_mingxi_ll_nothing;
    /**
     * Next page to request: starts at 1, is reset to 1 on pull-down and goes up by one after each
     * non-empty response.
     */
    public int page = 1;
    /**
     * The adapter reads this same list, which is cleared and appended in place before
     * notifyDataSetChanged, so it must not be reassigned.
     */
    private List<TixianRecordEntity.ListBean> list = new ArrayList<>();
    private TiXianMingXiAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_tixian_mingxi);
        // initView must come first, because ButterKnife.bind fills lv before initData attaches the
        // adapter to it.
        initView();
        initData();
        getData();
    }

    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.cash);
        okhttp.putParams("page", page + "");
        okhttp.putParams("psize", "10");
        okhttp.putParams("withdraw_state", "2");
        okhttp.putCallback(new MyGenericsCallback<TixianRecordEntity>(this) {
            @Override
            public void onSuccess(TixianRecordEntity t, int id) {
                lv.onRefreshComplete();
                // Example: after pages 1 and 2 have loaded, page is 3; a pull-down sets it to 1,
                // so the old rows are cleared here before the fresh first page is added.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(t.getList());
                adapter.notifyDataSetChanged();
                // An empty later page marks the end of the records: page stays where it is and
                // only the bottom-of-list message is shown.
                if (t.getList().size() == 0 && page != 1) {
                    showMessage(getResources().getString(R.string.list_bottom));
                } else if (t.getList().size() == 0 && page == 1) {
                    tixian_mingxi_ll_nothing.setVisibility(View.VISIBLE);
                    lv.setVisibility(View.GONE);
                } else {
                    page++;
                }
            }

            @Override
            public void onOther(JsonResult<TixianRecordEntity> response, int id) {
                super.onOther(response, id);
                // The refresh indicator is stopped on every outcome, since otherwise the pull
                // spinner would stay visible.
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
        adapter = new TiXianMingXiAdapter(this, list, R.layout.item_txmingxi);
        lv.setAdapter(adapter);
        // BOTH enables the pull-down and pull-up gestures handled by the two callbacks below.
        lv.setMode(PullToRefreshBase.Mode.BOTH);
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
               // Uses the current page value, which already points one past the last page that
               // returned rows.
               getData();
            }
        });
    }

    private void initView() {
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("提现明细");
    }
}
