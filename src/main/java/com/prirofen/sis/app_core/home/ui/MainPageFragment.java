/*
 * Runs the home screen: it loads product categories, puts a "推荐" entry at their front, and builds
 * one pager page and one styled tab per entry. It also wires the search, sign-in, scan and retry
 * buttons. MessageEvent posts either refresh the visible page or start scanning. Scanning goes
 * from the camera permission to CaptureActivity with request code 1000, and then to
 * onActivityResult, which opens the bind-store dialog or the store code page depending on whether
 * a shop id is stored. categories, tabTitles and pagerAdapter are filled only after a load returns
 * a non-empty list, and index i of each matches tab position i.
 */
package com.prirofen.sis.app_core.home.ui;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.torvirex.sczbar.CaptureActivity;

import com.prirofen.lib.ui.tab.TabLayout;
import com.prirofen.lib.ui.tools.OnSingleClickListener;
import com.prirofen.lib.ui.view.ToastCompat;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.home.adapter.MainPageItemPagerAdapter;
import com.prirofen.sis.app_core.home.controller.MainController;
import com.prirofen.sis.app_core.home.entity.CategoryEntity;
import com.prirofen.sis.app_core.home.entity.SignInEntity;
import com.prirofen.sis.app_core.search.ui.SearchActivity;
import com.prirofen.sis.app_core.store.StoreCodeActivity;
import com.prirofen.sis.app_core.utils.DialogUtils;
import com.prirofen.sis.app_core.utils.MessageEvent;
import com.prirofen.sis.app_core.utils.UserManager;
import com.prirofen.sis.databinding.FragmentMainpageBinding;
import com.prirofen.sis.databinding.TabLayoutTextBinding;
import com.alibaba.android.arouter.utils.TextUtils;
import com.github.galnobex.basic.base.ARequestObserver;
import com.github.galnobex.basic.base.RxBindingFragment;
import com.github.galnobex.net.retrofit.BaseResponseEntity;
import com.github.galnobex.utils.DisplayUtils;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 首页视图
 */

public class MainPageFragment extends RxBindingFragment {

    /**
     * Assigned in initView; every view access below goes through it.
     */
    private FragmentMainpageBinding binding;
    /**
     * Holds the server list with the extra "推荐" entry inserted at index 0, so entry i backs page i
     * and tab i.
     */
    private List<CategoryEntity> categories;
    // 商品分类字符数组
    private String[] tabTitles;
    /**
     * Null until a category load returns a non-empty list; the event handler checks for that.
     */
    private MainPageItemPagerAdapter pagerAdapter;
    // 相机权限请求订阅，在onDestroy中释放
    private final CompositeDisposable permissionDisposables = new CompositeDisposable();

