/*
 * Drives the after-sale router service through both of the interfaces RouterManager returns for
 * "after_sale", as the order and user modules would. Calls that lack an activity or a request must
 * start nothing. A call with ids starts the result screen with the caller's request code. A
 * product request starts the request screen with the product as JSON in its "data" extra, and that
 * intent then builds the screen, whose reason placeholder is replaced by the row picked in the
 * bottom dialog.
 */
package com.github.galnobex.core.aftersale;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.galnobex.protocol.aftersale.IRRALAfterSaleProtocol;
import com.github.galnobex.protocol.aftersale.ISISAfterSaleProtocol;
import com.github.galnobex.protocol.aftersale.RRALAfterSaleRequestDTO;
import com.github.galnobex.router_service.RouterManager;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static com.github.galnobex.core.aftersale.AfterSaleTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "after_sale" router service the order and user modules call. */
@RunWith(AppTestRunner.class)
public class AfterSaleProtocolImplTest {

    @Test
    public void theServiceOpensTheResultAndTheProductRequestAndNothingWithoutItsInput() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ISISAfterSaleProtocol sis = RouterManager.getInstance().getService("after_sale", ISISAfterSaleProtocol.class);
        IRRALAfterSaleProtocol rral = RouterManager.getInstance().getService("after_sale", IRRALAfterSaleProtocol.class);

        // Each of these four calls lacks an input, either the activity or the request object, and
        // none of them may start a screen.
        sis.openAfterSale(null, -1);
        sis.applySISAfterSale(caller, 1, null);
        rral.applyRRALAfterSale(caller, 1, null);
        sis.applySISAfterSaleWithIds(null, 1, "AS1", "O1:S1", true);
        // Idles the main looper for 600 ms, so any start these calls posted would already have
        // happened before the check.
        AfterSaleTestSupport.settle();
        assertNull(shadowOf(caller).peekNextStartedActivity());

        // A null apply id still opens the result screen: it arrives as an empty "applyId" extra,
        // and request code 7 comes back unchanged.
        sis.applySISAfterSaleWithIds(caller, 7, null, "O1:S1", true);
        Screens.waitFor(() -> shadowOf(caller).peekNextStartedActivityForResult() != null);
        // Unlike peek, get takes this start off the queue, so the later wait only sees the product
        // request's start.
        ShadowActivity.IntentForResult result = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(7, result.requestCode);
        assertEquals(AfterSaleV2ResultActivity.class.getName(), result.intent.getComponent().getClassName());
        assertEquals("", result.intent.getStringExtra("applyId"));
        assertEquals("O1:S1", result.intent.getStringExtra("productId"));
        assertTrue(result.intent.getBooleanExtra("scroll", false));

        RRALAfterSaleRequestDTO product = new RRALAfterSaleRequestDTO();
        product.setProductId("T300");
        product.setProductName("牛仔裤");
        product.setProductPicUrl("http://127.0.0.1/pic/jeans.jpg");
        product.setProductSizeInfo("蓝色 30");
        product.setUnitPrice("199.00");
        rral.applyRRALAfterSale(caller, 8, product);
        Screens.waitFor(() -> shadowOf(caller).peekNextStartedActivityForResult() != null);
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(RequestAfterSaleActivity.class.getName(), request.getComponent().getClassName());
        // The extra itself is the failure message, so a failed match shows the JSON that was sent.
        assertTrue(request.getStringExtra("data"), request.getStringExtra("data").contains("\"productId\":\"T300\""));

        // the product request shows the product and its type, and takes the reason the user picks
        RequestAfterSaleActivity screen = Robolectric.buildActivity(RequestAfterSaleActivity.class, request).setup().get();
        View root = screen.getWindow().getDecorView();
        // The unit price "199.00" is shown with a leading "¥". The collected texts of the screen
        // explain any failure.
        assertTrue(texts(screen).toString(), shows(root, "牛仔裤") && shows(root, "¥199.00") && shows(root, "售后类型：退货退款"));
        assertEquals("请选择", ((TextView) screen.findViewById(R.id.id_btn_sel_reason)).getText().toString());
        // The reason button opens the bottom dialog, and pickInDialog waits for the row and taps
        // it.
        tap(screen, R.id.id_btn_sel_reason);
        pickInDialog("退货退款");
        assertEquals("退货退款", ((TextView) screen.findViewById(R.id.id_btn_sel_reason)).getText().toString());
    }
}
