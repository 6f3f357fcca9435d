/*
 * Tests of the invite screen, reached from the Me tab of the main screen. ShareRoutes on the
 * shared server records invites and the share links it makes, and WeChatDevice stands in for
 * WeChat being installed and answering. One test seeds 7 invites and checks the invite records,
 * the barrage and a share attempt without WeChat; the other seeds 6, installs WeChat, captures the
 * share request and answers it. Screens opened by a test are closed after it.
 */
package com.prirofen.sis.app_core.share;

import android.content.Intent;

import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;
import com.pelmelix.sg.wxapi.WeChatDevice;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.global.RxMainActivity;
import com.prirofen.sis.app_core.user.UserFragmentTest;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import replacement.ShareRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class InviteShowActivityTest {

    @After
    public void close() {
        UserFragmentTest.closeScreens();
    }

    @Test
    public void aUserPastTheInviteLimitSeesTheInviteRecordsAndSharingToWechatEndsInTheNotInstalledMessage() {
        ShareRoutes share = ShareRoutes.of(AppTestRunner.server());
        TestLogin.Session user = TestLogin.login();
        for (int i = 1; i <= 7; i++) {
            // The invitees' numbers run from 13700000001 to 13700000007, which the barrage pattern
            // below matches in masked form.
            share.invite(user.userId, "1370000000" + i);
        }
        // The mask keeps the first three digits and everything from index 7 on; for an 11-digit
        // number such as 13912345678 this gives 139****5678.
        String masked = user.mobile.substring(0, 3) + "****" + user.mobile.substring(7);

        RxMainActivity main = UserFragmentTest.openMeTab();
        Screens.waitFor(() -> Screens.texts(main).contains("700"));        // 7 invites' gold, with the invite count
        UserFragmentTest.meTab(main).getView().findViewById(R.id.id_btn_invite_main_user).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InviteShowActivity.class.getName(), next.getComponent().getClassName());
        InviteShowActivity invite = Robolectric.buildActivity(InviteShowActivity.class, next).setup().get();

        // Past the limit, every recent invite is a row: the inviter (masked) and its invites so far.
        Screens.waitFor(() -> Screens.texts(invite).contains(masked + " 已邀请 7 位好友"));
        List<String> texts = Screens.texts(invite);
        // A row for 6 invites alongside the row for 7 shows that each invite gets its own record
        // with its running count.
        assertTrue(texts.toString(), texts.contains(masked + " 已邀请 6 位好友"));
        // The barrage runs the invited friends (masked) and the gold each brought, one at a time.
        Screens.waitFor(() -> Screens.texts(invite).stream().anyMatch(t -> t.matches("137\\*{4}000[1-7] 获得 100 金币")));
        // An item runs from when it gets its message; the others wait where they stand.
        android.view.ViewGroup barrage = invite.findViewById(R.id.id_share_barrage);
        // Only empty items are checked; none of them may have moved, and at least one must still
        // be waiting for its message.
        int waiting = 0;
        for (int i = 0; i < barrage.getChildCount(); i++) {
            android.widget.TextView item = (android.widget.TextView) barrage.getChildAt(i);
            if (item.getText().length() == 0) {
                waiting++;
                assertEquals(0f, item.getTranslationX(), 0f);
            }
        }
        assertTrue(waiting > 0);

        // Sharing the user's link to a WeChat friend: the server makes the link, WeChat is not installed.
        int made = share.links.size();
        invite.findViewById(R.id.id_btn_share_wx_friend).performClick();
        Screens.waitFor(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(made + 1, share.links.size());
    }

    @Test
    public void sharingTheInviteToWechatSendsTheUsersLinkWithTheLauncherIconAsThumbnail() throws Exception {
        WeChatDevice.install();
        ShareRoutes share = ShareRoutes.of(AppTestRunner.server());
        TestLogin.Session user = TestLogin.login();
        for (int i = 1; i <= 6; i++) {
            share.invite(user.userId, "1370000000" + i);
        }
        RxMainActivity main = UserFragmentTest.openMeTab();
        Screens.waitFor(() -> Screens.texts(main).contains("600"));
        UserFragmentTest.meTab(main).getView().findViewById(R.id.id_btn_invite_main_user).performClick();
        InviteShowActivity invite = Robolectric.buildActivity(InviteShowActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        int made = share.links.size();
        invite.findViewById(R.id.id_btn_share_wx_friend).performClick();
        List<SendMessageToWX.Req> sent = new ArrayList<>();
        // lastRequest throws AssertionError until a request has arrived, so the poll treats that
        // error as "not yet" and stops at the first captured request.
        Screens.waitFor(() -> {
            try {
                sent.add(new SendMessageToWX.Req(WeChatDevice.lastRequest()));
                return true;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        assertEquals("[优选铺]邀请注册", sent.get(0).message.title);
        // The link sent is the one the server made for this share.
        assertEquals(share.links.get(made), ((WXWebpageObject) sent.get(0).message.mediaObject).webpageUrl);
        assertTrue(sent.get(0).message.thumbData.length > 0);

        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // The reply carries the request's transaction so it answers that share; ERR_OK then ends
        // in the success toast.
        resp.transaction = sent.get(0).transaction;
        WeChatDevice.answer(resp);
        Screens.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
