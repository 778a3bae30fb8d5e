// Stand-in for the device that would host the app: starts the data stand-in, launches the
// launcher activity under Robolectric and does only the host's part (lifecycle, letting the app's
// delays pass, starting each service and activity the app asks for, delivering results). It stops
// at the first screen that waits for the user, prints its texts and writes target/screen.png.
// With -Dstart.language=FR or AR it taps that language on the language screen and goes on to Home.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlavel.afrobasket.R;
import com.zenlavel.afrobasket2015.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The activities on screen, bottom first, each with who opened it and its request code. */
    private final List<Object[]> stack = new ArrayList<>();
    private int startId;

    @Test
    public void launch() throws Exception {
        DataServer server = DataServer.start().useAsProxy();
        stack.add(new Object[] {Robolectric.buildActivity(SplashScreenActivity.class).setup().get(), null, -1});
        runHost(15);
        Activity screen = top();
        String language = System.getProperty("start.language", "");
        if (!language.isEmpty()) {
            screen.findViewById(language.equals("AR") ? R.id.btn_ar : R.id.btn_fr).performClick();
            runHost(15);
            screen = top();
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
        server.stop();
    }

    private Activity top() {
        return (Activity) stack.get(stack.size() - 1)[0];
    }

    /** Lets the given seconds pass, one at a time, serving the app's requests between them. */
    private void runHost(int seconds) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int s = 0; s < seconds; s++) {
            for (int i = 0; i < 10; i++) {
                Thread.sleep(50); // background tasks run on real threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                Robolectric.buildService(Class.forName(service.getComponent().getClassName())
                        .asSubclass(Service.class), service).create().startCommand(0, ++startId);
            }
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                Activity opener = top();
                stack.add(new Object[] {Robolectric.buildActivity(Class.forName(next.intent.getComponent().getClassName())
                        .asSubclass(Activity.class), next.intent).setup().get(), opener, next.requestCode});
            }
            for (Object[] entry : new ArrayList<>(stack)) {
                Activity activity = (Activity) entry[0];
                if (activity.isFinishing()) {
                    stack.remove(entry);
                    Activity opener = (Activity) entry[1];
                    if ((int) entry[2] >= 0 && opener != null && !opener.isFinishing()) {
                        shadowOf(opener).callOnActivityResult((int) entry[2],
                                shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                    }
                }
            }
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
