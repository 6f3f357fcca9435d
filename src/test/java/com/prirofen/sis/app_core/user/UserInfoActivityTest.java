/*
 * Robolectric tests of UserInfoActivity, opened from the Me tab's avatar. Each edit is made
 * through the screen's dialogs and then checked in two places: the screen's row and the server's
 * stored user record. find walks a view tree depth-first to reach widgets inside dialogs, and
 * ShadowDialog.getLatestDialog supplies dialogs that are not fragments. Taps on the rows are
 * spaced by real sleeps, and asynchronous saves are awaited through Screens.waitFor.
 */
package com.prirofen.sis.app_core.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;
import com.prirofen.lib.ui.view.wheel.WheelView;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.global.RxMainActivity;
import com.prirofen.sis.app_core.utils.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import replacement.UserCenterRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class UserInfoActivityTest {

    /**
     * Searches pre-order and depth-first, root included, and returns the first view of the given
     * type, or null if there is none. Results depend on layout order: a TextView search returns
     * whichever TextView comes first in the tree.
     */
    private static View find(View root, Class<?> type) {
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @After
    public void closeScreens() {
        // Closes the screens that UserFragmentTest.openMeTab recorded, because this class opens
        // the main screen through that helper.
        com.prirofen.sis.app_core.user.UserFragmentTest.closeScreens();
    }

    @Test
    public void editsAvatarNickNameAndBirthdayThroughTheServer() throws Exception {
        TestLogin.Session session = TestLogin.login();
        Map<String, Object> stored = UserCenterRoutes.of(AppTestRunner.server()).users.get(session.userId);
        RxMainActivity main = UserFragmentTest.openMeTab();
        UserFragmentTest.meTab(main).getView().findViewById(R.id.id_im_user_avatar).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The activity is built from the avatar tap's own intent, so it gets any extras the Me tab
        // put there.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, open).setup().get();

        // Nick name: the dialog's text, confirmed, is saved and shown in its row.
        info.findViewById(R.id.id_btn_user_nick_change).performClick();
        Screens.waitFor(() -> info.getSupportFragmentManager().findFragmentByTag("nick_name_dialog") != null);
        DialogFragment nickDialog = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("nick_name_dialog");
        // A DialogFragment that builds its content only in onCreateDialog has no getView, so the
        // lookup falls back to the dialog window's decor view.
        View dialogView = nickDialog.getView() != null ? nickDialog.getView() : nickDialog.getDialog().getWindow().getDecorView();
        ((EditText) dialogView.findViewById(R.id.nick_name_edit)).setText("小明");
        dialogView.findViewById(R.id.id_btn_confirm).performClick();
        Screens.waitFor(() -> "小明".equals(((TextView) info.findViewById(R.id.id_btn_user_nick_change)).getText().toString()));
        assertEquals("小明", stored.get("userName"));

        // Birthday: the date picked in the dialog is saved as yyyy-MM-dd and shown in its row (the rows'
        // listener drops a tap within 0.5 s of the last one, by the wall clock, so the user's next tap comes later).
        Thread.sleep(600);
        info.findViewById(R.id.id_btn_user_birthday_change).performClick();
        Dialog dateDialog = ShadowDialog.getLatestDialog();
        ((DatePicker) find(dateDialog.getWindow().getDecorView(), DatePicker.class)).updateDate(1990, 4, 7);
        ((TextView) find(dateDialog.getWindow().getDecorView(), TextView.class)).performClick();
        // DatePicker months start at zero, so updateDate(1990, 4, 7) is 7 May, shown and saved as
        // 1990-05-07.
        Screens.waitFor(() -> "1990-05-07".equals(((TextView) info.findViewById(R.id.id_btn_user_birthday_change)).getText().toString()));
        assertEquals("1990-05-07", stored.get("birthday"));

        // Avatar: permission granted, a picture picked, uploaded, then saved as the user's avatar.
        Thread.sleep(600);
        // Granting storage and camera before the tap means the avatar flow meets no permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        info.findViewById(R.id.id_btn_user_avatar).performClick();
        AtomicReference<Intent> picker = new AtomicReference<>();
        // Each poll takes the next started-for-result intent off the queue; intents that are not
        // ACTION_GET_CONTENT are dropped, and polling stops at the first picker intent.
        Screens.waitFor(() -> {
            ShadowActivity.IntentForResult started = shadowOf(info).getNextStartedActivityForResult();
            if (started != null && Intent.ACTION_GET_CONTENT.equals(started.intent.getAction())) {
                picker.set(started.intent);
            }
            return picker.get() != null;
        });
        Intent pick = picker.get();
        // A 400×400 PNG is written into the cache directory so the picker result points at a real,
        // decodable file.
        File picture = new File(info.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // receiveResult must get the exact intent that was started, so Robolectric can match its
        // request code and call onActivityResult.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The screen sets RESULT_OK but stays open, so the test waits for the saved avatar, the
        // result code, and the activity not finishing.
        Screens.waitFor(() -> stored.get("avatar") != null && info.isFinishing() == false
                && shadowOf(info).getResultCode() == Activity.RESULT_OK);
        assertTrue(((String) stored.get("avatar")).endsWith(".jpg"));
        // The avatar URL must be the same in the server record and in UserManager's current user.
        assertEquals(stored.get("avatar"), UserManager.getInstance().getUser().getAvatarUrl());
    }

    @Test
    public void picksSexOnTheWheelAndSavesIt() {
        TestLogin.Session session = TestLogin.login();
        Map<String, Object> stored = UserCenterRoutes.of(AppTestRunner.server()).users.get(session.userId);
        RxMainActivity main = UserFragmentTest.openMeTab();
        UserFragmentTest.meTab(main).getView().findViewById(R.id.id_im_user_avatar).performClick();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        // The wheel (男 first) dragged up one row to 女, confirmed: saved as 2 and shown in the sex row.
        info.findViewById(R.id.id_btn_user_sex_change).performClick();
        // Running the main looper's pending work lets the sex dialog show and lay out, so the
        // wheel has a height.
        shadowOf(Looper.getMainLooper()).idle();
        View sexDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        WheelView wheel = (WheelView) find(sexDialog, WheelView.class);
        float middle = wheel.getHeight() / 2f;
        // The target is one item height above the middle, minus one more pixel, so the drag just
        // passes a full row. For example, a height of 300 with 5 visible items gives 150 − 60 − 1
        // = 89.
        float up = middle - wheel.getHeight() / (float) wheel.getVisibleItems() - 1;
        // All three events share one timestamp, so the drag has no velocity to fling past the next
        // row.
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, middle, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, up, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, up, 0));
        ((TextView) find(sexDialog, TextView.class)).performClick();
        Screens.waitFor(() -> "女".equals(((TextView) info.findViewById(R.id.id_btn_user_sex_change)).getText().toString()));
        assertEquals(2, stored.get("memberSex"));
    }
}
