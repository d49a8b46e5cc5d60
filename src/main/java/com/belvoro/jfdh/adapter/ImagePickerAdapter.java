/*
 * Backs a grid of picked images drawn from a list the caller owns. An item whose path is null or
 * empty is drawn as the add tile with no delete button. Every other item loads its path with Glide
 * and shows a delete button that reports its position to the DelListener. The caller edits the
 * list and refreshes the adapter; this class only reads the list.
 */
package com.belvoro.jfdh.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belvoro.jfdh.R;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

/**
 * 选择图片的九宫格：路径为空的一项是添加按钮，其余显示图片和删除按钮
 */
public class ImagePickerAdapter extends BaseAdapter {

    private List<ImageItem> list;
    private Context context;
    private int layoutId;
    /**
     * Set through setOnclickListener and called with the position of the tapped delete button.
     */
    private DelListener delListener;

    /**
     * The position passed is the list index the row was bound with.
     */
    public interface DelListener {
        void onClickListener(int position);
    }

    public ImagePickerAdapter(List<ImageItem> list, Context context, int layoutId) {
        this.list = list;
        this.context = context;
        this.layoutId = layoutId;
    }

    public void setOnclickListener(DelListener delListener) {
        this.delListener = delListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only new rows are inflated from layoutId, and that layout must contain item_img_iv
            // and item_img_iv_delete. A recycled row keeps its views and is rebound below.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        ImageView iv = convertView.findViewById(R.id.item_img_iv);
        ImageView ivDelete = convertView.findViewById(R.id.item_img_iv_delete);
        String path = list.get(position).getPath();
        // Cancels any Glide load still pending on a recycled view, so an image meant for an
        // earlier position cannot land here after binding.
        Glide.clear(iv);
        // TextUtils.isEmpty is true for both null and "", so either value shows the add tile.
        if (TextUtils.isEmpty(path)) {
            iv.setImageResource(R.mipmap.img_add);
            ivDelete.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(path).centerCrop().into(iv);
            ivDelete.setVisibility(View.VISIBLE);
            // A new listener is set on every bind so the captured position matches the current
            // item. On the add tile the button is GONE, so any older listener it still holds
            // cannot be reached.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delListener.onClickListener(position);
                }
            });
        }
        return convertView;
    }
}
