/*
 * Starts the application under Robolectric with native graphics and checks that the application
 * class and its component exist. It then builds the splash screen and follows the first activity
 * it starts, expecting the login screen. StandInServer is started once before the tests, so the
 * app's network calls during start-up get answers. showScreen prints the name of the screen it is
 * given and draws that screen's window into a PNG under target/screens, named by the activity's
 * simple class name, so a run leaves one picture per screen shown.
 */
package com.zallalio.wcea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.WindowManager;

import com.zallalio.wcea.common.ApplicationClass;
import com.zallalio.wcea.presentation.registration.auth.LoginActivity;
import com.zallalio.wcea.presentation.splash.SplashActivity;
import com.zallalio.wcea.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The application starts, and the splash screen passes its gates to the login screen, which it
 * names and saves as a picture in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /** Prints which screen shows and saves a picture of it. */
    static void showScreen(Activity activity) throws Exception {
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        // Math.max keeps both sizes at least 1, because a window not yet laid out reports 0 and
        // createBitmap rejects a zero width or height; such a screen gives a 1×1 picture.
        Bitmap picture = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File dir = new File("target/screens");
        // mkdirs returns false when the folder already exists, and its result is ignored here; if
        // the folder could not be made, opening the file below fails instead.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, activity.getClass().getSimpleName() + ".png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void splashLeadsASignedOutUserToLogin() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationClass);
        assertNotNull(ApplicationClass.component);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        int flags = splash.getWindow().getAttributes().flags;
        // FLAG_SECURE on the splash window makes the system keep its content out of screenshots
        // and non-secure displays.
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        // nextStarted steps the main looper until the splash has started something, so the
        // splash's delayed checks run before the intent is read.
        Intent next = Learner.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        showScreen(Robolectric.buildActivity(LoginActivity.class, next).setup().get());
    }
}
