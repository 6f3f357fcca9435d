/*
 * Renders the brand header row from a ProductEntity. createViewHolder inflates the brand head
 * layout, and bindView copies the product's brand logo and name into it. Only the brand fields of
 * the product are read.
 */
package com.prirofen.sis.app_core.home.vm;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prirofen.lib.ui.tools.GlideApp;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.home.entity.ProductEntity;
import com.prirofen.sis.databinding.BrandHeadBinding;
import com.github.galnobex.basic.base.BaseHolder;
import com.github.galnobex.basic.base.BaseViewModel;

/**
 * Header row of the brand screen: brand logo and name.
 */
public class BrandHeadViewModel extends BaseViewModel<ProductEntity> {

    public BrandHeadViewModel(ProductEntity product) {
        super(product);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(context).inflate(R.layout.brand_head, parent, false));
    }

    @Override
    public void bindView(Context context, RecyclerView.ViewHolder holder, int position) {
        // A null product leaves the header untouched.
        if (data == null) {
            return;
        }
        BrandHeadBinding binding = DataBindingUtil.bind(holder.itemView);
        // Glide loads the logo off the main thread and sets it into the view when it is ready.
        // Views are set directly here, so no binding variables or executePendingBindings are
        // needed.
        GlideApp.with(context).load(data.getBrandLogo()).into(binding.ivBrandLogo);
        binding.tvBrandName.setText(data.getBrandName());
    }
}
