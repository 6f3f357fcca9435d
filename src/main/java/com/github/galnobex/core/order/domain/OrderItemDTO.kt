/*
 * Converts an event order entity or a brand order entity into one view model that turns numeric
 * status and payment codes into labels, icons, colours and button states for an order screen. Each
 * constructor copies entity fields and then assigns productList, whose setter calls groupItems to
 * split products into grouped fixItems and ungrouped extraItems. Because that setter reads status
 * and isOfflineOrder, both must be set before productList in any constructor. flowType, fixed by
 * the constructor, later picks which payment screen startPayFlow opens.
 */
package com.github.galnobex.core.order.domain

import android.content.Context
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.text.TextUtils
import com.github.galnobex.core.order.R
import com.github.galnobex.core.order.data.OrderAddressEntity
import com.github.galnobex.core.order.data.OrderEventEntity
import com.github.galnobex.core.order.data.OrderV2AddressEntity
import com.github.galnobex.core.order.data.OrderV2BrandEntity
import com.github.galnobex.core.order.pay.OrderPayActivity
import com.github.galnobex.core.order.rral.OrderPayConfirmActivity
import com.github.galnobex.router_service.RouterManager
import com.github.galnobex.uc.protocol.ISISUserCenterProtocol
import com.github.galnobex.utils.kt.roundTo2DecimalAbsDouble
import com.github.galnobex.utils.kt.roundTo2DecimalDouble

class OrderItemDTO {

    var orderId = ""
        private set

    var orderChannel = ""
        private set

    var orderChannelOrigin: String? = null
        private set

    var orderTime = ""
        private set

    /**
     * Holds seconds, not milliseconds (see isUnpaidInTime); the default of -1 keeps isUnpaidInTime
     * false when no timeout was copied.
     */
    var orderTimeOutTime: Long = -1L
        private set

    /**
     * The default of -1 matches no branch, so statusText falls to its else label and getStatusIcon
     * to the cancel icon.
     */
    var status: Int = -1
        private set

    var eventName = ""
        private set

    var eventUrl = ""
        private set

    /**
     * Only the value 1 counts as self mode, which gates action buttons and the received and paid
     * flags of each product.
     */
    var mode: Int = 1
        private set

    var settlementType: String = "微信支付"
        private set

    var payTime: String = ""
        private set

    /**
     * Refines status 0: 0 means payment has not started, any other value gives the in-payment
     * label; 3 also changes payLabel for statuses 0, 4, 5 and 6.
     */
    private var payStatus: Int = 0

    var address: OrderAddressDTO? = null
        private set

    private var unitPrice: Double = 0.0

    private var paymentCount: Double = 0.0

    private var freightFee: Double = 0.0

    /**
     * Each assignment runs groupItems, which appends to fixItems and extraItems without clearing
     * them.
     */
    var productList: List<OrderContentItemDTO> = emptyList()
        set(value) {
            field = value
            groupItems(field)
        }

    var productCount = 0
        private set

    private var simpleOrder: Boolean = false

    private var totalBonusAmount: String? = null

    var extraItems = mutableListOf<OrderContentItemDTO>()
        private set

    val fixItems = mutableListOf<OrderFixContentItemDTO>()

    var isOfflineOrder = false
        private set

    private var flowType = 0 // 0: event order, 1: brand order

    val isConfirmFlow get() = flowType == 1

    val hasOrderId get() = orderId.isNotEmpty()

    /**
     * Scales the timeout from seconds to milliseconds before comparing with the clock, so a value
     * of 100 becomes 100000 ms.
     */
    val isUnpaidInTime get() = orderTimeOutTime * 1000 > System.currentTimeMillis() && isUnpaid

    val statusText: String
        get() = when (status) {
            0 -> if (payStatus == 0) "待付款" else "支付中"
            1, 3 -> "待发货"
            2 -> if (isOfflineOrder) "交易完成" else "已发货"
            4 -> "用户取消"
            5 -> "已取消"
            6 -> "已支付用户取消"
            10 -> "已签收"
            20 -> "已收货"
            else -> "未知状态"
        }

