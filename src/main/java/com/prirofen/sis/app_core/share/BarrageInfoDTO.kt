/*
 * Plain holder for two barrage strings, one vertical and one horizontal.
 */
package com.prirofen.sis.app_core.share

class BarrageInfoDTO(val verticalStr: String, val horizontalStr: String)
