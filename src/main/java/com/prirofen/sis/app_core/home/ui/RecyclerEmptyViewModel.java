/*
 * A list row model with a String payload whose holder always inflates the same empty-view layout;
 * the feed fragment uses it for both its empty and error rows.
 */
package com.prirofen.sis.app_core.home.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prirofen.sis.R;
import com.github.galnobex.basic.base.BaseHolder;
import com.github.galnobex.basic.base.BaseViewModel;

/**
 * 空数据显示类
 */
public class RecyclerEmptyViewModel extends BaseViewModel<String> {
    public RecyclerEmptyViewModel(String data) {
        super(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params and leaves
        // attaching to RecyclerView.
        return new BaseHolder(LayoutInflater.from(context).inflate(R.layout.recycler_item_default_empty_view, parent, false));
    }
}
