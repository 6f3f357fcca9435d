package com.prirofen.sis.app_core.user

/**
 * 用户金币和邀请信息
 * @param goldAmount Int 金币数量
 * @param inviteCount Int 总邀请数量
 * @param orderControllerDTO UserOrderControllerDTO 订单数量
 * @constructor
 */
class UserGoldWithInviteInfoDTO(val goldAmount: Int, val inviteCount: Int, val orderControllerDTO: UserOrderControllerDTO)
