/*
 * Receives pull-to-refresh state changes from a RecyclerContainerBase to update the header UI:
 * reset, prepare, begin, complete, and each position change along with touch state and status.
 */
package com.github.galnobex.basic.fix_container.tools;

import com.github.galnobex.basic.fix_container.RecyclerContainerBase;

public interface IPullToRefreshUIHandler {

    void onUIReset(RecyclerContainerBase container);

    void onUIRefreshPrepare(RecyclerContainerBase container);

    void onUIRefreshComplete(RecyclerContainerBase container);

    void onUIRefreshBegin(RecyclerContainerBase container);

    void onPositionChanged(RecyclerContainerBase container, boolean isUnderTouch, byte status, int currentPos, int lastPos, int refreshHeight);

}
