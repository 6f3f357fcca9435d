package com.github.galnobex.basic.delegate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public interface IRVItemDelegate {

    //view holder创建
    RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType);

    //数据绑定
    void bindViewHolder(Context context, RecyclerView.ViewHolder holder, int position);

    //holder view回收
    void onItemRecycled(RecyclerView.ViewHolder holder);

    //item view点击
    void onItemClick(View v, int position);

    /**
     * True when the item should span the full row in a grid or staggered layout.
     */
    boolean isSpanFullWidth();

    /**
     * The returned type is the value later passed to createViewHolder as viewType.
     */
    int getItemViewType(int position);

    void onItemAttached(RecyclerView.ViewHolder holder);

    void onItemDetached(RecyclerView.ViewHolder holder);
}
