/*
 * Checks how home reacts when the shop routes on the test server fail. The shared down flag on
 * ShoppingRoutes is raised before the main activity is built, so home's first load fails and its
 * retry button shows while the tabs stay hidden. Clearing the flag and tapping retry must load the
 * category tabs and one page of products. Raising it again and re-tapping the first main tab must
 * then append an error row to that page's list.
 */
package com.prirofen.sis.app_core.home.ui;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.TabHost;

import com.github.galnobex.basic.delegate.IRVItemDelegate;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;
import com.prirofen.lib.ui.tab.TabLayout;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.global.RxMainActivity;
import com.prirofen.sis.app_core.home.vm.ProductViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import replacement.Catalogue;
import replacement.ShoppingRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** In a JVM of its own: the home page must not have loaded its categories before the server goes down. */
@RunWith(AppTestRunner.class)
public class MainPageServerDownTest {

    @Test
    public void whenTheServerFailsHomeShowsItsRetryButtonAndTheFeedItsErrorRow() {
        ShoppingRoutes shop = ShoppingRoutes.of(AppTestRunner.server());
        // Raised before setup(), so the load the activity starts during setup already meets a
        // failing server.
        shop.down = true;
        try {
            RxMainActivity main = Robolectric.buildActivity(RxMainActivity.class).setup().get();
            MainPageFragment home = MainPageFragmentTest.home(main);
            View retry = home.getView().findViewById(R.id.btn_home_error);
            TabLayout tabs = home.getView().findViewById(R.id.tab_main);
            Screens.waitFor(() -> retry.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, tabs.getVisibility());

            shop.down = false;
            MainPageFragmentTest.tap(retry);
            // The wait is for one tab more than the catalogue's categories: with 5 categories it
            // ends at 6 tabs.
            Screens.waitFor(() -> tabs.getTabCount() == Catalogue.CATEGORIES.size() + 1);
            assertEquals(View.VISIBLE, tabs.getVisibility());
            assertEquals(View.GONE, retry.getVisibility());
            MainPageItemFragment recommend = MainPageFragmentTest.page(home, 0);
            // A full page of product ids shows the first feed request came back, so the list
            // already has rows before the server fails again.
            Screens.waitFor(() -> MainPageFragmentTest.productIds(recommend).size() == ShoppingRoutes.PAGE_SIZE);

            // A failed refresh of the feed adds the error row.
            shop.down = true;
            TabHost host = main.findViewById(android.R.id.tabhost);
            MainPageFragmentTest.tap(host.getTabWidget().getChildAt(0));
            Screens.waitFor(() -> {
                List<IRVItemDelegate> rows = recommend.getAdapter().getItems();
                // Only the last row is checked, because the error row is added after the products
                // already loaded; the list cannot be empty here since a full page came in above.
                return rows.get(rows.size() - 1) instanceof RecyclerEmptyViewModel;
            });
        } finally {
            // Lowered even when an assertion fails, so the routes object is not left failing.
            shop.down = false;
        }
    }
}
