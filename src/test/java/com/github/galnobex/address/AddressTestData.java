package com.github.galnobex.address;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import replacement.AddressRoutes;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** For the address tests: the server's address book, and the address rows a list shows. */
public final class AddressTestData {
    /**
     * Province, city and area codes in that order. seed reads them as region[0], region[1] and
     * region[2].
     */
    public static final String[] PUDONG = {"310000000000", "310100000000", "310115000000"};
    public static final String[] XIHU = {"330000000000", "330100000000", "330106000000"};
    public static final String[] DONGCHENG = {"110000000000", "110100000000", "110101000000"};

    private AddressTestData() {
    }

    public static AddressRoutes server() {
        return AddressRoutes.of(AppTestRunner.server());
    }

    /** An address already in the user's book on the server; gives its id. */
    public static String seed(String userId, String name, String mobile, String[] region, String detail, boolean isDefault) {
        Map<String, String> fields = new HashMap<>();
        fields.put("consignee", name);
        fields.put("phoneNumber", mobile);
        fields.put("provinceCode", region[0]);
        fields.put("cityCode", region[1]);
        fields.put("areaCode", region[2]);
        fields.put("detailedAddress", detail);
        fields.put("isDefault", String.valueOf(isDefault));
        // Keys that aren't put here come back as null from fields::get.
        return server().add(userId, fields::get);
    }

    /** The server's row of the user's address with this consignee. */
    public static Map<String, Object> stored(String userId, String name) {
        // With two rows of the same consignee, the first one wins.
        for (Map<String, Object> row : server().addresses.get(userId)) {
            if (name.equals(row.get("consignee"))) {
                return row;
            }
        }
        throw new AssertionError("no address of " + name);
    }

    /** Lets the main looper's clock run a little, so posted work and layout passes happen. */
    public static void settle() {
        // Only work that falls due within these 100 ms of looper time runs. Later delayed work
        // stays queued.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The consignee of each address row the list shows, top to bottom. */
    public static List<String> names(RecyclerView list) {
        settle();
        List<String> names = new ArrayList<>();
        // Only attached children are read, so rows scrolled out of view are not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = Screens.texts(list.getChildAt(i));
            View delete = list.getChildAt(i).findViewById(R.id.ad_id_btn_del);
            // Rows without a delete button, such as the add-address prompt, are skipped. The first
            // text reads "name mobile", for example "王一 139****0001" gives "王一".
            if (delete != null && !texts.isEmpty()) {
                names.add(texts.get(0).split(" ")[0]);
            }
        }
        return names;
    }

    /** The shown row of the address with this consignee. */
    public static View row(RecyclerView list, String name) {
        settle();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = Screens.texts(list.getChildAt(i));
            // The trailing space keeps "王" from matching the row of "王一".
            if (!texts.isEmpty() && texts.get(0).startsWith(name + " ")) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row of " + name);
    }

    /** The screen the activity starts next (ARouter starts it from the main thread's queue). */
    public static Intent nextScreen(Activity from) {
        AtomicReference<Intent> next = new AtomicReference<>();
        Screens.waitFor(() -> {
            // getNextStartedActivity consumes the intent, so it is kept here rather than read a
            // second time.
            next.set(shadowOf(from).getNextStartedActivity());
            return next.get() != null;
        });
        return next.get();
    }

    /** The views of this class under root, in screen order (the form's inputs, its switch). */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        // Walks depth-first, parent before children, which gives layout order.
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The shown view with this text (a button without an id). */
    public static TextView withText(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            // getText returns a CharSequence that may be styled, so it is compared by content and
            // not with equals.
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("nothing shows " + text);
    }

    /** A tap after the 500 ms the app's single-click listeners ignore repeats for. */
    public static void tap(View view) {
        try {
            // Sleeps real time, 50 ms past the 500 ms window. An interrupt is put back on the
            // thread, and the tap still happens.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        view.performClick();
    }
}
