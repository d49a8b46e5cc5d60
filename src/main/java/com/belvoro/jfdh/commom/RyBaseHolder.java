/*
 * Wraps one RecyclerView row, caching child views by id and offering chainable setters that skip
 * ids absent from the row. Clicks anywhere on the row go to the listener given at construction,
 * along with the row view and its position.
 */
package com.belvoro.jfdh.commom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.jfdh.R;
import com.belvoro.jfdh.utils.GlideUtils;

import java.util.HashMap;

public class RyBaseHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Context context;
    /**
     * Maps ids to views; an id not found in the row is stored as null and searched again on the
     * next call.
     */
    private HashMap<Integer, View> mViews = new HashMap<>();
    private MyItemClickListener mListener;

    public RyBaseHolder(Context context, View itemView, MyItemClickListener listener) {
        super(itemView);
        this.context = context;
        this.mListener = listener;
        // The holder itself handles clicks on the whole row.
        itemView.setOnClickListener(this);
    }
    public <T> T getView(Integer viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
    public RyBaseHolder setText(Integer viewId, String text) {
        TextView view = getView(viewId);
        // A missing view is ignored rather than failing, and each setter returns this so calls can
        // be chained.
        if (view != null) {
            view.setText(text);
        }
        return this;
    }
    public RyBaseHolder setImageResource(Integer viewId, Integer resId) {
        ImageView view = getView(viewId);
        if (view != null) {
            view.setImageResource(resId);
        }
        return this;
    }

    public RyBaseHolder setImageURL(Integer viewId, String url) {
        ImageView view = getView(viewId);
        if (view != null) {
            // The launcher icon serves as both the error image and the loading image.
            GlideUtils.loadImageViewLoding(context, url, view, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
        }
        return this;
    }



    @Override
    public void onClick(View v) {
        // With no listener, row clicks do nothing.
        if (mListener!=null){
            // The position is read at click time, not fixed when the row was bound.
            mListener.onItemClick(v,getPosition());
        }
    }
    public interface MyItemClickListener {
        public void onItemClick(View view, int postion);
    }
}
