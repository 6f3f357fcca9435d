/*
 * Adapts View.OnClickListener to a shared Listener, passing along a fixed sourceId so one handler
 * can tell which bound view was clicked.
 */
package com.prirofen.sis.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int sourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        listener.onClick2(sourceId, callbackArg_0);
    }

    public interface Listener {
        void onClick2(int sourceId, android.view.View callbackArg_0);
    }
}
