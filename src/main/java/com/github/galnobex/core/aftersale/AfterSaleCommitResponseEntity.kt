/*
 * Holds the status code and status name returned after an after-sale submission.
 */
package com.github.galnobex.core.aftersale

import com.github.galnobex.net.domain.base.BaseEntity

class AfterSaleCommitResponseEntity(
        val status: Int?,
        val statusName: String?
) : BaseEntity()
