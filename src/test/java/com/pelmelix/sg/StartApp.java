package com.pelmelix.sg;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.prirofen.sis.app_core.global.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user would, with Robolectric as its host and the replacement server behind it:
 * the launcher (StartActivity), then the screen it opens, printing what each shows. The host does the
 * device's part only: it answers the system's permission prompt (grant) and lets the clock run.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(AppTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Activity start = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        show("StartActivity", start);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[dialog] " + Screens.texts(dialog.getWindow().getDecorView()));
        }

        // The system asks for the permissions the app requested; the user grants them.
        ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        if (request != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            start.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));

        Intent next;
        while ((next = shadowOf(start).getNextStartedActivity()) != null && next.getComponent() == null) {
            System.out.println("[started] " + next);
        }
        System.out.println("[started] " + next);
        assertTrue("the launcher opens the next screen", next != null);
        Activity main = Robolectric.buildActivity(next.getComponent() == null ? null : classOf(next), next).setup().get();
        Screens.waitFor(() -> true);
        show(main.getClass().getSimpleName(), main);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void show(String name, Activity activity) {
        System.out.println("[" + name + "] " + Screens.texts(activity));
    }
}
