/*
 * Shows the app's small popups and dialogs and sends the user on from them: message shortcuts that
 * open notices, chats or contacts, a sign-in reward notice, a permission prompt that leads to the
 * system settings page, a shop-binding confirmation and a generic two-button prompt. Each show
 * method inflates a fresh layout and binds it with data binding. It then sets the click handlers,
 * fixes the window's gravity and size, and shows the window; nothing is kept between calls.
 * Methods that call the server cast the context to RxBindingBaseActivity for the loading
 * indicator. Results reach the rest of the app through toasts, EventBus events, user-info
 * refreshes and caller callbacks.
 */
package com.prirofen.sis.app_core.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.prirofen.lib.ui.tools.OnSingleClickListener;
import com.prirofen.lib.ui.view.ToastCompat;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.home.controller.MainController;
import com.prirofen.sis.app_core.home.entity.SignInEntity;
import com.prirofen.sis.app_core.utils.callback.Callback;
import com.prirofen.sis.databinding.DialogAffirmBinding;
import com.prirofen.sis.databinding.DialogInformBinding;
import com.prirofen.sis.databinding.DialogSignInBinding;
import com.prirofen.sis.databinding.DialogTipOperateBinding;
import com.github.galnobex.basic.base.ARequestObserver;
import com.github.galnobex.basic.base.RxBindingBaseActivity;
import com.github.galnobex.net.retrofit.BaseResponseEntity;
import com.github.galnobex.utils.DisplayUtils;

import io.reactivex.functions.Action;

import org.greenrobot.eventbus.EventBus;

public class DialogUtils {
    public static DialogUtils instance;

