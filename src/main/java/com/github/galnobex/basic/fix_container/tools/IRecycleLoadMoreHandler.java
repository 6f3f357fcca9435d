/*
 * Single callback for loading the next page, which reports back through the given container.
 */
package com.github.galnobex.basic.fix_container.tools;

public interface IRecycleLoadMoreHandler {

    void onLoadMore(IRecycleLoadMoreContainer container);
}
