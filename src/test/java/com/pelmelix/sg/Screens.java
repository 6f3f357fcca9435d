package com.pelmelix.sg;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;

/** What a user sees: the texts of the shown views, and waiting while the app talks to the server. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper (and lets Rx's io threads answer) until the condition holds, 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        // At most 10 seconds of wall-clock time.
        long end = System.currentTimeMillis() + 10_000;
        do {
            // Idling each round runs what the io threads posted back to the main thread.
            Shadows.shadowOf(getMainLooper()).idle();
            // Checked after idling, so waitFor(() -> true) just drains the main looper once.
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Polls every 20 ms so background threads get time to answer.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; waiting continues until the deadline.
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out waiting");
    }

    /** The texts of the visible text views under the activity's window, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that isn't visible is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty and whitespace-only texts are left out; the rest are trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
