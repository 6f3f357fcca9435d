/*
 * Runs the shopping-cart screen. It loads pages of cart goods from CartController and flattens
 * each page entry's goods into CartViewModel rows in the adapter, where the first row of an entry
 * acts as its group header. It keeps the bottom bar (select-all label, total price, settle/delete
 * button) in step with those rows. Two modes share the same rows: in mode 0 each goods' select
 * flag drives pricing and checkout, and in mode 1 a separate removeSelect flag drives deletion.
 * Row taps arrive as EventBus MessageEvents, which mutate the goods, recompute the group header
 * flag, then refresh the count and the total.
 */
package com.prirofen.sis.app_core.cart;

import android.support.constraint.ConstraintLayout;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.prirofen.lib.ui.tools.HtmlUtils;
import com.prirofen.lib.ui.tools.OnSingleClickListener;
import com.prirofen.lib.ui.view.ToastCompat;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.cart.cartcontroller.CartController;
import com.prirofen.sis.app_core.cart.entity.CartEntity;
import com.prirofen.sis.app_core.cart.vm.CartSkeletonViewModel;
import com.prirofen.sis.app_core.cart.vm.CartViewModel;
import com.prirofen.sis.app_core.cart.vm.EmptyViewModel;
import com.prirofen.sis.app_core.global.RxMainActivity;
import com.prirofen.sis.app_core.home.ui.RecyclerNetworkErrorViewModel;
import com.prirofen.sis.app_core.order.NewOrderConfirmActivity;
import com.prirofen.sis.app_core.order.entity.OrderProductDTO;
import com.prirofen.sis.app_core.utils.DialogUtils;
import com.prirofen.sis.app_core.utils.MessageEvent;
import com.prirofen.sis.databinding.FragmentCartBinding;
import com.welrerio.spm.SpmUtils;
import com.github.galnobex.basic.base.RxRecyclerBindingFragment;
import com.github.galnobex.basic.delegate.IRVItemDelegate;
import com.github.galnobex.basic.fix_container.tools.IPullToRefreshViewContainer;
import com.github.galnobex.basic.fix_container.tools.IRecycleLoadMoreViewContainer;
import com.github.galnobex.utils.DateUtils;
import com.github.galnobex.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CartFragment extends RxRecyclerBindingFragment {
    /**
     * Assigned in bindViews; every view access in this class goes through it.
     */
    FragmentCartBinding binding;
    //被取消勾选的商品skuId，重新加载后保持勾选状态
    public static HashSet<String> unselectedSkuIds = new HashSet<>();
    /**
     * Rows also carry a copy of this value, which syncMode pushes into them after every change.
     */
    public int mode = 0;//0 结算模式 1 删除模式
    /**
     * Written only by updateSelectedCount, which derives it from the selected count.
     * toggleAllSelect reads it to decide which way to flip.
     */
    boolean allSelected = false;
    /**
     * Mode-1 counterpart of allSelected, also written only by updateSelectedCount;
     * toggleAllRemoveSelect selects its inverse.
     */
    boolean allRemoveSelected = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        // Shows a zero total at once, so the bar is not blank while loadTotalAmount's request is
        // still pending.
        binding.tvTotalAmount.setText(HtmlUtils.fromHtml(getResources().getString(R.string.html_text_card_total_amount, "0")));
        loadTotalAmount();
        // Placeholder row. It disappears only when a first-page load clears the adapter in
        // onSuccess.
        adapter.add(new CartSkeletonViewModel("1"));
        // Load-more asks for the next page without clearing, so its rows are appended after the
        // existing ones.
        getLoadMoreContainer().setLoadMoreHandler(new RecycleLoadMoreHandlerImp() {
            @Override
            public void processLoadMore() {
                loadData(false);
            }
        });
        // Outside RxMainActivity, the bottom bar is made visible explicitly and the title and
        // manage views are restyled to a centered 46dp height.
        if (!(getActivity() instanceof RxMainActivity)) {
            //非主页
            showBottomBar();
            binding.tvManage.setPadding(0, 0, DisplayUtils.dp2px(getContext(), 16), 0);
            binding.tvTitle.setPadding(0, 0, 0, 0);
            ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) binding.tvTitle.getLayoutParams();
            params1.height = DisplayUtils.dp2px(getContext(), 46);
            binding.tvTitle.setLayoutParams(params1);
            binding.tvTitle.setGravity(Gravity.CENTER);
            ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) binding.tvManage.getLayoutParams();
            params2.height = DisplayUtils.dp2px(getContext(), 46);
            binding.tvManage.setLayoutParams(params2);
            binding.tvManage.setGravity(Gravity.CENTER);

        }
    }


    @Override
    public void onDestroyView() {
        // Pairs with the register call in initView. EventBus keeps a reference to registered
        // subscribers, so without this call events would keep reaching a fragment whose views are
        // gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void bindViews(@NotNull View view) {
        binding = (FragmentCartBinding) getBinding(view);

        // Same mode switch as the tvManage handler below; a change to one needs the same change to
        // the other.
        binding.bottomBar.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Entering mode 1 hides the total, because deletion has no price. syncMode runs
                // before notifyDataSetChanged so rebinding rows already see the new mode.
                if (mode == 0) {
                    //进入删除模式
                    mode = 1;
                    syncMode();
                    binding.tvManage.setText(getResources().getString(R.string.str_complete));
                    binding.tvSettle.setText(getResources().getString(R.string.str_delete));
                    binding.tvTotalAmount.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    // mode is already 1 here, so getSelectedSkuIds returns ids by removeSelect,
                    // not by select.
                    updateSelectedCount(getSelectedSkuIds().size());
                    SpmUtils.trackClick(v, null, "116");
                } else {
                    //回到结算模式
                    mode = 0;
                    syncMode();
                    binding.tvManage.setText(getResources().getString(R.string.str_manager));
                    binding.tvSettle.setText(getResources().getString(R.string.str_buy));
                    binding.tvTotalAmount.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    // The total was hidden and left stale during mode 1, so it is repriced on
                    // return to mode 0.
                    updateTotalAmount();
                    List<String> ids = getSelectedSkuIds();
                    updateSelectedCount(ids.size());
                    Map<String, Object> param = new ArrayMap<>();
                    param.put("sku_ids", ids);
                    SpmUtils.trackClick(v, param, "120");
                }
            }
        });

        binding.tvManage.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (mode == 0) {
                    //进入删除模式
                    mode = 1;
                    syncMode();
                    binding.tvManage.setText(getResources().getString(R.string.str_complete));
                    binding.tvSettle.setText(getResources().getString(R.string.str_delete));
                    binding.tvTotalAmount.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    updateSelectedCount(getSelectedSkuIds().size());
                    SpmUtils.trackClick(v, null, "116");
                } else {
                    //回到结算模式
                    mode = 0;
                    syncMode();
                    binding.tvManage.setText(getResources().getString(R.string.str_manager));
                    binding.tvSettle.setText(getResources().getString(R.string.str_buy));
                    binding.tvTotalAmount.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    updateTotalAmount();
                    List<String> ids = getSelectedSkuIds();
                    updateSelectedCount(ids.size());
                    Map<String, Object> param = new ArrayMap<>();
                    param.put("sku_ids", ids);
                    SpmUtils.trackClick(v, param, "120");
                }
            }
        });

        // The ids are captured before the toggle, so the tracked sku_ids are the selection as it
        // was before the click. The event id is then chosen from the flag as it stands after the
        // toggle.
        binding.tvSelectAll.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                List<String> ids = getSelectedSkuIds();
                Map<String, Object> param = new ArrayMap<>();
                param.put("sku_ids", ids);
                if (mode == 0) {
                    toggleAllSelect();
                    if (allSelected) {
                        SpmUtils.trackClick(v, param, "74");
                    } else {
                        SpmUtils.trackClick(v, param, "75");
                    }
                } else {
                    toggleAllRemoveSelect();
                    if (allRemoveSelected) {
                        SpmUtils.trackClick(v, param, "76");
                    } else {
                        SpmUtils.trackClick(v, param, "77");
                    }
                }
            }
        });


        binding.actionButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                SpmUtils.trackClick(v, null, "76");
            }
        });

        binding.tvSettle.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                List<String> ids = getSelectedSkuIds();
                // In mode 0, getSelectedSkuIds already leaves out overtime rows, so a cart holding
                // only expired selected goods also ends here.
                if (ids.size() <= 0) {
                    ToastCompat.makeText(getContext(), "请选择商品", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, Object> param = new ArrayMap<>();
                param.put("sku_ids", ids);
                if (mode == 0) {
                    checkout(ids);
                    SpmUtils.trackClick(v, param, "78");
                } else if (mode == 1) {
                    SpmUtils.trackClick(v, param, "79");
                    DialogUtils.getInstance()
                            .showTipDialog(getContext(), "确定删除这" + ids.size() + "种商品", "删除", "取消", new ITipDialogListener() {
                                @Override
                                public void onConfirm() {
                                    deleteCarts(ids, 0, "");
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                }
            }
        });
    }

    @Nullable
    @Override
    protected IRVItemDelegate getEmptyDelegate() {
        EmptyViewModel emptyViewModel = new EmptyViewModel("1", new IEmptyView() {
            @Override
            public void onRetry() {
                loadData(true);
            }

            @Override
            public void onTopClick() {
                // Finishes the host only when it is not the main activity and the fragment is
                // still attached to one.
                if (!(getActivity() instanceof RxMainActivity) && getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onBuyClick() {

            }
        });
        return emptyViewModel;
    }

    @Nullable
    @Override
    protected IRVItemDelegate getErrorDelegate() {
        return new RecyclerNetworkErrorViewModel("1", new RecyclerNetworkErrorViewModel.NetworkErrorInterface() {
            @Override
            public void retry() {
                loadData(true);
            }
        });
    }

    @Nullable
    @Override
    public IRecycleLoadMoreViewContainer getLoadMoreContainer() {
        // One container serves both load-more and pull-to-refresh.
        return binding.refreshContainer;
    }

    @Nullable
    @Override
    public IPullToRefreshViewContainer getPullToRefreshContainer() {
        return binding.refreshContainer;
    }

    @NotNull
    @Override
    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    public void loadData(boolean isOptimizeFirstPage, int currentPage) {
        // Asks for pages of 20. Failures show the server message as a toast with duration 0, which
        // is Toast.LENGTH_SHORT.
        CartController.getInstance().getCartPage(currentPage, 20).withErrorHandler(new ApiErrorHandler() {
            @Override
            public void onError(ApiException e) {
                ToastCompat.makeText(CartFragment.this.getContext(), e.getMessage(), 0).show();
            }
        }).subscribe(new ApiSubscriber<CartEntity>() {
            @Override
            protected void onSuccess(CartEntity data) {
                // A first-page load replaces everything, including the skeleton row; later pages
                // are appended.
                if (isOptimizeFirstPage) {
                    adapter.clear();
                }
                for (IRVItemDelegate viewModel : buildDelegates(data)) {
                    adapter.add(viewModel);
                }
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen always drops delete mode. This mirrors the mode-0 branch of
        // the manage handlers but does not reprice.
        if (mode != 0) {
            mode = 0;
            binding.tvManage.setText(getResources().getString(R.string.str_manager));
            binding.tvSettle.setText(getResources().getString(R.string.str_buy));
            binding.tvTotalAmount.setVisibility(View.VISIBLE);
            syncMode();
            adapter.notifyDataSetChanged();
            updateSelectedCount(getSelectedSkuIds().size());
        }
    }

    /**
     * Decorates each goods in place and wraps it in a CartViewModel. Each row gets its header
     * mark, its select flag from unselectedSkuIds, the entry's shared fields, the current mode and
     * its expiry state. A null page yields an empty list.
     */
    private List<IRVItemDelegate> buildDelegates(CartEntity data) {
        List<IRVItemDelegate> viewModels = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.getPageList().size(); i++) {
                // Concatenating name and expiry forms the group key that every handler later
                // matches with equals. Two entries with the same name but different expiry times
                // therefore form separate groups.
                String groupName = data.getPageList().get(i).getLiveName() + data.getPageList().get(i).getLiveExpireTime();
                for (int j = 0; j < data.getPageList().get(i).getGoodsList().size(); j++) {
                    boolean usable = !unselectedSkuIds.contains(data.getPageList().get(i).getGoodsList().get(j).getSkuId());
                    // Only the first goods of each entry becomes a header. Later handlers rely on
                    // the header being the earliest row of its group in the adapter.
                    if (j == 0) {
                        data.getPageList().get(i).getGoodsList().get(j).setFirst(true);
                    }
                    if (!usable) {
                        data.getPageList().get(i).getGoodsList().get(j).setSelect(false);
                    } else {
                        data.getPageList().get(i).getGoodsList().get(j).setSelect(true);
                    }
                    data.getPageList().get(i).getGoodsList().get(j).setGroupName(groupName);
                    data.getPageList().get(i).getGoodsList().get(j).setLiveExpireTime(data.getPageList().get(i).getLiveExpireTime());
                    data.getPageList().get(i).getGoodsList().get(j).setLiveLogo(data.getPageList().get(i).getLiveLogo());
                    data.getPageList().get(i).getGoodsList().get(j).setLiveName(data.getPageList().get(i).getLiveName());
                    data.getPageList().get(i).getGoodsList().get(j).setMode(mode);
                    //过滤过期的商品
                    Date date = DateUtils.parse(data.getPageList().get(i).getGoodsList().get(j).getLiveExpireTime());
                    // A negative difference means the expiry time is already in the past. Such
                    // rows are forced unselected, and a header row also loses its group flag.
                    if (date.getTime() - System.currentTimeMillis() < 0) {
                        data.getPageList().get(i).getGoodsList().get(j).setOverTime(true);
                        data.getPageList().get(i).getGoodsList().get(j).setAllSelected(false);
                        data.getPageList().get(i).getGoodsList().get(j).setSelect(false);
                    } else {
                        data.getPageList().get(i).getGoodsList().get(j).setOverTime(false);
                    }
                    viewModels.add(new CartViewModel(data.getPageList().get(i).getGoodsList().get(j)));
                    // Recomputes over everything built so far, after each add. A header's flag
                    // therefore ends up reflecting all its group's rows once the group's last row
                    // has been added.
                    refreshGroupAllSelected(viewModels);
                }
            }
        }
        return viewModels;
    }


    /**
     * Walks backwards from the last row, counting the rows and the selected rows of the current
     * group. The header is the earliest row of its group, so all of its rows are counted by the
     * time it is reached. Its flag is set to allSelect == count. Every item must be a
     * CartViewModel, because of the casts.
     */
    private void refreshGroupAllSelected(List<IRVItemDelegate> originViewModels) {
        if (originViewModels.size() < 1) {
            return;
        }
        String name = ((CartViewModel) originViewModels.get(originViewModels.size() - 1)).getGoods().getGroupName();
        int count = 0;
        int allSelect = 0;
        for (int i = originViewModels.size() - 1; i >= 0; i--) {
            CartViewModel vm = (CartViewModel) originViewModels.get(i);
            if (name.equals(vm.getGoods().getGroupName())) {
                count++;
                //统计选中数量
                if (vm.getGoods().isSelect()) {
                    allSelect++;
                }
                //判断全选
                if (vm.getGoods().isFirst()) {
                    if (allSelect == count) {
                        vm.getGoods().setAllSelected(true);
                    } else {
                        vm.getGoods().setAllSelected(false);
                    }
                }
            } else {
                //不是同组，切换到新组并重新处理当前项
                name = vm.getGoods().getGroupName();
                // Undoes the coming i-- so this same row is processed again under the new group,
                // with counters reset. Example: [A1 header sel, A2 sel, B1 header unsel]. B1 gets
                // false. At A2 the name switches to A and i returns to 1: count 1, selected 1. At
                // A1: count 2, selected 2, so A1 gets true.
                i++;
                count = 0;
                allSelect = 0;
            }
        }

    }

    private void removeItem(int position) {
        adapter.remove(position);
    }


    /**
     * Delivered on the Android main thread, which the view updates in every branch require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // data is the group name and extra is the tapped sku id. The total is repriced only in
        // mode 0, because it is hidden in mode 1.
        if (event.type.equals("CART_SELECT_CHANGE")) {
            onSkuSelectChanged((String) event.data, (String) event.extra);
            if (mode == 0) {
                updateTotalAmount();
            }
        } else if (event.type.equals("CART_ALL_SELECT_CHANGE")) {
            // The sender must post a CartAllSelelctEvent, since this cast needs it to obtain the
            // view used for tracking.
            onGroupSelectChanged((String) event.data, (Boolean) event.extra, ((CartAllSelelctEvent) event).getView());
            if (mode == 0) {
                updateTotalAmount();
            }
        } else if (event.type.equals("CART_ALL_GROUP_REMOVE")) {
            onGroupRemove((String) event.data, (View) event.extra);
            if (mode == 0) {
                updateTotalAmount();
            }
        } else if (event.type.equals("CART_CHANGE_NUM")) {
            // Quantity changes alter the price but not the selection, so only the total is
            // refreshed.
            updateTotalAmount();
        } else if (event.type.equals("CART_REFRESH")) {
            loadData(true);
        } else if (event.type.equals("CART_OVERTIME")) {
            setGroupOverTime((String) event.data);
        } else if (event.type.equals("CART_REFRESH_BY_LOGOUT")) {
            // Clears the rows and resets the bar to its empty look without any request.
            adapter.clear();
            binding.tvSelectAll.setText("全选");
            binding.ivSelectAll.setBackgroundResource(R.drawable.cart_bg_select_nor);
            binding.tvTotalAmount.setText(HtmlUtils.fromHtml(getResources().getString(R.string.html_text_card_total_amount, "0")));
        } else if (event.type.equals("CART_REMOVE_BY_SYNC")) {
            // data must be a List<String>, because the cast is unchecked.
            List<String> skuIds = (List<String>) event.data;
            removeBySkuIds(skuIds);
            updateTotalAmount();
        } else if (event.type.equals("CART_ALL_SELECT_CLICK")) {
            if (mode == 0) {
                // data is the desired select-all state. Toggling only on a mismatch makes a
                // repeated event with the same value do nothing.
                if (allSelected != (boolean) event.data) {
                    toggleAllSelect();
                }
            } else {
                //先回到结算模式
                mode = 0;
                binding.tvManage.setText(getResources().getString(R.string.str_manager));
                binding.tvSettle.setText(getResources().getString(R.string.str_buy));
                binding.tvTotalAmount.setVisibility(View.VISIBLE);
                syncMode();
                if (allSelected != (boolean) event.data) {
                    toggleAllSelect();
                }
            }

        }
    }

    /**
     * Flips every row's select flag based on the current allSelected value, then refreshes the
     * bar. allSelected itself changes only through updateSelectedCount.
     */
    private void toggleAllSelect() {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i) instanceof CartViewModel) {
                CartViewModel vm = (CartViewModel) adapter.getItems().get(i);
                // Deselect path: every row, expired ones included, is unchecked and recorded in
                // unselectedSkuIds, so a reload keeps them unchecked.
                if (allSelected) {
                    //全部取消选中
                    vm.getGoods().setSelect(false);
                    if (vm.getGoods().isFirst()) {
                        vm.getGoods().setAllSelected(false);
                    }
                    unselectedSkuIds.add(vm.getGoods().getSkuId());
                } else {
                    // Select path: expired rows are forced off instead of on. Their ids still
                    // leave unselectedSkuIds, so only the expiry check keeps them unchecked after
                    // a reload.
                    if (!vm.getGoods().isOverTime()) {
                        //全部选中
                        vm.getGoods().setSelect(true);
                        if (vm.getGoods().isFirst()) {
                            vm.getGoods().setAllSelected(true);
                        }
                        unselectedSkuIds.remove(vm.getGoods().getSkuId());
                    } else {
                        vm.getGoods().setSelect(false);
                        if (vm.getGoods().isFirst()) {
                            vm.getGoods().setAllSelected(false);
                        }
                        unselectedSkuIds.remove(vm.getGoods().getSkuId());
                    }

                }
            }
        }
        // Skipped when the first item is not a cart row, such as the skeleton or empty view. In
        // that case allSelected keeps its old value.
        if (adapter.getItems().size() > 0 && adapter.getItems().get(0) instanceof CartViewModel) {
            if (allSelected) {
                //全部取消选中
                binding.tvTotalAmount.setText(HtmlUtils.fromHtml(getResources().getString(R.string.html_text_card_total_amount, "0")));
                updateSelectedCount(0);
            } else {
                updateTotalAmount();
                // Example: 3 rows with 1 expired. 2 get selected and getSelectableCount returns 2,
                // so updateSelectedCount sets allSelected to true.
                updateSelectedCount(getSelectedSkuIds().size());
            }
        }
        adapter.notifyDataSetChanged();

    }


    /**
     * Sets every row, expired ones included, to the inverse of allRemoveSelected.
     * updateSelectedCount then sets the flag to true when rows exist, since in mode 1 every row
     * counts as selectable.
     */
    private void toggleAllRemoveSelect() {
        boolean select = !allRemoveSelected;
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i) instanceof CartViewModel) {
                CartViewModel vm = (CartViewModel) adapter.getItems().get(i);
                vm.getGoods().setRemoveSelect(select);
                if (vm.getGoods().isFirst()) {
                    vm.getGoods().setAllRemoveSelected(select);
                }
            }
        }
        updateSelectedCount(getSelectedSkuIds().size());
        adapter.notifyDataSetChanged();
    }

    /**
     * Flips the tapped row's select or removeSelect flag, depending on mode, and recomputes its
     * group header's flag. It also collects the ids of the flagged rows across all groups to
     * refresh the count.
     */
    private void onSkuSelectChanged(String groupName, String skuId) {
        List<String> ids = new ArrayList<>();
        int count = 0;
        int allSelect = 0;
        // Walks backwards for the same reason as refreshGroupAllSelected: the header is met last,
        // after all its group's rows are counted. Example: a 3-row group where the tapped row was
        // the only unchecked one reaches the header with count 3 and allSelect 3, so the header is
        // flagged true.
        for (int i = adapter.getItems().size() - 1; i >= 0; i--) {
            if (adapter.getItems().get(i) instanceof CartViewModel) {
                CartViewModel vm = (CartViewModel) adapter.getItems().get(i);

                if (mode == 0) {
                    //结算模式
                    if (vm.getGoods().getGroupName().equals(groupName)) {
                        count++;
                        //判断是不是点击的商品
                        if (vm.getGoods().getSkuId().equals(skuId)) {
                            vm.getGoods().setSelect(!vm.getGoods().isSelect());
                            if (vm.getGoods().isSelect()) {
                                unselectedSkuIds.remove(skuId);
                            } else {
                                unselectedSkuIds.add(skuId);
                            }
                        }
                        //统计选中数量
                        if (vm.getGoods().isSelect()) {
                            allSelect++;
                        }
                        //判断全选
                        if (vm.getGoods().isFirst()) {
                            if (allSelect == count) {
                                vm.getGoods().setAllSelected(true);
                            } else {
                                vm.getGoods().setAllSelected(false);
                            }
                        }

                    }
                    if (vm.getGoods().isSelect()) {
                        ids.add(vm.getGoods().getSkuId());
                    }
                } else {
                    //删除模式
                    if (vm.getGoods().getGroupName().equals(groupName)) {
                        count++;
                        if (vm.getGoods().getSkuId().equals(skuId)) {
                            vm.getGoods().setRemoveSelect(!vm.getGoods().isRemoveSelect());
                        }
                        if (vm.getGoods().isRemoveSelect()) {
                            allSelect++;
                        }
                        //判断全选
                        if (vm.getGoods().isFirst()) {
                            if (allSelect == count) {
                                vm.getGoods().setAllRemoveSelected(true);
                            } else {
                                vm.getGoods().setAllRemoveSelected(false);
                            }
                        }
                    }
                    if (vm.getGoods().isRemoveSelect()) {
                        ids.add(vm.getGoods().getSkuId());
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        updateSelectedCount(ids.size());
    }

    /**
     * Forces every row of one group to isAllSelect and sets the header flag directly, without
     * counting. The ids collected are for tracking and for the select-all count.
     */
    private void onGroupSelectChanged(String groupName, boolean isAllSelect, View v) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i) instanceof CartViewModel) {
                CartViewModel vm = (CartViewModel) adapter.getItems().get(i);
                if (mode == 0) {
                    if (vm.getGoods().getGroupName().equals(groupName)) {
                        // Keeps unselectedSkuIds in step, so a reload restores this group choice.
                        vm.getGoods().setSelect(isAllSelect);
                        if (vm.getGoods().isSelect()) {
                            unselectedSkuIds.remove(vm.getGoods().getSkuId());
                        } else {
                            unselectedSkuIds.add(vm.getGoods().getSkuId());
                        }
                        if (vm.getGoods().isFirst()) {
                            vm.getGoods().setAllSelected(isAllSelect);
                        }
                    }
                    if (vm.getGoods().isSelect()) {
                        ids.add(vm.getGoods().getSkuId());
                    }
                } else {
                    if (vm.getGoods().getGroupName().equals(groupName)) {
                        vm.getGoods().setRemoveSelect(isAllSelect);
                        if (vm.getGoods().isFirst()) {
                            // In delete mode this sets allRemoveSelected, the flag
                            // onSkuSelectChanged keeps for the same header in delete mode.
                            vm.getGoods().setAllRemoveSelected(isAllSelect);
                        }
                    }
                    if (vm.getGoods().isRemoveSelect()) {
                        ids.add(vm.getGoods().getSkuId());
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        Map<String, Object> param = new ArrayMap<>();
        param.put("sku_ids", ids);
        SpmUtils.trackClick(v, param, "82");
        updateSelectedCount(ids.size());
    }


    /**
     * Rows read their own mode copy, so this must run after every change to mode and before the
     * adapter rebinds.
     */
    final void syncMode() {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i) instanceof CartViewModel) {
                ((CartViewModel) adapter.getItems().get(i)).getGoods().setMode(mode);
            }
        }
    }


    /**
     * Returns ids in adapter order. In mode 0, a row needs select true and overtime false; in mode
     * 1, only removeSelect matters.
     */
    final List<String> getSelectedSkuIds() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i) instanceof CartViewModel) {
                CartViewModel vm = (CartViewModel) adapter.getItems().get(i);
                if (mode == 0) {
                    if (vm.getGoods().isSelect() && !vm.getGoods().isOverTime()) {
                        ids.add(vm.getGoods().getSkuId());
                    }
                } else {
                    if (vm.getGoods().isRemoveSelect()) {
                        ids.add(vm.getGoods().getSkuId());
                    }
                }
            }
        }
        return ids;
    }

    /**
     * Denominator for the select-all state: non-expired rows in mode 0, every row in mode 1.
     * Example: 5 rows with 2 expired gives 3 in mode 0 and 5 in mode 1.
     */
    private int getSelectableCount() {
        int count = 0;
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i) instanceof CartViewModel) {
                CartViewModel vm = (CartViewModel) adapter.getItems().get(i);
                if (mode == 0) {
                    if (!vm.getGoods().isOverTime()) {
                        count++;
                    }
                } else {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * The only writer of allSelected and allRemoveSelected; mode picks which one is set. Example:
     * 2 of 3 selectable rows gives the label "全选(2)", the unchecked icon and false. 3 of 3 gives
     * the checked icon and true.
     */
    private void updateSelectedCount(int count) {
        //更新全选按钮
        if (count == 0) {
            binding.tvSelectAll.setText("全选");
            binding.ivSelectAll.setBackgroundResource(R.drawable.cart_bg_select_nor);
            //更新数据
            if (mode == 0) {
                allSelected = false;
            } else {
                allRemoveSelected = false;
            }
        } else {
            binding.tvSelectAll.setText("全选(" + count + ")");
            if (count == getSelectableCount()) {
                binding.ivSelectAll.setBackgroundResource(R.drawable.btn_xuanzhong);
                //更新数据
                if (mode == 0) {
                    allSelected = true;
                } else {
                    allRemoveSelected = true;
                }
            } else {
                binding.ivSelectAll.setBackgroundResource(R.drawable.cart_bg_select_nor);
                //更新数据
                if (mode == 0) {
                    allSelected = false;
                } else {
                    allRemoveSelected = false;
                }
            }
        }
    }

    //整组删除
    private void onGroupRemove(String groupName, View v) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i) instanceof CartViewModel) {
                CartViewModel vm = (CartViewModel) adapter.getItems().get(i);
                if (vm.getGoods().getGroupName().equals(groupName)) {
                    ids.add(vm.getGoods().getSkuId());
                }
            }
        }
        deleteCarts(ids, 1, groupName);
        Map<String, Object> param = new ArrayMap<>();
        param.put("sku_ids", ids);
        // Tracked right after the request is sent, whatever its outcome.
        SpmUtils.trackClick(v, param, "119");
    }


    //删除购物车
    private void deleteCarts(List<String> ids, int type, String groupName) {
        // The loading indicator is dismissed on both outcomes. On failure the rows stay as they
        // were.
        showLoading();

        CartController.getInstance().removeGoods(ids).subscribe(new ApiSubscriber<Boolean>() {
            @Override
            protected void onError(ApiException e) {
                dismissLoading();
                ToastCompat.makeText(getContext(), e.getMessage(), 0).show();
            }

            @Override
            protected void onSuccess(Boolean result) {
                dismissLoading();
                //移除本地缓存，刷新页面
                removeBySkuIds(ids);
            }
        });
    }


    /**
     * For each id, removes the first matching row. If that row was a header, the next row takes
     * over as header when it is in the same group, so header-based flag logic still finds one. A
     * null list is ignored. The selected count is recomputed at the end, but the total is not.
     */
    private void removeBySkuIds(List<String> skuIds) {
        if (skuIds == null) {
            return;
        }
        for (int j = 0; j < skuIds.size(); j++) {

            for (int i = 0; i < adapter.getItems().size(); i++) {
                if (adapter.getItems().get(i) instanceof CartViewModel) {
                    CartViewModel vm = (CartViewModel) adapter.getItems().get(i);
                    if (skuIds.get(j).equals(vm.getGoods().getSkuId())) {
                        if (vm.getGoods().isFirst()) {
                            //将下一项设为新组头
                            if (i + 1 < adapter.getItems().size()) {
                                // The cast assumes the following item is also a cart row.
                                CartViewModel next = (CartViewModel) adapter.getItem(i + 1);
                                if (vm.getGoods().getGroupName().equals(next.getGoods().getGroupName())) {
                                    next.getGoods().setFirst(true);
                                }
                            }
                        }
                        unselectedSkuIds.remove(skuIds.get(j));
                        removeItem(i);
                        // After the removal, index i holds the row that followed, which may have
                        // just become the header, so it is rebound.
                        adapter.notifyItemChanged(i);
                        // Each id removes at most one row. An id repeated in skuIds removes a
                        // further matching row, if one exists.
                        break;
                    }
                }
            }
        }

        //更新选择数量
        List<String> ids = getSelectedSkuIds();
        updateSelectedCount(ids.size());
    }


    /**
     * Uses select flags regardless of mode and skips expired rows. With no ids, it writes a zero
     * total locally and sends no request. Otherwise the server prices the ids, and the Double is
     * shown through String.valueOf, so 12.5 appears as "12.5".
     */
    final void updateTotalAmount() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i) instanceof CartViewModel) {
                CartViewModel vm = (CartViewModel) adapter.getItems().get(i);
                //判断是否过期商品
                if (vm.getGoods().isSelect()) {
                    if (!vm.getGoods().isOverTime()) {
                        ids.add(vm.getGoods().getSkuId());
                    }
                }
            }
        }

        if (ids.size() <= 0) {
            binding.tvTotalAmount.setText(HtmlUtils.fromHtml(getResources().getString(R.string.html_text_card_total_amount, "0")));
            return;
        }
        CartController.getInstance().getPrice(ids).request(new ApiSubscriber<Double>() {
            @Override
            protected void onError(ApiException e) {
                ToastCompat.makeText(getContext(), e.getMessage(), 0).show();
            }

            @Override
            protected void onSuccess(Double price) {
                binding.tvTotalAmount.setText(HtmlUtils.fromHtml(getResources().getString(R.string.html_text_card_total_amount, String.valueOf(price))));
            }
        });
    }

    /**
     * Orders each selected sku with a quantity of 1 and opens the order confirm screen with those
     * products.
     */
    final void checkout(List<String> ids) {
        List<OrderProductDTO> orderProductDtoList = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            orderProductDtoList.add(new OrderProductDTO(ids.get(i), 1));
        }

        NewOrderConfirmActivity.start(getContext(), 1, orderProductDtoList);

    }

    /**
     * Marks every row of the group expired and clears its select, remove and header flags.
     * unselectedSkuIds is left unchanged.
     */
    private void setGroupOverTime(String groupName) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i) instanceof CartViewModel) {
                CartViewModel vm = (CartViewModel) adapter.getItems().get(i);
                if (vm.getGoods().getGroupName().equals(groupName)) {
                    vm.getGoods().setOverTime(true);
                    vm.getGoods().setSelect(false);
                    vm.getGoods().setRemoveSelect(false);
                    vm.getGoods().setAllSelected(false);
                    vm.getGoods().setRemoveSelect(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the server's order total for the initial bar text, independent of the local
     * selection. Any later selection change overwrites it through updateTotalAmount.
     */
    final void loadTotalAmount() {
        CartController.getInstance().getCartTotal().request(new ApiSubscriber<CartEntity>() {
            @Override
            protected void onError(ApiException e) {
                ToastCompat.makeText(CartFragment.this.getContext(), e.getMessage(), 0).show();
            }

            @Override
            protected void onSuccess(CartEntity data) {
                binding.tvTotalAmount.setText(HtmlUtils.fromHtml(getResources().getString(R.string.html_text_card_total_amount, String.valueOf(data.getOrderTotalPrice()))));
            }
        });
    }

    /**
     * Called from initView when the host is not RxMainActivity.
     */
    public void showBottomBar() {
        binding.bottomBar.setVisibility(View.VISIBLE);
    }
}
