/*
 * Tests the main tab screen as opened through its launch route. The tests check the three tab
 * labels, Home as the starting fragment, the refresh event from re-tapping Home, login gating of
 * Orders and Me, the return to Home on logout, and the double-back exit. `Events` collects the
 * types of `MessageEvent`s while it is registered, and `shown` waits for the fragment tagged with
 * the current tab. The exit test swaps in a JVM security manager to catch the process exit and
 * restores the previous one in `finally`.
 */
package com.prirofen.sis.app_core.global;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.github.galnobex.protocol.order.ISISOrderProtocol;
import com.github.galnobex.router_service.RouterManager;
import com.github.galnobex.uc.ui.LoginActivity;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;
import com.prirofen.lib.ui.view.CustomTabHost;
import com.prirofen.sis.app_core.home.ui.MainPageFragment;
import com.prirofen.sis.app_core.user.UserFragment;
import com.prirofen.sis.app_core.utils.MessageEvent;
import com.prirofen.sis.app_core.utils.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class RxMainActivityTest {

    /** Opens the main screen the way the launcher does (its router path). */
    private static RxMainActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        // `launch` only starts an activity from the application. The test reads that intent back
        // and builds the screen from it, so anything the launch puts in the intent is kept.
        RxMainActivity.Companion.launch(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RxMainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RxMainActivity.class, intent).setup().get();
    }

    private static Fragment shown(RxMainActivity main, CustomTabHost tabs) {
        // The tab host adds a tab's fragment after the switch, so the lookup by the current tab's
        // tag is retried until it finds one.
        Screens.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag()) != null);
        return main.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag());
    }

    public static class Events {
        /**
         * Types in the order they arrive. The assertion compares the whole list, so any other
         * event posted during the click also fails the test.
         */
        final List<String> types = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            types.add(event.type);
        }
    }

    @Test
    public void ordersAndMeAreLoginGatedAndLogoutBringsBackHome() {
        TestLogin.loggedOut();
        RxMainActivity main = open();
        CustomTabHost tabs = main.findViewById(android.R.id.tabhost);
        assertEquals(Arrays.asList("首页", "订单", "我的"), Screens.texts(tabs.getTabWidget()));
        assertTrue(shown(main, tabs) instanceof MainPageFragment);

        // Tapping Home while on Home asks the home page to refresh.
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            tabs.getTabWidget().getChildAt(0).performClick();
        } finally {
            // Unregistering in `finally` keeps this subscriber out of later tests even if the
            // click throws.
            EventBus.getDefault().unregister(events);
        }
        assertEquals(Arrays.asList("message_event_refresh_category"), events.types);

        // Logged out, Orders opens the login screen and the tab stays on Home.
        tabs.getTabWidget().getChildAt(1).performClick();
        // The login screen is started from the main activity, and the current tab index stays 0.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, tabs.getCurrentTab());

        TestLogin.login();
        tabs.getTabWidget().getChildAt(1).performClick();
        assertEquals(1, tabs.getCurrentTab());
        // The expected class is taken from the router's order service, so the test follows
        // whatever fragment that module supplies.
        Class<?> orders = RouterManager.getInstance().getService("order_center", ISISOrderProtocol.class).getFragment().getClass();
        assertEquals(orders, shown(main, tabs).getClass());
        tabs.getTabWidget().getChildAt(2).performClick();
        assertEquals(2, tabs.getCurrentTab());
        assertTrue(shown(main, tabs) instanceof UserFragment);

        UserManager.getInstance().logout(null);
        // The switch back to Home happens after logout completes, so it is waited for rather than
        // checked at once.
        Screens.waitFor(() -> tabs.getCurrentTab() == 0);
        assertFalse(UserManager.getInstance().isLogin2());
    }

    @Test
    public void aSecondBackWithinOneAndAHalfSecondsExits() throws InterruptedException {
        RxMainActivity main = open();
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // 1600 ms is past the 1.5 s window: the back presses at about 0 ms and 1600 ms are too far
        // apart, so the second one only warns again and starts a new window for the third.
        Thread.sleep(1600);
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("a second back after 1.5 s only warns again", "再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // The app ends its process on exit: the JVM's exit is refused here and seen.
        SecurityManager before = System.getSecurityManager();
        // `checkPermission` allows everything, so installing this manager does not block the
        // test's other actions, including restoring the old manager. `checkExit` throws, so
        // `System.exit(0)` shows up as a `SecurityException` whose message is "exit 0".
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onBackPressed();
            // Reached only if the third back, pressed right after the second, does not try to
            // exit.
            fail("a second back within 1.5 s exits");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The screen was finished before the exit was attempted.
        assertTrue(main.isFinishing());
    }
}
