/*
 * Shows the member profile page: on creation the layout is inflated and bound, and the profile is
 * fetched from the server whenever the page resumes or is shown again. The response fills in the
 * name, masked phone, balance and points, and decides which role rows are visible. A scroll
 * listener switches the title bar and status bar between transparent and solid once the content
 * has scrolled past 100 pixels. The chosen alpha is saved to preferences when the fragment is
 * hidden and read back when it is shown. Row clicks go through one handler that opens the matching
 * screen by view id.
 */
package com.belvoro.jfdh.ui.mine.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.base.BaseFragment;
import com.belvoro.jfdh.commom.CommenWebviewActivity;
import com.belvoro.jfdh.http.CommonOkhttp;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.http.MyGenericsCallback;
import com.belvoro.jfdh.ui.mine.activity.JSDLActivity;
import com.belvoro.jfdh.ui.mine.activity.JSHHRActivity;
import com.belvoro.jfdh.ui.mine.activity.MyDownActivity;
import com.belvoro.jfdh.ui.mine.activity.MyOrderListActivity;
import com.belvoro.jfdh.ui.mine.activity.MyTeamActivity;
import com.belvoro.jfdh.ui.mine.activity.MyTjCityManagerActivity;
import com.belvoro.jfdh.ui.mine.activity.MyUpActivity;
import com.belvoro.jfdh.ui.mine.activity.PersonInfoActivity;
import com.belvoro.jfdh.ui.mine.activity.PromotionStatisticsActivity;
import com.belvoro.jfdh.ui.mine.activity.SettingActivity;
import com.belvoro.jfdh.ui.mine.activity.YueActivity;
import com.belvoro.jfdh.ui.mine.entity.PersonEntity;
import com.belvoro.jfdh.utils.GlideUtils;
import com.belvoro.jfdh.utils.LogUtils;
import com.belvoro.jfdh.utils.MyStatusBarUtil;
import com.belvoro.jfdh.utils.SPUtils;
import com.belvoro.jfdh.view.CircleImageView1;

public class MyFragment extends BaseFragment {


    /**
     * Filled by the generated binder after inflation; each field is null before onCreateView binds
     * and after onDestroyView unbinds.
     */
    @Bind(R.id.my_tv_setting)
    TextView myTvSetting;//设置
    @Bind(R.id.my_tv_funds_detail)
    TextView myTvFundsDetail;//资金明细
    @Bind(R.id.my_ll_sv)
    ScrollView my_ll_sv;
    @Bind(R.id.my_ll_title)
    LinearLayout my_ll_title;
    @Bind(R.id.my_iv_head)
    CircleImageView1 myIvHead;
    @Bind(R.id.my_tv_name)
    TextView myTvName;//用户名
    @Bind(R.id.my_tv_phone)
    TextView myTvPhone;//手机号
    @Bind(R.id.my_ll_info)
    LinearLayout myLlInfo;
    @Bind(R.id.my_tv_yue)
    TextView myTvYue;//余额
    @Bind(R.id.my_ll_yue)
    LinearLayout myLlYue;//余额
    @Bind(R.id.my_tv_jifen)
    TextView myTvJifen;//积分
    @Bind(R.id.my_ll_jifen)
    LinearLayout myLlJifen;//积分
    @Bind(R.id.my_tv_order1)
    TextView myTvOrder1;
    @Bind(R.id.my_tv_order2)
    TextView myTvOrder2;
    @Bind(R.id.my_tv_order3)
    TextView myTvOrder3;
    @Bind(R.id.my_ll_jsdl)
    LinearLayout myLlJsdl;
    @Bind(R.id.my_ll_jshhr)
    LinearLayout myLlJshhr;
    @Bind(R.id.my_ll_wdxj)//我的下级
            LinearLayout myLlWdxj;
    @Bind(R.id.my_ll_wdsj)//我的上级
            LinearLayout myLlWdsj;
    @Bind(R.id.my_ll_huiyuan)
            LinearLayout myLlHuiyuan;
    @Bind(R.id.my_ll_wdtd)//我的团队
            LinearLayout myLlWdtd;//我的团队
    @Bind(R.id.my_ll_tjcsjl)
    LinearLayout myLlTjcsjl;//推荐城市经理
    @Bind(R.id.my_ll_csjl)
    LinearLayout myLlCsjl;//城市经理
    @Bind(R.id.my_ll_tgtj)//推广统计
    LinearLayout myLlTgtj;//推广统计
    @Bind(R.id.my_ll_gzgzh)//关注公众号
    LinearLayout myLlGzgzh;//关注公众号
    @Bind(R.id.my_ll_appxz)//APP下载
    LinearLayout myLlAppxz;//APP下载

    /**
     * Last profile received; it is null until the first successful request, which is why the
     * funds-detail click checks it before reading the grade and partner flag.
     */
    private PersonEntity mData;

