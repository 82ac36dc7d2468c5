/*
 * Runs a lesson viewer for 50 numbered levels: each level shows three strings from resources and
 * plays one clip from res/raw, and the user moves between levels with previous, home, next and
 * play buttons. Going forward costs one coin from AppState.coinBalance, and watching a rewarded ad
 * adds 10 coins and requests the next ad. onCreate stores itself, the package name and several ad
 * objects in AppState, builds banner, interstitial and rewarded ad objects through AdManager when
 * AppState.adsEnabled is true, and then wires the views and button listeners. Most fields are
 * static so that static helpers, timers and ad callbacks can reach them without an instance.
 */
package com.sydadex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.sydadex.AdManager.AppState;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.services.banners.BannerView;

import alphabet.japanese.hiragana.katakana.R;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.FullScreenContentCallback;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements the MediaPlayer completion and prepared listeners so that onCreate can register this
 * activity on the shared AppState.mediaPlayer.
 */
public class MainActivity extends androidx.appcompat.app.AppCompatActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    // Admob
    private static com.google.android.gms.ads.AdListener googleAdListener = null;

    /**
     * Store links built in onCreate: the first from the app's own package name, the next four from
     * the URL2 to URL5 string resources.
     */
    static Uri ownMarketUri;
    static Uri url2MarketUri;
    static Uri url3MarketUri;
    static Uri url4MarketUri;
    static Uri url5MarketUri;
    /**
     * Found in onCreate in both branches and made VISIBLE or GONE according to
     * AppState.adsEnabled, so each one is non-null after onCreate.
     */
    static LinearLayout googleAdLayout;
    static LinearLayout fbAdLayout;
    /**
     * Replaced by a new view on each showBanner("google", ...) call. It is also passed along on
     * the "fb" call, so loadBanner always receives whatever views exist at that moment.
     */
    private static com.google.android.gms.ads.AdView googleBannerView;
    /**
     * Assigned in onCreate before the first load. The timer and both buttons read this field at
     * call time, so they use the latest callback.
     */
    private static RewardedAdLoadCallback rewardedLoadCallback;
    static Button rewardButton;
    static Button retryRewardButton;
    /**
     * Static so that the static updateBalance can write to it. It is null until onCreate has found
     * the view.
     */
    static TextView balanceView;
    /**
     * Built in onCreate around AppState.interstitialTimer and then handed to
     * createInterstitialLoadCallback.
     */
    private FullScreenContentCallback interstitialContentCallback;

    /**
     * Replaced by a new view on each showBanner("fb", ...) call. The view is sized with
     * AdSize.BANNER_HEIGHT_90.
     */
    static AdView fbBannerView;
    /**
     * Created in onCreate with AppState.appContext. The same object is passed to loadInterstitial
     * and later to showInterstitial.
     */
    private static InterstitialAd interstitialAd;

    /**
     * Not assigned anywhere in this class and passed to AdManager.loadBanner as it stands.
     */
    static BannerView unityBannerView;

    /**
     * Built with no timer, unlike the interstitial one, and then fed into the rewarded load
     * callback.
     */
    private FullScreenContentCallback rewardedContentCallback;
    /**
     * Texts of the level on screen, filled by showLevel and by onCreate for level 1. They are
     * static, so they outlive the activity instance.
     */
    static String currentPrimaryText;
    static String currentSecondaryText;
    static String currentTertiaryText;
    /**
     * Passed to AdManager.loadInterstitial together with the Google interstitial object from
     * AppState.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback interstitialLoadCallback;

    /**
     * Built by AdManager.createFacebookAdListener(null) in onCreate when ads are enabled.
     */
    static AdListener fbAdListener = null;
    /**
     * Built by AdManager.createFacebookInterstitialListener() in onCreate and passed to
     * loadInterstitial.
     */
    static InterstitialAdListener interstitialListener = null;
    /**
     * Never assigned in this class. It is passed as it stands to AdManager.showInterstitial from
     * the next button.
     */
    private static IUnityAdsShowListener unityShowListener = null;
    public static BannerView.IListener bannerListener = null;
    /** Plays the clips one after another, in the order they were asked for. */
    private static final ExecutorService audioThread = Executors.newSingleThreadExecutor();

    // Main
    TextView primaryTextView;
    /**
     * Views filled by showLevel: primary takes the "b" string with a level prefix, secondary the
     * "a" string, tertiary the "_" string.
     */
    TextView secondaryTextView;
    TextView tertiaryTextView;
    /**
     * Level on screen. The button handlers keep it within 1..50: next raises it only below 50,
     * previous lowers it only above 1, and home resets it to 1.
     */
    int currentLevel;

    /**
     * Requests a rewarded ad for AdConfig.rewardedAdUnitId while ads are enabled. The outcome
     * arrives through the given callback, not as a return value. This runs for the first load,
     * after each earned reward, from the retry button and from the rewarded timer.
     */
    public static void loadRewardedAd(final Activity activity, RewardedAdLoadCallback rewardedLoadCallback) {
        AdRequest adRequest = new AdRequest.Builder().build();

        // While ads are disabled no request is made, so the callback is never invoked by this
        // call.
        if (AppState.adsEnabled) {
            RewardedAd.load(activity, AdConfig.rewardedAdUnitId,
                    adRequest, rewardedLoadCallback);
        }
    }

    /**
     * Uses AppState.currentActivity instead of a parameter so that it can be called from the
     * static timer callback. onCreate sets that field before any timer exists.
     */
    public static void startMain2Activity() {
        Intent mainIntent = new Intent(AppState.currentActivity, Main2Activity.class);
        AppState.currentActivity.startActivity(mainIntent);
    }

    /**
     * storeStr picks the view to create: "google" builds a standard-size Google banner and "fb" a
     * Facebook banner. Any other value creates no view and still calls loadBanner with the static
     * views as they are.
     */
    public static void showBanner(String storeStr, LinearLayout co, Activity activity) {
            if (storeStr.equals("google")) {
                googleBannerView = new com.google.android.gms.ads.AdView(activity);
                googleBannerView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            }

            if (storeStr.equals("fb")) {
                fbBannerView = new AdView(activity, AdConfig.facebookBannerId, AdSize.BANNER_HEIGHT_90);
            }

            // Passes all three banner view and listener pairs with the same ad unit id. The choice
            // among them is left to AdManager.loadBanner.
            AdManager.loadBanner(AdConfig.bannerAdUnitId, storeStr, co, googleBannerView, googleAdListener, fbBannerView, fbAdListener, unityBannerView, bannerListener);
    }

    /**
     * Plays the clip for level v from res/raw on the audio thread, so the blocking prepare() does
     * not run on the UI thread and quick presses reach the player one at a time, the last one
     * last. Levels 1..50 map to a1..a50; any other value leaves AppState.audioUri as it was.
     * AppState.packageName must be set first (onCreate does it), otherwise the URI contains "null"
     * as the package. AppState.mediaPlayer is shared by every call and must be non-null.
     */
    public static void playLevelAudio(final Context context, final int v) {
        // Built fresh on each call and captures v and context, so a queued task plays the level
        // that was asked for, even if currentLevel has changed by the time it runs.
        Runnable playClip = new Runnable()
        {
            public void run() {

                if (v == 1) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a1";
                }

                if (v == 2) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a2";
                }

                if (v == 3) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a3";
                }

                if (v == 4) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a4";
                }

                if (v == 5) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a5";
                }

                if (v == 6) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a6";
                }

                if (v == 7) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a7";
                }

                if (v == 8) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a8";
                }

                if (v == 9) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a9";
                }

                if (v == 10) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a10";
                }

                if (v == 11) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a11";
                }

                if (v == 12) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a12";
                }

                if (v == 13) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a13";
                }

                if (v == 14) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a14";
                }

                if (v == 15) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a15";
                }

                if (v == 16) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a16";
                }

                if (v == 17) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a17";
                }

                if (v == 18) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a18";
                }

                if (v == 19) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a19";
                }

                if (v == 20) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a20";
                }

                if (v == 21) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a21";
                }

                if (v == 22) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a22";
                }

                if (v == 23) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a23";
                }

                if (v == 24) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a24";
                }

                if (v == 25) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a25";
                }

                if (v == 26) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a26";
                }

                if (v == 27) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a27";
                }

                if (v == 28) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a28";
                }

                if (v == 29) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a29";
                }

                if (v == 30) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a30";
                }

                if (v == 31) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a31";
                }

                if (v == 32) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a32";
                }

                if (v == 33) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a33";
                }

                if (v == 34) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a34";
                }

                if (v == 35) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a35";
                }

                if (v == 36) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a36";
                }

                if (v == 37) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a37";
                }

                if (v == 38) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a38";
                }

                if (v == 39) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a39";
                }

                if (v == 40) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a40";
                }

                if (v == 41) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a41";
                }

                if (v == 42) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a42";
                }

                if (v == 43) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a43";
                }

                if (v == 44) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a44";
                }

                if (v == 45) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a45";
                }

                if (v == 46) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a46";
                }

                if (v == 47) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a47";
                }

                if (v == 48) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a48";
                }

                if (v == 49) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a49";
                }

                if (v == 50) {
                    AppState.audioUri = "android.resource://" + AppState.packageName + "/raw/a50";
                }

                // reset() puts the shared player back in the idle state, the only state in which
                // MediaPlayer accepts setDataSource, whatever clip it was playing or had prepared
                // before.
                AppState.mediaPlayer.reset();
                try {
                    AppState.mediaPlayer.setDataSource(context, Uri.parse(AppState.audioUri));
                } catch (Exception e) {
                }
                try {
                    AppState.mediaPlayer.prepare();
                } catch (Exception e) {
                }
                if (AppState.mediaPlayer.isPlaying()) {
                    AppState.mediaPlayer.stop();
                }
                AppState.mediaPlayer.start();
            }
        };
        // Queues the task on the single audio thread and returns at once, so the caller never
        // waits for prepare().
        audioThread.execute(playClip);

    }

    /**
     * Unboxes value, so a null Integer throws. A negative value is applied only when the balance
     * is above zero, a positive value is always added, and 0 changes nothing but redraws the text.
     * Example: balance 1 with -1 gives 0, and balance 0 with -1 stays 0. balanceView must already
     * be set, so onCreate must run first.
     */
    public static void updateBalance(Integer value) {
        if (value < 0) {
            if (AppState.coinBalance > 0) {
                AppState.coinBalance = AppState.coinBalance + value;
            }
        }
        if (value > 0) {
            AppState.coinBalance = AppState.coinBalance + value;
        }
        // Example: after a reward on balance 0 the view reads "Your balance = 10 coin".
        balanceView.setText("Your balance = " + AppState.coinBalance + " coin");
    }

    /**
     * Loads the three strings for level vL, queues its clip and redraws the three views. For vL
     * outside 1..50 no branch matches: the previous texts stay, playLevelAudio keeps the old URI,
     * and only the number in the prefix changes.
     */
    public void showLevel(int vL) {

        // For level n the primary text comes from txtNb, the secondary from txtNa and the tertiary
        // from txtN_. Example: vL = 3 reads txt3b, txt3a and txt3_.
        if (vL == 1) {
            currentPrimaryText = getResources().getString(R.string.txt1b);
            currentSecondaryText = getResources().getString(R.string.txt1a);
            currentTertiaryText = getResources().getString(R.string.txt1_);
        }
        if (vL == 2) {
            currentPrimaryText = getResources().getString(R.string.txt2b);
            currentSecondaryText = getResources().getString(R.string.txt2a);
            currentTertiaryText = getResources().getString(R.string.txt2_);
        }
        if (vL == 3) {
            currentPrimaryText = getResources().getString(R.string.txt3b);
            currentSecondaryText = getResources().getString(R.string.txt3a);
            currentTertiaryText = getResources().getString(R.string.txt3_);
        }
        if (vL == 4) {
            currentPrimaryText = getResources().getString(R.string.txt4b);
            currentSecondaryText = getResources().getString(R.string.txt4a);
            currentTertiaryText = getResources().getString(R.string.txt4_);
        }
        if (vL == 5) {
            currentPrimaryText = getResources().getString(R.string.txt5b);
            currentSecondaryText = getResources().getString(R.string.txt5a);
            currentTertiaryText = getResources().getString(R.string.txt5_);
        }
        if (vL == 6) {
            currentPrimaryText = getResources().getString(R.string.txt6b);
            currentSecondaryText = getResources().getString(R.string.txt6a);
            currentTertiaryText = getResources().getString(R.string.txt6_);
        }
        if (vL == 7) {
            currentPrimaryText = getResources().getString(R.string.txt7b);
            currentSecondaryText = getResources().getString(R.string.txt7a);
            currentTertiaryText = getResources().getString(R.string.txt7_);
        }
        if (vL == 8) {
            currentPrimaryText = getResources().getString(R.string.txt8b);
            currentSecondaryText = getResources().getString(R.string.txt8a);
            currentTertiaryText = getResources().getString(R.string.txt8_);
        }
        if (vL == 9) {
            currentPrimaryText = getResources().getString(R.string.txt9b);
            currentSecondaryText = getResources().getString(R.string.txt9a);
            currentTertiaryText = getResources().getString(R.string.txt9_);
        }
        if (vL == 10) {
            currentPrimaryText = getResources().getString(R.string.txt10b);
            currentSecondaryText = getResources().getString(R.string.txt10a);
            currentTertiaryText = getResources().getString(R.string.txt10_);
        }
        if (vL == 11) {
            currentPrimaryText = getResources().getString(R.string.txt11b);
            currentSecondaryText = getResources().getString(R.string.txt11a);
            currentTertiaryText = getResources().getString(R.string.txt11_);
        }
        if (vL == 12) {
            currentPrimaryText = getResources().getString(R.string.txt12b);
            currentSecondaryText = getResources().getString(R.string.txt12a);
            currentTertiaryText = getResources().getString(R.string.txt12_);
        }
        if (vL == 13) {
            currentPrimaryText = getResources().getString(R.string.txt13b);
            currentSecondaryText = getResources().getString(R.string.txt13a);
            currentTertiaryText = getResources().getString(R.string.txt13_);
        }
        if (vL == 14) {
            currentPrimaryText = getResources().getString(R.string.txt14b);
            currentSecondaryText = getResources().getString(R.string.txt14a);
            currentTertiaryText = getResources().getString(R.string.txt14_);
        }
        if (vL == 15) {
            currentPrimaryText = getResources().getString(R.string.txt15b);
            currentSecondaryText = getResources().getString(R.string.txt15a);
            currentTertiaryText = getResources().getString(R.string.txt15_);
        }
        if (vL == 16) {
            currentPrimaryText = getResources().getString(R.string.txt16b);
            currentSecondaryText = getResources().getString(R.string.txt16a);
            currentTertiaryText = getResources().getString(R.string.txt16_);
        }
        if (vL == 17) {
            currentPrimaryText = getResources().getString(R.string.txt17b);
            currentSecondaryText = getResources().getString(R.string.txt17a);
            currentTertiaryText = getResources().getString(R.string.txt17_);
        }
        if (vL == 18) {
            currentPrimaryText = getResources().getString(R.string.txt18b);
            currentSecondaryText = getResources().getString(R.string.txt18a);
            currentTertiaryText = getResources().getString(R.string.txt18_);
        }
        if (vL == 19) {
            currentPrimaryText = getResources().getString(R.string.txt19b);
            currentSecondaryText = getResources().getString(R.string.txt19a);
            currentTertiaryText = getResources().getString(R.string.txt19_);
        }
        if (vL == 20) {
            currentPrimaryText = getResources().getString(R.string.txt20b);
            currentSecondaryText = getResources().getString(R.string.txt20a);
            currentTertiaryText = getResources().getString(R.string.txt20_);
        }
        if (vL == 21) {
            currentPrimaryText = getResources().getString(R.string.txt21b);
            currentSecondaryText = getResources().getString(R.string.txt21a);
            currentTertiaryText = getResources().getString(R.string.txt21_);
        }
        if (vL == 22) {
            currentPrimaryText = getResources().getString(R.string.txt22b);
            currentSecondaryText = getResources().getString(R.string.txt22a);
            currentTertiaryText = getResources().getString(R.string.txt22_);
        }
        if (vL == 23) {
            currentPrimaryText = getResources().getString(R.string.txt23b);
            currentSecondaryText = getResources().getString(R.string.txt23a);
            currentTertiaryText = getResources().getString(R.string.txt23_);
        }
        if (vL == 24) {
            currentPrimaryText = getResources().getString(R.string.txt24b);
            currentSecondaryText = getResources().getString(R.string.txt24a);
            currentTertiaryText = getResources().getString(R.string.txt24_);
        }
        if (vL == 25) {
            currentPrimaryText = getResources().getString(R.string.txt25b);
            currentSecondaryText = getResources().getString(R.string.txt25a);
            currentTertiaryText = getResources().getString(R.string.txt25_);
        }
        if (vL == 26) {
            currentPrimaryText = getResources().getString(R.string.txt26b);
            currentSecondaryText = getResources().getString(R.string.txt26a);
            currentTertiaryText = getResources().getString(R.string.txt26_);
        }
        if (vL == 27) {
            currentPrimaryText = getResources().getString(R.string.txt27b);
            currentSecondaryText = getResources().getString(R.string.txt27a);
            currentTertiaryText = getResources().getString(R.string.txt27_);
        }
        if (vL == 28) {
            currentPrimaryText = getResources().getString(R.string.txt28b);
            currentSecondaryText = getResources().getString(R.string.txt28a);
            currentTertiaryText = getResources().getString(R.string.txt28_);
        }
        if (vL == 29) {
            currentPrimaryText = getResources().getString(R.string.txt29b);
            currentSecondaryText = getResources().getString(R.string.txt29a);
            currentTertiaryText = getResources().getString(R.string.txt29_);
        }
        if (vL == 30) {
            currentPrimaryText = getResources().getString(R.string.txt30b);
            currentSecondaryText = getResources().getString(R.string.txt30a);
            currentTertiaryText = getResources().getString(R.string.txt30_);
        }
        if (vL == 31) {
            currentPrimaryText = getResources().getString(R.string.txt31b);
            currentSecondaryText = getResources().getString(R.string.txt31a);
            currentTertiaryText = getResources().getString(R.string.txt31_);
        }
        if (vL == 32) {
            currentPrimaryText = getResources().getString(R.string.txt32b);
            currentSecondaryText = getResources().getString(R.string.txt32a);
            currentTertiaryText = getResources().getString(R.string.txt32_);
        }
        if (vL == 33) {
            currentPrimaryText = getResources().getString(R.string.txt33b);
            currentSecondaryText = getResources().getString(R.string.txt33a);
            currentTertiaryText = getResources().getString(R.string.txt33_);
        }
        if (vL == 34) {
            currentPrimaryText = getResources().getString(R.string.txt34b);
            currentSecondaryText = getResources().getString(R.string.txt34a);
            currentTertiaryText = getResources().getString(R.string.txt34_);
        }
        if (vL == 35) {
            currentPrimaryText = getResources().getString(R.string.txt35b);
            currentSecondaryText = getResources().getString(R.string.txt35a);
            currentTertiaryText = getResources().getString(R.string.txt35_);
        }
        if (vL == 36) {
            currentPrimaryText = getResources().getString(R.string.txt36b);
            currentSecondaryText = getResources().getString(R.string.txt36a);
            currentTertiaryText = getResources().getString(R.string.txt36_);
        }
        if (vL == 37) {
            currentPrimaryText = getResources().getString(R.string.txt37b);
            currentSecondaryText = getResources().getString(R.string.txt37a);
            currentTertiaryText = getResources().getString(R.string.txt37_);
        }
        if (vL == 38) {
            currentPrimaryText = getResources().getString(R.string.txt38b);
            currentSecondaryText = getResources().getString(R.string.txt38a);
            currentTertiaryText = getResources().getString(R.string.txt38_);
        }
        if (vL == 39) {
            currentPrimaryText = getResources().getString(R.string.txt39b);
            currentSecondaryText = getResources().getString(R.string.txt39a);
            currentTertiaryText = getResources().getString(R.string.txt39_);
        }
        if (vL == 40) {
            currentPrimaryText = getResources().getString(R.string.txt40b);
            currentSecondaryText = getResources().getString(R.string.txt40a);
            currentTertiaryText = getResources().getString(R.string.txt40_);
        }
        if (vL == 41) {
            currentPrimaryText = getResources().getString(R.string.txt41b);
            currentSecondaryText = getResources().getString(R.string.txt41a);
            currentTertiaryText = getResources().getString(R.string.txt41_);
        }
        if (vL == 42) {
            currentPrimaryText = getResources().getString(R.string.txt42b);
            currentSecondaryText = getResources().getString(R.string.txt42a);
            currentTertiaryText = getResources().getString(R.string.txt42_);
        }
        if (vL == 43) {
            currentPrimaryText = getResources().getString(R.string.txt43b);
            currentSecondaryText = getResources().getString(R.string.txt43a);
            currentTertiaryText = getResources().getString(R.string.txt43_);
        }
        if (vL == 44) {
            currentPrimaryText = getResources().getString(R.string.txt44b);
            currentSecondaryText = getResources().getString(R.string.txt44a);
            currentTertiaryText = getResources().getString(R.string.txt44_);
        }
        if (vL == 45) {
            currentPrimaryText = getResources().getString(R.string.txt45b);
            currentSecondaryText = getResources().getString(R.string.txt45a);
            currentTertiaryText = getResources().getString(R.string.txt45_);
        }
        if (vL == 46) {
            currentPrimaryText = getResources().getString(R.string.txt46b);
            currentSecondaryText = getResources().getString(R.string.txt46a);
            currentTertiaryText = getResources().getString(R.string.txt46_);
        }
        if (vL == 47) {
            currentPrimaryText = getResources().getString(R.string.txt47b);
            currentSecondaryText = getResources().getString(R.string.txt47a);
            currentTertiaryText = getResources().getString(R.string.txt47_);
        }
        if (vL == 48) {
            currentPrimaryText = getResources().getString(R.string.txt48b);
            currentSecondaryText = getResources().getString(R.string.txt48a);
            currentTertiaryText = getResources().getString(R.string.txt48_);
        }
        if (vL == 49) {
            currentPrimaryText = getResources().getString(R.string.txt49b);
            currentSecondaryText = getResources().getString(R.string.txt49a);
            currentTertiaryText = getResources().getString(R.string.txt49_);
        }
        if (vL == 50) {
            currentPrimaryText = getResources().getString(R.string.txt50b);
            currentSecondaryText = getResources().getString(R.string.txt50a);
            currentTertiaryText = getResources().getString(R.string.txt50_);
        }
        // The clip is only queued here, so the text below is set right away and does not wait for
        // audio to prepare.
        playLevelAudio(getApplicationContext(), vL);

        // Only the primary view gets the "level : " prefix, for example "3 : " followed by txt3b.
        // The first screen set in onCreate has no prefix.
        primaryTextView.setText(vL + " : " + currentPrimaryText);
        secondaryTextView.setText(currentSecondaryText);
        tertiaryTextView.setText(currentTertiaryText);

    }

    /**
     * The shared link always points to Google Play, whatever AdConfig.storeName says.
     */
    public void shareApp() {
        // A plain-text ACTION_SEND. createChooser makes the system show the app picker each time
        // instead of reusing a default.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareBody = "https://play.google.com/store/apps/details?id=" + AppState.packageName;
        // Subject is the txt7 string, " : ", then the BigTitle string in parentheses.
        String shareSubject = getResources().getString(R.string.txt7) + " : " + "(" + getResources().getString(R.string.BigTitle) + ")";
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(shareIntent, "share to:"));
    }

    /**
     * releaseAds runs before finishing. super.onBackPressed would also finish the activity, so
     * finish ends up being requested twice.
     */
    @Override
    public void onBackPressed() {
        releaseAds();
        exitActivity();
        super.onBackPressed();
    }

    /**
     * Steps depend on order: AppState fields first, then ad objects, then views, then listeners
     * that read those views and ad objects.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Set first because the static helpers, timers and showBanner calls below read
        // AppState.currentActivity.
        AppState.currentActivity = this;
        AppState.mainActivityStarted = true;
        setTitle(getResources().getString(R.string.BigTitle));
        // Must be set before playLevelAudio, shareApp or the market URIs are used, since each of
        // them builds a string from it.
        AppState.packageName = getApplicationContext().getPackageName();
        ownMarketUri = Uri.parse("market://details?id=" + AppState.packageName);

        url2MarketUri = Uri.parse("market://details?id=" + getResources().getString(R.string.URL2));
        url3MarketUri = Uri.parse("market://details?id=" + getResources().getString(R.string.URL3));
        url4MarketUri = Uri.parse("market://details?id=" + getResources().getString(R.string.URL4));
        url5MarketUri = Uri.parse("market://details?id=" + getResources().getString(R.string.URL5));
        // Matches the level 1 texts shown further down, before any button is pressed.
        currentLevel = 1;

        // The listeners are created before showBanner because showBanner reads them from the
        // static fields when it calls loadBanner.
        if (AppState.adsEnabled) {
            googleAdListener = AdManager.createGoogleAdListener(null);
            fbAdListener = AdManager.createFacebookAdListener(null);
            googleAdLayout = findViewById(R.id.linearADS_google);
            fbAdLayout = findViewById(R.id.linearADS_fb);
            googleAdLayout.setVisibility(View.VISIBLE);
            fbAdLayout.setVisibility(View.VISIBLE);
            showBanner("google", googleAdLayout, AppState.currentActivity);
            showBanner("fb", fbAdLayout, AppState.currentActivity);
        } else {
            googleAdLayout = findViewById(R.id.linearADS_google);
            fbAdLayout = findViewById(R.id.linearADS_fb);
            googleAdLayout.setVisibility(View.GONE);
            fbAdLayout.setVisibility(View.GONE);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (AppState.adsEnabled) {
            // A roughly 100 ms timer whose onTick does nothing. It is not started here. It is
            // handed to the interstitial content callback, and when it finishes it opens
            // Main2Activity.
            AppState.interstitialTimer = new CountDownTimer(100, 50) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    startMain2Activity();
                }

            };
            // Reads AppState.appContext, which this class never sets, so it must be set before
            // this activity is created.
            interstitialAd = new InterstitialAd(AppState.appContext, AdConfig.facebookInterstitialId);
            interstitialListener = AdManager.createFacebookInterstitialListener();

            // Built in this order because each object is passed into the next call: the timer into
            // the content callback, then that into the load callback used by loadInterstitial.
            interstitialContentCallback = AdManager.createContentCallback(AppState.interstitialTimer, null);
            AppState.googleInterstitial = AdManager.createGoogleInterstitial();
            interstitialLoadCallback = AdManager.createInterstitialLoadCallback(interstitialContentCallback, null, null);


            // Passes both the Google and the Facebook interstitial objects together with the
            // "google_only" string. Which one loads is decided inside AdManager.
            AdManager.loadInterstitial(AdConfig.interstitialAdUnitId, AppState.appContext, "google_only",
                    AppState.googleInterstitial, interstitialLoadCallback, interstitialAd, interstitialListener, null);

        }

        if (AppState.adsEnabled) {
            // Same 100 ms shape as the interstitial timer. Its finish requests a new rewarded ad,
            // using the rewardedLoadCallback field as it is at that moment.
            AppState.rewardedTimer = new CountDownTimer(100, 50) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    loadRewardedAd(AppState.currentActivity, rewardedLoadCallback);
                }

            };

            // Order matters: rewardedContentCallback feeds rewardedLoadCallback, and the callback
            // must exist before the first load, which receives the field's current value.
            AppState.rewardedAd = AdManager.createRewardedAd();
            rewardedContentCallback = AdManager.createContentCallback(null, null);
            rewardedLoadCallback = AdManager.createRewardedLoadCallback(rewardedContentCallback, null, null);
            loadRewardedAd(AppState.currentActivity, rewardedLoadCallback);
        }

        // Listeners are attached only when a player exists. playLevelAudio does not make this
        // check and needs a non-null player.
        if (AppState.mediaPlayer != null) {
            AppState.mediaPlayer.setOnCompletionListener(this);
        }
        if (AppState.mediaPlayer != null) {
            AppState.mediaPlayer.setOnPreparedListener(this);
        }

        // Views can be looked up only after setContentView. balanceView must be found before
        // updateBalance(0) below, which writes to it.
        primaryTextView = findViewById(R.id.Text1);
        secondaryTextView = findViewById(R.id.Text3);
        tertiaryTextView = findViewById(R.id.Text5);
        balanceView = findViewById(R.id.TextBalance);
        ImageButton imageButtonPrevious = findViewById(R.id.imageButton1);
        ImageButton imageButtonMain = findViewById(R.id.imageButton2);
        ImageButton imageButtonPlay = findViewById(R.id.imageButton3);
        ImageButton imageButtonNext = findViewById(R.id.imageButton4);
        rewardButton = findViewById(R.id.imageButton11);
        retryRewardButton = findViewById(R.id.imageButton12);
        // The first screen shows level 1 text without the number prefix and plays no clip until a
        // button is pressed.
        currentPrimaryText = getResources().getString(R.string.txt1b);
        currentSecondaryText = getResources().getString(R.string.txt1a);
        currentTertiaryText = getResources().getString(R.string.txt1_);
        primaryTextView.setText(currentPrimaryText);
        secondaryTextView.setText(currentSecondaryText);
        tertiaryTextView.setText(currentTertiaryText);
        // A value of 0 changes no balance and only draws the current AppState.coinBalance into
        // balanceView.
        updateBalance(0);
        // Message joined from five string resources with a fixed note in the middle, shown by the
        // next button once the balance reaches zero.
        AppState.noCoinsMessage = getResources().getString(R.string.txt65) + getResources().getString(R.string.txt66) + getResources().getString(R.string.txt67) + getResources().getString(R.string.txt68) + " (VIEW AD TO RECEIVE 10 COINS) " + getResources().getString(R.string.txt69);

        // Trace: balance 1 at level 4 leaves balance 0 and level 5, and the toast then appears
        // because the balance is now 0. At level 50 with coins, a coin is spent, an interstitial
        // is shown and the level stays 50. With balance 0, the level does not change and only the
        // toast is shown.
        imageButtonNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A coin is taken only when there is one; the last coin still moves the level on.
                if (AppState.coinBalance > 0) {
                    updateBalance(-1);
                    if (currentLevel == 50) {
                        checkAdsEnabled();
                        // Uses the Google and Facebook interstitial objects made in onCreate. When
                        // ads are disabled these were never created and stay as they were.
                        AdManager.showInterstitial("google",
                                AppState.googleInterstitial, interstitialAd,
                                AppState.currentActivity, AppState.interstitialPlacement,
                                false, unityShowListener);
                    }
                    if (currentLevel < 50) {
                        currentLevel++;
                        showLevel(currentLevel);
                    }
                }
                // Checked after the spend above, so the press that uses the last coin both moves
                // the level and shows the message.
                if (AppState.coinBalance == 0) {
                    Toast.makeText(AppState.appContext, AppState.noCoinsMessage, Toast.LENGTH_LONG).show();
                }
            }
        });

        // Costs nothing and stops at 1. At level 1 the press still reloads level 1 and replays its
        // clip.
        imageButtonPrevious.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (currentLevel > 1) {
                    currentLevel--;
                }
                showLevel(currentLevel);
            }
        });

        // Returns to level 1 at no cost, whatever the balance.
        imageButtonMain.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                currentLevel = 1;
                showLevel(currentLevel);
            }
        });

        // Replays the clip of the current level without changing texts or coins.
        imageButtonPlay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                playLevelAudio(getApplicationContext(), currentLevel);
            }
        });

        // Shows the ad only when AppState.rewardedAd is non-null. Otherwise the press has no
        // visible effect and only logs when AppState.debugLogging is set.
        rewardButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (AppState.rewardedAd != null) {
                    AppState.rewardedAd.show(MainActivity.this, new OnUserEarnedRewardListener() {
                        // Reward the user.
                        @Override
                        public void onUserEarnedReward(RewardItem reward) {
                            // Adds a fixed 10 coins. The amount inside RewardItem is not read.
                            updateBalance(10);
                            // Requests the next ad right after a reward, so the button can be used
                            // again once that load succeeds.
                            loadRewardedAd(AppState.currentActivity, rewardedLoadCallback);
                            if (AppState.debugLogging) {
                                Log.d("TAG1 = ", "google rewarded ad" + " : The user earned the reward.");
                            }
                        }
                    });
                } else {
                    if (AppState.debugLogging) {
                        Log.d("TAG1 = ", "google rewarded ad" + " : The rewarded ad wasn't ready yet.");
                    }
                }
            }
        });

        // Requests a new rewarded ad on demand. With ads disabled, loadRewardedAd makes no
        // request.
        retryRewardButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                loadRewardedAd(AppState.currentActivity, rewardedLoadCallback);
            }
        });

    }

    /**
     * When AdConfig.storeName is "samsung", the third and fourth download items are hidden. The
     * null checks keep a menu without those items from throwing.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);

        if (AdConfig.storeName.equals("samsung")) {

            if (menu.findItem(R.id.action_download_third) != null)
                menu.findItem(R.id.action_download_third).setVisible(false);

            if (menu.findItem(R.id.action_download_fourth) != null)
                menu.findItem(R.id.action_download_fourth).setVisible(false);

        }

        return true;

    }

    /**
     * Overrides Activity.onDestroy without the annotation. releaseAds runs here as well as in
     * onStop, so it runs at least twice when the activity closes.
     */
    protected void onDestroy() {
        releaseAds();
        super.onDestroy();
    }

    /**
     * AdConfig.storeName picks the opener. "samsung" handles rate and the second to fourth
     * downloads, "google" handles those and a fifth. Any other value handles only exit and share.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (AdConfig.storeName.equals("samsung")) {

            if (id == R.id.action_rate) {
                AdManager.openSamsungStore(getApplicationContext(), AppState.packageName);
            }

            if (id == R.id.action_download_second) {
                AdManager.openSamsungStore(getApplicationContext(), getResources().getString(R.string.URL2));
            }

            if (id == R.id.action_download_third) {
                AdManager.openSamsungStore(getApplicationContext(), getResources().getString(R.string.URL3));
            }

            if (id == R.id.action_download_fourth) {
                AdManager.openSamsungStore(getApplicationContext(), getResources().getString(R.string.URL4));
            }
        }

        if (AdConfig.storeName.equals("google")) {

            if (id == R.id.action_rate) {
                AdManager.openGooglePlay(getApplicationContext(), AppState.packageName);
            }

            if (id == R.id.action_download_second) {
                AdManager.openGooglePlay(getApplicationContext(), getResources().getString(R.string.URL2));
            }

            if (id == R.id.action_download_third) {
                AdManager.openGooglePlay(getApplicationContext(), getResources().getString(R.string.URL3));
            }

            if (id == R.id.action_download_fourth) {
                AdManager.openGooglePlay(getApplicationContext(), getResources().getString(R.string.URL4));
            }

            if (id == R.id.action_download_fifth) {
                AdManager.openGooglePlay(getApplicationContext(), getResources().getString(R.string.URL5));
            }
        }

        // Exit and share are handled whatever the store value is. The result always comes from the
        // superclass, even for items handled here.
        if (id == R.id.action_exit) {
            finish();
        }

        if (id == R.id.action_share_appli) {
            shareApp();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        releaseAds();
        super.onStop();
    }

    /**
     * Called from onBackPressed, onStop and onDestroy, so anything placed here has to work when
     * called several times for one activity.
     */
    protected void releaseAds() {
    }

    /**
     * Used by onBackPressed after releaseAds.
     */
    public void exitActivity() {
        finish();
    }

    /**
     * Registered on the shared player in onCreate. It is called when a clip ends and takes no
     * action.
     */
    public void onCompletion(MediaPlayer player) {
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    /**
     * Registered on the shared player in onCreate. playLevelAudio calls prepare() synchronously
     * and starts playback itself, so this handler takes no action.
     */
    @Override
    public void onPrepared(MediaPlayer player) {
    }

    public void checkAdsEnabled() {
        Boolean adsEnabled = AppState.adsEnabled;
    }

}
