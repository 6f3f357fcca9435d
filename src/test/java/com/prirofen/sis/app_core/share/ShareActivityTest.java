/*
 * Robolectric tests that drive the Me tab's invite button through the share flow, against the test
 * server's user-center and share routes. meTabWithOffer puts an offer (giveGold, invitationsTotal)
 * on the server before the Me tab loads it, and waits until UserManager holds it. tapInvite clicks
 * the invite button and returns the intent the main activity started, and each test builds that
 * activity and checks its texts. The routes object and the app's singletons outlive each test, so
 * the After hook closes screens through UserFragmentTest and puts the offer back to 100 and 6.
 * ContactsRevokedByPolicy and Contacts set up the device: the first reports READ_CONTACTS as
 * revoked by policy, and the second serves three fixed address-book rows.
 */
package com.prirofen.sis.app_core.share;

import android.Manifest;
import android.app.ApplicationPackageManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.global.RxMainActivity;
import com.prirofen.sis.app_core.user.UserFragmentTest;
import com.prirofen.sis.app_core.utils.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import java.util.Arrays;
import java.util.List;

import replacement.ShareRoutes;
import replacement.UserCenterRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ShareActivityTest {

    /** A device whose policy has taken the contacts permission away. */
    @Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
    public static class ContactsRevokedByPolicy extends ShadowApplicationPackageManager {
        @Implementation
        @Override
        protected boolean isPermissionRevokedByPolicy(String permission, String packageName) {
            return Manifest.permission.READ_CONTACTS.equals(permission);
        }
    }

    /** The phone's address book. */
    public static class Contacts extends ContentProvider {
        /**
         * Returning true tells the framework the provider loaded, so it can be registered and
         * queried.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The columns are whatever projection the caller asks for, but each addRow below
            // passes two values, so any projection that is not two columns long makes MatrixCursor
            // throw. Each row puts a name first and a number second.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"王五", "138 0000 1111"});
            cursor.addRow(new Object[]{"李四", "13800002222"});
            // The test later expects two contacts, not three, so the app must treat this row as a
            // duplicate of the one above even though its separators differ.
            cursor.addRow(new Object[]{"李四 (公司)", "138-0000-2222"});   // the same number again
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // This method and the insert, delete and update methods below return null or zero; the
            // flow here reads contacts only through query.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The routes' fields (giveGold, invitationsTotal, users) are mutable and belong to the shared
     * server, so one test's changes reach the next unless close resets them.
     */
    private final UserCenterRoutes server = UserCenterRoutes.of(AppTestRunner.server());

    @After
    public void close() {
        UserFragmentTest.closeScreens();
        // Puts the offer back to 100 and 6, so a test that never calls meTabWithOffer does not see
        // an earlier test's numbers.
        server.giveGold = 100;
        server.invitationsTotal = 6;
    }

    /** Logs a user in with the server's invite offer set, and opens the Me tab (which loads that offer). */
    private RxMainActivity meTabWithOffer(int giveGold, int invitationsTotal) {
        TestLogin.login();
        // The offer is set after login but before the Me tab opens, because opening the tab is
        // what loads it.
        server.giveGold = giveGold;
        server.invitationsTotal = invitationsTotal;
        RxMainActivity main = UserFragmentTest.openMeTab();
        // UserManager keeps giveGold behind getPageSize and invitationsTotal behind
        // getMaxRetryCount, as this comparison shows. Waiting for both makes sure the offer has
        // arrived before anyone taps invite.
        Screens.waitFor(() -> UserManager.getPageSize() == giveGold && UserManager.getMaxRetryCount() == invitationsTotal);
        return main;
    }

    private static Intent tapInvite(RxMainActivity main) {
        View invite = UserFragmentTest.meTab(main).getView().findViewById(R.id.id_btn_invite_main_user);
        invite.performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each tap's intent can
        // be read only once. It returns null if the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theMeTabsInviteEntryShowsTheServersOfferThenTheInviteScreenWithTheUsersInvites() {
        RxMainActivity main = meTabWithOffer(30, 8);

        // First tap: the share-for-VIP screen with the server's offer.
        Intent first = tapInvite(main);
        assertEquals(ShareActivity.class.getName(), first.getComponent().getClassName());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, first).setup().get();
        List<String> texts = Screens.texts(share);
        assertTrue(texts.toString(), texts.contains("分享得会员"));
        // The 8 here and the 30 below are the invitationsTotal and giveGold passed to
        // meTabWithOffer.
        assertTrue(texts.toString(), texts.contains("邀请 8 位好友即可升级会员"));
        assertTrue(texts.toString(), texts.contains("每邀请 1 位好友，奖励 30 金币"));

        // Later taps: the invite screen, with the user's invites as the server counts them.
        String userId = UserManager.getInstance().getUserId();
        // Records two invites on the server for this user. The invite screen should then count 2
        // and, with 8 needed, show 8 − 2 = 6 still to invite.
        ShareRoutes.of(AppTestRunner.server()).invite(userId, "13811112222");
        ShareRoutes.of(AppTestRunner.server()).invite(userId, "13833334444");
        Intent later = tapInvite(main);
        assertEquals(InviteShowActivity.class.getName(), later.getComponent().getClassName());
        InviteShowActivity invite = Robolectric.buildActivity(InviteShowActivity.class, later).setup().get();
        // The invite count loads asynchronously, so the test waits for it before checking the
        // remaining-invites line.
        Screens.waitFor(() -> Screens.texts(invite).contains("已邀请 2 位好友"));
        assertTrue(Screens.texts(invite).toString(), Screens.texts(invite).contains("再邀请 6 位好友即可升级会员"));
    }

    @Test
    public void aUserWhoWasInvitedSkipsTheShareScreenEvenOnTheFirstTap() {
        // The flag is set on the server record before the Me tab opens, so the user info the tab
        // loads already says the user was invited.
        server.users.get(TestLogin.login().userId).put("isMemberInvited", true);
        RxMainActivity main = UserFragmentTest.openMeTab();
        // Waits until the loaded user info carries the flag; if the tap ran before that, it could
        // still lead to ShareActivity.
        Screens.waitFor(() -> UserManager.getInstance().getUserInfo().isInvited());

        assertEquals(InviteShowActivity.class.getName(), tapInvite(main).getComponent().getClassName());
    }

    @Test
    @Config(shadows = ContactsRevokedByPolicy.class)
    public void withContactsRevokedTheSecondTapExplainsThePermissionWithTheServersGold() {
        RxMainActivity main = meTabWithOffer(40, 6);
        // The first tap opens ShareActivity and its intent is thrown away; only the second tap
        // reaches the contacts-permission check.
        tapInvite(main);

        Intent explainer = tapInvite(main);
        assertEquals(OpenPermissionActivity.class.getName(), explainer.getComponent().getClassName());
        OpenPermissionActivity permission = Robolectric.buildActivity(OpenPermissionActivity.class, explainer).setup().get();
        List<String> texts = Screens.texts(permission);
        // The 40 in this text is the giveGold set by meTabWithOffer(40, 6).
        assertTrue(texts.toString(), texts.contains("开启通讯录权限后邀请好友，每位好友可得 40 金币"));

        // Confirming must both open the invite screen and finish the explainer.
        permission.findViewById(R.id.id_btn_sure).performClick();
        assertEquals(InviteShowActivity.class.getName(), shadowOf(permission).getNextStartedActivity().getComponent().getClassName());
        assertTrue(permission.isFinishing());
    }

    @Test
    public void sharingToContactsTextsTheUsersLinkThenShowsTheCoinsEarned() {
        RxMainActivity main = meTabWithOffer(30, 6);
        // Registers Contacts under the com.android.contacts authority, the one ContactsContract
        // URIs use, so the app's contact query gets the three rows above.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, tapInvite(main)).setup().get();
        share.findViewById(R.id.id_btn_share).performClick();
        // The request runs on an io thread; the system's prompt comes up and the user grants.
        Screens.waitFor(() -> shadowOf(share).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest prompt = shadowOf(share).getLastRequestedPermission();
        // The prompt asks for READ_CONTACTS alone.
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS), Arrays.asList(prompt.requestedPermissions));
        // Granting in the shadow application before delivering the result keeps later permission
        // checks in line with the PERMISSION_GRANTED passed to onRequestPermissionsResult.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        share.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // ShareActivity finishes once it has opened the contact picker, so its next started
        // activity can be read after this wait.
        Screens.waitFor(share::isFinishing);

        Intent next = shadowOf(share).getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), next.getComponent().getClassName());
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class, next).setup().get();
        RecyclerView list = contacts.binding.recyclerView;
        // The three provider rows become two items, because the two rows with the same number
        // count once.
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The number 13800002222 is shown with its middle four digits masked, as 138****2222.
        Screens.waitFor(() -> Screens.texts(contacts).contains("138****2222"));
        assertTrue(Screens.texts(contacts).toString(), Screens.texts(contacts).contains("王五"));

        List<String> links = ShareRoutes.of(AppTestRunner.server()).links;
        // Counting the server's links before the confirm tap lets the check below find exactly one
        // new link and read it at index made.
        int made = links.size();
        contacts.binding.confirmButton.performClick();
        Screens.waitFor(() -> contacts.getSupportFragmentManager().findFragmentByTag("ShareCashDialog") != null);
        // The invite text carries the user's own link, made by the server (no SMS app here to send it).
        assertEquals(made + 1, links.size());
        assertTrue(links.get(made).contains("/h5/invite?u="));
        DialogFragment cash = (DialogFragment) contacts.getSupportFragmentManager().findFragmentByTag("ShareCashDialog");
        // The fragment is added before its dialog is created and shown, so the test waits for the
        // dialog itself before it taps inside it.
        Screens.waitFor(() -> cash.getDialog() != null && cash.getDialog().isShowing());
        cash.getDialog().findViewById(R.id.id_btn_open_cash).performClick();

        Intent result = shadowOf(contacts).getNextStartedActivity();
        assertEquals(CoinResultActivity.class.getName(), result.getComponent().getClassName());
        CoinResultActivity coins = Robolectric.buildActivity(CoinResultActivity.class, result).setup().get();
        List<String> texts = Screens.texts(coins);
        assertTrue(texts.toString(), texts.contains("已成功邀请 2 位好友"));
        assertTrue(texts.toString(), texts.contains("58"));                 // 2 friends × 30 gold − 2
    }
}
