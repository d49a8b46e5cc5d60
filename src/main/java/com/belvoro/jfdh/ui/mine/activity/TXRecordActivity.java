/*
 * Lists withdrawal application records from the cash endpoint in pages of ten, with
 * pull-to-refresh at both ends. onCreate binds the views, attaches the adapter to the shared list
 * and loads page 1. A pull-down resets page to 1 before reloading, and a pull-up reloads with the
 * current page. On success the list is cleared only for page 1 and the rows are appended. Page
 * moves on only when the response held rows. An empty first page replaces the list with the
 * empty-state layout.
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
import com.belvoro.jfdh.ui.mine.adapter.TXRecordAdapter;
import com.belvoro.jfdh.ui.mine.entity.TixianRecordEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TXRecordActivity extends BaseActivity {

    PullToRefreshListView txrecordLv;
    LinearLayout txrecord_ll_nothing;

    /**
     * The next page to request. getData sends it as is, and onSuccess raises it by one only after
     * a non-empty page.
     */
    public int page = 1;
    private TXRecordAdapter adapter;
    private List<TixianRecordEntity.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_txrecord);
        initView();
        initData();
        getData();
    }


    /**
     * Sends page and a fixed psize of 10. The callback reads page again when the response arrives,
     * to decide whether to clear the list and whether to advance.
     */
    private void getData() {
                CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.cash);
        okhttp.putParams("page",page+"");
        okhttp.putParams("psize","10");
        okhttp.putCallback(new MyGenericsCallback<TixianRecordEntity>(this) {
            @Override
            public void onSuccess(TixianRecordEntity result, int id) {
                // Ends the pull indicator before the list is touched; onOther and onError also end
                // it, so no response path leaves it spinning.
                txrecordLv.onRefreshComplete();
                if (page == 1) {
                    list.clear();
                }
                list.addAll(result.getList());
                adapter.notifyDataSetChanged();
                // Example: a pull-up on page 4 that returns nothing shows the bottom-of-list
                // message and leaves page at 4; nothing on page 1 shows the empty layout and hides
                // the list.
                if (result.getList().size() == 0&&page!=1) {
                    showMessage(getResources().getString(R.string.list_bottom));
                }else if (result.getList().size() == 0&&page==1) {
                    txrecord_ll_nothing.setVisibility(View.VISIBLE);
                    txrecordLv.setVisibility(View.GONE);
                }else {
                    page++;
                }
            }

            @Override
            public void onOther(JsonResult<TixianRecordEntity> result, int id) {
                super.onOther(result, id);
                txrecordLv.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                txrecordLv.onRefreshComplete();
            }
        });
        okhttp.Execute();

    }

    private void initData() {
        adapter = new TXRecordAdapter(this,list,R.layout.item_txrecord);
        txrecordLv.setAdapter(adapter);
        txrecordLv.setMode(PullToRefreshBase.Mode.BOTH);
        txrecordLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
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
        txrecordLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    private void initView() {
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("提现申请记录");
    }
}
