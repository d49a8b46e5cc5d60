/*
 * Shows the points-exchange tab: a banner carousel and a list of bank cards laid out four to a
 * row. Both are filled from one request, sent on creation and on each pull-down refresh, whose
 * reply refills bannerList and cardsList for the banner click handler and the list adapter.
 * Scrolling switches the title and status bar between transparent and the main color, and alpha
 * records which is showing so onHiddenChanged can save and restore it. The icon bound to
 * onViewClicked sends a second request whose reply opens a dialog of contacts that can be copied.
 */
package com.belvoro.jfdh.ui.jfdh.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.base.BaseFragment;
import com.belvoro.jfdh.commom.CommenWebviewActivity;
import com.belvoro.jfdh.commom.CommonAdapter;
import com.belvoro.jfdh.commom.CommonViewHolder;
import com.belvoro.jfdh.entity.ExchangeEntity;
import com.belvoro.jfdh.entity.KeFuEntity;
import com.belvoro.jfdh.http.CommonOkhttp;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.http.JsonResult;
import com.belvoro.jfdh.http.MyGenericsCallback;
import com.belvoro.jfdh.ui.jfdh.activity.ExchangeDetailActivity;
import com.belvoro.jfdh.utils.DensityUtil;
import com.belvoro.jfdh.utils.LogUtils;
import com.belvoro.jfdh.utils.MyStatusBarUtil;
import com.belvoro.jfdh.utils.SPUtils;
import com.belvoro.jfdh.utils.StatusBarUtil;
import com.belvoro.jfdh.view.Banner;
import com.belvoro.jfdh.view.CustomDialog;
import com.belvoro.jfdh.view.NestingGridView;
import com.belvoro.jfdh.view.NestingListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 积分兑换
 */
public class ExchangeFragment extends BaseFragment {


    /**
     * These package-private fields are set by the generated ViewBinder in bind and nulled in
     * unbind, so they hold views only between onCreateView and onDestroyView.
     */
    Banner exchangeBanner;
    NestingListView exchangeLv;
    PullToRefreshScrollView exchangeSl;
    TextView titleTvTitle;
    LinearLayout exchangeLlTitle;

