/*
 * Grid adapter that inflates img_gv_item cells, reuses them through a Holder tag, and loads each
 * product's getAwesomeAvatar image with Glide.
 */
package com.prirofen.sis.app_core.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.prirofen.lib.ui.tools.GlideApp;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.home.entity.ProductLikeEntity;
import com.prirofen.sis.app_core.view.CustomGridView;

import java.util.List;

/**
 * Shows at most 12 products; products must be set before use, or getCount and getView fail.
 */
public class GridViewAdapter extends BaseAdapter {

    /**
     * Assigned from outside this class; the adapter keeps the caller's list reference.
     */
    List<ProductLikeEntity> products;

    @Override
    public int getCount() {
        // Caps the count: 20 products give 12 cells, 5 products give 5.
        return products.size() <= 12 ? products.size() : 12;
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        View view;
        // A null convertView means a fresh cell; otherwise the recycled view's Holder avoids
        // another findViewById.
        if (null == convertView) {
            holder = new Holder();
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.img_gv_item, null);
            holder.icon = (ImageView) view.findViewById(R.id.id_img_icon);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (Holder) view.getTag();
        }

        // 调用加载图片 工具类

        // 只在 GridView 完成布局后加载图片
        // 传递相应的上下文以及url图片路径字符串，以及要显示图片视图
        if (((CustomGridView) parent).isLaidOut()) {
            GlideApp.with(parent.getContext())
                    .load(products.get(position).getAwesomeAvatar())
                    .into(holder.icon);
        }

        return view;
    }

    class Holder {
        ImageView icon;
    }
}
