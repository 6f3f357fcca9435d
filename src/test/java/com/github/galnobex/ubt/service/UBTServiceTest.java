package com.github.galnobex.ubt.service;

import android.view.View;

import com.github.galnobex.location.protocol.ILocationProtocol;
import com.github.galnobex.location.protocol.LocationDTO;
import com.github.galnobex.router_service.IRouterService;
import com.github.galnobex.router_service.RouterManager;
import com.github.galnobex.ubt.UbtHost;
import com.github.galnobex.ubt.db.UBTEventDBManager;
import com.github.galnobex.ubt.manager.ClientIdManager;
import com.github.galnobex.ubt.util.UBTSPUtil;
import com.github.galnobex.ubtservice.ISPMUBTProtocol;
import com.github.galnobex.ubtservice.config.UBTConfig;
import com.google.gson.JsonObject;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;
import com.pelmelix.sg.frame.BaseDaggerApplication;
import com.prirofen.sis.app_core.global.StartActivity;
import com.welrerio.spm.SpmUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import replacement.UbtUpgradeRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class UBTServiceTest {
    private UbtHost host;
    private UbtUpgradeRoutes server;

    @Before
    public void setUp() throws Exception {
        host = new UbtHost();
        server = UbtUpgradeRoutes.of(AppTestRunner.server());
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private static ISPMUBTProtocol ubt() {
        return RouterManager.getInstance().getService("UBT-BASE", ISPMUBTProtocol.class);
    }

    /** Upload rules for a test's pace: interval, longest wait for a short batch, rows per query, smallest batch, retries. */
    private static void rules(long interval, long maxWait, int minBatch) {
        ubt().configure(null, new UBTConfig(interval, maxWait, 100, minBatch, 3, ""), "32");
    }

    private static int storedRows() {
        return UBTEventDBManager.getInstance().queryEvents(100).size();
    }

    @Test
    public void theStartScreenBindsTrackingAndItsLaunchEventIsUploadedWithTheRegisteredClientId() {
        rules(100, 1, 1);
        Robolectric.buildActivity(StartActivity.class).setup();

        Screens.waitFor(() -> !server.events("launch").isEmpty());
        JsonObject launch = server.events("launch").get(0);
        String clientId = launch.get("clientId").getAsString();
        assertEquals("32", launch.get("spm").getAsString());
        assertEquals("android", launch.get("platform").getAsString());
        assertEquals("the id the server registered for this device", "android", server.clients.get(clientId).get("platform").getAsString());
        assertEquals(clientId, ClientIdManager.getInstance().getLocalClientId());
        Screens.waitFor(() -> storedRows() == 0);
    }

    @Test
    public void aLoginIsTrackedAsItsSpmPointWithTheUserAndPhone() {
        rules(100, 1, 1);
        ubt().stop();
        TestLogin.Session user = TestLogin.login();

        Screens.waitFor(() -> !server.events("login").isEmpty());
        JsonObject login = server.events("login").get(0);
        assertEquals("a new member's point", "32.40", login.get("spm").getAsString());
        assertEquals(user.mobile, login.getAsJsonObject("currentProperties").get("phone_num").getAsString());
        assertEquals(user.userId, login.get("userId").getAsString());
        assertTrue("the session the launch started", login.getAsJsonObject("mainProperties").has("session_id"));
    }

    @Test
    public void eventsCarryTheLocationTheLocationModuleGives() throws Exception {
        Field field = BaseDaggerApplication.class.getDeclaredField("routerServices");
        field.setAccessible(true);
        Map<String, IRouterService> services = new HashMap<>((Map<String, IRouterService>) field.get(host.app));
        services.put("LOCATION_MODULE", (ILocationProtocol) () -> new LocationDTO(31.23, 121.47, "Nanjing Rd", "Shanghai", "Huangpu"));
        field.set(host.app, services);
        rules(100, 1, 1);
        ubt().stop();

        Screens.waitFor(() -> !server.events("launch").isEmpty());
        JsonObject launch = server.events("launch").get(server.events("launch").size() - 1);
        assertEquals(31.23, launch.get("lat").getAsDouble(), 0);
        assertEquals(121.47, launch.get("lon").getAsDouble(), 0);
        assertEquals("Huangpu", launch.get("city").getAsString());
    }

    @Test
    public void aShortBatchWaitsForMoreEventsAndGoesOutAsOneRequest() throws InterruptedException {
        rules(100, Long.MAX_VALUE, 3);
        ubt().stop();
        Screens.waitFor(() -> storedRows() == 1);
        View view = new View(host.app);
        SpmUtils.trackClick(view, Collections.singletonMap("sku_ids", "7"), "116");
        Screens.waitFor(() -> storedRows() == 2);
        int batches = server.batchSizes.size();
        Thread.sleep(600);
        assertEquals("two rows are fewer than the smallest batch", batches, server.batchSizes.size());
        assertEquals(2, storedRows());

        SpmUtils.trackClick(view, null, "120");
        Screens.waitFor(() -> server.batchSizes.size() > batches);
        assertEquals(3, (int) server.batchSizes.get(batches));
        JsonObject click = server.events("click").get(server.events("click").size() - 2);
        assertEquals("32.116", click.get("spm").getAsString());
        assertEquals("7", click.getAsJsonObject("currentProperties").get("sku_ids").getAsString());
        Screens.waitFor(() -> storedRows() == 0);
    }

    @Test
    public void aBatchTheServerRefusesIsRetriedThreeTimesThenDropped() {
        // An id kept from an earlier install that this server never issued.
        UBTSPUtil.putString2("local_client_cid", "0123456789abcdef0123456789abcdef");
        rules(100, 1, 1);
        int refused = server.refusedBatches.get();
        ubt().stop();

        Screens.waitFor(() -> server.refusedBatches.get() == refused + 4);
        Screens.waitFor(() -> storedRows() == 0);
        assertFalse(server.events.stream().anyMatch(e -> e.get("clientId").getAsString().startsWith("0123456789abcdef")));
    }
}
