/*
 * Declares no members: an empty interface in the Alipay package.
 */
package com.github.galnobex.pay.alipay;

public interface AlipayCons {
}
