// Stand-in for the Audience Network SDK, which this build cannot have: only what the app calls.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
}
