/*
 * Robolectric tests drive the address edit screen as a user would: they open it from the address
 * manager or from a bare host activity, fill its three text inputs, choose a region in the wheel
 * popup and a street in a dialog, save, and then read back what the shared test server stored for
 * the user. The pickRegion helper opens the popup, checks the province list and turns each wheel
 * to a named entry before confirming, and items reads a wheel's labels straight from its adapter.
 * The open helper builds the screen and returns it only once the address service's province titles
 * are cached. Seeding, tapping, looper settling and reading stored records all come from
 * AddressTestData.
 */
package com.github.galnobex.address.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.github.galnobex.address.R;
import com.github.galnobex.address_protocol.IAddressProtocol;
import com.github.galnobex.router_service.RouterManager;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;
import com.prirofen.lib.ui.view.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.github.galnobex.address.AddressTestData.DONGCHENG;
import static com.github.galnobex.address.AddressTestData.names;
import static com.github.galnobex.address.AddressTestData.nextScreen;
import static com.github.galnobex.address.AddressTestData.row;
import static com.github.galnobex.address.AddressTestData.seed;
import static com.github.galnobex.address.AddressTestData.server;
import static com.github.galnobex.address.AddressTestData.settle;
import static com.github.galnobex.address.AddressTestData.stored;
import static com.github.galnobex.address.AddressTestData.tap;
import static com.github.galnobex.address.AddressTestData.views;
import static com.github.galnobex.address.AddressTestData.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class AddressEditActivityTest {

    /** The names a picker wheel offers. */
    private static List<String> items(WheelView wheel) {
        // Each item view is built fresh against a throwaway parent and read as a TextView, so the
        // result is the adapter's full label list in wheel order, not just the rows currently
        // drawn.
        List<String> out = new ArrayList<>();
        LinearLayout parent = new LinearLayout(wheel.getContext());
        for (int i = 0; i < wheel.getViewAdapter().getItemsCount(); i++) {
            out.add(((TextView) wheel.getViewAdapter().getItemView(i, null, parent)).getText().toString());
        }
        return out;
    }

    /** Picks province, city and area in the region picker, as the user turns the wheels, and confirms. */
    private static void pickRegion(AddressEditActivity edit, String province, String city, String area) {
        tap(edit.findViewById(R.id.id_btn_province));
        // The popup is taken as the application's most recent popup window, so this lookup must
        // follow directly after the tap that opened it.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        View content = picker.getContentView();
        WheelView provinces = content.findViewById(R.id.wv_address_province);
        assertEquals("the server's provinces, from the cached list",
                Arrays.asList("北京", "上海", "浙江省", "广东省"), items(provinces));
        // Each wheel's labels are read only after the wheel above it has been set, so the indexOf
        // lookup runs against the list offered under the chosen parent.
        provinces.setCurrentItem(items(provinces).indexOf(province));
        WheelView cities = content.findViewById(R.id.wv_address_city);
        cities.setCurrentItem(items(cities).indexOf(city));
        WheelView areas = content.findViewById(R.id.wv_address_area);
        areas.setCurrentItem(items(areas).indexOf(area));
        content.findViewById(R.id.btn_myinfo_sure).performClick();
        // Confirming must close the popup; settle then lets the screen apply the pick before
        // callers read its texts.
        assertFalse(picker.isShowing());
        settle();
    }

    /** The edit screen the intent opens, once the province list (loaded at the app's start) is cached. */
    private static AddressEditActivity open(Intent intent) {
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, intent).setup().get();
        // pickRegion asserts the provinces come from this cached list, so the screen is handed
        // back only after the router's Address_Manager service has a non-empty title list.
        Screens.waitFor(() -> !RouterManager.getInstance().getService("Address_Manager", IAddressProtocol.class)
                .getAddressTitle().isEmpty());
        return edit;
    }

    @Test
    public void addsAnAddressWithRegionAndStreetThenEditsIt() {
        String userId = TestLogin.login().userId;
        AddressManagerActivity manager = AddressManagerActivityTest.openFromMeTab();
        RecyclerView list = manager.findViewById(R.id.id_recycler_view);
        // A user with no addresses sees the add prompt, which confirms the list has loaded before
        // the add button is tapped.
        Screens.waitFor(() -> Screens.texts(manager).contains("请添加收货地址"));

        tap(withText(manager.getWindow().getDecorView(), "新增收货地址"));
        // The started intent is kept because it is fed back to the manager later with RESULT_OK.
        Intent add = nextScreen(manager);
        AddressEditActivity edit = open(add);
        assertTrue(Screens.texts(edit).contains("新建地址"));
        // The inputs are used in layout order: name, mobile, then the detailed street address.
        List<EditText> inputs = views(edit.getWindow().getDecorView(), EditText.class);
        inputs.get(0).setText("孙四");
        inputs.get(1).setText("13900000004");
        pickRegion(edit, "浙江省", "杭州市", "西湖区");
        assertTrue(Screens.texts(edit).contains("浙江省 杭州市 西湖区"));

        tap(edit.findViewById(R.id.id_btn_street));
        // The street list opens as a dialog, possibly after a load, so the test polls until the
        // newest dialog is showing.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog streets = ShadowDialog.getLatestDialog();
        RecyclerView streetList = streets.findViewById(R.id.id_recycler_view);
        settle();
        assertEquals("the district's streets", Arrays.asList("北山街道", "西溪街道"), Screens.texts(streetList));
        // Row 1 is 西溪街道 by the order asserted just above; choosing a street must close the dialog.
        streetList.getChildAt(1).performClick();
        assertFalse(streets.isShowing());
        settle();
        assertTrue(Screens.texts(edit).contains("西溪街道"));
        inputs.get(2).setText("文一路5号");
        // The first Switch is the default flag, which is why the stored record has isDefault true.
        views(edit.getWindow().getDecorView(), Switch.class).get(0).setChecked(true);
        tap(edit.findViewById(R.id.id_btn_add_address));
        Screens.waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        Map<String, Object> saved = stored(userId, "孙四");
        assertEquals("浙江省", saved.get("province"));
        assertEquals("330106000000", saved.get("areaCode"));
        assertEquals("西溪街道", saved.get("streetName"));
        assertEquals("文一路5号", saved.get("detailedAddress"));
        assertEquals(true, saved.get("isDefault"));

        // The manager only refreshes when it receives the result of the add intent, so the test
        // delivers that result by hand before waiting for the list.
        shadowOf(manager).receiveResult(add, Activity.RESULT_OK, null);
        Screens.waitFor(() -> names(list).equals(Collections.singletonList("孙四")));
        row(list, "孙四").findViewById(R.id.ad_id_btn_edit).performClick();
        // The same screen opened from a row's edit button comes up in edit mode, with every saved
        // field prefilled.
        AddressEditActivity second = open(nextScreen(manager));
        settle();
        List<String> shown = Screens.texts(second);
        assertTrue(shown.containsAll(Arrays.asList("编辑地址", "孙四", "13900000004", "浙江省 杭州市 西湖区", "西溪街道")));
        views(second.getWindow().getDecorView(), EditText.class).get(2).setText("文一路6号");
        tap(second.findViewById(R.id.id_btn_add_address));
        Screens.waitFor(second::isFinishing);
        // After the edit the user still has exactly one record, so the save updated the address in
        // place instead of adding one.
        assertEquals("edited in place", 1, server().addresses.get(userId).size());
        assertEquals("文一路6号", stored(userId, "孙四").get("detailedAddress"));
        assertEquals("330106002000", stored(userId, "孙四").get("streetCode"));
    }

    @Test
    public void anAddressInAProvinceNoLongerListedIsEditedFromTheDefaultProvince() {
        String userId = TestLogin.login().userId;
        // The address is seeded under one region, then its province name and code are overwritten
        // in the stored record with a province missing from the server's list (北京, 上海, 浙江省, 广东省).
        seed(userId, "孙四", "13900000004", DONGCHENG, "东四10号", false);
        Map<String, Object> old = stored(userId, "孙四");
        old.put("provinceCode", "320000000000");                // saved before the province left the region table
        old.put("province", "江苏省");
        AddressManagerActivity manager = AddressManagerActivityTest.openFromMeTab();
        RecyclerView list = manager.findViewById(R.id.id_recycler_view);
        Screens.waitFor(() -> names(list).equals(Collections.singletonList("孙四")));
        row(list, "孙四").findViewById(R.id.ad_id_btn_edit).performClick();
        AddressEditActivity edit = open(nextScreen(manager));
        settle();

        // The picker falls back to 上海; confirmed as it stands, the address moves there with 上海's own codes.
        tap(edit.findViewById(R.id.id_btn_province));
        // The popup is confirmed without turning any wheel, so whatever the picker preselected is
        // what gets saved.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        content.findViewById(R.id.btn_myinfo_sure).performClick();
        settle();
        tap(edit.findViewById(R.id.id_btn_add_address));
        Screens.waitFor(edit::isFinishing);
        // The saved codes are the preselected province's own codes, not the stale ones written
        // into the record above.
        assertEquals("310000000000", stored(userId, "孙四").get("provinceCode"));
        assertEquals("310101000000", stored(userId, "孙四").get("areaCode"));
    }

    @Test
    public void savesOnlyACompleteFormWithAValidMobile() {
        String userId = TestLogin.login().userId;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The screen is launched from a plain host activity, so it has no manager to return a
        // result to.
        AddressEditActivity.Companion.launch(host, 0, null, 1025);
        AddressEditActivity edit = open(nextScreen(host));
        View save = edit.findViewById(R.id.id_btn_add_address);
        settle();
        // With every field empty, both save and the street picker start out disabled.
        assertFalse("nothing filled in", save.isEnabled());
        assertFalse("no street before an area", edit.findViewById(R.id.id_btn_street).isEnabled());

        List<EditText> inputs = views(edit.getWindow().getDecorView(), EditText.class);
        inputs.get(0).setText("孙四");
        // A seven-digit mobile is enough to enable save, because the number is only checked when
        // save is tapped.
        inputs.get(1).setText("1390000");
        inputs.get(2).setText("文一路5号");
        settle();
        // Name, mobile and detail are all filled, but save stays disabled until a region is
        // picked.
        assertFalse("no region", save.isEnabled());
        pickRegion(edit, "上海", "上海", "黄浦区");
        assertTrue(edit.findViewById(R.id.id_btn_street).isEnabled());
        assertTrue("the region picked last", save.isEnabled());
        inputs.get(0).setText("");
        settle();
        assertFalse("no name", save.isEnabled());
        inputs.get(0).setText("孙四");
        settle();
        assertTrue(save.isEnabled());

        // The short mobile is rejected at save time with a toast, and nothing is sent, so the
        // server still has no address list for this user.
        tap(save);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        settle();
        assertNull("nothing sent", server().addresses.get(userId));
        assertFalse(edit.isFinishing());

        inputs.get(1).setText("13900000004");
        tap(save);
        Screens.waitFor(edit::isFinishing);
        assertEquals("310101000000", stored(userId, "孙四").get("areaCode"));
        // The default switch was never touched here, so the record is saved as not default.
        assertEquals("not asked for: not the default", false, stored(userId, "孙四").get("isDefault"));
    }
}
