/*
 * Tests the launcher screen: the refusal dialog from its copy check, the delay before the main
 * screen opens once permissions are granted, and the permission dialog after a refusal. `launch`
 * builds `StartActivity` with a launcher intent. `answerPrompt` reads the screen's last permission
 * request, grants it to the application if asked to, and passes one matching result per permission
 * back to the activity. `nextScreen` skips the permission-request starts that the shadow also
 * records as started activities.
 */
package com.prirofen.sis.app_core.global;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.github.galnobex.utils.SPUtils;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import replacement.ReplacementServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class StartActivityTest {

    private static Activity launch() {
        return Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    /** The user answers the system's permission prompt the launcher raised. */
    private static void answerPrompt(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest prompt = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("the launcher asks for permissions", prompt);
        // The prompt must include READ_PHONE_STATE; the other requested permissions are answered
        // the same way but not checked.
        assertTrue(Arrays.asList(prompt.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));
        if (grant) {
            // Granting on the application as well makes later permission checks agree with the
            // results passed to the callback.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(prompt.requestedPermissions);
        }
        int[] results = new int[prompt.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, results);
    }

    /** The next screen the app started (the system's permission prompt aside). */
    private static Intent nextScreen(Activity activity) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    @Test
    public void theRefusedCopyCheckShowsItsDialogWhoseButtonClosesTheScreenWhileTheStartGoesOn() {
        ReplacementServer server = AppTestRunner.server();
        // A copy of the customer map is restored in `finally`. The nanoTime suffixes make each
        // run's values new, so values left from an earlier run cannot satisfy the wait; nanoTime
        // 123456789 gives the telephone "400-6789".
        Map<String, String> before = new java.util.HashMap<>(server.customer);
        server.customer.put("weChat", "wx-" + System.nanoTime());
        server.customer.put("telephone", "400-" + System.nanoTime() % 10000);
        try {
            Activity start = launch();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
            assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("检测到该应用非官方应用，请从正规途径下载！"));
            // The default is null, so a null result means the key was never written.
            assertNull("no credentials are stored for a refused copy", SPUtils.getInstance().getStringOrDefault("api_app_id", null));

            // The customer-service request runs anyway and fills the app's contacts from the server.
            Screens.waitFor(() -> server.customer.get("weChat").equals(AppConfig.getCustomerWX()));
            assertEquals(server.customer.get("telephone"), AppConfig.getTelephone());

            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the work the click posted on the main looper; the screen finishes only after
            // that.
            shadowOf(getMainLooper()).idle();
            assertTrue(start.isFinishing());
        } finally {
            server.customer.putAll(before);
        }
    }

    @Test
    public void grantedPermissionsOpenTheMainTabsAfterOneAndAHalfSeconds() {
        Activity start = launch();
        answerPrompt(start, true);
        // 1400 ms after the grant nothing has started; 100 ms later, at 1500 ms, the main screen
        // has. This pins the delay between those two times.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(nextScreen(start));

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent main = nextScreen(start);
        assertEquals(RxMainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void refusedPermissionsKeepTheLauncherOnThePermissionDialog() {
        Activity start = launch();
        answerPrompt(start, false);
        // Three seconds is well past the 1.5 s delay of the granted case, so a missing main screen
        // here is not a matter of timing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull("no main page without permissions", nextScreen(start));
        assertFalse(start.isFinishing());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Compared against the string resource, so the check follows the resource's text.
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains(start.getString(com.prirofen.sis.R.string.lab_run_permissions)));
        // Its confirm button opens the app's page in the system settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        Intent settings = nextScreen(start);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data is "package:" followed by this app's package name, which points the settings
        // screen at this app.
        assertEquals("package:" + start.getPackageName(), settings.getDataString());
    }
}
