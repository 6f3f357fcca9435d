/*
 * Wheel adapter whose items are the elements of an array, each shown as text. getItemsCount is the
 * array length, and getItemText maps an index to that element's text.
 */
package com.prirofen.lib.ui.view.wheel.adapter;

import android.content.Context;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

/**
 * The simple Array wheel adapter
 *
 * @param <T> the element type
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    // items
    private T items[];

    /**
     * Constructor
     * @param context the current context
     * @param items the items
     */
    public ArrayWheelAdapter(Context context, T items[]) {
        super(context);
        // Keeps the caller's array itself, so later changes to its elements show up in the wheel.
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Out-of-range indexes give null instead of throwing.
        if (index >= 0 && index < items.length) {
            T item = items[index];
            // CharSequence items are returned as they are, keeping any styling; other items go
            // through toString.
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        if (this == null) {
            GuardHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return items.length;
    }
}
