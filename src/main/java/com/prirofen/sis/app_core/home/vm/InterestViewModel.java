/*
 * Renders one recommendation row: a title plus three fixed product slots. bindView sets the title
 * and then calls bindProduct once for each slot index 0, 1 and 2, passing that slot's frame, icon
 * and two text views from the binding. A product beyond the third is never shown, and missing
 * products collapse their slots.
 */
package com.prirofen.sis.app_core.home.vm;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirofen.lib.ui.tools.GlideApp;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.home.entity.ProductEntity;
import com.prirofen.sis.app_core.home.entity.ProductPublisherEntity;
import com.prirofen.sis.app_core.home.entity.ProductRecommendationEntity;
import com.prirofen.sis.databinding.MainFragmentRvItemInterestBinding;
import com.github.galnobex.basic.base.BaseHolder;
import com.github.galnobex.basic.base.BaseViewModel;

import java.util.List;

/**
 * @desc 推荐 (home feed content type 3): a title and up to three recommended products.
 */
public class InterestViewModel extends BaseViewModel<ProductRecommendationEntity> {
    private ProductPublisherEntity publisher;

    public InterestViewModel(ProductRecommendationEntity recommendation) {
        super(recommendation);
    }

    public void setPublisher(ProductPublisherEntity publisher) {
        this.publisher = publisher;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(context).inflate(R.layout.main_fragment_rv_item_interest, parent, false));
    }

    @Override
    public void bindView(Context context, RecyclerView.ViewHolder holder, int position) {
        if (data == null) {
            // Without an entity, the row is left as it was.
            return;
        }
        MainFragmentRvItemInterestBinding binding = DataBindingUtil.bind(holder.itemView);
        binding.txtRvItemInterestName.setText(data.getTitle());
        List<ProductEntity> products = data.getProducts();
        // Example: with two products, slots 0 and 1 show products 0 and 1, and for slot 2
        // bindProduct finds size 2 <= 2 and hides it.
        bindProduct(context, products, 0, binding.flRvItemInterestOne, binding.imgRvItemInterestIconOne, binding.txtRvItemInterestSkuOne, binding.txtRvItemInterestNumOne);
        bindProduct(context, products, 1, binding.flRvItemInterestTwo, binding.imgRvItemInterestIconTwo, binding.txtRvItemInterestSkuTwo, binding.txtRvItemInterestNumTwo);
        bindProduct(context, products, 2, binding.flRvItemInterestThree, binding.imgRvItemInterestIconThree, binding.txtRvItemInterestSkuThree, binding.txtRvItemInterestNumThree);
    }

    /** Shows product i in one slot, or hides the slot when there are fewer products. */
    private void bindProduct(Context context, List<ProductEntity> products, int i, FrameLayout slot, ImageView icon, TextView sku, TextView num) {
        // A null list hides every slot. Visibility is set on each bind in both branches because
        // RecyclerView reuses holders, so a slot hidden for a short row must be shown again for a
        // full one.
        if (products == null || products.size() <= i) {
            slot.setVisibility(View.GONE);
            sku.setVisibility(View.GONE);
            num.setVisibility(View.GONE);
            return;
        }
        ProductEntity product = products.get(i);
        slot.setVisibility(View.VISIBLE);
        sku.setVisibility(View.VISIBLE);
        num.setVisibility(View.VISIBLE);
        // Glide loads the main picture into the icon asynchronously.
        GlideApp.with(context).load(product.getProductMainPic()).into(icon);
        sku.setText(product.getProductRemark());
        // salePrice is passed as text into the format resource, with no rounding or conversion
        // here.
        num.setText(String.format(context.getString(R.string.lab_txt_new_price_format), product.getSalePrice()));
    }
}
