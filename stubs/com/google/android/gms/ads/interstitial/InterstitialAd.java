/*
 * Stand-in for the ads SDK's interstitial: no network and no real ad. A load hands back an ad on
 * the main thread, or an error for an empty ad unit id; an ad closes as soon as it is shown, and
 * can be shown once.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialAd {
    public final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id"));
            } else {
                callback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (shown) {
            callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
        } else {
            shown = true;
            // Only the dismiss callback runs, and the SDK's showed and impression callbacks are
            // never called.
            callback.onAdDismissedFullScreenContent();
        }
    }
}
