/*
 * An Activity that takes the URI from its launching intent, logs it and hands it to ARouter to
 * open the matching route.
 */
package com.github.galnobex.router_service;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;

public class SchemeFilterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        Log.i("Sola_Scheme", "scheme url:" + uri + " ");
        if (uri != null) {
            // finish is called from onArrival, so this activity closes only once the target route
            // has been reached.
            ARouter.getInstance().build(uri).navigation(this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    finish();
                }
            });
        }
    }
}
