package com.pelmelix.sg;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

import com.prirofen.sis.app_core.global.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start command (README): starts the real Application and the launcher (StartActivity) under
 * Robolectric, against the replacement server, and prints what each screen shows as a user walks from the
 * launcher into the main tabs. The host does the device's part only: it shows the system's permission
 * prompt (the user grants), lets the clock run, opens the screen the app asks for, and passes taps on.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(AppTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity start = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Drains the main looper once so the launcher's posted work runs before its texts are
        // printed.
        Screens.waitFor(() -> true);
        show(start);

        // Null when the launcher asked for no permissions, and then this step is skipped.
        ShadowActivity.PermissionsRequest prompt = shadowOf(start).getLastRequestedPermission();
        if (prompt != null) {
            System.out.println("[system] asks for " + Arrays.toString(prompt.requestedPermissions) + ": the user grants");
            // Granted in the shadow application first, so a permission check inside the callback
            // sees them granted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(prompt.requestedPermissions);
            int[] granted = new int[prompt.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            // Robolectric doesn't answer the prompt itself; the host plays the system and calls
            // the activity back.
            start.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, granted);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            System.out.println("[user] taps " + ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText());
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the work the click posted, so the launcher's finishing state is current.
            shadowOf(getMainLooper()).idle();
            System.out.println("[StartActivity] " + (start.isFinishing() ? "closed" : "still open"));
        }
        // Advances the looper clock 1.5 s so the launcher's delayed posts run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));

        Intent next = shadowOf(start).getNextStartedActivity();
        // Intents without a component are skipped; only one naming a screen can be built.
        while (next != null && next.getComponent() == null) {
            next = shadowOf(start).getNextStartedActivity();
        }
        assertNotNull("the launcher opens no screen", next);
        Activity main = Robolectric.buildActivity(screen(next), next).setup().get();
        // Real time for the main screen's server calls to come back before printing.
        long settle = System.currentTimeMillis() + 1500;
        Screens.waitFor(() -> System.currentTimeMillis() > settle);
        show(main);
    }

    /** The screen's texts, and those of a dialog it shows. */
    private static void show(Activity activity) {
        System.out.println("[" + activity.getClass().getSimpleName() + "] " + Screens.texts(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[" + activity.getClass().getSimpleName() + " dialog] " + Screens.texts(dialog.getWindow().getDecorView()));
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screen(Intent intent) {
        try {
            // The screen class is loaded from the component's class name.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
