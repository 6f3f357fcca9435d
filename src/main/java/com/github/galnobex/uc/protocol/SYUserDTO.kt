package com.github.galnobex.uc.protocol

/**
 * The user of the SY protocol variant (ISYUserCenterProtocol.getSyUser); it adds nothing to UserDTO.
 */
open class SYUserDTO : UserDTO()