    @DrawableRes
    fun getStatusIcon() = when (status) {
        0 -> R.drawable.oc_icon_order_un_pay
        1, 3 -> R.drawable.oc_icon_order_un_ship
        2 -> R.drawable.oc_icon_order_done
        10 -> R.drawable.oc_icon_order_done
        else -> R.drawable.oc_icon_order_cancel
    }

    val isSelfMode get() = mode == 1

    val isShippedOrPending get() = status == 2 || status == 1

    val isPaidWithTime get() = isShippedOrPending && payTime.isNotEmpty()

    val hasAddress get() = address != null

    val freightFeeText: String get() = freightFee.roundTo2DecimalAbsDouble().toString()

    val freightFeeDisplay: String get() = if (freightFee == 0.0) "包邮" else "¥$freightFeeText"

    val payLabel: String
        get() = when (status) {
            0, 4, 5, 6 -> if (payStatus == 3) "实付款" else "待付款"
            else -> "实付款"
        }

    val payLabelWithFreight: String get() = "$payLabel(含运费):"

    val productsAmountText: String get() = (unitPrice * productCount).roundTo2DecimalDouble().toString()

    val paymentCountText: String get() = paymentCount.toString()

    val hasProducts: Boolean get() = productList.isNotEmpty()

    /**
     * Brand orders set simpleOrder to true, so they count as single product whatever the list
     * size.
     */
    val isSingleProduct: Boolean get() = simpleOrder || (productList.isNotEmpty() && productList.size == 1)

    /**
     * Reads productList[0], so it expects at least one product whenever isSingleProduct holds.
     */
    val singleProductTitle: String get() = if (isSingleProduct) "${productList[0].sizeDescription}*${productCount}" else ""

    val singleProductSpec: String get() = if (isSingleProduct) productList[0].title else ""

    val productNames: List<String> get() = productList.map { it.image }.take(1)

    val firstProductName: String get() = if (productList.isEmpty()) "" else productList[0].image

    val shortProductNames: List<String> get() = productList.map { it.image }.take(5)

    /**
     * Orders not in self mode never show an action button, whatever their status.
     */
    val hasActionButton
        get() = if (isSelfMode) isUnpaid || isPendingShip || isDelivered else false

    val isUnpaid get() = status == 0 && payStatus == 0

    /**
     * Status 0 also counts here, so an unpaid order is both unpaid and pending shipment.
     */
    val isPendingShip get() = status == 0 || status == 1

    val isDelivered get() = status == 2 && !isOfflineOrder

    val isDeliveredOnline get() = status == 2 && !isOfflineOrder

    @DrawableRes
    fun getBackgroundDrawable() = if (status == 0) {
        if (payStatus == 0) R.drawable.oc_shape_bg_fb5d80_radius_6
        else R.drawable.oc_shape_bg_bbbbb_radius_6
    } else
        R.drawable.oc_shape_bg_bbbbb_radius_6

    @ColorRes
    fun getTextColor() = if (status == 0) {
        if (payStatus == 0) R.color.ui_color_FD5B80 else R.color.ui_color_242629
    } else
        R.color.ui_color_242629

    val payActionText: String
        get() = when (status) {
            0 -> if (payStatus == 0) "去支付" else "支付中"
            else -> "取消订单"
        }

    val totalBonusAmountText: String get() = totalBonusAmount ?: "0.0"

    /**
     * Checks isPendingShip first, so statuses 0 and 1 get the cancel label and every other status
     * gets the logistics label.
     */
    val actionLabel: String
        get() = when {
            isPendingShip -> "取消订单"
            else -> "查看物流"
        }

    val isCancelable: Boolean
        get() = isDelivered || isPendingShip

    val confirmText: String get() = if (isUnpaid) "去支付" else "确认收货"

    val canOperate: Boolean
        get() = isUnpaid || isDeliveredOnline

    @get:DrawableRes
    val buttonBackground get() = if (isUnpaid) R.drawable.rs_shape_default_normal_btn_bg else R.drawable.oc_shape_hollow_primary_radius_16

    @get:ColorRes
    val buttonTextColor: Int get() = if (isUnpaid) R.color.ui_color_white else R.color.rs_color_primary

