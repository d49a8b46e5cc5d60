/*
 * Shows one member's profile, either the user's superior or their referrer depending on the flag
 * extra, with a button to dial that member's phone. initView binds the views and reads the flag,
 * which getData then uses to pick the endpoint, so initView must run first.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.base.BaseActivity;
import com.belvoro.jfdh.http.CommonOkhttp;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.http.MyGenericsCallback;
import com.belvoro.jfdh.ui.mine.entity.SupervisorEntity;
import com.belvoro.jfdh.utils.GlideUtils;
import com.belvoro.jfdh.view.CircleImageView1;

public class MyUpActivity extends BaseActivity {

    CircleImageView1 myupIvHead;
    TextView myupTvName;
    TextView myupTvPhone;
    TextView myupTvDengji;
    Button myupBtnContact;
    LinearLayout myup_ll_nothing;

    /**
     * 1 selects the superior title and endpoint; any other value selects the referrer ones.
     */
    private int flag = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_myup);

        initView();
        getData();
    }

    private void initView() {
        ButterKnife.bind(this);
        // A missing extra defaults to 1.
        flag = getIntent().getIntExtra("flag", 1);
        setIvBack();
        if (flag == 1) {
            setTvTitle("我的上级");
        } else {
            setTvTitle("推荐城市经理");
        }

    }

    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        if (flag == 1) {
            okhttp.putUrl(HttpUrl.supervisor);
        } else {
            okhttp.putUrl(HttpUrl.referees);
        }
        okhttp.putCallback(new MyGenericsCallback<SupervisorEntity>(this) {
            @Override
            public void onSuccess(SupervisorEntity bean, int id) {
                // A null bean, or a null or empty phone, counts as no result and shows the empty
                // view; the other fields are then left unset.
                if (bean == null || bean.getMember_phone() == null || "".equals(bean.getMember_phone())) {
                    myup_ll_nothing.setVisibility(View.VISIBLE);

                } else {
                    // The image path from the response is appended to the image base URL.
                    GlideUtils.loadImageViewHead(MyUpActivity.this, HttpUrl.IMAGE_URL + bean.getMember_img(), myupIvHead);
                    myupTvName.setText(bean.getMember_name());
                    myupTvPhone.setText(bean.getMember_phone());
                    // Grades 1, 2 and 3 get a label only when is_partner is "2"; is_partner "1"
                    // gets the fourth label whatever the grade, and any other combination leaves
                    // the level text as laid out.
                    if ("1".equals(bean.getMember_grade()) && "2".equals(bean.getIs_partner())) {
                        myupTvDengji.setText("普通会员");
                    } else if ("2".equals(bean.getMember_grade()) && "2".equals(bean.getIs_partner())) {
                        myupTvDengji.setText("代理");
                    } else if ("3".equals(bean.getMember_grade()) && "2".equals(bean.getIs_partner())) {
                        myupTvDengji.setText("合伙人");
                    } else if ("1".equals(bean.getIs_partner())) {
                        myupTvDengji.setText("城市经理");
                    }
                }
            }
        });
        okhttp.Execute();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myup_btn_contact:
                // ACTION_DIAL opens the dialer with the displayed number filled in but does not
                // place the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + myupTvPhone.getText().toString()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }
}
