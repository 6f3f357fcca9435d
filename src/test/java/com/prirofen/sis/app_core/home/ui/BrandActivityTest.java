/*
 * Tests the brand product list opened through `BrandActivity.openProduct`. It checks the title
 * taken from the brand name, loading page by page on scroll, the end-of-list footer, and the empty
 * text for a brand with no products. `open` builds the two JSON arguments, lets a plain host
 * activity record the start, and builds `BrandActivity` from that intent; `products` collects
 * product ids from the adapter's product rows only.
 */
package com.prirofen.sis.app_core.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.home.vm.ProductViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import replacement.ShoppingRoutes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class BrandActivityTest {

    static BrandActivity open(String brandId, String brandName) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The first JSON carries activityId and brandName, the second publisherName; both are
        // built by string joining.
        BrandActivity.openProduct(host, "{\"activityId\":\"" + brandId + "\",\"brandName\":\"" + brandName + "\"}",
                "{\"publisherName\":\"" + brandName + "\"}", false);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(BrandActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(BrandActivity.class, next).setup().get();
    }

    static List<String> products(BrandActivity brand) {
        List<String> ids = new ArrayList<>();
        // Rows that are not products, such as the footer, are skipped, so the count is products
        // only.
        for (Object item : brand.getAdapter().getItems()) {
            if (item instanceof ProductViewModel) {
                ids.add(((ProductViewModel) item).getData().getProductId());
            }
        }
        return ids;
    }

    @Test
    public void aBrandListsItsProductsPageByPage() {
        BrandActivity brand = open("b1", "云裳");
        assertEquals("云裳", ((TextView) brand.findViewById(R.id.title_text)).getText().toString());
        // The first page fills exactly PAGE_SIZE rows, and it starts with p101.
        Screens.waitFor(() -> products(brand).size() == ShoppingRoutes.PAGE_SIZE);
        assertEquals("p101", products(brand).get(0));

        RecyclerView list = brand.findViewById(R.id.product_list);
        // 100,000 px is far past the list's length, so one scroll reaches the end and asks for the
        // next page.
        list.scrollBy(0, 100_000);
        // Brand b1 has 12 products in all, so the second page brings the total to 12, ending with
        // p112.
        Screens.waitFor(() -> products(brand).size() == 12);
        assertEquals("p112", products(brand).get(11));

        // Past the last page: the footer says there is no more.
        list.scrollBy(0, 100_000);
        Screens.waitFor(() -> Screens.texts(brand).contains("没有更多数据啦"));
        // Still 12 rows after the third scroll, so no page was added past the end.
        assertEquals(12, products(brand).size());
        assertEquals(View.GONE, brand.findViewById(R.id.empty_text).getVisibility());
    }

    @Test
    public void aBrandWithoutProductsShowsTheEmptyText() {
        BrandActivity brand = open("nobrand", "无");
        Screens.waitFor(() -> brand.findViewById(R.id.empty_text).getVisibility() == View.VISIBLE);
        // With no products the refresh container is hidden, and only the empty text shows.
        assertEquals(View.GONE, brand.findViewById(R.id.refresh_container).getVisibility());
    }
}
