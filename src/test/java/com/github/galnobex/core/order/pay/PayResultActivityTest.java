/*
 * Opens the pay result screen for a logged-in user and checks that it says "支付成功" and already
 * holds RESULT_OK before any tap. Its "查看订单" button must start the order list and finish the
 * screen.
 */
package com.github.galnobex.core.order.pay;

import android.content.Intent;

import com.github.galnobex.address.AddressTestData;
import com.github.galnobex.core.order.rral.OrderListActivity;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class PayResultActivityTest {

    @Test
    public void resultSaysPaidAndItsButtonOpensTheOrders() {
        TestLogin.login();
        PayResultActivity screen = Robolectric.buildActivity(PayResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class)).setup().get();
        assertTrue(Screens.texts(screen).contains("支付成功"));
        // The result code is set during setup, not by the button.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).getResultCode());

        AddressTestData.tap(AddressTestData.withText(screen.getWindow().getDecorView(), "查看订单"));
        // The intent the screen started is only read here, not launched.
        Intent next = AddressTestData.nextScreen(screen);
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
