package com.github.galnobex.address.data

/**
 * 地址操作服务
 */
interface ISYAddressBasicService