    /**
     * Builds an event order (flowType 0); unitPrice comes straight from the entity's products
     * amount, and every product gets the order-level productCount as its quantity.
     */
    constructor(mode: Int, entity: OrderEventEntity) {
        flowType = 0
        this.status = entity.status()
        this.orderId = entity.id()
        this.orderTime = entity.orderTime()
        this.orderChannel = entity.orderChannel()
        this.orderChannelOrigin = entity.orderChannelOriginStr()
        this.orderTimeOutTime = entity.timestamp()
        this.eventName = entity.eventName()
        this.eventUrl = entity.eventUrl()
        this.payStatus = entity.orderPayStatus()
        this.productCount = entity.productCount()
        this.mode = mode
        this.totalBonusAmount = entity.totalBonusAmount()
        this.unitPrice = entity.productsAmountCount()
        this.paymentCount = entity.totalCount()
        this.freightFee = entity.feeCount()
        // Assigned after status so the setter's groupItems sees the final status; received and
        // paid are only true for self-mode orders with status 2.
        this.productList = entity.productList().map { product ->
            OrderContentItemDTO(
                orderId = entity.id(),
                channel = this.flowType,
                image = product.productImage(),
                title = product.description(),
                sizeInfo = product.shipSize(),
                refundAmount = product.shipAmount(),
                returnable = isSelfMode,
                unitPrice = product.unitPrice(),
                reward = product.bonusAmount(),
                redundancy = ProductRedundancyDTO(
                    product.productId(),
                    product.productStyle(),
                    product.productStyleNo(),
                    entity.id(),
                    product.skuId(), product.liveId(),
                    product.productId()
                ),
                received = isSelfMode && status == 2 && product.isSaleDetailEnable(),
                paid = isSelfMode && product.isSaleDetailEnable() && status == 2 && !product.isShipOutOfStock(),
                outOfStock = product.isShipOutOfStock(),
                quantity = entity.productCount(),
                afterSaleAllowed = false
            )
        }
        this.payTime = entity.orderPayTime()
        this.settlementType = entity.orderSettlementType()

    }

    /**
     * Runs the event constructor first, then attaches an address only when an address entity is
     * given, so hasAddress stays false for null.
     */
    constructor(mode: Int, entity: OrderEventEntity, addressEntity: OrderAddressEntity?) : this(mode, entity) {
        addressEntity?.let {
            this.address = OrderAddressDTO(
                owner = it.addressName(),
                ownerMobile = it.mobile(),
                addressInfo = it.addressDetail()
            ).apply {
                this.region = it.adOrderId()
                this.street = it.logisticsId()
                this.detailAddress = it.logisticsCompany()
            }
        }
    }

