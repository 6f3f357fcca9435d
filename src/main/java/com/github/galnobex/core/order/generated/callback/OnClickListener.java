/*
 * Adapts Android's View.OnClickListener to one shared Listener callback. Each click is tagged with
 * the int index given at construction, so one Listener can tell many views apart.
 */
package com.github.galnobex.core.order.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;

    final int mIndex;

    public OnClickListener(Listener listener, int index) {
        this.mListener = listener;
        this.mIndex = index;
    }

    @Override
    public void onClick(android.view.View view) {
        mListener.onViewClick(mIndex, view);
    }

    public interface Listener {
        void onViewClick(int id, android.view.View view);
    }
}
