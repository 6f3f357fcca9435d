/*
 * Narrows the basic user-center protocol so getUserInfo returns whatever getSyUser returns, which
 * is declared non-null.
 */
package com.github.galnobex.uc.protocol;

import org.jetbrains.annotations.NotNull;

public interface ISYUserCenterProtocol extends IUserCenterBasicProtocol {


    @Override
    @NotNull
    default UserDTO getUserInfo(){
        return getSyUser();
    }
    @NotNull
    SYUserDTO getSyUser();
}
