// Stand-in for the Audience Network SDK, which this build cannot have: only what the app calls,
// with the banner's height in dp (it takes the slot's width).
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
