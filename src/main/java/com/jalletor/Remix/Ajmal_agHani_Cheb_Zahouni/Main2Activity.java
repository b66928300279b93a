/*
 * Activity for a menu screen with six buttons, an anchored adaptive banner, an interstitial ad and
 * a consent update request. onCreate runs in this order: permission requests, ad SDK setup, button
 * listeners, banner, interstitial load, then requestConsent. Each button gets its own
 * MainMenuClickListener, told apart by an index from 0 to 5. The banner is kept in a field so
 * onDestroy can destroy it. Of the two permission requests, only code 101 has its result checked.
 */
package com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import compat.ActivityPermissions;

import content.ContextPermissions;

import params.ConsentRequestParams;

import support.ConsentComponent;
import support.ConsentProvider;
import consent.ConsentState;
import support.ConsentUpdater;

import app.ui.ConsentFormListener;
import app.ui.InterstitialLoadCallback;
import app.ui.MainMenuClickListener;

import view.ConsentUpdateTask;
import view.IndexedCallback;

public class Main2Activity extends Activity {
  public AdView bannerAdView;
    public InterstitialAd interstitialAd;
  public ConsentState consentInformation;

  /**
   * Builds request params with underAgeOfConsent false and no settings or extras. Takes the
   * consent state from the ConsentComponent's provider and keeps it in consentInformation. Then
   * queues a ConsentUpdateTask on the state's updater executor, so the update finishes after this
   * method has returned.
   */
  public final void requestConsent() {
    ConsentRequestParams params = new ConsentRequestParams();
    params.underAgeOfConsent = false;
    params.settings = null;
    params.extras = null;
    ConsentState state = (ConsentState) ((ConsentProvider) ConsentComponent.get(this).informationProvider).provide();
    consentInformation = state;
    ConsentFormListener callbacks = new ConsentFormListener(this);
    IndexedCallback errorCallback = new IndexedCallback(8);

    // marks the update as requested before it is run on the updater's executor
    synchronized (state.lock) {
      state.updateRequested = true;
    }
    ConsentUpdater updater = state.updater;
    ConsentUpdateTask task = new ConsentUpdateTask(updater, this, params, callbacks, errorCallback);
    updater.executor.execute(task);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main2);

    // The request is asynchronous, so onCreate carries on whether or not the permission is
    // granted.
    if (ContextPermissions.checkPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
      ActivityPermissions.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 101);
    }
    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
    // skip this request.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      if (ContextPermissions.checkPermission(this, Manifest.permission.POST_NOTIFICATIONS)
          != PackageManager.PERMISSION_GRANTED)
        ActivityPermissions.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 102);
    }

      // Started before any ad is loaded, with no completion listener.
      MobileAds.initialize(this);

    findViewById(R.id.login).setOnClickListener(new MainMenuClickListener(this,0));
    findViewById(R.id.rateus).setOnClickListener(new MainMenuClickListener(this,1));
    findViewById(R.id.share).setOnClickListener(new MainMenuClickListener(this,2));
    findViewById(R.id.moreapps).setOnClickListener(new MainMenuClickListener(this,3));
    findViewById(R.id.exit).setOnClickListener(new MainMenuClickListener(this,4));
    findViewById(R.id.privacypolicy).setOnClickListener(new MainMenuClickListener(this,5));

      bannerAdView = new AdView(this);
      bannerAdView.setAdUnitId(getString(R.string.BannerAd));
      // The adaptive size needs the width in dp, which is widthPixels divided by density,
      // truncated. For example, 1080 px at density 2.625 gives 411.43, cast to 411.
      bannerAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,(int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density)));

      AdRequest adRequest_0 = new AdRequest.Builder().build();
      bannerAdView.loadAd(adRequest_0);

      FrameLayout bannerContainer = findViewById(R.id.banneraduy);
      bannerContainer.removeAllViews();  // Remove any existing views
      // The banner becomes the container's only child, so a second onCreate does not stack
      // banners.
      bannerContainer.addView(bannerAdView);

    AdRequest adRequest = new AdRequest.Builder().build();
    // Loading is asynchronous, and the result goes to an InterstitialLoadCallback bound to this
    // activity.
    InterstitialAd.load(
        this,
        getString(R.string.InterstitialAd),
        adRequest,
        new InterstitialLoadCallback(this));
      requestConsent();
  }
  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == 101) {
      // إذا تم رفض الإذن
      if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
        Toast.makeText(this,R.string.phone_state_permission_required, Toast.LENGTH_SHORT).show();
      }
    }
  }
  /** Called before the activity is destroyed. */
  @Override
  public final void onDestroy() {
    // Guards against onDestroy running before onCreate created the banner.
    if (bannerAdView != null) {
      bannerAdView.destroy();
    }
      super.onDestroy();
  }
}
