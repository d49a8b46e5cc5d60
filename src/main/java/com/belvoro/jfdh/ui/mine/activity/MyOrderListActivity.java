/*
 * Shows exchange orders split by state across three pages of a ViewPager, each page a
 * pull-to-refresh list fed by the myorder_list endpoint with state 1, 2 or 3. Each page keeps its
 * own page counter, row list, adapter and empty-state layout, and getData1, getData2 and getData3
 * differ only in which set they touch. initData builds the three pages and hooks them to the
 * pager, and onCreate then loads the first page of all three at once. The selected tab is held in
 * index, which tab clicks, swipes and the launching intent all update, and setTab restyles the
 * headers from it.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.base.BaseActivity;
import com.belvoro.jfdh.http.CommonOkhttp;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.http.JsonResult;
import com.belvoro.jfdh.http.MyGenericsCallback;
import com.belvoro.jfdh.ui.mine.adapter.MyViewPagerAdapter;
import com.belvoro.jfdh.ui.mine.adapter.OrderListAdapter;
import com.belvoro.jfdh.ui.mine.entity.OrderEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

//兑换订单
public class MyOrderListActivity extends BaseActivity {

    ViewPager my_orderVp;
    TextView my_orderTv1;
    View my_orderLine1;
    TextView my_orderTv2;
    View my_orderLine2;
    TextView my_orderTv3;
    View my_orderLine3;
    /**
     * These views live in separately inflated page layouts rather than the activity layout, so
     * initData looks them up by hand instead of leaving them to ButterKnife.
     */
    private PullToRefreshListView lv1, lv2, lv3;
    private OrderListAdapter adapter1, adapter2, adapter3;
    /**
     * Next page to request for each tab. As in each getData, it advances only when a non-empty
     * page arrives.
     */
    private int page1 = 1, page2 = 1, page3 = 1;
    /**
     * Selected tab, 0 to 2; tab k shows orders of state k + 1.
     */
    private int index = 0;
    private List<OrderEntity.ListBean> list1 = new ArrayList<>(), list2 = new ArrayList<>(), list3 = new ArrayList<>();
    private LinearLayout my_order_lv_ll_nothing1, my_order_lv_ll_nothing2, my_order_lv_ll_nothing3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_my_order_list);
        // initView must run first so my_orderVp and the tab views are bound before initData uses
        // them. initData must come before the loads because their callbacks use the lists,
        // adapters and list views it creates.
        initView();
        initData();
        // All three tabs load now, not when first shown, so switching tabs sends no request.
        getData1();
        getData2();
        getData3();
    }

    private void getData3() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.myorder_list);
        okhttp.putParams("page", page3 + "");
        okhttp.putParams("psize", "10");
        // State 3 feeds the third tab (index 2); getData2 and getData1 send 2 and 1.
        okhttp.putParams("state", "3");
        okhttp.putCallback(new MyGenericsCallback<OrderEntity>(this) {
            @Override
            public void onSuccess(OrderEntity orderEntity, int id) {
                lv3.onRefreshComplete();
                // A page-one response replaces the rows, so a pull-down refresh does not duplicate
                // them.
                if (page3 == 1) {
                    list3.clear();
                }
                list3.addAll(orderEntity.getList());
                adapter3.notifyDataSetChanged();
                // Example: page3 at 2 with an empty reply shows the end-of-list message and page3
                // stays 2. page3 at 1 with an empty reply hides lv3 behind its empty-state layout.
                // Any returned rows advance page3.
                if (orderEntity.getList().size() == 0 && page3 != 1) {
                    showMessage(getResources().getString(R.string.list_bottom));
                } else if (orderEntity.getList().size() == 0 && page3 == 1) {
                    my_order_lv_ll_nothing3.setVisibility(View.VISIBLE);
                    lv3.setVisibility(View.GONE);
                } else {
                    page3++;
                }
            }

            @Override
            public void onOther(JsonResult<OrderEntity> jsonResult, int id) {
                super.onOther(jsonResult, id);
                // Failures only stop the refresh animation. page3 and list3 are untouched, so the
                // next pull retries the same page.
                lv3.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                lv3.onRefreshComplete();
            }
        });
        okhttp.Execute();
    }

    /**
     * Same flow as getData3, for the second tab's state-2 orders.
     */
    private void getData2() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.myorder_list);
        okhttp.putParams("page", page2 + "");
        okhttp.putParams("psize", "10");
        okhttp.putParams("state", "2");
        okhttp.putCallback(new MyGenericsCallback<OrderEntity>(this) {
            @Override
            public void onSuccess(OrderEntity orderEntity, int id) {
                lv2.onRefreshComplete();
                if (page2 == 1) {
                    list2.clear();
                }
                list2.addAll(orderEntity.getList());
                adapter2.notifyDataSetChanged();
                if (orderEntity.getList().size() == 0 && page2 != 1) {
                    showMessage(getResources().getString(R.string.list_bottom));
                } else if (orderEntity.getList().size() == 0 && page2 == 1) {
                    my_order_lv_ll_nothing2.setVisibility(View.VISIBLE);
                    lv2.setVisibility(View.GONE);
                } else {
                    page2++;
                }
            }

            @Override
            public void onOther(JsonResult<OrderEntity> jsonResult, int id) {
                super.onOther(jsonResult, id);
                lv2.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                lv2.onRefreshComplete();
            }
        });
        okhttp.Execute();
    }

    /**
     * Same flow as getData3, for the first tab's state-1 orders.
     */
    private void getData1() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.myorder_list);
        okhttp.putParams("page", page1 + "");
        okhttp.putParams("psize", "10");
        okhttp.putParams("state", "1");
        okhttp.putCallback(new MyGenericsCallback<OrderEntity>(this) {
            @Override
            public void onSuccess(OrderEntity orderEntity, int id) {
                lv1.onRefreshComplete();
                if (page1 == 1) {
                    list1.clear();
                }
                list1.addAll(orderEntity.getList());
                adapter1.notifyDataSetChanged();
                if (orderEntity.getList().size() == 0 && page1 != 1) {
                    showMessage(getResources().getString(R.string.list_bottom));
                } else if (orderEntity.getList().size() == 0 && page1 == 1) {
                    my_order_lv_ll_nothing1.setVisibility(View.VISIBLE);
                    lv1.setVisibility(View.GONE);
                } else {
                    page1++;
                }
            }

            @Override
            public void onOther(JsonResult<OrderEntity> jsonResult, int id) {
                super.onOther(jsonResult, id);
                lv1.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                lv1.onRefreshComplete();
            }
        });
        okhttp.Execute();
    }

    private void initData() {
        // Initial tab from the launching intent, 0 when absent. setTab highlights nothing for
        // values other than 0, 1 or 2.
        index = getIntent().getIntExtra("index", 0);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Each tab inflates its own copy of my_order_lv with no parent, and the copy is then
        // handed to the pager adapter below. All three copies share the same ids, so each lookup
        // goes through its own root to get that copy's views.
        View orderView1 = inflater.inflate(R.layout.my_order_lv, null);
        lv1 = (PullToRefreshListView) orderView1.findViewById(R.id.my_order_lv_lv);
        my_order_lv_ll_nothing1 = (LinearLayout) orderView1.findViewById(R.id.my_order_lv_ll_nothing);
        adapter1 = new OrderListAdapter(this, list1, R.layout.item_order);
        lv1.setAdapter(adapter1);
        // BOTH enables pull-down, which resets page1 to 1 and reloads, and pull-up, which loads
        // the next page.
        lv1.setMode(PullToRefreshBase.Mode.BOTH);
        lv1.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page1 = 1;
                getData1();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up requests page1 without changing it, because page1 already points past
                // the last page received.
                getData1();
            }
        });
        View orderView2 = inflater.inflate(R.layout.my_order_lv, null);
        lv2 = (PullToRefreshListView) orderView2.findViewById(R.id.my_order_lv_lv);
        my_order_lv_ll_nothing2 = (LinearLayout) orderView2.findViewById(R.id.my_order_lv_ll_nothing);
        adapter2 = new OrderListAdapter(this, list2, R.layout.item_order);
        lv2.setAdapter(adapter2);
        lv2.setMode(PullToRefreshBase.Mode.BOTH);
        lv2.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page2 = 1;
                getData2();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData2();
            }
        });
        View orderView3 = inflater.inflate(R.layout.my_order_lv, null);
        lv3 = (PullToRefreshListView) orderView3.findViewById(R.id.my_order_lv_lv);
        my_order_lv_ll_nothing3 = (LinearLayout) orderView3.findViewById(R.id.my_order_lv_ll_nothing);
        adapter3 = new OrderListAdapter(this, list3, R.layout.item_order);
        lv3.setAdapter(adapter3);
        lv3.setMode(PullToRefreshBase.Mode.BOTH);
        lv3.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page3 = 1;
                getData3();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getData3();
            }
        });

        // Page order here fixes tab order: orderView1 is tab 0, matching the my_order_ll1 row and
        // state 1.
        List<View> listv = new ArrayList<View>();
        listv.add(orderView1);
        listv.add(orderView2);
        listv.add(orderView3);
        my_orderVp.setAdapter(new MyViewPagerAdapter(listv));
        // Swipes go through MyOnPageChangeListener, which stores the new position in index and
        // restyles the tabs.
        my_orderVp.setOnPageChangeListener(new MyOnPageChangeListener());
        // setTab is called directly so the header matches index without waiting on a page-change
        // callback.
        setTab();
        my_orderVp.setCurrentItem(index);
    }

    /**
     * Tab-row click handler, attached by the view binder. It sets index and moves the pager; the
     * header is restyled by onPageSelected when the page changes, not here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_order_ll1:
                index = 0;
                my_orderVp.setCurrentItem(index);
                break;
            case R.id.my_order_ll2:
                index = 1;
                my_orderVp.setCurrentItem(index);
                break;
            case R.id.my_order_ll3:
                index = 2;
                my_orderVp.setCurrentItem(index);
                break;
        }
    }

    private void initView() {
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("兑换订单");
    }

    /**
     * Only onPageSelected acts; scroll progress and scroll-state changes are ignored.
     */
    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            index = position;
            setTab();
        }

    }

    /**
     * Colors the selected tab's label with colorPrimary and shows its underline, and greys the
     * other two labels and hides their underlines. For example, index 1 highlights my_orderTv2 and
     * my_orderLine2.
     */
    private void setTab() {
        if (index == 0) {
            my_orderTv1.setTextColor(getResources().getColor(R.color.colorPrimary));
            my_orderLine1.setVisibility(View.VISIBLE);
            my_orderTv2.setTextColor(getResources().getColor(R.color.c_666666));
            my_orderLine2.setVisibility(View.GONE);
            my_orderTv3.setTextColor(getResources().getColor(R.color.c_666666));
            my_orderLine3.setVisibility(View.GONE);
        } else if (index == 1) {
            my_orderTv2.setTextColor(getResources().getColor(R.color.colorPrimary));
            my_orderLine2.setVisibility(View.VISIBLE);
            my_orderTv1.setTextColor(getResources().getColor(R.color.c_666666));
            my_orderLine1.setVisibility(View.GONE);
            my_orderTv3.setTextColor(getResources().getColor(R.color.c_666666));
            my_orderLine3.setVisibility(View.GONE);
        } else if (index == 2) {
            my_orderTv3.setTextColor(getResources().getColor(R.color.colorPrimary));
            my_orderLine3.setVisibility(View.VISIBLE);
            my_orderTv1.setTextColor(getResources().getColor(R.color.c_666666));
            my_orderLine1.setVisibility(View.GONE);
            my_orderTv2.setTextColor(getResources().getColor(R.color.c_666666));
            my_orderLine2.setVisibility(View.GONE);
        }
    }
}
