package com.github.galnobex.ubt;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.os.Environment;

import com.github.galnobex.controller.EnvironmentController;
import com.github.galnobex.router_service.RouterManager;
import com.github.galnobex.ubt.db.UBTEventDBManager;
import com.github.galnobex.ubt.manager.ClientIdManager;
import com.github.galnobex.ubt.service.UBTService;
import com.github.galnobex.ubt.service.impl.UBTProtocolImpl;
import com.github.galnobex.ubt.util.UBTSPUtil;
import com.pelmelix.sg.frame.BaseDaggerApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part for the tracking tests: a mounted SD card, granted permissions, a fresh process
 * (Robolectric keeps statics between tests; a new app start would not), and the system side of
 * bindService (it creates UBTService and hands its binder to the app).
 */
public final class UbtHost {
    /**
     * Built but not created; the service starts only in createUbtService.
     */
    private final ServiceController<UBTService> ubt = Robolectric.buildService(UBTService.class);
    private boolean created;
    public final Application app = RuntimeEnvironment.getApplication();

    public UbtHost() throws Exception {
        // The client id's backup lives on external storage, which needs this state and the
        // permissions below.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // After the grants, statics that outlive a test are reset. The router and environment are
        // pointed at this app. The cached prefs, event database, shared config and client-id fetch
        // state are cleared, so they are built anew.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        set(RouterManager.getInstance(), "contextRef", new WeakReference<>(app));
        set(EnvironmentController.getInstance(), "provider", get(app, BaseDaggerApplication.class, "environmentProvider"));
        set(null, UBTSPUtil.class, "prefs", null);
        set(null, UBTEventDBManager.class, "instance", null);
        set(null, UBTProtocolImpl.class, "sharedConfig", null);
        set(ClientIdManager.getInstance(), "isFetching", false);
        // Drops callbacks still waiting from a fetch in an earlier test.
        ClientIdManager.getInstance().clearCallbacks();
        // Any bindService to UBTService gets this binder straight away; the service itself is
        // created only when a test asks.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UBTService.class), ubt.get().onBind(null));
    }

    /** Creates the UBT service (its saver and uploader start), as Android does when the app binds it. */
    public void createUbtService() {
        ubt.create();
        created = true;
    }

    /** Ends the UBT service (and so its uploader thread) if it was created. */
    public void stop() {
        // There is nothing to end if the service was never created.
        if (created) {
            ubt.destroy();
        }
    }

    private static void set(Object target, String name, Object value) throws Exception {
        set(target, target.getClass(), name, value);
    }

    /**
     * A null target sets a static field.
     */
    private static void set(Object target, Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static Object get(Object target, Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
