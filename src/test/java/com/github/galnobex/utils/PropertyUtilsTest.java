/*
 * Checks how PropertyUtils resolves config values: first from its packaged defaults, whose URLs
 * point at the local replacement server on server.port (default 18080), then from a JSON config
 * stored in SPUtils under "sp_property_config" once the config is reloaded. The finally block
 * always removes the stored config and reloads, so later tests in the same process see the
 * defaults again.
 */
package com.github.galnobex.utils;

import com.pelmelix.sg.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class PropertyUtilsTest {

    @Test
    public void valuesComeFromTheAssetFileUnlessAStoredConfigOverridesThem() throws Exception {
        String server = "http://127.0.0.1:" + Integer.getInteger("server.port", 18080) + "/";
        assertEquals(server, PropertyUtils.getConfigValue("uc_basic_url"));
        assertEquals(server, PropertyUtils.getBaseUrl());
        // An unknown key yields an empty string, not null.
        assertEquals("", PropertyUtils.getConfigValue("no such key"));
        assertFalse(PropertyUtils.isProduct());
        assertTrue(PropertyUtils.isDebugOpen());

        // The stored JSON holds apiUrl plus otherParams, which is itself a JSON string nested
        // inside, so its quotes are escaped twice.
        SPUtils.getInstance().putString2("sp_property_config",
                "{\"apiUrl\":\"http://override/\",\"otherParams\":\"{\\\"uc_basic_url\\\":\\\"http://uc/\\\",\\\"address_basic_url\\\":\\\"\\\"}\"}");
        try {
            reload();
            assertEquals("http://override/", PropertyUtils.getBaseUrl());
            assertEquals("http://uc/", PropertyUtils.getConfigValue("uc_basic_url"));
            assertEquals("an empty override keeps the file's value", server, PropertyUtils.getConfigValue("address_basic_url"));
            // A key missing from otherParams falls back to the default value.
            assertEquals(server, PropertyUtils.getConfigValue("order_basic_url"));
        } finally {
            SPUtils.getInstance().remove2("sp_property_config");
            reload();
        }
    }

    /** As at the next start of the app: the config is read once per process. */
    private static void reload() throws Exception {
        // Clearing the private static "loaded" flag by reflection lets loadConfig read the config
        // again within this process.
        Field loaded = PropertyUtils.class.getDeclaredField("loaded");
        loaded.setAccessible(true);
        loaded.setBoolean(null, false);
        PropertyUtils.loadConfig(RuntimeEnvironment.getApplication());
    }
}
