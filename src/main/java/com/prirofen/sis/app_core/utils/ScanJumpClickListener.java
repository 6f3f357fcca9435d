/*
 * Posts "message_event_jump_scan" on the default EventBus for its subscribers to handle, then
 * closes the popup. popupWindow must be set beforehand.
 */
package com.prirofen.sis.app_core.utils;

import android.view.View;
import android.widget.PopupWindow;

import com.prirofen.lib.ui.tools.OnSingleClickListener;

import org.greenrobot.eventbus.EventBus;

class ScanJumpClickListener extends OnSingleClickListener {

    PopupWindow popupWindow;

    @Override
    public void onSingleClick(View view) {
        EventBus.getDefault().post(new MessageEvent("message_event_jump_scan"));
        popupWindow.dismiss();
    }
}
