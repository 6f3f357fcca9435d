/*
 * Supplies the flutter Config: the Application, the running main activity, a debug flag, the page
 * handler, empty settings and plugin values. The main activity is found through lifecycle
 * callbacks registered in init, which hold the latest RxMainActivity weakly. mainActivity throws
 * while none is alive. The plugin values are read again on each access from PropertyUtils,
 * DeviceUtils, EnvironmentController and the UserCenter service, so they follow the current login
 * and settings.
 */
package com.prirofen.sis.app_core.flutter

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.github.galnobex.controller.EnvironmentController
import com.github.galnobex.router_service.RouterManager
import com.github.galnobex.uc.protocol.IUserCenterProtocol
import com.github.galnobex.utils.DeviceUtils
import com.github.galnobex.utils.PropertyUtils
import com.pelmelix.sg.flutter.Config
import com.pelmelix.sg.flutter.PageHandler
import com.pelmelix.sg.flutter.plugins.FlutterPluginMethod
import com.prirofen.sis.app_core.global.RxMainActivity
import java.lang.ref.WeakReference

/**
 * The app's Config for the Flutter pages (SGApplication hands it to flutter_boost through InitFlutterPlatform): the
 * Application, the main tabs while they run, the debug setting, FlutterRouterManager for the pages' native URLs and
 * the user's session.
 */
class FlutterConfig(override val application: Application) : Config {

    /**
     * Held weakly so that this object, which lives as long as the application, does not keep a
     * destroyed activity reachable.
     */
    private var main: WeakReference<Activity>? = null

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // A newly created RxMainActivity replaces any earlier one held here.
                if (activity is RxMainActivity) main = WeakReference(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Cleared only when the destroyed activity is the one held, so destroying any
                // other activity leaves it in place.
                if (main?.get() === activity) main = null
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * Throws IllegalStateException when no RxMainActivity is alive, including after the weak
     * reference is cleared by garbage collection.
     */
    override val mainActivity: Activity
        get() = main?.get() ?: throw IllegalStateException("the main activity is not running")

    override val isDebug: Boolean
        get() = PropertyUtils.isDebugOpen()

    override val pageHandler: PageHandler = FlutterRouterManager

    /**
     * Always empty; no settings are passed on.
     */
    override val settings: Map<*, *> = emptyMap<String, Any>()

    override val flutterPluginMethod: FlutterPluginMethod = object : FlutterPluginMethod {
        // Looked up through RouterManager on each access, not cached, so each read goes to the
        // registered UserCenter service.
        private val session: IUserCenterProtocol
            get() = RouterManager.getInstance().getService("UserCenter", IUserCenterProtocol::class.java)

        override val isProduct: Boolean
            get() = PropertyUtils.isProduct()

        // Both login state and token come straight from the session, so the flutter side sees a
        // login or logout on its next read.
        override val isLogin: Boolean
            get() = session.getUserInfo().isLogin()

        override val userToken: String
            get() = session.getUserToken()

        /** What the API calls are sent as their Channel header. */
        override val channel: String
            get() = EnvironmentController.getInstance().deviceId

        // Comes from DeviceUtils, a different source from channel's EnvironmentController device
        // id.
        override val deviceToken: String
            get() = DeviceUtils.getDeviceId(application)
    }
}
