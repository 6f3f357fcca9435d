package com.github.galnobex.basic.fix_container.tools;

public interface IRecycleLoadMoreUIHandler {
    /**
     * @param isOverflow 是否超出全页面
     */
    void onShowLoadingChanged(boolean isOverflow);

    /**
     * emptyResult and hasMore mirror the arguments of IRecycleLoadMoreContainer.loadMoreFinish.
     */
    void onLoadMoreFinish(IRecycleLoadMoreContainer container, boolean emptyResult, boolean hasMore);

    void onLoadMoreError(IRecycleLoadMoreContainer container, int pageNo, String msg);

    void onLoadMoreStart(IRecycleLoadMoreContainer container);
}
