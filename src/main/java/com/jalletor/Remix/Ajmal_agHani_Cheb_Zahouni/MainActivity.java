/*
 * Music player screen that builds a fixed playlist of 25 bundled asset tracks and hands it to a
 * JcPlayerView. The player's playlist is then shown in a RecyclerView through SongAdapter. The
 * screen also shows an anchored adaptive banner and requests phone-state and, on API 33+,
 * notification permissions. While the activity lives, a CallReceiver is registered for phone-state
 * broadcasts. As a PlayerListener, it acts only in onPlaying, which posts a task to the main
 * thread, and in onError, which shows a toast. onDestroy unregisters the receiver, releases the
 * player and destroys the banner. onPause and onStop move the player to the background on API 26+.
 */
package com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni;

import android.Manifest;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import audio.AudioEntry;

import base.BaseActivity;
import base.ContextReadyListener;
import callbacks.HostRef;
import base.PostedTask;
import base.StateSaver;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.jalletor.Remix.jcplayer.view.JcPlayerView;

import compat.ActivityPermissions;

import content.ContextPermissions;

import insets.InsetsListener;

import java.util.ArrayList;


import player.PlayerListener;

import playlist.PlaylistCallback;

import recycler.ListItemAnimator;
import recycler.SimpleListAnimator;

import support.WindowHelper;

import app.ui.AdInitListener;
import app.ui.SongAdapter;

import view.ViewInsetsHelper;

public class MainActivity extends BaseActivity implements PlayerListener, PlaylistCallback {
  /**
   * Bound to the main looper, so work posted from onPlaying runs on the UI thread whichever thread
   * calls it.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Created and registered in onCreate, and unregistered in onDestroy, which needs this same
   * instance.
   */
  public CallReceiver callReceiver;

  public JcPlayerView playerView;
  public RecyclerView recyclerView;
  public SongAdapter playlistAdapter;
  public AdView bannerAdView;

  /**
   * Registers the state provider and the context-ready listener in the constructor, so both are in
   * place before onCreate runs.
   */
  public MainActivity() {
    stateController.registry.registerProvider("androidx:appcompat", new StateSaver(this));
    addContextReadyListener(new ContextReadyListener(this));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Called before super.onCreate so the window stops fitting system windows, and the
    // InsetsListener set below handles the insets instead.
    WindowHelper.setFitsSystemWindows(getWindow(), false);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);

    ViewInsetsHelper.setInsetsListener(
        findViewById(R.id.activity_main),
        new InsetsListener(this));

    MobileAds.initialize(this, new AdInitListener());

