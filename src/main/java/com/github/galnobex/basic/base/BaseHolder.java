/*
 * A plain ViewHolder that only holds the inflated item view.
 */
package com.github.galnobex.basic.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseHolder extends RecyclerView.ViewHolder {
    public BaseHolder(View itemView) {
        super(itemView);
    }
}
