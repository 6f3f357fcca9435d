/*
 * Tests of user-behaviour tracking: each test gets a fresh UbtHost, and the shared test server,
 * through UbtUpgradeRoutes, records uploaded events, registered clients, batch sizes and refused
 * batches. rules configures the UBT-BASE service and then creates the tracking service, so a test
 * must call it before it can expect any upload. The server's event lists carry over between tests,
 * so each test counts an action's events before acting, and newEvent waits for growth past that
 * count. storedRows reads how many events are still queued in the local database.
 */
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
import java.util.List;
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
    private void rules(long interval, long maxWait, int minBatch) {
        // The config arguments follow the order in the javadoc, with 100 rows per query and 3
        // retries fixed; the "32" passed here is the spm of the launch event and the prefix of
        // click points such as 32.116.
        ubt().configure(null, new UBTConfig(interval, maxWait, 100, minBatch, 3, ""), "32");
        host.createUbtService();
    }

    /** The server's newest event of this action, once it has more than it had. */
    private Map<String, Object> newEvent(String actionType, int before) {
        Screens.waitFor(() -> server.events(actionType).size() > before);
        List<Map<String, Object>> events = server.events(actionType);
        // The newest event is the last one in the server's list for that action.
        return events.get(events.size() - 1);
    }

    private static int storedRows() {
        return UBTEventDBManager.getInstance().queryEvents(100).size();
    }

    @Test
    public void theStartScreenBindsTrackingAndItsLaunchEventIsUploadedWithTheRegisteredClientId() {
        int launches = server.events("launch").size();
        rules(100, 1, 1);
        // Building the start screen is what binds tracking here, so the launch event comes from
        // that activity.
        Robolectric.buildActivity(StartActivity.class).setup();

        Map<String, Object> launch = newEvent("launch", launches);
        String clientId = (String) launch.get("clientId");
        assertEquals("32", launch.get("spm"));
        assertEquals("android", launch.get("platform"));
        assertEquals("the id the server registered for this device", "android", server.clients.get(clientId).get("platform"));
        // The client id the server registered for the device is kept locally and sent on every
        // event.
        assertEquals(clientId, ClientIdManager.getInstance().getLocalClientId());
        // Once uploads succeed, the local queue drains to empty.
        Screens.waitFor(() -> storedRows() == 0);
    }

    @Test
    public void aLoginIsTrackedAsItsSpmPointWithTheUserAndPhone() {
        int logins = server.events("login").size();
        rules(100, 1, 1);
        ubt().stop();
        TestLogin.Session user = TestLogin.login();

        Map<String, Object> login = newEvent("login", logins);
        assertEquals("a new member's point", "32.40", login.get("spm"));
        assertEquals(user.mobile, ((Map<?, ?>) login.get("currentProperties")).get("phone_num"));
        assertEquals(user.userId, login.get("userId"));
        assertTrue("the session the launch started", ((Map<?, ?>) login.get("mainProperties")).containsKey("session_id"));
    }

    @Test
    public void eventsCarryTheLocationTheLocationModuleGives() throws Exception {
        // The app's router service map is copied, extended with a stub location service and
        // written back before rules creates the tracking service, so the events it records read
        // the stubbed location.
        Field field = BaseDaggerApplication.class.getDeclaredField("routerServices");
        field.setAccessible(true);
        Map<String, IRouterService> services = new HashMap<>((Map<String, IRouterService>) field.get(host.app));
        services.put("LOCATION_MODULE", (ILocationProtocol) () -> new LocationDTO(31.23, 121.47, "Nanjing Rd", "Shanghai", "Huangpu"));
        field.set(host.app, services);
        int launches = server.events("launch").size();
        rules(100, 1, 1);
        ubt().stop();

        Map<String, Object> launch = newEvent("launch", launches);
        assertEquals(31.23, (Double) launch.get("lat"), 0);
        assertEquals(121.47, (Double) launch.get("lon"), 0);
        assertEquals("Huangpu", launch.get("city"));
    }

    @Test
    public void aShortBatchWaitsForMoreEventsAndGoesOutAsOneRequest() throws InterruptedException {
        // With an unlimited longest wait, a batch below the smallest size of 3 can never go out on
        // a timeout.
        rules(100, Long.MAX_VALUE, 3);
        ubt().stop();
        // The single queued row is the event recorded when the service starts, before any click.
        Screens.waitFor(() -> storedRows() == 1);
        View view = new View(host.app);
        SpmUtils.trackClick(view, Collections.singletonMap("sku_ids", "7"), "116");
        Screens.waitFor(() -> storedRows() == 2);
        int batches = server.batchSizes.size();
        // 600 ms covers several 100 ms intervals, so no upload happening here shows the short
        // batch is held back, not just late.
        Thread.sleep(600);
        assertEquals("two rows are fewer than the smallest batch", batches, server.batchSizes.size());
        assertEquals(2, storedRows());

        SpmUtils.trackClick(view, null, "120");
        // The third row reaches the smallest batch size, and all three go out as one request.
        Screens.waitFor(() -> server.batchSizes.size() > batches);
        assertEquals(3, (int) server.batchSizes.get(batches));
        // The second-to-last click is the first click (116), since the click tracked last is 120.
        Map<String, Object> click = server.events("click").get(server.events("click").size() - 2);
        assertEquals("32.116", click.get("spm"));
        assertEquals("7", ((Map<?, ?>) click.get("currentProperties")).get("sku_ids"));
        Screens.waitFor(() -> storedRows() == 0);
    }

    @Test
    public void aClickWhoseExtraIsAQueryStringKeepsEachValueWhole() {
        int clicks = server.events("click").size();
        rules(100, 1, 1);
        ubt().stop();
        // The extra is a query string; each pair is split at its first "=", so a value ending in
        // "==" keeps those characters.
        SpmUtils.trackClick(new View(host.app), Collections.singletonMap("extra", "code=QUJD==&page=2"), "116");

        Map<?, ?> properties = (Map<?, ?>) newEvent("click", clicks).get("currentProperties");
        assertEquals("QUJD==", properties.get("code"));
        assertEquals("2", properties.get("page"));
    }

    @Test
    public void aBatchTheServerRefusesIsRetriedThreeTimesThenDropped() {
        // An id kept from an earlier install that this server never issued.
        UBTSPUtil.putString2("local_client_cid", "0123456789abcdef0123456789abcdef");
        rules(100, 1, 1);
        int refused = server.refusedBatches.get();
        ubt().stop();

        // Four refusals is the first attempt plus the 3 retries set in rules, after which the rows
        // are dropped from the queue and none of them reach the server's events.
        Screens.waitFor(() -> server.refusedBatches.get() == refused + 4);
        Screens.waitFor(() -> storedRows() == 0);
        assertFalse(server.events.stream().anyMatch(e -> String.valueOf(e.get("clientId")).startsWith("0123456789abcdef")));
    }
}
