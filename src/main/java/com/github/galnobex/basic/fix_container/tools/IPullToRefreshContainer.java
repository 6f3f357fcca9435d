package com.github.galnobex.basic.fix_container.tools;

/**
 * Lets a refresh handler start a refresh or set the refreshing state.
 */
public interface IPullToRefreshContainer {

    void startRefresh();

    void setRefreshing(boolean isRefreshing);
}
