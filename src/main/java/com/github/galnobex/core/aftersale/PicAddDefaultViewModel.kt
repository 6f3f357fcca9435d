/*
 * Add-picture placeholder cell: builds PostPicDto(index, 3), so remaining is 3 minus index, with
 * no repository (no upload) and an empty finish consumer.
 */
package com.github.galnobex.core.aftersale

import io.reactivex.functions.BiConsumer
import io.reactivex.internal.functions.Functions

class PicAddDefaultViewModel(
    index: Int,
    callback: BiConsumer<Int, Int>
) : PicSelectorViewModel(
    PostPicDto(index, 3),
    null,
    callback,
    Functions.emptyConsumer()
)
