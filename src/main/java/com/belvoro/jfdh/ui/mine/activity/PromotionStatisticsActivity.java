/*
 * Shows four promotion counts fetched from the server. After the views are bound and the title bar
 * is set, getData requests the statistics and fills the text views in its response callback.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.base.BaseActivity;
import com.belvoro.jfdh.http.CommonOkhttp;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.http.MyGenericsCallback;
import com.belvoro.jfdh.ui.mine.entity.PromotionEntity;

/**
 * 推广统计
 */
public class PromotionStatisticsActivity extends BaseActivity {

    TextView proTv1;
    TextView proTv2;
    TextView proTv3;
    TextView proTv4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_promotion_statistics);
        // Views are bound in initView before getData sends its request, because the callback
        // writes into proTv1 to proTv4.
        initView();
        initData();
       getData();
    }

    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.Promotion);
        okhttp.putCallback(new MyGenericsCallback<PromotionEntity>(this) {
            @Override
            public void onSuccess(PromotionEntity response, int id) {

                // Direct and indirect counts fill proTv1 and proTv2, and the agent and person
                // counts fill proTv3 and proTv4.
                proTv1.setText(response.getDirect_num());
                proTv2.setText(response.getIndirect_num());
                proTv3.setText(response.getAgentCount());
                proTv4.setText(response.getPersonCount());

            }
        });
        okhttp.Execute();
    }

    private void initView() {
        ButterKnife.bind(this);

        setIvBack();
        setTvTitle("推广统计");
    }

    private void initData() {

    }


}
