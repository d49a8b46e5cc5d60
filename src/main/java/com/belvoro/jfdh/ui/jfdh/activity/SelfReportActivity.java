/*
 * Builds a self-service order report and submits it. The user picks a product in another screen
 * (request 200), attaches up to five images through the image picker (request 100) or a preview
 * screen (101), enters a code and a remark, and confirms in a dialog. After that, save uploads
 * everything as one request. selImgList is the shared state: it holds the chosen images in order
 * and, while isCanAdd is true, one trailing ImageItem with no path that the grid shows as the add
 * button. Deletion, pick limits, preview and upload all depend on that trailing placeholder.
 */
package com.belvoro.jfdh.ui.jfdh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.adapter.ImagePickerAdapter;
import com.belvoro.jfdh.base.BaseActivity;
import com.belvoro.jfdh.entity.EmptyBean;
import com.belvoro.jfdh.entity.GoodsListEntity;
import com.belvoro.jfdh.http.CommonOkhttp;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.http.JsonResult;
import com.belvoro.jfdh.http.MyGenericsCallback;
import com.belvoro.jfdh.ui.mine.activity.MyOrderListActivity;
import com.belvoro.jfdh.utils.CompressImageUtil;
import com.belvoro.jfdh.utils.PicMethodUtil;
import com.belvoro.jfdh.view.CustomDialog;
import com.belvoro.jfdh.view.DialogCommon;
import com.belvoro.jfdh.view.NestingGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SelfReportActivity extends BaseActivity {
    /**
     * Package-private so the generated binder can assign these four fields directly.
     */
    NestingGridView selfreportGv;
    TextView selfreportTvGoods;
    EditText selfreportEtCode;
    EditText selfreportEtRemark;
    private DialogCommon dialogCommon;

    private ImagePickerAdapter gvAdapter;
    /**
     * Reused as scratch storage for each list returned to onActivityResult.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();//当前选中的图片
    /**
     * Real images come first, then at most one empty-path placeholder at the end, present exactly
     * when isCanAdd is true.
     */
    private List<ImageItem> selImgList = new ArrayList<>();//当前显示的图片
    private boolean isCanAdd = true;//是否能添加图片
    /**
     * A placeholder is added only while the size is below this value, so the list holds at most
     * five real images.
     */
    private int maxImgCount = 5;//图片最大上传数
    private GoodsListEntity.GoodsListBean goods;
    /**
     * Stays empty until the product chooser returns, and the confirm button refuses to continue
     * while it is empty.
     */
    private String goods_id = "";
    /**
     * Blocks a second submission while a request is in flight. Each network callback resets it.
     */
    private boolean isCanClick=true;//是否能点击

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_selfreport);
        // Binding must come before setGvAdapter, because setGvAdapter uses selfreportGv.
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("自助报单");

        setGvAdapter();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selfreport_ll_goods://商品选择
                // The result comes back in onActivityResult under request 200. The bankcard_id
                // from this screen's own launch intent is forwarded, along with the current
                // selection, which is null the first time.
                startActivityForResult(new Intent(this, ChooseGoodsActivity.class)
                        .putExtra("bankcard_id", getIntent().getStringExtra("bankcard_id"))
                        .putExtra("goods",goods), 200);
                break;
            case R.id.selfreport_btn_sure://确定
                // A list of size 1 whose only item has no path holds just the placeholder, which
                // means no image has been attached.
                if (selImgList.size() == 1&&TextUtils.isEmpty(selImgList.get(0).getPath())) {
                    showMessage("请上传报单截图");
                    return;
                }
                if (TextUtils.isEmpty(goods_id)) {
                    showMessage("请选择商品");
                    return;
                }
                dialogCommon = new DialogCommon(this, "确定提交订单吗？", "确定");
                dialogCommon.getDialog().show();
                dialogCommon.getTvOk().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog stays open while saving, so tapping OK again does nothing
                        // until a callback sets the flag back.
                        if (isCanClick){
                            isCanClick=false;
                            save();
                        }
                    }
                });
                break;
        }
    }

    /**
     * 提交信息
     */
    private void save() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.order);
        okhttp.putParams("goods_id", goods_id);
        okhttp.putParams("redeem_code", selfreportEtCode.getText().toString());
        okhttp.putParams("remarks", selfreportEtRemark.getText().toString());
        // Each part key uses the list position, and the placeholder is skipped by its empty path.
        // For example, two images plus the placeholder send image[0] and image[1].
        for (int i = 0; i < selImgList.size(); i++) {
            if (!TextUtils.isEmpty(selImgList.get(i).getPath())) {
                // Each image is compressed by CompressImageUtil first, and the part takes the
                // compressed file's name.
                okhttp.putFile("image[" + i + "]", CompressImageUtil.radioImage(new File(selImgList.get(i).getPath())).getName(),
                        CompressImageUtil.radioImage(new File(selImgList.get(i).getPath())));
            }
        }
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean entity, int id) {
                super.onSuccess(entity, id);
                isCanClick=true;
                // The confirm dialog is closed only on success. On failure it stays open so the
                // user can retry.
                dialogCommon.getDialog().dismiss();
                showMessage("提交成功");
                startActivity(new Intent(SelfReportActivity.this, MyOrderListActivity.class)
                        .putExtra("index", 0));
                finishActivity();
            }

            @Override
            public void onOther(JsonResult<EmptyBean> result, int id) {
                super.onOther(result, id);
                // A non-success server result re-enables the OK button for another try.
                isCanClick=true;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                isCanClick=true;
            }
        });
        okhttp.Execute();
    }

    /**
     * 九宫格图片适配器
     */
    private void setGvAdapter() {
        // Starts the list with just the placeholder, so an empty grid shows only the add button.
        selImgList.add(new ImageItem());//添加最后一个无图片的项用作加号显示
        gvAdapter = new ImagePickerAdapter(selImgList, this, R.layout.item_img_delete);
        selfreportGv.setAdapter(gvAdapter);
        gvAdapter.setOnclickListener(new ImagePickerAdapter.DelListener() {
            @Override
            public void onClickListener(int position) {
                //如果是最大数的时候点击删除，可重新添加
                if (selImgList.size() == maxImgCount && !TextUtils.isEmpty(selImgList.get(selImgList.size() - 1).getPath())) {
                    selImgList.remove(position);
                    selImgList.add(new ImageItem());//添加凑数据图片
                } else {
                    // Otherwise the placeholder is already at the end, and removal leaves it
                    // there.
                    selImgList.remove(position);
                }
                gvAdapter.notifyDataSetChanged();
                isCanAdd = true;//重新可以添加
            }
        });
        selfreportGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击最后一项且可以添加时是添加按钮
                if (position == selImgList.size() - 1 && isCanAdd) {
                    //可以添加就弹框
                    PicMethodUtil.initImagePicker(true);
                    // Picker settings are initialised before the source-choice dialog opens.
                    showPopPic();
                } else {
                    ArrayList<ImageItem> imgList = new ArrayList<>();
                    //图片可以添加的时候去掉最后一项无图片数据
                    if (isCanAdd) {
                        // The placeholder is dropped from the preview list. It is always last, so
                        // the tapped position still matches the same image.
                        imgList.addAll(selImgList.subList(0, selImgList.size() - 1));
                    } else {
                        imgList.addAll(selImgList);
                    }
                    PicMethodUtil.previewMulti(SelfReportActivity.this, imgList, position, true);
                }
            }
        });
    }

    /**
     * 显示弹框选择相册与拍照
     */
    private void showPopPic() {
        // Offers camera, album or cancel. Each option closes the dialog.
        final CustomDialog selDialog = new CustomDialog(this, R.layout.pop_sel_pic, true);
        selDialog.setCanceledOnTouchOutside(true);
        selDialog.show();
        selDialog.findViewById(R.id.pop_sel_tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFromCamera();
                selDialog.dismiss();
            }
        });
        selDialog.findViewById(R.id.pop_sel_tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFromAlbum();
                selDialog.dismiss();
            }
        });
        selDialog.findViewById(R.id.pop_sel_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selDialog.dismiss();
            }
        });
    }

    /**
     * 从相册选择
     */
    private void chooseFromAlbum() {
        // Limits the picker to the slots left. size() includes the placeholder, hence the +1. For
        // example, two images plus the placeholder give 5 - 3 + 1 = 3.
        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImgList.size() + 1);
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, 100);
    }

    /**
     * 从相机选择
     */
    private void chooseFromCamera() {
        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImgList.size() + 1);
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Opens the same picker screen as the album path, with the TAKE extra set. The limit and
        // request code are the same.
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, 100);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (intent != null && requestCode == 100) {
                images = (ArrayList<ImageItem>) intent.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    //最后一个是凑数据点击添加按钮时添加的图片，需要移除
                    selImgList.remove(selImgList.size() - 1);
                    selImgList.addAll(images);
                    //判断图片数量是否达到要求
                    if (selImgList.size() < maxImgCount) {
                        selImgList.add(new ImageItem());
                        isCanAdd = true;
                    } else {
                        isCanAdd = false;
                    }
                    gvAdapter.notifyDataSetChanged();
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (intent != null && requestCode == 101) {
                //预览返回后同步图片列表
                images = (ArrayList<ImageItem>) intent.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // The preview returns the full remaining list, so it replaces selImgList
                    // instead of being appended.
                    selImgList.clear();
                    selImgList.addAll(images);
                    if (selImgList.size() < maxImgCount) {
                        selImgList.add(new ImageItem());
                        isCanAdd = true;
                    } else {
                        isCanAdd = false;
                    }
                    gvAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            // The chosen product is kept so it can be sent back to the chooser the next time it
            // opens.
            goods = (GoodsListEntity.GoodsListBean) intent.getSerializableExtra("goods");
            selfreportTvGoods.setText(goods.getGoods_name());
            goods_id = goods.getGoods_id();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the binder's unbind.
        ButterKnife.unbind(this);
    }
}
