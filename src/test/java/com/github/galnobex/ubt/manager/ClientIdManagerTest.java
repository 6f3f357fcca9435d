/*
 * Checks, against the test server's registration routes, that restoreClientId registers the device
 * once and stores a valid id. It then checks that after the app's preferences are cleared, as on a
 * reinstall, a second restore gets the same id back from the SD card's backup without registering
 * again. Each test builds a fresh host and stops it afterwards.
 */
package com.github.galnobex.ubt.manager;

import android.content.Context;

import com.github.galnobex.ubt.UbtHost;
import com.github.galnobex.ubt.util.UBTSPUtil;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import replacement.UbtUpgradeRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class ClientIdManagerTest {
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
    public void theServerRegistersTheDeviceOnceAndAReinstallRestoresItsIdFromTheSdCard() {
        // The routes record each client the server registers, keyed by id, with the fields the
        // device sent.
        UbtUpgradeRoutes server = UbtUpgradeRoutes.of(AppTestRunner.server());
        ClientIdManager ids = ClientIdManager.getInstance();
        ids.restoreClientId();
        // The fetch saves on its io thread: the preference first, then the SD card's backup.
        Screens.waitFor(() -> ClientIdManager.isValidClientId(UBTSPUtil.getClientId()));
        String clientId = ids.getLocalClientId();
        assertTrue(server.clients.containsKey(clientId));
        assertEquals("android", server.clients.get(clientId).get("osType"));

        // A reinstall: the app's preferences are gone, the SD card's backup stays.
        host.app.getSharedPreferences("ubt_info", Context.MODE_PRIVATE).edit().clear().commit();
        // The empty id shows that clearing the preferences removed the saved id.
        assertEquals("", ids.getLocalClientId());
        int registered = server.clients.size();
        ids.restoreClientId();
        // Unlike the first restore, there is no wait here: the id must be back by the time
        // restoreClientId returns.
        assertEquals(clientId, ids.getLocalClientId());
        // An unchanged count shows the restore read the backup instead of calling the server.
        assertEquals("no new registration", registered, server.clients.size());
    }
}
