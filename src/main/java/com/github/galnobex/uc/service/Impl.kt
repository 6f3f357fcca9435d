/*
 * Holds the string constant KEY_PRE_CONFIG_LOADED for the service package.
 */
package com.github.galnobex.uc.service

const val KEY_PRE_CONFIG_LOADED = "KEY_PRE_CONFIG_LOADED"
