/*
 * Reacts to the end of an interstitial shown from the main menu, and every outcome opens
 * MainActivity.
 */
package app.ui;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni.Main2Activity;
import com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni.MainActivity;
import com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni.R;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final Main2Activity activity;

    public FullScreenAdCallback(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // MainActivity opens before the next interstitial starts loading; the loaded ad reaches
        // the activity through InterstitialLoadCallback.
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Preload the next interstitial.
        InterstitialAd.load(activity, activity.getString(R.string.InterstitialAd), new AdRequest.Builder().build(), new InterstitialLoadCallback(activity));
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Clearing the ad makes the next menu tap open MainActivity directly, and no new ad is
        // loaded on this path.
        activity.interstitialAd = null;
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
