/*
 * Tests of the product detail screen where a size and count are chosen before ordering. open
 * builds a product from JSON, starts the screen from a bare host and builds it from the started
 * intent. skuRow and skus locate the size row among the list's views and its data among the
 * adapter's items, and SkuFlow gives indexed access to the size chips. tap waits past a 500 ms
 * double-tap guard before each click, and shown idles the main looper briefly before reading a
 * view, so every check sees the result of the tap before it.
 */
package com.prirofen.sis.app_core.cart;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.home.entity.ProductEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import replacement.Catalogue;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class CartDetailActivityTest {

    /** Taps a view whose listener drops a second tap within 500 ms of the last (OnSingleClickListener). */
    public static void tap(android.view.View view) {
        try {
            // 550 ms is just over the 500 ms window, so every tap counts; as a result, a loop of n
            // taps takes at least n × 0.55 s.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            // The interrupt flag is restored and the click still goes ahead.
            Thread.currentThread().interrupt();
        }
        view.performClick();
    }

    static CartDetailActivity open(String productId) {
        // Prices are given as integers and shown divided by 100: 59900 appears as ¥599.0 and
        // 129900 as ¥1299.0.
        ProductEntity product = new Gson().fromJson("{\"productId\":\"" + productId + "\",\"brandName\":\"北岭\","
                + "\"productRemark\":\"北岭羊毛大衣\",\"unitPriceInt\":59900,\"originalPriceInt\":129900}", ProductEntity.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CartDetailActivity.Companion.start(host, 7, product);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CartDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CartDetailActivity.class, next).setup().get();
    }

    /** The SKU row: its chips (sku_flow) and its +/- buttons. */
    static View skuRow(CartDetailActivity screen) {
        RecyclerView list = screen.findViewById(R.id.id_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            // This returns null until the size row has been laid out, which is why callers poll it
            // with Screens.waitFor.
            if (list.getChildAt(i).findViewById(R.id.sku_flow) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** What a view under root shows once the bindings the last tap asked for have run. */
    public static String shown(View root, int id) {
        // Idling the main looper for 50 ms lets bindings posted by the last tap run before the
        // text is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static SkuListGroupDTO skus(CartDetailActivity screen) {
        // The size data comes from the first SkuItemListViewModel in the adapter, or null if there
        // is none.
        for (Object item : screen.getAdapter().getItems()) {
            if (item instanceof SkuItemListViewModel) {
                return ((SkuItemListViewModel) item).getData();
            }
        }
        return null;
    }

    @Test
    public void pickASizeAndACountWithinStockThenGoOnToOrderConfirm() {
        CartDetailActivity screen = open("p201");
        Screens.waitFor(() -> skuRow(screen) != null);
        View row = skuRow(screen);
        SkuFlow chips = new SkuFlow(row.findViewById(R.id.sku_flow));
        assertEquals("M 599.00", chips.text(0));
        // Chip 2 (XL) has no stock, so its chip is disabled.
        assertFalse("XL is out of stock", chips.chip(2).isEnabled());
        assertTrue(screen.getController().getHasAvailableStock());
        // the product's row above the sizes
        assertTrue(Screens.texts(screen).containsAll(Arrays.asList("北岭", "北岭羊毛大衣", "¥599.0", "¥1299.0")));

        // The first size in stock is preselected; + stops at its stock.
        int mStock = Catalogue.sku("p201-M").stock();
        // Starting from the preselected 1, this loop taps mStock + 1 times, two more than needed
        // to reach mStock; for a stock of 3, four taps still end at 3, with + disabled.
        for (int i = 0; i <= mStock; i++) {
            tap(row.findViewById(R.id.id_btn_product_plus));
        }
        assertEquals(String.valueOf(mStock), skus(screen).getQuantityText());
        assertEquals(String.valueOf(mStock), shown(row, R.id.id_tx_quantity));
        assertFalse(row.findViewById(R.id.id_btn_product_plus).isEnabled());
        // Minus is enabled only when the quantity is above 1, so with a stock of 1 it stays off.
        assertEquals(mStock > 1, row.findViewById(R.id.id_btn_product_div).isEnabled());

        // Another size starts again at 1; + stops at its stock; - goes one back.
        int lStock = Catalogue.sku("p201-L").stock();
        // Chip 1 is size L; choosing another size resets the quantity to 1.
        tap(chips.chip(1));
        assertEquals("1", skus(screen).getQuantityText());
        assertEquals("1", shown(row, R.id.id_tx_quantity));
        assertTrue(row.findViewById(R.id.id_btn_product_plus).isEnabled());
        for (int i = 0; i <= lStock; i++) {
            tap(row.findViewById(R.id.id_btn_product_plus));
        }
        assertEquals(String.valueOf(lStock), skus(screen).getQuantityText());
        tap(row.findViewById(R.id.id_btn_product_div));
        assertEquals(String.valueOf(lStock - 1), skus(screen).getQuantityText());
        assertEquals(String.valueOf(lStock - 1), shown(row, R.id.id_tx_quantity));
        assertTrue(row.findViewById(R.id.id_btn_product_plus).isEnabled());
        // Bound again (as when scrolled off and back), the row still shows the size that is ordered.
        screen.getAdapter().notifyDataSetChanged();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        // The row is looked up again after the rebind because its views may have been replaced.
        SkuFlow rebound = new SkuFlow(skuRow(screen).findViewById(R.id.sku_flow));
        assertTrue(rebound.chip(1).isSelected());
        assertFalse(rebound.chip(0).isSelected());

        tap(screen.findViewById(R.id.id_btn_order_commit));
        Intent confirm = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.prirofen.sis.app_core.order.OrderConfirmActivity", confirm.getComponent().getClassName());
        // The order travels to the confirm screen as a JSON string extra holding the chosen sku,
        // quantity and unit price.
        JsonObject order = new Gson().fromJson(confirm.getStringExtra("KEY_INTENT_ORDER_CONFIRM_DATA"), JsonObject.class);
        assertEquals("p201-L", order.get("skuId").getAsString());
        assertEquals(lStock - 1, order.get("quantity").getAsInt());
        assertEquals(599.0, order.get("price").getAsDouble(), 0.001);
    }

    @Test
    public void aProductWithNoSizeInStockCannotBeOrdered() {
        CartDetailActivity screen = open("p203");
        Screens.waitFor(() -> skuRow(screen) != null);
        assertFalse(screen.getController().getHasAvailableStock());
        // With no size in stock, + is disabled, and tapping it leaves the quantity at 1.
        assertFalse(skuRow(screen).findViewById(R.id.id_btn_product_plus).isEnabled());
        tap(skuRow(screen).findViewById(R.id.id_btn_product_plus));
        assertEquals("1", skus(screen).getQuantityText());

        tap(screen.findViewById(R.id.id_btn_order_commit));
        // The commit is refused: no screen is started and a toast explains why.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("订单信息不全", ShadowToast.getTextOfLatestToast());
    }

    /** The chips of the SKU flow. */
    static final class SkuFlow {
        /**
         * chip(i) is simply the group's i-th child, so chip indexes follow the size order in the
         * flow.
         */
        final android.view.ViewGroup group;

        SkuFlow(android.view.ViewGroup group) {
            this.group = group;
        }

        View chip(int i) {
            return group.getChildAt(i);
        }

        String text(int i) {
            return ((android.widget.TextView) chip(i)).getText().toString();
        }
    }
}
