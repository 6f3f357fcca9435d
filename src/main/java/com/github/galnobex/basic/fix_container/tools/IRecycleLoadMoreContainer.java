/*
 * The contract a load-more handler uses to report a page's outcome, to switch loading more on or
 * off, or to report an error for a page number.
 */
package com.github.galnobex.basic.fix_container.tools;

public interface IRecycleLoadMoreContainer {

    /**
     * @param emptyResult 本页为空
     * @param hasMore     是否有更多
     */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);

    void setLoadMoreEnabled(boolean isEnabled);

    void loadMoreError(int pageNo, String msg);
}
