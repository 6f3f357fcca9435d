/*
 * Adds paging to the pull-to-refresh container. Once inflated, it finds the first RecyclerView
 * inside its content and listens to its scrolling, and a downward scroll that brings the
 * second-to-last item into view calls tryLoadMore. That call goes ahead only when no load is
 * running, more pages remain, paging is enabled, no refresh is running and a load handler is set;
 * it then sets loading and notifies the UI handler and the load handler. The caller ends each load
 * with loadMoreFinish or loadMoreError, which clear loading, and a refresh resets loading and
 * hasMore for the first page.
 */
package com.github.galnobex.basic.fix_container;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreHandler;
import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreUIHandler;
import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreViewContainer;

/**
 * Pull-to-refresh frame around a RecyclerView that also loads the next page when the list is
 * scrolled to its end.
 */
public class PTRLMRecyclerContainer extends RecyclerContainerBase implements IRecycleLoadMoreViewContainer {

    private IRecycleLoadMoreUIHandler loadMoreUIHandler;
    private IRecycleLoadMoreHandler loadMoreHandler;
    private boolean showLoadingForFirstPage;
    private boolean loadMoreEnabled = true;
    /**
     * Blocks further load requests from the moment one starts until loadMoreFinish, loadMoreError
     * or a refresh clears it.
     */
    private boolean loading;
    /**
     * Set from the last loadMoreFinish; once false, scrolling loads nothing until the next refresh
     * sets it back to true.
     */
    private boolean hasMore = true;
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            // Scrolling down to the end: the footer row may have no height, so the row before it
            // being in view is enough.
            RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
            // Example: with 20 rows plus a footer, getItemCount is 21, so reaching position 19
            // while dy is positive triggers a load; upward scrolls and a dy of 0 never do.
            if (dy > 0 && layoutManager != null && findLastVisiblePosition(layoutManager) >= layoutManager.getItemCount() - 2) {
                tryLoadMore();
            }
        }
    };

    public PTRLMRecyclerContainer(Context context) {
        super(context);
    }

    public PTRLMRecyclerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PTRLMRecyclerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The search is depth-first, so with several RecyclerViews only the first one found gets
        // the listener; if none exists, scrolling never triggers load-more.
        recyclerView = findRecyclerView(getContentView());
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    private static int findLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        // Staggered grids report one last position per span, so the largest is taken; any other
        // layout manager yields NO_POSITION.
        int last = RecyclerView.NO_POSITION;
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
        }
        return last;
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void setLoadMoreUIHandler(IRecycleLoadMoreUIHandler handler) {
        loadMoreUIHandler = handler;
    }

    @Override
    public void setShowLoadingForFirstPage(boolean showLoadingForFirstPage) {
        this.showLoadingForFirstPage = showLoadingForFirstPage;
    }

    @Override
    public void setLoadMoreHandler(IRecycleLoadMoreHandler handler) {
        loadMoreHandler = handler;
    }

    @Override
    public void setLoadMoreEnabled(boolean isEnabled) {
        loadMoreEnabled = isEnabled;
    }

    /**
     * A refresh loads the first page again: the footer shows loading only if asked to.
     */
    @Override
    protected void onRefreshBegin() {
        loading = false;
        hasMore = true;
        if (loadMoreUIHandler != null) {
            if (showLoadingForFirstPage) {
                loadMoreUIHandler.onLoadMoreStart(this);
            } else {
                loadMoreUIHandler.onShowLoadingChanged(true);
            }
        }
    }

    private void tryLoadMore() {
        // Each guard skips the request silently; the isRefreshing check keeps a page load from
        // overlapping a reload of the first page.
        if (loading || !hasMore || !loadMoreEnabled || isRefreshing() || loadMoreHandler == null) {
            return;
        }
        loading = true;
        if (loadMoreUIHandler != null) {
            loadMoreUIHandler.onLoadMoreStart(this);
        }
        loadMoreHandler.onLoadMore(this);
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        loading = false;
        this.hasMore = hasMore;
        if (loadMoreUIHandler != null) {
            loadMoreUIHandler.onLoadMoreFinish(this, emptyResult, hasMore);
        }
    }

    @Override
    public void loadMoreError(int pageNo, String msg) {
        // hasMore is left as it was, so after an error the next downward scroll to the end tries
        // again.
        loading = false;
        if (loadMoreUIHandler != null) {
            loadMoreUIHandler.onLoadMoreError(this, pageNo, msg);
        }
    }
}
