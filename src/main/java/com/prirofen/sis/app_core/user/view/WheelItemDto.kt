package com.prirofen.sis.app_core.user.view

/**
 * Empty holder type with no fields yet.
 */
class WheelItemDto
