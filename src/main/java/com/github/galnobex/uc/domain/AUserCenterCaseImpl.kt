/*
 * Base user-center case that answers identity and session queries by delegating to a basic
 * repository. Each query goes through the open getBasicRepository, so a subclass that overrides it
 * redirects all of them at once.
 */
package com.github.galnobex.uc.domain

import com.github.galnobex.uc.data.IUserCenterBasicRepository
import com.github.galnobex.uc.protocol.UserDTO
import io.reactivex.Observable

abstract class AUserCenterCaseImpl(private val repository: IUserCenterBasicRepository) : IUserCenterCase {
    /**
     * Get basic repository.
     */
    open fun getBasicRepository(): IUserCenterBasicRepository = repository

    /**
     * Get local user information.
     */
    override fun getUser(): UserDTO = getBasicRepository().getUser()

    /**
     * Get user id.
     */
    override fun getUserId(): String = getBasicRepository().getUser().userId

    /**
     * Get the session token.
     */
    override fun getToken(): String = getBasicRepository().getToken()

    override fun checkSession(): Observable<Boolean> = getBasicRepository().logout()

}
