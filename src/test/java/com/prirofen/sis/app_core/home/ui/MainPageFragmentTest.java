/*
 * Tests the home tab of the main screen against the test server's catalogue. The tests cover the
 * category tabs and each category's feed with paging, refresh and empty rows; login-gated product
 * likes; a feed kept across tab switches while Orders and Me reload each time they are shown; the
 * daily sign-in record; binding a scanned shop; and a product card's pictures. The helpers find
 * the home fragment by its tab tag, reach a category page through the ViewPager's adapter, and
 * list product ids. They also tap past the single-click window, pull to refresh with touch events,
 * wait for a dialog holding a given view, and compare a shown picture with the served one.
 */
package com.prirofen.sis.app_core.home.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TabHost;

import com.github.galnobex.address.AddressTestData;
import com.github.galnobex.basic.delegate.IRVItemDelegate;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;
import com.prirofen.lib.ui.tab.TabLayout;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.global.RxMainActivity;
import com.prirofen.sis.app_core.home.entity.ProductEntity;
import com.prirofen.sis.app_core.home.vm.ProductViewModel;
import com.prirofen.sis.app_core.store.StoreCodeActivity;
import com.prirofen.sis.app_core.utils.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import replacement.Catalogue;
import replacement.OrderRoutes;
import replacement.ShoppingRoutes;
import replacement.UserCenterRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MainPageFragmentTest {

    /** Taps a view whose listener drops a second tap within 500 ms of the last (OnSingleClickListener). */
    static void tap(android.view.View view) {
        try {
            // 550 ms is just past the listener's 500 ms window.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        view.performClick();
    }

    static MainPageFragment home(RxMainActivity main) {
        // The Home fragment is tagged with its tab label.
        return (MainPageFragment) main.getSupportFragmentManager().findFragmentByTag("首页");
    }

    static MainPageItemFragment page(MainPageFragment home, int position) {
        ViewPager pager = home.getView().findViewById(R.id.vp_main);
        // Tab index i of the category bar corresponds to pager position i; the adapter supplies
        // the page fragment for that position.
        return (MainPageItemFragment) pager.getAdapter().instantiateItem(pager, position);
    }

    static List<String> productIds(MainPageItemFragment page) {
        // Only product rows are kept, so empty and footer rows do not count.
        List<String> ids = new ArrayList<>();
        for (Object item : page.getAdapter().getItems()) {
            if (item instanceof ProductViewModel) {
                ids.add(((ProductViewModel) item).getData().getProductId());
            }
        }
        return ids;
    }

    @Test
    public void homeShowsCategoryTabsAndPagesEachFeedWithRefreshAndEmptyRows() {
        RxMainActivity main = Robolectric.buildActivity(RxMainActivity.class).setup().get();
        MainPageFragment home = home(main);
        TabLayout tabs = home.getView().findViewById(R.id.tab_main);
        // One tab per catalogue category plus the recommend tab at index 0; with five categories
        // there would be six tabs.
        Screens.waitFor(() -> tabs.getTabCount() == Catalogue.CATEGORIES.size() + 1);
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        // The header's search, sign-in and scan show a picture and say what they are.
        for (int id : new int[] {R.id.img_main_search, R.id.img_main_sign_in, R.id.img_main_scan}) {
            ImageView icon = home.getView().findViewById(id);
            // A width above zero shows the icon has been laid out; the content description names
            // it.
            assertTrue(icon.getDrawable() != null && icon.getWidth() > 0 && icon.getContentDescription().length() > 0);
        }
        assertEquals("女装", tabs.getTabAt(1).getText().toString());

        // The first tab's feed: page 1 of every product, as cards with brand, remark and price.
        MainPageItemFragment recommend = page(home, 0);
        // The recommend feed's first page holds exactly PAGE_SIZE products.
        Screens.waitFor(() -> productIds(recommend).size() == ShoppingRoutes.PAGE_SIZE);
        List<String> texts = Screens.texts(recommend.getView());
        assertTrue(texts.toString(), texts.contains("云裳连衣裙 1 号款"));
        assertTrue(texts.toString(), texts.contains("云裳"));

        // Scrolling to the end loads page 2 after page 1; the feed then holds every product once.
        RecyclerView list = recommend.getView().findViewById(R.id.rv_main_item);
        list.scrollBy(0, 100_000);
        Screens.waitFor(() -> productIds(recommend).size() == Catalogue.PRODUCTS.size());
        // Order equals the catalogue's key order, so page 2 was appended after page 1 and no
        // product appears twice.
        assertEquals(new ArrayList<>(Catalogue.PRODUCTS.keySet()), productIds(recommend));

        // Tapping the Home tab while on it refreshes the shown feed back to page 1.
        TabHost host = main.findViewById(android.R.id.tabhost);
        // Tapping Home while on Home refreshes the shown feed, which drops it back to the first
        // page.
        tap(host.getTabWidget().getChildAt(0));
        Screens.waitFor(() -> productIds(recommend).size() == ShoppingRoutes.PAGE_SIZE);

        // A category with no products shows the empty row, and no product card.
        tabs.getTabAt(4).select();
        MainPageItemFragment empty = page(home, 4);
        // `loaded` is waited for because an empty list also looks like this before the load ends.
        Screens.waitFor(() -> empty.loaded);
        List<IRVItemDelegate> rows = empty.getAdapter().getItems();
        assertEquals(1, rows.size());
        assertTrue(rows.get(0) instanceof RecyclerEmptyViewModel);

        // A category's own feed holds only its products.
        tabs.getTabAt(2).select();
        MainPageItemFragment men = page(home, 2);
        // The category at index 2 holds p201 to p203 on the server.
        Screens.waitFor(() -> productIds(men).size() == 3);
        assertEquals(java.util.Arrays.asList("p201", "p202", "p203"), productIds(men));
        // The error button stays hidden when every feed loaded.
        assertEquals(View.GONE, home.getView().findViewById(R.id.btn_home_error).getVisibility());
    }

    @Test
    public void aProductCardsLikeNeedsALoginAndIsKeptByTheServer() {
        // Logged out (the user manager outlives one test's app).
        com.prirofen.sis.app_core.utils.UserManager.getInstance().logout(null);
        // Logout finishes later, so the test waits until the login state has turned false.
        Screens.waitFor(() -> !com.prirofen.sis.app_core.utils.UserManager.getInstance().isLogin2());
        RxMainActivity main = Robolectric.buildActivity(RxMainActivity.class).setup().get();
        MainPageFragment home = home(main);
        TabLayout tabs = home.getView().findViewById(R.id.tab_main);
        Screens.waitFor(() -> tabs.getTabCount() > 0);
        MainPageItemFragment recommend = page(home, 0);
        Screens.waitFor(() -> productIds(recommend).size() == ShoppingRoutes.PAGE_SIZE);
        RecyclerView list = recommend.getView().findViewById(R.id.rv_main_item);
        // The first card is p101, the product whose likes the server is checked for below.
        TextView like = list.getChildAt(0).findViewById(R.id.tv_like);
        assertEquals("喜欢", like.getText().toString());

        tap(like);
        Intent login = shadowOf(main).getNextStartedActivity();
        // Logged out, the tap opens the login screen.
        assertTrue(String.valueOf(login), login != null && login.getComponent().getClassName().endsWith("LoginActivity"));

        TestLogin.Session session = TestLogin.login();
        tap(like);
        // Any text other than "喜欢" means the like went through.
        Screens.waitFor(() -> !"喜欢".equals(like.getText().toString()));
        assertTrue(ShoppingRoutes.of(AppTestRunner.server()).productLikes.get("p101").contains(session.userId));
        tap(like);
        Screens.waitFor(() -> "喜欢".equals(like.getText().toString()));
        // Unliking removes the user, leaving p101's set empty.
        assertTrue(ShoppingRoutes.of(AppTestRunner.server()).productLikes.get("p101").isEmpty());
    }
    /** Drags the feed down from its top, as a finger pulls it to refresh. */
    static void pull(View container) {
        // All events share down time t. The finger goes down at y 5 in the horizontal centre,
        // moves in 25 px steps to 800 px (32 moves with event times t+25 to t+800), and lifts at
        // t+900.
        long t = SystemClock.uptimeMillis();
        float x = container.getWidth() / 2f;
        container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int y = 25; y <= 800; y += 25) {
            container.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, x, 800, 0));
    }

    /** Whether the main screen's tab of this tag is shown with this text. */
    static boolean shows(RxMainActivity main, String tab, String text) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tab);
        // `isShown` also needs every ancestor to be visible, so a tab whose fragment is kept but
        // hidden does not count.
        return fragment != null && fragment.getView() != null && fragment.getView().isShown()
                && Screens.texts(fragment.getView()).contains(text);
    }

    @Test
    public void theFeedIsKeptAcrossTabsWhileOrdersAndMeRefreshEachTimeTheyAreShown() {
        TestLogin.Session session = TestLogin.login();
        // The server's user record; a changed gold value appears only when Me loads again.
        Map<String, Object> user = UserCenterRoutes.of(AppTestRunner.server()).users.get(session.userId);
        user.put("gold", 35);
        RxMainActivity main = Robolectric.buildActivity(RxMainActivity.class).setup().get();
        TabHost host = main.findViewById(android.R.id.tabhost);
        TabLayout categories = home(main).getView().findViewById(R.id.tab_main);
        Screens.waitFor(() -> categories.getTabCount() > 0);
        MainPageItemFragment recommend = page(home(main), 0);
        Screens.waitFor(() -> productIds(recommend).size() == ShoppingRoutes.PAGE_SIZE);
        ((RecyclerView) recommend.getView().findViewById(R.id.rv_main_item)).scrollBy(0, 100_000);
        Screens.waitFor(() -> productIds(recommend).size() == Catalogue.PRODUCTS.size());

        host.getTabWidget().getChildAt(1).performClick();
        // Orders starts empty for this user.
        Screens.waitFor(() -> shows(main, "订单", "没有相关订单"));
        host.getTabWidget().getChildAt(2).performClick();
        Screens.waitFor(() -> shows(main, "我", "35"));

        // What changed meanwhile shows when each tab is shown again.
        String address = AddressTestData.seed(session.userId, "孙丽", "13800009999", AddressTestData.XIHU, "古墩路7号", true);
        OrderRoutes.of(AppTestRunner.server()).place(session.userId, address, "p202-L", 1);
        user.put("gold", 36);
        host.getTabWidget().getChildAt(1).performClick();
        // Re-showing Orders brings in the new order, which shows its product name.
        Screens.waitFor(() -> shows(main, "订单", "北岭牛仔夹克"));
        host.getTabWidget().getChildAt(2).performClick();
        Screens.waitFor(() -> shows(main, "我", "36"));

        // Home again: the feed is as it was left, and a pull reloads its first page.
        tap(host.getTabWidget().getChildAt(0));
        Screens.waitFor(() -> home(main).getView() != null && home(main).getView().isShown());
        MainPageItemFragment shown = page(home(main), 0);
        Screens.waitFor(() -> shown.getView() != null);
        RecyclerView list = shown.getView().findViewById(R.id.rv_main_item);
        // The full feed is still there, so switching tabs did not reload it.
        assertEquals(new ArrayList<>(Catalogue.PRODUCTS.keySet()), productIds(shown));
        assertTrue(list.getChildCount() > 0);
        list.scrollToPosition(0);
        // The pull only refreshes from the top, so the test waits until the list cannot scroll up
        // any further.
        Screens.waitFor(() -> !list.canScrollVertically(-1));
        pull(shown.getView().findViewById(R.id.ptr_container));
        // The refresh drops the feed back to its first page.
        Screens.waitFor(() -> productIds(shown).size() == ShoppingRoutes.PAGE_SIZE);
    }

    /** The dialog the screen shows last, once it holds this view. */
    static Dialog dialogWith(int viewId) {
        // The latest dialog may still be an earlier one, so the test waits until it is showing and
        // holds the requested view.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void signingInShowsTheDaysRecordOnceADayForEachUser() {
        TestLogin.Session session = TestLogin.login();
        RxMainActivity main = Robolectric.buildActivity(RxMainActivity.class).setup().get();
        View signIn = main.findViewById(R.id.img_main_sign_in);
        Screens.waitFor(signIn::isShown);
        tap(signIn);
        Dialog record = dialogWith(R.id.tv_sign_in_num);
        assertEquals("已连续签到1天", ((TextView) record.findViewById(R.id.tv_sign_in_num)).getText().toString());
        // The first sign-in of the day leaves gold at 1 for this user.
        assertEquals(1, UserCenterRoutes.of(AppTestRunner.server()).users.get(session.userId).get("gold"));
        record.findViewById(R.id.btn_confirm).performClick();

        tap(signIn);
        // A second sign-in the same day only shows a toast and leaves gold unchanged.
        Screens.waitFor(() -> "已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, UserCenterRoutes.of(AppTestRunner.server()).users.get(session.userId).get("gold"));

        // Another user's first sign-in that day is a first one too.
        TestLogin.login();
        tap(signIn);
        // Waits for a dialog other than the first record, so the check below reads the new one.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != record);
        assertEquals("已连续签到1天", ((TextView) dialogWith(R.id.tv_sign_in_num).findViewById(R.id.tv_sign_in_num)).getText().toString());
    }

    @Test
    public void aScannedShopIsBoundAndTheMeTabsFollowShowsIt() {
        TestLogin.Session session = TestLogin.login();
        // Camera permission is granted beforehand, so the scan goes straight to the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RxMainActivity main = Robolectric.buildActivity(RxMainActivity.class).setup().get();
        View scan = main.findViewById(R.id.img_main_scan);
        Screens.waitFor(scan::isShown);
        tap(scan);
        Screens.waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent scanner = shadowOf(main).getNextStartedActivityForResult().intent;
        // The scanner reads the shop's code, as the device's camera would.
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK,
                new Intent().putExtra("result", "http://127.0.0.1/shop?shopid=S100&shopname=%E5%B0%8F%E7%A6%BE%E5%BA%97"));
        Dialog bind = dialogWith(R.id.tv_confirm);
        assertEquals("取消", ((TextView) bind.findViewById(R.id.tv_cancel)).getText().toString());
        assertEquals("确定", ((TextView) bind.findViewById(R.id.tv_confirm)).getText().toString());
        bind.findViewById(R.id.tv_confirm).performClick();
        // The client has stored the bound shop id, and the server has the shop name for this user.
        Screens.waitFor(() -> "S100".equals(UserManager.getInstance().getShopId()));
        assertEquals("小禾店", UserCenterRoutes.of(AppTestRunner.server()).users.get(session.userId).get("shopName"));

        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("我");
        Screens.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("我").getView() != null);
        main.getSupportFragmentManager().findFragmentByTag("我").getView().findViewById(R.id.id_btn_user_follow).performClick();
        // The follow button starts `StoreCodeActivity`, which is built from that recorded intent.
        StoreCodeActivity store = Robolectric.buildActivity(StoreCodeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Screens.waitFor(() -> "小禾店".contentEquals(store.getTitle()));
    }

    /** Whether the view shows the picture the server serves at url (its pictures are of one colour each). */
    static boolean shows(ImageView view, String url) {
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            // Anything other than a bitmap counts as not loaded yet, so a wait keeps retrying.
            return false;
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The same address is fetched directly; scaling does not change the centre pixel of a
        // one-colour picture, so the two centre pixels match only for the same picture.
        try (InputStream in = new URL(url).openStream()) {
            Bitmap served = BitmapFactory.decodeStream(in);
            return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)
                    == served.getPixel(served.getWidth() / 2, served.getHeight() / 2);
        } catch (IOException e) {
            // A failed fetch ends the test as an assertion failure.
            throw new AssertionError(e);
        }
    }

    @Test
    public void aProductCardShowsItsPicturesAndABoundedBrandLogoFromTheServer() {
        RxMainActivity main = Robolectric.buildActivity(RxMainActivity.class).setup().get();
        TabLayout tabs = home(main).getView().findViewById(R.id.tab_main);
        Screens.waitFor(() -> tabs.getTabCount() > 0);
        MainPageItemFragment recommend = page(home(main), 0);
        Screens.waitFor(() -> productIds(recommend).size() == ShoppingRoutes.PAGE_SIZE);
        ProductEntity product = null;
        for (Object item : recommend.getAdapter().getItems()) {
            // `product == null` keeps the first product row and ignores the rest.
            if (product == null && item instanceof ProductViewModel) {
                product = ((ProductViewModel) item).getData();
            }
        }
        // The first child is taken to be the first product's card.
        View card = ((RecyclerView) recommend.getView().findViewById(R.id.rv_main_item)).getChildAt(0);
        ImageView logo = card.findViewById(R.id.iv_brand_logo);
        RecyclerView pictures = card.findViewById(R.id.rv_product_images);
        // Picture addresses are joined by commas; the card shows one picture per address.
        String[] urls = product.getProductImageUrl().split(",");
        String brandLogo = product.getBrandLogo();
        Screens.waitFor(() -> shows(logo, brandLogo) && pictures.getChildCount() == urls.length
                && shows(pictures.getChildAt(0).findViewById(R.id.id_img_icon), urls[0]));
        // The logo keeps its place in the card, whatever the picture's size.
        int side = Math.round(40 * main.getResources().getDisplayMetrics().density);
        assertEquals(side, logo.getWidth());
        assertEquals(side, logo.getHeight());

        // The same card bound again for a product without a remark or pictures: blank remark, no pictures left.
        product.setProductRemark(null);
        product.setProductImageUrl("");
        // The entity is changed in place and row 0 is rebound, so the same card shows the new
        // data.
        recommend.getAdapter().notifyItemChanged(0);
        Screens.waitFor(() -> {
            View again = ((RecyclerView) recommend.getView().findViewById(R.id.rv_main_item)).getChildAt(0);
            // An empty remark and no adapter on the picture list show that nothing from the
            // earlier binding remains.
            return ((TextView) again.findViewById(R.id.tv_product_remark)).getText().length() == 0
                    && ((RecyclerView) again.findViewById(R.id.rv_product_images)).getAdapter() == null;
        });
    }
}
