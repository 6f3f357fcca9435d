/*
 * Row delegate whose data is an EDefaultViewType; it inflates the layout that type names and
 * forwards row clicks to an optional listener.
 */
package com.github.galnobex.basic.base.exception;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.galnobex.basic.base.BaseHolder;
import com.github.galnobex.basic.base.BaseViewModel;

public abstract class EDefaultViewModel extends BaseViewModel<EDefaultViewType> {

    private OnItemClickListener onItemClickListener;

    /**
     * Package-private, so subclasses must live in this package.
     */
    EDefaultViewModel(EDefaultViewType viewType, OnItemClickListener onItemClickListener) {
        super(viewType);
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        View view = LayoutInflater.from(context).inflate(data.getLayoutId(), parent, false);
        return new BaseHolder(view);
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        if (onItemClickListener != null) {
            // The listener is optional; without it clicks are ignored.
            onItemClickListener.onItemClick(view, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
