/*
 * Checks that a login is kept in the cache and read back by a newly built repository. It then
 * checks that once the fake server forgets the token, the next user-center call fails with code
 * 1012 and the expiry message, and the session is cleared from UserManager and from the cache.
 */
package com.github.galnobex.uc.data;

import com.github.galnobex.basic.base.exception.ErrorDTO;
import com.github.galnobex.basic.base.exception.ErrorDelegateController;
import com.github.galnobex.cache.CacheDataRepository;
import com.github.galnobex.router_service.RouterManager;
import com.github.galnobex.uc.protocol.IUserCenterProtocol;
import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.pelmelix.sg.TestLogin;
import com.prirofen.sis.app_core.utils.UserManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(AppTestRunner.class)
public class UserCenterDataRepositoryTest {

    @After
    public void closeScreens() {
        // Uses the shared cleanup from the user screen tests to close any screens left open.
        com.prirofen.sis.app_core.user.UserFragmentTest.closeScreens();
    }

    @Test
    public void theSessionSurvivesARestartAndAnExpiredOneLogsTheUserOut() {
        TestLogin.Session session = TestLogin.login();
        // A restart: a repository built on the same cache has the session back.
        UserCenterDataRepository restarted = new UserCenterDataRepository(RuntimeEnvironment.getApplication(),
                new UserCenterController(1), new CacheDataRepository());
        assertEquals(session.userId, restarted.getUser().getUserId());
        assertEquals(session.mobile, restarted.getUser().getMobile());
        assertEquals(session.token, restarted.getToken());

        // The server no longer knows the session: the next call meets 1012, the user is told the login
        // expired, and the session is ended here too.
        AppTestRunner.server().tokens.remove(session.token);
        AtomicReference<ErrorDTO> error = new AtomicReference<>();
        RouterManager.getInstance().getService("UserCenter", IUserCenterProtocol.class)
                .updateNickName("过期")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok -> { }, ErrorDelegateController.Companion.getInstance().getDelegate().errorTransform(error::set));
        // Waits for both the error and the logout, so the checks below run only after the session
        // has ended.
        Screens.waitFor(() -> error.get() != null && !UserManager.getInstance().isLogin());
        assertEquals(1012, error.get().getCode());
        assertEquals("尊敬的用户，您的登录信息已过期，请重新登录", error.get().getMessage());
        assertNull(new CacheDataRepository().get("uc_local_user_token", String.class));
        // A repository built at this point finds no logged-in user, so a restart would not restore
        // the session.
        assertFalse(new UserCenterDataRepository(RuntimeEnvironment.getApplication(),
                new UserCenterController(1), new CacheDataRepository()).getUser().isLogin());
    }
}
