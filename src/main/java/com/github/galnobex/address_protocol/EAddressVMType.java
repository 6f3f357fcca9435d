/*
 * Empty annotation that marks the int parameter of IAddressProtocol.getAddressItem.
 */
package com.github.galnobex.address_protocol;

public @interface EAddressVMType {
}
