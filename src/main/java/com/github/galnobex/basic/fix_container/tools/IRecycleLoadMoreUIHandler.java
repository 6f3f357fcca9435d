package com.github.galnobex.basic.fix_container.tools;

public interface IRecycleLoadMoreUIHandler {
    /**
     * @param isOverflow 是否超出全页面
     */
    void onShowLoadingChanged(boolean isOverflow);

    /**
     * hasMore and showHasData mirror the arguments of IRecycleLoadMoreContainer.finishLoadMore.
     */
    void onLoadMoreFinish(IRecycleLoadMoreContainer container, boolean hasMore, boolean showHasData);

    void onLoadMoreError(IRecycleLoadMoreContainer container, int pageNo, String msg);

    void onLoadMoreStart(IRecycleLoadMoreContainer container);
}
