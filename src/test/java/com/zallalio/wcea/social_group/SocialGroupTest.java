/*
 * Opens SocialGroupActivity for group 302 and checks the URL the WebView loads, the "Android"
 * JavaScript bridge and the wallet button. The bridge is tested by passing two page starts to the
 * WebView's client, first on the social host and then on another host. After each start the
 * bridge's getters are read: they must give the signed-in credentials after the first and null
 * after the second.
 */
package com.zallalio.wcea.social_group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.R;
import com.zallalio.wcea.presentation.social_group.SocialConnectJavaInterface;
import com.zallalio.wcea.presentation.social_group.SocialGroupActivity;
import com.zallalio.wcea.presentation.wallet.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The group's social page, whose JS bridge hands the credentials only to the social host, and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class SocialGroupTest {
    @Test
    public void theBridgeAnswersOnlyTheSocialHost() throws Exception {
        Learner.signIn("jsmith", "Nurse#2024");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SocialGroupActivity.class).putExtra("guid", "302");
        SocialGroupActivity screen = Robolectric.buildActivity(SocialGroupActivity.class, i).setup().get();
        WebView web = screen.findViewById(R.id.webview);
        assertEquals("http://social.learning.example/group/302", shadowOf(web).getLastLoadedUrl());
        // The bridge is fetched from the interfaces registered on the shadow WebView under the
        // name "Android", which page scripts would call.
        SocialConnectJavaInterface bridge = (SocialConnectJavaInterface) shadowOf(web).getJavascriptInterface("Android");

        // Calling onPageStarted directly simulates a navigation without loading anything. The
        // getters read afterwards must reflect this host.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://social.learning.example/group/302", null);
        assertEquals("jsmith", bridge.getUserName());
        assertEquals("Nurse#2024", bridge.getUserPassword());

        // After a start on a different host both getters must return null, so a page that
        // navigates away from the social host gets no credentials.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://elsewhere.example/", null);
        assertNull(bridge.getUserName());
        assertNull(bridge.getUserPassword());

        // The wallet button must start WalletActivity, checked through the application's queue of
        // started activities.
        screen.findViewById(R.id.wallet).performClick();
        assertEquals(WalletActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
