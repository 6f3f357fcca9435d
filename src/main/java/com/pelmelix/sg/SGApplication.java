package com.pelmelix.sg;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.galnobex.basic.base.exception.ErrorDelegateController;
import com.github.galnobex.net.retrofit.ApiConnectionSingleImpl;
import com.github.galnobex.platform.wx.WXPlatform;
import com.github.galnobex.utils.PropertyUtils;
import com.pelmelix.sg.frame.BaseDaggerApplication;
import com.pelmelix.sg.frame.di.error.ErrorDelegateImpl;
import com.pelmelix.sg.flutter.InitFlutterPlatform;
import com.pelmelix.sg.frame.di.net.NetConfigImpl;
import com.prirofen.sis.app_core.flutter.FlutterConfig;
import com.taobao.idlefish.flutterboost.FlutterBoostPlugin;

/**
 * The app's Application. After the base setup (graph, router services, environment, config
 * loading, data binding) it starts ARouter, gives the network layer its config (base URL, signing)
 * installs the app's error mapping (1012 = login expired), inits the WeChat platform (login, share) and hands
 * flutter_boost the Flutter pages' platform (the app's FlutterConfig).
 */
public class SGApplication extends BaseDaggerApplication {

    @Override
    protected void initFramework() {
        // super runs first, so the graph, environment and config are ready before PropertyUtils is
        // read below.
        super.initFramework();
        if (PropertyUtils.isDebugOpen()) {
            // ARouter's log and debug modes must be switched on before ARouter.init to take
            // effect.
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        ApiConnectionSingleImpl.Companion.getInstance().updateConfig(new NetConfigImpl());
        // Must be set before any request or report whose errors go through
        // ErrorDelegateController, such as the SPM reports.
        ErrorDelegateController.Companion.getInstance().setDelegate(new ErrorDelegateImpl());
        WXPlatform.getInstance().init(PropertyUtils.getConfigValue("wx_app_id"), PropertyUtils.getConfigValue("wx_app_secret"), this);
        FlutterBoostPlugin.init(new InitFlutterPlatform(new FlutterConfig(this)));
    }
}
