/*
 * Dispatches taps on Main2Activity's menu by a fixed action code. Code 0 opens MainActivity, going
 * through the interstitial when one is loaded. Code 1 opens this app's store page, 2 shares a
 * store link, 3 opens the developer's store page, and 4 finishes the activity. Any other code
 * opens the privacy policy address from resources.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni.Main2Activity;
import com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni.MainActivity;
import com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni.R;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int action;
    public final Main2Activity activity;

    public MainMenuClickListener(Main2Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                final InterstitialAd iAd = activity.interstitialAd;
                // With an ad loaded, MainActivity is opened later by FullScreenAdCallback, once
                // the ad is dismissed or fails to show.
                if (iAd != null) {
                    iAd.setFullScreenContentCallback(new FullScreenAdCallback(activity));
                    activity.interstitialAd.show(activity);
                } else {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
                break;
            case 1:
                // The package name makes both store links point to this app.
                final String packageName = activity.getPackageName();
                // Falls back to the web store page when no market app is installed.
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                break;
            case 2:
                Main2Activity main2Activity = this.activity;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", "جرب هذا التطبيق الرائع: \nhttps://play.google.com/store/apps/details?id=" + main2Activity.getPackageName());
                try {
                    // If no activity can handle the chooser, a short toast is shown instead of
                    // letting ActivityNotFoundException escape.
                    main2Activity.startActivity(Intent.createChooser(intent, "مشاركة التطبيق عبر"));
                } catch (ActivityNotFoundException e2) {
                    Toast.makeText(main2Activity, "لا يوجد تطبيق لمشاركة هذا المحتوى.", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample-Studio")));
                break;
            case 4:
                activity.finish();
                break;
            // Any code other than 0 through 4 ends up here.
            default:
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.privacy_policy_url))));
                break;
        }
    }
}
