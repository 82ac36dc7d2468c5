/*
 * Builds the Google Mobile Ads and Audience Network callbacks, listeners and banners, and keeps in
 * AppState the static state that the screens share. A load callback attaches the content callback
 * to the ad it receives and stores the ad in AppState, or stores null on failure, then starts the
 * timer it was handed. A content callback starts one timer when the ad is dismissed and another
 * when it fails to show, so a caller chains its next step by passing a CountDownTimer.
 * loadInterstitial acts only in mode "google_only", showInterstitial only for store "google" with
 * a non-null ad, and loadBanner for "google" and "fb". The store helpers open a product page in a
 * new task.
 */
package com.sydadex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.services.banners.BannerView;

/**
 * Builds, loads and shows the ads of the screens, and holds the state that they share. A timer
 * handed to a callback is started on the event that the callback reports; null means none.
 */
abstract class AdManager {

    /**
     * Every field is static, so a value set by one screen is still there in the next one and lasts
     * for the life of the process unless it is assigned again.
     */
    static class AppState {
        static Activity currentActivity;
        static Context appContext;
        static String packageName;
        static String audioUri;
        static MediaPlayer mediaPlayer;
        static Intent mainIntent, main2Intent;
        static boolean adsEnabled, testAds, offlineMode, exitEnabled, splashLoading, mainActivityStarted, debugLogging;
        static int timeoutSeconds, startLevel;
        /**
         * Starts at 0: the out-of-coins message tells the user to watch an ad for 10 coins.
         */
        static Integer coinBalance = 0;
        static CountDownTimer splashTimer, interstitialTimer, rewardedTimer, adTimer;
        /**
         * The ads held once loaded, null before.
         */
        static InterstitialAd googleInterstitial;
        /**
         * Set by createRewardedLoadCallback when a load succeeds and set back to null when one
         * fails, so null here means no rewarded ad is ready.
         */
        static RewardedAd rewardedAd;
        static String noCoinsMessage, interstitialPlacement;
    }

    /**
     * Passing null stands for no follow-up step, so callers can leave out the events they don't
     * need. createContentCallback(null, null) then reports both events without throwing.
     */
    private static void startTimer(CountDownTimer timer) {
        if (timer != null) timer.start();
    }

