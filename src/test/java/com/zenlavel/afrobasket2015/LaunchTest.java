/*
 * Robolectric tests of the splash flow. On a first launch the splash fills a token, starts
 * FIrstLoadDataService, and after a delay asks for a language through LangueActivity for a result.
 * Once that result is handed back, it stores the language and default notification flags, then
 * opens HomeActivity and finishes. On a later launch, with token, language and first-open flag
 * already stored, it goes straight to home without starting a service or replacing the token. The
 * splash delays are crossed with AppHost.pass.
 */
package com.zenlavel.afrobasket2015;

import static com.zenlavel.afrobasket2015.AppHost.pass;
import static com.zenlavel.afrobasket2015.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.services.FIrstLoadDataService;
import com.zenlavel.afrobasket2015.tools.Const;
import com.zenlavel.afrobasket2015.tools.Languages;
import com.zenlavel.afrobasket2015.tools.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shared instance from getInstance; tests seed and read session values through it.
     */
    private final SessionManager session = SessionManager.getInstance();

    @Test
    public void firstLaunchRegistersLoadsAsksLanguageThenOpensHome() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The token appears asynchronously, so the test waits for a non-empty value before
        // checking which service was started.
        waitFor(() -> !session.getToken(app).isEmpty());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(FIrstLoadDataService.class.getName(), service.getComponent().getClassName());

        // Five seconds let the splash reach its language prompt.
        pass(Duration.ofSeconds(5));
        ShadowActivity.IntentForResult langue = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(LangueActivity.class.getName(), langue.intent.getComponent().getClassName());
        // The request code is how the splash tells this result apart when it comes back.
        assertEquals(Const.REQUESTE_LANGUAGE_SPLASH_SCREEN, langue.requestCode);

        LangueActivity choice = AppHost.open(LangueActivity.class, langue.intent);
        choice.findViewById(R.id.btn_fr).performClick();
        assertTrue(choice.isFinishing());
        assertEquals(Const.RESPONCE_LANGUAGE_SPLASH_SCREEN_OK, shadowOf(choice).getResultCode());
        // Hands the chooser's result to the splash, the way Android does when the chosen screen
        // finishes.
        shadowOf(splash).receiveResult(langue.intent, shadowOf(choice).getResultCode(), null);

        assertEquals("FR", Languages.getLocalLanguage(app));
        // A first choice stores FR, sets the first-open flag and seeds the notification flags:
        // start and end on ("1"), half-time and news off ("0").
        assertTrue(session.isFirstOpenInpreference(app));
        assertEquals("1", session.getDebutMatch(app));
        assertEquals("1", session.getFinMatch(app));
        assertEquals("0", session.getMitempsMatch(app));
        assertEquals("0", session.getNewsMatch(app));

        // Seven more seconds let the splash open home and finish itself.
        pass(Duration.ofSeconds(7));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchGoesStraightToHome() {
        // A stored token, language and first-open flag make this a later launch, not a first one.
        session.setToken(app, "stored-token");
        Languages.changeLocalLanguage(app, "FR");
        session.setIsFirstOpen(app, true);

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        pass(Duration.ofSeconds(7));

        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // No service is started, because the first-load service belongs only to a first launch.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals("stored-token", session.getToken(app));
        // Home is the only activity started; no language prompt follows it.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
