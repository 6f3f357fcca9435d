package com.github.galnobex.core.aftersale;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;

import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import replacement.AfterSaleRoutes;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** What the after-sale tests do as a user: tap texts and views, pick rows in the bottom dialog. */
final class AfterSaleTestSupport {
    private AfterSaleTestSupport() {
    }

    static AfterSaleRoutes server() {
        // After-sale routes over the runner's shared server, whose maps the tests read and seed.
        return AfterSaleRoutes.of(AppTestRunner.server());
    }

    /** Lets the screen lay out and the tap guard (OnSingleClickListener, 500 ms) pass. */
    static void settle() {
        // Advances looper time only; the guard's wall-clock wait is handled in tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    static void tap(View view) {
        // Settling first makes sure the view is laid out and any earlier tap's work is done.
        settle();
        try {
            Thread.sleep(550); // the guard reads the wall clock
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it.
            Thread.currentThread().interrupt();
        }
        view.performClick();
        // Runs the click's posted work before the caller checks the screen.
        settle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The visible text view showing exactly this text. */
    static TextView text(View root, String text) {
        settle();
        TextView found = find(root, text);
        if (found == null) {
            // The message lists the visible texts, so a failure shows what the screen held.
            throw new AssertionError("no \"" + text + "\" in " + Screens.texts(root));
        }
        return found;
    }

    /** Taps the list row (a RecyclerView's child) that shows the text. */
    static void tapRow(View root, String text) {
        tap(row(root, text));
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    static View row(View root, String text) {
        View view = text(root, text);
        // The text must sit inside a RecyclerView row; the walk stops at the RecyclerView's direct
        // child.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Picks the row of the bottom dialog now showing. */
    static void pickInDialog(String text) {
        Screens.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog opens after the tap, so the check waits until the latest one is showing
            // and holds the text.
            return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
        });
        tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    static Intent nextStarted(Activity activity) {
        // The start can be posted, so it is polled before being taken off the queue.
        Screens.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A real JPEG file on the device, as a camera or gallery would leave it. */
    static File photo(Activity activity, String name) throws Exception {
        // A small RGB image written out as a JPEG in the app's cache directory, named with ".jpg".
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(3, 3, 0xff0000);
        File file = new File(activity.getCacheDir(), name + ".jpg");
        ImageIO.write(image, "jpg", file);
        return file;
    }

    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    private static TextView find(View view, String text) {
        // Invisible or gone subtrees are skipped whole, as a user would not see them.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Exact match after trimming; the first match in depth-first order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static List<String> texts(Activity activity) {
        // Settles first so the texts reflect pending layout.
        settle();
        return Screens.texts(activity);
    }
}
