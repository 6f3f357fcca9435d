package com.pelmelix.sg;

import com.github.galnobex.router_service.RouterManager;
import com.github.galnobex.uc.di.UserCenterComponent;
import com.github.galnobex.uc.di.UserCenterModule;
import com.github.galnobex.uc.domain.IUCPresentationCase;
import com.github.galnobex.uc.domain.IUserCenterCase;

import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicReference;

import replacement.UserCenterRoutes;

/**
 * For tests of other areas that start logged in: logs a new user in through the app's own login path
 * (the UserCenter subcomponent's case, as LoginActivity's presenter does: ask for an SMS code, log in
 * with the code the server issued). Afterwards UserManager / IUserCenterProtocol see the user.
 */
public final class TestLogin {
    private TestLogin() {
    }

    /** The logged-in user as the server knows it. */
    public static final class Session {
        public final String mobile;
        public final String userId;
        public final String token;

        Session(String mobile, String userId, String token) {
            this.mobile = mobile;
            this.userId = userId;
            this.token = token;
        }
    }

    /**
     * Channel 1 for both the module and the case.
     */
    private static IUserCenterCase userCenter() {
        return RouterManager.getInstance()
                .<UserCenterComponent>getSubComponent("UserCenter", new UserCenterModule(1))
                .getCaseForChannel(1);
    }

    /**
     * Starts logged out: forgets a session a previous test left (the app's services are process-wide
     * singletons that outlive each test's Application), as the user center's local logout does.
     */
    public static void loggedOut() {
        ((IUCPresentationCase) userCenter()).logout();
    }

    /** Logs in a fresh user (a new mobile). */
    public static Session login() {
        // "139" plus a zero-padded 8-digit number, always 11 digits. For example 4521 gives
        // "13900004521".
        return login("139" + String.format("%08d", ThreadLocalRandom.current().nextInt(100_000_000)));
    }

    /** Logs in the user of this mobile (11 digits starting with 1), creating it on the server if new. */
    public static Session login(String mobile) {
        IUserCenterCase userCenter = userCenter();
        // Both callbacks fill the same reference; only Boolean.TRUE counts as sent.
        AtomicReference<Object> sent = new AtomicReference<>();
        ((IUCPresentationCase) userCenter).sendVerifyCode(mobile, sent::set, sent::set);
        Screens.waitFor(() -> sent.get() != null);
        if (!Boolean.TRUE.equals(sent.get())) {
            throw new AssertionError("no SMS code for " + mobile + ": " + sent.get());
        }
        // The server's record of the code stands in for the SMS.
        String code = UserCenterRoutes.of(AppTestRunner.server()).codes.get(mobile);
        AtomicReference<Object> result = new AtomicReference<>();
        // Either callback ends the wait. Success is judged by the user's login state, not by the
        // value.
        userCenter.loginWithMobile(mobile, code, result::set, result::set);
        Screens.waitFor(() -> result.get() != null);
        if (!userCenter.getUser().isLogin()) {
            throw new AssertionError("login failed for " + mobile + ": " + result.get());
        }
        // The session comes from the case after login, so it matches what the app holds.
        return new Session(mobile, userCenter.getUserId(), userCenter.getToken());
    }
}
