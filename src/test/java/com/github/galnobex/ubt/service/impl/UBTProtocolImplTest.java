/*
 * Checks the UBT service reached through the router. It stays disabled until configure is given
 * two third-party configs, is enabled afterwards, and its start reports an error through its
 * callbacks when the Dx SDK is absent. A fresh UbtHost per test resets the tracking singletons and
 * binds the service, and tearDown destroys the service if it was created.
 */
package com.github.galnobex.ubt.service.impl;

import com.github.galnobex.basic.base.exception.ErrorDTO;
import com.github.galnobex.router_service.RouterManager;
import com.github.galnobex.ubt.UbtHost;
import com.github.galnobex.ubtservice.ISPMUBTProtocol;
import com.github.galnobex.ubtservice.config.ThirdPlatformUBTConfig;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class UBTProtocolImplTest {
    private UbtHost host;

    @Before
    public void setUp() throws Exception {
        host = new UbtHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void zhugeIsEnabledByItsConfigAndWithoutTheDxSdkTheDeviceTokenIsAnError() {
        ISPMUBTProtocol ubt = RouterManager.getInstance().getService("UBT-BASE", ISPMUBTProtocol.class);
        assertFalse(ubt.isEnabled());
        ubt.configure(host.app, null, "32",
                new ThirdPlatformUBTConfig(1, "zhuge-key", "official", null),
                new ThirdPlatformUBTConfig(2, "dx-app", null, Collections.singletonMap("url", "https://dfp.shop.example")));
        assertTrue(ubt.isEnabled());

        // Both callbacks add to the same list, so the wait ends on whichever fires first; the cast
        // then requires that result to be the error.
        List<Object> results = new ArrayList<>();
        ubt.start(results::add, results::add);
        Screens.waitFor(() -> !results.isEmpty());
        assertEquals("设备指纹初始化失败", ((ErrorDTO) results.get(0)).getMessage());
    }
}
