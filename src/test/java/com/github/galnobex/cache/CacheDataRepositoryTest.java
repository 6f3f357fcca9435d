/*
 * Checks that values put into one CacheDataRepository are read by a new instance, showing they are
 * persisted rather than held per object, and that removal is persisted the same way.
 */
package com.github.galnobex.cache;

import com.pelmelix.sg.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class CacheDataRepositoryTest {

    @Test
    public void savedValuesOutliveTheRepositoryUntilRemoved() {
        CacheDataRepository repository = new CacheDataRepository();
        repository.put("name", "ann");
        repository.put("count", 3);
        repository.put("user", Collections.singletonMap("id", "7"));
        assertTrue("asked first after a restart", new CacheDataRepository().contains("count"));

        CacheDataRepository reopened = new CacheDataRepository();
        assertEquals("ann", reopened.get("name", String.class));
        // Asking for int.class gives back the boxed Integer 3.
        assertEquals(Integer.valueOf(3), reopened.get("count", int.class));
        assertEquals("7", reopened.get("user", Map.class).get("id"));
        // A key that was never put reads as null.
        assertNull(reopened.get("never saved", String.class));

        assertTrue(reopened.remove("name"));
        assertFalse(reopened.contains("name"));
        // A second remove of the same key reports false.
        assertFalse(reopened.remove("name"));
        assertFalse(new CacheDataRepository().contains("name"));
    }
}
