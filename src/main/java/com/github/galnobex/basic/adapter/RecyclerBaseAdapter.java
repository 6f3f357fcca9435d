/*
 * Implements a RecyclerView adapter whose rows are IRVItemDelegate objects that create, bind and
 * handle clicks for their own views. getItemViewType records the first position of each view type
 * so onCreateViewHolder can ask an item of that type to build the holder; onBindViewHolder then
 * lets the item at the holder's position bind it and wires a debounced click. The set, add,
 * append, insert, replace, remove and clear methods keep the item list, that view-type table and
 * the notify calls in step, and getItemOffset shifts every notified position past rows a subclass
 * puts before the items.
 */
package com.github.galnobex.basic.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.github.galnobex.basic.delegate.IRVItemDelegate;
import com.github.galnobex.basic.delegate.OnRecyclerItemDestroyListener;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * 通用适配器<br>
 * 其中Item泛型参数Param需要实现{@link IRVItemDelegate}接口
 * */
public class RecyclerBaseAdapter<Param extends IRVItemDelegate> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held weakly so the adapter doesn't keep a Context alive; getContext and the delegates may
     * receive null once it is collected.
     */
    private final WeakReference<Context> contextRef;
    /**
     * 条目点击回调
     * */
    protected OnRecyclerItemClickListener itemClickListener;
    /**
     * Created by the first setItems or addItem, which the constructor triggers, so it is non-null
     * from then on.
     */
    private List<Param> items;
    /**
     * Maps each view type to the first adapter position that reported it; reset by clearItems.
     */
    private SparseIntArray viewTypePositions = new SparseIntArray();
    private RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * 定义条目点击回调接口
     * */
    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, IRVItemDelegate delegate);
    }
    public RecyclerBaseAdapter(Context context, List<Param> items) {
        this.contextRef = new WeakReference<>(context);
        setItemsAndNotify(items);
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public List<Param> getItems() {
        return items;
    }

    public Context getContext() {
        return contextRef.get();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Relies on getItemViewType having recorded a position for this type, which RecyclerView
        // calls before it creates a holder.
        IRVItemDelegate itemDelegate = getDelegateForViewType(viewType);
        //noinspection unchecked
        //noinspection ConstantConditions
        return itemDelegate.createViewHolder(contextRef.get(), parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
        // The labeled block lets each check exit with break before, skipping both binding and
        // click setup.
        before:{
            // Uses the holder's current adapter position rather than the index argument; -1 and
            // positions past the end of the list both skip the block.
            int position = holder.getAdapterPosition();

            if(position < 0 || position >= items.size()) {
                break before;
            }
            final IRVItemDelegate delegate = items.get(position);
            if(delegate == null) {
                break before;
            }
            delegate.bindView(contextRef.get(), holder, position);
            // Holders are reused across items, so a non-clickable item must drop any listener left
            // over from an earlier bind.
            if(!delegate.isClickable()) {
                holder.itemView.setOnClickListener(null);
                holder.itemView.setClickable(false);
                break before;
            }
            if(itemClickListener != null) {
                holder.itemView.setOnClickListener(new OnSingleItemClickListener() {
                    @Override
                    void onSingleClick(View v) {
                        itemClickListener.onItemClick(v, delegate);
                    }
                });
            }else{
                holder.itemView.setOnClickListener(new OnSingleItemClickListener() {
                    @Override
                    void onSingleClick(View v) {
                        delegate.onItemClick(v, position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(items == null || items.size() == 0) {
            return -1;
        }
        int viewType = items.get(position).getViewType(position);
        if(viewTypePositions.indexOfKey(viewType) < 0) { // 记录每种类型首次出现的位置
            viewTypePositions.put(viewType, position);
        }
        return  viewType;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        int index = holder.getAdapterPosition();
        if (index == /*RecyclerView.NO_POSITION*/-1) {
            return;
        }
        final IRVItemDelegate delegate = items.get(index);
        delegate.onRecycled(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Adapter positions count the header rows (getItemOffset) before the data items; header,
        // footer and NO_POSITION (-1) holders fall outside the items.
        int index = holder.getAdapterPosition() - getItemOffset();
        if(index >= 0 && index < items.size()) {
            final IRVItemDelegate delegate = items.get(index);
            delegate.onViewDetached(holder);
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Same data index as onViewDetachedFromWindow.
        int index = holder.getAdapterPosition() - getItemOffset();
        if(index >= 0 && index < items.size()) {
            final IRVItemDelegate delegate = items.get(index);
            delegate.onViewAttached(holder);
        }
        super.onViewAttachedToWindow(holder);
    }

    /**
     * Returns null only for an empty list; an out-of-range index on a non-empty list throws
     * IndexOutOfBoundsException.
     */
    public Param getItem(int index) {
        if(items == null || items.size() == 0) {
            return null;
        }
        return items.get(index);
    }

    //region  非动画刷新
    /**
     * 非动画刷新
     * @param items 条目数据集
     * @param enableNotify 是否回调刷新，特殊情况下可以设置false，手动回调刷新
     * */
    public final void setItems(List<Param> items, boolean enableNotify) {
        // Existing items are destroyed and cleared first, so the notices come as a removal of the
        // old range and then an insertion of the new one at getItemOffset. Example: 4 old items
        // and 2 new ones give notifyItemRangeRemoved(0, 4) and then notifyItemRangeInserted(0, 2).
        if(this.items == null) {
            this.items = new LinkedList<>();
        }else {
            destroyItems();
        }
        if(items != null && items.size() != 0) {
            // Only the element references are copied, so later adds or removes on the caller's
            // list don't reach the adapter.
            this.items.addAll(items);
        }
        if(enableNotify) {
            notifyItemRangeInserted(getItemOffset(), this.items.size());
        }
    }
    public void setItemsAndNotify(List<Param> items) {
        setItems(items, true);
    }

    /**
     * 非动画
     * @param delegate item代理
     * */
    public void addItemAndNotify(Param delegate) {
        addItem(delegate, true);
    }

    /**
     * @param delegate item代理
     * @param enableNotify 是否回调刷新，特殊情况下可以设置false，手动回调刷新
     * */
    public final void addItem(Param delegate, boolean enableNotify) {
        // Like setItems, this destroys and clears every existing item first, so afterwards the
        // list holds at most this one delegate, notified at getItemOffset.
        if(items == null) {
            items = new LinkedList<>();
        }else{
            destroyItems();
        }
        if(delegate != null) {
            items.add(delegate);
        }
        if(enableNotify) {
            notifyItemInserted(getItemOffset());
        }
    }

    /**
     * 销毁数据集
     * */
    private void destroyItems() {
        if(items == null || items.size() == 0) {
            return ;
        }
        for (Param item : items) {
            // Only items implementing OnRecyclerItemDestroyListener are told they are being
            // destroyed; the others are simply dropped by clearItems.
            if(item instanceof OnRecyclerItemDestroyListener) {
                ((OnRecyclerItemDestroyListener) item).onItemDestroy();
            }
        }
        clearItems();
    }

    protected IRVItemDelegate getDelegateForViewType(int index) {
        // Returns the item at the first position seen with this view type, which then serves as
        // the factory for every holder of that type.
        int dataIndex = viewTypePositions.get(index);
        if(dataIndex == RecyclerView.NO_POSITION) {
            return null;
        }
        return items.get(dataIndex);
    }

    //endregion

    //region  附加操作
    /**
     * 追加item到列表底部
     * */
    public void appendItemAndNotify(Param param) {
        appendItem(param, true);
    }

    /**
     * 追加item到列表底部
     * */
    public void appendItem(Param param, boolean enableNotify) {
        if(this.items == null) {
            return;
        }
        items.add(param);
        if(enableNotify) {
            // The notified position comes from indexOf, the first element equal to param; for a
            // new distinct item that is the last slot.
            notifyItemInserted(getItemOffset() + items.indexOf(param));
        }
    }

    /**
     * 批量追加item
     * */
    public void appendItemsAndNotify(List<Param> params) {
        appendItems(params, true);
    }

    /**
     * 批量追加
     * @param params item集合
     * @param enableNotify 是否回调刷新，特殊情况下可以设置false，手动回调刷新
     * */
    public void appendItems(List<Param> params, boolean enableNotify) {
        if(this.items == null) {
            return ;
        }
        // params must not be null, since addAll runs before the emptiness check.
        this.items.addAll(params);
        if(enableNotify && !params.isEmpty()) {
            // Example: 3 items plus 2 appended give a size of 5, so the range starts at offset + 3
            // with a count of 2.
            notifyItemRangeInserted(getItemOffset() + items.size() - params.size(), params.size());
        }
    }

    /**
     * 插入item
     * */
    public void insertItemAndNotify(Param param, int index) {
        insertItem(param, index, true);
    }

    /**
     * 插入目的数据，不同于{@link #appendItemAndNotify(IRVItemDelegate)}直接从放到尾部
     * */
    public void insertItem(Param param, int index, boolean enableNotify) {
        if(this.items == null) {
            return;
        }
        this.items.add(index, param);
        if(enableNotify) {
            notifyItemInserted(getItemOffset() + items.indexOf(param));
        }
    }

    /**
     * 替换指定index的item
     * */
    public void replaceItem(Param param, int index) {
        if(this.items == null) {
            return ;
        }
        // With an empty list, the item is appended at the end instead of being put at index, and an
        // insert notice is sent.
        if(items.size() == 0 || items.get(index) == null) {
            // 如果是空列表或者当前位置为null，从末尾位置添加
            this.items.add(param);
            notifyItemInserted(getItemOffset() + this.items.indexOf(param));
            return;
        }else{
            // 覆盖
            this.items.remove(index);
            // Removing and re-adding at the same index keeps the size unchanged, so a change
            // notice is sent rather than an insert or a removal.
            this.items.add(index, param);
        }

        // 刷新
        notifyItemChanged(getItemOffset() + this.items.indexOf(param));
    }

    /**
     * 移除item
     * */
    public void removeItem(int index) {
        if(items == null || items.isEmpty()) {
            return;
        }
        // An index at or past the end is ignored; the removal is notified at index plus
        // getItemOffset.
        if(index < items.size()) {
            items.remove(index);
            notifyItemRemoved(index + getItemOffset());
        }
    }

    /**
     * 移除item
     * */
    public void removeItem(Param param) {
        if(items == null || items.isEmpty()) {
            return;
        }
        int index = items.indexOf(param);
        if(index != -1) {
            items.remove(index);
            notifyItemRemoved(index + getItemOffset());
        }
    }

    /**
     * 清空条目s
     * */
    public void clearItems() {
        if(items == null) {
            return ;
        }
        // The size is read before clear so that the removal notice covers the old count.
        int itemCount = items.size();
        items.clear();
        notifyItemRangeRemoved(getItemOffset(), itemCount);
        // The cached first positions refer to the old items and would point getDelegateForViewType
        // at the wrong rows, so they are reset together with the list.
        viewTypePositions.clear();
        if(recycledViewPool != null) {
            recycledViewPool.clear();
        }
    }

    //endregion

    protected int getItemOffset() {
        // Subclasses that place rows before the items override this; the notify calls add it and
        // attach and detach subtract it.
        return 0;
    }

    protected abstract class OnSingleItemClickListener implements View.OnClickListener {
        private long lastClickTime = 0;
        @Override
        public void onClick(View v) {
            // lastClickTime starts at 0, so the first click always passes. Example: clicks at 1000
            // and 1300 ms are 300 apart, within 500, so the second is ignored; a third at 1600 is
            // 600 after 1000 and runs.
            if((System.currentTimeMillis() - lastClickTime) > getDebounceInterval()) {
                lastClickTime = System.currentTimeMillis();
                onSingleClick(v);
            }
        }

        /**
         * Can be overridden per listener; the gap must be strictly greater than this many
         * milliseconds.
         */
        protected long getDebounceInterval() {
            return 500;
        }

        abstract void onSingleClick(View v);
    }
}
