/*
 * A dialog where the shopper picks a SKU and a quantity, then either goes straight to order
 * confirmation or adds the item to the cart. show2 packs the product, an optional SKU list and the
 * entry point into the fragment arguments; initView unpacks them, fetches SKUs when none were
 * passed, and wires the adapter and buttons. The quantity field is the shared state: the
 * SKU-selection, plus and minus handlers keep it within the selected SKU's stock, and the confirm
 * handler reads it with the adapter's selected SKU. Clicks and the page view go to the SPM
 * tracking helpers.
 */
package com.prirofen.sis.app_core.detail.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.prirofen.akapp.jnij.DDCResponseEntity;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.detail.adapter.ChooseSpecSizeAdapter;
import com.prirofen.sis.app_core.detail.contoller.DetailController;
import com.prirofen.sis.app_core.cart.Cart_activityKt;
import com.prirofen.sis.app_core.home.entity.ProductEntity;
import com.prirofen.sis.app_core.home.entity.ProductSkuEntity;
import com.prirofen.sis.app_core.order.OrderConfirmActivity;
import com.prirofen.sis.app_core.order.SkuOrderItemDTO;
import com.prirofen.sis.databinding.DialogBuyBinding;
import com.welrerio.spm.SelfTrackUtils;
import com.welrerio.spm.SpmUtils;
import com.github.galnobex.basic.base.ARequestObserver;
import com.github.galnobex.basic.base.dialog.BaseDialogFragment;
import com.github.galnobex.ubtservice.spm.SPMTrackUtilsKt;
import com.github.galnobex.ubtservice.spm.definition.ISPMPVBuilder;
import com.github.galnobex.ubtservice.spm.definition.SPMParams;
import com.github.galnobex.ubtservice.spm.definition.SPMViewBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 规格选择
 */

public class BuyDialog extends BaseDialogFragment implements View.OnClickListener, ISPMPVBuilder {
    /**
     * Null until it is set from the arguments or by loadSkus; it is handed to the spec adapter,
     * which holds the selection.
     */
    ArrayList<ProductSkuEntity> skuList;
    private ProductEntity product;

    /**
     * Quantity the shopper wants; it starts at 1 and reaches the label only through setQuantity,
     * so direct writes leave the label as it was until the next call.
     */
    private int quantity = 1;
    DialogBuyBinding binding;
    /**
     * Entry point passed to show2; 1 means buy now, and any other value, including the -1 default,
     * means add to cart.
     */
    private int clickSource;
    ChooseSpecSizeAdapter specAdapter;
    private static final String GOODS_DETAIL_KEY = "goodsDetailKey";
    private static final String GOODS_SKU_LIST_KEY = "goodsSkuListKey";

    private static final String WHICH_CLICK_KEY = "whichClickKey";
    private SPMParams spmParams = null;

    /**
     * Arguments go through the Bundle (as Gson JSON, like the SKU picker's "entity" extra) so they
     * survive the fragment being recreated; a null skuList makes the dialog fetch SKUs itself.
     */
    public static void show2(FragmentManager fm, @NonNull ProductEntity product, ArrayList<ProductSkuEntity> skuList, int whichClick) {
        BuyDialog buyDialog = new BuyDialog();
        Bundle bundle = new Bundle();
        bundle.putString(GOODS_DETAIL_KEY, new Gson().toJson(product));
        bundle.putString(GOODS_SKU_LIST_KEY, skuList == null ? null : new Gson().toJson(skuList));
        bundle.putInt(WHICH_CLICK_KEY, whichClick);
        buyDialog.setArguments(bundle);
        buyDialog.show(fm, "buyDialog");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_buy;
    }