    // Kept in a field so that onDestroy can destroy it.
    bannerAdView = new AdView(this);
    bannerAdView.setAdUnitId(getString(R.string.BannerAd));
    // Width in dp is widthPixels / density, truncated, the same as on the menu screen.
    bannerAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,(int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density)));

    AdRequest adRequest_0 = new AdRequest.Builder().build();
    bannerAdView.loadAd(adRequest_0);

    FrameLayout bannerContainer = findViewById(R.id.banneraduy);
    bannerContainer.removeAllViews();  // Remove any existing views
    // Clearing first leaves the new banner as the container's only child.
    bannerContainer.addView(bannerAdView);
    playerView = findViewById(R.id.jcplayer);
    ArrayList<AudioEntry> jcAudios = new ArrayList<>();
    //إضافة الأغاني هنا
    jcAudios.add(AudioEntry.fromAsset("Aahdeek","N1.mp3"));
    jcAudios.add(AudioEntry.fromAsset("Aalikoum Ya Lebnat","N2.mp3"));
    jcAudios.add(AudioEntry.fromAsset("Lbayda Rani Nsal","N3.mp3"));
    jcAudios.add(AudioEntry.fromAsset("Anna Bghet Lbaydda","N4.mp3"));
    jcAudios.add(AudioEntry.fromAsset("Bghit Zergua","N5.mp3"));
    jcAudios.add(AudioEntry.fromAsset("Teleoune","N6.mp3"));
    jcAudios.add(AudioEntry.fromAsset("Awleet Aliyaa","N7.mp3"));
    jcAudios.add(AudioEntry.fromAsset("Aynek Aynek","N8.mp3"));
    jcAudios.add(AudioEntry.fromAsset("Rani Nablik","N9.mp3"));
    jcAudios.add(AudioEntry.fromAsset("Bkit Aalik","N10.mp3"));
    jcAudios.add(AudioEntry.fromAsset("Blonda","N11.mp3"));
    jcAudios.add(AudioEntry.fromAsset("Chalyny","N12.mp3"));
    jcAudios.add(AudioEntry.fromAsset("Chiyabny HadLaghzal","N13.mp3"));
    jcAudios.add(AudioEntry.fromAsset("Chidouh AliyBentkoum","N14.mp3"));
    jcAudios.add(AudioEntry.fromAsset("Chehal Tebghi","N15.mp3"));
    jcAudios.add(AudioEntry.fromAsset("ChifourTaxi","N16.mp3"));
    jcAudios.add(AudioEntry.fromAsset("Dakhalni Lbar","N17.mp3"));
    jcAudios.add(AudioEntry.fromAsset("Darou possible 3ala Jali","N18.mp3"));
    jcAudios.add(AudioEntry.fromAsset("Dirni Hdak A Hbibi","N19.mp3"));
    jcAudios.add(AudioEntry.fromAsset("El Baida","N20.mp3"));
    jcAudios.add(AudioEntry.fromAsset("El Ghalta","N21.mp3"));
    jcAudios.add(AudioEntry.fromAsset("El Ghira Thaddar","N22.mp3"));
    jcAudios.add(AudioEntry.fromAsset("Makhlouka","N23.mp3"));
    jcAudios.add(AudioEntry.fromAsset("Blaha Lkass","N24.mp3"));
    // Asset file names run N1.mp3 to N25.mp3 in list order, each paired with its display title.
    jcAudios.add(AudioEntry.fromAsset("Siri Lqadi","N25.mp3"));

    // إعداد المشغل
    playerView.initPlaylist(jcAudios, this);

    // إعداد الـ RecyclerView
    recyclerView = findViewById(R.id.recyclerView);
    // Built from the player's playlist, so it must come after initPlaylist.
    playlistAdapter = new SongAdapter(playerView.getMyPlaylist());
    // Gives the adapter a reference back to this activity.
    playlistAdapter.host = new HostRef(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(1));
    recyclerView.setAdapter(playlistAdapter);
    // getItemAnimator can return null, which fails the instanceof check and is left alone.
    ListItemAnimator animator = recyclerView.getItemAnimator();
    // Change animations are turned off only for a SimpleListAnimator; any other animator is left as
    // is.
    if (animator instanceof SimpleListAnimator) {
      ((SimpleListAnimator)animator).supportsChanges = false;
    }

    if (ContextPermissions.checkPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
      ActivityPermissions.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 101);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      if (ContextPermissions.checkPermission(this, Manifest.permission.POST_NOTIFICATIONS)
          != PackageManager.PERMISSION_GRANTED)
        ActivityPermissions.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 102);
    }
    // تسجيل Receiver
    callReceiver = new CallReceiver();
    // The phone state broadcast carries its state extra only when READ_PHONE_STATE is granted,
    // hence the request above. Registered at runtime, the receiver hears calls only while this
    // activity exists.
    IntentFilter filter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
    registerReceiver(callReceiver, filter);
  }

  // استدعاءات المشغل
  @Override
  public final void onPaused(AudioEntry jcAudio) {
  }

  @Override
  public final void onPrepared(AudioEntry jcAudio) {
  }

  @Override
  public final void onCompleted(AudioEntry jcAudio) {
  }

  @Override
  public final void onPlaying(AudioEntry jcAudio) {
    // Hands the track that started playing to a PostedTask, which runs on the main thread through
    // mainHandler.
    mainHandler.post(new PostedTask(this, 4, jcAudio));
  }

  @Override
  public final void onContinued(AudioEntry jcAudio) {
  }

  @Override
  public final void onStopped(AudioEntry jcAudio) {
  }

  @Override
  public final void onIdle() {
  }

  @Override
  public final void onError(Exception e) {
    // Shows the exception message as a long toast.
    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onDestroy() {
    // Releases what onCreate created: the receiver, then the player, then the banner.
    super.onDestroy();
    unregisterReceiver(callReceiver);
    playerView.release();
    bannerAdView.destroy();
  }

  @Override
  public final void onPause() {
    super.onPause();
    // Called from both onPause and onStop, so a screen that goes fully into the background calls
    // moveToBackground twice.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
      playerView.moveToBackground();
  }

  @Override
  public final void onStop() {
    super.onStop();
    // Repeats the onPause step so the player is moved again after the activity stops.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
      playerView.moveToBackground();
  }
}
