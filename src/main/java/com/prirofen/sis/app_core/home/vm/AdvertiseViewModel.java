/*
 * Renders one advertisement row of a RecyclerView. createViewHolder inflates the advertise layout
 * into a BaseHolder, and bindView binds the advertisement entity to that layout. The entity comes
 * in through the constructor, and a publisher can be attached later through setPublisher.
 */
package com.prirofen.sis.app_core.home.vm;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prirofen.sis.R;
import com.prirofen.sis.app_core.home.entity.ProductAdvertisementEntity;
import com.prirofen.sis.app_core.home.entity.ProductPublisherEntity;
import com.prirofen.sis.databinding.MainFragmentRvItemAdvertiseBinding;
import com.github.galnobex.basic.base.BaseHolder;
import com.github.galnobex.basic.base.BaseViewModel;

/**
 * @desc 广告 (home feed content type 2): picture, QR code and announcement.
 */
public class AdvertiseViewModel extends BaseViewModel<ProductAdvertisementEntity> {
    private ProductPublisherEntity publisher;

    public AdvertiseViewModel(ProductAdvertisementEntity advertisement) {
        super(advertisement);
    }

    public void setPublisher(ProductPublisherEntity publisher) {
        this.publisher = publisher;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; attaching it
        // here as well would make that later add fail.
        return new BaseHolder(LayoutInflater.from(context).inflate(R.layout.main_fragment_rv_item_advertise, parent, false));
    }

    @Override
    public void bindView(Context context, RecyclerView.ViewHolder holder, int position) {
        // With no entity, the row is left unbound rather than failing on null values.
        if (data == null) {
            return;
        }
        MainFragmentRvItemAdvertiseBinding binding = DataBindingUtil.bind(holder.itemView);
        // The layout variable and the announcement text are both set before
        // executePendingBindings.
        binding.setAdvertisement(data);
        binding.txtRvItemAdvertiseAnnouncement.setText(data.getAnnouncement());
        // Applies the binding now instead of on the next frame, so the row is measured with its
        // content while scrolling.
        binding.executePendingBindings();
    }
}
