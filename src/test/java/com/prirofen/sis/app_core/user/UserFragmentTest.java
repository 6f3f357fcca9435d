/*
 * Robolectric test of the Me tab, plus static helpers that other test classes reuse. openMain
 * builds RxMainActivity through setup and records its controller in OPENED, and closeScreens
 * pauses, stops and destroys every recorded controller and then empties the list. openMeTab needs
 * a logged-in user: it switches the tab host to the tab tagged 我 and waits until that fragment has
 * a view, and meTab finds the fragment by the same tag. The one test seeds the server's user
 * record, checks the texts shown and that each listed control has text, and checks which screen
 * several controls start.
 */
package com.prirofen.sis.app_core.user;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TabHost;
import android.widget.TextView;

import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.global.RxMainActivity;
import com.prirofen.sis.app_core.settings.SettingsActivity;
import com.prirofen.sis.app_core.webview.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import replacement.UserCenterRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class UserFragmentTest {

    /**
     * This list is static and shared by every test class that calls openMain. Only closeScreens
     * empties it.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** The main screen (closed again by closeScreens, as the app's singletons outlive each test). */
    public static RxMainActivity openMain() {
        ActivityController<RxMainActivity> controller = Robolectric.buildActivity(RxMainActivity.class).setup();
        OPENED.add(controller);
        return controller.get();
    }

    public static void closeScreens() {
        for (ActivityController<?> controller : OPENED) {
            try {
                // The lifecycle steps run in order: pause, stop, destroy. A controller whose
                // activity the app already closed may throw; that is caught, so the remaining
                // screens still close.
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // a screen the app closed itself
            }
        }
        // Emptying the list keeps a later call from destroying the same controllers again.
        OPENED.clear();
    }

    @After
    public void close() {
        closeScreens();
    }

    /** The main screen with its Me tab open (the user must be logged in). */
    public static RxMainActivity openMeTab() {
        RxMainActivity main = openMain();
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        tabs.setCurrentTabByTag("我");
        // Fails at once if no tab tagged 我 was selected, rather than timing out in the wait below.
        assertEquals("我", tabs.getCurrentTabTag());
        // The Me fragment is added and its view inflated only after the tab switch is processed,
        // so both are polled.
        Screens.waitFor(() -> meTab(main) != null && meTab(main).getView() != null);
        return main;
    }

    public static Fragment meTab(RxMainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("我");
    }

    private static String startedBy(RxMainActivity main, int viewId) {
        meTab(main).getView().findViewById(viewId).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        // An explicit intent gives its class name and an implicit one gives its action, so callers
        // can compare against either form.
        return next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void showsTheUsersInfoCoinsAndInvitesAndLeadsToItsEntries() {
        TestLogin.Session session = TestLogin.login();
        Map<String, Object> user = UserCenterRoutes.of(AppTestRunner.server()).users.get(session.userId);
        user.put("gold", 35);
        user.put("invitations", 2);
        Map<String, Integer> orders = new LinkedHashMap<>();
        orders.put("0", 3);
        // orderCount is a map from a status key to a count; here key "0" holds 3.
        user.put("orderCount", orders);

        RxMainActivity main = openMeTab();
        String nick = (String) user.get("userName");
        // Gold 35 appearing on screen shows the user info has loaded, so the other text checks can
        // run right away.
        Screens.waitFor(() -> Screens.texts(main).contains("35"));
        assertTrue(Screens.texts(main).contains(nick));
        assertTrue(Screens.texts(main).contains("普通用户"));
        // With the server's invitationsTotal at 6, the value ShareActivityTest restores, and 2
        // invitations, 6 − 2 = 4 remain.
        assertTrue(Screens.texts(main).contains("再邀请4人下单免费成为会员"));
        // each control the tab clicks shows a word
        for (int id : new int[] {R.id.id_im_user_avatar, R.id.id_im_user_scan, R.id.id_btn_user_settings, R.id.id_btn_my_glod,
                R.id.id_btn_check_all, R.id.id_btn_order_un_pay, R.id.id_btn_order_un_recieve, R.id.id_btn_order_done,
                R.id.id_btn_order_serve, R.id.id_btn_user_address, R.id.id_btn_user_follow, R.id.id_btn_user_invite,
                R.id.id_btn_go_to_invite, R.id.id_btn_invite_main_user, R.id.id_btn_user_sale_server,
                R.id.id_btn_user_sale_server1, R.id.id_btn_user_store, R.id.id_btn_user_store1}) {
            // Each id is cast to TextView, so every listed control must be a TextView or a
            // subclass such as Button, or the cast throws.
            TextView control = meTab(main).getView().findViewById(id);
            // The resource entry name is the failure message, which names the control that has no
            // text.
            assertTrue(control.getResources().getResourceEntryName(id), control.getText().length() > 0);
        }

        assertEquals(SettingsActivity.class.getName(), startedBy(main, R.id.id_btn_user_settings));
        assertEquals(UserInfoActivity.class.getName(), startedBy(main, R.id.id_im_user_avatar));
        assertEquals(WebViewActivity.class.getName(), startedBy(main, R.id.id_btn_my_glod));
        // The address screen is named as a string, so the test needs no compile-time reference to
        // that class.
        assertEquals("com.github.galnobex.address.ui.AddressManagerActivity", startedBy(main, R.id.id_btn_user_address));
        // This only checks that tapping the control starts something.
        assertNotNull(startedBy(main, R.id.id_btn_check_all));
    }
}
