/*
 * Turns a View click into a call on a shared Listener. Each instance passes the id it was built
 * with along with the clicked view, so one listener can tell several sources apart.
 */
package com.prirofen.lib.ui.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int viewId;

    public OnClickListener(Listener listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }
    @Override
    public void onClick(View view) {
        listener.onClickAt(viewId, view);
    }

    public interface Listener {
        void onClickAt(int viewId, View view);
    }
}