    /**
     * Two timers, one for each way the ad can leave the screen. Showing the ad only logs, so the
     * caller's next step waits until the ad is gone.
     */
    static FullScreenContentCallback createContentCallback(final CountDownTimer dismissedTimer, final CountDownTimer failedTimer) {
        return new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                if (AppState.debugLogging) Log.d("TAG1 = ", "google ad : showed.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (AppState.debugLogging) Log.d("TAG1 = ", "google ad : dismissed.");
                // The timer starts only after the user has closed the ad, so whatever it triggers,
                // such as opening the next screen, happens after the ad instead of under it.
                startTimer(dismissedTimer);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                if (AppState.debugLogging) Log.d("TAG1 = ", "google ad : failed to show : " + adError.getMessage());
                startTimer(failedTimer);
            }
        };
    }

    /**
     * On success the content callback is set on the ad before the ad is stored. Any later show of
     * the stored ad then reports dismissal or failure through it.
     */
    static InterstitialAdLoadCallback createInterstitialLoadCallback(final FullScreenContentCallback contentCallback, final CountDownTimer loadedTimer, final CountDownTimer failedTimer) {
        return new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                if (AppState.debugLogging) Log.d("TAG1 = ", "google interstitial ad : loaded.");
                ad.setFullScreenContentCallback(contentCallback);
                AppState.googleInterstitial = ad;
                startTimer(loadedTimer);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (AppState.debugLogging) Log.d("TAG1 = ", "google interstitial ad : " + loadAdError.getMessage());
                // Clearing the field means createGoogleInterstitial returns null. showInterstitial
                // then shows nothing, instead of an ad from an earlier load.
                AppState.googleInterstitial = null;
                startTimer(failedTimer);
            }
        };
    }

    /**
     * Works like the interstitial load callback but for rewarded ads: the content callback is
     * attached first, then the ad goes into AppState.rewardedAd, then loadedTimer starts.
     */
    static RewardedAdLoadCallback createRewardedLoadCallback(final FullScreenContentCallback contentCallback, final CountDownTimer loadedTimer, final CountDownTimer failedTimer) {
        return new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                if (AppState.debugLogging) Log.d("TAG1 = ", "google rewarded ad : loaded.");
                ad.setFullScreenContentCallback(contentCallback);
                AppState.rewardedAd = ad;
                startTimer(loadedTimer);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (AppState.debugLogging) Log.d("TAG1 = ", "google rewarded ad : " + loadAdError.getMessage());
                AppState.rewardedAd = null;
                startTimer(failedTimer);
            }
        };
    }

    /**
     * Returns the ad held from the last successful load, not a new one. It is null before the
     * first load or after a failed one.
     */
    static InterstitialAd createGoogleInterstitial() {
        return AppState.googleInterstitial;
    }

    static RewardedAd createRewardedAd() {
        return AppState.rewardedAd;
    }

    /**
     * Only mode "google_only" sends a request, and its result arrives later through loadCallback;
     * any other mode does nothing. A null mode throws NullPointerException from equals.
     */
    static void loadInterstitial(String adUnitId, Context context, String mode, InterstitialAd googleAd, InterstitialAdLoadCallback loadCallback,
                                 com.facebook.ads.InterstitialAd fbAd, InterstitialAdListener fbListener, IUnityAdsShowListener unityListener) {
        if (mode.equals("google_only")) {
            InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), loadCallback);
        }
    }

    /**
     * Shows only when store is "google" and googleAd is non-null. Otherwise nothing is shown, so
     * no content-callback timer ever starts, and the caller's next step must not rely on one.
     */
    static void showInterstitial(String store, InterstitialAd googleAd, com.facebook.ads.InterstitialAd fbAd, Activity activity, String placement,
                                 boolean fallback, IUnityAdsShowListener unityListener) {
        if (store.equals("google") && googleAd != null) {
            googleAd.show(activity);
        }
    }

    /**
     * Puts the store's banner view into the slot in place of what it held, and loads it.
     */
    static void loadBanner(String adUnitId, String store, LinearLayout slot, AdView googleView, AdListener googleListener,
                           com.facebook.ads.AdView fbView, com.facebook.ads.AdListener fbListener, BannerView unityView, BannerView.IListener unityListener) {
        // Emptying the slot first stops a repeat call from stacking a second banner. If googleView
        // is already in this slot, it is also detached, so addView does not throw for a view that
        // already has a parent.
        if (store.equals("google")) {
            slot.removeAllViews();
            slot.addView(googleView);
            googleView.setAdUnitId(adUnitId);
            googleView.setAdListener(googleListener);
            googleView.loadAd(new AdRequest.Builder().build());
        }
        // A separate if, not an else; the two store names differ, so at most one branch runs. Any
        // other store leaves the slot as it was.
        if (store.equals("fb")) {
            slot.removeAllViews();
            slot.addView(fbView);
            fbView.setAdListener(fbListener);
            fbView.loadAd();
        }
    }

    /**
     * Only onAdLoaded is overridden, so a banner that fails to load starts no timer.
     */
    static AdListener createGoogleAdListener(final CountDownTimer loadedTimer) {
        return new AdListener() {
            @Override
            public void onAdLoaded() {
                if (AppState.debugLogging) Log.d("TAG1 = ", "google banner ad : loaded.");
                startTimer(loadedTimer);
            }
        };
    }

    static com.facebook.ads.AdListener createFacebookAdListener(final CountDownTimer loadedTimer) {
        return new com.facebook.ads.AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                if (AppState.debugLogging) Log.d("TAG1 = ", "fb banner ad : loaded.");
                startTimer(loadedTimer);
            }
        };
    }

    /**
     * Only logs the load; nothing is started from it.
     */
    static InterstitialAdListener createFacebookInterstitialListener() {
        return new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                if (AppState.debugLogging) Log.d("TAG1 = ", "fb interstitial ad : loaded.");
            }
        };
    }

    static void openGooglePlay(Context context, String packageName) {
        openStore(context, "market://details?id=" + packageName);
    }

    static void openSamsungStore(Context context, String packageName) {
        openStore(context, "samsungapps://ProductDetail/" + packageName);
    }

    private static void openStore(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // The intent is started from the application context, which is not an Activity, and
        // Android requires FLAG_ACTIVITY_NEW_TASK in that case. Without it startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.getApplicationContext().startActivity(intent);
    }
}
