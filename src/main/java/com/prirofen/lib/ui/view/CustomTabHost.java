package com.prirofen.lib.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab host over fragments whose tab changes can be vetoed: the controller listener is asked before a tab
 * is selected and may keep the current one. A tab's fragment is added the first time its tab is chosen and
 * shown after; the tab it leaves is hidden, its view kept (the fragments see onHiddenChanged, not a new view).
 */
public class CustomTabHost extends TabHost implements TabHost.OnTabChangeListener {

    private final List<TabInfo> tabs = new ArrayList<>();
    private OnTabChangeControllerListener controllerListener;
    private OnTabChangeListener onTabChangeListener;
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    private TabInfo lastTab;
    private boolean attached;

    public CustomTabHost(Context context) {
        super(context);
    }

    public CustomTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The tab strip (android.R.id.tabs) and content (android.R.id.tabcontent) come from the layout. */
    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup();
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
        // The public override stores the caller's listener instead, so this host stays the
        // TabHost's only listener and forwards to the caller.
        super.setOnTabChangedListener(this);
    }

    public void setOntabChangeControllerListener(OnTabChangeControllerListener listener) {
        controllerListener = listener;
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener listener) {
        onTabChangeListener = listener;
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // The tab's own content is an empty view; what it shows is the fragment in the container.
        tabSpec.setContent(tag -> new View(context));
        TabInfo info = new TabInfo(tabSpec.getTag(), clss, args);
        if (attached) {
            // A fragment the manager kept for this tag stays hidden until its tab is chosen.
            info.fragment = fragmentManager.findFragmentByTag(info.tag);
            if (info.fragment != null && !info.fragment.isHidden()) {
                fragmentManager.beginTransaction().hide(info.fragment).commit();
            }
        }
        // Must be added before addTab(tabSpec): TabHost selects the first tab while adding it, and
        // setCurrentTab and changeTab look the tab up in this list.
        tabs.add(info);
        addTab(tabSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        // Fragments the manager kept are linked back by tag. A visible one for the current tab
        // becomes lastTab, so it is neither hidden nor added again; other visible ones are hidden.
        super.onAttachedToWindow();
        String currentTag = getCurrentTabTag();
        FragmentTransaction ft = null;
        for (TabInfo tab : tabs) {
            tab.fragment = fragmentManager.findFragmentByTag(tab.tag);
            if (tab.fragment != null && !tab.fragment.isHidden()) {
                if (tab.tag.equals(currentTag)) {
                    lastTab = tab;
                } else {
                    if (ft == null) {
                        ft = fragmentManager.beginTransaction();
                    }
                    ft.hide(tab.fragment);
                }
            }
        }
        // Set before changeTab, and before any later onTabChanged call, so tab changes from now on
        // switch fragments at once.
        attached = true;
        ft = changeTab(currentTag, ft);
        if (ft != null) {
            ft.commit();
            // Runs the transaction now, so the current tab's fragment exists when attaching
            // finishes.
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public void onTabChanged(String tabId) {
        // Before attaching, only TabHost records the change; onAttachedToWindow shows the right
        // fragment.
        if (attached) {
            FragmentTransaction ft = changeTab(tabId, null);
            if (ft != null) {
                ft.commit();
            }
        }
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChanged(tabId);
        }
    }

    /**
     * Hides the last tab's fragment and adds or shows the new one in one transaction. An unknown
     * tabId shows nothing and clears lastTab. Returns the given ft, which is null when there is
     * nothing to change.
     */
    private FragmentTransaction changeTab(String tabId, FragmentTransaction ft) {
        int index = indexOf(tabId);
        TabInfo newTab = index >= 0 ? tabs.get(index) : null;
        if (lastTab != newTab) {
            if (ft == null) {
                ft = fragmentManager.beginTransaction();
            }
            if (lastTab != null && lastTab.fragment != null) {
                ft.hide(lastTab.fragment);
            }
            if (newTab != null) {
                if (newTab.fragment == null) {
                    // Added under the tab's tag, so findFragmentByTag finds it again after the
                    // host is attached anew.
                    newTab.fragment = Fragment.instantiate(context, newTab.clss.getName(), newTab.args);
                    ft.add(containerId, newTab.fragment, newTab.tag);
                } else {
                    ft.show(newTab.fragment);
                }
            }
            lastTab = newTab;
        }
        return ft;
    }

    @Override
    public void setCurrentTab(int index) {
        // The first tab is selected while the tabs are added; it is never vetoed.
        if (controllerListener != null && index >= 0 && index < tabs.size()
                && getCurrentTab() >= 0 && index != getCurrentTab()
                && !controllerListener.onTabChange(tabs.get(index).tag)) {
            return;
        }
        // The veto is skipped for an index out of range, for the current tab, and while no tab is
        // current.
        super.setCurrentTab(index);
    }

    @Override
    public void setCurrentTabByTag(String tag) {
        // Goes through setCurrentTab, so a change by tag is vetoed the same way.
        int index = indexOf(tag);
        if (index >= 0) {
            setCurrentTab(index);
        } else {
            // A tag with no TabInfo goes to TabHost without asking the controller.
            super.setCurrentTabByTag(tag);
        }
    }

    /** The index of the tab of this tag, or -1. */
    private int indexOf(String tag) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).tag.equals(tag)) {
                return i;
            }
        }
        return -1;
    }

    public interface OnTabChangeControllerListener {
        /**
         * @return false to keep the current tab
         */
        boolean onTabChange(String tabId);
    }

    private static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        /**
         * Null until the tab is first shown or a fragment with its tag is found.
         */
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }
}
