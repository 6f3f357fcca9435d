package com.prirofen.lib.ui.view.wheel.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface.
 */
public interface WheelViewAdapter {
    /**
     * Gets a view that displays the data at the specified position in the wheel
     * data set.
     *
     * @param index The index of the current item {@link #getItemsCount()}.
     * @param convertView the old view to reuse, if possible.
     * @param parent The parent that this view will eventually be attached to.
     *
     * @return A View corresponding to the data at the specified position.
     */
    View getItemView(int index, View convertView, ViewGroup parent);

    /**
     * Gets a view for an empty item.
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Gets the count of items in the wheel data set.
     *
     * @return the number of items in this wheel
     */
    int getItemsCount();

    /**
     * Register an observer that is called when changes happen to the data used
     * by this adapter.
     *
     * @param observer the observer to be registered.
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this
     * adapter via {@link #registerDataSetObserver}.
     *
     * @param observer the object to unregister.
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
