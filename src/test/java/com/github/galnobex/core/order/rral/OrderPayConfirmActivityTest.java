/*
 * Pays an unpaid order through the cashier, which is reached from the order detail's pay button,
 * and checks what the fake server records. Alipay answers according to the test status on PayTask.
 * While it is unset, a pay attempt creates a trade but leaves the order at status 0; once it is
 * set, the next attempt moves the order to 1, opens the pay result screen and finishes the
 * cashier. WeChat pay without the WeChat app ends in a toast and an unpaid order.
 */
package com.github.galnobex.core.order.rral;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.github.galnobex.address.AddressTestData;
import com.github.galnobex.core.order.R;
import com.github.galnobex.core.order.pay.PayResultActivity;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.github.galnobex.core.order.rral.OrderDetailActivityTest.openFirstOrder;
import static com.github.galnobex.core.order.rral.OrderListActivityTest.openList;
import static com.github.galnobex.core.order.rral.OrderListActivityTest.orders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test runs on a 3000dp-tall screen, so more rows lay out without scrolling.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h3000dp")
public class OrderPayConfirmActivityTest {

    @After
    public void unpaidAgain() {
        // The test status is static on PayTask, so it is cleared after each test; otherwise a paid
        // answer would carry into the next test.
        PayTask.setTestResultStatus(null);
    }

    /** The cashier the unpaid order's "去支付" opens from its detail screen. */
    public static OrderPayConfirmActivity openCashier(String orderNo) {
        // Opens the first order of the list shown for status 0. Each test here places exactly one
        // order just before calling this.
        OrderDetailActivity detail = openFirstOrder(openList(0));
        AddressTestData.tap(detail.findViewById(R.id.id_btn_go_pay));
        Intent next = AddressTestData.nextScreen(detail);
        OrderPayConfirmActivity cashier = Robolectric.buildActivity(OrderPayConfirmActivity.class, next).setup().get();
        OrderListActivityTest.awaitText(cashier, "立即支付");
        return cashier;
    }

    /** Picks WeChat pay on the cashier and taps pay; waits for the toast that answers it. */
    public static void payWithWeChat(OrderPayConfirmActivity cashier) {
        android.support.v7.widget.RecyclerView list = cashier.findViewById(R.id.id_recycler_view);
        Screens.waitFor(() -> {
            AddressTestData.settle();
            // Scrolling to the last item on each poll brings the pay choices into view, even if
            // they are added after the first layout.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Screens.texts(cashier).contains("微信支付");
        });
        AddressTestData.tap(AddressTestData.withText(cashier.getWindow().getDecorView(), "微信支付"));
        // Toasts are cleared first so that the wait below ends only on a toast raised by this tap.
        ShadowToast.reset();
        AddressTestData.tap(cashier.findViewById(R.id.id_btn_buy_now));
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void alipayAnswersUnpaidUntilATestSetsItPaidThenTheOrderIsPaidAndTheResultShows() {
        TestLogin.Session user = TestLogin.login();
        String address = AddressTestData.seed(user.userId, "张伟", "13800005555", AddressTestData.XIHU, "文一路9号", true);
        String orderNo = orders().place(user.userId, address, "p202-L", 1);
        OrderPayConfirmActivity cashier = openCashier(orderNo);

        // No test status is set, so this tap gets the unpaid answer: a trade for the order appears
        // on the server, the order stays at 0 and the cashier stays open.
        AddressTestData.tap(cashier.findViewById(R.id.id_btn_buy_now));
        Screens.waitFor(() -> orders().trades.values().stream().anyMatch(t -> t.get("orderIds").equals(orderNo)));
        AddressTestData.settle();
        assertFalse(cashier.isFinishing());
        assertEquals(0, orders().order(orderNo).get("statusValue"));

        PayTask.setTestResultStatus("9000");
        AddressTestData.tap(cashier.findViewById(R.id.id_btn_buy_now));
        Intent result = AddressTestData.nextScreen(cashier);
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, orders().order(orderNo).get("statusValue"));
        Screens.waitFor(() -> {
            AddressTestData.settle();
            return cashier.isFinishing();
        });
    }

    @Test
    public void weChatPayWithoutTheWeChatAppFailsAndLeavesTheOrderUnpaid() {
        TestLogin.Session user = TestLogin.login();
        String address = AddressTestData.seed(user.userId, "赵敏", "13800006666", AddressTestData.PUDONG, "张杨路2号", true);
        String orderNo = orders().place(user.userId, address, "p202-L", 1);
        OrderPayConfirmActivity cashier = openCashier(orderNo);
        payWithWeChat(cashier);
        assertEquals("无法调起微信支付", ShadowToast.getTextOfLatestToast());
        // The WeChat attempt still leaves a trade on the server, with pay type "2".
        assertEquals("2", orders().trades.values().stream().filter(t -> t.get("orderIds").equals(orderNo)).findFirst().get().get("payType"));
        assertEquals(0, orders().order(orderNo).get("statusValue"));
        assertFalse(cashier.isFinishing());
    }
}
