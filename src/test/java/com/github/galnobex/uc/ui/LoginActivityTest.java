/*
 * Exercises the login screen as a logged-out user reaches it from the main screen's Me tab. The
 * tests cover mobile login with an SMS code from the fake server, a refused code request, and
 * WeChat login when the WeChat app is missing. openLoginFromMeTab and serverUsers are also called
 * by WeChatLoginTest. deliverWeChatAuth sends a WeChat auth answer through the SDK's own send
 * path, so WXEntryActivity receives the intent as it would from WeChat. Each test ends by closing
 * the screens it opened.
 */
package com.github.galnobex.uc.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.TabHost;

import com.github.galnobex.cache.CacheDataRepository;
import com.pelmelix.sg.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.github.galnobex.uc.R;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;
import com.prirofen.sis.app_core.global.RxMainActivity;
import com.prirofen.sis.app_core.user.UserFragmentTest;
import com.prirofen.sis.app_core.utils.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import android.os.Bundle;

import replacement.UserCenterRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class LoginActivityTest {

    /** The Me tab of the main screen, as a user taps it while logged out: the login gate opens LoginActivity. */
    static LoginActivity openLoginFromMeTab() {
        TestLogin.loggedOut();
        RxMainActivity main = UserFragmentTest.openMain();
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        // While logged out, the gate refuses the Me tab, so the current tab stays at 0 and a start
        // of LoginActivity is recorded instead.
        tabs.setCurrentTabByTag("我");
        assertEquals("the Me tab stays locked while logged out", 0, tabs.getCurrentTab());
        // getNextStartedActivity takes the intent off the shadow's queue, so the login intent is
        // consumed here.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertNotNull("the login gate opens the login screen", login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    }

    @After
    public void closeScreens() {
        UserFragmentTest.closeScreens();
    }

    static UserCenterRoutes serverUsers() {
        return UserCenterRoutes.of(AppTestRunner.server());
    }

    @Test
    public void logsInWithMobileAndTheSmsCodeTheServerSent() {
        List<Intent> loginBroadcasts = new ArrayList<>();
        // The receiver is registered before the screen opens so that no login broadcast is missed;
        // it only collects the intents.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loginBroadcasts.add(intent);
            }
        }, new IntentFilter("ACTION_KEY_ON_LOGIN_SUCCESS"));
        LoginActivity login = openLoginFromMeTab();

        login.findViewById(R.id.uc_id_login_by_mobile).performClick();
        assertFalse("an empty mobile can't ask for a code", login.findViewById(R.id.uc_id_request_verification).isEnabled());
        String mobile = "13912340001";
        ((EditText) login.findViewById(R.id.uc_id_input_mobile)).setText(mobile);
        login.findViewById(R.id.uc_id_request_verification).performClick();
        Screens.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The fake server keeps each issued code under its mobile number, which is how the test
        // gets the code a user would read from the SMS.
        String code = serverUsers().codes.get(mobile);

        EditText codeInput = login.findViewById(R.id.uc_id_input_code);
        // Changes the first digit so the entered code is sure to differ: a code starting with 9
        // gets 1 and any other gets 9. For example, 4821 becomes 9821 and 9821 becomes 1821.
        codeInput.setText(code.charAt(0) == '9' ? "1" + code.substring(1) : "9" + code.substring(1));
        login.findViewById(R.id.uc_id_login_by_mobile).performClick();
        Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());

        codeInput.setText(code);
        login.findViewById(R.id.uc_id_login_by_mobile).performClick();
        Screens.waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        String userId = UserManager.getInstance().getUserId();
        Map<String, Object> stored = serverUsers().users.get(userId);
        assertEquals(mobile, stored.get("mobile"));
        assertEquals(mobile, UserManager.getInstance().getUser().getMobile());
        // The session is kept in the cache (what a restart reloads), and the login went out.
        String token = new CacheDataRepository().get("uc_local_user_token", String.class);
        // The cached token must map to this user in the server's token table, which shows that the
        // cache holds the live session.
        assertEquals(userId, AppTestRunner.server().tokens.get(token));
        // Only the latest broadcast is checked, so earlier deliveries do not affect the result.
        assertEquals(userId, loginBroadcasts.get(loginBroadcasts.size() - 1).getStringExtra("userId"));
    }

    /** What WeChat's app sends back after the user agreed: its SDK's message to the app's WXEntryActivity. */
    private static WXEntryActivity deliverWeChatAuth(String code, String state) {
        // Builds the answer as the SDK's response object with the given code and state, serialized
        // into a Bundle.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = state;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=";
        args.bundle = bundle;
        // Sending starts an activity from the application. The loop below drains the started
        // intents until it finds the one aimed at WXEntryActivity, skipping those without a
        // component or for another class, and it stops when the queue is empty.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent sent;
        do {
            sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (sent != null && (sent.getComponent() == null
                || !WXEntryActivity.class.getName().equals(sent.getComponent().getClassName())));
        // Null here means that no started intent targeted WXEntryActivity.
        assertNotNull(sent);
        // WeChat's app marks what it sends with its token (the SDK's sending side leaves that to WeChat).
        sent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return Robolectric.buildActivity(WXEntryActivity.class, sent).setup().get();
    }

    @Test
    public void weChatLoginTakesTheNotInstalledPathAndAnUnaskedCallbackIsRefused() {
        LoginActivity login = openLoginFromMeTab();
        // This test has no WeChat app installed, so the tap ends at the install prompt toast and
        // the login screen stays open.
        login.findViewById(R.id.uc_id_login_with_wx).performClick();
        Screens.waitFor(() -> "请安装微信客户端！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        // A WeChat answer no login asked for is not exchanged for a session.
        UserCenterRoutes routes = serverUsers();
        String code = routes.issueWeChatCode("wx-open-1", "微信小王", "wx-union-1");
        // The app never sent the state "forged", so WXEntryActivity finishes without an exchange,
        // and the issued code stays in the server's wxCodes.
        WXEntryActivity entry = deliverWeChatAuth(code, "forged");
        Screens.waitFor(entry::isFinishing);
        assertTrue(routes.wxCodes.containsKey(code));
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void aRefusedCodeRequestTellsTheUserAndFreesTheButtonAgain() {
        LoginActivity login = openLoginFromMeTab();
        login.findViewById(R.id.uc_id_login_by_mobile).performClick();
        // Eleven characters pass the screen's check; the server refuses what isn't a mobile.
        ((EditText) login.findViewById(R.id.uc_id_input_mobile)).setText("1391234000x");
        login.findViewById(R.id.uc_id_request_verification).performClick();
        // The button is disabled as soon as the request is sent, before the server answers.
        assertFalse("counting down", login.findViewById(R.id.uc_id_request_verification).isEnabled());
        Screens.waitFor(() -> "验证码发送失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast the button is enabled again, and the server has stored no code
        // for the refused number.
        assertTrue(login.findViewById(R.id.uc_id_request_verification).isEnabled());
        assertFalse(serverUsers().codes.containsKey("1391234000x"));
    }
}
