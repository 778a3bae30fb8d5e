package com.zenlavel.afrobasket2015;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.zenlavel.afrobasket2015.customGrid.StickyGridHeadersGridView;
import com.zenlavel.afrobasket2015.services.FIrstLoadDataService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.DataServer;

/**
 * The host's part for the tests: the data stand-in as the network, services started on request,
 * and time that passes.
 */
final class AppHost {

    private static DataServer server;

    private AppHost() {
    }

    static synchronized DataServer server() {
        if (server == null) {
            try {
                server = DataServer.start().useAsProxy();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /** Runs the main looper until the condition holds; background tasks run on real threads. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static void pass(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Starts the service as Android would and waits until it stops itself. */
    static <T extends Service> T runUntilStopped(Class<T> serviceClass, Intent intent) {
        server();
        T service = Robolectric.buildService(serviceClass, intent).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        return service;
    }

    /** The data a first start leaves in the app's files. */
    static void firstLoad() {
        runUntilStopped(FIrstLoadDataService.class, null);
    }

    static <T extends Activity> T open(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** The grid of the activity's layout fragment: it takes the fragment's id from the layout. */
    static StickyGridHeadersGridView fragmentGrid(FragmentActivity activity) {
        return (StickyGridHeadersGridView) activity.getSupportFragmentManager().getFragments().get(0).getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static Intent intent(Class<?> target) {
        return new Intent(RuntimeEnvironment.getApplication(), target);
    }
}
