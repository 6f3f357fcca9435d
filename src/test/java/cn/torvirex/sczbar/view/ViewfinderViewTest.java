/*
 * Checks the scan flow end to end under Robolectric: a logged-in user taps the home screen's scan
 * button, the main screen starts CaptureActivity for a result, and that activity is built from the
 * same intent. Its viewfinder is then measured, laid out and drawn on a 720×1280 bitmap so the
 * frame geometry and the single drawn tip can be checked.
 */
package cn.torvirex.sczbar.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.global.RxMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

import cn.torvirex.sczbar.CaptureActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ViewfinderViewTest {

    @Test
    public void theHomeScanButtonShowsTheViewfinderWithTheStoreTip() {
        TestLogin.login();
        // Grants the camera permission before the tap that leads to the scan screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RxMainActivity main = Robolectric.buildActivity(RxMainActivity.class).setup().get();
        View scan = main.findViewById(R.id.img_main_scan);
        Screens.waitFor(() -> scan.isShown());
        scan.performClick();
        // Waits until a started activity is recorded rather than assuming the click starts it at
        // once.
        Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), intent.getComponent().getClassName());

        Activity capture = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        // The viewfinder is taken as the first child of the content frame.
        ViewfinderView finder = (ViewfinderView) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        // Exact specs fix the size, so the frame numbers below are known.
        finder.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        finder.layout(0, 0, 720, 1280);
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        finder.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        assertEquals(1, drawn.getTextHistoryCount());
        assertEquals("请扫描店铺二维码", drawn.getDrawnTextEvent(0).text);
        // The frame is centred: a third of the height, 15dp in from each side; the tip sits under it.
        assertEquals(15 * main.getResources().getDisplayMetrics().density, finder.getScaledFrame(720, 1280).left, 1);
        // 1280 / 3 is integer division, giving 426, checked with a 1 px tolerance.
        assertEquals(1280 / 3, finder.getScaledFrame(720, 1280).height(), 1);
        assertTrue(drawn.getDrawnTextEvent(0).y > finder.getScaledFrame(720, 1280).bottom);
    }
}