    @Override
    protected void initView(View view) {
        // Binding happens before the null-arguments check, so on that early return there is no
        // product, adapter or click listener.
        binding = DataBindingUtil.bind(view);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        setQuantity(1);
        product = new Gson().fromJson(bundle.getString(GOODS_DETAIL_KEY), ProductEntity.class);
        String skuJson = bundle.getString(GOODS_SKU_LIST_KEY);
        skuList = skuJson == null ? null : new Gson().fromJson(skuJson, new TypeToken<ArrayList<ProductSkuEntity>>() {}.getType());
        clickSource = bundle.getInt(WHICH_CLICK_KEY, -1);
        // A null list means the caller had no SKUs yet; loadSkus fills them in asynchronously, and
        // the adapter is built without data meanwhile.
        if (skuList == null) {
            loadSkus();
        }
        binding.setProduct(product);
        updateBuyButton(clickSource);
        binding.tvProductName.setText(product.getProductRemark());
        binding.tvSalePrice.setText(Html.fromHtml(String.format("<font><small>%s</small></font>%s",hostActivity.getResources().getString(R.string.rmb_tag),product.getSalePrice())));
        binding.tvTagPrice.setText( String.format("%s%s", getResources().getString(R.string.rmb_tag), product.getTagPrice()));
        specAdapter = new ChooseSpecSizeAdapter(getActivity(), skuList);
        binding.rvSpecSize.setAdapter(specAdapter);

        // 所选规格库存不足时，数量回落到库存
        specAdapter.setItemClickListener((itemView, data, position) -> {
            // Example: quantity 3 and a SKU with stock 2 gives 2; a SKU with stock 0 gives 0,
            // which the confirm button then rejects as out of stock.
            if (data.getCurrentStock() < quantity) {
                setQuantity(data.getCurrentStock());
            }
        });
        binding.vMask.setOnClickListener(this);
        binding.ivPlus.setOnClickListener(this);
        binding.ivReduce.setOnClickListener(this);
        binding.stvConfirm.setOnClickListener(this);
        // The page view and the view's SPM mark both use page id 140.
        SelfTrackUtils.track("pageview", this, new SPMViewBean.Builder().setPageId("140").build());
        SpmUtils.setSpm(view, "140");
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them; state comes
     * back from the arguments Bundle.
     */
    public BuyDialog() {
    }

    /**
     * Fetches the product's SKUs by product id; errors appear as a toast, and data replaces
     * skuList and is pushed into the adapter so the spec list redraws.
     */
    public void loadSkus() {
        DetailController.getInstance().getGoodsSkus(product.getProductId())
                .subscribe(new ARequestObserver<List<ProductSkuEntity>>() {
                    @Override
                    protected void handleError(String errorMessage, int errorCode) {
                        Toast.makeText(hostActivity, errorMessage, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void handleData(List<ProductSkuEntity> goodsDetailSkuEntities) {
                        skuList = (ArrayList<ProductSkuEntity>) goodsDetailSkuEntities;
                        specAdapter.setData(skuList);
                    }
                });
    }

    /**
     * @param quantity 修改数量
     */
    private void setQuantity(int quantity) {
        this.quantity = quantity;
        binding.tvQuantity.setText(String.valueOf(quantity));
    }

    /**
     * 更新购买按钮的状态
     *
     * @param whichClick 哪个入口
     */
    private void updateBuyButton(int whichClick) {
        // Decides by the product's total stock, not the selected SKU: zero or less disables the
        // button as sold out in grey, otherwise it is enabled in red.
        if (this.product.getProductStock() <= 0) {
            int bgColor = getResources().getColor(R.color.color_EDEDED);
            int tvColor = getResources().getColor(R.color.color_999999);
            binding.stvConfirm.setEnabled(false);
            binding.stvConfirm.setText("已售罄");
            binding.stvConfirm.setBackgroundColor(bgColor);
            binding.stvConfirm.setTextColor(tvColor);
        } else {
            int bgColor = getResources().getColor(R.color.color_D00E36);
            binding.stvConfirm.setEnabled(true);
            binding.stvConfirm.setText("确定");
            binding.stvConfirm.setBackgroundColor(bgColor);
            binding.stvConfirm.setTextColor(getResources().getColor(R.color.white));

        }
    }


    @Override
    public void onClick(View v) {
        // Every branch that returns early calls trackClick itself, because the call at the end is
        // only reached by falling through.
        SPMTrackUtilsKt.onViewAttached(v);
        int vId = v.getId();
        if (vId == R.id.v_mask) {
            dismiss();
        } else if (vId == R.id.iv_plus) {
            //+
            ProductSkuEntity skuEntity = specAdapter.getSelectedSku();
            if (skuEntity == null) {
                Toast.makeText(hostActivity, "请先选择尺码", Toast.LENGTH_SHORT).show();
            } else {
                // Example with stock 2: quantity 2 becomes 3, exceeds the stock, so it drops back
                // to 2 and the stock tip shows; the label keeps showing 2.
                quantity++;
                if (quantity > skuEntity.getCurrentStock()) {
                    binding.tvStockTip.setVisibility(View.VISIBLE);
                    quantity = skuEntity.getCurrentStock();
                    SPMTrackUtilsKt.trackClick(v);
                    return;
                }
                setQuantity(quantity);
            }
        } else if (vId == R.id.iv_reduce) {
            //-
            binding.tvStockTip.setVisibility(View.GONE);
            // Quantity 1 or less cannot go lower; this check comes before the SKU check, so no
            // toast appears at the floor.
            if (quantity <= 1) {
                SPMTrackUtilsKt.trackClick(v);
                return;
            }

            ProductSkuEntity skuEntity = specAdapter.getSelectedSku();
            if (skuEntity == null) {
                Toast.makeText(hostActivity, "请先选择尺码", Toast.LENGTH_SHORT).show();
            } else {
                quantity--;
                // After the decrement, a quantity still at or above the SKU's stock keeps the tip
                // visible.
                if (quantity >= skuEntity.getCurrentStock()) {
                    binding.tvStockTip.setVisibility(View.VISIBLE);
                }

                setQuantity(quantity);
            }
        } else if (vId == R.id.stv_confirm) {
            //确定
            ProductSkuEntity skuEntity = specAdapter.getSelectedSku();
            if (skuEntity == null) {
                Toast.makeText(hostActivity, "请先选择尺码", Toast.LENGTH_SHORT).show();
                SPMTrackUtilsKt.trackClick(v);

                return;
            }
            // Catches a quantity clamped to 0 by a SKU with no stock.
            if (quantity < 1) {
                Toast.makeText(hostActivity, "库存不足", Toast.LENGTH_SHORT).show();
                SPMTrackUtilsKt.trackClick(v);
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("brand_id", product.getBrandId());
            params.put("sku_id", skuEntity.getSkuId());
            params.put("price", product.getSalePrice());

            // Reports event 141 with brand, SKU and price before either purchase path runs.
            SpmUtils.trackEvent(v, params, "141");

            // clickSource 1 builds an order item from the product, applies the SKU and quantity,
            // and opens order confirmation with -1 as the first argument; any other source posts
            // to the cart instead.
            if (clickSource == 1) {
                //立即购买
                SkuOrderItemDTO item = Cart_activityKt.toSkuOrderItem(product);
                item.updateFromSku(quantity, skuEntity);
                OrderConfirmActivity.Companion.start(hostActivity, -1, item);
                dismiss();
            } else {
                //添加进购物车
                DetailController.getInstance().addToCart(skuEntity.getSkuId() + "", quantity)
                        .subscribe(new ARequestObserver<DDCResponseEntity>() {
                            @Override
                            protected void handleError(String errorMessage, int errorCode) {
                                Toast.makeText(hostActivity, errorMessage, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void handleData(DDCResponseEntity data) {
                                Toast.makeText(hostActivity, R.string.add_shopcar_ok, Toast.LENGTH_SHORT).show();
                                dismiss();
                            }
                        });
            }
        }
        SPMTrackUtilsKt.trackClick(v);
    }

    @Override
    public SPMParams handleCancel() {
        // Created once with page id 24 and cached in spmParams.
        if (spmParams == null) {
            spmParams = new SPMParams.Builder().setPageId("24").build();
        }
        return spmParams;
    }
}
