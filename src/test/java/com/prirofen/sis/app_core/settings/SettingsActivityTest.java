/*
 * Tests the settings screen opened from the Me tab of the main activity. openSettings clicks the
 * settings button and builds SettingsActivity from the intent Robolectric recorded. tap spaces
 * clicks out and runs pending main-looper work first, and opened looks for the next screen on the
 * activity, then on the application. The first test fills the cache directory, checks the rows'
 * texts, clears the cache and follows the user-info and about rows. The second logs out and checks
 * the broadcast, the local session, the server's token records, the cached user data and the main
 * screen's tab; closeScreens runs after each test.
 */
package com.prirofen.sis.app_core.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TabHost;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.galnobex.cache.CacheDataRepository;
import com.github.galnobex.controller.EnvironmentController;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.global.RxMainActivity;
import com.prirofen.sis.app_core.user.UserFragmentTest;
import com.prirofen.sis.app_core.user.UserInfoActivity;
import com.prirofen.sis.app_core.utils.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import replacement.UserCenterRoutes;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SettingsActivityTest {

    private static SettingsActivity openSettings(RxMainActivity main) {
        UserFragmentTest.meTab(main).getView().findViewById(R.id.id_btn_user_settings).performClick();
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** A user's tap, a moment after the previous one (the rows ignore double taps). */
    private static void tap(SettingsActivity settings, int id) throws InterruptedException {
        // 600 ms passes the rows' double-tap guard, and idling the main looper for a second runs
        // posted and delayed work from the previous step before the click.
        Thread.sleep(600);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        settings.findViewById(id).performClick();
    }

    /** The screen the tap opened (started from the activity or, with its context, the application). */
    private static Intent opened(SettingsActivity settings) {
        Intent next = shadowOf(settings).getNextStartedActivity();
        // A screen started with the application context is recorded on the application, not the
        // activity, so the application is checked when the activity has none.
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(SettingsActivity settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    @After
    public void closeScreens() {
        com.prirofen.sis.app_core.user.UserFragmentTest.closeScreens();
    }

    @Test
    public void showsCacheSizeAndVersionClearsTheCacheAndLeadsToUserInfoAndAbout() throws Exception {
        TestLogin.Session session = TestLogin.login();
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 × 1024 = 3072 bytes, enough for the shown cache size to carry the K unit.
            out.write(new byte[3 * 1024]);
        }
        SettingsActivity settings = openSettings(UserFragmentTest.openMeTab());
        Screens.waitFor(() -> true);
        assertTrue(text(settings, R.id.settings_cache_size).endsWith("K"));
        assertTrue(text(settings, R.id.settings_version).startsWith(EnvironmentController.getInstance().getAppVersion()));
        assertEquals(UserManager.getInstance().getUser().getNickName(), text(settings, R.id.settings_nick_name));
        // Each row's label must be set.
        for (int id : new int[] {R.id.id_btn_user_info, R.id.id_btn_clean_cache, R.id.id_btn_about_us, R.id.id_btn_logout}) {
            assertFalse(text(settings, id).isEmpty());
        }
        assertNotNull(((ImageView) settings.findViewById(R.id.id_user_avatar)).getDrawable());

        tap(settings, R.id.id_btn_clean_cache);
        Screens.waitFor(() -> true);
        // After clearing, the file is gone and the size text is empty.
        assertFalse(cached.exists());
        assertEquals("", text(settings, R.id.settings_cache_size));

        tap(settings, R.id.id_btn_user_info);
        assertEquals(UserInfoActivity.class.getName(), opened(settings).getComponent().getClassName());
        tap(settings, R.id.id_btn_about_us);
        Intent about = opened(settings);
        // The about screen is built from its recorded intent and must show the app's channel.
        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        assertTrue(Screens.texts(aboutUs).contains(EnvironmentController.getInstance().getAppChannel()));
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndHereAndTheMainScreenReturnsHome() throws Exception {
        TestLogin.Session session = TestLogin.login();
        List<Intent> logouts = new ArrayList<>();
        // Registered before logout so the local broadcast cannot be missed; the receiver only
        // collects the intents.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                logouts.add(intent);
            }
        }, new IntentFilter("ACTION_KEY_ON_LOGOUT"));
        RxMainActivity main = UserFragmentTest.openMeTab();
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        SettingsActivity settings = openSettings(main);

        tap(settings, R.id.id_btn_logout);
        // Logout completes asynchronously, so the broadcast marks when the other checks can run.
        Screens.waitFor(() -> !logouts.isEmpty());
        assertFalse(UserManager.getInstance().isLogin());
        // The TabHost was taken before settings opened, and the main activity must have switched
        // it back to index 0.
        assertEquals("the main screen returns to Home", 0, tabs.getCurrentTab());
        // The server records the token as logged out, and the next line checks it was also dropped
        // from the live tokens.
        assertTrue(UserCenterRoutes.of(AppTestRunner.server()).loggedOut.contains(session.token));
        assertFalse(AppTestRunner.server().tokens.containsKey(session.token));
        // The locally cached user data under this key must be cleared.
        assertNull(new CacheDataRepository().get("uc_local_user_data", Object.class));
        // Logout also finishes the settings screen.
        assertTrue(settings.isFinishing());
    }
}
