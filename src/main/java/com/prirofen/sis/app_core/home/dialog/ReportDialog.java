/*
 * Shows a list of fixed reasons in an AlertDialog for one comment. Picking one sends the comment
 * id and that reason through MainController.reportComment. A toast then reports success or
 * failure.
 */
package com.prirofen.sis.app_core.home.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.prirofen.lib.ui.view.ToastCompat;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.home.controller.MainController;
import com.prirofen.sis.app_core.home.entity.CommentItemEntity;
import com.github.galnobex.basic.base.ARequestObserver;

/**
 * Lets the user report a comment: pick a reason, which is sent to the server.
 */
public class ReportDialog {
    /**
     * The dialog's chosen index goes straight into this same array, so the text sent is exactly
     * the text shown, and the order here is the order shown.
     */
    private static final String[] REASONS = {"垃圾广告", "色情低俗", "人身攻击", "违法信息", "其他"};

    private final Context context;
    private final CommentItemEntity comment;

    public ReportDialog(Context context, CommentItemEntity comment) {
        this.context = context;
        this.comment = comment;
    }

    public void show() {
        // A tap on a reason closes the list and starts the request; the cancel button has no
        // listener, so it only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle("举报")
                .setItems(REASONS, (dialog, which) -> report(REASONS[which]))
                .setNegativeButton(R.string.lab_txt_cancel, null)
                .show();
    }

    private void report(String reason) {
        // The result is handled through ARequestObserver: handleData and handleError each show a
        // short toast on the context passed to the dialog.
        MainController.getInstance().reportComment(comment.getId(), reason).subscribe(new ARequestObserver<String>() {
            @Override
            protected void handleData(String data) {
                ToastCompat.makeText(context, R.string.lab_msg_comment_report_txt, Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void handleError(String errorMessage, int errorCode) {
                ToastCompat.makeText(context, R.string.lab_msg_comment_report_fail_txt, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
