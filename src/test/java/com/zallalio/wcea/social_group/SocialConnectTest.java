package com.zallalio.wcea.social_group;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zallalio.wcea.Learner;
import com.zallalio.wcea.presentation.social_group.SocialConnectActivity;
import com.zallalio.wcea.presentation.social_group.SocialGroupActivity;
import com.zallalio.wcea.server.StandInServer;
import com.zallalio.wcea.utils.Extras;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** A41: a course's social groups, joined on the social server's stand-in, open the group's page. */
@RunWith(RobolectricTestRunner.class)
public class SocialConnectTest {
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    private static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.next();
        }
    }

    @Test
    public void joiningAGroupOpensItsPage() throws Exception {
        String api = "http://social.learning.example/api/v1.0/", key = "?api_key_token=social-key-5d21";
        String name = "jane" + System.nanoTime();
        String added = get(api + "user_add" + key + "&username=" + name + "&password=" + name + "123&email=" + name + "%40mail.example");
        String guid = added.replaceAll("(?s).*\"guid\"\\s*:\\s*\"(\\d+)\".*", "$1");
        com.pixplicity.easyprefs.library.Prefs.putString(Extras.GUID, guid);
        String groups = get(api + "groups_details" + key + "&group_guids%5B%5D=301&group_guids%5B%5D=302&guid=" + guid);

        Intent i = new Intent(RuntimeEnvironment.getApplication(), SocialConnectActivity.class)
                .putExtra(Extras.GROUP_DETAIL_RESPONSE, groups);
        SocialConnectActivity screen = Robolectric.buildActivity(SocialConnectActivity.class, i).setup().get();
        screen.clickedItem("302"); // what the list row's join button calls
        Intent next = Learner.nextStarted();
        assertEquals(SocialGroupActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("302", next.getStringExtra("guid"));
    }
}
