/*
 * Drives the main screen from a real launch: the level browser with its coin costs and clips, the
 * rewarded ad and the coins it grants, the step at level 50, the toolbar menu, and AdManager's
 * content-callback timers. The coin balance lives in AppState and is read back through the balance
 * text, while clips are checked on the shared MediaPlayer through played. Ad loads and timers
 * complete only when the main looper is idled, so tests advance it before asserting.
 */
package com.sydadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.sydadex.AdManager.AppState;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import alphabet.japanese.hiragana.katakana.R;

public class MainActivityTest extends AppTest {

    /**
     * The label says "coin" whatever the count, e.g. "Your balance = 9 coin".
     */
    private static void assertBalance(Activity main, int coins) {
        assertEquals("Your balance = " + coins + " coin", text(main, R.id.TextBalance));
    }

    @Test
    public void levelBrowserSpendsACoinForNextOnlyAndPlaysEachLevelsClip() throws InterruptedException {
        Activity main = startMain();
        assertLevel(main, string(R.string.txt1b), 1);
        assertBalance(main, 0);

        // At a balance of 0, Next neither moves on nor charges. The level stays at 1 and the
        // out-of-coins toast is shown.
        press(main, R.id.imageButton4);
        assertEquals("You have no coins left. Each new level costs one coin. Press the reward button to watch an ad"
                + " (VIEW AD TO RECEIVE 10 COINS) and go on learning.", ShadowToast.getTextOfLatestToast());
        assertLevel(main, string(R.string.txt1b), 1);
        assertBalance(main, 0);

        // AppState still holds the rewarded ad loaded at startup, so the reward button credits 10
        // coins. The rewarded-ad test clears it first and gets 0.
        press(main, R.id.imageButton11);
        assertBalance(main, 10);
        assertEquals(clip(2), played(() -> press(main, R.id.imageButton4)));
        assertLevel(main, "2 : " + string(R.string.txt2b), 2);
        assertBalance(main, 9);

        // Replaying the level and stepping back cost nothing. imageButton3 replays clip 2,
        // imageButton1 moves from level 2 down to 1 and, pressed again at level 1, stays there,
        // and the balance stays 9.
        assertEquals(clip(2), played(() -> press(main, R.id.imageButton3)));
        assertEquals(clip(1), played(() -> press(main, R.id.imageButton1)));
        assertLevel(main, "1 : " + string(R.string.txt1b), 1);
        assertEquals(clip(1), played(() -> press(main, R.id.imageButton1)));
        assertLevel(main, "1 : " + string(R.string.txt1b), 1);
        assertBalance(main, 9);

        // Next charges again for a level already seen: level 1 to 2 takes the balance from 9 to 8,
        // and imageButton2 then returns to level 1 with clip 1.
        played(() -> press(main, R.id.imageButton4));
        assertEquals(clip(1), played(() -> press(main, R.id.imageButton2)));
        assertLevel(main, "1 : " + string(R.string.txt1b), 1);
        assertBalance(main, 8);

        // Seven presses take the level from 1 to 8 and the balance from 8 to 1; level 9 then uses
        // the last coin.
        for (int level = 2; level <= 8; level++) played(() -> press(main, R.id.imageButton4));
        assertBalance(main, 1);
        assertEquals(clip(9), played(() -> press(main, R.id.imageButton4)));
        assertLevel(main, "9 : " + string(R.string.txt9b), 9);
        assertBalance(main, 0);

        // Next pressed three times while the first clip is slow to open: the last level's clip
        // is the one left playing.
        press(main, R.id.imageButton11);
        CountDownLatch opened = new CountDownLatch(1);
        // Only clip 10's open blocks on the latch, so it finishes after the opens of clips 11 and
        // 12 have been asked for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            if (source.equals(clip(10))) await(opened);
            return new ShadowMediaPlayer.MediaInfo();
        });
        for (int level = 10; level <= 12; level++) press(main, R.id.imageButton4);
        // The sleeps are in real time, like the polling in played, giving the held open and the
        // later ones time to finish before the check.
        Thread.sleep(500);
        opened.countDown();
        Thread.sleep(500);
        assertLevel(main, "12 : " + string(R.string.txt12b), 12);
        ShadowMediaPlayer player = shadowOf(AppState.mediaPlayer);
        // The late open of clip 10 must not replace clip 12, which stays loaded and playing.
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(clip(12), player.getDataSource());
    }

    /**
     * The wait is capped at 5 seconds, so a latch that is never released cannot hang the run. The
     * checked InterruptedException becomes an AssertionError because the provider lambda cannot
     * throw it.
     */
    private static void await(CountDownLatch latch) {
        try {
            latch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void rewardedAdGivesTenCoinsOnceLoadedAndIsRequestedAgain() {
        Activity main = startMain();
        // With no rewarded ad held, the reward button grants nothing and the balance stays 0.
        AppState.rewardedAd = null;
        press(main, R.id.imageButton11);
        assertBalance(main, 0);

        // imageButton12 asks for a rewarded ad, and 10 ms of looper time let the load callback
        // store it.
        press(main, R.id.imageButton12);
        idle(10);
        RewardedAd shown = AppState.rewardedAd;
        assertNotNull(shown);
        press(main, R.id.imageButton11);
        assertBalance(main, 10);
        // After the reward a new load replaces the ad, so AppState holds a different object from
        // the one shown.
        idle(10);
        assertNotSame(shown, AppState.rewardedAd);
    }

    @Test
    public void nextAtLevelFiftyShowsTheInterstitialThenTheHiraganaChart() {
        Activity main = startMain();
        // Six rewards give 60 coins, and the 49 presses from level 2 to 50 leave 11.
        for (int reward = 0; reward < 6; reward++) press(main, R.id.imageButton11);
        for (int level = 2; level <= 50; level++) played(() -> press(main, R.id.imageButton4));
        assertLevel(main, "50 : " + string(R.string.txt50b), 50);

        // Next at level 50 still takes a coin, leaving 10, but keeps the level. The hiragana chart
        // is started only after 200 ms of looper time.
        press(main, R.id.imageButton4);
        assertLevel(main, "50 : " + string(R.string.txt50b), 50);
        assertBalance(main, 10);
        idle(200);
        assertEquals(Main2Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Runs the toolbar item and returns the intent it started, or null when it started none.
     */
    private static Intent chosen(Activity main, int item) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(item, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void menuOpensStorePagesSharesAndExits() {
        Activity main = startMain();
        String own = app.getPackageName();
        assertEquals("market://details?id=" + own, chosen(main, R.id.action_rate).getDataString());
        assertEquals("market://details?id=" + string(R.string.URL3), chosen(main, R.id.action_download_third).getDataString());
        assertEquals("market://details?id=" + string(R.string.URL5), chosen(main, R.id.action_download_fifth).getDataString());

        Intent share = chosen(main, R.id.action_share_appli);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(string(R.string.txt7) + " : (" + string(R.string.BigTitle) + ")", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=" + own, send.getStringExtra(Intent.EXTRA_TEXT));

        // Switching the store name to "samsung" and rebuilding the menu hides some download items.
        // Rate then uses the Samsung scheme, and the fifth item starts nothing.
        AdConfig.storeName = "samsung";
        main.invalidateOptionsMenu();
        idle(10);
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        assertFalse(menu.findItem(R.id.action_download_third).isVisible());
        assertFalse(menu.findItem(R.id.action_download_fourth).isVisible());
        assertTrue(menu.findItem(R.id.action_download_second).isVisible());
        assertEquals("samsungapps://ProductDetail/" + own, chosen(main, R.id.action_rate).getDataString());
        assertNull(chosen(main, R.id.action_download_fifth));

        chosen(main, R.id.action_exit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void updateBalanceStopsANegativeChangeAtZeroAndAlwaysAddsAPositiveOne() {
        Activity main = startMain();
        MainActivity.updateBalance(-1);
        assertBalance(main, 0);
        MainActivity.updateBalance(10);
        MainActivity.updateBalance(0);
        assertBalance(main, 10);
        MainActivity.updateBalance(-1);
        assertBalance(main, 9);
    }

    @Test
    public void aLevelsClipIsFoundByThePackageNameAndOtherValuesKeepTheLastClip() {
        startMain();
        assertEquals(clip(7), played(() -> MainActivity.playLevelAudio(app, 7)));
        assertEquals("android.resource://" + app.getPackageName() + "/raw/a7", AppState.audioUri);
        // Level 51 has no clip of its own here, so the player keeps the last URI and plays clip 7
        // again.
        assertEquals(clip(7), played(() -> MainActivity.playLevelAudio(app, 51)));
    }

    @Test
    public void contentCallbackStartsTheDismissedOrTheFailedTimer() {
        final List<String> finished = new ArrayList<>();
        FullScreenContentCallback callback = AdManager.createContentCallback(timer("dismissed", finished), timer("failed", finished));
        callback.onAdDismissedFullScreenContent();
        idle(200);
        assertEquals(List.of("dismissed"), finished);
        callback.onAdFailedToShowFullScreenContent(new AdError(0, "not shown", "test"));
        idle(200);
        assertEquals(List.of("dismissed", "failed"), finished);

        FullScreenContentCallback none = AdManager.createContentCallback(null, null);
        none.onAdDismissedFullScreenContent();
        none.onAdFailedToShowFullScreenContent(new AdError(0, "not shown", "test"));
    }

    /**
     * A 100 ms timer with 50 ms ticks that records its name on finish, so both the order and the
     * count of finished timers can be checked.
     */
    private static CountDownTimer timer(final String name, final List<String> finished) {
        return new CountDownTimer(100, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                finished.add(name);
            }
        };
    }
}