    /**
     * Returns the shared instance, creating it on the first call with a null check repeated under
     * the class lock; the class has no other state.
     */
    public static DialogUtils getInstance() {
        if (instance == null) {
            synchronized (DialogUtils.class) {
                if (instance == null) {
                    instance = new DialogUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 弹起信息告知窗口
     */
    public void showInformPopup(final Context context, View anchor, final String content) {
        // Inflated without a parent, so the layout root's own size attributes don't apply; the
        // window size is set explicitly just below.
        final View addRoot = LayoutInflater.from(context).inflate(R.layout.pop_inform, null);
        final PopupWindow alertWindow = new PopupWindow(context);
        alertWindow.setContentView(addRoot);
        alertWindow.setWidth(DisplayUtils.dp2px(context, 48));
        alertWindow.setHeight(DisplayUtils.dp2px(context, 28));
        alertWindow.setFocusable(true);
        // A background plus outside-touchable lets a tap outside the popup dismiss it, and
        // focusable lets the back key close it.
        alertWindow.setBackgroundDrawable(new BitmapDrawable());
        alertWindow.setOutsideTouchable(true);
        addRoot.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                alertWindow.dismiss();
                // Empty content or "0" means there is no chat partner, so the notices page opens;
                // any other value, e.g. "123", is passed on as the chat target.
                if (TextUtils.isEmpty(content) || "0".equals(content)) {
                    //去消息页面
                    RouterManager.jumpMsgNotice(context);
                } else {
                    //进入聊天窗口页面
                    RouterManager.jumpMsgTalking(context, content);
                }
            }
        });
        // Measuring with unspecified specs gives the content's natural height before the popup is
        // shown, which the vertical offset below needs.
        addRoot.measure(0, 0);
        int offsetX = -DisplayUtils.dp2px(context, 53);
        // Integer math truncates: a measured height of 42 gives 42/4=10, times 5 = 50, so offsetY
        // is -50 and the popup sits 50 px higher than its default place under the anchor; offsetX
        // shifts it 53 dp left.
        int offsetY = -addRoot.getMeasuredHeight() / 4 * 5;
        // Below API 19 the popup is built but never shown.
        if (Build.VERSION.SDK_INT >= 19) {
            alertWindow.showAsDropDown(anchor, offsetX, offsetY);
        }

    }

    /**
     * 信息窗口
     */
    public void showInformDialog(Context context, String content) {
        Dialog bottomDialog = new Dialog(context, R.style.ui_pop_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_inform, null);
        DialogInformBinding binding = DataBindingUtil.bind(view);

        //点击关闭按钮
        binding.ivClose.setOnClickListener(v -> dismissInformDialog(bottomDialog, v));
        // Each option highlights itself, closes the dialog, then navigates. Message and chat
        // follow the same content rule as the popup, while notices and contacts ignore content.
        binding.tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvMessage.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_text_order_type_selected));
                binding.tvMessage.setTextColor(context.getResources().getColor(R.color.color_000000));
                dismissInformDialog(bottomDialog, v);
                if (TextUtils.isEmpty(content) || "0".equals(content)) {
                    //去消息页面
                    RouterManager.jumpMsgNotice(context);
                } else {
                    //进入聊天窗口页面
                    RouterManager.jumpMsgTalking(context, content);
                }
            }
        });

        binding.tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvChat.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_text_order_type_selected));
                binding.tvChat.setTextColor(context.getResources().getColor(R.color.color_000000));
                dismissInformDialog(bottomDialog, v);
                if (TextUtils.isEmpty(content) || "0".equals(content)) {
                    //去消息页面
                    RouterManager.jumpMsgNotice(context);
                } else {
                    //进入聊天窗口页面
                    RouterManager.jumpMsgTalking(context, content);
                }
            }
        });
        binding.tvNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvNotice.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_text_order_type_selected));
                binding.tvNotice.setTextColor(context.getResources().getColor(R.color.color_000000));
                dismissInformDialog(bottomDialog, v);

                RouterManager.jumpMsgNotice(context);

            }
        });
        binding.tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.tvContact.setBackground(context.getResources().getDrawable(R.drawable.bg_btn_text_order_type_selected));
                binding.tvContact.setTextColor(context.getResources().getColor(R.color.color_000000));
                dismissInformDialog(bottomDialog, v);

                RouterManager.jumpMsgContact(context);
            }
        });

        bottomDialog.setContentView(view);
        Window window = bottomDialog.getWindow();
        // Bottom sheet layout: anchored to the screen bottom, full width, height fitted to the
        // content, entering with the ui_Window_Dialog_Anim animations.
        window.setWindowAnimations(R.style.ui_Window_Dialog_Anim);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        bottomDialog.setCancelable(true);
        bottomDialog.setContentView(binding.getRoot());
        bottomDialog.show();
    }


    /**
     * Shared close step for the close button and each of the four options.
     */
    private static void dismissInformDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }


    /**
     * Reports a comment with the given text and toasts success or failure. Loading is hidden on
     * both paths, and the context must be a RxBindingBaseActivity.
     */
    private void requestWithLoading(Context context,String commentId,String content){
        ((RxBindingBaseActivity) context).showLoading();
        MainController.getInstance().reportComment(commentId,content)
                .subscribe(new ARequestObserver<String>() {
                    @Override
                    protected void handleData(String t) {
                        ((RxBindingBaseActivity) context).hideLoading();
                        com.prirofen.lib.ui.view.ToastCompat.makeText(context, R.string.lab_msg_comment_report_txt, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void handleError(String msg, int code) {
                        ((RxBindingBaseActivity) context).hideLoading();
                        com.prirofen.lib.ui.view.ToastCompat.makeText(context, R.string.lab_msg_comment_report_fail_txt, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 签到弹框的显示
     */
    public void showSignInDialog(final Context context, SignInEntity entity, int state) {
        Dialog bottomDialog = new Dialog(context, R.style.ui_pop_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_in, null);
        DialogSignInBinding binding = DataBindingUtil.bind(view);
        //点击关闭按钮
        binding.ivClose.setOnClickListener(v -> dismissSignInDialog(bottomDialog, v));
        // Resource strings are formatted with the sign-in count and the gold amount, then parsed
        // as HTML so that markup inside them is rendered.
        binding.tvSignInNum.setText(Html.fromHtml(context.getResources().getString(R.string.lab_txt_sign_in_num_format, entity.getHowManySign())));
        binding.tvAddGold.setText(Html.fromHtml(context.getResources().getString(R.string.lab_txt_add_gold, entity.getNumber())));
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reward changes the task page, which reloads on this event.
                EventBus.getDefault().post(new MessageEvent("message_event_refresh_task"));
                bottomDialog.dismiss();
                // State 0 skips refreshing the user info (gold); any other value refreshes it
                // after the event is posted.
                if (state != 0) {
                    UserManager.getInstance().refreshUserInfo();
                }
            }
        });
        bottomDialog.setContentView(view);
        // Centered fixed-size window of 222 by 225 dp, converted to pixels for the current screen.
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        Window window = bottomDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayUtils.dp2px(context, 222);
        lp.height = DisplayUtils.dp2px(context, 225);
        window.setAttributes(lp);
        bottomDialog.setCancelable(true);
        bottomDialog.setContentView(binding.getRoot());
        bottomDialog.show();
    }


    private static void dismissSignInDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }


    /**
     * 权限申请提示框
     */
    public void showPermissionDialog(Context context, String message) {
        // The title is the base permission text, plus the message on a new line when it is
        // non-empty; a null or "" message leaves only the base text.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(context.getString(R.string.lab_run_permissions)
                + (TextUtils.isEmpty(message) ? "" : "\n" + message));
        // No listener is given, so cancel only closes the dialog.
        dialog.setNegativeButton(R.string.lab_txt_cancel, null);
        // Confirm sends the user to the system settings page for this app.
        dialog.setPositiveButton(R.string.lab_confirm, (dialogInterface, i) -> openAppSettings(context, dialogInterface, i));
        dialog.show();
    }

    /**
     * 打开应用的权限设置界面
     */
    private static void openAppSettings(Context context, DialogInterface dialogInterface, int i) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI built from this app's package name makes the settings screen open this
        // app's detail page, where permissions can be granted.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * Tells the user to log in with a short toast, then hands over to UserManager's login flow,
     * passing -1 as its second argument.
     */
    public void showLoginPrompt(Context context){
        ToastCompat.makeText(context, context.getString(R.string.lab_please_log), Toast.LENGTH_SHORT).show();
        UserManager.getInstance().toLogin(context, -1);
    }

    /**
     * Asks to bind the user to the scanned shop (id and name).
     */
    public void showBindStoreDialog(Context context, String shopId, String shopName, int bizType, Action onSuccess) {
        // shopId becomes the tip and shopName the content; both are sent to the server on confirm.
        showAffirmDialog(context, shopId, shopName, bizType, onSuccess);
    }

    /**
     * The hint text is always the fixed bind-shop resource, and tip and content are never
     * displayed, only sent with the update request. Confirm keeps the dialog open until the server
     * answers: any response closes it, while a request error leaves it open so confirm can be
     * tapped again.
     */
    public void showAffirmDialog(Context context, String tip, String content, int bizType, Action onSuccess) {
        Dialog dialog = new Dialog(context, R.style.ui_pop_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_affirm, null);
        DialogAffirmBinding binding = DataBindingUtil.bind(view);
        binding.tvHint.setText(context.getString(R.string.str_lab_affirm_bind_shop_hint));
        binding.tvCancel.setOnClickListener(v -> dismissAffirmDialog(dialog, v));
        // Loading is shown first, through a cast that needs the context to be a
        // RxBindingBaseActivity.
        binding.tvConfirm.setOnClickListener(v -> {
            ((RxBindingBaseActivity) context).showLoading();
            // tip is the scanned shop id and content its name; the server binds the user to it.
            MainController.getInstance().updateShopName(tip, content)
                    .subscribe(new ARequestObserver<BaseResponseEntity>() {
                        @Override
                        protected void handleData(BaseResponseEntity result) {
                            ((RxBindingBaseActivity) context).hideLoading();
                            // Dismissed on any server response, whether the result is a success or
                            // not.
                            dialog.dismiss();
                            if (result.isSuccess()) {
                                if (onSuccess != null) {
                                    try {
                                        // Failures in the caller's action are printed and
                                        // swallowed, so the refresh and success toast still run.
                                        onSuccess.run();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The bound shop is part of the user, so the user is reloaded.
                                UserManager.getInstance().refreshUserInfo();
                                ToastCompat.makeText(context, R.string.lab_txt_user_success, Toast.LENGTH_SHORT).show();
                            } else {
                                // A rejected request shows the server's own message in the toast.
                                ToastCompat.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        protected void handleError(String msg, int code) {
                            ((RxBindingBaseActivity) context).hideLoading();
                            ToastCompat.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the width is fixed, at 270 dp; the height stays as the window already had it.
        lp.width = DisplayUtils.dp2px(context, 270);
        window.setAttributes(lp);
        dialog.setCancelable(true);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }

    private static void dismissAffirmDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Two-button prompt with default labels: an empty cancel or sure text falls back to 取消 or 确定,
     * and an empty tip to an empty string. callback is called without a null check, before the
     * dialog closes.
     */
    public void showTipDialog(Context context, String tip, String sure, String cancel, Callback callback) {
        Dialog dialog = new Dialog(context, R.style.ui_pop_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip_operate, null);
        DialogTipOperateBinding binding = DataBindingUtil.bind(view);
        binding.tvTip.setText(StringUtils.defaultIfEmpty(tip, ""));
        binding.tvCancel.setText(StringUtils.defaultIfEmpty(cancel, "取消"));
        binding.tvSure.setText(StringUtils.defaultIfEmpty(sure, "确定"));
        binding.tvCancel.setOnClickListener(v -> {
            callback.onCancel();
            dialog.dismiss();
        });
        binding.tvSure.setOnClickListener(v -> {
            callback.onSuccess();
            dialog.dismiss();
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayUtils.dp2px(context, 270);
        window.setAttributes(lp);
        // Back and outside taps can't close this dialog, so it only closes through a button, and
        // each button fires its callback first.
        dialog.setCancelable(false);
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }
}
