/*
 * Declares UserCenterConfig as an empty class with no members.
 */
package com.github.galnobex.uc.protocol

class UserCenterConfig
