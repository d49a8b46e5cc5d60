/*
 * Lets the user pick a single goods item for one bank card and returns it to the calling screen.
 * onCreate reads any earlier choice from the "goods" extra, builds the list adapter, and then
 * requests the goods list with the card's bankcard_id. When the response arrives, it is appended
 * to goodsList and the entry whose goods_id matches the earlier choice is marked checked. A row
 * tap moves the check mark and updates goods. The title's right button then returns goods with
 * RESULT_OK. goodsList and goods are shared by the adapter, the click listeners and the network
 * callback.
 */
package com.belvoro.jfdh.ui.jfdh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.base.BaseActivity;
import com.belvoro.jfdh.commom.CommonAdapter;
import com.belvoro.jfdh.commom.CommonViewHolder;
import com.belvoro.jfdh.entity.GoodsListEntity;
import com.belvoro.jfdh.http.CommonOkhttp;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.http.MyGenericsCallback;

import java.util.ArrayList;
import java.util.List;

public class ChooseGoodsActivity extends BaseActivity {
    ListView goodsLv;
    /**
     * The adapter holds this same list object, so entries are added and flagged in place and then
     * announced with notifyDataSetChanged. Assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<GoodsListEntity.GoodsListBean>goodsList=new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Holds the current choice. It starts as the "goods" extra, which may be null, and is replaced
     * with a goodsList entry on each tap that checks a new row.
     */
    private GoodsListEntity.GoodsListBean goods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_choosegoods);
        // The bind must come before setAdapter, because goodsLv is still null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        goods= (GoodsListEntity.GoodsListBean) getIntent().getSerializableExtra("goods");
        initView();
        // setAdapter runs before getGoods so that adapter is already assigned when the success
        // callback calls notifyDataSetChanged on it.
        setAdapter();
        getGoods();
    }

    private void initView() {
        setIvBack();
        setTvTitle("选择商品");
        setTvRight("完成");
        getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no choice the screen stays open and shows a prompt. If the user kept the
                // preselected item without tapping, the returned object is the original extra, not
                // the matching goodsList entry.
                if(goods!=null){
                    Intent intent=new Intent();
                    intent.putExtra("goods",goods);
                    setResult(RESULT_OK,intent);
                    finishActivity();
                }else{
                    showMessage("请选择商品");
                }
            }
        });
    }

    private void getGoods() {
        CommonOkhttp ok=new CommonOkhttp();
        ok.putUrl(HttpUrl.goods_list);
        ok.putParams("bankcard_id",getIntent().getStringExtra("bankcard_id"));
        ok.putCallback(new MyGenericsCallback<GoodsListEntity>(this) {
            @Override
            public void onSuccess(GoodsListEntity response, int id) {
                super.onSuccess(response, id);
                // A goods_id match is what decides the preselected row, not the object reference.
                goodsList.addAll(response.getGoods_list());
                if(goods!=null){
                    for (int i=0;i<goodsList.size();i++){
                        if (goodsList.get(i).getGoods_id().equals(goods.getGoods_id())){
                            goodsList.get(i).setChecked(true);
                        }
                    }
                }
                // This notify comes after the flags are set, so the first drawing of the list
                // already shows the earlier choice ticked.
                adapter.notifyDataSetChanged();
            }
        });
        ok.Execute();
    }


    private void setAdapter() {
         adapter=new CommonAdapter<GoodsListEntity.GoodsListBean>(this,goodsList,R.layout.item_choose_lv) {
            @Override
            public void convert(CommonViewHolder holder, final GoodsListEntity.GoodsListBean item, int position) {
                TextView tv_name=holder.getConvertView().findViewById(R.id.choose_tv_name);
                ImageView selectIv=holder.getConvertView().findViewById(R.id.choose_iv_select);
                // Each branch sets both the text colour and the tick visibility, so a row's look
                // depends only on item.isChecked().
                if (item.isChecked()){
                    tv_name.setTextColor(getResources().getColor(R.color.maincolor));
                    selectIv.setVisibility(View.VISIBLE);
                }else{
                    tv_name.setTextColor(getResources().getColor(R.color.c_333333));
                    selectIv.setVisibility(View.GONE);
                }
                holder.setText(R.id.choose_tv_name,item.getGoods_name());
            }
        };
        goodsLv.setAdapter(adapter);
        goodsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping the row that is already checked changes nothing, so a choice cannot be
                // cleared this way. Otherwise the loop leaves exactly one row checked. For
                // example, with three rows and row 0 checked, tapping row 2 sets rows 0 and 1 to
                // false, sets row 2 to true, and makes goods point to row 2.
                if(!goodsList.get(i).isChecked()){
                    for (int j=0;j<goodsList.size();j++){
                        if(j==i){
                            goodsList.get(j).setChecked(true);
                            goods=goodsList.get(j);
                        }else{
                            goodsList.get(j).setChecked(false);
                        }
                    }
                }

                // This refresh runs on every tap, even when the tapped row was already checked.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
