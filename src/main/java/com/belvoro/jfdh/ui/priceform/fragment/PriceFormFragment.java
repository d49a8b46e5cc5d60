/*
 * Shows a price table of bank cards whose highlighted column and header artwork depend on the
 * signed-in member's level, as returned by the price list request. onCreateView binds the views,
 * builds the list adapter over the shared list and starts getData. The reply sets the shared type
 * field, then initView restyles the header and the adapter is refreshed, so convert reads that
 * same type. Each time the fragment is shown again the data is refetched, and the two header
 * buttons open their activities only for the levels that type allows.
 */
package com.belvoro.jfdh.ui.priceform.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.base.BaseFragment;
import com.belvoro.jfdh.commom.CommonAdapter;
import com.belvoro.jfdh.commom.CommonViewHolder;
import com.belvoro.jfdh.entity.PriceListEntity;
import com.belvoro.jfdh.http.CommonOkhttp;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.http.MyGenericsCallback;
import com.belvoro.jfdh.ui.mine.activity.JSDLActivity;
import com.belvoro.jfdh.ui.mine.activity.JSHHRActivity;
import com.belvoro.jfdh.utils.GlideUtils;
import com.belvoro.jfdh.utils.MyStatusBarUtil;
import com.belvoro.jfdh.view.MyScrollView;
import com.belvoro.jfdh.view.NestingListView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class PriceFormFragment extends BaseFragment {
    RoundedImageView priceIvHead;
    TextView priceTvName;
    TextView priceTvIdentity;
    LinearLayout priceLlBg;
    ImageView priceIvJsdl;
    ImageView priceIvJshhr;
    NestingListView priceLv;
    LinearLayout priceLl1;
    MyScrollView priceSl;
    LinearLayout priceLl2;
    TextView priceTvTitle;
    LinearLayout priceLlTitle;
    /**
     * Level code shared by initView, the adapter and onViewClicked: 1 to 3 follow member_grade and
     * 4 marks a partner; it stays 1 until the first reply arrives.
     */
    private int type = 1;
    /**
     * Backing list handed to the adapter when it is created; getData clears and refills this same
     * object before notifying the adapter.
     */
    private List<PriceListEntity.BankCardDataBean> list = new ArrayList<>();
    private CommonAdapter adpter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_price, null);
        // Views must be bound before any line below touches them; onDestroyView clears these
        // bindings again.
        ButterKnife.bind(this, layout);
        MyStatusBarUtil.setTranslucentForImageView(getActivity(), priceLlTitle, getResources().getColor(R.color.maincolor));
        priceTvTitle.setText("价格表");
        setAdapter();
        priceLv.setFocusable(false);
        // The adapter is created before the request starts, so the reply always has an adapter to
        // notify.
        getData();
        priceSl.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Shows priceLl2 once the scroll reaches priceLl1's top: with priceLl1 at top 300,
                // scrollY 299 keeps it gone and 300 makes it visible.
                if (scrollY >= priceLl1.getTop()) {
                    priceLl2.setVisibility(View.VISIBLE);
                } else {
                    priceLl2.setVisibility(View.GONE);
                }
            }
        });
        return layout;

    }

    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.priceList);
        okhttp.putCallback(new MyGenericsCallback<PriceListEntity>(getActivity()) {
            @Override
            public void onSuccess(PriceListEntity response, int id) {
                super.onSuccess(response, id);
                // The reply may come after onDestroyView has unbound the views.
                if (getView() == null) {
                    return;
                }
                GlideUtils.loadImageViewHead(PriceFormFragment.this.getActivity(), HttpUrl.IMAGE_URL + response.getMemberData().getMember_img(), priceIvHead);
                priceTvName.setText(response.getMemberData().getMember_name());
                // A grade other than 1, 2 or 3 leaves type at its previous value; the partner flag
                // then overrides any grade, so grade 2 with is_partner 1 gives type 4.
                if (response.getMemberData().getMember_grade().equals("1")) {
                    type = 1;
                } else if (response.getMemberData().getMember_grade().equals("2")) {
                    type = 2;
                } else if (response.getMemberData().getMember_grade().equals("3")) {
                    type = 3;
                }
                if (response.getMemberData().getIs_partner().equals("1")) {
                    type = 4;
                }
                // initView runs before notifyDataSetChanged, so the header and the rows redrawn by
                // convert both use the new type.
                initView();
                // Contents are replaced, not appended, so a refetch from onHiddenChanged does not
                // duplicate rows.
                list.clear();
                list.addAll(response.getBankCardData());
                adpter.notifyDataSetChanged();
            }


        });
        okhttp.Execute();

    }

    private void initView() {
        // Each case sets the header background, identity label and both button images; the _s
        // images appear exactly where onViewClicked opens an activity (both for type 1, only the
        // second for type 2, neither for 3 and 4). Any other type leaves the header untouched.
        switch (type) {
            case 1:
                priceLlBg.setBackground(getResources().getDrawable(R.mipmap.jgb_bg_01));
                priceTvIdentity.setText("会员");
                priceIvJsdl.setImageResource(R.mipmap.jgb_01_s);
                priceIvJshhr.setImageResource(R.mipmap.jgb_02_s);
                break;
            case 2:
                priceLlBg.setBackground(getResources().getDrawable(R.mipmap.jgb_bg_02));
                priceTvIdentity.setText("代理");
                priceIvJsdl.setImageResource(R.mipmap.jgb_01_uns);
                priceIvJshhr.setImageResource(R.mipmap.jgb_02_s);

                break;
            case 3:
                priceLlBg.setBackground(getResources().getDrawable(R.mipmap.jgb_bg_03));
                priceTvIdentity.setText("合伙人");
                priceIvJsdl.setImageResource(R.mipmap.jgb_01_uns);
                priceIvJshhr.setImageResource(R.mipmap.jgb_02_uns);

                break;
            case 4:
                priceLlBg.setBackground(getResources().getDrawable(R.mipmap.jgb_bg_04));
                priceTvIdentity.setText("城市经理");
                priceIvJsdl.setImageResource(R.mipmap.jgb_01_uns);
                priceIvJshhr.setImageResource(R.mipmap.jgb_02_uns);

                break;
        }
    }

    private void setAdapter() {
        adpter = new CommonAdapter<PriceListEntity.BankCardDataBean>(getActivity(), list, R.layout.item_price_lv) {
            @Override
            public void convert(CommonViewHolder holder, PriceListEntity.BankCardDataBean data, int position) {
                LinearLayout ll =(LinearLayout)holder.getConvertView().findViewById(R.id.item_price_ll_bg);
                // Alternates row backgrounds by position parity: rows 0, 2, 4 get one color and
                // rows 1, 3, 5 the other.
                if (position % 2 == 0) {
                    ll.setBackgroundColor(getResources().getColor(R.color.c_ffffff));
                } else {
                    ll.setBackgroundColor(getResources().getColor(R.color.c_fffaf0));
                }
                holder.setText(R.id.price_tv_cardname, data.getBankcard_name());
                TextView normalPriceTv = (TextView) holder.getConvertView().findViewById(R.id.price_tv_normal);
                TextView agentPriceTv = (TextView) holder.getConvertView().findViewById(R.id.price_tv_dl);
                TextView partnerPriceTv = (TextView) holder.getConvertView().findViewById(R.id.price_tv_hhr);
                normalPriceTv.setText("¥"+data.getOrdinary_money());
                agentPriceTv.setText("¥"+data.getAgent_money());
                partnerPriceTv.setText("¥"+data.getPartner_money());
                // Highlights the price column for the current level: ordinary for 1, agent for 2,
                // partner for 3 and 4; any other value leaves the text colors unchanged.
                if (type == 1) {
                    normalPriceTv.setTextColor(getResources().getColor(R.color.c_f55863));
                    agentPriceTv.setTextColor(getResources().getColor(R.color.c_333333));
                    partnerPriceTv.setTextColor(getResources().getColor(R.color.c_333333));
                } else if (type == 2) {
                    normalPriceTv.setTextColor(getResources().getColor(R.color.c_333333));
                    agentPriceTv.setTextColor(getResources().getColor(R.color.c_f55863));
                    partnerPriceTv.setTextColor(getResources().getColor(R.color.c_333333));
                }else if (type == 4||type == 3){
                    normalPriceTv.setTextColor(getResources().getColor(R.color.c_333333));
                    agentPriceTv.setTextColor(getResources().getColor(R.color.c_333333));
                    partnerPriceTv.setTextColor(getResources().getColor(R.color.c_f55863));
                }
            }
        };
        priceLv.setAdapter(adpter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, nulling the view fields; a reply that arrives later is stopped
        // by the getView check in onSuccess.
        ButterKnife.unbind(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown again: restore the main-color status bar tint and refetch so level and prices are
        // current; when hidden, the tint has alpha 0 and is fully transparent.
        if (!hidden) {
            MyStatusBarUtil.setTranslucentForImageView(getActivity(), priceLlTitle, getResources().getColor(R.color.maincolor));
            getData();
        } else {
            MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), priceLlTitle, Color.argb(0, 92, 125, 255));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only type 1 opens JSDLActivity; every other level ignores the click.
            case R.id.price_ll_jsdl:
                if (type==1) {
                    startActivity(new Intent(getActivity(), JSDLActivity.class));
                }
                break;
            // Types 1 and 2 open JSHHRActivity; types 3 and 4 ignore the click.
            case R.id.price_ll_jshhr:
                if (type==1||type==2) {
                    startActivity(new Intent(getActivity(), JSHHRActivity.class));
                }
                break;
        }
    }
    }
