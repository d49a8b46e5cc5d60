/*
 * Shows the user's balance, frozen amount, withdrawal and income totals, and links to the withdraw
 * screen and detail lists. Partner status is read from the launching intent in initView, and every
 * onResume refetches the totals from HttpUrl.money and writes them into the text views. For
 * partners the two team rows only get a white background. For other users those rows turn grey and
 * open a dialog whose text is loaded from HttpUrl.reward. Clicks on bound views reach
 * onViewClicked through the view binder.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.base.BaseActivity;
import com.belvoro.jfdh.http.CommonOkhttp;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.http.MyGenericsCallback;
import com.belvoro.jfdh.ui.mine.entity.EmptyEntity;
import com.belvoro.jfdh.ui.mine.entity.MoneyEntity;
import com.belvoro.jfdh.utils.MyStatusBarUtil;
import com.belvoro.jfdh.utils.ScreenManagerUtils;
import com.belvoro.jfdh.view.CustomDialog;

public class YueActivity extends BaseActivity {

    RelativeLayout yueRlTitle;
    TextView yueTvTotal;
    TextView yueTvShenhezhong;
    LinearLayout yueLlShenhezhong;
    TextView yueTvLeijitixian;
    LinearLayout yueLlLeijitixian;
    TextView yueTvZsy;
    LinearLayout yueLlZsy;
    TextView yueTvLjsy;
    LinearLayout yueLlLjsy;
    TextView yueTvLjdhsy;
    LinearLayout yueLlLjdhsy;
    TextView yueTvLjdhjf;
    TextView yueTdTvLjdhjf;
    LinearLayout yueLlTdLjdhjf;
    TextView yueTvTdJl;
    LinearLayout yueLlTdJl;
    private String member_grade = "";
    private String is_partner = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_yue);
        // No request is made here, because onResume runs after onCreate and does the fetch.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume keeps the totals current after returning from another screen,
        // such as the withdraw screen.
        getData();
    }

    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.money);
        okhttp.putCallback(new MyGenericsCallback<MoneyEntity>(this) {
            @Override
            public void onSuccess(MoneyEntity t, int id) {
                // Server values are set as returned, with no number formatting.
                yueTvTotal.setText(t.getBalance_money());
                yueTvShenhezhong.setText(t.getFrozen_money());
                yueTvLeijitixian.setText(t.getWithdraw_money());
                yueTvZsy.setText(t.getTotal_money());
                yueTvLjsy.setText(t.getGrand_money());
                yueTvLjdhsy.setText(t.getExchange_money());
                yueTvLjdhjf.setText(t.getTotal_integral());
                // getStringExtra returns null when the extra is missing, and "1".equals(null) is
                // false, so a missing flag takes the non-partner branch.
                if ("1".equals(is_partner)) {
                    yueLlTdLjdhjf.setBackgroundColor(getResources().getColor(R.color.c_ffffff));
                    yueLlTdJl.setBackgroundColor(getResources().getColor(R.color.c_ffffff));
                } else {
                    // Each successful load attaches these listeners again; setOnClickListener
                    // replaces the earlier one, so each row holds just one listener.
                    yueLlTdLjdhjf.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getReason();
                        }
                    });
                    yueLlTdJl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getReason();
                        }
                    });
                    // The grey background sets these rows apart from the white ones partners see.
                    yueLlTdLjdhjf.setBackgroundColor(getResources().getColor(R.color.c_E8E8ED));
                    yueLlTdJl.setBackgroundColor(getResources().getColor(R.color.c_E8E8ED));
                }
                yueTdTvLjdhjf.setText(t.getTeam_integral());
                yueTvTdJl.setText(t.getTeam_money());
            }
        });
        okhttp.Execute();
    }

    private void getReason() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.reward);
        okhttp.putCallback(new MyGenericsCallback<EmptyEntity>(this) {
            @Override
            public void onSuccess(EmptyEntity t, int id) {
                // A new dialog is built from the pop_tdjl layout on each tap; it shows the reward
                // text, and its close view dismisses it.
                CustomDialog dialog = new CustomDialog(YueActivity.this, R.layout.pop_tdjl);
                ((TextView) dialog.findViewById(R.id.pop_tdjl_tv_reason)).setText(t.getReward());
                ((TextView) dialog.findViewById(R.id.pop_tdjl_iv_close)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        okhttp.Execute();
    }

    private void initView() {
        ButterKnife.bind(this);
        hideTitleBar();
        // Draws the title area under a translucent status bar; alpha 0 in the argb colour makes
        // the added tint fully transparent.
        MyStatusBarUtil.setTranslucentForImageView(this, yueRlTitle, Color.argb(0, 255, 255, 255));
        member_grade = getIntent().getStringExtra("member_grade");
        is_partner = getIntent().getStringExtra("is_partner");
    }

    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.yue_ibtn_back:
                // Back removes this activity through the shared screen manager instead of calling
                // finish here.
                ScreenManagerUtils.getInstance().removeActivity(this);
                break;
            case R.id.yue_tv_tixian:
                Intent intent = new Intent(this, TiXianActivtity.class);
                // The balance is passed as the text currently shown, so before the first load
                // completes it is whatever the layout holds.
                intent.putExtra("yue", yueTvTotal.getText().toString());
                startActivity(intent);
                break;
            case R.id.yue_ll_leijitixian:
                goToActivity(TiXianMingXiActivtity.class);
                break;
            case R.id.yue_ll_zsy:
                goToActivity(ShouYiMingXiActivtity.class);
                break;
        }
    }
}
