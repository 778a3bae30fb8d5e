/*
 * Checks that the app fills and refreshes its local JSON files from a local HTTP server. The
 * initial load, the two update services, the single-file downloads of `SynchronizeData` and the
 * timed reruns of `HandlerManager` are each driven against that server. The finished state is then
 * read back through `LocallyFiles`. `AppHost.server()` runs before every test, and the one test
 * that starts its own `DataServer` points the JVM proxy back at the shared one when it ends.
 * Service tests snapshot the running threads first so they can wait for timer threads to end after
 * `destroy()`.
 */
package com.zenlavel.afrobasket2015;

import static com.zenlavel.afrobasket2015.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zenlavel.afrobasket2015.services.UpdateAllDataService;
import com.zenlavel.afrobasket2015.services.UpdateCurentsMatchsService;
import com.zenlavel.afrobasket2015.tools.HandlerManager;
import com.zenlavel.afrobasket2015.tools.LocallyFiles;
import com.zenlavel.afrobasket2015.tools.SynchronizeData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import standin.DataServer;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final LocallyFiles files = new LocallyFiles(app);

    @Before
    public void network() {
        AppHost.server();
    }

    @Test
    public void firstLoadFillsEveryFileFromTheServer() {
        AppHost.firstLoad();

        for (String name : Arrays.asList("equipes.json", "matches.json", "classement.json", "galeris.json",
                "topjoueur.json", "news.json", "salles.json", "palmaresar", "palmaresfr", "aproposar",
                "aproposfr", "sponsorsar", " sponsorsfr")) {
            assertTrue(name, files.FileExist(name));
        }
        assertEquals("2015-08-26", files.getFileContentText("dateserveur.json"));
        // Each of the 16 teams and 39 matches gets its own detail file named by prefixing the id,
        // e.g. "1detail_equipe.json" through "16detail_equipe.json".
        for (int id = 1; id <= 16; id++) {
            assertNotNull(files.getFileContent(id + "detail_equipe.json"));
        }
        for (int id = 1; id <= 39; id++) {
            assertNotNull(files.getFileContent(id + "detail_match.json"));
        }
    }

    @Test
    public void updateAllDataServiceRefreshesTheFiles() {
        // Seeds `matches.json` with an empty `typematch` array, so the later count of 5 can only
        // come from the service's download.
        files.saveLocallyFile("matches.json", "{\"typematch\":[]}");
        // Snapshot of the threads alive before the service starts; `timersStopped` treats only
        // threads outside this set as the service's.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ServiceController<UpdateAllDataService> service =
                Robolectric.buildService(UpdateAllDataService.class).create().startCommand(0, 1).startCommand(0, 2);
        waitFor(() -> files.FileExist(" sponsorsfr"));
        service.destroy();
        // Waits until every `java.util.Timer` thread (default name "Timer-N") created since the
        // snapshot has ended, so no timer outlives the destroyed service.
        waitFor(() -> timersStopped(before));

        assertEquals(5, files.getFileContent("matches.json").optJSONArray("typematch").length());
        assertTrue(files.FileExist("16detail_equipe.json"));
        assertTrue(files.FileExist("39detail_match.json"));
    }

    @Test
    public void updateCurentsMatchsServiceRefreshesOnlyLiveMatches() {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ServiceController<UpdateCurentsMatchsService> service =
                Robolectric.buildService(UpdateCurentsMatchsService.class).create().startCommand(0, 1).startCommand(0, 2);
        waitFor(() -> files.FileExist("35detail_match.json") && files.FileExist("36detail_match.json"));
        service.destroy();
        waitFor(() -> timersStopped(before));

        // Lists the raw files directory rather than checking names one by one, so any extra file
        // written by the service makes the count fail.
        List<String> saved = Arrays.asList(app.getFilesDir().list());
        // Three files: `matches.json` and the two detail files for matches 35 and 36 awaited
        // above; nothing else may be refreshed.
        assertEquals(3, saved.size());
        assertTrue(saved.contains("matches.json"));
    }

    /** A second start must not leave the first start's timer running after destroy. */
    private static boolean timersStopped(Set<Thread> before) {
        return Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> !before.contains(thread) && thread.getName().startsWith("Timer-"));
    }

    @Test
    public void downloadJsonKeepsTheOldFileUnlessTheAnswerIsJson() {
        SynchronizeData sync = new SynchronizeData(app);
        files.saveLocallyFile("news.json", "old");

        // Neither this page nor the missing path (the server answers 404 for files it does not
        // hold) is a JSON document, so "old" must survive both.
        sync.downloadJSON("http://api.example/palmares/FR", "news.json");
        sync.downloadJSON("http://api.example/json/missing.json", "news.json");
        assertEquals("old", files.getFileContentText("news.json"));

        sync.downloadJSON("http://api.example/json/news.json", "news.json");
        assertEquals(3, files.getFileContent("news.json").optJSONArray("news").length());
    }

    @Test
    public void downloadSqlJsonVersionReplacesOnlyWithANewerVersion() {
        SynchronizeData sync = new SynchronizeData(app);
        String newer = "{\"version\":{\"version\":\"9\"}}";
        files.saveLocallyFile("equipes.json", newer);
        // Local version 9 is above the server's version 3, so the file is left as it was.
        sync.downloadSqlJsonVersion("http://app-one.example/json/equipe.json", "equipes.json");
        assertEquals(newer, files.getFileContentText("equipes.json"));

        // Local version 2 is below 3, so the server's file replaces it.
        files.saveLocallyFile("equipes.json", "{\"version\":{\"version\":\"2\"}}");
        sync.downloadSqlJsonVersion("http://app-one.example/json/equipe.json", "equipes.json");
        assertEquals("3", files.getFileContent("equipes.json").optJSONObject("version").optString("version"));

        // A file without a version object is kept unchanged.
        files.saveLocallyFile("equipes.json", "{}");
        sync.downloadSqlJsonVersion("http://app-one.example/json/equipe.json", "equipes.json");
        assertEquals("{}", files.getFileContentText("equipes.json"));
    }

    @Test
    public void handlerManagerDownloadsThenSchedulesItsNextRun() throws Exception {
        // A server that also holds the second file that the download asks for.
        Path site = Files.createTempDirectory("site");
        Files.createDirectories(site.resolve("json"));
        Files.copy(Paths.get("stubs/data/json/equipe.json"), site.resolve("json/equipe.json"));
        Files.write(site.resolve("json/ramadanyette2.json"), "{\"soirees\":[]}".getBytes(StandardCharsets.UTF_8));
        // `useAsProxy` sets JVM-wide proxy properties, so every plain HTTP request of the app now
        // reaches this server whatever host its URL names.
        DataServer server = new DataServer(site).useAsProxy();
        try {
            // Replaces the static instance so the waits below read the same object that was
            // started.
            HandlerManager.mHandlerManager = new HandlerManager(app);
            HandlerManager.mHandlerManager.download(0);
            // Done only when the file is written and the download callback is queued on the
            // handler for its next run.
            waitFor(() -> files.FileExist("equipes.json")
                    && HandlerManager.mHandlerManager.hasCallbacks(HandlerManager.mHandlerManager.getDownloadCallback()));
            assertEquals("3", files.getFileContent("equipes.json").optJSONObject("version").optString("version"));

            // Deleting the file means its reappearance can come only from the scheduled rerun.
            app.deleteFile("equipes.json");
            // Advances time by exactly `HandlerManager.timer` milliseconds, the delay the rerun is
            // expected to use.
            AppHost.pass(Duration.ofMillis(HandlerManager.timer));
            waitFor(() -> files.FileExist("equipes.json"));
        } finally {
            server.stop();
            // Restores the shared server as proxy, since the proxy settings outlive this test;
            // `finally` does it even when an assertion fails.
            AppHost.server().useAsProxy();
        }
    }
}
