/*
 * Opens the order list the way the app does, through the order_center router service, and reads it
 * back in two ways: rows gives the text of the row views already laid out, and ids gives order
 * numbers from the adapter's items whether or not they are on screen. awaitText polls for a text
 * and, on timeout, fails with the list's size and counts. The test checks that scrolling loads the
 * next page and that a tab filters the list.
 */
package com.github.galnobex.core.order.rral;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.github.galnobex.address.AddressTestData;
import com.github.galnobex.core.order.databinding.OcActivityOrderListBinding;
import com.github.galnobex.protocol.order.ISISOrderProtocol;
import com.github.galnobex.router_service.RouterManager;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import replacement.OrderRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(AppTestRunner.class)
public class OrderListActivityTest {

    public static OrderRoutes orders() {
        return OrderRoutes.of(AppTestRunner.server());
    }

    /** The order list as the user tab's "my orders" entries open it (order_center's openOrderStatus). */
    public static OrderListActivity openList(int status) {
        // A plain Activity is the caller. The intent the service starts from it is taken back by
        // AddressTestData.nextScreen and used to build the list screen, so the screen gets the
        // extras the router set.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RouterManager.getInstance().getService("order_center", ISISOrderProtocol.class).openOrderStatus(host, -1, status, true);
        Intent next = AddressTestData.nextScreen(host);
        return Robolectric.buildActivity(OrderListActivity.class, next).setup().get();
    }

    /** The texts of the list's order rows, one string per row. */
    static String rows(OrderListActivity screen) {
        RecyclerView list = screen.findViewById(com.github.galnobex.core.order.R.id.id_recycler_view);
        // Settles first, because a RecyclerView has children only for the rows it has laid out.
        AddressTestData.settle();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.append(String.join(" ", Screens.texts(list.getChildAt(i)))).append('\n');
        }
        return out.toString();
    }

    /** Waits (letting the screen lay out) until the activity shows this text; fails with what it shows. */
    public static String awaitText(Activity screen, String text) {
        try {
            Screens.waitFor(() -> {
                AddressTestData.settle();
                return String.join(" ", Screens.texts(screen)).contains(text);
            });
        } catch (AssertionError e) {
            RecyclerView list = screen.findViewById(com.github.galnobex.core.order.R.id.id_recycler_view);
            // With no list the message adds nothing. Otherwise it adds the list's size, its child
            // count, its adapter item count (-1 without an adapter) and its visibility, which
            // tells an unlaid list apart from wrong data.
            String state = list == null ? "" : " list " + list.getWidth() + "x" + list.getHeight() + " children " + list.getChildCount()
                    + " items " + (list.getAdapter() == null ? -1 : list.getAdapter().getItemCount()) + " lm " + list.getLayoutManager()
                    + " shown " + list.isShown() + " parent " + ((android.view.View) list.getParent()).getHeight();
            throw new AssertionError("no \"" + text + "\" in " + Screens.texts(screen) + state);
        }
        return String.join(" ", Screens.texts(screen));
    }

    /** The order numbers of the list's rows, top to bottom. */
    static java.util.List<String> ids(OrderListActivity screen) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        // Reads the adapter's items rather than views, so rows that are off screen still count;
        // items of any other type are skipped.
        for (Object item : screen.getAdapter().getItems()) {
            if (item instanceof com.github.galnobex.core.order.ui.OrderV2ItemViewModel) {
                ids.add(((com.github.galnobex.core.order.ui.OrderV2ItemViewModel) item).getData().getOrderId());
            }
        }
        return ids;
    }

    /**
     * Counts the occurrences of part, which is a regular expression. The limit -1 keeps trailing
     * empty pieces, so count("a,b,", ",") splits into a, b and an empty piece and returns 2.
     */
    static int count(String text, String part) {
        return text.split(part, -1).length - 1;
    }

    @Test
    public void tabsFilterByStatusAndScrollingLoadsTheNextPage() {
        TestLogin.Session user = TestLogin.login();
        String address = AddressTestData.seed(user.userId, "李雷", "13800002222", AddressTestData.XIHU, "文三路1号", true);
        // This order is placed before the ten others and then paid. The first page holds the ten
        // later orders, so this one shows only after scrolling.
        String paid = orders().place(user.userId, address, "p202-L", 1);
        orders().paid(paid);
        for (int i = 0; i < 10; i++) {
            // The product codes run from p101-M (i = 0) to p110-M (i = 9).
            orders().place(user.userId, address, String.format("p1%02d-M", i + 1), 1);
        }
        // An order that comes without its lines still gets its row (with no product shown).
        orders().order(paid).put("order3List", new java.util.ArrayList<>());

        OrderListActivity screen = openList(-1);
        awaitText(screen, "云裳连衣裙");
        assertEquals(10, ids(screen).size());
        assertFalse(ids(screen).contains(paid));
        RecyclerView list = screen.findViewById(com.github.galnobex.core.order.R.id.id_recycler_view);
        // Scrolling far past the end reaches the last row and makes the list load its next page,
        // which brings the paid order in at the bottom.
        list.scrollBy(0, 100_000);
        Screens.waitFor(() -> ids(screen).size() == 11);
        assertEquals(paid, ids(screen).get(10));

        OcActivityOrderListBinding binding = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        // Tab index 2 narrows the list to the paid order alone.
        binding.tabLayout.getTabAt(2).select();
        Screens.waitFor(() -> ids(screen).size() == 1);
        assertEquals(paid, ids(screen).get(0));
        awaitText(screen, "待发货");
    }
}