    /**
     * Builds a brand order (flowType 1); isOfflineOrder is set before eventUrl, eventName and
     * productList because all three branch on it.
     */
    constructor(mode: Int, entity: OrderV2BrandEntity, addressEntity: OrderV2AddressEntity?) {
        flowType = 1
        this.orderTimeOutTime = entity.orderTimeOutTime()
        this.isOfflineOrder = entity.isOfflineOrder()
        this.status = entity.status()
        this.orderId = entity.id()
        this.orderTime = entity.orderTimeStr()
        this.orderChannel = entity.orderChannel()
        this.orderChannelOrigin = entity.orderChannelOriginStr()
        // Offline orders get an empty event URL and a fixed event name instead of the entity's
        // values.
        this.eventUrl = if (isOfflineOrder) "" else entity.eventUrl()
        this.eventName = if (isOfflineOrder) "样例商城线下门店" else entity.eventName()
        this.mode = mode
        this.freightFee = entity.feeCount()
        this.payTime = entity.orderPayTimestamp()
        this.settlementType = entity.orderSettlementType()
        this.simpleOrder = true
        this.productCount = entity.productCount()
        this.paymentCount = entity.paymentCount()
        var productsTotal = 0.0
        this.productList = entity.productList().map {
            // Each product's price times its quantity is summed, and unitPrice becomes the average
            // per unit, so unitPrice times productCount gives the products total.
            productsTotal += it.unitPrice() * it.productCount()
            OrderContentItemDTO(
                orderId = entity.id(),
                channel = this.flowType,
                image = if (isOfflineOrder) "" else it.productImage(),
                title = it.description(),
                sizeInfo = it.shipSize(),
                reward = 0.0,
                refundAmount = it.unitPrice(),
                returnable = true,
                unitPrice = it.unitPrice(),
                received = isSelfMode && (status == 2 || status == 10) && it.isSaleDetailEnable() && !entity.checkASTimeOut(),
                paid = isSelfMode && it.isSaleDetailEnable() && (status == 2 || status == 10) && !it.isShipOutOfStock(),
                outOfStock = it.isShipOutOfStock(),
                redundancy = ProductRedundancyDTO(
                    it.productId(),
                    "",
                    "",
                    entity.id(),
                    it.skuId(),
                    entity.liveId(),
                    it.skuId()
                ),
                quantity = it.productCount(),
                afterSaleAllowed = isOfflineOrder && it.isOrderRefundShow()
            )
        }
        // For example, 2 units at 10.0 plus 1 unit at 4.0 sum to 24.0; with productCount 3 the
        // average is 8.0, and productsAmountText gives back 24.0 when productCount equals the
        // summed quantities. A zero count skips the division and leaves unitPrice at 0.0.
        if (productCount != 0) this.unitPrice = productsTotal / productCount
        RouterManager.getInstance().getService("UserCenter", ISISUserCenterProtocol::class.java).getUserInfo().getRedundancyByKey("shopName")?.let {
            if (it is String && !TextUtils.isEmpty(it)) {
                // the shop name is looked up but not applied to eventName
            }
        }
        // Brand orders fill only owner, mobile and address detail; the extra address fields set
        // for event orders stay unset.
        if (addressEntity != null) {
            this.address = OrderAddressDTO(
                owner = addressEntity.addressName(),
                ownerMobile = addressEntity.mobile(),
                addressInfo = addressEntity.addressDetail()
            )
        }
    }

    /**
     * Builds the payment request used only by the event flow, carrying this one order id and its
     * timeout.
     */
    private fun toResponseDto(): OrderResponseDTO {
        val response = OrderResponseDTO()
        response.orderIds = listOf(this.orderId)
        response.orderEndTime = this.orderTimeOutTime
        // Converts the payable total to integer cents, rounding to the nearest cent.
        response.totalAmount = Math.round(this.paymentCount * 100).toInt()
        return response
    }

    /**
     * Event orders pass a response DTO to the payment screen, while brand orders pass this object
     * itself; any other flowType opens nothing.
     */
    fun startPayFlow(context: Context, requestCode: Int) {
        if (this.flowType == 0) {
            OrderPayActivity.openPayConfirm(context, requestCode, toResponseDto())
        } else if (this.flowType == 1) {
            OrderPayConfirmActivity.start(context, requestCode, this)
        }
    }

    /**
     * For statuses other than 2 and 10, all products are grouped with needFilter true; for 2 and
     * 10, unpaid products go one by one into extraItems and only paid products are grouped, with
     * needFilter false.
     */
    private fun groupItems(list: List<OrderContentItemDTO>) {
        if (list.isEmpty()) return
        var needFilter = true
        val groupMap = if (!(status == 2 || status == 10)) {
            // LinkedHashMap keeps groups in the order their key first appears in the list, so
            // fixItems follow product order.
            list.groupByTo(LinkedHashMap<String, MutableList<OrderContentItemDTO>>()) { it.getRedundancyInfo() }
        } else {
            needFilter = false
            list.forEach {
                if (!it.isPaid()) this.extraItems.add(it)
            }
            list.filter { it.isPaid() }.groupByTo(LinkedHashMap<String, MutableList<OrderContentItemDTO>>()) { it.getRedundancyInfo() }
        }
        groupMap.forEach { info ->
            if (info.key.isNotEmpty()) {
                val fixItem = OrderFixContentItemDTO(info.key, info.value, needFilter, isOfflineOrder)
                fixItems.add(fixItem)
            }
        }
    }

}
