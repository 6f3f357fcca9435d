package com.prirofen.sis.app_core.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.prirofen.lib.ui.view.ToastCompat;
import com.prirofen.sis.app_core.global.AppConfig;

/**
 * Jumps of the inform popup and dialog (messages, chat, notices, contact). The app reaches its
 * customer service through the WeChat id and telephone loaded at start (AppConfig).
 */
class RouterManager {

    /** Notices: the customer-service WeChat. */
    static void jumpMsgNotice(Context context) {
        copyCustomerWeChat(context);
    }

    /** Chat with a customer-service account: its WeChat. */
    static void jumpMsgTalking(Context context, String talkId) {
        // talkId is not read. Every message jump here leads to copying the WeChat id.
        copyCustomerWeChat(context);
    }

    /** Contact: dials the customer-service telephone. */
    static void jumpMsgContact(Context context) {
        String telephone = AppConfig.getTelephone();
        // With no telephone configured, this falls back to the WeChat copy.
        if (TextUtils.isEmpty(telephone)) {
            copyCustomerWeChat(context);
            return;
        }
        // ACTION_DIAL only fills in the dialer, so no CALL_PHONE permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone));
        // Lets this be called with a non-Activity context, such as from a popup.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void copyCustomerWeChat(Context context) {
        // The id is copied and shown exactly as AppConfig returns it.
        String weChat = AppConfig.getCustomerWX();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("wx_code", weChat));
        ToastCompat.makeText(context, "客服微信号" + weChat + "已复制", Toast.LENGTH_LONG).show();
    }
}
