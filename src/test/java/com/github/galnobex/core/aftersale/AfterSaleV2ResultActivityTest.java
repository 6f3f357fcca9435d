/*
 * Follows an application on its result screen once that screen shows "审核不通过". No waybill input
 * exists until the user taps "重新申请" and then "继续退货" in the dialog, which moves the server's
 * application to status 9 and adds the waybill fields. Submitting with empty fields, and then with
 * a number that is too short, are both refused and leave the stored status and waybill unchanged.
 */
package com.github.galnobex.core.aftersale;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.github.galnobex.protocol.aftersale.ISISAfterSaleProtocol;
import com.github.galnobex.router_service.RouterManager;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import replacement.AfterSaleRoutes;

import static com.github.galnobex.core.aftersale.AfterSaleTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class AfterSaleV2ResultActivityTest {

    @Test
    public void notAQualityProblemLetsTheUserContinueAndAnIncompleteOrBadWaybillIsNotTaken() {
        TestLogin.Session user = TestLogin.login();
        AfterSaleRoutes.Application a = AfterSaleActivityTest.application(user.userId, "AS-N" + user.userId, "O300:SKU3", 7, 0);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts the result screen through the router for application a, with false as the last
        // argument. The started intent is then used to build the screen directly.
        RouterManager.getInstance().getService("after_sale", ISISAfterSaleProtocol.class)
                .applySISAfterSaleWithIds(caller, 5, a.asOrderId, a.item, false);
        Screens.waitFor(() -> shadowOf(caller).peekNextStartedActivityForResult() != null);
        AfterSaleV2ResultActivity result = Robolectric.buildActivity(AfterSaleV2ResultActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();
        View root = result.getWindow().getDecorView();
        Screens.waitFor(() -> shows(root, "审核不通过"));
        // findViewById gives null here because the waybill input is not in the layout at all, not
        // merely hidden.
        assertNull("no waybill before the user decides", result.findViewById(R.id.id_et_express_number));

        tap(text(root, "重新申请"));
        tap(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续退货"));
        Screens.waitFor(() -> a.status == 9);
        Screens.waitFor(() -> result.findViewById(R.id.id_et_express_number) != null);

        // status 9 keeps the first action's label (重新申请) but it now submits the waybill
        tap(result, R.id.id_btn_positive);
        // Checked right after the tap without waiting, so the empty fields are refused on the
        // screen itself.
        assertEquals("请填写完整的物流信息", ShadowToast.getTextOfLatestToast());
        ((EditText) result.findViewById(R.id.id_et_express_company)).setText("中通快递");
        ((EditText) result.findViewById(R.id.id_et_express_number)).setText("12");
        tap(result, R.id.id_btn_positive);
        // This refusal of the number "12" is waited for because it can arrive later. The server's
        // application keeps status 9 and has no express number.
        Screens.waitFor(() -> "物流单号有误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(9, a.status);
        assertNull(a.expressNumber);
    }
}
