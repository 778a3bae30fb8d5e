/*
 * Robolectric tests of the match screens, each run on data loaded by AppHost.firstLoad. The round
 * buttons set MatchsListFragment.tour and open MatchListActivity. The list grid has date headers,
 * scrolls to the server date, and refreshes on a timer that stops while paused. The detail
 * screen's panel, tabs and share action depend on both the static MatchDetailActivity.idMatch and
 * the static tour. These statics are shared by every test in the JVM, so each test sets its own
 * before opening a screen.
 */
package com.zenlavel.afrobasket2015;

import static com.zenlavel.afrobasket2015.AppHost.waitFor;
import static com.zenlavel.afrobasket2015.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.customGrid.StickyGridHeadersGridView;
import com.zenlavel.afrobasket2015.fragments.FilmsMatchFragment;
import com.zenlavel.afrobasket2015.fragments.MatchsListFragment;
import com.zenlavel.afrobasket2015.fragments.StatistiqueFragment;
import com.zenlavel.afrobasket2015.models.Match;
import com.zenlavel.afrobasket2015.tools.LocallyFiles;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MatchesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reads and writes the app's local data files; the tests edit them to change what the screens
     * show.
     */
    private final LocallyFiles files = new LocallyFiles(app);

    @Before
    public void loadData() {
        AppHost.firstLoad();
    }

    @Test
    public void eachRoundButtonOpensItsMatchList() {
        // The array index of each button is the tour value it must set: 0 for the group phase up
        // to 4 for the final.
        SectionsMatchsActivity rounds = AppHost.open(SectionsMatchsActivity.class, null);
        int[] buttons = {R.id.btn_phase_groupe, R.id.btn_8emme, R.id.btn_quart, R.id.btn_demi, R.id.btn_finale};
        for (int tour = 0; tour < buttons.length; tour++) {
            rounds.findViewById(buttons[tour]).performClick();
            assertEquals(tour, MatchsListFragment.tour);
            assertEquals(MatchListActivity.class.getName(), shadowOf(rounds).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void matchListShowsDateHeadersScrollsToServerDateRefreshesAndOpensMatch() throws Exception {
        // Round 0, with the server date file set to the day of the third date header in the group
        // phase.
        MatchsListFragment.tour = 0;
        files.saveLocallyFile("dateserveur.json", "2015-08-21");
        MatchListActivity list = AppHost.open(MatchListActivity.class, null);
        StickyGridHeadersGridView grid = AppHost.fragmentGrid(list);
        shadowOf(Looper.getMainLooper()).idle();

        // 24 group-phase matches under 3 date headers; headers take grid positions, so the count
        // is 27.
        assertEquals(3 + 24, grid.getCount());
        // The layout is header 0, matches 1–8, header 9, matches 10–17, header 18, matches 19–26.
        // So position 9 is a header and gives no item, and position 10 holds match "9".
        assertNull(grid.getItemAtPosition(9));
        assertEquals("9", ((Match) grid.getItemAtPosition(10)).getId());
        assertEquals("Vendredi 21 août 2015", text(grid.getAdapter().getView(18, null, grid), R.id.textSeparator));
        // The grid scrolls so that the first match of the server date, position 19, is the first
        // visible row.
        assertEquals(19, grid.getFirstVisiblePosition());

        // Rewrites the stored score of the match at position 19; only a refresh from the file can
        // bring the new value into the grid.
        setFirstScoreOfAugust21("99");
        // Advances the refresh timer; the waitFor then allows for the reload landing later.
        AppHost.pass(Duration.ofSeconds(10));
        waitFor(() -> "99".equals(((Match) grid.getItemAtPosition(19)).getScoreequipe1()));
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, grid child 0 is position 19, so its score view must show the new value.
        assertEquals("99", text(grid.getChildAt(0), R.id.score_equipe1));

        // Child 1 is position 20, match "18"; clicking its support view opens the detail screen
        // and sets idMatch.
        grid.getChildAt(1).findViewById(R.id.support).performClick();
        assertEquals(MatchDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("18", MatchDetailActivity.idMatch);
    }

    @Test
    public void matchListStopsRefreshingWhilePausedAndStartsAgainOnResume() throws Exception {
        MatchsListFragment.tour = 0;
        files.saveLocallyFile("dateserveur.json", "2015-08-21");
        ActivityController<MatchListActivity> screen = Robolectric.buildActivity(MatchListActivity.class).setup();
        StickyGridHeadersGridView grid = AppHost.fragmentGrid(screen.get());
        setFirstScoreOfAugust21("77");

        // A short run lets the first refresh start before the pause; the waitFor confirms it
        // landed with "77".
        AppHost.pass(Duration.ofMillis(100));
        screen.pause();
        waitFor(() -> "77".equals(((Match) grid.getItemAtPosition(19)).getScoreequipe1()));
        // The file changes while paused. Twenty timer seconds, plus a real half-second sleep for
        // any late work, must still leave "77" in the grid.
        setFirstScoreOfAugust21("99");
        AppHost.pass(Duration.ofSeconds(20));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("77", ((Match) grid.getItemAtPosition(19)).getScoreequipe1());

        // Resuming restarts the refresh, which then picks up "99".
        screen.resume();
        AppHost.pass(Duration.ofMillis(100));
        waitFor(() -> "99".equals(((Match) grid.getItemAtPosition(19)).getScoreequipe1()));
    }

    /**
     * Edits matches.json in place: round 0, its third date, first match, team 1 score. That is the
     * match shown at grid position 19.
     */
    private void setFirstScoreOfAugust21(String score) throws Exception {
        JSONObject matches = files.getFileContent("matches.json");
        matches.getJSONArray("typematch").getJSONObject(0).getJSONArray("date").getJSONObject(2)
                .getJSONArray("match").getJSONObject(0).put("scoreequipe1", score);
        files.saveLocallyFile("matches.json", matches.toString());
    }

    @Test
    public void liveMatchShowsScorePanelQuartersAndBothTabs() {
        // With tour 2, match "35" is in the chosen round and live, so the score panel and both
        // tabs show.
        MatchsListFragment.tour = 2;
        MatchDetailActivity.idMatch = "35";
        MatchDetailActivity detail = AppHost.open(MatchDetailActivity.class, null);

        assertEquals(View.VISIBLE, detail.findViewById(R.id.support).getVisibility());
        assertEquals("CIV", text(detail, R.id.name_eq1));
        assertEquals("MLI", text(detail, R.id.name_eq2));
        assertEquals("32", text(detail, R.id.score_equipe1));
        assertEquals("42", text(detail, R.id.score_equipe2));
        // Each quarter shows team 1 | team 2; a quarter not yet played shows "- | -".
        assertEquals("14 | 23", text(detail, R.id.q1));
        assertEquals("- | -", text(detail, R.id.q3));
        // The quarter in play, here the second, is red; finished quarters keep another color.
        assertEquals(Color.RED, ((TextView) detail.findViewById(R.id.q2)).getCurrentTextColor());
        assertNotEquals(Color.RED, ((TextView) detail.findViewById(R.id.q1)).getCurrentTextColor());
        assertEquals("Quart de finale 3", text(detail, R.id.groupe_name));
        assertEquals("Salle : Palais des Sports - Salle 1", text(detail, R.id.stade_name));
        assertEquals("En cours", text(detail, R.id.etat_match));

        // For a live match the play-by-play fragment fills the container first.
        Fragment films = detail.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(films instanceof FilmsMatchFragment);
        StickyGridHeadersGridView grid = (StickyGridHeadersGridView) films.getView().findViewById(R.id.asset_grid);
        // Two quarter headers plus four comment rows.
        assertEquals(2 + 4, grid.getCount());
        assertEquals("2e quart-temps", text(grid.getAdapter().getView(3, null, grid), R.id.textSeparator));
        assertEquals("10:00", text(grid.getAdapter().getView(5, null, grid), R.id.time_comment));

        // The statistics tab replaces the fragment in the same container; idling runs the pending
        // transaction.
        detail.findViewById(R.id.statistique_match).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment stats = detail.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(stats instanceof StatistiqueFragment);
        ListView rows = (ListView) stats.getView().findViewById(R.id.listStatistique);
        assertEquals(4, rows.getCount());
        assertEquals("Points", text(rows.getAdapter().getView(0, null, rows), R.id.typestatistique));
    }

    @Test
    public void matchOutsideTheChosenRoundShowsNoPanelAndNothingToShare() {
        // The same match with tour 0 is outside the chosen round: no panel, no buttons, and share
        // starts nothing.
        MatchsListFragment.tour = 0;
        MatchDetailActivity.idMatch = "35";
        MatchDetailActivity detail = AppHost.open(MatchDetailActivity.class, null);

        assertEquals(View.GONE, detail.findViewById(R.id.support).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.layout_boutton).getVisibility());
        shadowOf(detail).clickMenuItem(R.id.share);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void playByPlayTabKeepsItsMatchWhenTheRoundChangesOrTheMatchFileIsGone() {
        MatchsListFragment.tour = 2;
        MatchDetailActivity.idMatch = "35";
        MatchDetailActivity detail = AppHost.open(MatchDetailActivity.class, null);

        // After the tour changes, and again after matches.json is deleted, the play-by-play tab
        // must still show six rows when reopened.
        MatchsListFragment.tour = 0;
        assertEquals(2 + 4, playByPlayRows(detail));
        app.deleteFile("matches.json");
        assertEquals(2 + 4, playByPlayRows(detail));
    }

    /**
     * Clicks the play-by-play tab, runs the fragment transaction, and returns the row count of the
     * grid now in the container.
     */
    private static int playByPlayRows(MatchDetailActivity detail) {
        detail.findViewById(R.id.film_match).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment films = detail.getSupportFragmentManager().findFragmentById(R.id.fragment);
        return ((StickyGridHeadersGridView) films.getView().findViewById(R.id.asset_grid)).getCount();
    }

    @Test
    public void upcomingMatchShowsItsHour() {
        // With tour 3, match "37" is upcoming: the status shows its start hour in black, and no
        // tab fragment is added.
        MatchsListFragment.tour = 3;
        MatchDetailActivity.idMatch = "37";
        MatchDetailActivity detail = AppHost.open(MatchDetailActivity.class, null);

        assertEquals("TUN", text(detail, R.id.name_eq1));
        assertEquals("17:00", text(detail, R.id.etat_match));
        assertEquals(Color.BLACK, ((TextView) detail.findViewById(R.id.etat_match)).getCurrentTextColor());
        assertNull(detail.getSupportFragmentManager().findFragmentById(R.id.fragment));
    }

    @Test
    public void shareOffersAJpegOfTheScorePanel() throws Exception {
        // Creates the Downloads folder on shared storage first, so the share step has a folder to
        // write its image to.
        new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).mkdirs();
        MatchsListFragment.tour = 2;
        MatchDetailActivity.idMatch = "33";
        MatchDetailActivity detail = AppHost.open(MatchDetailActivity.class, null);
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(detail).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        try (FileInputStream in = new FileInputStream(image.getPath())) {
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the shared file must really be a
            // JPEG, not just labelled one.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }
}
