/*
 * Form screen for a self-submitted order report: the user attaches up to five screenshots in a
 * grid, enters a points amount and an optional remark, confirms in a dialog, and everything is
 * posted as one multipart request. selImgList is the state shared by the grid adapter, the picker
 * results and save. It holds the chosen images plus, while more may be added, a trailing ImageItem
 * with no path that the grid shows as the add tile. isCanAdd tracks whether that trailing tile
 * exists, and isCanClick holds back a second submit until the request answers.
 */
package com.belvoro.jfdh.ui.jfdh.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.adapter.ImagePickerAdapter;
import com.belvoro.jfdh.base.BaseActivity;
import com.belvoro.jfdh.entity.EmptyBean;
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

public class NewSelfReportActivity extends BaseActivity {

    /**
     * Package-visible so the generated binder can assign them; they are null before
     * ButterKnife.bind and after unbind.
     */
    NestingGridView newselfreportGv;
    EditText newselfreportEtCode;
    EditText newselfreportEtRemark;


    /**
     * Holds only the most recent batch returned by the picker or preview screen, not the full
     * selection.
     */
    private ArrayList<ImageItem> images = new ArrayList<ImageItem>();//已选中的图片
    private List<ImageItem> selImgList = new ArrayList<>();//供适配器展示用
    private ImagePickerAdapter gvAdapter;
    private boolean isCanAdd = true;//是否可以添加图片，当已经添加到最大数时，不可添加。
    private int maxImgCount = 5;//允许选择图片最大数
    private DialogCommon dialogCommon;
    private boolean isCanClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks the views up in it.
        setBaseContentView(R.layout.activity_newselfreport);
        ButterKnife.bind(this);
        setIvBack();
        setTvTitle("自助报单");
        setGvAdapter();
        newselfreportEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // String.matches must match the whole text, so only a lone "0" is cleared, which
                // stops a zero being typed first; the setText call re-enters this watcher with
                // empty text, which does not match, so there is no loop.
                if (newselfreportEtCode.getText().toString().matches("^0")) {
                    newselfreportEtCode.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 初始化图片选择器
     */
    private void setGvAdapter() {
        // The path-less item is the add tile and always sits at the end of the list while images
        // can still be added.
        ImageItem imageItem = new ImageItem();
        selImgList.add(imageItem);

        gvAdapter = new ImagePickerAdapter(selImgList, this, R.layout.item_img_delete);
        newselfreportGv.setAdapter(gvAdapter);
        gvAdapter.setOnclickListener(new ImagePickerAdapter.DelListener() {
            @Override
            public void onClickListener(int position) {
                // When five real images fill the list there is no add tile, so after removing one
                // a new tile is appended; e.g. 5 images, delete index 2, leaving 4 images plus the
                // tile. In the other case the tile is already last and only the removal is needed.
                if (selImgList.size() == maxImgCount && !TextUtils.isEmpty(selImgList.get(selImgList.size() - 1).getPath())) {
                    selImgList.remove(position);
                    selImgList.add(new ImageItem());
                } else {
                    selImgList.remove(position);
                }
                gvAdapter.notifyDataSetChanged();
                isCanAdd = true;
            }
        });
        newselfreportGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //通过判断，来识别是否是添加图片
                if (position == selImgList.size() - 1 && isCanAdd) {
                    PicMethodUtil.initImagePicker(true);
                    showPopPic();
                } else {
                    //打开预览
                    ArrayList<ImageItem> imageItems = new ArrayList<>();
                    if (isCanAdd) {
                        // The add tile is dropped from the preview list; because it is last, the
                        // clicked position still points at the same image.
                        imageItems.addAll(selImgList.subList(0, selImgList.size() - 1));
                    } else {
                        imageItems.addAll(selImgList);
                    }
                    PicMethodUtil.previewMulti(NewSelfReportActivity.this, imageItems, position, true);
                }
            }
        });
    }

    /**
     * 打开选择图片dialog
     */
    private void showPopPic() {
        final CustomDialog selDialog = new CustomDialog(this, R.layout.pop_sel_pic, true);
        selDialog.setCanceledOnTouchOutside(true);
        selDialog.show();
        //拍照
        selDialog.findViewById(R.id.pop_sel_tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFromCamera();
                selDialog.dismiss();
            }
        });
        //相册
        selDialog.findViewById(R.id.pop_sel_tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseFromAlbum();
                selDialog.dismiss();
            }
        });
        //取消
        selDialog.findViewById(R.id.pop_sel_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selDialog.dismiss();
            }
        });
    }

    /**
     * 从相册选择图片
     */
    private void chooseFromAlbum() {
        // The list size counts the add tile, so maxImgCount - size + 1 is the number of free
        // slots; e.g. 2 images plus the tile gives size 3, and 5 - 3 + 1 = 3.
        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImgList.size() + 1);
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, 100);
    }

    /**
     * 拍照选择图片
     */
    private void chooseFromCamera() {
        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImgList.size() + 1);
        Intent intent = new Intent(this, ImageGridActivity.class);
        // 是否是直接打开相机
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 100) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    // The add tile is removed before the new images are appended, then put back
                    // only if there is still room; e.g. 2 images plus 3 picked gives 5, so
                    // isCanAdd becomes false.
                    selImgList.remove(selImgList.size() - 1);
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
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == 101) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // The preview screen returns the whole selection, including any deletions made
                    // there, so the list is rebuilt from it rather than appended to.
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
        }
    }

    public void onViewClicked() {
        // A single item with no path is just the add tile, meaning no screenshot has been chosen.
        if (selImgList.size() == 1 && TextUtils.isEmpty(selImgList.get(0).getPath())) {
            showMessage("请上传报单截图");
            return;
        }
        // Only emptiness is checked here; the amount's value is left to the server.
        if (TextUtils.isEmpty(newselfreportEtCode.getText().toString())) {
            showMessage("请录入您要兑换的积分");
            return;
        }
        dialogCommon = new DialogCommon(this, "确定提交订单吗？", "确定");
        dialogCommon.getDialog().show();
        dialogCommon.getTvOk().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on OK after the first do nothing until a callback sets isCanClick back to
                // true, so one confirmation sends one request.
                if (isCanClick) {
                    isCanClick = false;
                    save();
                }
            }
        });
    }

    private void save() {
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(HttpUrl.order_zz);
        // The bank card id comes from the Intent that launched this screen; getStringExtra yields
        // null if the caller did not supply it.
        commonOkhttp.putParams("bankcard_id", getIntent().getStringExtra("bankcard_id"));
        commonOkhttp.putParams("integral", newselfreportEtCode.getText().toString());
        commonOkhttp.putParams("remarks", newselfreportEtRemark.getText().toString());
        // Items without a path, which is only ever the trailing add tile, are skipped; keys use
        // the list index, so images are sent as image[0], image[1] and so on in grid order.
        for (int i = 0; i < selImgList.size(); i++) {
            if (!TextUtils.isEmpty(selImgList.get(i).getPath())) {
                // The part's file name and the file itself both come from the image returned by
                // radioImage, not the original path.
                commonOkhttp.putFile("image[" + i + "]", CompressImageUtil.radioImage(new File(selImgList.get(i).getPath())).getName(),
                        CompressImageUtil.radioImage(new File(selImgList.get(i).getPath())));
            }
        }
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean response, int id) {
                super.onSuccess(response, id);
                // On success the flag is reset, the dialog closed, and the order list opened at
                // index 0 before this screen finishes.
                isCanClick = true;
                dialogCommon.getDialog().dismiss();
                showMessage("提交成功");
                Intent intent=new Intent(NewSelfReportActivity.this,MyOrderListActivity.class);
                intent.putExtra("index",0);
                startActivity(intent);
                finishActivity();
            }

            @Override
            public void onOther(JsonResult<EmptyBean> response, int id) {
                super.onOther(response, id);
                // On a non-success answer or network error only the flag is reset; the confirm
                // dialog stays open so the user can tap OK again.
                isCanClick = true;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                isCanClick = true;
            }
        });
        commonOkhttp.Execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the activity is destroyed.
        ButterKnife.unbind(this);
    }
}
