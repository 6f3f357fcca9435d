/*
 * A refresh container that also accepts the header view, the UI state listeners, and the handler
 * that runs refreshes.
 */
package com.github.galnobex.basic.fix_container.tools;

import android.view.View;

public interface IPullToRefreshViewContainer extends IPullToRefreshContainer {

    void setHeaderView(View mHeaderView);

    void addUIHandler(IPullToRefreshUIHandler mRefreshUIHandler);

    void setPTRHandler(IPullToRefreshHandler mHandler);
}
