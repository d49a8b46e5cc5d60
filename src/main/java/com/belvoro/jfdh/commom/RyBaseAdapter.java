/*
 * Binds a list to a RecyclerView using a single item layout for every row, while subclasses
 * override convert to fill a RyBaseHolder from each item. The click listener set on the adapter is
 * handed to each holder as it is created.
 */
package com.belvoro.jfdh.commom;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RyBaseAdapter<T> extends RecyclerView.Adapter<RyBaseHolder> {
    private int layoutId;
    private RyBaseHolder.MyItemClickListener mItemClickListener;
    private List<T> mList=new ArrayList<>();

    public RyBaseAdapter(int layoutId, List<T> mList) {
        this.layoutId = layoutId;
        // The caller's list reference is kept as is, so later changes to it appear only after a
        // notify call.
        this.mList=mList;
    }

    @Override
    public RyBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // The listener is captured at creation, so setItemClickListener reaches only holders
        // created after it is called; set it before the list first lays out.
        RyBaseHolder baseHolder = new RyBaseHolder(parent.getContext(), view, mItemClickListener);
        return baseHolder;
    }
    /**
     * Does nothing by default, so without an override rows show the bare layout.
     */
    protected void convert(RyBaseHolder holder, T item) {

    }
    @Override
    public void onBindViewHolder(RyBaseHolder holder, int position) {
        convert(holder,mList.get(position));

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setItemClickListener(RyBaseHolder.MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
