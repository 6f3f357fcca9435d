/*
 * A load-more container wired with a UI handler and a load handler, and told whether the first
 * page shows loading.
 */
package com.github.galnobex.basic.fix_container.tools;

public interface IRecycleLoadMoreViewContainer extends IRecycleLoadMoreContainer {

    void setLoadMoreUIHandler(IRecycleLoadMoreUIHandler mHandler);

    void setShowLoadingForFirstPage(boolean mShowLoadingForFirstPage);

    void setLoadMoreHandler(IRecycleLoadMoreHandler mHandler);
}
