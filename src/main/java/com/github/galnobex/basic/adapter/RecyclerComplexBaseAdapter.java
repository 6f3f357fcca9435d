/*
 * Lays out a RecyclerView list as header rows, then the data rows held by RecyclerBaseAdapter,
 * then footer rows, and maps each adapter position to the delegate that owns it. Adapter positions
 * run from 0 to headers.size()-1 for headers, up to getItemOffset2()-1 for data, and then through
 * the footers. Binding, recycling, view types and click handling all resolve the delegate through
 * isHeaderPosition, isFooterPosition and toDataPosition. Adding a header, a footer or data sends
 * the matching notify call so the list's row count agrees with getItemCount().
 */
package com.github.galnobex.basic.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.galnobex.basic.delegate.IRVItemDelegate;

import java.util.LinkedList;
import java.util.List;

public class RecyclerComplexBaseAdapter<Param extends IRVItemDelegate, Header extends IRVItemDelegate,
        Footer extends IRVItemDelegate> extends RecyclerBaseAdapter<Param> {
    /**
     * Header and footer delegates, in display order; a delegate's index in its list is its offset
     * within its section.
     */
    private List<Header> headers = new LinkedList<>();
    private List<Footer> footers = new LinkedList<>();

    public RecyclerComplexBaseAdapter(Context context, List<Param> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The holder's current adapter position is used rather than the position argument, and the
        // click listeners below keep this same value.
        int adapterPosition = holder.getAdapterPosition();
        final IRVItemDelegate delegate;
        if (isHeaderPosition(adapterPosition)) {
            delegate = headers.get(adapterPosition);
        } else if (isFooterPosition(adapterPosition)) {
            // Footer index is the position minus the header and data rows; with 2 headers and 5
            // items, position 8 is footers.get(1).
            delegate = footers.get(adapterPosition - getItemOffset2());
        } else {
            // getItem strips the header offset before reading the data list.
            delegate = getItem(adapterPosition);
        }
        if (delegate == null) return;
        delegate.bindView(getContext(), holder, adapterPosition);
        // A set adapter-wide itemClickListener takes precedence and receives the delegate;
        // otherwise the delegate handles its own click with the position.
        if (delegate.isClickable()) {
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new OnSingleItemClickListener() {
                    @SuppressWarnings("unchecked")
                    @Override
                    void onSingleClick(View v) {
                        itemClickListener.onItemClick(v, delegate);
                    }
                });
            } else {
                holder.itemView.setOnClickListener(new OnSingleItemClickListener() {
                    @SuppressWarnings("unchecked")
                    @Override
                    void onSingleClick(View v) {
                        delegate.onItemClick(v, adapterPosition);
                    }
                });
            }
        } else {
            // Holders are reused, so a listener from an earlier clickable row must be cleared
            // here.
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        int adapterPosition = holder.getAdapterPosition();
        // Holders detached from the list report NO_POSITION, and with no rows there is nothing to
        // look up.
        if (adapterPosition == RecyclerView.NO_POSITION || getItemCount() == 0) {
            return;
        }
        if (isHeaderPosition(adapterPosition)) {
            headers.get(adapterPosition).onRecycled(holder);
            return;
        }
        if (isFooterPosition(adapterPosition)) {
            int footercorrectPosition = adapterPosition - getItemOffset2();
            // Guards against a footer index past the list's end when positions and footer count
            // disagree.
            if (footercorrectPosition < footers.size()) {
                footers.get(footercorrectPosition).onRecycled(holder);
                return;
            }
        }
        recycleNormalItem(adapterPosition, holder);
    }

    private void recycleNormalItem(int adapterPosition, @NonNull RecyclerView.ViewHolder holder) {
        int dataPosition = toDataPosition(adapterPosition);
        // Skips the callback when the mapped index is past the end of the data list.
        if (dataPosition >= super.getItemCount()) {
            return;
        }
        IRVItemDelegate delegate = getItems().get(dataPosition);
        delegate.onRecycled(holder);
    }


    @Override
    public int getItemCount() {
        // With 1 header, 3 items and 2 footers the list shows 6 rows.
        return headers.size() + super.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return headers.get(position).getViewType(position);
        }
        if (isFooterPosition(position)) {
            return footers.get(position - getItemOffset2()).getViewType(position);
        }
        // Data rows ask the base adapter with the header offset removed.
        position = toDataPosition(position);
        return super.getItemViewType(position);
    }

    @Override
    protected IRVItemDelegate getDelegateForViewType(int viewType) {
        IRVItemDelegate delegate;
        // Headers are searched before footers, so a header wins if both share a view type, and the
        // base adapter is asked only when neither matches.
        if (headers.size() != 0) {
            for (Header header : headers) {
                delegate = header;
                // The view type is requested with -1 because no position is known here.
                if (viewType == delegate.getViewType(-1)) {
                    return delegate;
                }
            }
        }

        if (footers.size() != 0) {
            for (Footer footer : footers) {
                delegate = footer;
                if (viewType == delegate.getViewType(-1)) {
                    return delegate;
                }
            }
        }

        return super.getDelegateForViewType(viewType);
    }

    @Override
    public Param getItem(int position) {
        return super.getItem(toDataPosition(position));
    }

    @Override
    public void setItemsAndNotify(List<Param> items) {
        // With headers or footers present, setItems reports the old rows removed and the whole list
        // is then announced as changed, so the rows the list is told of match the rows it holds.
        if (hasHeaders() || hasFooters()) {
            setItems(items, false);
            notifyDataSetChanged();
        } else {
            super.setItems(items, true);
        }
    }

    @Override
    public void addItemAndNotify(Param item) {
        if (hasHeaders() || hasFooters()) {
            addItem(item, false);
            // As in setItemsAndNotify: the old rows were reported removed, then the whole list changed.
            notifyDataSetChanged();
        } else {
            super.addItem(item, true);
        }
    }

    public int destroyItems() {
        // Only reports the header count, or 0 if the list is null; nothing is changed.
        return headers == null ? 0 : headers.size();
    }

    // Adapter position to data-list position (skips the headers)
    private int toDataPosition(int position) {
        // With 2 headers, adapter position 3 maps to data index 1; position 0 always maps to 0.
        return position == 0 ? 0 : position - headers.size();
    }

    private int getItemOffset2() {
        // First footer position: 2 headers and 5 items give 7.
        return headers.size() + super.getItemCount();
    }

    private boolean isHeaderPosition(int correctPosition) {
        return correctPosition < headers.size();
    }

    private boolean isFooterPosition(int correctPosition) {
        // Without footers no position counts as a footer, so positions past the data fall through
        // to the data branch.
        return footers.size() != 0 && correctPosition >= getItemOffset2();
    }

    public void addHeader(Header header) {
        headers.add(header);
        notifyHeadersChanged();
    }

    public boolean hasHeaders() {
        return headers != null && headers.size() != 0;
    }

    public boolean hasFooters() {
        return footers != null && footers.size() != 0;
    }

    /**
     * Reports the header just added, the last one, as inserted, so the rows after it move down.
     */
    private void notifyHeadersChanged() {
        notifyItemInserted(headers.size() - 1);
    }

    public void addFooter(Footer footer) {
        footers.add(footer);
        // getItemCount() already includes the new footer, so the last position is the new one.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    protected int getItemOffset() {
        // The base adapter receives the header count as its offset.
        return headers != null ? headers.size() : 0;
    }
}
