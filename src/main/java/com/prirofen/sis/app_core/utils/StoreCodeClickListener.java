/*
 * Opens the store code screen, then closes the popup. context and popupWindow are package-private
 * and must be set by the creating code before a click.
 */
package com.prirofen.sis.app_core.utils;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.prirofen.lib.ui.tools.OnSingleClickListener;
import com.prirofen.sis.app_core.store.StoreCodeActivity;

class StoreCodeClickListener extends OnSingleClickListener {
    Context context;
    PopupWindow popupWindow;

    @Override
    public void onSingleClick(View view) {
        StoreCodeActivity.start(context);
        popupWindow.dismiss();
    }
}
