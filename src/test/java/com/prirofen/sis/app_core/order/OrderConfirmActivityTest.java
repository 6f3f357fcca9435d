/*
 * Exercises the order confirm screen against the test server's order and user routes.
 * confirmIntent builds the JSON extra the screen reads, with the stock, price and VIP price the
 * assertions depend on. Each test logs in, seeds an address for that user and opens the screen
 * with that intent. The first test checks the shown address, total and item row, walks the
 * quantity stepper to the stock limit and back, submits, and inspects the order and trade the
 * server recorded. The second makes the user a VIP on the server first and expects the discounted
 * total; the third checks that an address picked in one session is not shown after the next login.
 */
package com.prirofen.sis.app_core.order;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.galnobex.address.AddressTestData;
import com.github.galnobex.address.ui.AddressManagerActivity;
import com.github.galnobex.core.order.rral.OrderListActivityTest;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.cart.CartDetailActivityTest;
import com.prirofen.sis.app_core.utils.UserManager;
import com.prirofen.sis.databinding.ActivityOrderConfirmBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import replacement.OrderRoutes;
import replacement.UserCenterRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class OrderConfirmActivityTest {

    /** The intent CartDetailActivity opens the confirm screen with (OrderConfirmActivity.start). */
    static Intent confirmIntent(String skuId, int quantity) {
        // Stock 6 caps the + button, and price 299 with vipPrice 279 gives the totals asserted
        // below; skuId and quantity come from the caller.
        String json = "{\"brandName\":\"北岭\",\"brandLogo\":\"\",\"productPic\":\"\",\"productDesc\":\"北岭牛仔夹克\","
                + "\"unit\":\"件\",\"priceLab\":\"\",\"price\":299.0,\"marketPrice\":499.0,\"vipPrice\":279.0,\"stock\":6,"
                + "\"skuId\":\"" + skuId + "\",\"quantity\":" + quantity + ",\"spec\":\"L\"}";
        return new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class)
                .putExtra("KEY_INTENT_ORDER_CONFIRM_DATA", json);
    }

    @Test
    public void confirmShowsAddressAndPriceAndSubmitCreatesTheOrderThatStaysUnpaid() {
        TestLogin.Session user = TestLogin.login();
        String addressId = AddressTestData.seed(user.userId, "王小明", "13800001111", AddressTestData.PUDONG, "世纪大道100号", true);
        // Counted before submitting, so the new order is the list's last entry and the size check
        // holds whatever earlier tests left on the server.
        int ordersBefore = OrderRoutes.of(AppTestRunner.server()).orders.size();

        OrderConfirmActivity screen = Robolectric.buildActivity(OrderConfirmActivity.class, confirmIntent("p202-L", 2)).setup().get();
        // awaitText waits until the name is on screen and returns the screen's text, which then
        // serves as the failure message below.
        String shown = OrderListActivityTest.awaitText(screen, "王小明");
        assertTrue(shown, shown.contains("世纪大道100号"));
        // 598 is the intent's quantity 2 times the price 299.
        assertTrue(shown, shown.contains("598"));
        // the item's row: the product, its prices and a count that + raises up to the stock (6)
        assertTrue(Screens.texts(screen).containsAll(Arrays.asList("北岭", "北岭牛仔夹克", "L", "¥299.0", "¥499.0", "2")));
        View plus = screen.findViewById(R.id.id_btn_product_plus);
        assertTrue(screen.findViewById(R.id.id_btn_product_div).isEnabled() && plus.isEnabled());
        // Four taps, for i = 2 through 5, take the quantity from 2 up to the stock of 6.
        for (int i = 2; i < 6; i++) {
            CartDetailActivityTest.tap(plus);
        }
        assertEquals("6", CartDetailActivityTest.shown(screen.getWindow().getDecorView(), R.id.id_tx_quantity));
        assertFalse(plus.isEnabled());
        // back to 2, leaving stock for the other tests (the server keeps an unpaid order's stock taken)
        for (int i = 6; i > 2; i--) {
            CartDetailActivityTest.tap(screen.findViewById(R.id.id_btn_product_div));
        }

        // Same lookup as the binding helper below: the data binding of the layout placed as the
        // content view's first child.
        ActivityOrderConfirmBinding binding = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        binding.confirmButton.performClick();
        // This toast ends the payment step that submitting starts; after it, the order is on the
        // server.
        Screens.waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));

        List<Map<String, Object>> orders = OrderRoutes.of(AppTestRunner.server()).orders;
        assertEquals(ordersBefore + 1, orders.size());
        Map<String, Object> order = orders.get(orders.size() - 1);
        assertEquals(user.userId, order.get("userId"));
        assertEquals(598.0, (Double) order.get("orderAmount"), 0.001);
        assertEquals(0, order.get("statusValue"));
        assertEquals("王小明", ((Map<?, ?>) order.get("receiver")).get("name"));
        // the cashier asked for Alipay's pay info for it; the stand-in answered unpaid, so no notification came
        assertTrue(OrderRoutes.of(AppTestRunner.server()).trades.values().stream()
                .anyMatch(t -> t.get("orderIds").equals(order.get("orderNo2")) && "1".equals(t.get("payType"))));
    }

    static ActivityOrderConfirmBinding binding(OrderConfirmActivity screen) {
        return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void aVipMemberSavesTheVipDiscountOnEachItemOnTheScreenAndInTheOrder() {
        TestLogin.Session user = TestLogin.login();
        AddressTestData.seed(user.userId, "王小明", "13800001111", AddressTestData.PUDONG, "世纪大道100号", true);
        // The VIP flag is changed in the server's user record and the app refreshes. The wait
        // polls until the refreshed user info reports VIP, so the screen opened next sees it.
        UserCenterRoutes.of(AppTestRunner.server()).users.get(user.userId).put("isVipMember", true);
        UserManager.getInstance().refreshUserInfo();
        Screens.waitFor(() -> UserManager.getInstance().getUserInfo().isVipMember());

        OrderConfirmActivity screen = Robolectric.buildActivity(OrderConfirmActivity.class, confirmIntent("p202-L", 2)).setup().get();
        OrderListActivityTest.awaitText(screen, "王小明");
        // 2 × ¥299, less 2 × (¥299 - ¥279)
        assertTrue(binding(screen).totalAmountText.getText().toString(), binding(screen).totalAmountText.getText().toString().contains("558"));
        binding(screen).confirmButton.performClick();
        Screens.waitFor(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> orders = OrderRoutes.of(AppTestRunner.server()).orders;
        // The stored order carries the same discounted amount: 598 less 2 × 20 = 40.
        assertEquals(558.0, (Double) orders.get(orders.size() - 1).get("orderAmount"), 0.001);
    }

    @Test
    public void theAddressOneUserChoseIsGoneForTheNextUserAfterLogout() {
        TestLogin.Session first = TestLogin.login();
        // Of the two addresses, the screen first shows the one seeded with true, so picking the
        // other one proves the choice took effect.
        AddressTestData.seed(first.userId, "王一", "13900000001", AddressTestData.PUDONG, "世纪大道1号", false);
        AddressTestData.seed(first.userId, "李二", "13900000002", AddressTestData.XIHU, "文三路2号", true);
        OrderConfirmActivity screen = Robolectric.buildActivity(OrderConfirmActivity.class, confirmIntent("p202-L", 1)).setup().get();
        OrderListActivityTest.awaitText(screen, "李二");
        // Clicking the address row opens the address manager, which is built here from the
        // recorded intent.
        binding(screen).recyclerView.getChildAt(0).performClick();
        AddressManagerActivity manager = Robolectric.buildActivity(AddressManagerActivity.class, AddressTestData.nextScreen(screen)).setup().get();
        RecyclerView list = manager.findViewById(com.github.galnobex.address.R.id.id_recycler_view);
        // The list shows phone numbers masked, so the wait matches the masked form of the seeded
        // number.
        Screens.waitFor(() -> Screens.texts(manager).contains("王一 139****0001"));
        AddressTestData.row(list, "王一").performClick();
        // The confirm screen now shows the picked address.
        OrderListActivityTest.awaitText(screen, "王一");

        UserManager.getInstance().logout(null);
        TestLogin.login();
        OrderConfirmActivity next = Robolectric.buildActivity(OrderConfirmActivity.class, confirmIntent("p202-L", 1)).setup().get();
        // With a new session and no address seeded for it, the screen asks for one, and the
        // earlier pick must not appear.
        String shown = OrderListActivityTest.awaitText(next, "请添加收货地址");
        assertFalse(shown, shown.contains("王一"));
    }
}
