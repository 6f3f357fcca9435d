/*
 * Backs an order-confirmation screen through Android data binding. It holds the latest settlement,
 * the chosen coupon, the pay type and a position index, and its @Bindable getters turn them into
 * display text, colours, visibility and counts. updateSettlement, setCoupon and setPayType store
 * new values and notify bound property ids, so the view re-reads those getters. Several getters
 * walk the settlement's invalid-goods groups, skip status "0", and count items through countGoods.
 * The Context supplies resources and starts screens until releaseContext clears it, and pay sends
 * a PayRequest built from the current pay type to the routed pay service.
 */
package com.prirofen.sis.app_core.order;

import android.app.Activity;
import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.ObservableBoolean;
import android.support.annotation.Nullable;

import com.prirofen.sis.BR;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.cart.entity.CartBrandEntity;
import com.prirofen.sis.app_core.cart.entity.CartGoodsEntity;
import com.prirofen.sis.app_core.cart.entity.TlementEntity;
import com.prirofen.sis.app_core.order.coupon.CouponEntity;
import com.prirofen.sis.app_core.order.coupon.OrderCouponListActivity;
import com.prirofen.sis.app_core.order.entity.GoodStatusEntity;
import com.prirofen.sis.app_core.utils.StringUtils;
import com.prirofen.sis.app_core.webview.WebViewActivity;
import com.github.galnobex.pay.pay.IPayResultListener;
import com.github.galnobex.pay.pay.PayRequest;
import com.github.galnobex.pay.pay.PayType;
import com.github.galnobex.pay.pay_service.IPayRouterProtocol;
import com.github.galnobex.router_service.RouterManager;
import com.github.galnobex.utils.PropertyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.GuardHelper;

public class NewOrderConfirmController extends BaseObservable
{
  /**
   * Used for resources and to start activities. It is null after releaseContext, so getCouponText,
   * getCouponTextColor, openCouponList and openPayAgreement must not run after that.
   */
  private Context context;
  private int index;
  /**
   * An ObservableBoolean notifies its own bound views when set, with no notifyPropertyChanged
   * call; it starts enabled.
   */
  public ObservableBoolean submitEnabled = new ObservableBoolean(true);
  /**
   * Stays Alipay until selectPayType or setPayType changes it; pay reads it at call time.
   */
  private PayType payType = PayType.Alipay;
  /**
   * Starts as an empty entity, so the getters that dereference settlement without a null check can
   * run before updateSettlement.
   */
  private TlementEntity settlement = new TlementEntity();
  private CouponEntity coupon;
  private CharSequence couponText;
  private int uiType = 0;

