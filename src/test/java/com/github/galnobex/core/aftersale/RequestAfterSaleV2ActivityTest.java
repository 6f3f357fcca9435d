package com.github.galnobex.core.aftersale;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.github.galnobex.protocol.aftersale.ISISAfterSaleProtocol;
import com.github.galnobex.protocol.aftersale.SISAfterSaleRequestDTO;
import com.github.galnobex.router_service.RouterManager;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import replacement.AfterSaleRoutes;

import static com.github.galnobex.core.aftersale.AfterSaleTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so every row of the lists is laid out. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class RequestAfterSaleV2ActivityTest {

    /** The order detail's "申请售后" on an item of order O100 (OrderFixContentItemDTO.toAfterSaleRequest). */
    private RequestAfterSaleV2Activity openFromOrderDetail(String orderId) {
        Map<String, Object> item = new HashMap<>();
        item.put("merName", "纯棉T恤");
        item.put("price", 5900);
        item.put("quantity", 2);
        server().items.put(orderId + ":SKU1", item);
        SISAfterSaleRequestDTO request = new SISAfterSaleRequestDTO(orderId, 2, false, 59.0);
        request.setSkuId("SKU1");
        request.setLiveId("L1");
        request.setProductId("P1");
        request.setProductName("纯棉T恤");
        request.setProductPicUrl("http://127.0.0.1/pic/tee.jpg");
        request.setProductSizeInfo("白色 L");
        request.setUnitPrice("59.00");
        Activity orderDetail = Robolectric.buildActivity(Activity.class).setup().get();
        RouterManager.getInstance().getService("after_sale", ISISAfterSaleProtocol.class)
                .applySISAfterSale(orderDetail, 1543, request);
        Screens.waitFor(() -> shadowOf(orderDetail).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(orderDetail).getNextStartedActivityForResult();
        assertEquals(1543, started.requestCode);
        return Robolectric.buildActivity(RequestAfterSaleV2Activity.class, started.intent).setup().get();
    }

    /** Taps "+", answers Android's picker with these photos. */
    private static void pickPhotos(RequestAfterSaleV2Activity screen, File... photos) {
        tap(text(screen.getWindow().getDecorView(), "+"));
        Screens.waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        Intent result = new Intent();
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(photos[0]));
        for (int i = 1; i < photos.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(photos[i])));
        }
        result.setClipData(clip);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, result);
    }

    /** 退货退款, reason 质量问题: the picture editor shows. */
    private static void chooseQualityReturn(RequestAfterSaleV2Activity screen) {
        tap(text(screen.getWindow().getDecorView(), "退货退款"));
        tap(screen, R.id.id_tv_sel_reason_text);
        pickInDialog("质量问题");
    }

    private static AfterSaleRoutes.Application applicationOf(TestLogin.Session user, String orderId) {
        return server().applications.values().stream()
                .filter(a -> a.userId.equals(user.userId) && orderId.equals(a.twoOrderId)).findFirst().orElse(null);
    }

    @Test
    public void atMostThreePicturesAreTakenUploadedAndADeletedOneIsNotSent() throws Exception {
        TestLogin.Session user = TestLogin.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RequestAfterSaleV2Activity screen = openFromOrderDetail("O110");
        chooseQualityReturn(screen);
        int before = server().files.size();

        pickPhotos(screen, photo(screen, "a"), photo(screen, "b"), photo(screen, "c"), photo(screen, "d"));
        assertEquals("您最多只能选择 3 个文件", ShadowToast.getTextOfLatestToast());
        Screens.waitFor(() -> server().files.size() == before + 3 && !texts(screen).contains("上传中…"));
        assertFalse(shows(screen.getWindow().getDecorView(), "+"));

        tap(text(screen.getWindow().getDecorView(), "×"));
        assertTrue(shows(screen.getWindow().getDecorView(), "+"));
        tap(screen, R.id.id_btn_confirm_request);
        Screens.waitFor(() -> applicationOf(user, "O110") != null);
        List<String> sent = applicationOf(user, "O110").proofImageUrls;
        assertEquals(2, sent.size());
        assertTrue(server().files.keySet().containsAll(sent));
    }

    @Test
    public void aRequestWithoutAReasonOrForAnItemAlreadyInAfterSaleIsRefused() {
        TestLogin.Session user = TestLogin.login();
        RequestAfterSaleV2Activity screen = openFromOrderDetail("O120");
        tap(text(screen.getWindow().getDecorView(), "仅退款"));
        tap(screen, R.id.id_btn_confirm_request);
        Screens.waitFor(() -> "请选择售后原因".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(applicationOf(user, "O120"));

        tap(screen, R.id.id_tv_sel_reason_text);
        pickInDialog("发错尺码");
        tap(screen, R.id.id_btn_confirm_request);
        Screens.waitFor(() -> applicationOf(user, "O120") != null);
        assertEquals(6, applicationOf(user, "O120").asType);
        assertEquals(6, applicationOf(user, "O120").asReason);

        RequestAfterSaleV2Activity again = openFromOrderDetail("O120");
        tap(text(again.getWindow().getDecorView(), "仅退款"));
        tap(again, R.id.id_tv_sel_reason_text);
        pickInDialog("发错尺码");
        tap(again, R.id.id_btn_confirm_request);
        Screens.waitFor(() -> "该商品已在售后中，请勿重复申请".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void aReturnIsRequestedWithItsTypeReasonAndPictures() throws Exception {
        TestLogin.Session user = TestLogin.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RequestAfterSaleV2Activity screen = openFromOrderDetail("O100");

        tap(screen, R.id.id_btn_confirm_request);
        assertEquals("清先选择售后原因", ShadowToast.getTextOfLatestToast());

        chooseQualityReturn(screen);
        pickPhotos(screen, photo(screen, "front"), photo(screen, "back"));
        Screens.waitFor(() -> server().files.size() >= 2 && texts(screen).stream().noneMatch(t -> t.equals("上传中…")));

        tap(screen, R.id.id_btn_confirm_request);
        Screens.waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        AfterSaleRoutes.Application stored = server().applications.values().stream()
                .filter(a -> a.userId.equals(user.userId)).findFirst().get();
        assertEquals("O100", stored.twoOrderId);
        assertEquals("SKU1", stored.skuId);
        assertEquals(4, stored.asType);
        assertEquals(2, stored.asReason);
        assertEquals(2, stored.proofImageUrls.size());
        assertTrue(server().files.keySet().containsAll(stored.proofImageUrls));
        assertEquals(0, stored.status);
        assertEquals(AfterSaleActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
