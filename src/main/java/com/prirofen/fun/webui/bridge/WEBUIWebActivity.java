/*
 * Hosts a WEBUIWebFragment in R.id.container, built from the launching intent's extras. If the
 * intent has no extras, no fragment is added and the container stays empty. The activity also
 * serves as the fragment's interaction listener.
 */
package com.prirofen.fun.webui.bridge;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ody.bridge.R;

public class WEBUIWebActivity extends AppCompatActivity implements WEBUIWebFragment.OnFragmentInteractionListener {
    private WEBUIWebFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.akc_webui_activity_akweb);
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            fragment = WEBUIWebFragment.newInstance(extras);
            getSupportFragmentManager().beginTransaction().replace(R.id.container,fragment).commit();
        }
    }
}
