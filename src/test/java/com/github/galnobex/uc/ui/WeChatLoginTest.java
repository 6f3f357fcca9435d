/*
 * Runs WeChat login with a WeChat app simulated by WeChatDevice. A first-time WeChat user must
 * bind a mobile by SMS code and is then stored with that WeChat identity, and a second login with
 * the same open id goes straight in. Cancelling, denying or answering with a mismatched state each
 * end the attempt with a toast and no session. agreeInWeChat taps the WeChat button, reads the
 * request the app sent and answers it with the request's own state.
 */
package com.github.galnobex.uc.ui;

import android.app.Activity;
import android.widget.EditText;

import com.github.galnobex.uc.R;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.wxapi.WXEntryActivity;
import com.pelmelix.sg.wxapi.WeChatDevice;
import com.prirofen.sis.app_core.user.UserFragmentTest;
import com.prirofen.sis.app_core.utils.UserManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import replacement.UserCenterRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat login from the login screen, with WeChat's app on the device (WeChatDevice plays it). */
@RunWith(com.pelmelix.sg.AppTestRunner.class)
public class WeChatLoginTest {

    @Before
    public void weChatInstalled() throws ReflectiveOperationException {
        // Installed before each test, so the login screen's WeChat tap sends its auth request to
        // WeChatDevice.
        WeChatDevice.install();
    }

    @After
    public void closeScreens() {
        UserFragmentTest.closeScreens();
    }

    /** The user taps WeChat login; WeChat asks the app's request and the user agrees. */
    private static WXEntryActivity agreeInWeChat(LoginActivity login, String code) {
        login.findViewById(R.id.uc_id_login_with_wx).performClick();
        SendAuth.Req req = WeChatDevice.lastAuthRequest();
        // The request must ask for the userinfo scope, and the answer echoes the request's state
        // so that the app accepts it.
        assertEquals("snsapi_userinfo", req.scope);
        return WeChatDevice.answer(WeChatDevice.auth(BaseResp.ErrCode.ERR_OK, code, req.state));
    }

    @Test
    public void aNewWeChatUserBindsAMobileAndNextTimeGoesStraightIn() {
        UserCenterRoutes routes = LoginActivityTest.serverUsers();
        // nanoTime makes the open id new on every run, so the server cannot already know this
        // WeChat user.
        String openId = "wx-open-" + System.nanoTime();
        LoginActivity login = LoginActivityTest.openLoginFromMeTab();
        WXEntryActivity entry = agreeInWeChat(login, routes.issueWeChatCode(openId, "微信小李", "wx-union-" + openId));
        assertTrue(entry.isFinishing());

        // The app exchanged WeChat's code; its server doesn't know this WeChat user: bind a mobile.
        Screens.waitFor(() -> login.findViewById(R.id.uc_id_input_mobile) != null);
        assertFalse(UserManager.getInstance().isLogin());
        // Builds a random 11-digit mobile starting with 137: nextInt gives 0 to 99,999,999 and
        // %08d pads it, so 4213 yields 13700004213.
        String mobile = "137" + String.format("%08d", ThreadLocalRandom.current().nextInt(100_000_000));
        ((EditText) login.findViewById(R.id.uc_id_input_mobile)).setText(mobile);
        login.findViewById(R.id.uc_id_request_verification).performClick();
        Screens.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.uc_id_input_code)).setText(routes.codes.get(mobile));
        login.findViewById(R.id.uc_id_login_by_mobile).performClick();
        Screens.waitFor(login::isFinishing);
        assertEquals("绑定手机成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        Map<String, Object> stored = routes.users.get(UserManager.getInstance().getUserId());
        assertEquals(mobile, stored.get("mobile"));
        // The stored user joins the bound mobile with the open id and nickname given when the code
        // was issued.
        assertEquals(openId, stored.get("openId"));
        assertEquals("微信小李", stored.get("weChatName"));

        // Next time the same WeChat user is a member with a mobile: logged in, no binding step.
        LoginActivity again = LoginActivityTest.openLoginFromMeTab();
        // A fresh code is issued, since the first one was exchanged.
        agreeInWeChat(again, routes.issueWeChatCode(openId, "微信小李", "wx-union-" + openId));
        Screens.waitFor(again::isFinishing);
        // No mobile field here means the binding step was skipped.
        assertNull(again.findViewById(R.id.uc_id_input_mobile));
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals(mobile, UserManager.getInstance().getUser().getMobile());
    }

    @Test
    public void cancelDenialAndAnotherStateEndTheWeChatLoginWithAMessage() {
        UserCenterRoutes routes = LoginActivityTest.serverUsers();
        LoginActivity login = LoginActivityTest.openLoginFromMeTab();

        login.findViewById(R.id.uc_id_login_with_wx).performClick();
        WeChatDevice.answer(WeChatDevice.auth(BaseResp.ErrCode.ERR_USER_CANCEL, null, WeChatDevice.lastAuthRequest().state));
        assertEquals("登录取消", ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.uc_id_login_with_wx).performClick();
        WeChatDevice.answer(WeChatDevice.auth(BaseResp.ErrCode.ERR_AUTH_DENIED, null, WeChatDevice.lastAuthRequest().state));
        assertEquals("获取登录授权数据失败", ShadowToast.getTextOfLatestToast());

        // An answer carrying another state than the one sent is refused and its code never exchanged;
        // the sent state is used up, so the right one replayed afterwards is refused too.
        String code = routes.issueWeChatCode("wx-open-x" + System.nanoTime(), "微信小赵", "wx-union-x");
        login.findViewById(R.id.uc_id_login_with_wx).performClick();
        String state = WeChatDevice.lastAuthRequest().state;
        // Appending 0 to the sent state gives a state the app never sent.
        WeChatDevice.answer(WeChatDevice.auth(BaseResp.ErrCode.ERR_OK, code, state + "0"));
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        WeChatDevice.answer(WeChatDevice.auth(BaseResp.ErrCode.ERR_OK, code, state));
        // The replay produces nothing to wait for, so the test waits a full second to let any
        // exchange happen before checking that none did.
        long settled = System.currentTimeMillis() + 1000;
        Screens.waitFor(() -> System.currentTimeMillis() > settled);
        assertTrue(routes.wxCodes.containsKey(code));
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }
}