    private CommonAdapter adapter;
    //banner图轮播图
    private String[] images = new String[]{"http://img.52z.com/upload/news/image/20180621/20180621055734_59936.jpg",
            "http://www.weyou360.com/uploadfiles/201411041203503251.jpg",
            "http://img.9553.com/uploadfile/2018/0104/20180104111443391.jpg",};
    /**
     * Refilled from each reply in the same order as the images handed to the banner, because a
     * banner click indexes into it by page.
     */
    private List<ExchangeEntity.BannerBean> bannerList = new ArrayList<>();
    /**
     * Each element is one list row holding up to four cards; this list object is the adapter's
     * data, so it is cleared and refilled in place rather than replaced.
     */
    private List<List<ExchangeEntity.BankcardListBean>> cardsList = new ArrayList<>();
    /**
     * Set only to 0 (transparent title) or 255 (main-color title), mirroring the last state
     * applied; onHiddenChanged saves it under eAlpha.
     */
    private int alpha = 0;
    /** Listens to every scroll in the window, so it is removed with the view. */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exchange, null);
        ButterKnife.bind(this, view);
        titleTvTitle.setText("积分兑换");
        initBanner();
        StatusBarUtil.setRootViewFitsSystemWindows(getActivity(), false);
        setBar();
        // The adapter must exist before getData, since the success callback calls
        // adapter.notifyDataSetChanged.
        setAdapter();
        exchangeLv.setFocusable(false);
        getData();
        return view;
    }

    //获取数据
    private void getData() {
        // A new client is made for each call; in every outcome the callback ends the
        // pull-to-refresh animation, but only while the fragment still has its view.
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.index);
        okhttp.putCallback(new MyGenericsCallback<ExchangeEntity>(getActivity()) {
            @Override
            public void onSuccess(ExchangeEntity exchangeEntity, int id) {
                super.onSuccess(exchangeEntity, id);
                // The reply may come after onDestroyView has unbound the views.
                if (getView() == null) {
                    return;
                }
                bannerList.clear();
                bannerList.addAll(exchangeEntity.getBanner());
                List<String> lisr = new ArrayList<>();
                for (int i = 0; i < bannerList.size(); i++) {
                    // Each image path is prefixed with IMAGE_URL, keeping the same order as
                    // bannerList.
                    lisr.add(HttpUrl.IMAGE_URL + bannerList.get(i).getImage());
                }
                exchangeBanner.setImages(lisr);

                cardsList.clear();
                int all = exchangeEntity.getBankcard_list().size();
                if (all > 0) {
                    // 每4张银行卡分为一组
                    int group_length = all / 4 + 1;
                    for (int i = 0; i < group_length; i++) {
                        List<ExchangeEntity.BankcardListBean> beanList = new ArrayList<>();
                        for (int j = i * 4; j < (i + 1) * 4; j++) {
                            // The last group stops at all, so it may hold fewer than four cards.
                            if (j < all) {
                                beanList.add(exchangeEntity.getBankcard_list().get(j));
                            }
                        }
                        if (beanList.size() > 0) {
                            cardsList.add(beanList);
                        }
                    }
                }
                LogUtils.logE("银行卡分组===", new Gson().toJson(cardsList));
                adapter.notifyDataSetChanged();
                // Ends the pull-down animation started by onPullDownToRefresh.
                exchangeSl.onRefreshComplete();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // The views may already be unbound when the error arrives, so the refresh view is
                // touched only while the fragment has its view.
                if (getView() != null) {
                    exchangeSl.onRefreshComplete();
                }
            }

            @Override
            public void onOther(JsonResult<ExchangeEntity> jsonResult, int id) {
                // Whatever the base callback does with this result, the refresh still has to be
                // ended here or the pull-down indicator stays visible.
                super.onOther(jsonResult, id);
                if (getView() != null) {
                    exchangeSl.onRefreshComplete();
                }

            }
        });
        okhttp.Execute();
    }

    //初始化轮播图
    private void initBanner() {
        //设置banner样式
        exchangeBanner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        exchangeBanner.setIndicatorGravity(6);
        //设置轮播间隔时间
        exchangeBanner.setDelayTime(2000);
        //设置是否自动轮播
        exchangeBanner.isAutoPlay(true);
        exchangeBanner.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {
                // position - 1 means the banner counts pages from 1, so page 1 opens
                // bannerList.get(0); the banner's id is appended to the activity URL as a
                // banner_id parameter.
                startActivity(new Intent(getActivity(), CommenWebviewActivity.class)
                .putExtra("title","积分活动")
                .putExtra("url",HttpUrl.activity+"&banner_id="+bannerList.get(position-1).getBanner_id())
                        .putExtra("isCookie",true));
            }
        });
    }

    private void setBar() {
        // The title bar starts fully transparent; the scroll listener below switches it as the
        // page moves.
        MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), exchangeLlTitle, Color.argb(0, 255, 255, 255));
        // The listener instance is kept in scrollListener so onDestroyView can remove exactly this
        // one.
        exchangeSl.getRefreshableView().getViewTreeObserver()
                .addOnScrollChangedListener(scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        // Scrolls in the other tabs reach this listener too; while hidden, the
                        // title and status bar are theirs.
                        if (isHidden()) {
                            return;
                        }
                        int scrolly = exchangeSl.getRefreshableView().getScrollY();//获取scroll View垂直方向的滚动距离
                        // The switch point scales with screen width, 8 px per 375 px: on a 1080 px
                        // wide screen it is 1080 * 8 / 375 = 23 after integer division, so the
                        // title stays transparent up to 23 px of scroll and turns the main color
                        // from 24 px.
                        if (scrolly <= DensityUtil.getScreenSize(getActivity()).x * 8 / 375) {
                            //不透明度为0的背景
                            alpha = 0;
                            StatusBarUtil.setTranslucentStatus(getActivity());
                            exchangeLlTitle.setBackgroundColor(getResources().getColor(R.color.c_00FFFFFF));

                        } else {
                            alpha = 255;
                            StatusBarUtil.setStatusBarColor(getActivity(), getResources().getColor(R.color.maincolor));
                            exchangeLlTitle.setBackgroundColor(getResources().getColor(R.color.maincolor));

                        }
                    }
                });
        // Only pulling from the start is enabled, so the pull-up callback below has nothing to do.
        exchangeSl.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        exchangeSl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    private void setAdapter() {
        // Each row is bound to one group of up to four cards; convert builds a fresh grid adapter
        // for that group every time the row is bound, so a recycled row shows the group at its own
        // position.
        adapter = new CommonAdapter<List<ExchangeEntity.BankcardListBean>>(getActivity(), cardsList, R.layout.item_exchange_lv) {
            @Override
            public void convert(CommonViewHolder holder, final List<ExchangeEntity.BankcardListBean> item, int position) {

                NestingGridView gridView = (NestingGridView) holder.getConvertView().findViewById(R.id.item_exchangelv_gv);
                CommonAdapter adapter1 = new CommonAdapter<ExchangeEntity.BankcardListBean>(context, item, R.layout.item_exchange_gv) {
                    @Override
                    public void convert(CommonViewHolder holder, ExchangeEntity.BankcardListBean bankcardBean, int position) {
                        holder.setImageURL(R.id.iv_cardimg, HttpUrl.IMAGE_URL+bankcardBean.getBankcard_img(), R.mipmap.img_120_120, R.mipmap.img_120_120);
                        holder.setText(R.id.tv_bankname, bankcardBean.getBankcard_name());
                    }
                };
                gridView.setAdapter(adapter1);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The grid's position indexes the row's own group, not the full card list,
                        // so item.get(position) is the tapped card.
                        startActivity(new Intent(context,ExchangeDetailActivity.class)
                        .putExtra("bankcard_id",item.get(position).getBankcard_id()));
                    }
                });
            }
        };
        exchangeLv.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener reads exchangeSl, so it is removed before unbind nulls that field; removing
        // it also stops it from running on scrolls elsewhere in the window.
        exchangeSl.getRefreshableView().getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        ButterKnife.unbind(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            LogUtils.logE("首页透明度====", SPUtils.getPreference(getActivity(), "eAlpha"));
            // Restores the title state saved when this tab was hidden: 255 gives the main color,
            // any other number gives transparent. The stored text is parsed as an int, so it must
            // be a number written by the branch below.
            if (Integer.parseInt(SPUtils.getPreference(getActivity(), "eAlpha")) == 255) {
                alpha = 255;
                StatusBarUtil.setStatusBarColor(getActivity(),getResources().getColor(R.color.maincolor));
                exchangeLlTitle.setBackgroundColor(getResources().getColor(R.color.maincolor));

            } else {
                alpha = 0;
                StatusBarUtil.setTranslucentStatus(getActivity());
                exchangeLlTitle.setBackgroundColor(getResources().getColor(R.color.c_00FFFFFF));
            }
        } else {
            // Saves the current state as text, either "0" or "255", for the next time the tab is
            // shown.
            SPUtils.savePreference(getActivity(), "eAlpha", alpha + "");
        }
    }

    public void onViewClicked() {
        // Opens the contact dialog only after the request below succeeds.
        getkefu();
    }

    private void getkefu() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.customer);
        // Only success is handled here; other outcomes are left to the base callback.
        okhttp.putCallback(new MyGenericsCallback<KeFuEntity>(getActivity()) {
            @Override
            public void onSuccess(KeFuEntity keFuEntity, int id) {
                super.onSuccess(keFuEntity, id);
                if (getView() == null) {
                    return;
                }
                KefuDialog(keFuEntity.getList(), keFuEntity.getRemarks());
            }
        });
        okhttp.Execute();
    }

    private void KefuDialog(List<KeFuEntity.ListBean> lisr, String remark) {
        // Builds the contact dialog: one row per entry in lisr, the remark text at the bottom and
        // a close button that dismisses it.
        CustomDialog dialog = new CustomDialog(getActivity(), R.layout.dialog_kefu);
        dialog.show();
        ListView lv_kefu = (ListView) dialog.findViewById(R.id.dailog_lv_kefu);
        lv_kefu.setAdapter(new CommonAdapter<KeFuEntity.ListBean>(getActivity(), lisr, R.layout.item_kefu) {
            @Override
            public void convert(CommonViewHolder holder, final KeFuEntity.ListBean item, int position) {
                // Each row shows "name: contact", while its copy button puts only the contact part
                // on the clipboard.
                holder.setText(R.id.kefu_tv_name, item.getService_name() + ": " + item.getService_contact());
                holder.getConvertView().findViewById(R.id.kefu_tv_copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText("text", item.getService_contact()));
                        showMessage("复制成功");
                    }
                });
            }
        });
        TextView tv_bottom = (TextView) dialog.findViewById(R.id.dialog_tv_remark);
        tv_bottom.setText(remark);
        dialog.findViewById(R.id.dialog_iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
