/*
 * Tests of the model parsing rules, of LocallyFiles on missing or non-JSON files, and of the
 * sticky header grid. Model parsers read stub JSON files from stubs/data/json on disk through
 * served. The grid test uses the small Letters adapter, whose header id is each item itself, so a
 * new header appears wherever the letter changes.
 */
package com.zenlavel.afrobasket2015;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlavel.afrobasket2015.customGrid.StickyGridHeadersGridView;
import com.zenlavel.afrobasket2015.customGrid.StickyGridHeadersSimpleAdapter;
import com.zenlavel.afrobasket2015.models.Classement;
import com.zenlavel.afrobasket2015.models.Equipe;
import com.zenlavel.afrobasket2015.models.Match;
import com.zenlavel.afrobasket2015.models.QuartTemp;
import com.zenlavel.afrobasket2015.tools.LocallyFiles;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads a stub file as UTF-8, relative to the working directory; it throws if the file is
     * missing or is not a JSON object.
     */
    private static JSONObject served(String name) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data/json", name)), StandardCharsets.UTF_8));
    }

    @Test
    public void matchIdListsKeepDocumentOrderAndOnlyLiveMatchesForTheLiveList() throws Exception {
        JSONObject matches = served("match.json");
        // The id array always has 40 slots. The stub's 39 matches fill slots 0–38 in document
        // order, and slot 39 stays null.
        String[] all = Match.getListMatchIds(matches);
        assertEquals(40, all.length);
        assertEquals("1", all[0]);
        assertEquals("39", all[38]);
        assertNull(all[39]);

        String[] live = Match.getListMatchEnCoursIds(matches);
        // The live list has 12 slots: live ids come first, and unused slots hold empty strings,
        // not null.
        assertArrayEquals(new String[] {"35", "36", "", "", "", "", "", "", "", "", "", ""}, live);

        // With 41 matches only the first 40 fit, so "41" is dropped and the last slot holds "40".
        JSONArray many = new JSONArray();
        for (int id = 1; id <= 41; id++) {
            many.put(new JSONObject().put("id", String.valueOf(id)));
        }
        String[] first40 = Match.getListMatchIds(new JSONObject().put("typematch",
                new JSONArray().put(new JSONObject().put("date", new JSONArray().put(new JSONObject().put("match", many))))));
        assertEquals(40, first40.length);
        assertEquals("40", first40[39]);
    }

    @Test
    public void teamMatchesAreFoundOnEitherSideAndRoundsWithoutDatesAreSkipped() throws Exception {
        JSONArray rounds = served("match.json").getJSONArray("typematch");
        // Removing "date" from round 1 checks that a round without dates is skipped rather than
        // failing the parse.
        rounds.getJSONObject(1).remove("date");
        // Matches count when team "2" plays on either side.
        ArrayList<Object> nigeria = Match.getListEquipeMatchFromJsonArray(rounds, served("equipe.json"), "2");
        List<String> ids = new ArrayList<>();
        boolean second = false;
        for (Object o : nigeria) {
            Match m = (Match) o;
            ids.add(m.getId());
            // second turns true if team "2" appears as equipe2 at least once, which proves the
            // away side is searched too.
            second |= m.getEquipe2().getId().equals("2");
        }
        assertEquals(Arrays.asList("1", "10", "18", "34"), ids);
        assertEquals(true, second);
    }

    @Test
    public void teamIdsFillSlotsByGroupAndRank() throws Exception {
        // Slots are indexed group * 4 + rank: the second group at rank 2 is slot 6, here "7"; slot
        // 15 is the last slot of the fourth group.
        String[] ids = Equipe.getListId(served("equipe.json"));
        assertEquals("7", ids[1 * 4 + 2]);
        assertEquals("16", ids[15]);
    }

    @Test
    public void quarterScoresSkipTheFirstEntry() throws Exception {
        // Entry 0 is skipped, so three entries give two quarters that start at Q1.
        JSONArray entries = new JSONArray("[{\"titrescore\":\"Total\",\"scoreequipe1\":\"9\",\"scoreequipe2\":\"8\"},"
                + "{\"titrescore\":\"Q1\",\"scoreequipe1\":\"5\",\"scoreequipe2\":\"4\"},"
                + "{\"titrescore\":\"Q2\",\"scoreequipe1\":\"4\",\"scoreequipe2\":\"4\"}]");
        ArrayList<QuartTemp> quarters = QuartTemp.getQuartTempfromGsonArray(entries);
        assertEquals(2, quarters.size());
        assertEquals("Q1", quarters.get(0).getTitrescore());
    }

    @Test
    public void standingsReadPointsScoredAndConcededIntoDAndC() throws Exception {
        // Pins the values parsed into the first stub entry's getD, getC and getP.
        Classement tunisia = (Classement) Classement.getListClassmentFromJSON(served("classement.json")).get(0);
        assertEquals("241", tunisia.getD());
        assertEquals("196", tunisia.getC());
        assertEquals("0", tunisia.getP());
    }

    @Test
    public void absentOrInvalidFilesGiveNothing() {
        LocallyFiles files = new LocallyFiles(app);
        // A missing file gives null from each reader and false from FileExist, not an exception.
        assertNull(files.getFile("none.json"));
        assertFalse(files.FileExist("none.json"));
        assertNull(files.getFileContentText("none.json"));
        assertNull(files.getFileContent("none.json"));
        // A non-JSON file gives null from the JSON reader, while the text reader returns it
        // unchanged.
        files.saveLocallyFile("page", "<html></html>");
        assertNull(files.getFileContent("page"));
        assertEquals("<html></html>", files.getFileContentText("page"));
    }

    @Test
    public void stickyGridPutsAHeaderBeforeEachRunAndHeadersGiveNoItem() {
        StickyGridHeadersGridView grid = new StickyGridHeadersGridView(app, null);
        // For items a, a, b, a, headers open the runs a, b and a again, so the last "a" gets its
        // own header.
        grid.setAdapter(new Letters("a", "a", "b", "a"));

        // Four items plus three headers.
        assertEquals(4 + 3, grid.getCount());
        Object[] rows = new Object[grid.getCount()];
        for (int row = 0; row < rows.length; row++) {
            rows[row] = grid.getItemAtPosition(row);
        }
        // Headers sit at positions 0, 3 and 5 and give null items.
        assertArrayEquals(new Object[] {null, "a", "a", null, "b", null, "a"}, rows);
        // Headers cannot be clicked, and position 3 renders the header view for "b", not an item
        // view.
        assertFalse(grid.getAdapter().isEnabled(3));
        assertEquals("b", ((TextView) grid.getAdapter().getView(3, null, grid)).getText().toString());
    }

    /** Items whose header id is the item itself. */
    private class Letters extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
        private final String[] letters;

        Letters(String... letters) {
            this.letters = letters;
        }

        @Override
        public int getCount() {
            return letters.length;
        }

        @Override
        public Object getItem(int position) {
            return letters[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = new TextView(app);
            view.setText("item " + letters[position]);
            return view;
        }

        @Override
        public String getHeaderId(int position) {
            // Because the header id equals the item, each change of letter starts a new section.
            return letters[position];
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            // The header shows the bare letter while items show "item " plus the letter, so the
            // test can tell them apart.
            TextView view = new TextView(app);
            view.setText(letters[position]);
            return view;
        }
    }
}
