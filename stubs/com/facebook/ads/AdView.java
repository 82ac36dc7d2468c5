// Stand-in for the Audience Network SDK, which this build cannot have: a banner is a View that a
// slot can hold, as wide as the slot and as high as its size, and loading it tells its listener,
// on the main thread, that it loaded.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener adListener;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), Math.round(adSize.height * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        post(() -> {
            if (adListener != null) adListener.onAdLoaded(this);
        });
    }

    public void destroy() {
        adListener = null;
    }
}
