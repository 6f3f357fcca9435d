/*
 * Implements all three user-center contracts in one class, driven by an integer protocol type.
 * Each data and update operation fetches the "UserCenter" subcomponent from RouterManager with a
 * UserCenterModule built from that type, asks it for the case matching the type, and delegates to
 * that case. Login-event dispatch picks the SIS body or the default body by comparing the type
 * with PROTOCOL_SIS, and login navigation starts LoginActivity with the same type.
 */
package com.github.galnobex.uc.service

import android.content.Context
import android.content.Intent
import com.github.galnobex.router_service.RouterManager
import com.github.galnobex.uc.di.UserCenterComponent
import com.github.galnobex.uc.di.UserCenterModule
import com.github.galnobex.uc.protocol.IDefaultUserCenterProtocol
import com.github.galnobex.uc.protocol.ISISUserCenterProtocol
import com.github.galnobex.uc.protocol.IUserCenterProtocol
import com.github.galnobex.uc.protocol.PROTOCOL_SIS
import com.github.galnobex.uc.protocol.UserDTO
import com.github.galnobex.uc.ui.LoginActivity
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Any protocolType other than PROTOCOL_SIS, such as PROTOCOL_DEFAULT or PROTOCOL_3, takes the
 * non-SIS dispatch path.
 */
class UserCenterProtocolImpl @Inject constructor(
        val protocolType: Int
) : IDefaultUserCenterProtocol,
        ISISUserCenterProtocol,
        IUserCenterProtocol {

    /**
     * Built once per instance and passed to every getSubComponent call below.
     */
    private val module: UserCenterModule = UserCenterModule(protocolType)

    /**
     * Kotlin requires this override because ISISUserCenterProtocol and the basic interface each
     * supply a body; the super<...> qualifier selects which one runs.
     */
    override fun dispatchLoginEvent(
            intent: Intent,
            consumer: BiConsumer<String?, String>,
            action: Action?
    ) {
        // Example: protocolType 0x01 runs the SIS body; 0x00 or 0x02 runs the body
        // IUserCenterProtocol inherits from IUserCenterBasicProtocol.
        if (protocolType == PROTOCOL_SIS) {
            super<ISISUserCenterProtocol>.dispatchLoginEvent(intent, consumer, action)
        } else {
            super<IUserCenterProtocol>.dispatchLoginEvent(intent, consumer, action)
        }
    }

    override fun navigateToLogin(context: Context, requestCode: Int): Boolean {
        LoginActivity.startLogin(context, requestCode, protocolType)
        // Returns false in every case after starting LoginActivity, so the result does not report
        // whether login succeeded.
        return false
    }

    /**
     * navigateToLogin runs when this method is called, because Observable.just takes an already
     * computed value; subscribers only receive false, and the request code is -1.
     */
    override fun navigateToLoginObservable(context: Context): Observable<Boolean> =
            Observable.just(navigateToLogin(context, -1))

    /**
     * Each call fetches the "UserCenter" component from RouterManager with the same module, then
     * the user-center case for protocolType.
     */
    override fun refreshUser(): Observable<Boolean> =
            RouterManager.getInstance()
                    .getSubComponent<UserCenterComponent>(
                            "UserCenter", module
                    )
                    .getCaseForChannel(protocolType)
                    .refreshUser()

    /**
     * Repeats the full lookup on each call and returns the case's user synchronously, with no
     * caching here.
     */
    override fun getUserInfo(): UserDTO =
            RouterManager.getInstance()
                    .getSubComponent<UserCenterComponent>(
                            "UserCenter", module
                    )
                    .getCaseForChannel(protocolType)
                    .getUser()

    override fun getUserId(): String =
            RouterManager.getInstance()
                    .getSubComponent<UserCenterComponent>(
                            "UserCenter", module
                    )
                    .getCaseForChannel(protocolType)
                    .getUserId()

    override fun getUserToken(): String =
            RouterManager.getInstance()
                    .getSubComponent<UserCenterComponent>(
                            "UserCenter", module
                    )
                    .getCaseForChannel(protocolType)
                    .getToken()

    /**
     * The interface's updateNickName maps onto the case's updateName.
     */
    override fun updateNickName(nickName: String): Observable<Boolean> =
            RouterManager.getInstance()
                    .getSubComponent<UserCenterComponent>(
                            "UserCenter", module
                    )
                    .getCaseForChannel(protocolType)
                    .updateName(nickName)

    override fun updateAvatar(avatar: String): Observable<Boolean> =
            RouterManager.getInstance()
                    .getSubComponent<UserCenterComponent>(
                            "UserCenter", module
                    )
                    .getCaseForChannel(protocolType)
                    .updateAvatar(avatar)

    override fun updateBirthday(birthday: String): Observable<Boolean> =
            RouterManager.getInstance()
                    .getSubComponent<UserCenterComponent>(
                            "UserCenter", module
                    )
                    .getCaseForChannel(protocolType)
                    .updateBirthday(birthday)

    override fun updateSex(sex: Int): Observable<Boolean> =
            RouterManager.getInstance()
                    .getSubComponent<UserCenterComponent>(
                            "UserCenter", module
                    )
                    .getCaseForChannel(protocolType)
                    .updateSex(sex)

    /**
     * Logout goes through the same component lookup as the other operations; the server logout,
     * the local clean-up and the ACTION_KEY_ON_LOGOUT broadcast run in the background.
     */
    override fun logout() {
        // The call is made with no result for the caller: it is subscribed on the io scheduler
        // with an empty success handler, and errors are only printed.
        RouterManager.getInstance()
                .getSubComponent<UserCenterComponent>(
                        "UserCenter", module
                )
                .getCaseForChannel(protocolType)
                .checkSession()
                .subscribeOn(Schedulers.io())
                .subscribe({}, { it.printStackTrace() })
    }

    override fun onAttach(context: Context) {
        // The super<...> qualifier picks the onAttach reached through ISISUserCenterProtocol among
        // the inherited interfaces.
        super<ISISUserCenterProtocol>.onAttach(context)
    }
}
