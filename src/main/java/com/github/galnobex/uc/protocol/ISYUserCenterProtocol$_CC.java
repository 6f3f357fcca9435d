package com.github.galnobex.uc.protocol;

import org.jetbrains.annotations.NotNull;

/**
 * Static form of the getUserInfo default, forwarding to getSyUser.
 */
public final class ISYUserCenterProtocol$_CC {
    @NotNull
    public static UserDTO $default$getUserInfo(ISYUserCenterProtocol iSYUserCenterProtocol) {
        return iSYUserCenterProtocol.getSyUser();
    }
}
