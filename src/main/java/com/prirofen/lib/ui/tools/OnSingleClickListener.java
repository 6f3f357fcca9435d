package com.prirofen.lib.ui.tools;

import android.view.View;

/**
 * Click listener that drops clicks coming within the interval of the last accepted one, so a
 * double tap acts once.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 500;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // Comparison is strict, so a click exactly 500 ms later is dropped. The first click always
        // passes since lastClickTime starts at 0. Dropped clicks do not restart the interval.
        if (now - lastClickTime > MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);
}
