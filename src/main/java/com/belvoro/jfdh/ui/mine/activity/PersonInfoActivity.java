/*
 * Shows the member's profile and lets the user change the nickname and avatar. onCreate binds the
 * views and then loads the profile into them from the server. Tapping the avatar asks for camera
 * and storage permission, then offers to take or pick a square, compressed photo. onActivityResult
 * keeps that photo's path in the path field and previews it. Tapping the right-hand title text
 * sends the nickname, plus the image file when path is set, and closes the screen on success.
 */
package com.belvoro.jfdh.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.belvoro.jfdh.R;
import com.belvoro.jfdh.base.BaseActivity;
import com.belvoro.jfdh.http.CommonOkhttp;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.http.MyGenericsCallback;
import com.belvoro.jfdh.ui.mine.entity.EmptyEntity;
import com.belvoro.jfdh.ui.mine.entity.PersonEntity;
import com.belvoro.jfdh.utils.GlideUtils;
import com.belvoro.jfdh.utils.ScreenManagerUtils;
import com.belvoro.jfdh.utils.runtimepermissions.PermissionUtils;
import com.belvoro.jfdh.view.CircleImageView1;
import com.belvoro.jfdh.view.CustomDialog;

import java.io.File;

/**
 * 个人信息
 */
public class PersonInfoActivity extends BaseActivity {

    CircleImageView1 infoIvHead;
    EditText infoEtNickname;
    TextView infoTvPhone;
    TextView infoTvDengji;

    /**
     * path stays empty until a photo comes back from the picker; submit attaches an image only
     * when path is non-null and non-empty, so saving without a new photo sends the nickname alone.
     */
    private String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBaseContentView(R.layout.activity_person_info);
        // initView must run before getData, because the response callback writes straight into the
        // bound view fields.
        initView();

        getData();
    }

    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.person);
        okhttp.putCallback(new MyGenericsCallback<PersonEntity>(this) {
            @Override
            public void onSuccess(PersonEntity response, int id) {
                // The stored image name is appended to HttpUrl.IMAGE_URL to form the address
                // passed to GlideUtils.
                GlideUtils.loadImageViewHead(PersonInfoActivity.this,
                        HttpUrl.IMAGE_URL + response.getMember_img(), infoIvHead);
                infoEtNickname.setText(response.getMember_name());
                infoTvPhone.setText(response.getMember_phone());

                // Two string fields are checked in order. With is_partner "2", grade "1", "2" or
                // "3" picks 普通会员, 代理 or 合伙人; is_partner "1" gives 城市经理 whatever the grade. Any
                // other pair, e.g. grade "4" with is_partner "2", leaves the text unchanged.
                if ("1".equals(response.getMember_grade()) && "2".equals(response.getIs_partner())) {//普通会员
                    infoTvDengji.setText("普通会员");
                } else if ("2".equals(response.getMember_grade()) && "2".equals(response.getIs_partner())) {//代理
                    infoTvDengji.setText("代理");
                } else if ("3".equals(response.getMember_grade()) && "2".equals(response.getIs_partner())) {//合伙人
                    infoTvDengji.setText("合伙人");
                } else if ("1".equals(response.getIs_partner())) {//城市经理
                    infoTvDengji.setText("城市经理");
                }

            }
        });
        okhttp.Execute();
    }

    private void initView() {
        ButterKnife.bind(this);

        setIvBack();
        setTvTitle("个人信息");
        // The right-hand title text serves as this screen's save button.
        getTvRight().setText("保存");
        getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(HttpUrl.personInfo);
        if (path != null && !"".equals(path)) {
            okhttp.putFile("member_img", path, new File(path));
        }
        // The nickname is trimmed before it is sent, so spaces typed at either end are not saved.
        okhttp.putParams("member_name", infoEtNickname.getText().toString().trim());
        okhttp.putCallback(new MyGenericsCallback<EmptyEntity>(this) {
            @Override
            public void onSuccess(EmptyEntity response, int id) {
                showMessage("修改个人信息成功");

                // This runs only in the success callback, after the upload has used the file at
                // path; on failure, path and its file remain for another save.
                PictureFileUtils.deleteCacheDirFile(PersonInfoActivity.this);//清空压缩图片
                ScreenManagerUtils.getInstance().removeActivity(PersonInfoActivity.this);
            }
        });
        okhttp.Execute();
    }

    public void onViewClicked() {

        // showPopPic is called only from onGranted, so the photo dialog opens only after camera
        // and storage permission is given.
        PermissionUtils.cameraAndStorage(this,
                new PermissionUtils.OnPermissionResult() {
                    @Override
                    public void onGranted() {
                        showPopPic();
                    }
                });

    }

    private void showPopPic() {
        // Each of the three buttons dismisses the dialog; the camera and album buttons start the
        // picker first.
        final CustomDialog selDialog = new CustomDialog(this, R.layout.pop_sel_pic, true);
        selDialog.setCanceledOnTouchOutside(true);
        selDialog.show();

        selDialog.findViewById(R.id.pop_sel_tv_camera).setOnClickListener(new View.OnClickListener() {//相机
            @Override
            public void onClick(View v) {
                chooseFromCamera();
                selDialog.dismiss();
            }
        });
        selDialog.findViewById(R.id.pop_sel_tv_album).setOnClickListener(new View.OnClickListener() {//相册
            @Override
            public void onClick(View v) {
                chooseFromAlbum();
                selDialog.dismiss();
            }
        });
        selDialog.findViewById(R.id.pop_sel_tv_cancel).setOnClickListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                selDialog.dismiss();
            }
        });
    }

    /**
     * 从相册中选择图片
     */
    private void chooseFromAlbum() {
        // Request code 188, used here and in chooseFromCamera, must match the check in
        // onActivityResult, or the chosen image is ignored. The 1:1 aspect ratio with cropping
        // enabled keeps the avatar square.
        PictureSelector.create(PersonInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(PictureConfig.SINGLE)//PictureConfig.MULTIPLE 多选 or PictureConfig.SINGLE 单选
                .previewImage(true)// 是否可预览图片 true or false
                .withAspectRatio(1, 1)
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .circleDimmedLayer(false)//圆形裁剪
                .showCropFrame(true)//是否显示裁剪框 true or false
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .scaleEnabled(true)//裁剪是否可放大缩小图片true or false
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * 使用相机
     */
    private void chooseFromCamera() {

        // Uses the same crop and compression settings as chooseFromAlbum, but the image comes from
        // the camera, so no selection mode is set.
        PictureSelector.create(PersonInfoActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .previewImage(true)// 是否可预览图片 true or false
                .withAspectRatio(1, 1)
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .circleDimmedLayer(false)//圆形裁剪
                .showCropFrame(true)//是否显示裁剪框 true or false
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .scaleEnabled(true)//裁剪是否可放大缩小图片true or false
                .forResult(188);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both a RESULT_OK result and code 188 are required, so a cancelled pick leaves path and
        // the avatar unchanged; only the first result's compressed path is used.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            // 取压缩后的图片路径
            path = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
            GlideUtils.loadImageViewHead(PersonInfoActivity.this, path,
                    infoIvHead);
        }
    }
}
