/*
 * Closes its popup, then opens the comment screen for the stored comment id and content. The
 * fields are package-private and no constructor sets them, so the creating code fills them in
 * before the listener is attached.
 */
package com.prirofen.sis.app_core.utils;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.prirofen.lib.ui.tools.OnSingleClickListener;
import com.prirofen.sis.app_core.home.ui.CommentActivity;

class CommentClickListener extends OnSingleClickListener {
    Context context;
    String commentId;
    String content;

    PopupWindow popupWindow;

    @Override
    public void onSingleClick(View view) {
        popupWindow.dismiss();
        CommentActivity.openComments(context, commentId, content);
    }
}