  public NewOrderConfirmController(Context paramContext)
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    this.context = paramContext;
  }

  public void releaseContext()
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    this.context = null;
  }

  /**
   * Replaces the settlement and index together, then notifies a set of bound property ids so the
   * view re-reads the getters that depend on them. A null entity would break every getter that
   * dereferences settlement unchecked.
   */
  public void updateSettlement(TlementEntity paramTlementEntity, int paramInt)
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    this.settlement = paramTlementEntity;
    this.index = paramInt;
    notifyPropertyChanged(BR.y);
    notifyPropertyChanged(BR.q);
    notifyPropertyChanged(BR.j);
    notifyPropertyChanged(BR.D);
    notifyPropertyChanged(BR.q);
    notifyPropertyChanged(BR.l);
    notifyPropertyChanged(BR.E);
  }

  public List<CartBrandEntity> getLiveBrands()
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    return this.settlement.getLiveList();
  }

  /**
   * Returns a new list each call: live brands first, then the invalid SKUs of every group whose
   * status is not "0". Groups with status "0" or a null SKU list add nothing. Example: 2 live
   * brands, a "0" group with 1 brand and a "4" group with 3 gives 5 entries.
   */
  public List<CartBrandEntity> getCartBrands()
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    ArrayList<CartBrandEntity> localArrayList = new ArrayList<CartBrandEntity>();
    if (getLiveBrands() != null)
      localArrayList.addAll(getLiveBrands());
    if ((this.settlement != null) && (this.settlement.getInvalidList() != null))
    {
      Iterator localIterator = this.settlement.getInvalidList().iterator();
      while (localIterator.hasNext())
      {
        GoodStatusEntity localGoodStatusEntity = (GoodStatusEntity)localIterator.next();
        if ((!"0".equals(localGoodStatusEntity.getStatus())) && (localGoodStatusEntity.getInvalidSkus() != null))
          localArrayList.addAll(localGoodStatusEntity.getInvalidSkus());
      }
    }
    return localArrayList;
  }

  /**
   * Sums item quantities through countGoods over the same groups that getCartBrands includes, so
   * it counts units, not brands or lines. Example: one "0" group and one "5" group whose goods
   * counts are 2 and 1 give 3.
   */
  public int getInvalidGoodsCount()
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    int i = 0;
    if ((this.settlement != null) && (this.settlement.getInvalidList() != null) && (this.settlement.getInvalidList().size() > 0))
    {
      int j = this.settlement.getInvalidList().size();
      for (int k = 0; k < j; k++)
      {
        GoodStatusEntity localGoodStatusEntity = (GoodStatusEntity)this.settlement.getInvalidList().get(k);
        if (!"0".equals(localGoodStatusEntity.getStatus()))
          i += countGoods(localGoodStatusEntity.getInvalidSkus());
      }
    }
    return i;
  }

  /**
   * Ignores null and the type already selected, so bindings are notified only on a real change.
   */
  public void selectPayType(PayType paramPayType)
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    if ((paramPayType != null) && (paramPayType != this.payType))
      setPayType(paramPayType);
  }

  /**
   * Null clears the coupon, and getCouponText then falls back to the available-discount prompt.
   */
  public void setCoupon(@Nullable CouponEntity paramCouponEntity)
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    this.coupon = paramCouponEntity;
    notifyPropertyChanged(BR.q);
  }

  public void openCouponList()
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // Passes the current coupon and the settlement's available and unavailable discount lists,
    // with 4369 as the second argument.
    OrderCouponListActivity.start(this.context, 4369, this.coupon, this.settlement.getAvailableDiscounts(), this.settlement.getNotAvailableDiscounts());
  }

  public CouponEntity getCoupon()
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    return this.coupon;
  }

  @Bindable
  public CharSequence getCouponText()
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // Recomputed on every call; the couponText field only keeps the last result. Without a coupon
    // the text is a string resource formatted with the available-discount count. With a coupon it
    // is "-¥" plus the coupon value, so value "10" gives "-¥10".
    if (this.coupon == null)
      this.couponText = this.context.getResources().getString(R.string.html_text_can_use_coupon, new Object[] { Integer.valueOf(getAvailableDiscountCount()) });
    else
      this.couponText = String.format(Locale.CHINA, "-¥%s", new Object[] { this.coupon.getValue() });
    return this.couponText;
  }

  @Bindable
  public int getCouponTextColor()
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    int i = this.context.getResources().getColor(R.color.color_999999);
    int j = this.context.getResources().getColor(R.color.rs_color_primary);
    // Grey only when no coupon is chosen and none is available; a chosen coupon or any available
    // one uses the primary colour.
    if (this.coupon == null)
    {
      if (getAvailableDiscountCount() == 0)
        return i;
      return j;
    }
    return j;
  }

  public void openPayAgreement()
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // The page title means payment service agreement, and the URL comes from the
    // app_core_pay_agreement property.
    WebViewActivity.start(this.context, "支付服务协议", PropertyUtils.getProperty("app_core_pay_agreement"));
  }

  @Bindable
  public String getGoodsOriginalPrice()
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // Passes "0" to defaultIfEmpty so an empty original sum shows as "0".
    return StringUtils.defaultIfEmpty(this.settlement.getGoodsOriginalSumPrice(), "0");
  }

  @Bindable
  public String getFreightText()
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // Only the exact string "0" shows the free-shipping label (免邮). "0.00" is still formatted as a
    // price: the full-width yen sign followed by 0.00.
    if ("0".equals(this.settlement.getFreight()))
      return "免邮";
    return String.format("\uffe5%s", new Object[] { StringUtils.defaultIfEmpty(this.settlement.getFreight(), "0") });
  }

  @Bindable
  public int getIndex()
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    return this.index;
  }

  @Bindable
  public PayType getPayType()
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    return this.payType;
  }

  public void setPayType(PayType paramPayType)
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    this.payType = paramPayType;
    notifyPropertyChanged(BR.p);
  }

  @Bindable
  public String getTotalPriceText()
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // Uses the same "0" fallback as getGoodsOriginalPrice.
    return StringUtils.defaultIfEmpty(this.settlement.getTotalPrice(), "0");
  }

  @Bindable
  public int getAvailableDiscountCount()
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // A null discount list counts as 0; the coupon text and colour getters rely on this.
    if (this.settlement.getAvailableDiscounts() == null)
      return 0;
    return this.settlement.getAvailableDiscounts().size();
  }

  @Bindable
  public int getInvalidVisibility()
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // Returns 0 (View.VISIBLE) as soon as one group with a status other than "0" has at least one
    // SKU, otherwise 8 (View.GONE). A null settlement or null invalid list also gives 8.
    if ((this.settlement != null) && (this.settlement.getInvalidList() != null))
    {
      Iterator localIterator = this.settlement.getInvalidList().iterator();
      while (localIterator.hasNext())
      {
        GoodStatusEntity localGoodStatusEntity = (GoodStatusEntity)localIterator.next();
        if ((!"0".equals(localGoodStatusEntity.getStatus())) && (localGoodStatusEntity.getInvalidSkus() != null) && (localGoodStatusEntity.getInvalidSkus().size() > 0))
          return 0;
      }
    }
    return 8;
  }

  @Bindable
  public String getInvalidMessage()
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // Statuses "3", "4" and "5" count expired activities, out-of-stock items and delisted items;
    // other statuses are ignored. Each count is assigned, not added, so a later group with the
    // same status replaces an earlier group's count.
    if ((this.settlement != null) && (this.settlement.getInvalidList() != null))
    {
      Iterator localIterator = this.settlement.getInvalidList().iterator();
      int i = 0;
      int j = 0;
      int k = 0;
      while (localIterator.hasNext())
      {
        GoodStatusEntity localGoodStatusEntity = (GoodStatusEntity)localIterator.next();
        if ("3".equals(localGoodStatusEntity.getStatus()))
          k = countGoods(localGoodStatusEntity.getInvalidSkus());
        else if ("4".equals(localGoodStatusEntity.getStatus()))
          j = countGoods(localGoodStatusEntity.getInvalidSkus());
        else if ("5".equals(localGoodStatusEntity.getStatus()))
          i = countGoods(localGoodStatusEntity.getInvalidSkus());
      }
      // Full-width commas go only between parts that are present. Example: counts 2, 0 and 1 give
      // "当前有2场活动失效，1件商品已下架"; if all three are zero, the empty string is returned.
      if ((k != 0) || (j != 0) || (i != 0))
      {
        StringBuilder localStringBuilder = new StringBuilder("当前有");
        if (k != 0)
        {
          localStringBuilder.append(k);
          localStringBuilder.append("场活动失效");
        }
        if (j != 0)
        {
          if (k != 0)
            localStringBuilder.append("，");
          localStringBuilder.append(j);
          localStringBuilder.append("件商品无库存");
        }
        if (i != 0)
        {
          if ((k != 0) || (j != 0))
            localStringBuilder.append("，");
          localStringBuilder.append(i);
          localStringBuilder.append("件商品已下架");
        }
        return localStringBuilder.toString();
      }
    }
    return "";
  }

  public void pay(Activity paramActivity, String paramString, Object paramObject, IPayResultListener paramIPayResultListener)
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // The pay type is read now, so the last selection made before pay is the one sent.
    PayRequest localPayRequest = new PayRequest();
    localPayRequest.setPayType(this.payType);
    localPayRequest.setActivity(paramActivity);
    localPayRequest.setOrderInfo(paramObject);
    localPayRequest.setOrderNo(paramString);
    localPayRequest.setPayResultListener(paramIPayResultListener);
    // Looks up the service under the "PAY_SERVICE" key and hands it the request. This method
    // returns nothing, so the passed listener is the only result channel given.
    RouterManager.getInstance().getService("PAY_SERVICE", IPayRouterProtocol.class).pay(localPayRequest);
  }

  /**
   * Sums getCount over every goods entry of every brand. A null list gives 0, and brands whose
   * goods list is null are skipped. Example: brands with goods counts [2, 3] and [1] give 6.
   */
  int countGoods(List<CartBrandEntity> paramList)
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    int i = 0;
    if (paramList != null)
    {
      Iterator<CartBrandEntity> localIterator1 = paramList.iterator();
      while (localIterator1.hasNext())
      {
        List<CartGoodsEntity> localList = localIterator1.next().getGoodsList();
        if (localList == null)
          continue;
        Iterator<CartGoodsEntity> localIterator2 = localList.iterator();
        while (localIterator2.hasNext())
        {
          CartGoodsEntity localCartGoodsEntity = localIterator2.next();
          i += localCartGoodsEntity.getCount();
        }
      }
    }
    return i;
  }

  /**
   * Stores the value without notifying bindings, unlike the other setters, so bound views are not
   * refreshed by this change.
   */
  public void setUiType(int paramInt)
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    this.uiType = paramInt;
  }

  public int getUiType()
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    return this.uiType;
  }

  /**
   * Each call builds a new single-entry map that labels the payment type as Alipay (支付宝).
   */
  public Map<String, Object> getAlipayPaymentParams()
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    HashMap<String, Object> localHashMap = new HashMap<String, Object>();
    localHashMap.put("payment_type", "支付宝");
    return localHashMap;
  }

  /**
   * Each call builds a new single-entry map that labels the payment type as WeChat Pay (微信支付).
   */
  public Map<String, Object> getWechatPaymentParams()
  {
    if (this == null)
      GuardHelper.access$0();
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    HashMap<String, Object> localHashMap = new HashMap<String, Object>();
    localHashMap.put("payment_type", "微信支付");
    return localHashMap;
  }

}
