/*
 * Shows points-exchange details for one bank card. The upper part is a web page loaded from
 * HttpUrl.integral for that card. The lower part lists the card's goods from goods_list, each with
 * its name, the points needed and the price, in rows of alternating colour. The customer-service
 * button fetches contact entries and shows them in a dialog, where each contact can be copied to
 * the clipboard. The report button opens NewSelfReportActivity for the same card. bankcard_id is
 * read once in onCreate and reused by the web URL, the goods request and the report screen.
 */
package com.belvoro.jfdh.ui.jfdh.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.base.BaseActivity;
import com.belvoro.jfdh.commom.CommonAdapter;
import com.belvoro.jfdh.commom.CommonViewHolder;
import com.belvoro.jfdh.entity.GoodsListEntity;
import com.belvoro.jfdh.entity.KeFuEntity;
import com.belvoro.jfdh.http.CommonOkhttp;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.http.MyGenericsCallback;
import com.belvoro.jfdh.view.CustomDialog;
import com.belvoro.jfdh.view.InWebView;
import com.belvoro.jfdh.view.NestingListView;
import com.belvoro.jfdh.view.NestingWebview;

import java.util.ArrayList;
import java.util.List;

public class ExchangeDetailActivity extends BaseActivity {
    NestingListView exchangedetailLv;
    NestingWebview exchangedetailWb;
    private String bankcard_id="";
    private InWebView wv;
    private List<GoodsListEntity.GoodsListBean>goodsList=new ArrayList<>();
    private CommonAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_exchangedetail);
        ButterKnife.bind(this);
        bankcard_id=getIntent().getStringExtra("bankcard_id");
        // InWebView wraps the bound exchangedetailWb, so this line must follow ButterKnife.bind.
        wv = new InWebView(exchangedetailWb, this);
        // The card id is appended with "&" rather than "?", so HttpUrl.integral is expected to
        // already carry a query part.
        wv.loadUrl1(this, HttpUrl.integral + "&bankcard_id="+bankcard_id);
        // The title-bar service icon is hidden here; customer service is reached through the
        // exchangedetail_btn_kefu button instead.
        getIvKefu().setVisibility(View.GONE);
        setIvBack();
        setTvTitle("积分兑换详情");
        // The adapter is created first, so the goods callback can call notifyDataSetChanged on it.
        setAdapter();
        getGoods();
    }

    private void getGoods(){
        CommonOkhttp ok=new CommonOkhttp();
        ok.putUrl(HttpUrl.goods_list);
        ok.putParams("bankcard_id",bankcard_id);
        ok.putCallback(new MyGenericsCallback<GoodsListEntity>(this) {
            @Override
            public void onSuccess(GoodsListEntity response, int id) {
                super.onSuccess(response, id);
                // Entries are appended to the list the adapter already holds, so notifying is
                // enough to show them.
                goodsList.addAll(response.getGoods_list());
                adapter.notifyDataSetChanged();
            }
        });
        ok.Execute();
    }

    private void setAdapter() {
        adapter=new CommonAdapter<GoodsListEntity.GoodsListBean>(this,goodsList,R.layout.item_exchangedetail_lv) {
            @Override
            public void convert(CommonViewHolder holder, final GoodsListEntity.GoodsListBean item, int position) {
                LinearLayout bg_ll= (LinearLayout) holder.getConvertView().findViewById(R.id.item_pricedetail_ll_bg);
                // Row colour follows position parity. Positions 0, 2 and 4 use c_ffffff, and
                // positions 1, 3 and 5 use c_FAF5FF.
                if (position%2==0){
                    bg_ll.setBackgroundColor(getResources().getColor(R.color.c_ffffff));
                }else{
                    bg_ll.setBackgroundColor(getResources().getColor(R.color.c_FAF5FF));
                }
                holder.setText(R.id.goods_tv_name,item.getGoods_name());
                holder.setText(R.id.goods_tv_needcode,item.getNeed_integral());
                // The currency sign is prepended here; getExchange_money is shown as the server
                // returned it.
                holder.setText(R.id.goods_tv_price,"¥"+item.getExchange_money());
            }
        };
        exchangedetailLv.setAdapter(adapter);
    }

    /**
     * Both buttons call this method through the view binder. The switch tells them apart by id,
     * and any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exchangedetail_btn_kefu:
                getkefu();
                break;
            case R.id.exchangedetail_btn_baodan:
                startActivity(new Intent(this, NewSelfReportActivity.class).putExtra("bankcard_id",bankcard_id));
                break;
        }
    }

    /**
     * The customer-service request sends no parameters. Each click makes a new request and opens a
     * new dialog.
     */
    private void getkefu() {
        CommonOkhttp ok=new CommonOkhttp();
        ok.putUrl(HttpUrl.customer);
        ok.putCallback(new MyGenericsCallback<KeFuEntity>(this) {
            @Override
            public void onSuccess(KeFuEntity response, int id) {
                super.onSuccess(response, id);
                KefuDialog(response.getList(),response.getRemarks());

            }
        });
        ok.Execute();
    }

    private void KefuDialog(final List<KeFuEntity.ListBean> list, String remark) {
        final CustomDialog dialog=new CustomDialog(this,R.layout.dialog_kefu);
        dialog.show();
        ListView kefuLv=dialog.findViewById(R.id.dailog_lv_kefu);
        // This local adapter is separate from the goods adapter field and works on the list taken
        // from the response.
        CommonAdapter adapter1;
        adapter1=new CommonAdapter<KeFuEntity.ListBean>(this,list,R.layout.item_kefu) {
            @Override
            public void convert(CommonViewHolder holder, final KeFuEntity.ListBean item, int position) {
                holder.setText(R.id.kefu_tv_name,item.getService_name()+": "+item.getService_contact());
                View copyTv=holder.getConvertView().findViewById(R.id.kefu_tv_copy);
                // A listener is attached on each convert call, and it captures this row's item.
                // Copy therefore always takes the contact of the row that was tapped.
                copyTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("text", item.getService_contact());
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                        // Only service_contact goes to the clipboard, not the service name shown
                        // before it.
                        showMessage("复制成功");

                    }
                });
            }
        };
        kefuLv.setAdapter(adapter1);
        TextView remarkTv=dialog.findViewById(R.id.dialog_tv_remark);
        remarkTv.setText(remark);
        dialog.findViewById(R.id.dialog_iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This clears the exchangedetailLv and exchangedetailWb fields that were bound in
        // onCreate.
        ButterKnife.unbind(this);
    }
}
