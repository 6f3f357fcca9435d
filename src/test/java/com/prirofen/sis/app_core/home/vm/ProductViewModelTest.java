/*
 * Drives the first product card of the home feed in the main activity and checks where its taps
 * lead. feed finds the home fragment by tag, waits for its pager, takes page 0 and waits for a
 * card with a share button. The tests then click the card's brand logo, comment count and share
 * button. Robolectric only records started intents, so each new screen is built from the recorded
 * intent, and sharing is read back from WeChatDevice's last request.
 */
package com.prirofen.sis.app_core.home.vm;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.galnobex.address.AddressTestData;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.global.RxMainActivity;
import com.prirofen.sis.app_core.home.ui.BrandActivity;
import com.prirofen.sis.app_core.home.ui.CommentActivity;
import com.prirofen.sis.app_core.home.ui.MainPageItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.pelmelix.sg.wxapi.WeChatDevice;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.util.ArrayList;
import java.util.List;

import com.pelmelix.sg.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class ProductViewModelTest {

    /** The home feed's first tab, once its first card shows. */
    static RecyclerView feed(RxMainActivity main) {
        ViewPager pager = main.getSupportFragmentManager().findFragmentByTag("首页").getView().findViewById(R.id.vp_main);
        Screens.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        // instantiateItem hands back the pager's fragment for position 0, so its view can be
        // searched for the list.
        MainPageItemFragment recommend = (MainPageItemFragment) pager.getAdapter().instantiateItem(pager, 0);
        RecyclerView list = recommend.getView().findViewById(R.id.rv_main_item);
        // Waiting for btn_share, not just any child, means the first row has been bound as a
        // product card.
        Screens.waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.btn_share) != null);
        return list;
    }

    @Test
    public void aProductCardLeadsToItsBrandAndItsComments() {
        RxMainActivity main = Robolectric.buildActivity(RxMainActivity.class).setup().get();
        View card = feed(main).getChildAt(0);
        card.findViewById(R.id.iv_brand_logo).performClick();
        BrandActivity brand = Robolectric.buildActivity(BrandActivity.class, AddressTestData.nextScreen(main)).setup().get();
        assertEquals("云裳", ((TextView) brand.findViewById(R.id.title_text)).getText().toString());
        // The brand's products arrive asynchronously, so this polls until a ProductViewModel for
        // p101 appears; p101 is also the id the comment screen gets below.
        Screens.waitFor(() -> brand.getAdapter().getItems().stream()
                .anyMatch(item -> item instanceof ProductViewModel && "p101".equals(((ProductViewModel) item).getData().getProductId())));

        card.findViewById(R.id.tv_comment_count).performClick();
        Intent comments = AddressTestData.nextScreen(main);
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("p101", comments.getStringExtra("productId"));
    }

    @Test
    public void sharingAProductCardSendsTheServersLinkToWechat() throws Exception {
        WeChatDevice.install();
        TestLogin.login();
        RxMainActivity main = Robolectric.buildActivity(RxMainActivity.class).setup().get();
        RecyclerView list = feed(main);

        list.getChildAt(0).findViewById(R.id.btn_share).performClick();
        List<SendMessageToWX.Req> sent = new ArrayList<>();
        // lastRequest throws AssertionError until a request has been sent. The catch turns that
        // into false so waitFor keeps polling; once one Req is built, add returns true, leaving
        // exactly one entry in sent.
        Screens.waitFor(() -> {
            try {
                return sent.add(new SendMessageToWX.Req(WeChatDevice.lastRequest()));
            } catch (AssertionError notYet) {
                return false;
            }
        });
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.get(0).scene);
        // Only the path is checked, so the host the link points at does not matter.
        assertTrue(((WXWebpageObject) sent.get(0).message.mediaObject).webpageUrl.contains("/h5/product?p="));
    }
}
