package com.github.galnobex.basic.fix_container.tools;

public interface IRecycleLoadMoreContainer {

    /**
     * @param hasMore     是否有更多
     * @param showHasData 是否刷新hasData
     */
    void finishLoadMore(boolean hasMore, boolean showHasData);

    /**
     * Turns load-more triggering on or off.
     */
    void setLoadMoreEnabled(boolean isEnabled);

    /**
     * pageNo is the page that failed to load; msg is the error text.
     */
    void onLoadError(int pageNo, String msg);
}
