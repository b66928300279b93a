/*
 * Exercises Main2Activity, the menu screen, under Robolectric. On opening it builds the buttons,
 * places the banner, starts the ad SDK, requests consent and asks for permissions. Start opens the
 * player, through the interstitial when one is loaded. The other entries open the store, share,
 * privacy and exit actions, and they fall back when no app can handle the intent.
 */
package com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;

import app.ui.InterstitialLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * A fresh controller for each test, because JUnit builds a new instance of the class per test
     * method.
     */
    private final ActivityController<Main2Activity> controller = Robolectric.buildActivity(Main2Activity.class);

    private Main2Activity open() {
        Main2Activity activity = controller.setup().get();
        // Activities started during setup are cleared so that started() sees only the ones a click
        // causes.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private static String started(Main2Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Explicit intents are reported by target class and implicit ones as action, a space and
        // data, which is the form the entry tests compare against.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
    }

    @Test
    public void openingShowsEntriesBannerAndAsksForPermissions() {
        // The flag is reset first so the assertion below shows that opening the menu starts the ad
        // SDK.
        MobileAds.initialized = false;
        Main2Activity activity = open();
        int[] ids = {R.id.login, R.id.rateus, R.id.share, R.id.moreapps, R.id.exit, R.id.privacypolicy};
        String[] labels = {"Start", "Rate us", "Share", "More apps", "Exit", "Privacy policy"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(labels[i], ((Button) activity.findViewById(ids[i])).getText().toString());
        }
        assertSame(activity.bannerAdView, ((FrameLayout) activity.findViewById(R.id.banneraduy)).getChildAt(0));
        assertEquals(activity.getString(R.string.BannerAd), activity.bannerAdView.adUnitId);
        assertTrue(MobileAds.initialized);
        assertEquals(activity.getString(R.string.InterstitialAd), activity.interstitialAd.adUnitId);
        assertTrue(activity.consentInformation.updateRequested);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Without the notification permission, the first request made is for POST_NOTIFICATIONS
        // with code 102; the next test shows that code 101, for phone state, comes once
        // notifications are granted.
        assertEquals(102, request.requestCode);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);

        // For code 101 a grant stays silent, and a denial shows the phone-state toast.
        activity.onRequestPermissionsResult(101, new String[] {Manifest.permission.READ_PHONE_STATE}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowToast.getLatestToast());
        activity.onRequestPermissionsResult(101, new String[] {Manifest.permission.READ_PHONE_STATE}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.phone_state_permission_required), ShadowToast.getTextOfLatestToast());

        // Destroying the activity must also destroy the banner.
        controller.pause().stop().destroy();
        assertTrue(activity.bannerAdView.destroyed);
    }

    @Test
    public void phoneStateIsAskedWhenNotificationsAreGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowActivity.PermissionsRequest request = shadowOf(open()).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
    }

    @Test
    public void startShowsTheInterstitialThenOpensThePlayer() {
        Main2Activity activity = open();
        InterstitialAd ad = activity.interstitialAd;
        activity.findViewById(R.id.login).performClick();
        assertEquals(MainActivity.class.getName(), started(activity));
        // The shown ad is tapped again before the next one has loaded: it cannot show twice.
        activity.findViewById(R.id.login).performClick();
        // The first click used the ad and cleared the field, so the second click opens the player
        // directly.
        assertNull(activity.interstitialAd);
        assertEquals(MainActivity.class.getName(), started(activity));
        // Idling runs the reload, which stores a new ad object distinct from the one shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.interstitialAd);
        assertNotSame(ad, activity.interstitialAd);
    }

    @Test
    public void startWithoutAnAdOpensThePlayerAtOnce() {
        Main2Activity activity = open();
        // A load that delivers no ad through the activity's own callback leaves interstitialAd
        // null, which is the state this test needs.
        InterstitialAd.load(activity, "", new AdRequest.Builder().build(), new InterstitialLoadCallback(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.interstitialAd);
        activity.findViewById(R.id.login).performClick();
        assertEquals(MainActivity.class.getName(), started(activity));
        // Without an ad the player is opened exactly once; no second start follows an ad
        // dismissal.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void entriesOpenTheirPages() {
        Main2Activity activity = open();
        // Rate us and share both build on the store details path for this package.
        String store = "details?id=" + activity.getPackageName();
        activity.findViewById(R.id.rateus).performClick();
        assertEquals(Intent.ACTION_VIEW + " market://" + store, started(activity));
        activity.findViewById(R.id.moreapps).performClick();
        assertEquals(Intent.ACTION_VIEW + " https://play.google.com/store/apps/developer?id=Sample-Studio", started(activity));
        activity.findViewById(R.id.privacypolicy).performClick();
        assertEquals(Intent.ACTION_VIEW + " " + activity.getString(R.string.privacy_policy_url), started(activity));
        activity.findViewById(R.id.share).performClick();
        // Share starts a chooser around a text/plain intent whose text ends with the store page.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/" + store));
        activity.findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAppsRateUsFallsBackToTheWebAndShareToAToast() {
        Main2Activity activity = open();
        String web = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With activity checking on, Robolectric fails any intent that nothing resolves; only the
        // browser entry above resolves, so rate us must fall back from the store app to the web
        // page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.rateus).performClick();
        assertEquals(Intent.ACTION_VIEW + " " + web, started(activity));
        activity.findViewById(R.id.share).performClick();
        // The share chooser has no handler here, so nothing starts and a toast explains it.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("لا يوجد تطبيق لمشاركة هذا المحتوى.", ShadowToast.getTextOfLatestToast());
    }
}
