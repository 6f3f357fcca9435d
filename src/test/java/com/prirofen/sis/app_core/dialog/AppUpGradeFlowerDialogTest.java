/*
 * Runs the app's upgrade check end to end against the test server's release route. Each test sets
 * `server.latest` to the release the server reports, opens the main screen, and finds the upgrade
 * dialog by its "app_upgrade" fragment tag. The first test follows "update now" through the
 * upgrade service, the download manager request and the download-complete broadcast, ending at the
 * installer intent. The second checks that a forced release cannot be dismissed and that a release
 * equal to the installed one offers nothing. The `@After` method puts the reported release back to
 * 1.0.0 for whatever runs next.
 */
package com.prirofen.sis.app_core.dialog;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.pelmelix.sg.AppTestRunner;
import com.pelmelix.sg.Screens;
import com.prirofen.sis.R;
import com.prirofen.sis.app_core.global.RxMainActivity;
import com.welrerio.upgrade.AppUpgradeService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import replacement.UbtUpgradeRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class AppUpGradeFlowerDialogTest {
    /**
     * Route wrapper over the runner's server; assigning its `latest` field changes what the app's
     * version check receives.
     */
    private final UbtUpgradeRoutes server = UbtUpgradeRoutes.of(AppTestRunner.server());
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Apk address on the local server; the port comes from the `server.port` system property and
     * falls back to 18080 when that is unset.
     */
    private final String apk = "http://127.0.0.1:" + Integer.getInteger("server.port", 18080) + "/apk/sg-1.1.0.apk";

    @After
    public void backToTheInstalledVersion() {
        // Going by how the tests use it, this release has code 1 and version 1.0.0, no notes, no
        // apk and is not forced; the second test treats this as the installed version.
        server.latest = new UbtUpgradeRoutes.Release(1, "1.0.0", "", "", false);
    }

    private static UpGradleDialog upgradeDialog(RxMainActivity main) {
        // Null until the dialog fragment has been added under this tag, so callers must wait
        // before using it.
        return (UpGradleDialog) main.getSupportFragmentManager().findFragmentByTag("app_upgrade");
    }

    private static View shown(UpGradleDialog dialog) {
        // `getDialog()` stays null until the fragment has built its dialog; the tests wait for
        // that before calling this.
        return dialog.getDialog().getWindow().getDecorView();
    }

    @Test
    public void aNewerReleaseIsOfferedOnTheMainScreenAndUpdateNowDownloadsAndInstallsIt() throws IOException {
        // Code 2 is above the installed 1, so the check offers it; the last argument, false, marks
        // it as not forced, which is why the later button appears.
        server.latest = new UbtUpgradeRoutes.Release(2, "1.1.0", "修复若干问题", apk, false);
        RxMainActivity main = Robolectric.buildActivity(RxMainActivity.class).setup().get();

        // Both checks are needed, because the fragment is found by its tag before its dialog
        // exists.
        Screens.waitFor(() -> upgradeDialog(main) != null && upgradeDialog(main).getDialog() != null);
        UpGradleDialog dialog = upgradeDialog(main);
        List<String> texts = Screens.texts(shown(dialog));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("升级到 1.1.0", "修复若干问题", "立即升级", "以后再说")));
        shown(dialog).findViewById(R.id.id_btn_update_now).performClick();
        // A dialog that is not forced closes once the download starts; the forced test relies on
        // the opposite.
        Screens.waitFor(() -> !dialog.isAdded());

        // This consumes the recorded start, and the service does not run here by itself, which is
        // why the next lines build it by hand.
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(AppUpgradeService.class.getName(), download.getComponent().getClassName());
        // The system runs the service; it hands the apk to Android's DownloadManager.
        Robolectric.buildService(AppUpgradeService.class, download).create().startCommand(0, 1);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = null;
        // The request's id is not known here, so ids 0 to 3 are tried until one holds a request;
        // if none does, `request` stays null and the next assertion fails.
        for (long id = 0; request == null && id < 4; id++) {
            request = downloads.getRequest(id);
        }
        assertEquals(apk, shadowOf(request).getUri().toString());
        assertEquals("已开始下载安装包", ShadowToast.getTextOfLatestToast());

        // The download finishes: Android stores the apk, marks it successful and broadcasts it.
        File stored = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "store_top.apk");
        // The folder may not exist yet in a fresh test app; a two-byte file is enough for the app
        // to find the stored apk.
        stored.getParentFile().mkdirs();
        Files.write(stored.toPath(), new byte[]{'P', 'K'});
        // The status is set before the broadcast so that, when the app queries the finished
        // download, it sees success.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        Screens.waitFor(() -> true);
        Intent install = null;
        // Drains every started activity and keeps the last ACTION_VIEW intent; all other starts
        // are skipped.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(next.getAction())) {
                install = next;
            }
        }
        assertEquals("the installer gets the apk", "application/vnd.android.package-archive", install.getType());
        // The apk is handed to the installer through the app's content-provider authority rather
        // than a plain file path.
        assertEquals("com.pelmelix.sg.fileprovider", install.getData().getAuthority());
    }

    @Test
    public void aForcedUpgradeCannotBeDismissedAndTheSameVersionIsNotOffered() {
        // The last argument, true, marks the release as forced: the dialog shows no later button
        // and cannot be cancelled.
        server.latest = new UbtUpgradeRoutes.Release(2, "2.0.0", "必须升级", apk, true);
        RxMainActivity main = Robolectric.buildActivity(RxMainActivity.class).setup().get();
        Screens.waitFor(() -> upgradeDialog(main) != null && upgradeDialog(main).getDialog() != null);
        UpGradleDialog dialog = upgradeDialog(main);
        assertFalse("no later button", Screens.texts(shown(dialog)).contains("以后再说"));
        assertFalse(dialog.isCancelable());
        shown(dialog).findViewById(R.id.id_btn_update_now).performClick();
        // Peek rather than get, so the service start stays recorded; its presence alone shows that
        // the download began.
        Screens.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        assertTrue("the forced dialog stays while the apk downloads", dialog.isAdded());

        // Same version as the one installed; the forced flag is set but must not cause a dialog.
        server.latest = new UbtUpgradeRoutes.Release(1, "1.0.0", "", "", true);
        // Count taken before the new screen opens, so the wait below proves that this screen made
        // its own check.
        int checks = server.versionChecks.get();
        RxMainActivity current = Robolectric.buildActivity(RxMainActivity.class).setup().get();
        Screens.waitFor(() -> server.versionChecks.get() > checks);
        Screens.waitFor(() -> true);
        // Runs only after the new check was answered, so a null here means no dialog was offered,
        // not that none had appeared yet.
        assertNull("the installed version is the latest", upgradeDialog(current));
    }
}
