// Stand-in for the sczbar (ZBar) scanner's CaptureActivity; the camera and the native ZBar decoder are not served here.
// Plain: shows the viewfinder with the caller's tip and returns no code (RESULT_CANCELED) when closed.
package cn.torvirex.sczbar;

import android.app.Activity;
import android.os.Bundle;

import cn.torvirex.sczbar.view.ViewfinderView;

public class CaptureActivity extends Activity {
    public static final String BUNDLE_KEY_ZBAR_SCAN_TIP = "BUNDLE_KEY_ZBAR_SCAN_TIP";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewfinderView viewfinderView = new ViewfinderView(this);
        String tip = getIntent().getStringExtra(BUNDLE_KEY_ZBAR_SCAN_TIP);
        if (tip != null) {
            viewfinderView.setTipText(tip);
        }
        setContentView(viewfinderView);
        setResult(RESULT_CANCELED);
    }
}
