/*
 * Follows the launch from the launcher through SplashActivity to the screen it routes to, under
 * different first-run flags, network setups, stored purchases and served configs. launch drives
 * the splash with follow, which idles the main looper one second at a time, for up to 15 seconds,
 * until a next activity appears. Other test classes reuse launch to fill CloudDatabase. Each test
 * starts ReplacementServer first; one test stops it and one points stubs.server.url at its own
 * local server. The default locale is reset to US after each test, because one test picks a
 * language.
 */
package com.braviria.naturephotoeditor.nature.photo.frames.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.LanguageSelectionActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.No_Ads_Activity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.PreHomeActivity;
import com.braviria.naturephotoeditor.nature.photo.frames.editor.activity.TutorialActivity;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Locale;

import replacement.ReplacementServer;

/** Start path from the launcher: splash, language on first run, routing by config and purchase state. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        ReplacementServer.start();
    }

    @After
    public void resetLocale() {
        Locale.setDefault(Locale.US);
    }

    /** Starts the activity and drives the main looper until it starts another one (at most 15 s). */
    static Intent follow(Class<? extends Activity> type, Intent intent) {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // peek leaves the intent in the queue, so the final getNextStartedActivity still returns
        // it. The method returns null if nothing started within 15 idle steps.
        for (int i = 0; i < 15 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Starts the app from the launcher, so that CloudDatabase holds the config as the app loads it
     * (from the replacement server when it is up), and returns the screen the splash starts.
     */
    static Intent launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Uses the package's launch intent, so the splash gets the same action and category as a
        // launcher tap.
        return follow(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private void notFirstRun() {
        // commit writes the flag at once, before the splash reads it.
        app.getSharedPreferences("isFirsttimeopenapp", Context.MODE_PRIVATE).edit().putBoolean("AppOpenFirstTime", true).commit();
    }

    @Test
    public void firstRunGoesLanguageTutorialHomeInTheChosenLanguage() {
        Intent next = launch();
        assertEquals(LanguageSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("splash", next.getStringExtra("isFrom"));
        LanguageSelectionActivity screen = Robolectric.buildActivity(LanguageSelectionActivity.class, next).setup().get();
        screen.hindiLinear.performClick();
        screen.checkLanguage.performClick();
        // The served config turns the tutorial on.
        next = shadowOf(screen).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, next).setup().get();
        // The tutorial has three pages. Each next tap moves on by one page without starting
        // anything, and the tap on the last page starts Home and finishes the tutorial.
        for (int page = 0; page < 3; page++) {
            assertEquals(page, tutorial.viewPager.getCurrentItem());
            assertNull(shadowOf(tutorial).getNextStartedActivity());
            tutorial.next.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        next = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(Home.class.getName(), next.getComponent().getClassName());
        assertTrue(tutorial.isFinishing());
        // create() alone is enough to read the locale that the Hindi choice produced.
        Home home = Robolectric.buildActivity(Home.class, next).create().get();
        assertEquals("hi", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void secondLaunchSkipsLanguageAndShowsTheNoAdsScreen() {
        notFirstRun();
        Intent next = launch();
        assertEquals(No_Ads_Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wifiOnlyDeviceGoesOnFromTheSplash() {
        notFirstRun();
        // No mobile radio: the device has no mobile NetworkInfo, only a connected Wi-Fi.
        ShadowConnectivityManager network = shadowOf(app.getSystemService(ConnectivityManager.class));
        // A null mobile entry plus a connected Wi-Fi entry set up a device with no mobile radio,
        // and the splash must still go on to No_Ads_Activity.
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(No_Ads_Activity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void subscriberGoesStraightToPreHome() {
        notFirstRun();
        // Test-only: a stored purchase (the app itself never sets it outside the store's answer).
        app.getSharedPreferences("SUBSCRIBE", Context.MODE_PRIVATE).edit().putBoolean("ITEM_OWNED", true).commit();
        Intent next = launch();
        assertEquals(PreHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void splashInterstitialLoadReachesItsCallback() {
        notFirstRun();
        launch();
        assertTrue(SplashActivity.sObj.intAllFlor);
        assertNotNull(SplashActivity.sObj.mInterstitialAdAllFlor);
    }

    @Test
    public void splashWaitsWithoutConfigServer() {
        ReplacementServer.stop();
        notFirstRun();
        // With the server stopped, the splash starts nothing within follow's 15 seconds, so launch
        // returns null.
        assertNull(launch());
    }

    @Test
    public void newerRequiredVersionReachesUpdateScreen() throws Exception {
        String config;
        // Fetches the config from whatever URL stubs.server.url holds at this point.
        try (InputStream in = new URL(System.getProperty("stubs.server.url") + "remote-config").openStream()) {
            config = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JSONObject values = new JSONObject(config);
        // The nature_frames_remote_config value is itself a JSON string, so it is parsed, changed
        // in geag_upgrade_appVersion only, and written back as a string.
        JSONObject frames = new JSONObject(values.getString("nature_frames_remote_config"));
        values.put("nature_frames_remote_config", frames.put("geag_upgrade_appVersion", "98").toString());
        byte[] body = values.toString().getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the operating system pick a free port on the loopback address, and a backlog
        // of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Answers every request under /remote-config with status 200 and the prepared body, with
        // the length set from its exact byte count.
        server.createContext("/remote-config", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            // Points the app at the local server before launch reads the config.
            System.setProperty("stubs.server.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            Intent next = launch();
            assertEquals(UpdateV.class.getName(), next.getComponent().getClassName());
            UpdateV update = Robolectric.buildActivity(UpdateV.class, next).setup().get();
            update.findViewById(R.id.update_button).performClick();
            assertTrue(shadowOf(update).getNextStartedActivity().getData().toString().contains(app.getPackageName()));
        } finally {
            // The finally block stops the local server and starts ReplacementServer again, whether
            // or not the assertions passed.
            server.stop(0);
            ReplacementServer.start();
        }
    }

    @Test
    public void splashDoesNotLeaveTwice() {
        notFirstRun();
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // Idles for 20 seconds, past follow's 15-second limit, so any delayed second start would
        // also have fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        // Only one screen may be started; a second queued intent would mean the splash left twice.
        assertNull("started a second screen", shadowOf(splash).getNextStartedActivity());
    }
}
