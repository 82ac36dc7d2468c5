package com.sydadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import alphabet.japanese.hiragana.katakana.R;

/**
 * Starts the screens as the app does: the splash from the launcher intent, every other screen from
 * the intent that the screen before it started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static Application app;

    @Before
    public void freshProcess() {
        app = RuntimeEnvironment.getApplication();
        // The app's statics outlive a test in Robolectric's sandbox: each test starts with a new
        // process's values.
        AdManager.AppState.coinBalance = 0;
        AdManager.AppState.rewardedAd = null;
        AdManager.AppState.googleInterstitial = null;
        AdManager.AppState.debugLogging = false;
        // Every clip is a playable medium to Robolectric's player.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    static Activity launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** The main screen, reached by Start once the splash timer has run out. */
    static Activity startMain() {
        Activity splash = launch();
        idle(8000);
        press(splash, R.id.btnSplash);
        return next(splash);
    }

    /** The screen that the given one asked for. */
    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return start(intent);
    }

    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void press(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String string(int id) {
        return app.getString(id);
    }

    /** The clip of level or kana n. */
    static DataSource clip(int n) {
        return DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/raw/a" + n));
    }

    /** Runs the action and returns the clip that the shared player then plays. */
    static DataSource played(Runnable action) {
        AdManager.AppState.mediaPlayer.reset();
        action.run();
        ShadowMediaPlayer player = shadowOf(AdManager.AppState.mediaPlayer);
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            if (player.getState() == ShadowMediaPlayer.State.STARTED) return player.getDataSource();
            Thread.yield();
        }
        throw new AssertionError("no clip was played");
    }

    static void assertLevel(Activity main, String primary, int level) {
        assertEquals(primary, text(main, R.id.Text1));
        assertEquals(string(id("txt" + level + "a", "string")), text(main, R.id.Text3));
        assertEquals(string(id("txt" + level + "_", "string")), text(main, R.id.Text5));
    }

    static int id(String name, String type) {
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }
}