    /**
     * Title opacity chosen by the scroll listener, only ever 0 or 255; it is persisted as the
     * "myAlpha" preference when the fragment is hidden.
     */
    private int alpha = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout_ attributes are not applied.
        // Binding must come before initView, which reads my_ll_sv and my_ll_title.
        View view = inflater.inflate(R.layout.fragment_my, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the fragment resumes, including on return from any screen opened
        // from this page.
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // When shown again, the title and status-bar colour are restored from the saved alpha
        // rather than from the current scroll position, and then the profile is refreshed.
        if (!hidden) {
            LogUtils.logE("透明度====", SPUtils.getPreference(getActivity(), "myAlpha"));
            // The saved value is what the hidden branch wrote, 0 or 255. A value of 255 means the
            // page was scrolled past 100 px, so the solid main colour is used; any other value
            // gives the transparent colour.
            if(Integer.parseInt(SPUtils.getPreference(getActivity(), "myAlpha"))== 255){
                my_ll_title.setBackgroundColor(getResources().getColor(R.color.maincolor));
            }else{
                my_ll_title.setBackgroundColor(getResources().getColor(R.color.c_00FFFFFF));
            }
            MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), my_ll_title, Color.argb(Integer.parseInt(SPUtils.getPreference(getActivity(),
                    "myAlpha")), 92, 125, 255));
            getData();
        }else{
            // Hiding saves the current alpha as a string and resets the status-bar tint to fully
            // transparent.
            SPUtils.savePreference(getActivity(), "myAlpha",alpha+"");
            MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), my_ll_title, Color.argb(0, 92, 125, 255));
        }
    }

    private void getData() {

        // A new request object is built on each call, and the response arrives in the callback, so
        // the views are updated after getData has returned.
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(HttpUrl.person);
        commonOkhttp.putCallback(new MyGenericsCallback<PersonEntity>(getActivity()) {
            @Override
            public void onSuccess(PersonEntity response, int id) {
                // The reply may come after onDestroyView has unbound the views.
                if (getView() == null) {
                    return;
                }
                // Kept for the funds-detail click, which forwards the grade and partner flag.
                mData = response;
                GlideUtils.loadImageViewHead(getActivity(), HttpUrl.IMAGE_URL + response.getMember_img(), myIvHead);
                myTvName.setText(response.getMember_name());
                // A phone number of 11 or more characters is masked to its first three characters
                // plus characters 7 to 10, so 13812345678 becomes 138****5678. Anything past the
                // eleventh character is dropped, and shorter values are shown unchanged.
                if(response.getMember_phone().length() >= 11){
                    myTvPhone.setText(response.getMember_phone().substring(0, 3)  + "****"+ response.getMember_phone().substring(7, 11));
                }else{
                    myTvPhone.setText(response.getMember_phone());
                }
                myTvYue.setText(response.getBalance_money());
                myTvJifen.setText(response.getTotal_integral());
                 // With partner flag "2", grades 1 to 3 show myLlHuiyuan and hide myLlCsjl; grade
                 // 2 also hides myLlJsdl, and grade 3 also hides myLlJsdl and myLlJshhr. Flag "1"
                 // shows myLlCsjl and hides myLlHuiyuan. Any other combination changes nothing. No
                 // branch sets myLlJsdl or myLlJshhr back to visible, so they keep whatever state
                 // an earlier response left.
                 if ("1".equals(response.getMember_grade()) && "2".equals(response.getIs_partner())) {
                     myLlHuiyuan.setVisibility(View.VISIBLE);
                     myLlCsjl.setVisibility(View.GONE);
                }else if ("2".equals(response.getMember_grade()) && "2".equals(response.getIs_partner())) {
                     myLlHuiyuan.setVisibility(View.VISIBLE);
                     myLlCsjl.setVisibility(View.GONE);
                     myLlJsdl.setVisibility(View.GONE);
                } else if ("3".equals(response.getMember_grade()) && "2".equals(response.getIs_partner())) {
                     myLlHuiyuan.setVisibility(View.VISIBLE);
                     myLlCsjl.setVisibility(View.GONE);
                     myLlJsdl.setVisibility(View.GONE);
                     myLlJshhr.setVisibility(View.GONE);
                } else if ("1".equals(response.getIs_partner())) {
                     myLlCsjl.setVisibility(View.VISIBLE);
                     myLlHuiyuan.setVisibility(View.GONE);
                }
            }
        });
        commonOkhttp.Execute();
    }


    private void initView() {
        // Starts with a transparent tint; the listener below then switches between the two states
        // on every scroll event.
        MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), my_ll_title, Color.argb(0, 255, 255, 255));
        my_ll_sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A hard step at 100 px rather than a fade: scrollY 101 gives alpha 255 and the
                // main colour, while scrollY 100 or less gives alpha 0 and the transparent colour.
                if(scrollY >100){
                    alpha = 255;
                    my_ll_title.setBackgroundColor(getResources().getColor(R.color.maincolor));
                    MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), my_ll_title, Color.argb(255, 92, 125, 255));
                }else{
                    alpha = 0;
                    my_ll_title.setBackgroundColor(getResources().getColor(R.color.c_00FFFFFF));
                    MyStatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), my_ll_title,Color.argb(0, 255, 255, 255));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; a request still in flight is handled by the getView() check in
        // its callback.
        ButterKnife.unbind(this);
    }


    /**
     * One handler for every clickable id: the generated binder attaches a listener to each id
     * listed here, and a view id missing from the switch is ignored.
     */
    @OnClick({R.id.my_tv_setting,R.id.my_tv_funds_detail,R.id.my_iv_head, R.id.my_ll_info, R.id.my_ll_yue,R.id.my_ll_jifen,R.id.my_tv_order1, R.id.my_tv_order2, R.id.my_tv_order3,
            R.id.my_ll_jsdl,R.id.my_ll_mytjcsjl,R.id.my_ll_jshhr, R.id.my_ll_wdxj, R.id.my_ll_wdsj, R.id.my_ll_wdtd, R.id.my_ll_tjcsjl, R.id.my_ll_tgtj, R.id.my_ll_gzgzh, R.id.my_ll_appxz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_tv_setting:
                goToActivity(SettingActivity.class);
                break;
            case R.id.my_tv_funds_detail: //资金明细
                // the profile has not been loaded yet
                if (mData == null) {
                    break;
                }
                Intent intent = new Intent(getActivity(), YueActivity.class);
                intent.putExtra("member_grade", mData.getMember_grade());
                intent.putExtra("is_partner", mData.getIs_partner());
                getActivity().startActivity(intent);
                break;
            // The avatar, balance and points entries receive clicks but do nothing.
            case R.id.my_iv_head:
                break;
            case R.id.my_ll_info:
                goToActivity(PersonInfoActivity.class);
                break;
            case R.id.my_ll_yue:
                break;

            case R.id.my_ll_jifen:
                break;

            // The three order entries open the same screen and differ only in the "index" extra:
            // order1 gives 0, order2 gives 1 and order3 gives 2.
            case R.id.my_tv_order1:
            case R.id.my_tv_order2:
            case R.id.my_tv_order3:
                Intent intent1 = new Intent(getActivity(), MyOrderListActivity.class);
                switch (view.getId()) {
                    case R.id.my_tv_order1:
                        intent1.putExtra("index", 0);
                        break;
                    case R.id.my_tv_order2:
                        intent1.putExtra("index", 1);
                        break;
                    case R.id.my_tv_order3:
                        intent1.putExtra("index", 2);
                        break;
                }
                getActivity().startActivity(intent1);
                break;

            case R.id.my_ll_jsdl:
                goToActivity(JSDLActivity.class);
                break;
            case R.id.my_ll_jshhr:
                goToActivity(JSHHRActivity.class);
                break;
            case R.id.my_ll_mytjcsjl: //我推荐的城市经理
                goToActivity(MyTjCityManagerActivity.class);
                break;
            case R.id.my_ll_wdxj: //我的下级
                goToActivity(MyDownActivity.class);
                break;
            // my_ll_wdsj and my_ll_tjcsjl open the same MyUpActivity and are told apart by the
            // "flag" extra, 1 here and 2 below.
            case R.id.my_ll_wdsj: //我的上级
                Intent intent2 = new Intent(getActivity(), MyUpActivity.class);
                intent2.putExtra("flag", 1);
                startActivity(intent2);
                break;
            case R.id.my_ll_wdtd: //我的团队
                goToActivity(MyTeamActivity.class);
                break;
            case R.id.my_ll_tjcsjl: //推荐城市经理
                Intent intent3 = new Intent(getActivity(), MyUpActivity.class);
                intent3.putExtra("flag", 2);
                startActivity(intent3);
                break;
            case R.id.my_ll_tgtj: //推广统计
                goToActivity(PromotionStatisticsActivity.class);
                break;
            // Both web rows reuse CommenWebviewActivity and pass a page title and a URL from
            // HttpUrl.
            case R.id.my_ll_gzgzh: //关注公众号
                Intent intent4 = new Intent(getActivity(), CommenWebviewActivity.class);
                intent4.putExtra("title", "关注公众号");
                intent4.putExtra("url", HttpUrl.follow);
                startActivity(intent4);

                break;
            case R.id.my_ll_appxz: //APP下载
                Intent intent5 = new Intent(getActivity(), CommenWebviewActivity.class);
                intent5.putExtra("title", "APP下载");
                intent5.putExtra("url", HttpUrl.download);
                startActivity(intent5);
                break;
        }
    }


}
