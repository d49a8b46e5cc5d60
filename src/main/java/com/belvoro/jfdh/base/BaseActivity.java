/*
 * Gives every screen a shared title bar with back, customer service, title and right-side views,
 * and inflates the screen's own layout into a FrameLayout below it. Each page registers with
 * ScreenManagerUtils on create and is removed on destroy. Back and finishActivity close the page
 * through that manager. Subclasses must call setBaseContentView before any title-bar getter or
 * setter, because only that method fills those fields. The customer service icon fetches contacts
 * from the server and lists them in a dialog, where each contact can be copied.
 */
package com.belvoro.jfdh.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.commom.CommonAdapter;
import com.belvoro.jfdh.commom.CommonViewHolder;
import com.belvoro.jfdh.entity.KeFuEntity;
import com.belvoro.jfdh.http.CommonOkhttp;
import com.belvoro.jfdh.http.HttpUrl;
import com.belvoro.jfdh.http.MyGenericsCallback;
import com.belvoro.jfdh.utils.ScreenManagerUtils;
import com.belvoro.jfdh.utils.ToastUtils;
import com.belvoro.jfdh.utils.runtimepermissions.PermissionUtils;
import com.belvoro.jfdh.view.CustomDialog;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.List;

/**
 * 所有页面的基类：标题栏（返回、客服、标题、右侧文字和图标）+ 页面内容
 */
public class BaseActivity extends AutoLayoutActivity {
    /**
     * Title-bar views; all are null until setBaseContentView runs.
     */
    private View rlBar;
    private ImageView ivBack, ivKefu, ivRight;
    private TextView tvTitle, tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so ScreenManagerUtils can close every open page at once.
        ScreenManagerUtils.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps destroyed pages out of the shared page stack.
        ScreenManagerUtils.getInstance().removeActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result this page receives is also handed to PermissionUtils with its
        // request code.
        PermissionUtils.onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * Use this instead of setContentView. The base layout supplies the title bar and
     * base_fl_content. layoutId is inflated into that container with attachToRoot true, so the
     * container becomes the parent of its root.
     */
    public void setBaseContentView(int layoutId) {
        setContentView(R.layout.activity_base);
        rlBar = findViewById(R.id.title_rl_bar);
        ivBack = findViewById(R.id.title_iv_back);
        ivKefu = findViewById(R.id.title_iv_kefu);
        ivRight = findViewById(R.id.title_iv_right);
        tvTitle = findViewById(R.id.title_tv_title);
        tvRight = findViewById(R.id.title_tv_right);
        FrameLayout content = findViewById(R.id.base_fl_content);
        LayoutInflater.from(this).inflate(layoutId, content, true);
        // The back button is always shown and wired here. A subclass that wants different
        // behaviour changes it afterwards through getIvBack.
        setIvBack();
        ivKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getKefu();
            }
        });
    }

    public ImageView getIvBack() {
        return ivBack;
    }

    public ImageView getIvKefu() {
        return ivKefu;
    }

    public ImageView getIvRight() {
        return ivRight;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    /**
     * Closes the page through ScreenManagerUtils, which both drops it from the page stack and
     * finishes it.
     */
    public void setIvBack() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScreenManagerUtils.getInstance().removeActivity(BaseActivity.this);
            }
        });
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * The right-side text only becomes visible once text is set here.
     */
    public void setTvRight(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the whole bar, including the back and customer service buttons.
     */
    public void hideTitleBar() {
        rlBar.setVisibility(View.GONE);
    }

    public void showMessage(String msg) {
        ToastUtils.getInstance(this).showMessage(msg);
    }

    public void goToActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Goes through the page stack rather than calling finish alone, so the stack stays in step
     * with the open pages.
     */
    public void finishActivity() {
        ScreenManagerUtils.getInstance().removeActivity(this);
    }

    //客服
    private void getKefu() {
        // A fresh CommonOkhttp is made on each tap, because each instance holds one request
        // builder whose parameters accumulate.
        CommonOkhttp ok = new CommonOkhttp();
        ok.putUrl(HttpUrl.customer);
        ok.putCallback(new MyGenericsCallback<KeFuEntity>(this) {
            @Override
            public void onSuccess(KeFuEntity response, int id) {
                // Reached only through MyGenericsCallback's success path. The dialog is built from
                // the returned contact list and remark text.
                showKefuDialog(response.getList(), response.getRemarks());
            }
        });
        ok.Execute();
    }

    private void showKefuDialog(List<KeFuEntity.ListBean> list, String remark) {
        // show() comes before the findViewById calls below, which look up views of dialog_kefu
        // inside this dialog.
        final CustomDialog dialog = new CustomDialog(this, R.layout.dialog_kefu);
        dialog.show();
        ListView kefuLv = dialog.findViewById(R.id.dailog_lv_kefu);
        kefuLv.setAdapter(new CommonAdapter<KeFuEntity.ListBean>(this, list, R.layout.item_kefu) {
            @Override
            public void convert(CommonViewHolder holder, final KeFuEntity.ListBean item, int position) {
                // Each row reads as "name: contact".
                holder.setText(R.id.kefu_tv_name, item.getService_name() + ": " + item.getService_contact());
                holder.getConvertView().findViewById(R.id.kefu_tv_copy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // Only the contact value is copied, not the name shown beside it.
                        cm.setPrimaryClip(ClipData.newPlainText("text", item.getService_contact()));
                        showMessage("复制成功");
                    }
                });
            }
        });
        TextView remarkTv = dialog.findViewById(R.id.dialog_tv_remark);
        remarkTv.setText(remark);
        dialog.findViewById(R.id.dialog_iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
