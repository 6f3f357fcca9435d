/*
 * Drives the address book screen as a logged-in user reaches it from the Me tab of the main
 * screen, with three addresses seeded on the test server. It checks the list order and one row's
 * region line, then deletes one address and makes another the default. Each time it waits for the
 * list to redraw and reads the server's stored rows to see the change.
 */
package com.github.galnobex.address.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TabHost;

import com.github.galnobex.address.R;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;
import com.prirofen.sis.app_core.global.RxMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.github.galnobex.address.AddressTestData.DONGCHENG;
import static com.github.galnobex.address.AddressTestData.PUDONG;
import static com.github.galnobex.address.AddressTestData.XIHU;
import static com.github.galnobex.address.AddressTestData.names;
import static com.github.galnobex.address.AddressTestData.nextScreen;
import static com.github.galnobex.address.AddressTestData.row;
import static com.github.galnobex.address.AddressTestData.seed;
import static com.github.galnobex.address.AddressTestData.settle;
import static com.github.galnobex.address.AddressTestData.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class AddressManagerActivityTest {

    /** The Me tab's address entry, as a logged-in user taps it. */
    static AddressManagerActivity openFromMeTab() {
        // The main screen is built fully, then switched to the Me tab by its tag.
        RxMainActivity main = Robolectric.buildActivity(RxMainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("我");
        // Lets the tab's content lay out before its button is looked up.
        settle();
        main.findViewById(com.pelmelix.sg.R.id.id_btn_user_address).performClick();
        // The address entry starts the next screen; the helper waits until that start is recorded.
        Intent next = nextScreen(main);
        assertEquals(AddressManagerActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AddressManagerActivity.class, next).setup().get();
    }

    @Test
    public void listsTheDefaultFirstDeletesAndSetsTheDefault() {
        String userId = TestLogin.login().userId;
        seed(userId, "王一", "13900000001", PUDONG, "世纪大道1号", false);
        seed(userId, "李二", "13900000002", XIHU, "文三路2号", true);
        // Only the second seed is the default; the others keep the order they were added in.
        seed(userId, "赵三", "13900000003", DONGCHENG, "王府井3号", false);

        AddressManagerActivity manager = openFromMeTab();
        RecyclerView list = manager.findViewById(R.id.id_recycler_view);
        Screens.waitFor(() -> names(list).size() == 3);
        assertTrue(Screens.texts(manager).contains("地址管理"));
        assertEquals("the default comes first, the others in the server's order",
                Arrays.asList("李二", "王一", "赵三"), names(list));
        // Province, city and district names come from the seeded codes, with three spaces before
        // the street.
        assertTrue(Screens.texts(row(list, "李二")).contains("浙江省 杭州市 西湖区   文三路2号"));

        row(list, "王一").findViewById(R.id.ad_id_btn_del).performClick();
        Screens.waitFor(() -> names(list).equals(Arrays.asList("李二", "赵三")));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // Deleting marks the server row isDeleted instead of dropping it.
        assertEquals(true, stored(userId, "王一").get("isDeleted"));

        row(list, "赵三").findViewById(R.id.ad_id_btn_set_default_address).performClick();
        Screens.waitFor(() -> names(list).equals(Arrays.asList("赵三", "李二")));
        assertEquals(true, stored(userId, "赵三").get("isDefault"));
        // Setting a new default clears the old one's flag.
        assertEquals("one default per user", false, stored(userId, "李二").get("isDefault"));
    }
}
