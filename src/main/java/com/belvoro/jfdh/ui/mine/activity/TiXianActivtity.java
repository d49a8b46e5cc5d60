/*
 * Collects a withdrawal request: the amount, a payee account and a payee name. initData parses the
 * balance passed in the "yue" extra. getMinTixian fetches the minimum amount and prefills the
 * payee fields, and a text watcher keeps the amount to at most two decimals. A click on submit
 * runs onViewClicked, which checks the input against the balance and the minimum. confirm then
 * shows a dialog whose confirm button calls submit to post the request, and on success the
 * activity is removed through ScreenManagerUtils.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.base.BaseActivity;
import com.belvoro.jfdh.http.CommonOkhttp;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.http.MyGenericsCallback;
import com.belvoro.jfdh.ui.mine.entity.MoneyEntity;
import com.belvoro.jfdh.utils.ScreenManagerUtils;
import com.belvoro.jfdh.view.CustomDialog;

import java.text.DecimalFormat;

/**
 * description：提现
 */
public class TiXianActivtity extends BaseActivity {

    EditText tixianEtMoney;
    TextView tixianTvYue;
    TextView tixianTvShuoming;
    EditText tixianEtZfb;
    EditText tixianEtName;
    Button tixianBtnSubmit;

    /**
     * Both start at 0.0 until initData and getMinTixian replace them; while min is 0.0 the minimum
     * check passes any non-negative amount.
     */
    private Double yue = 0.0;
    private Double min = 0.0;
    private String money="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_tixian);
        initView();
        initData();
        getMinTixian();

    }


    private void getMinTixian() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.min_money);
        okhttp.putCallback(new MyGenericsCallback<MoneyEntity>(this) {
            @Override
            public void onSuccess(MoneyEntity result, int id) {
                // The value is formatted and then parsed back, so min holds it rounded to two
                // decimals: "5" becomes "5.00" and then 5.0, and "9.999" becomes "10.00" and then
                // 10.0.
                DecimalFormat format = new DecimalFormat("0.00");
                String min_money = format.format(Double.parseDouble(result.getMin_money()));
                min = Double.parseDouble(min_money);
                tixianTvShuoming.setText("提现说明: 最低提现" + min_money + "元");
                // A null account or name from the server is written as an empty string.
                tixianEtZfb.setText(result.getPayee_account()==null?"":result.getPayee_account());
                tixianEtName.setText(result.getPayee_name()==null?"":result.getPayee_name());

            }
        });
        okhttp.Execute();
    }

    private void initData() {
        money = getIntent().getStringExtra("yue");
        tixianTvYue.setText(money+"元");
        // the balance may carry a 万 or 亿 unit suffix
        if (money.contains("万")){
            yue = Double.parseDouble(money.substring(0,money.length()-1))*10000;
        }else if (money.contains("亿")){
            yue = Double.parseDouble(money.substring(0,money.length()-1))*100000000;
        }else {
            yue = Double.parseDouble(money);
        }

    }

    private void initView() {
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("提现申请");
        getTvRight().setText("申请记录");
        getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               goToActivity(TXRecordActivity.class);
            }
        });

        tixianEtMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                if ("0".equals(temp) || ".".equals(temp)) {//判断是否输了0,是0的话就清除掉
                    tixianEtMoney.setText("");
                    return;
                }
                int posDot = temp.indexOf(".");//判断是否有小数点
                // If there is no dot, or the dot is the first character, the text is left
                // untouched.
                if (posDot <= 0) return;
                // Example: "12.345" has its dot at 2 and three decimals, so delete(5, 6) removes
                // the "5" and leaves "12.34". One character goes per change, which keeps up when
                // digits are typed one at a time.
                if (temp.length() - posDot - 1 > 2)//判断小数点后位数
                {
                    s.delete(posDot + 3, posDot + 4);//小数点后保留两位,删除掉多余的
                }
            }
        });

    }


    public void onViewClicked() {
        // The checks run in order and stop at the first failure: empty amount, amount over the
        // balance, amount under the minimum, empty account, empty name. Example: with yue 15000.0
        // and min 10.0, "20" passes both amount checks.
        if ("".equals(tixianEtMoney.getText().toString().trim())){
            showMessage("请输入提现金额");
            return;
        }
       Double temp = Double.parseDouble(tixianEtMoney.getText().toString().trim());
        if (temp > yue){
            showMessage("账户余额不足");
            return;
        }
        if (temp < min){
            showMessage("最低提现"+min+"元");
            return;
        }
        if ("".equals(tixianEtZfb.getText().toString().trim())){
            showMessage("请输入支付宝账户");
            return;
        }
        if ("".equals(tixianEtName.getText().toString().trim())){
            showMessage("请输入姓名");
            return;
        }
         confirm();



    }
    /**
     * Nothing is sent until the dialog's confirm button is tapped; it dismisses the dialog and
     * then calls submit, while cancel only dismisses.
     */
    private void confirm() {

        final CustomDialog dialog = new CustomDialog(this, R.layout.pop_tx);
        TextView tvSure = (TextView) dialog.findViewById(R.id.pop_tx_tv_sure);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.pop_tx_tv_cancel);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialog.dismiss();
                submit();

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });


        dialog.show();


    }
    private void submit() {

        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.apply);
        // The trimmed field texts are sent, so withdraw_money is the amount as typed, not the
        // parsed Double.
        okhttp.putParams("payee_account",tixianEtZfb.getText().toString().trim());
        okhttp.putParams("payee_name",tixianEtName.getText().toString().trim());
        okhttp.putParams("withdraw_money",tixianEtMoney.getText().toString().trim());
        okhttp.putCallback(new MyGenericsCallback<MoneyEntity>(this) {
            @Override
            public void onSuccess(MoneyEntity result, int id) {
                showMessage("申请成功");
               // Closes this screen through the shared activity manager once the application
               // succeeds.
               ScreenManagerUtils.getInstance().removeActivity(TiXianActivtity.this);

            }
        });
        okhttp.Execute();
    }

}