    //
    // Overriding methods
    //

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mainpage;
    }

    @Override
    public void initView(@NotNull View view) {
        // 绑定View
        binding = (FragmentMainpageBinding) inflateBinding(view);
    }

    @Override
    public void initData() {
        // Registers for MessageEvent before the category load, so refresh and scan events posted
        // while loading are still received; the matching unregister is in onDestroy. The tab host
        // rebuilds this view each time Home is shown again, so register only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadCategories();
        setClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here rather than in onDestroyView, so the subscription lives as long as the
        // fragment instance.
        EventBus.getDefault().unregister(this);
        // clear() disposes any pending permission request but leaves the container usable.
        permissionDisposables.clear();
    }

    /**
     * ThreadMode.MAIN delivers events on the UI thread, so this handler may touch views and the
     * pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // pagerAdapter stays null until the first category load succeeds; a refresh event before
        // then has no page to refresh.
        if (event.type.equals("message_event_refresh_category") && pagerAdapter != null) {
            // 刷新当前item
            Fragment fragment = pagerAdapter.getItem(binding.vpMain.getCurrentItem());
            // The instanceof check also filters out a null result.
            if (fragment instanceof MainPageItemFragment) {
                ((MainPageItemFragment) fragment).requestData(true);
            }
        }

        // 跳转到扫码
        if (event.type.equals("message_event_jump_scan")) {
            // A scan event takes the same permission path as the scan button, but without the
            // login check.
            requestCameraPermission();
        }
    }

    /**
     * 获取相机权限
     */
    public void requestCameraPermission() {
        // 使用rxPermissions获取相机权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // The disposable is held in permissionDisposables, so the permission request is cancelled
        // in onDestroy when the fragment goes away.
        permissionDisposables.add(rxPermissions.request(new String[]{Manifest.permission.CAMERA}).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                MainPageFragment.this.onCameraPermissionResult(granted);
            }
        }));
    }

    /**
     * If granted, the scanner opens; if not, a permission dialog naming the camera is shown
     * instead.
     */
    private void onCameraPermissionResult(Boolean granted) throws Exception {
        // 如果授权通过
        if (granted) {
            // 跳转到扫码页
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            intent.putExtra("BUNDLE_KEY_ZBAR_SCAN_TIP", getString(R.string.str_lab_store_scan_hint));
            // Request code 1000 must match the check in onActivityResult, or the scan result is
            // ignored.
            startActivityForResult(intent, 1000);
        } else {
            DialogUtils.getInstance().showPermissionDialog(getActivity(), "相机");
        }
    }

    private void loadCategories() {
        // Both callbacks below dismiss the loading indicator before touching the layout.
        showLoading();
        MainController.getInstance().fetchCategories().subscribe(new ARequestObserver<List<CategoryEntity>>() {
            @Override
            public void handleError(String msg, int code) {
                dismissLoading();
                // On failure the retry button replaces the tab strip; tapping it calls
                // loadCategories again.
                binding.btnHomeError.setVisibility(View.VISIBLE);
                binding.tabMain.setVisibility(View.GONE);
            }

            @Override
            public void handleData(List<CategoryEntity> categories) {
                dismissLoading();
                // An empty list is treated like an error, because a pager with no categories would
                // have no pages.
                if (!categories.isEmpty()) {
                    binding.btnHomeError.setVisibility(View.GONE);
                    binding.tabMain.setVisibility(View.VISIBLE);
                    // Keeps the list as received and then inserts into it, so the extra entry must
                    // be added before setupPager. For example, a server list [A, B] gives three
                    // tabs: 推荐, A, B.
                    MainPageFragment.this.categories = categories;
                    addRecommendCategory();
                    setupPager();
                } else {
                    binding.btnHomeError.setVisibility(View.VISIBLE);
                    binding.tabMain.setVisibility(View.GONE);
                }
            }
        });
    }

    private void addRecommendCategory() {
        CategoryEntity entity = new CategoryEntity();
        entity.setCategoryName("推荐");
        // This fixed id goes to the pager adapter along with the server categories.
        entity.setCategoryId("10000");
        // Inserting at index 0 makes this entry the first tab.
        categories.add(0, entity);
    }

    /**
     * 初始化ViewPage
     */
    private void setupPager() {
        // 初始化tab数组
        tabTitles = new String[categories.size()];
        for (int i = 0, len = tabTitles.length; i < len; i++) {
            tabTitles[i] = categories.get(i).getCategoryName();
        }
        // 初始化ViewPage适配器
        pagerAdapter = new MainPageItemPagerAdapter(getChildFragmentManager(), tabTitles, categories);
        binding.vpMain.setAdapter(pagerAdapter);
        // The limit equals the page count, so once created no page is dropped when the user
        // switches tabs; with three tabs the limit is 3.
        binding.vpMain.setOffscreenPageLimit(tabTitles.length);
        // 初始化分类TabLayout
        setupTabs();
    }

    /**
     * 创建tab布局
     */
    private void setupTabs() {
        // 设置自定义Tab
        binding.tabMain.setupWithViewPager(binding.vpMain);
        // The indicator width is 16dp, converted to pixels for the current screen density.
        binding.tabMain.setSelectedTabIndicatorWidth(DisplayUtils.dp2px(getActivity(), 16));
        binding.tabMain.setNeedSwitchAnimation(true);

        // Loops over the tabs that exist once the strip is linked to the pager, giving each one a
        // custom text view built from tabTitles.
        for (int i = 0; i < binding.tabMain.getTabCount(); i++) {
            TabLayout.Tab tab = binding.tabMain.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }

        // The listener is added afterwards, so the tab that is already selected gets its bold
        // style here instead of waiting for a selection change.
        updateTabStyle(binding.tabMain.getTabAt(binding.tabMain.getSelectedTabPosition()), true);

        binding.tabMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            // Reselecting a tab leaves its style unchanged.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 创建tab标签
     */
    private View createTabView(int position) {
        // 布局加载器
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // 绑定到布局
        TabLayoutTextBinding tabLayoutTextBinding = DataBindingUtil.bind(layoutInflater.inflate(R.layout.tab_layout_text, null));
        // 设置页标签
        tabLayoutTextBinding.setText(tabTitles[position]);
        // 返回布局视图
        return tabLayoutTextBinding.getRoot();
    }

    /**
     * 更新Tab样式
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        // Both branches rewrite the custom view's text from the tab. A selected tab is bold at
        // 18sp and uses the strip's text colors; an unselected tab is normal weight at 14sp and
        // white.
        if (isSelected) {
            // 选中的样式
            TextView tv_tab = (TextView) tab.getCustomView().findViewById(R.id.tab_item_txt);
            tv_tab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_tab.setTextColor(binding.tabMain.getTabTextColors());
            tv_tab.setText(tab.getText());
            tv_tab.setTextSize(18);
        } else {
            // 非选中的样式
            TextView tv_tab = (TextView) tab.getCustomView().findViewById(R.id.tab_item_txt);
            tv_tab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_tab.setText(tab.getText());
            tv_tab.setTextColor(getResources().getColor(R.color.ui_color_white));
            tv_tab.setTextSize(14);
        }
    }

    /**
     * Called from initData, so the listeners are set again each time the view is rebuilt.
     */
    public void setClickListeners() {
        // 搜索按钮
        binding.imgMainSearch.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // 跳转到搜索页
                SearchActivity.open(getContext());
            }
        });

        // 签到按钮
        binding.imgMainSignIn.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // 如果用户已经登录
                if (UserManager.getInstance().isLogin2()) {
                    // Sign-in needs a logged-in user; otherwise a login prompt is shown.
                    signIn();
                } else {
                    DialogUtils.getInstance().showLoginPrompt(getContext());
                }
            }
        });

        //错误页面点击屏幕继续刷新
        binding.btnHomeError.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The button is hidden while the reload runs; handleError or an empty result shows
                // it again.
                loadCategories();
                binding.btnHomeError.setVisibility(View.GONE);
            }
        });

        // 扫码按钮
        binding.imgMainScan.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The scan button has the same login gate as sign-in.
                if (UserManager.getInstance().isLogin2()) {
                    //跳转到扫码
                    requestCameraPermission();
                } else {
                    DialogUtils.getInstance().showLoginPrompt(getContext());
                }
            }
        });
    }

    private void signIn() {
        showLoading();
        // Loading is dismissed in both callbacks before any toast or dialog.
        MainController.getInstance().signIn().subscribe(new ARequestObserver<BaseResponseEntity>() {
            @Override
            protected void handleError(String msg, int code) {
                dismissLoading();
                ToastCompat.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void handleData(BaseResponseEntity entity) {
                dismissLoading();
                // A code of 0 counts as success; any other code shows the server's message.
                if (entity.getCode() == 0) {
                    // When data is null the user is told they have already signed in, and a
                    // jump-task event is posted. Otherwise the string form of data is parsed as
                    // JSON into SignInEntity and shown in a dialog.
                    if (entity.getData() == null) {
                        ToastCompat.makeText(getContext(), "已签到", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new MessageEvent("message_event_jump_task"));
                    } else {
                        SignInEntity signInEntity = new Gson().fromJson(entity.getData().toString(), SignInEntity.class);
                        DialogUtils.getInstance().showSignInDialog(getContext(), signInEntity, 1);
                    }
                } else {
                    ToastCompat.makeText(getContext(), entity.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the scanner request that carry extras are handled; the scanned text is
        // read from the "result" extra.
        if (requestCode == 1000 && data != null && data.getExtras() != null) {
            String shopUrl = data.getExtras().getString("result");
            if (!TextUtils.isEmpty(shopUrl)) {
                // 店铺ID
                String shopId = UserManager.getInstance().getShopId();
                // 如果还没有店铺ID则进入扫码绑定
                if (TextUtils.isEmpty(shopId)) {
                    Uri uri = Uri.parse(shopUrl);
                    String shopIdParam = uri.getQueryParameter("shopid");
                    String shopName = uri.getQueryParameter("shopname");
                    // Without a shopid value nothing is shown; shopName may still be absent.
                    if (!TextUtils.isEmpty(shopIdParam)) {
                        DialogUtils.getInstance().showBindStoreDialog(getContext(), shopIdParam, shopName, 1, null);
                    }
                } else {
                    // If a shop id is already stored, the store code page opens whatever was
                    // scanned.
                    StoreCodeActivity.open(getContext());
                }
            }
        }
    }
}
