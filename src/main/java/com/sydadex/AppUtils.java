package com.sydadex;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.sydadex.AdManager.AppState;

abstract class AppUtils {

    /**
     * The app-open ad's load callback: once the ad has loaded, it gets the content callback and is
     * shown on the given activity.
     */
    static AppOpenAd.AppOpenAdLoadCallback createAppOpenAdLoadCallback(final boolean testAds, final FullScreenContentCallback contentCallback, final Activity activity) {
        return new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                if (AppState.debugLogging) Log.d("TAG1 = ", "google app open ad" + (testAds ? " (test)" : "") + " : loaded.");
                ad.setFullScreenContentCallback(contentCallback);
                ad.show(activity);
            }
        };
    }

    /**
     * The versionName of the installed package, which the splash shows.
     */
    static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
