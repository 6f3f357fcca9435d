package com.prirofen.sis.app_core.utils;

import android.content.Context;
import android.os.Bundle;

import com.prirofen.sis.app_core.global.AppConfig;
import com.prirofen.sis.app_core.webview.WebViewActivity;
import com.github.galnobex.address_protocol.IAddressProtocol;
import com.github.galnobex.router_service.RouterManager;
import com.github.galnobex.uc.protocol.IUserCenterProtocol;
import com.github.galnobex.uc.protocol.UserDTO;

import io.reactivex.functions.Action;

/**
 * The app's front to the user center service (IUserCenterProtocol, key "UserCenter"): current user,
 * login state, login/logout, and the gold/invite pages of the logged-in user.
 */
public class UserManager {
    /**
     * volatile is needed for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    private static volatile UserManager instance;
    /** Gold given for each invited friend (server config "giveGold"). */
    private static int pageSize = 100;
    /** Most friends one user may invite (server config "invitationsTotal"). */
    private static int maxRetryCount = 6;

    private UserManager() {
    }

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public static int getPageSize() {
        return pageSize;
    }

    public static void setPageSize(int size) {
        pageSize = size;
    }

    public static int getMaxRetryCount() {
        return maxRetryCount;
    }

    public static void setMaxRetryCount(int count) {
        maxRetryCount = count;
    }

    private IUserCenterProtocol protocol() {
        // The service is looked up by key on each call. Every user method goes through it.
        return RouterManager.getInstance().getService("UserCenter", IUserCenterProtocol.class);
    }

    public UserDTO getUser() {
        return protocol().getUserInfo();
    }

    public UserDTO getUserInfo() {
        return getUser();
    }

    public String getUserId() {
        return protocol().getUserId();
    }

    public boolean isLogin() {
        return getUser().isLogin();
    }

    public boolean isLogin2() {
        return isLogin();
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    /** The store the user is bound to (kept in the user's redundant data), "" when none. */
    public String getShopId() {
        Object shopId = getUser().getRedundancyByKey("shopId");
        // A non-string value is turned into text with toString.
        return shopId == null ? "" : shopId.toString();
    }

    /** Opens the login screen. */
    public void startLogin(Context context, int requestCode) {
        protocol().navigateToLogin(context, requestCode);
    }

    public void toLogin(Context context, int requestCode) {
        startLogin(context, requestCode);
    }

    public void login(Context context, int requestCode) {
        startLogin(context, requestCode);
    }

    /** Logs out, forgets the address the user chose, then runs the action. */
    public void logout(Action action) {
        // Order: the user center logs out, then the chosen address is reset, and only then does
        // the action run.
        protocol().logout();
        RouterManager.getInstance().getService("Address_Manager", IAddressProtocol.class).reset();
        if (action != null) {
            try {
                action.run();
            } catch (Exception e) {
                // Checked exceptions from the action reach the caller wrapped in a
                // RuntimeException.
                throw new RuntimeException(e);
            }
        }
    }

    /** Reloads the user from the server; the user center broadcasts the refresh. */
    public void refreshUserInfo() {
        // Both the result and any error are dropped here, so callers get no completion signal from
        // this method.
        protocol().refreshUser().subscribe(refreshed -> {
        }, error -> {
        });
    }

    public void openMyGold(Context context, int requestCode) {
        // requestCode is not used. Gold page index 0 opens in the web view.
        WebViewActivity.start(context, "我的金币", AppConfig.getGoldUrl(0));
    }

    public void openGoldRule(Context context, int requestCode) {
        WebViewActivity.start(context, "活动规则", AppConfig.getRuleUrl());
    }

    /** Opens the contacts invite list. */
    public void openInviteList(Context context, int requestCode) {
        // Same path as ARouterConstant.AROUTER_PATH_SEND_SHARE, sent with no extras.
        RouterManager.getInstance().navigate(context, "/app_core/share_contacts", requestCode, Bundle.EMPTY);
    }
}
