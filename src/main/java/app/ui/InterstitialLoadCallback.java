/*
 * Stores the outcome of an interstitial load on Main2Activity: the loaded ad, or null on failure.
 * MainMenuClickListener reads this field to decide whether to show an ad before opening
 * MainActivity.
 */
package app.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni.Main2Activity;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Main2Activity activity;

    public InterstitialLoadCallback(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.activity.interstitialAd = interstitialAd;
    }
}
