package com.github.galnobex.uc.protocol

import com.github.galnobex.net.domain.base.BaseEntity

/**
 * 关联服务的用户信息基类
 * 比如微信用户数据等
 */
open class UserExtraDTO : BaseEntity()
