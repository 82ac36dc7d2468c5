/*
 * Keeps package-wide static ad ids, a letter count and a store name; SplashActivity reads
 * appOpenAdUnitId when test ads are off and resets letterCount and storeName in onCreate.
 */
package com.sydadex;

abstract class AdConfig {
    //Google ad-unit ids...
    static String bannerAdUnitId = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    static String interstitialAdUnitId = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    static String rewardedAdUnitId = "YOUR_ADMOB_REWARDED_AD_UNIT_ID";
    static String appOpenAdUnitId = "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID";
    static String facebookBannerId = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
    static String facebookInterstitialId = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    static Integer letterCount = 50;
    static String storeName = "google";
}
