/*
 * Extends the basic user-center contract with nickname, avatar, birthday and sex updates, each
 * returning an Observable<Boolean>.
 */
package com.github.galnobex.uc.protocol

import io.reactivex.Observable

interface IDefaultUserCenterProtocol : IUserCenterBasicProtocol {
    fun updateNickName(nickName: String): Observable<Boolean>
    fun updateAvatar(avatar: String): Observable<Boolean>
    fun updateBirthday(birthday: String): Observable<Boolean>
    fun updateSex(sex: Int): Observable<Boolean>
}
