// Stand-in for the Google Mobile Ads SDK, which this build cannot have: what its app open,
// interstitial and rewarded ads share here. A load is answered with a test ad, with no network,
// on the main thread after the call has returned; showing one tells its content callback that it
// showed and then that it was dismissed.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private FullScreenContentCallback contentCallback;

    protected static <AdT> void answer(final AdLoadCallback<AdT> loadCallback, final AdT ad) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void show(Activity activity) {
        present(null);
    }

    protected void present(Runnable whileShown) {
        if (contentCallback != null) contentCallback.onAdShowedFullScreenContent();
        if (whileShown != null) whileShown.run();
        if (contentCallback != null) contentCallback.onAdDismissedFullScreenContent();
    }
}
