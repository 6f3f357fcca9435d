/*
 * Robolectric tests of the web page's share calls. Each test routes a ddc_native link through
 * FlutterRouterManager, wraps the started intent in WebViewActivityTest.Page, and waits for
 * loading to finish. It then calls bridge events with the sample arguments from page.calls(), and
 * reads the page's answer either from the call's return or from the last JavaScript evaluated.
 * WeChatDevice starts with WeChat absent; install makes it present, and answer sends it a
 * response.
 */
package com.prirofen.sis.app_core.webview;

import android.app.Application;
import android.os.Looper;

import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.TestLogin;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.wxapi.WeChatDevice;
import com.prirofen.sis.app_core.flutter.FlutterRouterManager;
import com.prirofen.sis.app_core.utils.UserManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class DDCWEBUIShareHandlerTest {

    @Test
    public void aPagesShareCallsReachWechatAndTheAnswerGoesBackToThePage() throws Exception {
        TestLogin.login();
        Application app = RuntimeEnvironment.getApplication();
        // The route starts from the application context, so the started intent is read from the
        // application's shadow rather than an activity's.
        FlutterRouterManager.INSTANCE.startActivity(app, "ddc_native://afterSaleDetail?id=AS1", 0);
        WebViewActivityTest.Page page = new WebViewActivityTest.Page(shadowOf(app).getNextStartedActivity());
        page.finishLoading();

        // event.ddc.share answers {errno}: WeChat is not installed here, so the share fails (-1).
        assertEquals(-1, page.call("event.ddc.share", page.calls()).getInt("errno"));

        // event.share.* hand the share to the bridge's adapter, which answers nothing.
        UserManager.getInstance().openMyGold(app, -1);
        WebViewActivityTest.Page gold = new WebViewActivityTest.Page(shadowOf(app).getNextStartedActivity());
        gold.finishLoading();
        // event.share.* returns null, meaning no answer was sent to the page.
        assertNull(gold.call("event.share.wechat", gold.calls()));
        assertFalse(gold.activity.isFinishing());
    }

    @Test
    public void aShareGetsOneAnswerAndAShareCancelledInWechatAnswersCancelled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Unlike the first test, this one does not log in before opening the page.
        FlutterRouterManager.INSTANCE.startActivity(app, "ddc_native://afterSaleDetail?id=AS2", 0);
        WebViewActivityTest.Page page = new WebViewActivityTest.Page(shadowOf(app).getNextStartedActivity());
        page.finishLoading();
        // To a chat (no type) as to the timeline: WeChat is not installed, the share fails.
        JSONObject toChat = new JSONObject(page.calls().get("event.ddc.share").toString()).put("type", "");
        // An empty type sends the share to a chat instead of the timeline; with WeChat absent it
        // still fails with -1.
        assertEquals(-1, page.call("event.ddc.share", toChat).getInt("errno"));
        // The page's last evaluated script is kept so the test can show that a late response adds
        // nothing.
        String answered = page.shadow.getLastEvaluatedJavascript();

        // WeChat installed afterwards: a late "cancelled" for that share gets no second answer.
        WeChatDevice.install();
        SendMessageToWX.Resp late = new SendMessageToWX.Resp();
        late.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertTrue(WeChatDevice.answer(late).isFinishing());
        // Idling the main looper runs any callback the late response posted before the comparison.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(answered, page.shadow.getLastEvaluatedJavascript());

        // Shared again, the page's link goes to WeChat, where the user cancels: the page hears -2.
        String origin = page.url.substring(0, page.url.indexOf("/h5/"));
        // Now that WeChat is present, the call returns null and the page's answer comes later,
        // once WeChat responds.
        assertNull(page.call("event.ddc.share", toChat.put("imageUrl", origin + "/h5/poster.png")));
        List<SendMessageToWX.Req> sent = new ArrayList<>();
        // lastRequest throws AssertionError until a request has reached WeChat; the poll counts
        // that as not yet and stops at the first request it can copy.
        Screens.waitFor(() -> {
            try {
                return sent.add(new SendMessageToWX.Req(WeChatDevice.lastRequest()));
            } catch (AssertionError notYet) {
                return false;
            }
        });
        // An empty type is sent to WeChat as the session scene, the chat.
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.get(0).scene);
        assertEquals(toChat.getString("shareUrl"), ((WXWebpageObject) sent.get(0).message.mediaObject).webpageUrl);
        SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // Copying the request's transaction ties this response to this share, so it can reach the
        // waiting page.
        cancelled.transaction = sent.get(0).transaction;
        WeChatDevice.answer(cancelled);
        // A cancel reaches the page as -2, while a share that fails without WeChat gets -1.
        assertEquals(-2, page.answer().getInt("errno"));
    }
}
