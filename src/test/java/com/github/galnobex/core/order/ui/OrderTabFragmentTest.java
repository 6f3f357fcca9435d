/*
 * Tests of the main screen's Orders tab, run in a window 3000dp tall so a short order list fits on
 * screen at once. openOrdersTab starts the main activity through its own launcher, taps the second
 * tab widget and waits for the fragment tagged 订单. await polls and settles the looper on each pass
 * until the tab's texts contain one string and lack another. The tests seed an address and orders
 * on the shared server, then switch status tabs and check the rows shown and the adapter's change
 * notices.
 */
package com.github.galnobex.core.order.ui;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.github.galnobex.address.AddressTestData;
import com.github.galnobex.core.order.R;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;
import com.prirofen.lib.ui.tab.TabLayout;
import com.prirofen.lib.ui.view.CustomTabHost;
import com.prirofen.sis.app_core.global.RxMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import replacement.ReplacementServer;

import static com.github.galnobex.core.order.rral.OrderListActivityTest.orders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "h3000dp")
public class OrderTabFragmentTest {

    /** The Orders tab's texts once they hold `shown` and lack `gone`. */
    static List<String> await(OrderTabFragment tab, String shown, String gone) {
        // Settling inside the poll lets posted UI work run between checks; the texts are joined
        // with spaces so both strings are matched as substrings of any view's text.
        Screens.waitFor(() -> {
            AddressTestData.settle();
            String texts = String.join(" ", Screens.texts(tab.getView()));
            return texts.contains(shown) && !texts.contains(gone);
        });
        return Screens.texts(tab.getView());
    }

    @Test
    public void theMainScreensOrdersTabListsTheUsersOrdersByStatus() {
        TestLogin.Session user = TestLogin.login();
        String address = AddressTestData.seed(user.userId, "孙丽", "13800009999", AddressTestData.XIHU, "古墩路7号", true);
        // One order is left unpaid and a second is placed and then paid, so each status tab has
        // something different to show.
        orders().place(user.userId, address, "p202-L", 1);
        orders().paid(orders().place(user.userId, address, "p201-L", 1));
        OrderTabFragment orders = openOrdersTab();

        List<String> all = await(orders, "北岭牛仔夹克", "没有相关订单");
        assertTrue(all.toString(), all.containsAll(java.util.Arrays.asList("全部", "待付款", "待发货", "待收货", "北岭羊毛大衣")));

        // The rows the list is told of, inserted less removed, add up to the rows it holds as the tabs replace them.
        RecyclerView.Adapter<?> adapter = orders.getAdapter();
        // told starts at the current count and follows only what the adapter reports; for example,
        // going from 2 rows to 1 by removing 2 and inserting 1 ends at 1. A full onChanged resets
        // it to the real count.
        int[] told = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { told[0] = adapter.getItemCount(); }
            @Override public void onItemRangeInserted(int start, int count) { told[0] += count; }
            @Override public void onItemRangeRemoved(int start, int count) { told[0] -= count; }
        });
        TabLayout tabLayout = orders.getView().findViewById(R.id.id_tab_layout);
        tabLayout.getTabAt(2).select();
        // Tab 2 must show the paid coat and not the unpaid jacket.
        await(orders, "北岭羊毛大衣", "北岭牛仔夹克");
        assertEquals(adapter.getItemCount(), told[0]);
        tabLayout.getTabAt(3).select();
        await(orders, "没有相关订单", "北岭羊毛大衣");
        assertEquals(adapter.getItemCount(), told[0]);
    }

    @Test
    public void anEmptyFirstPageOfATabLeftBeforeItCameDoesNotEmptyTheTabShown() throws Exception {
        TestLogin.Session user = TestLogin.login();
        String address = AddressTestData.seed(user.userId, "孙丽", "13800009999", AddressTestData.XIHU, "古墩路7号", true);
        orders().place(user.userId, address, "p202-L", 1);
        ReplacementServer server = AppTestRunner.server();
        // The real handler is kept so the wrapper can delegate to it and the finally block can
        // restore it.
        ReplacementServer.Route list = server.routeAt("api/order/list");
        CountDownLatch held = new CountDownLatch(1);
        AtomicBoolean answered = new AtomicBoolean();
        server.route("api/order/list", call -> {
            if ("2".equals(call.param("status"))) {            // 待收货, which has no order
                held.await(10, TimeUnit.SECONDS);
                answered.set(true);
            }
            return list.handle(call);
        });
        // The parallel flag is turned on only for this test and turned off again in finally.
        server.parallel = true;
        try {
            OrderTabFragment orders = openOrdersTab();
            await(orders, "北岭牛仔夹克", "没有相关订单");
            TabLayout tabLayout = orders.getView().findViewById(R.id.id_tab_layout);
            // Tab 3's request is held by the wrapper, and tab 1 is reselected before that request
            // is answered.
            tabLayout.getTabAt(3).select();
            tabLayout.getTabAt(1).select();
            await(orders, "北岭牛仔夹克", "没有相关订单");

            // The late reply for tab 3 is released only after tab 1 is showing its order again.
            held.countDown();
            Screens.waitFor(answered::get);
            // Settling continues for a full second after the reply so that any update it triggers
            // has landed before the final check.
            long end = System.currentTimeMillis() + 1000;
            Screens.waitFor(() -> {
                AddressTestData.settle();
                return System.currentTimeMillis() > end;
            });
            List<String> texts = Screens.texts(orders.getView());
            assertTrue(texts.toString(), texts.contains("北岭牛仔夹克") && !texts.contains("没有相关订单"));
        } finally {
            // Counting the latch down again releases a handler still waiting if the test failed
            // early; restoring the route keeps later tests on the real order list.
            held.countDown();
            server.parallel = false;
            server.route("api/order/list", list);
        }
    }

    /** The main screen's Orders tab, opened by touch. */
    static OrderTabFragment openOrdersTab() {
        Application app = RuntimeEnvironment.getApplication();
        RxMainActivity.Companion.launch(app);
        Intent main = shadowOf(app).getNextStartedActivity();
        RxMainActivity screen = Robolectric.buildActivity(RxMainActivity.class, main).setup().get();
        CustomTabHost tabs = screen.findViewById(android.R.id.tabhost);
        // Child 1 of the tab widget is the Orders tab, the one whose fragment is tagged 订单.
        tabs.getTabWidget().getChildAt(1).performClick();
        Screens.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("订单") instanceof OrderTabFragment);
        return (OrderTabFragment) screen.getSupportFragmentManager().findFragmentByTag("订单");
    }
}
