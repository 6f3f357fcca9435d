/*
 * RecyclerView adapter that binds each ProductSkuEntity into the data-bound chip layout and tracks
 * one selected position. A tap stores the new position, rebinds the old and new rows so their
 * selected state redraws, and then calls the listener. setData swaps the list and clears the
 * selection, and getSelectedSku reads the chosen entry back.
 */
package com.prirofen.sis.app_core.detail.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirofen.sis.R;
import com.prirofen.sis.app_core.home.entity.ProductSkuEntity;
import com.prirofen.sis.databinding.LayoutSkuFlowItemBinding;

import java.util.List;

/**
 * The buy dialog's spec/size list: one chip a SKU (the SKU picker's chip layout, layout_sku_flow_item),
 * at most one selected; nothing is selected until the user taps a chip.
 */
public class ChooseSpecSizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View itemView, ProductSkuEntity data, int position);
    }

    private final Context context;
    private List<ProductSkuEntity> data;
    /**
     * −1 means nothing chosen; otherwise a position in data.
     */
    private int selected = -1;
    private OnItemClickListener itemClickListener;

    public ChooseSpecSizeAdapter(Context context, List<ProductSkuEntity> data) {
        this.context = context;
        this.data = data;
    }

    public void setData(List<ProductSkuEntity> data) {
        this.data = data;
        // Cleared because the old position would now point at an unrelated SKU in the new list.
        selected = -1;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /** The chosen SKU, or null while none is chosen. */
    public ProductSkuEntity getSelectedSku() {
        // Guards a null list and a position outside it, returning null in every such case.
        return data == null || selected < 0 || selected >= data.size() ? null : data.get(selected);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutSkuFlowItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_sku_flow_item, parent, false);
        // The holder is an empty anonymous subclass because RecyclerView.ViewHolder is abstract;
        // onBindViewHolder gets the binding back from itemView through DataBindingUtil.getBinding.
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LayoutSkuFlowItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        ProductSkuEntity sku = data.get(position);
        binding.setSku(sku);
        // Binding runs at once, so a recycled chip shows the new SKU in this pass instead of on
        // the next frame.
        binding.executePendingBindings();
        // The view's selected state is what the chip's look can key on; it is refreshed on every
        // bind so recycled views don't keep an old state.
        holder.itemView.setSelected(position == selected);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, since rows may have
            // moved; a negative value means the holder is no longer in the adapter.
            int index = holder.getAdapterPosition();
            if (index < 0) {
                return;
            }
            int previous = selected;
            selected = index;
            // Example: with row 2 chosen, a tap on row 5 rebinds rows 2 and 5; the first tap skips
            // the old row, since selected is −1.
            if (previous >= 0) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(index);
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, data.get(index), index);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return data == null ? 0 : data.size();
    }
}
