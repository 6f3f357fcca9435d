/*
 * Exercises the Address_Manager router service as an order page uses it. One test fetches the
 * address row through getAddressItem off the main thread, shows it in a bare RecyclerView and
 * reads its parameters. It then clicks the row to open the address manager and catches the chosen
 * address both as a local broadcast and through parseAddressIntent. The other test reruns the
 * service's onAttach against the test server's region tree, counting version checks and tree
 * loads, to show the cached province list is replaced only when the server's region version
 * changes.
 */
package com.github.galnobex.address.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;

import com.github.galnobex.address.R;
import com.github.galnobex.address.ui.AddressManagerActivity;
import com.github.galnobex.address_protocol.IAddressProtocol;
import com.github.galnobex.basic.adapter.RecyclerBaseAdapter;
import com.github.galnobex.basic.delegate.IRVItemDelegate;
import com.github.galnobex.router_service.RouterManager;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import replacement.AddressRoutes;

import static com.github.galnobex.address.AddressTestData.PUDONG;
import static com.github.galnobex.address.AddressTestData.XIHU;
import static com.github.galnobex.address.AddressTestData.nextScreen;
import static com.github.galnobex.address.AddressTestData.row;
import static com.github.galnobex.address.AddressTestData.seed;
import static com.github.galnobex.address.AddressTestData.server;
import static com.github.galnobex.address.AddressTestData.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class AddressManagerProtocolImplTest {

    private static IAddressProtocol addresses() {
        // Looked up afresh from the router by its service name on each call.
        return RouterManager.getInstance().getService("Address_Manager", IAddressProtocol.class);
    }

    /** The address row an order page shows (getAddressItem, as OrderConfirmActivity loads it), in its host. */
    private static IRVItemDelegate addressRow(RecyclerView page) {
        AtomicReference<IRVItemDelegate> row = new AtomicReference<>();
        // Loaded on an IO thread and delivered on the main thread; an error leaves the reference
        // null, so the wait below does not pass.
        addresses().getAddressItem(0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(row::set, e -> row.set(null));
        Screens.waitFor(() -> row.get() != null);
        // The delegate is shown as an order page hosts it, as the single item of a
        // RecyclerBaseAdapter.
        page.setAdapter(new RecyclerBaseAdapter<>(page.getContext(), Collections.singletonList(row.get())));
        settle();
        return row.get();
    }

    @Test
    public void givesOrderPagesTheDefaultAddressAndTheOneTheUserChooses() {
        String userId = TestLogin.login().userId;
        // A bare Activity holding only a RecyclerView hosts the row.
        Activity orderPage = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView page = new RecyclerView(orderPage);
        page.setLayoutManager(new LinearLayoutManager(orderPage));
        orderPage.setContentView(page);
        addressRow(page);
        // With an empty book the row shows only its add-address prompt.
        assertEquals("no address yet", Collections.singletonList("请添加收货地址"), Screens.texts(page));

        seed(userId, "王一", "13900000001", PUDONG, "世纪大道1号", false);
        // The second address is the default, so it is the one the row should show.
        seed(userId, "李二", "13900000002", XIHU, "文三路2号", true);
        IRVItemDelegate shown = addressRow(page);
        // The phone number shows its middle four digits masked: 13900000002 becomes 139****0002.
        assertTrue(Screens.texts(page).contains("李二 139****0002"));
        ArrayMap<String, Object> params = addresses().getAddressParams(shown);
        assertEquals("李二", params.get("name"));
        assertEquals("13900000002", params.get("mobile"));
        // The province name is resolved from the XIHU province code, and districtCode is the third
        // code of that region.
        assertEquals("浙江省", params.get("provinceName"));
        assertEquals("330106000000", params.get("districtCode"));
        assertEquals("文三路2号", params.get("address"));

        List<Intent> chosen = new ArrayList<>();
        // Registered before the click so the broadcast sent when an address is chosen is captured.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                chosen.add(intent);
            }
        }, new IntentFilter("ADDRESS_KEY_INTENT_ACTION_NAME"));
        page.getChildAt(0).performClick();
        // Clicking the row starts the address manager, which is built from the intent that click
        // recorded.
        AddressManagerActivity manager = Robolectric.buildActivity(AddressManagerActivity.class, nextScreen(orderPage)).setup().get();
        RecyclerView list = manager.findViewById(R.id.id_recycler_view);
        Screens.waitFor(() -> Screens.texts(manager).contains("王一 139****0001"));
        assertTrue(Screens.texts(manager).contains("选择地址"));
        row(list, "王一").performClick();
        // Choosing a row finishes the manager and sends the broadcast; both are awaited.
        Screens.waitFor(() -> manager.isFinishing() && !chosen.isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(manager).getResultCode());

        AtomicReference<IRVItemDelegate> replaced = new AtomicReference<>();
        // parseAddressIntent hands the chosen address back through the callback.
        addresses().parseAddressIntent(chosen.get(0), replaced::set);
        assertEquals("王一", addresses().getAddressParams(replaced.get()).get("name"));
        assertEquals("310115000000", addresses().getAddressParams(replaced.get()).get("districtCode"));
        // Fetched again: the chosen address, not the server's default, stays the one later order
        // pages get.
        addressRow(page);
        assertTrue("the chosen address stays the order pages' address",
                Screens.texts(page).contains("王一 139****0001"));
    }

    /** Waits out loads that earlier app starts in this JVM still have on the way; gives their count. */
    private static int quiet(AddressRoutes regions) {
        int loads;
        do {
            // Loops until the load count is the same before and after a 300 ms sleep and a looper
            // settle, so late loads are counted before the test begins.
            loads = regions.treeLoads.get();
            Screens.waitFor(() -> true);
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            settle();
        } while (loads != regions.treeLoads.get());
        return loads;
    }

    @Test
    public void keepsTheCachedProvinceListUntilTheServerVersionChanges() {
        AddressRoutes regions = server();
        // Saved so the finally block can put the shared test server back.
        int version = regions.regionVersion;
        try {
            // The application's start (onAttach) loaded the list, with nothing cached yet.
            Screens.waitFor(() -> addresses().getAddressTitle().contains("\"intversion\":" + version));
            assertTrue(addresses().getAddressTitle().contains("浦东新区"));
            int loads = quiet(regions);

            // A new region added without a version bump must not reach the cached list.
            regions.regions.add("340000000000 安徽省");
            int checks = regions.versionChecks.get();
            // Rerunning onAttach repeats the startup check against the server's version.
            addresses().onAttach(RuntimeEnvironment.getApplication());
            Screens.waitFor(() -> regions.versionChecks.get() > checks);
            settle();
            assertFalse("same version: the cached list stays", addresses().getAddressTitle().contains("安徽省"));
            assertEquals(loads, regions.treeLoads.get());

            regions.regionVersion = version + 1;
            addresses().onAttach(RuntimeEnvironment.getApplication());
            Screens.waitFor(() -> addresses().getAddressTitle().contains("安徽省"));
            // Exactly one more tree load follows the bump; for example 4 loads before becomes 5.
            assertEquals(loads + 1, regions.treeLoads.get());
            assertTrue(addresses().getAddressTitle().contains("\"intversion\":" + (version + 1)));
        } finally {
            // Undone even on failure, so later tests see the original regions and version.
            regions.regions.remove("340000000000 安徽省");
            regions.regionVersion = version;
        }
    }
}
