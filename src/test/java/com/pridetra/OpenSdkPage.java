package com.pridetra;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.dorrevik.activity.SdkActivity;
import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;
import com.pridetra.ext.NativeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Example: the SDK's page opened from the started game, signed in as the game's script asks, the way the SDK opens it. */
@RunWith(RobolectricTestRunner.class)
public class OpenSdkPage {
    @Test
    public void open() {
        // The game is started and signed in through its script message, so the page opens for a
        // signed-in user.
        AppMainUI game = Robolectric.buildActivity(AppMainUI.class).setup().get();
        NativeHelper.sendMessage(2001, null, null, null, null); // the game's script asks for a sign-in
        shadowOf(Looper.getMainLooper()).idle();

        Util.openWebView(game, "http://sdk.portal.example/news?id=7", "News");
        // The page is built from the very intent openWebView started.
        SdkActivity page = Robolectric.buildActivity(SdkActivity.class, shadowOf(game).getNextStartedActivity())
                .setup().get();
        ShadowWebView web = shadowOf((WebView) page.findViewById(ResourceIds.id.wv_offer));
        System.out.println("SDK page loaded: " + web.getLastLoadedUrl());
        System.out.println("its HEAD header: " + web.getLastAdditionalHttpHeaders().get("HEAD"));
        // The loaded URL must carry an oa_appid parameter.
        assertTrue(web.getLastLoadedUrl().contains("oa_appid="));
    }
}
