package com.zallalio.wcea;

import android.app.Application;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * Test host: creates the manifest's content providers before Application.onCreate, as a device does
 * (Robolectric creates none): FirebaseInitProvider and androidx.startup's WorkManager initializer. Their
 * libraries keep process-wide state, and a test JVM is one process, so they are created once in it.
 */
@Implements(Instrumentation.class)
public class ShadowStartupInstrumentation extends ShadowInstrumentation {
    private static boolean providersCreated;

    @Implementation
    @SuppressWarnings("unchecked")
    protected void callApplicationOnCreate(Application app) throws Exception {
        if (!providersCreated) {
            providersCreated = true;
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
            }
        }
        app.onCreate();
    }
}
