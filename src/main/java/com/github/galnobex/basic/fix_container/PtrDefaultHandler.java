package com.github.galnobex.basic.fix_container;

import android.view.View;

import com.github.galnobex.basic.fix_container.tools.IPullToRefreshContainer;
import com.github.galnobex.basic.fix_container.tools.IPullToRefreshHandler;

/**
 * Refresh handler that allows a pull whenever the content is scrolled to its top; subclasses only
 * start the refresh.
 */
public abstract class PtrDefaultHandler implements IPullToRefreshHandler {

    /**
     * True once the content cannot scroll further up, meaning it sits at its top; -1 asks about
     * upward scrolling.
     */
    public static boolean checkContentCanBePulledDown(View content) {
        return !content.canScrollVertically(-1);
    }

    @Override
    public boolean checkCanRefresh(IPullToRefreshContainer container, View contentView, View headerView) {
        return checkContentCanBePulledDown(contentView);
    }

    @Override
    public void onAttachContainer(IPullToRefreshContainer mContainer) {
    }
}
