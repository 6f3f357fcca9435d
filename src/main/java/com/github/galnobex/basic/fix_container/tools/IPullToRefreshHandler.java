/*
 * Plugged into a pull-to-refresh container: it decides whether a pull may refresh, receives the
 * container on attach, and starts the refresh work.
 */
package com.github.galnobex.basic.fix_container.tools;

import android.view.View;

public interface IPullToRefreshHandler {

    boolean checkCanRefresh(IPullToRefreshContainer container, View contentView, View headerView);

    void onAttachContainer(IPullToRefreshContainer mContainer);

    /**
     * The container is passed in so the handler can call refreshComplete once its work ends.
     */
    void onRefreshBegin(IPullToRefreshContainer container);
}
