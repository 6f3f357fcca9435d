/*
 * Defines the URL placeholder that the address service interfaces fill through their second_path
 * parameter.
 */
package com.github.galnobex.address.data

const val SECOND_PATH = "{second_path}"
