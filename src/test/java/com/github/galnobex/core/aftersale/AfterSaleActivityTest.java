/*
 * Walks the after-sale flow through the after_sale router service, with two applications seeded on
 * the test server. The list shows both, revoking the waiting one changes its server status and its
 * row, and the approved one opens a result screen. There the test picks a courier in a dialog,
 * fills the waybill from the scan screen's result and submits, then checks the server object and
 * the screen's new state.
 */
package com.github.galnobex.core.aftersale;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.github.galnobex.protocol.aftersale.IAfterSaleProtocol;
import com.github.galnobex.router_service.RouterManager;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;


import cn.torvirex.sczbar.CaptureActivity;
import replacement.AfterSaleRoutes;

import static com.github.galnobex.core.aftersale.AfterSaleTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so every row of the lists is laid out. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class AfterSaleActivityTest {

    /** An application of the user's as the service holds it (made earlier, reviewed by the merchant). */
    static AfterSaleRoutes.Application application(String userId, String id, String item, int status, Integer reviewReason) {
        // Builds the server's record of one application with a fixed type, reason, count and
        // creation time; the service number is SH followed by the id.
        AfterSaleRoutes.Application a = new AfterSaleRoutes.Application();
        a.asOrderId = id;
        a.serviceNumber = "SH" + id;
        a.userId = userId;
        a.item = item;
        a.asType = 4;
        a.asReason = 2;
        a.productCount = 1;
        a.status = status;
        a.reviewReason = reviewReason;
        a.createdTime = "2026-12-01 10:00:00";
        // Stored by id in the server's map, so the same object later shows the status changes the
        // app makes.
        server().applications.put(id, a);
        return a;
    }

    @Test
    public void theListShowsApplicationsRevokesOneAndTakesTheReturnWaybillOfAnother() {
        TestLogin.Session user = TestLogin.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The approved one has status 7 and review reason 1; the waiting one has status 0 and no
        // reason.
        AfterSaleRoutes.Application approved = application(user.userId, "AS-A" + user.userId, "O200:SKU1", 7, 1);
        AfterSaleRoutes.Application waiting = application(user.userId, "AS-W" + user.userId, "O201:SKU2", 0, null);

        // Me → 售后 (UserFragment): the after_sale service opens the list.
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        // The service starts the list screen from the plain host, and the next started intent
        // builds it.
        RouterManager.getInstance().getService("after_sale", IAfterSaleProtocol.class).openAfterSale(me, -1);
        AfterSaleActivity list = Robolectric.buildActivity(AfterSaleActivity.class, nextStarted(me)).setup().get();
        View listRoot = list.getWindow().getDecorView();
        Screens.waitFor(() -> shows(listRoot, "售后单号：" + waiting.serviceNumber));
        View waitingRow = row(listRoot, "售后单号：" + waiting.serviceNumber);
        assertTrue(shows(waitingRow, "待审核"));

        TextView cancel = waitingRow.findViewById(R.id.id_btn_cancel_sale);
        // The cancel button's label is its hint, not its text.
        assertEquals("取消售后", cancel.getHint().toString());
        tap(cancel);
        // Revoking sets the server status to 5, after which the row shows the cancelled state.
        Screens.waitFor(() -> waiting.status == 5);
        Screens.waitFor(() -> shows(row(listRoot, "售后单号：" + waiting.serviceNumber), "已取消"));

        tapRow(listRoot, "售后单号：" + approved.serviceNumber);
        AfterSaleV2ResultActivity result = Robolectric.buildActivity(AfterSaleV2ResultActivity.class, nextStarted(list)).setup().get();
        View resultRoot = result.getWindow().getDecorView();
        Screens.waitFor(() -> shows(resultRoot, "审核通过，符合质量问题"));
        // The result screen shows the return address; the text list is the failure message.
        assertTrue(texts(result).toString(), texts(result).stream().anyMatch(t -> t.contains("华志路 1688 号")));

        assertTrue(Screens.texts(result).toString(), result.findViewById(R.id.id_company_layer) != null);
        tap(result, R.id.id_company_layer);
        pickInDialog("顺丰速运");
        // Drains each earlier started-for-result entry so the scan screen's start is the next one
        // peeked.
        while (shadowOf(result).getNextStartedActivityForResult() != null) {
            // what was started before (this screen itself)
        }
        tap(text(resultRoot, "扫一扫"));
        Screens.waitFor(() -> shadowOf(result).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult scan = shadowOf(result).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Returns the scan with the code under the result extra, as the scan screen would.
        shadowOf(result).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "SF1234567890"));
        settle();
        assertEquals("SF1234567890", ((EditText) result.findViewById(R.id.id_et_express_number)).getText().toString());

        tap(text(resultRoot, "提交申请"));
        // Submitting sends the courier and waybill; the server sets status 1 and keeps both.
        Screens.waitFor(() -> approved.status == 1);
        assertEquals("顺丰速运", approved.expressCompany);
        assertEquals("SF1234567890", approved.expressNumber);
        Screens.waitFor(() -> shows(resultRoot, "等待仓库收货"));
    }
}
