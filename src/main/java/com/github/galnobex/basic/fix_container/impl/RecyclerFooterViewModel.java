/*
 * Adapts load-more container events into changes on a RecyclerFooterDTO and supplies the footer
 * row's view holder and binding. Start, finish and error callbacks each call one DTO method to set
 * the message. onShowLoadingChanged drives the loading flag, and bindView reads that flag to
 * collapse the row or give it a fixed height before binding the DTO.
 */
package com.github.galnobex.basic.fix_container.impl;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.galnobex.basic.R;
import com.github.galnobex.basic.base.BaseHolder;
import com.github.galnobex.basic.base.BaseViewModel;
import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreContainer;
import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreUIHandler;
import com.github.galnobex.utils.DisplayUtils;

public class RecyclerFooterViewModel extends BaseViewModel<RecyclerFooterDTO> implements IRecycleLoadMoreUIHandler {

    public RecyclerFooterViewModel() {
        super(new RecyclerFooterDTO());
    }

    @Override
    public void onLoadMoreStart(IRecycleLoadMoreContainer container) {
        data.showLoading();
    }

    @Override
    public void onLoadMoreFinish(IRecycleLoadMoreContainer container, boolean isForce, boolean hasMore) {
        data.showLoadMoreHint(isForce, hasMore);
    }

    @Override
    public void onLoadMoreError(IRecycleLoadMoreContainer container, int errorCode, String errorMessage) {
        data.showError(errorCode, errorMessage);
    }

    @Override
    public void onShowLoadingChanged(boolean loadingMore) {
        // True only sets the flag, leaving the message as it was; false clears the flag through
        // showLoading-free logic by forcing the end-of-data hint, since showLoadMoreHint(true,
        // false) always picks that text.
        if (loadingMore) {
            data.setLoading(true);
        } else {
            data.showLoadMoreHint(true, false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_load_more_default_view, parent, false);
        return new BaseHolder(itemView);
    }

    @Override
    public void bindView(Context context, RecyclerView.ViewHolder viewHolder, int position) {
       // Skips binding when the base class holds no DTO.
       if(data == null){
           return;
       }
       // DataBindingUtil.bind returns null when the layout is not a data-binding layout, which is
       // why the result is checked.
       ViewDataBinding binding = DataBindingUtil.bind(viewHolder.itemView);
       if(binding != null) {
           // A set loading flag hides the row by giving it zero height; otherwise it gets 36dp
           // converted to pixels for the current display density.
           if(data.getLoading()) {
               binding.getRoot().getLayoutParams().height = 0;
           }else{
               binding.getRoot().getLayoutParams().height = DisplayUtils.dp2px(context,36.0F);
           }
           bindData(binding,data);
       }
    }

}
