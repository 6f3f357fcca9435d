/*
 * Shows a horizontally scrolling row of equal-width tabs, each a FrameLayout holding a centred
 * TextView or a custom view, inside one LinearLayout strip, and paints a bar in the indicator
 * colour along the bottom under the selected tab. Every change of selection goes through
 * selectTab, whether it comes from a tab click, from addTab picking the first tab or from the
 * linked ViewPager. selectTab updates both tabs' selected state, moves the pager if it is on
 * another page, notifies listeners and redraws. Tab is an inner class, so it reads selectedTab and
 * tabTextColors directly, and its updateView must run after either of them changes.
 */
package com.prirofen.lib.ui.tab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of tabs with an indicator under the selected one; the indicator may be narrower than the
 * tab. Can follow a ViewPager, one tab per page.
 */
public class TabLayout extends HorizontalScrollView {

    /**
     * A selected view takes the first colour, and any other view matches the empty set and takes
     * the second; the empty set must stay last because a ColorStateList uses the first set that
     * matches.
     */
    private static final int[][] TEXT_STATES = {{android.R.attr.state_selected}, {}};

    /**
     * Tabs in display order; addTab sets each tab's position to its index here.
     */
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * The scroll view's only child; it holds every tab's view.
     */
    private final LinearLayout strip;
    private final Paint indicatorPaint = new Paint();
    private ColorStateList tabTextColors = new ColorStateList(TEXT_STATES, new int[]{0xFFD00E36, 0xFF333333});
    /**
     * Null while there are no tabs, so onDraw and getSelectedTabPosition check it.
     */
    private Tab selectedTab;
    /**
     * Zero or less means the indicator spans the whole tab; see onDraw.
     */
    private int indicatorWidth;
    private int indicatorHeight;
    /**
     * Passed to ViewPager.setCurrentItem as its smooth-scroll flag when a tab click turns the
     * pager.
     */
    private boolean needSwitchAnimation;
    /**
     * Null while no pager is linked; selectTab moves the pager only when this is set.
     */
    private ViewPager viewPager;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill-viewport lets the strip stretch to this view's width so the weighted tabs share it,
        // and setWillNotDraw(false) is needed because ViewGroups skip onDraw, where the indicator
        // is drawn.
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Two dp in pixels, e.g. 6 px at a density of 3.
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        indicatorPaint.setColor(0xFFD00E36);
    }

    /**
     * @param width the indicator width in pixels; 0 spans the whole tab
     */
    public void setSelectedTabIndicatorWidth(int width) {
        indicatorWidth = width;
        invalidate();
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setNeedSwitchAnimation(boolean needSwitchAnimation) {
        this.needSwitchAnimation = needSwitchAnimation;
    }

    public void setTabTextColors(ColorStateList colors) {
        // Only updateView hands the list to each text view, so every tab is refreshed here.
        tabTextColors = colors;
        for (Tab tab : tabs) {
            tab.updateView();
        }
    }

    public ColorStateList getTabTextColors() {
        return tabTextColors;
    }

    public Tab newTab() {
        return new Tab();
    }

    /**
     * Adds the tab at the end; the first tab added is selected.
     */
    public void addTab(Tab tab) {
        // Set before the add, so position always equals the tab's index in tabs.
        tab.position = tabs.size();
        tabs.add(tab);
        // Width 0 with weight 1 splits the strip evenly, e.g. three tabs in 1080 px get 360 px
        // each.
        strip.addView(tab.view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        tab.updateView();
        // Selecting the first tab notifies listeners and turns a linked pager like any other
        // selection.
        if (selectedTab == null) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        // No listener is told of the dropped selection, and onDraw draws nothing until a tab is
        // added again.
        tabs.clear();
        strip.removeAllViews();
        selectedTab = null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    @Nullable
    public Tab getTabAt(int index) {
        // Out of range gives null rather than throwing; the pager listener relies on this when
        // there are more pages than tabs.
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getSelectedTabPosition() {
        return selectedTab == null ? -1 : selectedTab.position;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        // A listener already in the list is ignored, so it is never called twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    void selectTab(Tab tab) {
        Tab previous = selectedTab;
        if (previous == tab) {
            // Iterating a copy lets a listener add or remove listeners from inside its callback.
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        // Assigned before either updateView call, because isSelected compares against selectedTab;
        // the previous tab then sees itself as unselected.
        selectedTab = tab;
        if (previous != null) {
            previous.updateView();
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabUnselected(previous);
            }
        }
        tab.updateView();
        // When the change came from the pager, it is already on this page, so no call goes back to
        // the pager and the two do not loop.
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position, needSwitchAnimation);
        }
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            listener.onTabSelected(tab);
        }
        invalidate();
    }

    /**
     * One tab per page, titled with the page title; selecting a tab turns the pager and the other
     * way round.
     */
    public void setupWithViewPager(@Nullable ViewPager pager) {
        // Cleared before the tabs are rebuilt so that addTab's automatic selection of the first
        // tab cannot turn the new or the old pager.
        viewPager = null;
        removeAllTabs();
        if (pager == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(newTab().setText(adapter.getPageTitle(i)));
            }
        }
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                // Skipping the tab that is already selected keeps a page change from firing
                // onTabReselected.
                if (tab != null && tab != selectedTab) {
                    selectTab(tab);
                }
            }
        });
        // Matches the selection to the pager's current page, e.g. with the pager on page 2, tab 2
        // replaces the first tab that addTab picked; the pager is already there, so it does not
        // move.
        Tab current = getTabAt(pager.getCurrentItem());
        if (current != null && current != selectedTab) {
            selectTab(current);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selectedTab == null) {
            return;
        }
        View view = selectedTab.view;
        // E.g. a 120 px tab with an indicator width of 40 gives 40; a width of 200 is clamped to
        // 120.
        int width = indicatorWidth > 0 ? Math.min(indicatorWidth, view.getWidth()) : view.getWidth();
        // Centres the bar under the tab: with the numbers above, left is the tab's left plus (120
        // − 40) / 2 = 40.
        int left = view.getLeft() + (view.getWidth() - width) / 2;
        // The bar fills the bottom indicatorHeight pixels of this view.
        canvas.drawRect(left, getHeight() - indicatorHeight, left + width, getHeight(), indicatorPaint);
    }

    /**
     * Called only from selectTab, after the tabs' selected states have been updated.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * One tab: its text or custom view, and a tag for the caller.
     */
    public final class Tab {
        private final FrameLayout view;
        private final TextView textView;
        private CharSequence text;
        private Object tag;
        private View customView;
        /**
         * Stays -1 until addTab places the tab.
         */
        private int position = -1;

        Tab() {
            view = new FrameLayout(getContext());
            textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            view.addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            // A click on the selected tab reaches selectTab, which then fires onTabReselected
            // only.
            view.setOnClickListener(v -> select());
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            // The text is still stored and set on the text view while a custom view is shown, so
            // it reappears if the custom view is removed.
            updateView();
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public Tab setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Object getTag() {
            return tag;
        }

        public Tab setCustomView(View customView) {
            this.customView = customView;
            view.removeAllViews();
            // A null custom view puts the text view back; without explicit params, FrameLayout
            // gives the child its default params, which match the frame.
            view.addView(customView != null ? customView : textView);
            // addView passes no selected state down: the new view takes the tab's own.
            if (customView != null) {
                customView.setSelected(isSelected());
            }
            updateView();
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        public int getPosition() {
            return position;
        }

        public boolean isSelected() {
            // Compares against the layout's current selection, so it is true for exactly one tab
            // at a time.
            return selectedTab == this;
        }

        public void select() {
            selectTab(this);
        }

        /**
         * setSelected on the frame is passed down to its children, so the text view picks its
         * colour from TEXT_STATES and a custom view sees the state too.
         */
        void updateView() {
            textView.setText(text);
            textView.setTextColor(tabTextColors);
            view.setSelected(isSelected());
        }
    }
}
