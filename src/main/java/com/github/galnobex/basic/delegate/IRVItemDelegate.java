package com.github.galnobex.basic.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public interface IRVItemDelegate {

    //view holder创建: a delegate implements one of the two spellings
    default RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return onCreateViewHolder(context, parent, viewType);
    }

    default RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return createViewHolder(context, parent, viewType);
    }

    //数据绑定
    void bindView(Context context, RecyclerView.ViewHolder holder, int position);

    //holder view回收
    void onRecycled(RecyclerView.ViewHolder holder);

    //item view点击
    void onItemClick(View v, int position);

    /**
     * True when the item is clicked through the adapter (its onItemClick or the adapter's listener).
     */
    boolean isClickable();

    /**
     * True when the item should span the full row in a grid or staggered layout.
     */
    default boolean isSpanFullWidth() {
        return false;
    }

    /**
     * The returned type is the value later passed to createViewHolder as viewType.
     */
    int getViewType(int position);

    void onViewAttached(RecyclerView.ViewHolder holder);

    void onViewDetached(RecyclerView.ViewHolder holder);
}
