/*
 * Draws a column of adapter item views held in a LinearLayout that is never added as a child.
 * onMeasure rebuilds that layout around currentItem, onLayout sizes it, and onDraw translates the
 * canvas so the current item sits between two grey lines at the centre. A drag adds up a pixel
 * offset, which is turned into whole item steps through setCurrentItem; that call notifies the
 * changing listeners and requests a rebuild. A tap without a drag reports the item under the
 * finger to the clicking listeners. The scrolling listeners hear when a drag starts and ends.
 */
package com.prirofen.lib.ui.view.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.prirofen.lib.ui.view.wheel.adapter.WheelViewAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * Vertical wheel picker: shows visibleItems items of its adapter with the current one in the middle;
 * dragging moves the current item one item height at a time.
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    /**
     * The height of the middle child from the last measure. It is zero before the first measure or
     * when there are no items, and zero turns off drawing, drag steps and taps.
     */
    private int itemHeight = 0;
    /**
     * Pixels dragged since the last whole-item step. onTouchEvent keeps it under one item height
     * in either direction, and onDraw draws it as a vertical shift.
     */
    private int scrollingOffset;
    /**
     * The position of the current item among the built children. buildItems sets it and onDraw
     * reads it.
     */
    private int currentChildIndex;
    private float lastTouchY;
    private boolean scrolling;
    /**
     * Because this layout is not a child view, it is measured, laid out and drawn by hand in this
     * class.
     */
    private final LinearLayout itemsLayout;
    private final Paint linePaint = new Paint();
    private final List<OnWheelChangedListener> changingListeners = new LinkedList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<>();
    private final List<OnWheelClickedListener> clickingListeners = new LinkedList<>();

    /**
     * Any change or invalidation of the data rebuilds and redraws the items on the next layout
     * pass.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel();
        }

        @Override
        public void onInvalidated() {
            invalidateWheel();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(2);
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        invalidateWheel();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    /**
     * The observer moves from the old adapter to the new one, so the old adapter no longer
     * invalidates this view.
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        invalidateWheel();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to index, kept within the adapter's items; the changing listeners hear of a change.
     */
    public void setCurrentItem(int index) {
        // With no adapter or no items, the call is ignored and currentItem keeps its value.
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        // Example: with a count of 10, an index of 12 becomes 9 and -3 becomes 0.
        index = Math.max(0, Math.min(index, count - 1));
        // Listeners hear only real changes, and only after currentItem is updated, so
        // getCurrentItem already returns the new value inside the callback.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onValueChanged(this, old, currentItem);
            }
            invalidateWheel();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        clickingListeners.remove(listener);
    }

    /**
     * requestLayout is needed because the item views are rebuilt only in onMeasure.
     */
    public void invalidateWheel() {
        requestLayout();
        invalidate();
    }

    /**
     * Fills the items layout with the visible items around the current one (empty items past the
     * ends).
     */
    private void buildItems() {
        itemsLayout.removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        int half = visibleItems / 2;
        // One extra item is built on each side of the visible range, so rows stay on screen while
        // the drag offset shifts them by up to one item. Example: visibleItems 5 and current item
        // 0 give half 2, so i runs from -3 to 3. That makes three empty items before item 0, seven
        // children in all, and a currentChildIndex of 3.
        for (int i = currentItem - half - 1; i <= currentItem + half + 1; i++) {
            if (i == currentItem) {
                currentChildIndex = itemsLayout.getChildCount();
            }
            // No view is offered for reuse, and the old views were removed above.
            View view = i >= 0 && i < viewAdapter.getItemsCount()
                    ? viewAdapter.getItemView(i, null, itemsLayout)
                    : viewAdapter.getEmptyItem(null, itemsLayout);
            // A null view is skipped. Because currentChildIndex is read from the child count, it
            // still points at the current item.
            if (view != null) {
                itemsLayout.addView(view);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        buildItems();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width is forced to the wheel's width, and the height is left unbounded so each item
        // reports its natural height.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int count = itemsLayout.getChildCount();
        // The middle child's height is used for every row in the offsets that onDraw and
        // onTouchEvent compute.
        itemHeight = count == 0 ? 0 : itemsLayout.getChildAt(count / 2).getMeasuredHeight();
        // Without an EXACTLY height, the wheel asks for visibleItems rows; an AT_MOST limit is not
        // applied.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : itemHeight * visibleItems;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The layout keeps its full measured height, taller than the wheel, and onDraw picks the
        // visible part by translating the canvas.
        itemsLayout.layout(0, 0, right - left, itemsLayout.getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemHeight == 0) {
            return;
        }
        int center = getHeight() / 2;
        // The child at currentChildIndex of the layout is the current item.
        int currentTop = currentChildIndex * itemHeight;
        canvas.save();
        // Example: height 250, itemHeight 50 and currentChildIndex 3 give a translation of
        // 125-25-150 = -50. The current row's top then lands at 100, between the lines at 100 and
        // 150.
        canvas.translate(0, center - itemHeight / 2 - currentTop + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();
        canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, linePaint);
        canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true even when disabled or without an adapter, so the touch is consumed and does
        // not reach the views behind.
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                // Stops parent scroll containers from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    scrolling = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                // A downward drag makes the offset positive.
                scrollingOffset += (int) (event.getY() - lastTouchY);
                lastTouchY = event.getY();
                // Each item height dragged moves the current item by one (up = next item).
                if (itemHeight > 0) {
                    // Integer division truncates toward zero and the remainder keeps its sign.
                    // Example: itemHeight 50 and offset 130 give steps 2 and leave an offset of
                    // 30, and currentItem drops by 2.
                    int steps = scrollingOffset / itemHeight;
                    if (steps != 0) {
                        scrollingOffset -= steps * itemHeight;
                        setCurrentItem(currentItem - steps);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling) {
                    scrolling = false;
                    // The leftover partial offset is dropped, which snaps the current item back to
                    // the centre.
                    scrollingOffset = 0;
                    invalidate();
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && itemHeight > 0) {
                    // The finger's distance from the centre, in item heights, picks the item.
                    // Example: height 250, itemHeight 50 and a tap at y 180 give (180-125+25)/50 =
                    // 1.6, which floors to 1, so the item is currentItem + 1.
                    int item = currentItem + (int) Math.floor((event.getY() - getHeight() / 2f + itemHeight / 2f) / itemHeight);
                    // Taps on the empty rows past either end report nothing.
                    if (item >= 0 && item < viewAdapter.getItemsCount()) {
                        for (OnWheelClickedListener listener : clickingListeners) {
                            listener.onItemClicked(this, item);
                        }
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }
}
