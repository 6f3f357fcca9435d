/*
 * Shows a brand's products as a paged list under a brand header and keeps each product's comment
 * preview in step with comments posted on the comment screen. openProduct passes the product and
 * its publisher as JSON strings, and initExtras parses them back with Gson. doAfterView then uses
 * the product for the title and the header. innerRequestData loads pages by the product's
 * activityId, turning each ProductEntity into a ProductViewModel that shares the one publisher.
 * While the activity is registered on EventBus, a refresh-comment event bumps the matching
 * product's comment count and prepends the new comment.
 */
package com.prirofen.sis.app_core.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirofen.lib.ui.tools.OnSingleClickListener;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.home.controller.MainController;
import com.prirofen.sis.app_core.home.entity.CommentItemEntity;
import com.prirofen.sis.app_core.home.entity.ProductCommentEntity;
import com.prirofen.sis.app_core.home.entity.ProductEntity;
import com.prirofen.sis.app_core.home.entity.ProductPublisherEntity;
import com.prirofen.sis.app_core.home.vm.BrandHeadViewModel;
import com.prirofen.sis.app_core.home.vm.ProductViewModel;
import com.prirofen.sis.app_core.utils.MessageEvent;
import com.prirofen.sis.databinding.ActivityBrandBinding;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.galnobex.basic.base.ARequestObserver;
import com.github.galnobex.basic.base.BaseHolder;
import com.github.galnobex.basic.base.BaseViewModel;
import com.github.galnobex.basic.base.RxRecyclerBindingBaseActivity;
import com.github.galnobex.basic.delegate.IRVItemDelegate;
import com.github.galnobex.basic.fix_container.tools.IPullToRefreshViewContainer;
import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreViewContainer;
import com.github.galnobex.router_service.RouterManager;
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
 * 品牌的商品列表展示
 */
