/*
 * Robolectric tests of the standings, news, gallery, top-players, venue, sponsors and about
 * screens, each run on data from AppHost.firstLoad. List screens are checked by rendering adapter
 * rows directly. Page screens are checked by comparing the HTML last handed to their WebView with
 * the local file for the current language.
 */
package com.zenlavel.afrobasket2015;

import static com.zenlavel.afrobasket2015.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.customGrid.StickyGridHeadersGridView;
import com.zenlavel.afrobasket2015.tools.Languages;
import com.zenlavel.afrobasket2015.tools.LocallyFiles;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final LocallyFiles files = new LocallyFiles(app);

    @Before
    public void loadData() {
        AppHost.firstLoad();
    }

    private static String page(Activity activity, int webViewId) {
        // Uses the Robolectric shadow's record of the last loadDataWithBaseURL call on that
        // WebView.
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadDataWithBaseURL().data;
    }

    private static View row(Activity activity, int listId, int position) {
        AdapterView<?> list = (AdapterView<?>) activity.findViewById(listId);
        // Renders a row through the adapter with no recycled view, so rows that are off screen can
        // be checked too.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void standingsShowEachGroupsTableUnderItsHeader() {
        ClassementActivity standings = AppHost.open(ClassementActivity.class, null);
        StickyGridHeadersGridView grid = AppHost.fragmentGrid(standings);

        // Four group headers and sixteen teams, four per group, so group B's header is at position
        // 5.
        assertEquals(4 + 16, grid.getCount());
        assertEquals("Groupe A", text(grid.getAdapter().getView(0, null, grid), R.id.groupe_name));
        View leader = grid.getAdapter().getView(1, null, grid);
        assertEquals("TUN", text(leader, R.id.equipe_name));
        assertEquals("241", text(leader, R.id.D));
        assertEquals("196", text(leader, R.id.C));
        // The plus-minus is 241 − 196 = 45, shown with a "+" sign.
        assertEquals("+45", text(leader, R.id.plusMoin));
        assertEquals("6", text(leader, R.id.pts));
        assertEquals("Groupe B", text(grid.getAdapter().getView(5, null, grid), R.id.groupe_name));
    }

    @Test
    public void newsOpensOnTheFirstArticleAndSharesTheLinkOfTheOneShown() {
        DetailsNewsActivity news = AppHost.open(DetailsNewsActivity.class, null);
        // Opening selects the first article and sets the static idNews to its id.
        assertEquals("101", DetailsNewsActivity.idNews);
        assertEquals("Les quarts de finale sont connus", text(news.getWindow().getDecorView(), R.id.newTitle));

        ((ViewPager) news.findViewById(R.id.detailNewsViewPager)).setCurrentItem(1, false);
        assertEquals("102", DetailsNewsActivity.idNews);
        shadowOf(news).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(news).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://news-share.example/news/102/FR", send.getStringExtra(Intent.EXTRA_TEXT));

        // With an empty news object, the pager has no pages.
        files.saveLocallyFile("news.json", "{}");
        news = AppHost.open(DetailsNewsActivity.class, null);
        assertEquals(0, ((ViewPager) news.findViewById(R.id.detailNewsViewPager)).getAdapter().getCount());
    }

    @Test
    public void galleryShowsEachPhotoWithItsTitle() {
        GalerieActivity gallery = AppHost.open(GalerieActivity.class, null);
        assertEquals(4, ((AdapterView<?>) gallery.findViewById(R.id.listPhoto)).getCount());
        assertEquals("Cérémonie d'ouverture", text(row(gallery, R.id.listPhoto, 0), R.id.name));
    }

    @Test
    public void topPlayersAreRankedFromOne() {
        TopJoueurActivity top = AppHost.open(TopJoueurActivity.class, null);
        // Ten rows, numbered from 1, so row 9 shows "10".
        assertEquals(10, ((AdapterView<?>) top.findViewById(R.id.listTop)).getCount());
        View best = row(top, R.id.listTop, 0);
        assertEquals("1", text(best, R.id.position));
        assertEquals("Jorge Pereira", text(best, R.id.name));
        assertEquals("Points : 98", text(best, R.id.nbBut));
        assertEquals("10", text(row(top, R.id.listTop, 9), R.id.position));
    }

    @Test
    public void venueShowsItsPageInTheCurrentLanguage() throws Exception {
        // The French HTML of the first venue in salles.json must reach the WebView unchanged.
        String htmlfr = files.getFileContent("salles.json").getJSONArray("salle").getJSONObject(0).getString("htmlfr");
        assertEquals(htmlfr, page(AppHost.open(SalleActivity.class, null), R.id.salle_detail));
    }

    @Test
    public void sponsorsShowTheirPageInTheCurrentLanguage() {
        assertEquals(files.getFileContentText(" sponsorsfr"), page(AppHost.open(SponsorsActivity.class, null), R.id.spansors));
        // After switching to AR, the sponsors screen loads the Arabic page instead.
        Languages.changeLocalLanguage(app, "AR");
        assertEquals(files.getFileContentText("sponsorsar"), page(AppHost.open(SponsorsActivity.class, null), R.id.spansors));
    }

    @Test
    public void aboutShowsItsPageInTheCurrentLanguage() {
        assertEquals(files.getFileContentText("aproposfr"), page(AppHost.open(AproposActivity.class, null), R.id.aPropos));
    }
}
