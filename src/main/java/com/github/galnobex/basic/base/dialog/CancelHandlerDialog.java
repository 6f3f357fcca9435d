/*
 * A Dialog whose cancel action is handed to a settable handler instead of closing the dialog.
 */
package com.github.galnobex.basic.base.dialog;

import android.app.Dialog;
import android.content.Context;

public class CancelHandlerDialog extends Dialog {
    private CancelHandler cancelHandler;

    public CancelHandlerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setCancelHandler(CancelHandler cancelHandler) {
        this.cancelHandler = cancelHandler;
    }

    @Override
    public void cancel() {
        if (cancelHandler != null)
            cancelHandler.cancel();
    }

    public interface CancelHandler {
        void cancel();
    }
}
