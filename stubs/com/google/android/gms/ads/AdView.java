/* Stand-in for the ads SDK's banner: no network and no real ad; a loaded banner shows a plain grey "Ad" strip. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public final class AdView extends TextView {
    public String adUnitId;
    public AdSize adSize;
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFDDDDDD);
        setTextColor(0xFF333333);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        setMinHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
    }

    /**
     * Shows the text at once and notifies no listener, unlike the SDK, which loads asynchronously
     * and reports through an AdListener.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
    }

    public void destroy() {
        destroyed = true;
        setText("");
    }
}
