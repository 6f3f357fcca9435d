/*
 * Exercises the after-sale request screen, opened the way the order detail opens it. One helper
 * places an order of two of a SKU on the test server. Another builds the request from that order's
 * first item and starts the screen through the router, after which the built screen is driven by
 * taps. Pictures come back from Android's content picker as a ClipData of file URIs and upload
 * into the server's files, and applications are found on the server by user and order. The tests
 * cover the three-picture limit, a missing reason, a repeated request, and a complete return with
 * its list row and result screen.
 */
package com.github.galnobex.core.aftersale;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.github.galnobex.address.AddressTestData;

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
import java.util.List;
import java.util.Map;

import replacement.AfterSaleRoutes;
import replacement.Catalogue;
import replacement.OrderRoutes;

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

    /** An order the user made of two of this SKU; gives its number. */
    private static String order(TestLogin.Session user, String skuId) {
        // The string that seed returns is what place takes as the delivery address.
        String address = AddressTestData.seed(user.userId, "李雷", "13800001111", AddressTestData.DONGCHENG, "东华门大街5号", true);
        return OrderRoutes.of(AppTestRunner.server()).place(user.userId, address, skuId, 2);
    }

    /** The order detail's "申请售后" on the order's item (OrderFixContentItemDTO.toAfterSaleRequest). */
    private RequestAfterSaleV2Activity openFromOrderDetail(String orderId) {
        Map<?, ?> item = (Map<?, ?>) ((List<?>) OrderRoutes.of(AppTestRunner.server()).order(orderId).get("order3List")).get(0);
        // Read as any Number because the map's value type is not fixed. A price of 200.0, for
        // example, reaches setUnitPrice as "200.0".
        double price = ((Number) item.get("unitPrice")).doubleValue();
        SISAfterSaleRequestDTO request = new SISAfterSaleRequestDTO(orderId, 2, false, price);
        request.setSkuId((String) item.get("skuId"));
        request.setLiveId("L1");
        // The product id is looked up in the Catalogue by SKU, not read from the order.
        request.setProductId(Catalogue.sku((String) item.get("skuId")).productId);
        request.setProductName((String) item.get("itemName"));
        request.setProductPicUrl((String) item.get("itemMainImageUrl"));
        request.setProductSizeInfo((String) item.get("size"));
        request.setUnitPrice(String.valueOf(price));
        Activity orderDetail = Robolectric.buildActivity(Activity.class).setup().get();
        RouterManager.getInstance().getService("after_sale", ISISAfterSaleProtocol.class)
                .applySISAfterSale(orderDetail, 1543, request);
        // The start is awaited, and its request code must be the 1543 passed in before the request
        // screen is built from its intent.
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
        // The first photo makes the clip with an empty label, and the rest are added as items. At
        // least one photo is required, because photos[0] throws otherwise.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(photos[0]));
        for (int i = 1; i < photos.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(photos[i])));
        }
        result.setClipData(clip);
        // Delivers the clip to the screen as the picker's RESULT_OK answer.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, result);
    }

    /** 退货退款, reason 质量问题: the picture editor shows. */
    private static void chooseQualityReturn(RequestAfterSaleV2Activity screen) {
        tap(text(screen.getWindow().getDecorView(), "退货退款"));
        tap(screen, R.id.id_tv_sel_reason_text);
        pickInDialog("质量问题");
    }

    private static AfterSaleRoutes.Application applicationOf(TestLogin.Session user, String orderId) {
        // Scans every stored application and returns the first one of this user for this order, or
        // null, so tests can wait for it to appear.
        return server().applications.values().stream()
                .filter(a -> a.userId.equals(user.userId) && orderId.equals(a.twoOrderId)).findFirst().orElse(null);
    }

    @Test
    public void atMostThreePicturesAreTakenUploadedAndADeletedOneIsNotSent() throws Exception {
        TestLogin.Session user = TestLogin.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        String orderNo = order(user, "p102-M");
        RequestAfterSaleV2Activity screen = openFromOrderDetail(orderNo);
        chooseQualityReturn(screen);
        // Files already stored before this point are counted, so only this test's uploads are
        // compared.
        int before = server().files.size();

        // Four photos are picked and three are taken: the limit toast shows, three uploads reach
        // the server, and the full editor hides its "+".
        pickPhotos(screen, photo(screen, "a"), photo(screen, "b"), photo(screen, "c"), photo(screen, "d"));
        assertEquals("您最多只能选择 3 个文件", ShadowToast.getTextOfLatestToast());
        Screens.waitFor(() -> server().files.size() == before + 3 && !texts(screen).contains("上传中…"));
        assertFalse(shows(screen.getWindow().getDecorView(), "+"));

        // text() returns the first visible exact match, which is the delete mark on one picture.
        // Removing that picture brings the "+" back.
        tap(text(screen.getWindow().getDecorView(), "×"));
        assertTrue(shows(screen.getWindow().getDecorView(), "+"));
        tap(screen, R.id.id_btn_confirm_request);
        Screens.waitFor(() -> applicationOf(user, orderNo) != null);
        List<String> sent = applicationOf(user, orderNo).proofImageUrls;
        // Three were uploaded and one was deleted, so two URLs are sent, and each of them is
        // already a key of the server's files.
        assertEquals(2, sent.size());
        assertTrue(server().files.keySet().containsAll(sent));
    }

    @Test
    public void aRequestWithoutAReasonOrForAnItemAlreadyInAfterSaleIsRefused() {
        TestLogin.Session user = TestLogin.login();
        String orderNo = order(user, "p103-M");
        RequestAfterSaleV2Activity screen = openFromOrderDetail(orderNo);
        // Only a type is chosen, so confirming is refused with a toast and no application is
        // stored.
        tap(text(screen.getWindow().getDecorView(), "仅退款"));
        tap(screen, R.id.id_btn_confirm_request);
        Screens.waitFor(() -> "请选择售后原因".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(applicationOf(user, orderNo));

        tap(screen, R.id.id_tv_sel_reason_text);
        pickInDialog("发错尺码");
        tap(screen, R.id.id_btn_confirm_request);
        Screens.waitFor(() -> applicationOf(user, orderNo) != null);
        // 仅退款 with the reason 发错尺码 is stored as type 6 and reason 5.
        assertEquals(6, applicationOf(user, orderNo).asType);
        assertEquals("发错尺码 is the result's reason 5", 5, applicationOf(user, orderNo).asReason);

        // A second request for the same order item, made the same way, gets the server's duplicate
        // message, and the screen stays open.
        RequestAfterSaleV2Activity again = openFromOrderDetail(orderNo);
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
        String orderNo = order(user, "p101-M");
        RequestAfterSaleV2Activity screen = openFromOrderDetail(orderNo);

        // Confirming before choosing anything is refused at once, because this toast is read right
        // after the tap.
        tap(screen, R.id.id_btn_confirm_request);
        assertEquals("清先选择售后原因", ShadowToast.getTextOfLatestToast());

        chooseQualityReturn(screen);
        pickPhotos(screen, photo(screen, "front"), photo(screen, "back"));
        // Uploads count as done when at least two files exist and no "上传中…" text is left on the
        // screen.
        Screens.waitFor(() -> server().files.size() >= 2 && texts(screen).stream().noneMatch(t -> t.equals("上传中…")));

        tap(screen, R.id.id_btn_confirm_request);
        Screens.waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        AfterSaleRoutes.Application stored = server().applications.values().stream()
                .filter(a -> a.userId.equals(user.userId)).findFirst().get();
        assertEquals(orderNo, stored.twoOrderId);
        assertEquals("p101-M", stored.skuId);
        // 退货退款 with the reason 质量问题 is stored as type 4 and reason 2, with status 0 for a new
        // application.
        assertEquals(4, stored.asType);
        assertEquals(2, stored.asReason);
        assertEquals(2, stored.proofImageUrls.size());
        assertTrue(server().files.keySet().containsAll(stored.proofImageUrls));
        assertEquals(0, stored.status);
        // Success starts the after-sale list and finishes the request screen.
        Intent next = nextStarted(screen);
        assertEquals(AfterSaleActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // The list and the result show the order's item and what it refunds: two at ¥200.0.
        AfterSaleActivity list = Robolectric.buildActivity(AfterSaleActivity.class, next).setup().get();
        View listRoot = list.getWindow().getDecorView();
        // The list loads from the server, so the row with the stored service number is awaited
        // before it is read.
        Screens.waitFor(() -> shows(listRoot, "售后单号：" + stored.serviceNumber));
        View row = row(listRoot, "售后单号：" + stored.serviceNumber);
        // row() climbs from the matched text to the RecyclerView's child, so these checks stay
        // within this application's row.
        assertTrue(Screens.texts(row).toString(), shows(row, "云裳连衣裙 1 号款") && shows(row, "款号 p101")
                && shows(row, "M x1") && shows(row, "¥400.0"));
        tapRow(listRoot, "售后单号：" + stored.serviceNumber);
        // Tapping the row starts the result screen, which is built here from the intent the list
        // started.
        AfterSaleV2ResultActivity result = Robolectric.buildActivity(AfterSaleV2ResultActivity.class, nextStarted(list)).setup().get();
        View resultRoot = result.getWindow().getDecorView();
        Screens.waitFor(() -> shows(resultRoot, "退款金额：¥400.0"));
        assertTrue(Screens.texts(result).toString(), shows(resultRoot, "云裳连衣裙 1 号款") && shows(resultRoot, "M x1"));
    }
}
