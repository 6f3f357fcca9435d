/*
 * Integer codes for user-center protocol variants, plus the string constant KEY_PROTOCOL.
 */
package com.github.galnobex.uc.protocol

const val PROTOCOL_DEFAULT = 0x00
const val PROTOCOL_SIS = 0x01
const val PROTOCOL_3 = 0x02

const val KEY_PROTOCOL = "PROTOCOL"
