/*
 * Tests search, from the home screen's search button through results and history. tap waits past
 * the click listeners' 500 ms guard before clicking, and results reads product ids from the
 * SearchActivity's items in adapter order. The first test follows the intent from home, runs a
 * one-word query and then a two-word query, and checks both the results and the stored history.
 * The second checks the empty-query hint, and that a query with no matches hides the result list
 * and shows the history.
 */
package com.prirofen.sis.app_core.search.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.global.RxMainActivity;
import com.prirofen.sis.app_core.home.vm.ProductViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SearchActivityTest {

    /** Taps a view whose listener drops a second tap within 500 ms of the last (OnSingleClickListener). */
    static void tap(android.view.View view) {
        try {
            // 550 ms is past the 500 ms window, so taps made back to back in a test are both
            // delivered.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the click still happens.
            Thread.currentThread().interrupt();
        }
        view.performClick();
    }

    static List<String> results(SearchActivity search) {
        List<String> ids = new ArrayList<>();
        // Rows that are not ProductViewModel are skipped and adapter order is kept, so tests can
        // compare whole lists.
        for (Object item : search.getAdapter().getItems()) {
            if (item instanceof ProductViewModel) {
                ids.add(((ProductViewModel) item).getData().getProductId());
            }
        }
        return ids;
    }

    @Test
    public void aQueryFromTheHomeSearchButtonShowsItsProductsAndIsKeptInTheHistory() {
        RxMainActivity main = Robolectric.buildActivity(RxMainActivity.class).setup().get();
        tap(main.getSupportFragmentManager().findFragmentByTag("首页").getView().findViewById(R.id.img_main_search));
        // Robolectric records the started intent instead of opening the screen, so the search
        // screen is built from it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();

        EditText edit = search.findViewById(R.id.id_edt_search);
        edit.setText("北岭");
        tap(search.findViewById(R.id.id_txt_search_search));
        // Results arrive asynchronously, so the wait comes before the list is compared.
        Screens.waitFor(() -> results(search).size() == 3);
        assertEquals(Arrays.asList("p201", "p202", "p203"), results(search));
        assertEquals(View.VISIBLE, search.findViewById(R.id.id_ptr_search).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.id_txt_search_history).getVisibility());
        assertTrue(search.getSearchHistory().contains("北岭"));

        // Two words must both match: only the one coat.
        edit.setText("北岭 大衣");
        tap(search.findViewById(R.id.id_txt_search_search));
        Screens.waitFor(() -> results(search).size() == 1);
        assertEquals("p201", results(search).get(0));
        // The history lists the newest query first.
        assertEquals(Arrays.asList("北岭 大衣", "北岭"), search.getSearchHistory());
    }

    @Test
    public void anEmptyQueryAsksForAWordAndANoMatchQueryBringsTheHistoryBack() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        tap(search.findViewById(R.id.id_txt_search_search));
        assertEquals(search.getString(R.string.lab_txt_search_hint), ShadowToast.getTextOfLatestToast());
        // With nothing searched yet, the history is null rather than an empty list.
        assertEquals(null, search.getSearchHistory());

        ((EditText) search.findViewById(R.id.id_edt_search)).setText("不存在的东西");
        tap(search.findViewById(R.id.id_txt_search_search));
        // The no-data toast ends the wait because it appears only once the search has answered.
        Screens.waitFor(() -> search.getString(R.string.lab_txt_no_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, search.findViewById(R.id.id_ptr_search).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.id_txt_search_history).getVisibility());
        assertTrue(results(search).isEmpty());
    }
}
