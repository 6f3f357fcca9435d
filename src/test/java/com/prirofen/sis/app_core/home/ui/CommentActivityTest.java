/*
 * Tests one product's comment screen against the server's comment store. The test checks the empty
 * row, that posting needs a login, posting, liking and unliking, reporting with a reason, and
 * reloading the list from the server. After each action it checks `ShoppingRoutes.comments` as
 * well as the screen. `tap` waits past the single-click window, `row` finds the attached item view
 * with matching content text, and `open` starts `CommentActivity` through `openComments` from a
 * host activity.
 */
package com.prirofen.sis.app_core.home.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;
import com.prirofen.sis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import replacement.ShoppingRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class CommentActivityTest {

    /** Taps a view whose listener drops a second tap within 500 ms of the last (OnSingleClickListener). */
    static void tap(android.view.View view) {
        try {
            // 550 ms is just past the listener's 500 ms window, so no tap is dropped.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
        view.performClick();
    }

    /** The comment row showing this text, or null. */
    static View row(RecyclerView list, String content) {
        // Only attached child views are searched, so a row scrolled out of view returns null.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView text = child.findViewById(R.id.tv_content);
            if (text != null && content.equals(text.getText().toString())) {
                return child;
            }
        }
        return null;
    }

    static CommentActivity open(String productId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The product id is passed for both arguments.
        CommentActivity.openComments(host, productId, productId);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CommentActivity.class, next).setup().get();
    }

    @Test
    public void commentsListPostAfterLoginLikeAndReport() {
        // Logged out (the user manager outlives one test's app).
        com.prirofen.sis.app_core.utils.UserManager.getInstance().logout(null);
        // Logout finishes later, so the test waits until the login state has turned false.
        Screens.waitFor(() -> !com.prirofen.sis.app_core.utils.UserManager.getInstance().isLogin2());
        ShoppingRoutes shop = ShoppingRoutes.of(AppTestRunner.server());
        String productId = "p105";
        CommentActivity comments = open(productId);
        RecyclerView list = comments.findViewById(R.id.id_rv_comment);
        // No comment yet: the empty row.
        Screens.waitFor(() -> comments.getAdapter().getItems().size() == 1);
        assertTrue(Screens.texts(comments).toString(), !(comments.getAdapter().getItems().get(0) instanceof com.prirofen.sis.app_core.home.vm.CommentViewModel));

        // Posting needs a login: logged out, the login screen opens and nothing is stored.
        EditText edit = comments.findViewById(R.id.id_et_comment_send);
        edit.setText("颜色很正");
        tap(comments.findViewById(R.id.id_txt_comment_send));
        Intent login = shadowOf(comments).getNextStartedActivity();
        assertNotNull(login);
        assertTrue(login.getComponent().getClassName(), login.getComponent().getClassName().endsWith("LoginActivity"));
        // `getOrDefault` covers a product the server has no entry for yet.
        assertTrue(shop.comments.getOrDefault(productId, java.util.Collections.emptyList()).isEmpty());

        TestLogin.Session session = TestLogin.login();
        // The text typed earlier is still in the box, so this second tap posts it.
        tap(comments.findViewById(R.id.id_txt_comment_send));
        Screens.waitFor(() -> row(list, "颜色很正") != null);
        List<ShoppingRoutes.Comment> stored = shop.comments.get(productId);
        assertEquals(1, stored.size());
        assertEquals(session.userId, stored.get(0).userId);
        // The box is cleared once the post succeeds.
        assertEquals("", edit.getText().toString());

        // Like, then unlike: the server counts the user once, then not.
        TextView praise = row(list, "颜色很正").findViewById(R.id.tv_praise);
        tap(praise);
        // The count text goes to "1" only after the server has recorded the like.
        Screens.waitFor(() -> "1".equals(praise.getText().toString()));
        assertTrue(stored.get(0).likedBy.contains(session.userId));
        tap(praise);
        Screens.waitFor(() -> "0".equals(praise.getText().toString()));
        assertTrue(stored.get(0).likedBy.isEmpty());

        // Report: pick a reason in the dialog; the server keeps it.
        tap(row(list, "颜色很正").findViewById(R.id.tv_report));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog);
        // The first reason in the list; the server stores it as "userId:reason".
        shadowOf(((AlertDialog) dialog).getListView()).performItemClick(0);
        Screens.waitFor(() -> !stored.get(0).reports.isEmpty());
        assertEquals(session.userId + ":垃圾广告", stored.get(0).reports.get(0));

        // Opened again, the list comes from the server.
        CommentActivity again = open(productId);
        RecyclerView list2 = again.findViewById(R.id.id_rv_comment);
        Screens.waitFor(() -> row(list2, "颜色很正") != null);
    }
}
