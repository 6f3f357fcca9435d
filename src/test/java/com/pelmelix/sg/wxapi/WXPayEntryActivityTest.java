/*
 * Checks that WeChat pay answers which do not confirm a payment leave an order unpaid. A fresh
 * user with a seeded address places an order, opens the cashier and picks WeChat pay. That records
 * a server trade whose key is used as prepayId. answer() then delivers a PayResp through the SDK's
 * message channel, as WeChat's app would. The callback screen must close, no result screen may
 * open, and the order must stay unpaid on the server and in the order list. The qualifier makes
 * the screens 3000dp tall.
 */
package com.pelmelix.sg.wxapi;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;

import com.github.galnobex.address.AddressTestData;
import com.github.galnobex.core.order.rral.OrderListActivity;
import com.github.galnobex.core.order.rral.OrderListActivityTest;
import com.github.galnobex.core.order.rral.OrderPayConfirmActivity;
import com.github.galnobex.core.order.rral.OrderPayConfirmActivityTest;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.TestLogin;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.github.galnobex.core.order.rral.OrderListActivityTest.orders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "h3000dp")
public class WXPayEntryActivityTest {

    /** WeChat's pay answer, delivered as WeChat's app does: the SDK's message channel starts WXPayEntryActivity. */
    static WXPayEntryActivity answer(int errCode, String prepayId) {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // A wrapper context that reports WeChat's package name, so the message the SDK builds
        // names WeChat as its sender.
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The target is this app's WXPayEntryActivity; the response itself travels in the bundle.
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=";
        args.bundle = bundle;
        MMessageActV2.send(weChat, args);
        // MMessageActV2.send starts the activity from the application, so the intent is read from
        // the application's shadow.
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertNotNull(sent);
        assertEquals(WXPayEntryActivity.class.getName(), sent.getComponent().getClassName());
        // WeChat's app marks what it sends with this token, and the extra must be present before
        // the activity is built.
        sent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // setup runs the activity's creation, where it reads the delivered response.
        return Robolectric.buildActivity(WXPayEntryActivity.class, sent).setup().get();
    }

    @Test
    public void weChatsCancelledOrStrayAnswersLeaveTheOrderUnpaidAndOpenNoResult() {
        // Each login uses a new random mobile, so this user's orders do not mix with those of
        // other tests.
        TestLogin.Session user = TestLogin.login();
        String address = AddressTestData.seed(user.userId, "钱多多", "13800008888", AddressTestData.PUDONG, "浦电路6号", true);
        String orderNo = orders().place(user.userId, address, "p202-L", 1);
        OrderPayConfirmActivity cashier = OrderPayConfirmActivityTest.openCashier(orderNo);
        OrderPayConfirmActivityTest.payWithWeChat(cashier);
        // The prepayId is the key of the trade whose orderIds equals this order number; get()
        // fails if choosing WeChat pay recorded no trade.
        String prepayId = orders().trades.entrySet().stream()
                .filter(t -> t.getValue().get("orderIds").equals(orderNo)).findFirst().get().getKey();

        // The user cancels in WeChat: the callback screen closes, no result screen opens, the order stays unpaid.
        WXPayEntryActivity callback = answer(BaseResp.ErrCode.ERR_USER_CANCEL, prepayId);
        assertTrue(callback.isFinishing());
        AddressTestData.settle();
        // No intent from the cashier means no payment result screen was opened.
        assertNull(shadowOf(cashier).getNextStartedActivity());
        assertFalse(cashier.isFinishing());
        // A "paid" answer with no payment waiting for it (the app could not start WeChat) is not taken as paid.
        assertTrue(answer(BaseResp.ErrCode.ERR_OK, prepayId).isFinishing());
        AddressTestData.settle();
        assertNull(shadowOf(cashier).getNextStartedActivity());

        // The server still holds the order at statusValue 0, which the list shows as 待付款.
        assertEquals(0, orders().order(orderNo).get("statusValue"));
        OrderListActivity unpaid = OrderListActivityTest.openList(0);
        assertTrue(OrderListActivityTest.awaitText(unpaid, "北岭牛仔夹克").contains("待付款"));
    }
}
