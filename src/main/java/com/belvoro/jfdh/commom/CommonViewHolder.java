/*
 * Caches the child views of one inflated list-item layout so adapter code can look them up by id
 * and fill them with text, image resources or loaded images. get reuses the holder stored in a
 * recycled view's tag when its layout id matches and otherwise inflates a new one, so an adapter's
 * getView calls get, fills views, then returns getConvertView.
 */
package com.belvoro.jfdh.commom;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.jfdh.utils.GlideUtils;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * description：万能适配器
 */

public class CommonViewHolder {
    private Context context;
    private SparseArray<View> mViews = null;
    private int layoutId;
    private View mConvertView = null;


    /**
     * Inflates without attaching to parent and stores the holder in the root view's tag, which is
     * how get recovers it later; position is not stored.
     */
    public CommonViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.layoutId = layoutId;
        mViews = new SparseArray<>();
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * 得到一个viewholder
     *
     * @param context
     * @param convertView
     * @param parent
     * @param layoutId
     * @param position
     * @return
     */
    public static CommonViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {

        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId, position);
        }
        // Every non-null convertView must carry a CommonViewHolder tag, since the tag is cast
        // without a check.
        CommonViewHolder holder = (CommonViewHolder) convertView.getTag();
        // A recycled view built from another layout is not reused; a fresh holder is inflated for
        // layoutId instead.
        if (holder.getLayoutId() == layoutId) {
            return holder;
        }
        return new CommonViewHolder(context, parent, layoutId, position);
    }
    /**
     * 根据id获取view并自动填充屏幕
     * @param viewId
     * @param <T>
     * @return
     */
    public <T> T getView(int viewId) {
        // The first lookup of an id searches the view tree and runs AutoUtils.autoSize once; later
        // lookups come from the cache and skip both steps.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            AutoUtils.autoSize(view);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getLayoutId() {
        return this.layoutId;
    }

    /**
     * 设置Text
     *
     * @param viewId
     * @param text
     */
    public void setText(int viewId, String text) {
        TextView view = getView(viewId);
        // Null or empty text becomes an empty string, and every "null" substring is removed, so
        // "nullabc" shows "abc" and "Mr null" shows "Mr ".
        if (TextUtils.isEmpty(text)) {
            text = "";
        } else {
            if (text.indexOf("null") != -1) {
                text = text.replace("null", "");
            }
        }
        view.setText(text);
    }

    /**
     * 设置ImageResource
     *
     * @param viewId
     * @param resId
     */
    public void setImage(int viewId, int resId) {
        ImageView view = (ImageView) getView(viewId);
        view.setImageResource(resId);
    }


    /**
     * 通过Glide加载图片url
     *
     * @param viewId
     * @param url
     */
    public void setImageURL(int viewId, String url, int errorImage, int defaultImage) {
        ImageView view = getView(viewId);
        // Loading is handed to GlideUtils together with the caller's error and placeholder
        // resources.
        GlideUtils.loadImageViewLoding(context, url, view, errorImage, defaultImage);
    }
}
