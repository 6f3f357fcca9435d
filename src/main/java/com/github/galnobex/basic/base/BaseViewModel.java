/*
 * Base list-row delegate that binds its data into the row through Android data binding under the
 * BR.data variable.
 */
package com.github.galnobex.basic.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.galnobex.basic.BR;
import com.github.galnobex.basic.delegate.IRVItemDelegate;

public abstract class BaseViewModel<T> implements IRVItemDelegate {
    protected T data;
    private final int typeId;

    public BaseViewModel(T data) {
        this.data = data;
        // Hash of the class name, so each subclass gets one view type shared by all its instances.
        typeId = this.getClass().toString().hashCode();
    }

    public T getData() {
        return data;
    }


    @Override
    public int getViewType(int position) {
        return typeId;
    }

    @Override
    public void bindView(Context context, RecyclerView.ViewHolder holder, int position) {
        // Rows with null data are left unbound.
        if (null == data)
            return;
        ViewDataBinding binding = DataBindingUtil.bind(holder.itemView);
        // Data is applied only when the row view yields a binding.
        if (null != binding) {
            bindData(binding, data);
        }
    }

    protected void bindData(ViewDataBinding binding, Object data) {
        binding.setVariable(BR.data, data);
        // Applies the bindings at once so the row shows the new data before it is drawn.
        binding.executePendingBindings();
    }

    @Override
    public void onRecycled(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public boolean isClickable() {
        // Clickable by default, so adapters install a click listener for every row.
        return true;
    }

    @Override
    public void onViewAttached(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void onViewDetached(RecyclerView.ViewHolder holder) {

    }
}
