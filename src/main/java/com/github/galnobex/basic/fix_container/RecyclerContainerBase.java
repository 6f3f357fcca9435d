/*
 * Lays out a header and a content view and lets the user drag the content down to reveal the
 * header, driving the state kept in status: INIT, PREPARE once content moves, LOADING during a
 * refresh, and COMPLETE briefly before reset returns to INIT. Touch interception decides when a
 * drag starts, onTouchEvent turns finger travel into offset through movePos, and onLayout places
 * both children from offset or, while loading, from the header height. State changes and moves are
 * reported to the registered UI handlers, and the refresh handler both approves drags and is told
 * when a refresh begins.
 */
package com.github.galnobex.basic.fix_container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.github.galnobex.basic.fix_container.tools.IPullToRefreshHandler;
import com.github.galnobex.basic.fix_container.tools.IPullToRefreshUIHandler;
import com.github.galnobex.basic.fix_container.tools.IPullToRefreshViewContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh frame: the header sits above the content and is pulled into view; pulling past
 * the header's height and releasing starts a refresh, which lasts until refreshComplete.
 */
public class RecyclerContainerBase extends ViewGroup implements IPullToRefreshViewContainer {

    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;

    private View headerView;
    private final List<IPullToRefreshUIHandler> uiHandlers = new ArrayList<>();
    private IPullToRefreshHandler ptrHandler;
    private byte status = PTR_STATUS_INIT;
    // How far the content is pulled down, in pixels.
    private int offset;
    /**
     * Y of the last ACTION_DOWN seen by onInterceptTouchEvent; both the slop check and the pull
     * distance are measured from it.
     */
    private float downY;
    private boolean dragging;
    private final int touchSlop;

    public RecyclerContainerBase(Context context) {
        this(context, null);
    }

    public RecyclerContainerBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerContainerBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        // Index 0 keeps the header as the first child; getContentView skips it, so the content is
        // the first other child.
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addUIHandler(IPullToRefreshUIHandler handler) {
        if (!uiHandlers.contains(handler)) {
            uiHandlers.add(handler);
        }
    }

    @Override
    public void setPTRHandler(IPullToRefreshHandler handler) {
        ptrHandler = handler;
        // The handler must be non-null, since it is told of the container at once.
        handler.onAttachContainer(this);
    }

    /**
     * The first child that is not the header.
     */
    protected View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != headerView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public boolean isRefreshing() {
        return status == PTR_STATUS_LOADING;
    }

    private int getHeaderHeight() {
        return headerView == null ? 0 : headerView.getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headerView) {
                // The header's height is left unconstrained so it takes its natural height, which
                // the release threshold and the loading position both use; the content fills the
                // container exactly.
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // While refreshing the header shows whole; otherwise it follows the pull.
        int top = status == PTR_STATUS_LOADING && !dragging ? getHeaderHeight() : offset;
        // Example: with a 120 px header and an offset of 50, the header is laid out from -70 to 50
        // and the content from 50 down; while loading, the header spans 0 to 120.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == headerView) {
                child.layout(0, top - child.getMeasuredHeight(), r - l, top);
            } else {
                child.layout(0, top, r - l, top + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = getContentView();
                // A drag starts only on a downward move larger than touchSlop, never during a
                // refresh, and only if the refresh handler (when set) says the content can be
                // pulled; once this returns true, the rest of the gesture is taken from the
                // children.
                if (!dragging && status != PTR_STATUS_LOADING && headerView != null && content != null
                        && ev.getY() - downY > touchSlop
                        && (ptrHandler == null || ptrHandler.checkCanRefresh(this, content, headerView))) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Half the finger's travel, so the pull feels resisted.
                    movePos(Math.max(0, (int) ((event.getY() - downY) / 2)), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Example: with a 120 px header, a 250 px drag gives an offset of 125, which
                    // reaches the header height and starts a refresh; a 200 px drag gives 100 and
                    // resets. A header of height 0 never refreshes by touch.
                    if (offset >= getHeaderHeight() && getHeaderHeight() > 0) {
                        beginRefresh();
                    } else {
                        reset();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void movePos(int to, boolean underTouch) {
        int last = offset;
        offset = to;
        // Only the first positive move from INIT switches to PREPARE and sends onUIRefreshPrepare,
        // so handlers get it once per pull.
        if (status == PTR_STATUS_INIT && to > 0) {
            status = PTR_STATUS_PREPARE;
            for (IPullToRefreshUIHandler handler : uiHandlers) {
                handler.onUIRefreshPrepare(this);
            }
        }
        for (IPullToRefreshUIHandler handler : uiHandlers) {
            handler.onPositionChanged(this, underTouch, status, to, last, getHeaderHeight());
        }
        requestLayout();
    }

    @Override
    public void autoRefresh(boolean atOnce) {
        // Ignored unless idle, so a running pull, refresh or completion is never restarted.
        if (status != PTR_STATUS_INIT) {
            return;
        }
        if (atOnce) {
            beginRefresh();
        } else {
            // Posting defers the start to the view's message queue instead of running it inside
            // the caller.
            post(this::beginRefresh);
        }
    }

    private void beginRefresh() {
        // A touch release arrives here already in PREPARE; an automatic start from INIT sends the
        // prepare callback first, so handlers see the same sequence either way.
        if (status == PTR_STATUS_INIT) {
            status = PTR_STATUS_PREPARE;
            for (IPullToRefreshUIHandler handler : uiHandlers) {
                handler.onUIRefreshPrepare(this);
            }
        }
        status = PTR_STATUS_LOADING;
        offset = getHeaderHeight();
        requestLayout();
        for (IPullToRefreshUIHandler handler : uiHandlers) {
            handler.onUIRefreshBegin(this);
        }
        // The subclass hook runs after the UI handlers and before the refresh handler, so subclass
        // state is set before the refresh handler is told.
        onRefreshBegin();
        if (ptrHandler != null) {
            ptrHandler.onRefreshBegin(this);
        }
    }

    /**
     * Called as a refresh starts, before the refresh handler.
     */
    protected void onRefreshBegin() {
    }

    @Override
    public void refreshComplete() {
        if (status != PTR_STATUS_LOADING) {
            return;
        }
        status = PTR_STATUS_COMPLETE;
        for (IPullToRefreshUIHandler handler : uiHandlers) {
            handler.onUIRefreshComplete(this);
        }
        reset();
    }

    private void reset() {
        // Also used when a pull is released short of the threshold, in which case the state goes
        // straight from PREPARE to INIT without a COMPLETE step.
        offset = 0;
        status = PTR_STATUS_INIT;
        requestLayout();
        for (IPullToRefreshUIHandler handler : uiHandlers) {
            handler.onUIReset(this);
        }
    }
}
