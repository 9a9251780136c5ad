package com.zallalio.wcea;

import android.app.Application;
import android.app.Instrumentation;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.firebase.FirebaseApp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Test host: does what a device's content providers do before Application.onCreate (FirebaseInitProvider
 * and androidx.startup's WorkManager initializer), which Robolectric does not create from the manifest.
 */
@Implements(Instrumentation.class)
public class ShadowStartupInstrumentation extends ShadowInstrumentation {
    @Implementation
    protected void callApplicationOnCreate(Application app) {
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        try {
            WorkManager.getInstance(app);
        } catch (IllegalStateException notYet) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        app.onCreate();
    }
}
