/*
 * Walks a logged-out user from the launcher through the start screen's permission prompt and
 * dialog into the main screen. From there it goes by taps only through SMS login, the orders and
 * "我" tabs, the address list and its add screen, and then the home tab's search screen. Every tap
 * goes through touch, which checks with placed that the control is on screen, asks taker which
 * view a finger at its centre would reach, and sends a down and up pair to the window's root. next
 * reads the intent the previous screen started and builds that activity, so each step depends on
 * the one before it having opened its screen.
 */
package com.pelmelix.sg;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;

import com.github.galnobex.address.AddressTestData;
import com.github.galnobex.address.ui.AddressEditActivity;
import com.github.galnobex.address.ui.AddressManagerActivity;
import com.github.galnobex.uc.ui.LoginActivity;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.global.RxMainActivity;
import com.prirofen.sis.app_core.global.StartActivity;
import com.prirofen.sis.app_core.search.ui.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import replacement.UserCenterRoutes;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ways in from the launcher on a phone of 360 by 740 dp, by touch: each control a user touches, or that the
 * screen shows for the next step, has a size, lies on the screen and takes the touch at its centre.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartWalkTest {

    @Test
    public void theLauncherLeadsByTouchToLoginOrdersMeAddressesAndSearch() {
        // Starting logged out is what makes the orders tab lead to the login screen.
        TestLogin.loggedOut();
        Activity start = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Screens.waitFor(() -> true);
        ShadowActivity.PermissionsRequest prompt = shadowOf(start).getLastRequestedPermission();
        // A prompt is only answered when the start screen asked; every requested permission is
        // granted, as the user would.
        if (prompt != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(prompt.requestedPermissions);
            int[] granted = new int[prompt.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            start.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, granted);
        }
        Dialog refusal = ShadowDialog.getLatestDialog();
        // The dialog's positive button must finish the start screen, which the next line asserts.
        touch(((AlertDialog) refusal).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(start.isFinishing());
        // Advances the main looper 1.5 s so the start screen's delayed work runs before its
        // started screen is read.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        RxMainActivity main = next(start, RxMainActivity.class);
        TabHost tabs = main.findViewById(android.R.id.tabhost);

        // Orders, logged out: the login screen; the user asks for the SMS code and logs in.
        touch(tabs.getTabWidget().getChildAt(1));
        LoginActivity login = next(main, LoginActivity.class);
        touch(login.findViewById(com.github.galnobex.uc.R.id.uc_id_login_by_mobile));
        String mobile = "13912342601";
        touch(login.findViewById(com.github.galnobex.uc.R.id.uc_id_input_mobile));
        ((EditText) login.findViewById(com.github.galnobex.uc.R.id.uc_id_input_mobile)).setText(mobile);
        touch(login.findViewById(com.github.galnobex.uc.R.id.uc_id_request_verification));
        // The server route records the code it sent for each mobile number; the test reads it back
        // in place of the SMS.
        Screens.waitFor(() -> UserCenterRoutes.of(AppTestRunner.server()).codes.containsKey(mobile));
        touch(login.findViewById(com.github.galnobex.uc.R.id.uc_id_input_code));
        ((EditText) login.findViewById(com.github.galnobex.uc.R.id.uc_id_input_code))
                .setText(UserCenterRoutes.of(AppTestRunner.server()).codes.get(mobile));
        touch(login.findViewById(com.github.galnobex.uc.R.id.uc_id_login_by_mobile));
        // A successful login finishes the login screen.
        Screens.waitFor(login::isFinishing);

        // Logged in now, the same tab shows the orders page instead of opening login.
        touch(tabs.getTabWidget().getChildAt(1));
        assertEquals("订单", tabs.getCurrentTabTag());
        touch(tabs.getTabWidget().getChildAt(2));
        assertEquals("我", tabs.getCurrentTabTag());
        // The address button exists and shows only once the tab's page has been built.
        Screens.waitFor(() -> main.findViewById(R.id.id_btn_user_address) != null && main.findViewById(R.id.id_btn_user_address).isShown());
        touch(main.findViewById(R.id.id_btn_user_address));
        AddressManagerActivity addresses = next(main, AddressManagerActivity.class);
        Screens.waitFor(() -> !Screens.texts(addresses).isEmpty());
        touch(AddressTestData.withText(addresses.getWindow().getDecorView(), "新增收货地址"));
        AddressEditActivity edit = next(addresses, AddressEditActivity.class);
        // Only checked for placement, not tapped: this branch of the walk ends on the edit screen.
        placed(edit.findViewById(com.github.galnobex.address.R.id.id_btn_add_address));

        touch(tabs.getTabWidget().getChildAt(0));
        assertEquals("首页", tabs.getCurrentTabTag());
        touch(main.findViewById(R.id.img_main_search));
        SearchActivity search = next(main, SearchActivity.class);
        placed(search.findViewById(R.id.id_edt_search));
        placed(search.findViewById(R.id.id_txt_search_search));
        // The back control must finish the search screen.
        touch(search.findViewById(R.id.id_img_search_back));
        assertTrue(search.isFinishing());
    }

    /** The screen the last one asked for, opened as the system would. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent;
        do {
            // Skips started intents that have no explicit component, keeping the first one that
            // names a screen.
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        assertNotNull(screen.getSimpleName() + " is not opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup takes the new screen through create, start and resume and makes it visible, as the
        // system would on opening it.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Screens.waitFor(() -> true);
        return activity;
    }

    private static String name(View view) {
        // Views without an id (getId() ≤ 0) are named by their toString, for failure messages.
        return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : String.valueOf(view);
    }

    /** The view has a size and lies whole on the screen. */
    private static void placed(View view) {
        String name = name(view);
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        int[] at = new int[2];
        // On-screen coordinates, compared below with the display size in pixels.
        view.getLocationOnScreen(at);
        // The whole rectangle must fit, e.g. a 200 px wide view at x 300 fails on a 480 px wide
        // screen.
        assertTrue(name + " lies off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= screen.widthPixels && at[1] + view.getHeight() <= screen.heightPixels);
    }

    /** A finger's tap at the view's centre, through its window: the view (or a control inside it) takes it. */
    private static void touch(View view) {
        SystemClock.sleep(550); // the app's single-click listeners drop a second tap within 500 ms
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // a frame: bindings show what was typed
        placed(view);
        int[] at = new int[2];
        // Window coordinates, because the events go to the window's root view.
        view.getLocationInWindow(at);
        // The centre, e.g. a 200 by 80 px view at (40, 600) is touched at (140, 640).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View taker = taker(view.getRootView(), x, y);
        String name = name(view);
        // The view hit must be this view or one inside it; anything drawn on top of it fails the
        // check.
        assertTrue(name + " is not reached by a touch at its centre (" + taker + " takes it)", taker != null && within(taker, view));
        assertTrue(name + " takes no touch: disabled", taker.isEnabled());
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart, sharing one down time, make a single tap
        // rather than a long press.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); // what the tap starts (a scene's transition) runs
        Screens.waitFor(() -> true);
    }

    /** The view a touch at (x, y) of the window goes to: the topmost shown one there that takes touches. */
    private static View taker(View view, float x, float y) {
        // Gone or invisible views, and everything inside them, never take the touch.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Half-open bounds, so a point on the right or bottom edge belongs to the next view.
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first because later children draw on top, so the
            // topmost candidate wins.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View taker = taker(group.getChildAt(i), x, y);
                if (taker != null) {
                    return taker;
                }
            }
        }
        // A view that takes no clicks returns null, leaving the touch to its parent's own check.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean within(View view, View ancestor) {
        // Walks up the parents until one is not a View, which ends at the window root.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }
}
