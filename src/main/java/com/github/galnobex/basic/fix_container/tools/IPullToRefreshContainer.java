package com.github.galnobex.basic.fix_container.tools;

/**
 * Lets a refresh handler start a refresh or end the refreshing state.
 */
public interface IPullToRefreshContainer {

    /**
     * Shows the header refreshing and starts the refresh handler; atOnce starts it without waiting
     * for the next frame.
     */
    void autoRefresh(boolean atOnce);

    void refreshComplete();
}
