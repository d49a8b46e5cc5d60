/*
 * Generic ListView adapter over a list the caller owns. It reads the list on every call and gets a
 * CommonViewHolder for each new or recycled row. Binding is left to the subclass's convert.
 * Changes to the list only appear after the caller calls notifyDataSetChanged.
 */
package com.belvoro.jfdh.commom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 万能适配器：列表由调用方持有，改动后 notifyDataSetChanged
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context context;
    /**
     * This is the caller's list object itself, so any edits the caller makes change what the
     * adapter reads.
     */
    private List<T> mDatas;
    private int mLayoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder = CommonViewHolder.get(context, convertView, parent, mLayoutId, position);
        // convert runs on every bind, including recycled rows, so it must set every view it uses.
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * Binds one row; position is the index in the list.
     */
    public abstract void convert(CommonViewHolder holder, T item, int position);
}
