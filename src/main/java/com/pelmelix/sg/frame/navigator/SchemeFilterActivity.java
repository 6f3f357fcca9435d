/*
 * Receives an Intent's data URI and forwards it to ARouter for navigation. The activity finishes
 * only once ARouter reports arrival at the target route.
 */
package com.pelmelix.sg.frame.navigator;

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
        // With no URI, nothing is navigated and the activity is not finished here.
        if (uri != null) {
            ARouter.getInstance().build(uri).navigation(this, new NavCallback() {

                @Override
                public void onArrival(Postcard postcard) {
                    SchemeFilterActivity.this.finish();
                }
            });
        }
    }
}
