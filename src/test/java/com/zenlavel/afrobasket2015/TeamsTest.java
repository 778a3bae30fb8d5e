/*
 * Drives the team screens on data loaded by `AppHost.firstLoad()` before each test. It covers the
 * grouped team grid, team detail with its three buttons, the team's match list, the player list
 * and the palmares page. Each button test reads the intent the screen started and checks its
 * target class and extras. Some tests then open that intent with `AppHost.open` to test the next
 * screen.
 */
package com.zenlavel.afrobasket2015;

import static com.zenlavel.afrobasket2015.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.customGrid.StickyGridHeadersGridView;
import com.zenlavel.afrobasket2015.fragments.MatchsListFragment;
import com.zenlavel.afrobasket2015.models.Equipe;
import com.zenlavel.afrobasket2015.models.Match;
import com.zenlavel.afrobasket2015.tools.Languages;
import com.zenlavel.afrobasket2015.tools.LocallyFiles;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TeamsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loadData() {
        AppHost.firstLoad();
    }

    private EquipeDetailActivity openTeam(int id) {
        // Team detail reads the team id as an int extra named "equipe_id".
        return AppHost.open(EquipeDetailActivity.class, AppHost.intent(EquipeDetailActivity.class).putExtra("equipe_id", id));
    }

    @Test
    public void teamsShowUnderTheirGroupsAndATapOpensTheTeam() {
        EquipesActivity equipes = AppHost.open(EquipesActivity.class, null);
        StickyGridHeadersGridView grid = (StickyGridHeadersGridView) equipes.findViewById(R.id.asset_grid);

        // One header per group plus the 16 teams.
        assertEquals(4 + 16, grid.getCount());
        for (int group = 0; group < 4; group++) {
            // Each group takes five rows, a header and four teams, so headers sit at rows 0, 5, 10
            // and 15; e.g. group 2 gives row 10 and "Groupe C".
            assertEquals("Groupe " + "ABCD".charAt(group), text(grid.getAdapter().getView(group * 5, null, grid), R.id.textSeparator));
        }
        // Row 5 is group B's header, so row 6 is its first team.
        View angola = grid.getAdapter().getView(6, null, grid);
        assertEquals("Angola", text(angola, R.id.text));
        assertEquals("(ANG)", text(angola, R.id.code_text));

        // Row 1 is the first team under group A; the started intent must carry id 1.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent opened = shadowOf(equipes).getNextStartedActivity();
        assertEquals(EquipeDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("equipe_id", 0));
    }

    @Test
    public void teamShowsItsRanksAndItsButtonsOpenMatchesPlayersAndPalmares() {
        EquipeDetailActivity team = openTeam(5);
        assertEquals("Angola", text(team, R.id.action_bar_title));
        assertEquals("15", text(team, R.id.rang_mondial));
        assertEquals("1", text(team, R.id.rang_africain));

        team.findViewById(R.id.btn_match_equipe).performClick();
        Intent matches = shadowOf(team).getNextStartedActivity();
        assertEquals(EquipeMatchListActivity.class.getName(), matches.getComponent().getClassName());
        // The match list receives the id as a String extra, unlike the int extra the detail screen
        // takes.
        assertEquals("5", matches.getStringExtra("id_equipe"));

        team.findViewById(R.id.btn_joueurs).performClick();
        Intent players = shadowOf(team).getNextStartedActivity();
        assertEquals(JoueursListActivity.class.getName(), players.getComponent().getClassName());
        // The whole team object travels as a Serializable extra, players included.
        assertEquals(5, ((Equipe) players.getSerializableExtra("equipe")).getJoueurs().size());

        team.findViewById(R.id.btn_palmares).performClick();
        Intent palmares = shadowOf(team).getNextStartedActivity();
        assertEquals(PalmaresActivity.class.getName(), palmares.getComponent().getClassName());
        assertEquals("<p>Équipe la plus titrée du continent.</p><p>Champion d'Afrique en 2005, 2007, 2009 et 2013.</p>",
                palmares.getStringExtra("html"));
    }

    @Test
    public void teamMatchesListEveryMatchOfTheTeamAndATapOpensTheRightMatch() {
        EquipeDetailActivity team = openTeam(1);
        team.findViewById(R.id.btn_match_equipe).performClick();
        EquipeMatchListActivity list = AppHost.open(EquipeMatchListActivity.class, shadowOf(team).getNextStartedActivity());
        StickyGridHeadersGridView grid = AppHost.fragmentGrid(list);

        List<String> ids = new ArrayList<>();
        for (int row = 0; row < grid.getCount(); row++) {
            // Header rows have no item and are skipped, so only match ids are collected.
            if (grid.getItemAtPosition(row) != null) {
                ids.add(((Match) grid.getItemAtPosition(row)).getId());
            }
        }
        assertEquals(Arrays.asList("1", "9", "17", "25", "33", "37"), ids);

        // The last row holds match 37, the last one listed for team 1.
        int semiFinalRow = grid.getCount() - 1;
        grid.getAdapter().getView(semiFinalRow, null, grid).findViewById(R.id.support).performClick();
        // The click stores the match id and round in static fields before starting the detail
        // screen.
        assertEquals("37", MatchDetailActivity.idMatch);
        assertEquals(3, MatchsListFragment.tour);
        // The detail intent is started through the application, so it is read from the
        // application's shadow, not the list activity's.
        MatchDetailActivity detail = AppHost.open(MatchDetailActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("TUN", text(detail, R.id.name_eq1));
        assertEquals("ANG", text(detail, R.id.name_eq2));
    }

    @Test
    public void playersShowNumberPositionAgeAndHeight() {
        EquipeDetailActivity team = openTeam(5);
        team.findViewById(R.id.btn_joueurs).performClick();
        JoueursListActivity players = AppHost.open(JoueursListActivity.class, shadowOf(team).getNextStartedActivity());

        assertEquals("Angola", text(players, R.id.action_bar_title));
        ListView list = (ListView) players.findViewById(R.id.listJoueurs);
        assertEquals(5, list.getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Luís Lopes", text(first, R.id.name));
        assertEquals("8", text(first, R.id.numero));
        assertEquals("Meneur", text(first, R.id.poste));
        assertEquals("25 ans", text(first, R.id.age));
        // Heights are shown with a decimal comma.
        assertEquals("1,87 m", text(first, R.id.taille));
    }

    @Test
    public void palmaresShowsTheTeamsPageOrTheGeneralPageByLanguage() {
        LocallyFiles files = new LocallyFiles(app);
        Intent team = AppHost.intent(PalmaresActivity.class).putExtra("html", "<p>Trois titres</p>");
        assertEquals("<p>Trois titres</p>", loadedPage(AppHost.open(PalmaresActivity.class, team)));

        // An empty html extra makes the screen fall back to the general palmares file of the
        // current language.
        Intent general = AppHost.intent(PalmaresActivity.class).putExtra("html", "");
        assertEquals(files.getFileContentText("palmaresfr"), loadedPage(AppHost.open(PalmaresActivity.class, general)));
        // The French check must come first: after this call the same intent loads the Arabic file.
        Languages.changeLocalLanguage(app, "AR");
        assertEquals(files.getFileContentText("palmaresar"), loadedPage(AppHost.open(PalmaresActivity.class, general)));
    }

    /**
     * Returns the data of the last `loadDataWithBaseURL` call on the palmares WebView, which is
     * how the page content is read back.
     */
    private static String loadedPage(PalmaresActivity activity) {
        ShadowWebView webView = shadowOf((android.webkit.WebView) activity.findViewById(R.id.palmares));
        return webView.getLastLoadDataWithBaseURL().data;
    }
}
