/*
 * Robolectric tests of the notification settings screen. Before each test a token and four flags
 * are stored in the session, "1" for on and "0" for off. The screen shows them as switches and
 * writes each change back to the session at once. On leaving, it starts SendSettingService, which
 * posts token, language and flags to the stub server. A second test covers the button that turns
 * every switch on, then off, and relabels itself each time.
 */
package com.zenlavel.afrobasket2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.widget.Button;
import android.widget.Switch;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.services.SendSettingService;
import com.zenlavel.afrobasket2015.tools.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SessionManager session = SessionManager.getInstance();
    /**
     * The four switches, in the same order as the flags stored below: start, half-time, end, news.
     */
    private final int[] switches = {R.id.toggleDebutMatch, R.id.scoreMitemps, R.id.finMatch, R.id.toggleNouvelleArticle};

    @Before
    public void storedSettings() {
        session.setToken(app, "device-token");
        session.setDebutMatch(app, "1");
        session.setMitempsMatch(app, "0");
        session.setFinMatch(app, "1");
        session.setNewsMatch(app, "0");
    }

    private boolean checked(NotificationsActivity screen, int id) {
        return ((Switch) screen.findViewById(id)).isChecked();
    }

    @Test
    public void switchesShowStoredValuesAndLeavingSendsThemToTheServer() {
        NotificationsActivity screen = AppHost.open(NotificationsActivity.class, null);
        assertTrue(checked(screen, R.id.toggleDebutMatch));
        assertFalse(checked(screen, R.id.scoreMitemps));
        assertTrue(checked(screen, R.id.finMatch));
        assertFalse(checked(screen, R.id.toggleNouvelleArticle));

        ((Switch) screen.findViewById(R.id.toggleNouvelleArticle)).setChecked(true);
        // A switch writes through to the session right away; no separate save step exists.
        assertEquals("1", session.getNewsMatch(app));
        // The return button finishes the screen and starts the send service.
        screen.findViewById(R.id.return_action).performClick();
        assertTrue(screen.isFinishing());

        Intent send = shadowOf(app).getNextStartedService();
        assertEquals(SendSettingService.class.getName(), send.getComponent().getClassName());
        // Settings the stub server has received so far; before marks the index where this send's
        // entry will land.
        List<Map<String, String>> received = AppHost.server().receivedSettings();
        int before = received.size();
        // Killed while sending, it is started again with this intent rather than with none.
        SendSettingService service = Robolectric.buildService(SendSettingService.class, send).create().get();
        assertEquals(Service.START_REDELIVER_INTENT, service.onStartCommand(send, 0, 1));
        // The service stops itself once the send is done; only then is the new entry read.
        AppHost.waitFor(() -> shadowOf(service).isStoppedBySelf());
        Map<String, String> settings = received.get(before);
        assertEquals("device-token", settings.get("token"));
        assertEquals("FR", settings.get("langue"));
        // Keys must match the server's field names exactly as spelled here; news reads "1" because
        // of the switch change above.
        assertEquals("1", settings.get("debutmtach"));
        assertEquals("0", settings.get("scoremitemps"));
        assertEquals("1", settings.get("finmatch"));
        assertEquals("1", settings.get("news"));
    }

    @Test
    public void allOnThenAllOffFromMixedSwitches() {
        NotificationsActivity screen = AppHost.open(NotificationsActivity.class, null);
        Button toutes = (Button) screen.findViewById(R.id.btnToutes);
        // From mixed stored values, the button first offers to turn everything on.
        assertEquals(app.getString(R.string.activer_toutes), toutes.getText().toString());

        toutes.performClick();
        for (int id : switches) {
            assertTrue(checked(screen, id));
        }
        // Every flag is now written as "1", and the label flips to turn everything off.
        assertEquals("1", session.getMitempsMatch(app));
        assertEquals(app.getString(R.string.desactiver_toutes), toutes.getText().toString());

        toutes.performClick();
        for (int id : switches) {
            assertFalse(checked(screen, id));
        }
        // The second click writes "0" everywhere and restores the first label.
        assertEquals("0", session.getDebutMatch(app));
        assertEquals(app.getString(R.string.activer_toutes), toutes.getText().toString());

        // Leaving with back also starts the send, carrying the all-off values as intent extras.
        screen.onBackPressed();
        Intent send = shadowOf(app).getNextStartedService();
        assertEquals("0", send.getStringExtra("finmatch"));
    }
}
