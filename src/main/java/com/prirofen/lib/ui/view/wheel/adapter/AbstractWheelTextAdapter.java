/*
 * Supplies the views for a wheel picker whose items are text, with subclasses providing only each
 * item's text and the adapter's item count. getItemView reuses or builds a view through getView,
 * finds its TextView through getTextView, fills in the text and sets the size: maxTextSize for
 * currentIndex and minTextSize for every other index. Only views created as plain TextViews get
 * configureTextView's colour, gravity, single line and bold sans-serif. getEmptyItem builds
 * padding items from emptyItemResourceId the same way. Registered observers are kept in a lazily
 * created list that notifyDataChangedEvent walks.
 */
package com.prirofen.lib.ui.view.wheel.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

/**
 * Wheel adapter showing text items, either in plain TextViews or in a given item layout; the
 * current item's text is shown at maxsize and the others at minsize.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    /** Text view resource: the item layout itself is the TextView. */
    public static final int TEXT_VIEW_ITEM_RESOURCE = -1;
    /**
     * Opaque ARGB colour; it reaches only the TextViews styled by configureTextView.
     */
    public static final int DEFAULT_TEXT_COLOR = 0xFF585858;
    /**
     * Size in sp, since every setTextSize here uses COMPLEX_UNIT_SP; without the six-argument
     * constructor the max and min sizes are equal, so the current item looks like the rest.
     */
    public static final int DEFAULT_TEXT_SIZE = 24;

    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Layout for item views: TEXT_VIEW_ITEM_RESOURCE makes a bare TextView, 0 makes getView return
     * null, anything else is inflated.
     */
    protected int itemResourceId;
    /**
     * 0 means the item view itself must be the TextView; otherwise it is the id looked up inside
     * the item layout.
     */
    protected int itemTextResourceId;
    /**
     * Stays 0 until setEmptyItemResource is called, and in that state getView gives no empty item
     * unless a convertView is passed in.
     */
    protected int emptyItemResourceId;
    /**
     * The index drawn at maxTextSize; only the six-argument constructor sets it, so it otherwise
     * stays 0.
     */
    protected int currentIndex;
    private int textColor = DEFAULT_TEXT_COLOR;
    /**
     * configureTextView applies this, but getItemView overrides it right after with the max or min
     * size, so it finally shows only on empty items.
     */
    private int textSize = DEFAULT_TEXT_SIZE;
    private int maxTextSize = DEFAULT_TEXT_SIZE;
    private int minTextSize = DEFAULT_TEXT_SIZE;
    /**
     * Created on the first registration, so it is null until then and both unregistering and
     * notifying check for that.
     */
    private List<DataSetObserver> datasetObservers;

    protected AbstractWheelTextAdapter(Context context) {
        this(context, TEXT_VIEW_ITEM_RESOURCE);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this(context, itemResource, 0);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.inflater = context == null ? null : LayoutInflater.from(context);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
                                       int currentIndex, int maxsize, int minsize) {
        this(context, itemResource, itemTextResource);
        this.currentIndex = currentIndex;
        this.maxTextSize = maxsize;
        this.minTextSize = minsize;
        // Empty items then match the non-current items: with maxsize 18 and minsize 14, the
        // current row is 18 sp and both the other rows and padding rows are 14 sp.
        this.textSize = minsize;
    }

    protected abstract CharSequence getItemText(int index);

    /**
     * The value behind the item at index; by default its text.
     */
    protected CharSequence getItemValue(int index) {
        return getItemText(index);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setItemResource(int itemResourceId) {
        this.itemResourceId = itemResourceId;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public void setEmptyItemResource(int emptyItemResourceId) {
        this.emptyItemResourceId = emptyItemResourceId;
    }

    @Override
    public View getItemView(int index, View convertView, ViewGroup parent) {
        // An index outside the range from 0 to count − 1 gets no view at all.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // A recycled view is refilled as it is; a new one is built only when none is passed in.
        if (convertView == null) {
            convertView = getView(itemResourceId, parent);
        }
        // Without a TextView the view is returned unchanged, with no text or size set.
        TextView textView = getTextView(convertView, itemTextResourceId);
        if (textView != null) {
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
            // Only the bare TextView is styled here, so inflated layouts keep the look defined in
            // their XML.
            if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
                configureTextView(textView);
            }
            // The current item stands out in the larger size.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, index == currentIndex ? maxTextSize : minTextSize);
        }
        return convertView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getView(emptyItemResourceId, parent);
        }
        // The instanceof check guards a passed-in convertView that is not a TextView, even if the
        // resource says it should be.
        if (emptyItemResourceId == TEXT_VIEW_ITEM_RESOURCE && convertView instanceof TextView) {
            configureTextView((TextView) convertView);
        }
        return convertView;
    }

    protected void configureTextView(TextView view) {
        view.setTextColor(textColor);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setLines(1);
        view.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
    }

    protected TextView getTextView(View view, int textResource) {
        // With id 0 the view itself is used only if it is a TextView; with a non-zero id the
        // lookup goes through findViewById, and id 0 on any other view gives null.
        if (textResource == 0 && view instanceof TextView) {
            return (TextView) view;
        }
        return textResource != 0 ? (TextView) view.findViewById(textResource) : null;
    }

    protected View getView(int resource, ViewGroup parent) {
        // Resource 0 gives no view, −1 a new TextView on the adapter's context, and any other id
        // is inflated into parent without being attached to it.
        switch (resource) {
            case 0:
                return null;
            case TEXT_VIEW_ITEM_RESOURCE:
                return new TextView(context);
            default:
                return inflater.inflate(resource, parent, false);
        }
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        // The list is made on first use, and duplicates are not filtered, so an observer
        // registered twice is told twice.
        if (datasetObservers == null) {
            datasetObservers = new LinkedList<>();
        }
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (datasetObservers != null) {
            // remove drops one occurrence of the observer per call.
            datasetObservers.remove(observer);
        }
    }

    /**
     * Subclasses call this after their items change; each registered observer's onChanged runs in
     * order of registration.
     */
    protected void notifyDataChangedEvent() {
        if (datasetObservers != null) {
            for (DataSetObserver observer : datasetObservers) {
                observer.onChanged();
            }
        }
    }
}
