/*
 * RecyclerView adapter that shows one image per URL in gv_img_item cells and opens
 * ImagePagerActivity on the whole URL list when a cell is tapped, starting at that cell's position
 * and passing its measured size.
 */
package com.prirofen.sis.app_core.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prirofen.lib.ui.tools.GlideApp;
import com.prirofen.lib.ui.tools.OnSingleClickListener;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.img_preview.ImagePagerActivity;

import java.util.Arrays;

public class IconAdapter extends RecyclerView.Adapter<IconAdapter.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View inflate) {
            super(inflate);
            imageView = (ImageView) inflate.findViewById(R.id.id_img_icon);
        }

    }

    private Context context;
    private String[] imageUrls;

    public IconAdapter(Context context, String[] imgeUrl) {
        this.context = context;
        this.imageUrls = imgeUrl;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the holder's view itself; passing
        // parent still applies its layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.gv_img_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindImage(holder, position);
    }

    /**
     * 加载图片
     */
    public void bindImage(ViewHolder viewHolder, int position) {

        // Captured as final for the anonymous listener, which opens the viewer at this index.
        final int pos = position;
        GlideApp.with(context)
                .load(imageUrls[position])
                .fallback(R.drawable.pic_jiazaishibai)
                .placeholder(R.drawable.pic_jiazaishibai)
                .error(R.drawable.pic_jiazaishibai)
                .into(viewHolder.imageView);

        // Each bind replaces the listener, so a recycled holder always opens its current position.
        viewHolder.imageView.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                ImagePagerActivity.start(context, Arrays.asList(imageUrls), pos, imageSize);
            }
        });

    }

    @Override
    public int getItemCount() {
        // imageUrls must be non-null; its length is the item count.
        return imageUrls.length;
    }
}
