/*
 * Shows one home pager page as a paged feed for a single category, which it reads from its
 * argument JSON. The first load waits until the page becomes visible and repeats on later visits
 * until one load succeeds. Each page response is turned into product, advert or interest row
 * models by content type, then replaces or extends the list. Like and comment events patch the
 * matching product row in place and redraw only that row.
 */
package com.prirofen.sis.app_core.home.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prirofen.sis.R;
import com.prirofen.sis.app_core.home.controller.MainController;
import com.prirofen.sis.app_core.home.entity.CategoryEntity;
import com.prirofen.sis.app_core.home.entity.CommentItemEntity;
import com.prirofen.sis.app_core.home.entity.HomeProductDataEntity;
import com.prirofen.sis.app_core.home.entity.ProductCommentEntity;
import com.prirofen.sis.app_core.home.entity.ProductEntity;
import com.prirofen.sis.app_core.home.vm.AdvertiseViewModel;
import com.prirofen.sis.app_core.home.vm.InterestViewModel;
import com.prirofen.sis.app_core.home.vm.ProductViewModel;
import com.prirofen.sis.app_core.utils.MessageEvent;
import com.prirofen.sis.databinding.FragmentMainpageItemBinding;
import com.github.galnobex.basic.base.ARequestObserver;
import com.github.galnobex.basic.base.RxRecyclerBindingFragment;
import com.github.galnobex.basic.delegate.IRVItemDelegate;
import com.github.galnobex.basic.fix_container.tools.IPullToRefreshViewContainer;
import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreViewContainer;
import com.google.gson.Gson;

import io.reactivex.functions.Function;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 首页子视图
 */

public class MainPageItemFragment extends RxRecyclerBindingFragment {
    /**
     * Assigned in bindViews, which also reads the category that every request uses.
     */
    private FragmentMainpageItemBinding binding;
    // 当前分类
    private CategoryEntity category;
    // 是否已加载数据
    protected boolean loaded = false;

