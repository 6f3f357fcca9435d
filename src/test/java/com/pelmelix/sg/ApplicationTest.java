/*
 * Starts the Application named in the manifest and checks RouterManager as that start leaves it.
 * Each of the eight listed keys resolves to a service, the UserCenter service implements
 * IUserCenterProtocol, and an unknown key gives null. Subcomponents for four keys are then built
 * from their modules, and the UserCenter one is checked to be cached across calls.
 */
package com.pelmelix.sg;

import android.app.Application;

import com.github.galnobex.address.di.AddressModule;
import com.github.galnobex.core.aftersale.di.AfterSaleCenterModule;
import com.github.galnobex.core.order.di.OrderCenterComponent;
import com.github.galnobex.core.order.di.OrderCenterModule;
import com.github.galnobex.router_service.RouterManager;
import com.github.galnobex.uc.di.UserCenterComponent;
import com.github.galnobex.uc.di.UserCenterModule;
import com.github.galnobex.uc.protocol.IUserCenterProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class ApplicationTest {

    @Test
    public void theApplicationFromTheManifestServesItsRouterServicesAndSubComponents() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SGApplication);
        RouterManager router = RouterManager.getInstance();
        for (String key : new String[]{"APP_COMPAT", "UserCenter", "LOCATION_MODULE", "Address_Manager", "UBT-BASE",
                "PAY_SERVICE", "order_center", "after_sale"}) {
            // The key doubles as the assertion message, so a failure names the missing service.
            assertNotNull(key, router.getService(key));
        }
        assertTrue(router.getService("UserCenter") instanceof IUserCenterProtocol);
        assertNull(router.getService("no such service"));

        UserCenterComponent userCenter = router.getSubComponent("UserCenter", new UserCenterModule(1));
        assertNotNull(userCenter);
        // The second call passes a new UserCenterModule yet gets the same instance back, so a
        // later module does not cause a rebuild.
        assertSame("a subcomponent is built once", userCenter, router.getSubComponent("UserCenter", new UserCenterModule(1)));
        OrderCenterComponent orders = router.getSubComponent("order_center", new OrderCenterModule());
        // A non-null orderCase shows the order subcomponent can supply its case, not merely that
        // it exists.
        assertNotNull(orders.orderCase());
        assertNotNull(router.getSubComponent("Address_Manager", new AddressModule()));
        assertNotNull(router.getSubComponent("after_sale", new AfterSaleCenterModule()));
    }
}
