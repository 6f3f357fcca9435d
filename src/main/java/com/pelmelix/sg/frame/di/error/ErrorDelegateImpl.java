/*
 * Turns throwables into ErrorDTOs, and starts a logout through UserManager when a
 * NetCustomerException carries result code 1012. A CompositeException is scanned for such an
 * exception, while a single NetCustomerException is checked directly. Any other throwable, and any
 * composite without that code, goes to DefaultErrorDelegateImpl.
 */
package com.pelmelix.sg.frame.di.error;

import com.prirofen.sis.app_core.utils.UserManager;
import com.github.galnobex.basic.base.exception.DefaultErrorDelegateImpl;
import com.github.galnobex.basic.base.exception.ErrorDTO;
import com.github.galnobex.net.exception.NetCustomerException;
import com.github.galnobex.utils.LogUtils;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class ErrorDelegateImpl extends DefaultErrorDelegateImpl {

    @Inject
    public ErrorDelegateImpl() {
    }


    @NotNull
    @Override
    public ErrorDTO toErrorDTO(@NotNull Throwable throwable) {
        if (throwable instanceof CompositeException) {
            List<Throwable> throwables = ((CompositeException) throwable).getExceptions();
            boolean isTokenFailed = false;
            // Stops at the first NetCustomerException with code 1012. Other inner exceptions are
            // ignored, whatever their position in the list.
            for (Throwable temp : throwables) {
                if (temp instanceof NetCustomerException) {
                    if (((NetCustomerException) temp).getResultCode() == 1012) {
                        isTokenFailed = true;
                        break;
                    }
                }
            }
            if (isTokenFailed) {
                LogUtils.debug("It is in token failed");
                UserManager.getInstance().logout(ErrorDelegateImpl::handleTokenExpiredComposite);
                // The composite path always reports the literal code 1012 and hands
                // handleTokenExpiredComposite to logout.
                return new ErrorDTO("尊敬的用户，您的登录信息已过期，请重新登录", 1012);
            } else {
                return super.toErrorDTO(throwable);
            }
        } else if (throwable instanceof NetCustomerException) {
            NetCustomerException exception = (NetCustomerException) throwable;
            if (exception.getResultCode() == 1012) {
                LogUtils.debug("It is in token failed");
                UserManager.getInstance().logout(ErrorDelegateImpl::handleTokenExpired);
                return new ErrorDTO("尊敬的用户，您的登录信息已过期，请重新登录", exception.getResultCode());
            } else {
                // Other NetCustomerException codes keep their own message and code and do not go
                // through the parent's handling.
                return new ErrorDTO(throwable.getMessage(), exception.getResultCode());
            }
        } else {
            return super.toErrorDTO(throwable);
        }
    }


    private static void handleTokenExpired() throws Exception {

    }

    private static void handleTokenExpiredComposite() throws Exception {

    }

    @NotNull
    @Override
    public Consumer<Throwable> errorTransform(@NotNull Consumer<ErrorDTO> callbackReceiver) {
        return super.errorTransform(callbackReceiver);
    }
}