    //
    // Overriding methods
    //

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mainpage_item;
    }

    @Override
    public void bindViews(View view) {
        // The arguments must hold the category as JSON under "categoryEntity"; its id drives every
        // page request.
        binding = (FragmentMainpageItemBinding) inflateBinding(view);
        // 绑定当前分类
        category = new Gson().fromJson(getArguments().getString("categoryEntity"), CategoryEntity.class);
    }

    @Override
    public void initData() {
        // The view is rebuilt each time the Home tab is shown again; the fragment registers once
        // (unregistered in onDestroy).
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registration stays in place while the view is rebuilt and is removed in onDestroy.
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Automatic refresh is off, so the first load is done only when the page first becomes visible (onVisible).
     */
    @Override
    public boolean shouldAutoRefresh() {
        // 不自动刷新
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Only the first successful load is automatic; after that, new data comes from
        // pull-to-refresh, load-more or the parent's refresh event.
        if (!loaded) {
            requestData(true);
        }
    }

    @Override
    public void innerRequestData(final boolean isRefresh, int pageIndex) {
        // Each of the callbacks below dismisses loading.
        showLoading();
        // 分页请求当前分类下的商品
        MainController.getInstance().fetchProductsByCategory(category.getCategoryId(), pageIndex).map(new Function<HomeProductDataEntity, List<IRVItemDelegate>>() {
            // The mapping runs before the observer, so handleData receives rows that are ready to
            // render.
            @Override
            public List<IRVItemDelegate> apply(HomeProductDataEntity data) throws Exception {
                // 将数据转换为viewModels
                return toViewModels(data);
            }
        }).subscribe(new ARequestObserver<List<IRVItemDelegate>>() {
            @Override
            public void handleError(String msg, int code) {
                dismissLoading();
                // A failed refresh shows the error row; a failed load-more reports to the footer. Both
                // step the page back so a retry asks for the same page.
                showErrorMessage(isRefresh, msg);
            }

            // A refresh replaces the whole list, while a load-more appends the new rows after the
            // existing ones.
            @Override
            public void handleData(List<IRVItemDelegate> data) {
                dismissLoading();
                loaded = true;
                // 当请求为下拉刷新请求
                if (isRefresh) {
                    showData(data);
                } else {
                    appendData(data);
                }
            }
        });
    }

    /**
     * Keeps the server order and maps content type 1 to ProductViewModel in display mode 1, 2 to
     * AdvertiseViewModel and 3 to InterestViewModel, each with its publisher. Any other type is
     * dropped: types [1, 4, 2] give two rows.
     */
    private static List toViewModels(HomeProductDataEntity data) throws Exception {
        List viewModels = new LinkedList<>();
        for (int i = 0, size = data.getResult().size(); i < size; i++) {
            if (data.getResult().get(i).getContent().getContentType() == 1) {
                ProductViewModel viewModel = new ProductViewModel(data.getResult().get(i).getContent().getProduct());
                viewModel.setPublisher(data.getResult().get(i).getPublisher());
                viewModel.setDisplayMode(1);
                viewModels.add(viewModel);
            } else if (data.getResult().get(i).getContent().getContentType() == 2) {
                AdvertiseViewModel viewModel = new AdvertiseViewModel(data.getResult().get(i).getContent().getAdvertisement());
                viewModel.setPublisher(data.getResult().get(i).getPublisher());
                viewModels.add(viewModel);
            } else if (data.getResult().get(i).getContent().getContentType() == 3) {
                InterestViewModel viewModel = new InterestViewModel(data.getResult().get(i).getContent().getRecommendation());
                viewModel.setPublisher(data.getResult().get(i).getPublisher());
                viewModels.add(viewModel);
            }
        }
        return viewModels;
    }

    /**
     * Runs on the UI thread, so it can change adapter rows and notify them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // 点赞状态变化事件
        if (event.type.equals("message_event_refresh_item_like")) {
            onLikeChanged(event);
        }

        // 新增评论事件
        if (event.type.equals("message_event_refresh_item_comment")) {
            onCommentAdded(event);
        }
    }

    /**
     * 点赞单个商品事件
     */
    private void onLikeChanged(MessageEvent event) {
        // Searches the rows in order and updates only the first product whose id equals
        // event.data.
        int size = adapter.getItems().size();
        for (int i = 0; i < size; i++) {
            IRVItemDelegate delegate = (IRVItemDelegate) adapter.getItems().get(i);
            if (delegate instanceof ProductViewModel) {
                ProductViewModel productViewModel = (ProductViewModel) delegate;
                // 如果事件中的商品与当前商品数据匹配
                if (productViewModel.getData().getProductId().equals(event.data)) {
                    // 更新当前商品数据实体
                    productViewModel.getData().setAwesomeStatus((Integer) event.extra);
                    // event.extra is the new like status and is also stored. 0 lowers the count by
                    // one and any other value raises it, so a count of 5 with status 0 becomes 4.
                    if (((Integer) event.extra) == 0) {
                        // 取消赞
                        productViewModel.getData().setLikeNumber(productViewModel.getData().getLikeNumber() - 1);
                    } else {
                        // 增加赞
                        productViewModel.getData().setLikeNumber(productViewModel.getData().getLikeNumber() + 1);
                    }
                    // Redraws just this row.
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * 更新评论单个商品事件
     */
    private void onCommentAdded(MessageEvent event) {
        // Searches the rows in order and updates only the first product whose id equals
        // event.data.
        int size = adapter.getItems().size();
        for (int i = 0; i < size; i++) {
            IRVItemDelegate delegate = (IRVItemDelegate) adapter.getItems().get(i);
            if (delegate instanceof ProductViewModel) {
                ProductViewModel productViewModel = (ProductViewModel) delegate;
                // 如果事件中的商品与当前商品数据匹配
                if (productViewModel.getData().getProductId().equals(event.data)) {
                    // 增加评论数
                    productViewModel.getData().setCommentNumber(productViewModel.getData().getCommentNumber() + 1);
                    // 新增评论
                    CommentItemEntity commentItemEntity = (CommentItemEntity) event.extra;
                    // event.extra must be a CommentItemEntity; its fields are copied into the
                    // product's comment type, and the copy is put at the front of the comments
                    // list.
                    ProductCommentEntity productCommentEntity = new ProductCommentEntity();
                    productCommentEntity.setId(commentItemEntity.getId());
                    productCommentEntity.setAwesomeStatus(commentItemEntity.getAwesomeStatus());
                    productCommentEntity.setAwesomeCount(commentItemEntity.getAwesomeCount());
                    productCommentEntity.setCommentNickName(commentItemEntity.getCommentNickName());
                    productCommentEntity.setCommentAvatar(commentItemEntity.getCommentAvatar());
                    productCommentEntity.setContent(commentItemEntity.getContent());
                    ((ProductEntity) productViewModel.getData()).getComments().add(0, productCommentEntity);
                    // 更新ViewModel
                    adapter.notifyItemChanged(i);
                    // Only one row matches, so the loop stops here.
                    break;
                }
            }
        }
    }

    @Nullable
    @Override
    public IRecycleLoadMoreViewContainer createLoadMoreContainer() {
        // The same container serves both pull-to-refresh and load-more.
        return binding.ptrContainer;
    }

    @Nullable
    @Override
    public IPullToRefreshViewContainer createPullToRefreshContainer() {
        return binding.ptrContainer;
    }

    @NotNull
    @Override
    public RecyclerView createRecyclerView() {
        return binding.rvMainItem;
    }

    @Nullable
    @Override
    protected IRVItemDelegate createEmptyDelegate() {
        // Empty results and errors share one row type that has an empty-string payload.
        return new RecyclerEmptyViewModel("");
    }

    @Nullable
    @Override
    protected IRVItemDelegate createErrorDelegate() {

        return new RecyclerEmptyViewModel("");
    }
}
