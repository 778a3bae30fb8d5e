/*
 * Robolectric tests of the home screen. One test builds HomeActivity and checks that it starts the
 * two update services in a set order. It then clicks each section button and compares the started
 * activity with a parallel array of expected screens, and checks that both services stop when the
 * user leaves. The other test runs the first load, switches the language to AR, and reads the
 * localized titles and first grid cells on the home and teams screens. Language values are static
 * and outlive a test, so an @After hook puts them back.
 */
package com.zenlavel.afrobasket2015;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.customGrid.StickyGridHeadersGridView;
import com.zenlavel.afrobasket2015.services.UpdateAllDataService;
import com.zenlavel.afrobasket2015.services.UpdateCurentsMatchsService;
import com.zenlavel.afrobasket2015.tools.Languages;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The application Robolectric runs for each test; shadowOf(app) records the services started
     * and stopped through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test instance is built, before any test changes it, so backToFrench can
     * restore the JVM default locale.
     */
    private final Locale locale = Locale.getDefault();

    /**
     * Runs after every test, so the Arabic test's language change cannot leak into later tests in
     * the same JVM.
     */
    @After
    public void backToFrench() {
        Languages.myLocale = "FR";
        Locale.setDefault(locale);
    }

    @Test
    public void homeStartsBothServicesOpensEachSectionAndStopsServicesOnLeaving() {
        // setup() drives create, start and resume, so by the time it returns the screen has
        // already started its services.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // getNextStartedService pops from a queue, so these two asserts also check order: the
        // all-data service first, then the current-matches service.
        assertEquals(UpdateAllDataService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(UpdateCurentsMatchsService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // buttons[i] must open screens[i]; a new section needs an entry in both arrays at the same
        // index.
        int[] buttons = {R.id.btn_home_matchs, R.id.btn_home_equipes, R.id.btn_home_classement,
                R.id.btn_home_actualites, R.id.btn_home_galerie, R.id.btn_home_top10, R.id.btn_home_palmares,
                R.id.btn_home_salles, R.id.btn_home_sponsors, R.id.btn_home_apropos, R.id.btn_home_notif};
        Class<?>[] screens = {SectionsMatchsActivity.class, EquipesActivity.class, ClassementActivity.class,
                DetailsNewsActivity.class, GalerieActivity.class, TopJoueurActivity.class, PalmaresActivity.class,
                SalleActivity.class, SponsorsActivity.class, AproposActivity.class, NotificationsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // Popping the intent means the next loop step sees only the activity started by its
            // own click.
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // The palmares screen, opened from home, receives an "html" extra that is the empty
            // string.
            if (screens[i] == PalmaresActivity.class) {
                assertEquals("", opened.getStringExtra("html"));
            }
        }

        // userLeaving fires the leave hint; stops are popped in the same order as the starts
        // above.
        controller.userLeaving();
        assertEquals(UpdateAllDataService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(UpdateCurentsMatchsService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void arabicChoiceGivesArabicTitlesAndDataFields() {
        // The first load runs before the language switch, so the screens opened afterwards have
        // data and are built in the new language.
        AppHost.firstLoad();
        Languages.changeLocalLanguage(app, "AR");

        HomeActivity home = AppHost.open(HomeActivity.class, null);
        assertEquals("المباريات", ((Button) home.findViewById(R.id.btn_home_matchs)).getText().toString());
        assertEquals("بطولة كرة السلة 2015", ((TextView) home.findViewById(R.id.action_bar_title)).getText().toString());

        EquipesActivity equipes = AppHost.open(EquipesActivity.class, null);
        assertEquals("المنتخبات", ((TextView) equipes.findViewById(R.id.action_bar_title)).getText().toString());
        StickyGridHeadersGridView grid = (StickyGridHeadersGridView) equipes.findViewById(R.id.asset_grid);
        // Child 0 of the teams grid is a group header, read through textSeparator; child 1 is the
        // first team cell under it.
        assertEquals("المجموعة أ", ((TextView) grid.getChildAt(0).findViewById(R.id.textSeparator)).getText().toString());
        assertEquals("تونس", ((TextView) grid.getChildAt(1).findViewById(R.id.text)).getText().toString());
    }
}
