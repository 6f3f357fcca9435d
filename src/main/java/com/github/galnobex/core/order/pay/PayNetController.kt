/*
 * Requests payment parameters for one or more orders from the order service and returns them as an
 * OrderInfoEntity stream. The user id comes from the user-center service, order ids are joined
 * with commas, and the device's IPv4 address is sent as clientIP. WeChat requests use the payWx
 * endpoint with payType fixed to 2; every other type goes through payAli with the caller's
 * payType. Server error responses are mapped through observableErrorMapper before the result is
 * cast to the base entity type.
 */
package com.github.galnobex.core.order.pay

import com.github.galnobex.core.order.data.IOrderService
import com.github.galnobex.net.retrofit.ApiConnectionSingleImpl
import com.github.galnobex.net.retrofit.observableErrorMapper
import com.github.galnobex.protocol.order.EPayType
import com.github.galnobex.router_service.RouterManager
import com.github.galnobex.uc.protocol.IUserCenterProtocol
import io.reactivex.Observable
import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import javax.inject.Inject

class PayNetController @Inject constructor() {

    /**
     * 支付方式(下单支付和补单支付公用)
     *
     * @param payType          支付渠道 1-支付宝 2-微信 ...
     * @param orderIds         订单号，多个用“,”分割
     */
    fun requestOrderPayInfo(
        @EPayType payType: Int,
        orderIds: List<String>
    ): Observable<OrderInfoEntity> {
        val uid = RouterManager.getInstance().getService("UserCenter", IUserCenterProtocol::class.java).getUserInfo().userId

        // Joins ids with commas and no trailing separator: ["A","B"] becomes "A,B", and an empty
        // list becomes an empty string.
        val builder = StringBuilder()
        val size = orderIds.size
        for ((index, item) in orderIds.withIndex()) {
            builder.append(item)
            if (index < size - 1) {
                builder.append(",")
            }
        }
        val observable: Observable<*>
        // Any payType other than 2, including the balance mode 4, takes the payAli branch below.
        if (payType == OrderPayUIController.PAY_MODE_WX) {
            observable = ApiConnectionSingleImpl.getInstance().createService(IOrderService.basicUrl, IOrderService::class.java)
                .payWx(
                    IOrderService.secondPath,
                    uid,
                    mapOf(
                        "clientIP" to clientIp.orEmpty(),
                        "orderIds" to builder.toString(),
                        "payType" to OrderPayUIController.PAY_MODE_WX
                    )
                )
                .flatMap { observableErrorMapper(it) }
        } else {
            observable = ApiConnectionSingleImpl.getInstance().createService(IOrderService.basicUrl, IOrderService::class.java)
                .payAli(
                    IOrderService.secondPath,
                    uid,
                    mapOf(
                        "clientIP" to clientIp.orEmpty(),
                        "orderIds" to builder.toString(),
                        "payType" to payType
                    )
                )
                .flatMap { observableErrorMapper(it) }
        }
        // Unchecked cast; the concrete subclass emitted depends on the endpoint chosen above.
        return observable as Observable<OrderInfoEntity>
    }

    /**
     * Enumerates network interfaces on every access and returns the first non-loopback IPv4
     * address found, skipping IPv6. It returns null when none exists or the enumeration throws,
     * and callers send that as an empty string.
     */
    private val clientIp: String?
        get() {
            try {
                val ems = NetworkInterface
                    .getNetworkInterfaces()
                while (ems.hasMoreElements()) {
                    val netI = ems.nextElement() as NetworkInterface
                    val enumIpAddr = netI
                        .inetAddresses
                    while (enumIpAddr.hasMoreElements()) {
                        val iNetAddress = enumIpAddr.nextElement() as InetAddress
                        if (iNetAddress is Inet6Address) continue
                        if (!iNetAddress.isLoopbackAddress) {
                            return iNetAddress.hostAddress
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            return null
        }
}
