/*
 * Checks the order detail screen reached by tapping an order row in the list, for orders placed
 * and moved along on the test server. It covers an unpaid order with its amounts, countdown and
 * cancel, and a shipped order whose logistics H5 page and API return the waybill before receipt is
 * confirmed. It also covers an order past its pay time, which cannot be paid and ends cancelled
 * with its stock back. Each test reads the order's statusValue from the server to see what the
 * screen did.
 */
package com.github.galnobex.core.order.rral;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.galnobex.address.AddressTestData;
import com.github.galnobex.core.order.R;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Map;
import java.util.Scanner;

import replacement.Catalogue;

import static com.github.galnobex.core.order.rral.OrderListActivityTest.openList;
import static com.github.galnobex.core.order.rral.OrderListActivityTest.orders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "h3000dp")
public class OrderDetailActivityTest {

    /** Taps the only order row of the list and opens the detail screen it starts. */
    static OrderDetailActivity openFirstOrder(OrderListActivity list) {
        // Waits for the order's text so that the row exists before the first child of the list is
        // taken.
        OrderListActivityTest.awaitText(list, "北岭");
        RecyclerView rows = list.findViewById(R.id.id_recycler_view);
        clickable(rows.getChildAt(0)).performClick();
        Intent next = AddressTestData.nextScreen(list);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        // Waits again, because the detail screen loads the order on its own.
        OrderListActivityTest.awaitText(detail, "北岭");
        return detail;
    }

    /** The first view of the row that opens its order (not one of its action buttons). */
    static View clickable(View view) {
        // Searches depth first, skipping the pay and cancel buttons inside the row so that the
        // click opens the order. It returns null if nothing qualifies, which fails at the caller's
        // performClick.
        if (view.hasOnClickListeners() && view.getId() != R.id.id_btn_go_pay && view.getId() != R.id.id_btn_cancel_order) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String get(String url) throws Exception {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body. An empty body throws NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void unpaidOrderShowsStatusReceiverAndCountdownAndCancels() {
        TestLogin.Session user = TestLogin.login();
        String address = AddressTestData.seed(user.userId, "韩梅梅", "13800003333", AddressTestData.DONGCHENG, "东华门大街5号", true);
        String orderNo = orders().place(user.userId, address, "p202-L", 2);

        OrderDetailActivity detail = openFirstOrder(openList(0));
        String shown = OrderListActivityTest.awaitText(detail, "北岭牛仔夹克");
        // its product row (name, size * count, unit price) and amount rows (count, items total, to pay)
        assertTrue(shown, shown.contains("L * 2") && shown.contains("¥299.0"));
        // Two items at ¥299.0 give the ¥598.0 items total.
        assertTrue(shown, shown.contains("共2件商品") && shown.contains("¥598.0") && shown.contains("待付款(含运费):"));
        assertTrue(shown, shown.contains("13800003333"));
        assertTrue(shown, shown.contains("待付款"));
        // A countdown in mm:ss form, with each part from 00 to 59, standing as a whole word.
        assertTrue(shown, shown.matches(".*\\b[0-5]\\d:[0-5]\\d\\b.*"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.id_btn_go_pay).getVisibility());

        // Cancel asks first, and the dialog's "取消订单" text confirms it. After that the screen
        // finishes and the server's order has statusValue 4.
        AddressTestData.tap(detail.findViewById(R.id.id_btn_cancel_order));
        Dialog dialog = ShadowDialog.getLatestDialog();
        AddressTestData.withText(dialog.getWindow().getDecorView(), "取消订单").performClick();
        Screens.waitFor(detail::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> order = orders().order(orderNo);
        assertEquals(4, order.get("statusValue"));
    }

    @Test
    public void shippedOrderShowsLogisticsAndConfirmsReceipt() throws Exception {
        TestLogin.Session user = TestLogin.login();
        String address = AddressTestData.seed(user.userId, "林涛", "13800004444", AddressTestData.PUDONG, "陆家嘴环路8号", true);
        String orderNo = orders().place(user.userId, address, "p202-L", 1);
        orders().paid(orderNo);
        orders().ship(orderNo, "顺丰", "SF100200300");

        OrderDetailActivity detail = openFirstOrder(openList(2));
        // A shipped order offers no cancel button.
        assertEquals(View.GONE, detail.findViewById(R.id.id_btn_cancel_order).getVisibility());
        AddressTestData.tap(detail.findViewById(R.id.id_btn_check_fee));
        Intent logistics = AddressTestData.nextScreen(detail);
        String url = logistics.getStringExtra("arg_url");
        // The intent carries a URL ending in /h5/#/logistics?orderNo2= followed by this order's
        // number.
        assertTrue(url, url.endsWith("/h5/#/logistics?orderNo2=" + orderNo));
        // The H5 page answers that route: its script asks the server for the order's waybill and shows it.
        String page = get(url.substring(0, url.indexOf('#')));
        assertTrue(page, page.contains("#\\/logistics") && page.contains("/api/h5/logistics?"));
        // Builds the API URL from the part before /h5/, then the API path, then the query after
        // the hash route. For example, .../h5/#/logistics?orderNo2=X becomes
        // .../api/h5/logistics?orderNo2=X.
        JSONObject waybill = new JSONObject(get(url.substring(0, url.indexOf("/h5/")) + "/api/h5/logistics?"
                + url.substring(url.indexOf("#/logistics?") + "#/logistics?".length()))).getJSONObject("data");
        assertEquals("顺丰", waybill.getString("company"));
        assertEquals("SF100200300", waybill.getString("waybillNo"));

        AddressTestData.tap(detail.findViewById(R.id.id_btn_confirm_receipt));
        Screens.waitFor(detail::isFinishing);
        // Confirming receipt finishes the screen and sets statusValue to 20.
        assertEquals(20, orders().order(orderNo).get("statusValue"));
    }

    @Test
    public void anOrderPastItsPayTimeCannotBePaidAndIsCancelledWithItsStockBack() throws Exception {
        TestLogin.Session user = TestLogin.login();
        String address = AddressTestData.seed(user.userId, "周杰", "13800007777", AddressTestData.XIHU, "天目山路3号", true);
        int stock = Catalogue.sku("p202-L").stock();
        String orderNo = orders().place(user.userId, address, "p202-L", 2);
        // Placing two items takes two off the SKU's stock.
        assertEquals(stock - 2, Catalogue.sku("p202-L").stock());
        // The expiry is set three seconds ahead through the map that order() returns.
        orders().order(orderNo).put("paymentExpireTime", System.currentTimeMillis() + 3000);

        OrderDetailActivity detail = openFirstOrder(openList(0));
        // 3.5 s on the wall clock puts the order half a second past that expiry.
        Thread.sleep(3500);
        AddressTestData.tap(detail.findViewById(R.id.id_btn_go_pay));
        assertEquals("抱歉该订单已经超时", ShadowToast.getTextOfLatestToast());
        // The timeout toast comes instead of any pay screen.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());

        // The list opened with -1 shows the order as 已取消. The order is stored with statusValue 5,
        // and its two items are back in stock.
        OrderListActivity all = openList(-1);
        OrderListActivityTest.awaitText(all, "已取消");
        assertEquals(5, orders().order(orderNo).get("statusValue"));
        assertEquals(stock, Catalogue.sku("p202-L").stock());
    }
}
