/*
 * Gives a RecyclerView its goods-detail rows: each holder is a plain BaseHolder around a newly
 * inflated item_goods_detail layout, not attached to the parent.
 */
package com.prirofen.sis.app_core.detail.vm;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prirofen.sis.R;
import com.github.galnobex.basic.base.BaseHolder;
import com.github.galnobex.basic.base.BaseViewModel;

public class GoodsDetailViewModel extends BaseViewModel {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_detail, parent, false));
    }

    /**
     * Passes null to the base constructor.
     */
    protected GoodsDetailViewModel() {
        super(null);
    }

}