@Route(path = "/app_core/product")
public class BrandActivity extends RxRecyclerBindingBaseActivity {
    /**
     * Assigned only in injectBinding, and every view access below reads it, so injectBinding must
     * have run before doAfterView or any request.
     */
    private ActivityBrandBinding binding;
    private BrandHeadViewModel headViewModel;
    /**
     * Parsed from the productEntity extra. Its brand name titles the page, it seeds the header,
     * and its activityId keys every page request.
     */
    private ProductEntity product;
    /**
     * One instance is shared by every ProductViewModel built here, and buildProductItems
     * overwrites its tags on each non-empty page.
     */
    private ProductPublisherEntity publisher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand);
    }

    @Override
    public void doAfterView() {
        super.doAfterView();
        //注册Eventbus
        EventBus.getDefault().register(this);
        //返回按钮
        bindClickListeners();
        binding.titleText.setText(product.getBrandName());
        headViewModel = new BrandHeadViewModel(this.product);
        adapter.addHeader(headViewModel);
    }

    @Override
    public void innerRequestData(final boolean isRefresh, final int page) {
        // Each page's ProductEntity list is mapped to view models before the observer sees it, so
        // handleData works only with IRVItemDelegate items.
        MainController.getInstance().fetchProductsByBrand(product.getActivityId(), page)
                .map((Function<List<ProductEntity>, List<IRVItemDelegate>>) productEntities -> buildProductItems(productEntities))
                .subscribe(new ARequestObserver<List<IRVItemDelegate>>() {
                    @Override
                    public void handleError(String message, int code) {
                        // A failed refresh only stops the pull spinner and leaves the items as
                        // they are. A failed load-more hands the code and message to the footer.
                        if (isRefresh) {
                            getPTRContainer().refreshComplete();
                        } else {
                            getLMContainer().loadMoreError(code, message);
                        }
                    }

                    //判断是上拉刷新还是下拉加载
                    @Override
                    public void handleData(List<IRVItemDelegate> entity) {
                        // A non-empty page hides emptyText and shows the list. A refresh then
                        // replaces the items, and a load-more appends them.
                        if (entity.size() > 0) {
                            binding.emptyText.setVisibility(View.GONE);
                            binding.refreshContainer.setVisibility(View.VISIBLE);
                            if (isRefresh) {
                                onRefreshNextCall(entity);
                            } else {
                                onLoadMoreNextCall(entity);
                            }
                        } else {
                            // An empty refresh hides the whole refresh container and shows
                            // emptyText in its place.
                            if (isRefresh) {
                                binding.emptyText.setVisibility(View.VISIBLE);
                                binding.refreshContainer.setVisibility(View.GONE);
                            } else {
                                // An empty later page ends load-more ("no more"), so its footer stops loading.
                                onLoadMoreNextCall(entity);
                            }
                            // Reached for every empty result, refresh or load-more, so the pull
                            // spinner is stopped in both cases.
                            getPTRContainer().refreshComplete();
                        }
                    }
                });
    }

    /**
     * 构造商品信息到ProductViewModel
     */
    private List buildProductItems(List<ProductEntity> data) throws Exception {
        // Each product becomes a ProductViewModel in display mode 2 holding the shared publisher.
        // For a page of 3 products this returns 3 view models in input order and sets the
        // publisher's tags to those of the first product. An empty page returns an empty list and
        // leaves the publisher untouched.
        List<IRVItemDelegate> productList = new LinkedList<>();
        int size = data.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                ProductViewModel viewModel = new ProductViewModel(data.get(i));
                viewModel.setPublisher(publisher);
                viewModel.setDisplayMode(2);
                productList.add(viewModel);
            }
            //设置品牌Tag
            publisher.setTags(data.get(0).getTags());
        }
        return productList;
    }

    /**
     * 商品品论同步 刷新页面数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Only this event type is handled. CommentActivity.sendComment posts it with the product
        // id as data and the new CommentItemEntity as extra. ThreadMode.MAIN delivers it on the
        // main thread, so the adapter changes below happen there.
        if (event.type.equals("message_event_refresh_item_comment")) {
            refreshItemComment(event);
        }
    }
    private void refreshItemComment(MessageEvent event) {
        // Scans items in order and stops at the first ProductViewModel whose product id equals
        // event.data, so at most one item changes per event.
        int size = adapter.getItems().size();
        for (int i = 0; i < size; i++) {
            IRVItemDelegate item = adapter.getItems().get(i);
            if (item instanceof ProductViewModel) {
                ProductViewModel productVM = (ProductViewModel) item;
                if (productVM.getData().getProductId().equals(event.data)) {
                    //刷新评论
                    productVM.getData().setCommentNumber(productVM.getData().getCommentNumber() + 1);
                    // event.extra must be a CommentItemEntity or this cast throws. Only id,
                    // awesomeStatus, awesomeCount, nickname, avatar and content are copied, so
                    // commentTimestamp and the other fields do not reach the preview.
                    CommentItemEntity entity = (CommentItemEntity) event.extra;
                    ProductCommentEntity cEntity = new ProductCommentEntity();
                    cEntity.setId(entity.getId());
                    cEntity.setAwesomeStatus(entity.getAwesomeStatus());
                    cEntity.setAwesomeCount(entity.getAwesomeCount());
                    cEntity.setCommentNickName(entity.getCommentNickName());
                    cEntity.setCommentAvatar(entity.getCommentAvatar());
                    cEntity.setContent(entity.getContent());
                    // Index 0 puts the new comment ahead of existing ones. getComments() must be
                    // non-null here.
                    productVM.getData().getComments().add(0, cEntity);
                    // The changed position is i + 1, one after the index in getItems, which lines
                    // up with the single header added in doAfterView. For example, the item at i =
                    // 2 redraws at position 3.
                    adapter.notifyItemChanged(i + 1);
                    break;
                }
            }
        }
    }

    @Override
    @Nullable
    public IRecycleLoadMoreViewContainer getLMContainer() {
        // The same refresh container serves as both the load-more footer and the pull-to-refresh
        // view, so both getters return it.
        return binding.refreshContainer;
    }

    @Override
    @Nullable
    public IPullToRefreshViewContainer getPTRContainer() {
        return binding.refreshContainer;
    }

    @NotNull
    @Override
    public RecyclerView getRecyclerView() {
        return binding.productList;
    }

    @Nullable
    @Override
    protected IRVItemDelegate getEmptyItemView() {
        // The holder inflates brand_empty and binds no data.
        return new BaseViewModel<String>("") {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(final Context context, final ViewGroup parent, final int viewType) {
                return new BaseHolder(LayoutInflater.from(context).inflate(R.layout.brand_empty, parent, false));
            }
        };
    }

    //传参
    @Override
    public void initExtras(final Intent intent) {
       // The keys must match those written by openProduct. Both extras are JSON text that Gson
       // turns back into entities, and product must be non-null before doAfterView and
       // innerRequestData read it.
       product = new Gson().fromJson(intent.getStringExtra("productEntity"),ProductEntity.class);
       publisher = new Gson().fromJson(intent.getStringExtra("productPublisherEntity"),ProductPublisherEntity.class);
    }

    @Override
    public void injectBinding(final int viewId) {
        binding = (ActivityBrandBinding) buildBinding(viewId);

    }

    /**
     * 跳转页面
     */
    public static void openProduct(final Context context, String productEntity, String publisherEntity, final boolean follow) {
        // Callers pass JSON strings, which initExtras parses with Gson. The path must equal this
        // class's @Route path for the router to open this screen.
        Bundle extras = new Bundle();
        extras.putString("productEntity", productEntity);
        extras.putString("productPublisherEntity", publisherEntity);
        extras.putBoolean("follow", follow);
        RouterManager.getInstance().navigate(context, "/app_core/product", extras);
    }

    /**
     * 返回页面
     */
    private void bindClickListeners() {
        binding.backImage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(final View view) {
                BrandActivity.this.finish();
            }
        });
    }

    //销毁
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in doAfterView. EventBus keeps registered subscribers
        // referenced, so skipping this would keep delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);   //注销
    }
}
