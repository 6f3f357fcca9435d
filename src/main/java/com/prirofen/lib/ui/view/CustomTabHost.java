package com.prirofen.lib.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * FragmentTabHost whose tab changes can be vetoed: the controller listener is asked before a tab
 * is selected and may keep the current one.
 */
public class CustomTabHost extends FragmentTabHost {

    private final List<String> tabTags = new ArrayList<>();
    private OnTabChangeControllerListener controllerListener;

    public CustomTabHost(Context context) {
        super(context);
    }

    public CustomTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOntabChangeControllerListener(OnTabChangeControllerListener listener) {
        controllerListener = listener;
    }

    @Override
    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabTags.add(tabSpec.getTag());
        super.addTab(tabSpec, clss, args);
    }

    @Override
    public void setCurrentTab(int index) {
        // The first tab is selected while the tabs are added; it is never vetoed.
        if (controllerListener != null && index >= 0 && index < tabTags.size()
                && index != getCurrentTab() && !controllerListener.onTabChange(tabTags.get(index))) {
            return;
        }
        super.setCurrentTab(index);
    }

    @Override
    public void setCurrentTabByTag(String tag) {
        // Goes through setCurrentTab, so a change by tag is vetoed the same way.
        int index = tabTags.indexOf(tag);
        if (index >= 0) {
            setCurrentTab(index);
        } else {
            super.setCurrentTabByTag(tag);
        }
    }

    public interface OnTabChangeControllerListener {
        /**
         * @return false to keep the current tab
         */
        boolean onTabChange(String tabId);
    }
}
