/*
 * Pairs an address with an action code that a list item reports.
 */
package com.github.galnobex.address.ui

import com.github.galnobex.address.domain.AddressDTO

class AddressActionDTO ( val data: AddressDTO,  val action: Int)
