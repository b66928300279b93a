/*
 * Runs MainActivity, the player screen, under Robolectric, with every song reported as 3 s long.
 * The tests check the list and its insets, and tap rows to play with progress on the tapped row.
 * They also delete a playing song, open a missing asset, and check notifications when the screen
 * is left and cleanup when it is destroyed. The last part covers CallReceiver's muting of the
 * music stream during calls and its restore. Time advances only through play(), which moves the
 * main looper's clock.
 */
package com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Insets;
import android.media.AudioManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.LinearLayout;
import android.widget.TextView;

import audio.AudioEntry;

import com.google.android.gms.ads.AdView;

import java.time.Duration;
import java.util.Arrays;
import kotlin.UninitializedPropertyAccessException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import player.PlayerViewUpdater;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    private MainActivity activity;

    @Before
    public void open() {
        // Host set-up: Robolectric's MediaPlayer plays what it is told about, here every song for 3 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        activity = controller.setup().get();
    }

    private ViewGroup row(int position) {
        // The song rows sit inside the recycler's first child, so a position indexes into that
        // inner group.
        return (ViewGroup) ((ViewGroup) activity.recyclerView.getChildAt(0)).getChildAt(position);
    }

    private String title(int position) {
        return ((TextView) row(position).findViewById(R.id.audio_title)).getText().toString();
    }

    private float progress(int position) {
        // A row shows its progress as the layout weight of its progress view, so 1/3 means a third
        // of the song played.
        return ((LinearLayout.LayoutParams) row(position).findViewById(R.id.song_progress_view).getLayoutParams()).weight;
    }

    private String times() {
        return activity.playerView.binding.currentTimeText.getText() + " " + activity.playerView.binding.durationText.getText();
    }

    private static void play(Duration duration) {
        // Advancing the main looper's clock runs the player's one-second ticks and, with
        // Robolectric's MediaPlayer, moves playback forward by the same time.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private String notified() {
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        // Returns the title of the first active notification, or null when there is none.
        return manager.getActiveNotifications().length == 0 ? null
                : manager.getActiveNotifications()[0].getNotification().extras.getString(Notification.EXTRA_TITLE);
    }

    @Test
    public void openingListsTheSongsUnderTheBannerAndPadsForTheBars() {
        // The playlist has 25 songs; a row's title is its 1-based number, spaces, then the song
        // title.
        assertEquals(25, ((ViewGroup) activity.recyclerView.getChildAt(0)).getChildCount());
        assertEquals("1    Aahdeek", title(0));
        assertEquals("25    Siri Lqadi", title(24));
        assertEquals(0f, progress(0), 0f);
        assertTrue(((ViewGroup) activity.findViewById(R.id.banneraduy)).getChildAt(0) instanceof AdView);
        View root = activity.findViewById(R.id.activity_main);
        // Insets of 1, 2, 3, 4 on the root come back as its four paddings, through InsetsListener.
        root.dispatchApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(1, 2, 3, 4)).build());
        assertEquals(Arrays.asList(1, 2, 3, 4), Arrays.asList(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), root.getPaddingBottom()));
        assertEquals(102, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void aTappedRowPlaysWithItsProgressUntilTheSongEnds() {
        // Ticks run at 0 and 1000 ms, so after 1500 ms the times read one second of three and row
        // 3 holds about 1/3.
        row(3).performClick();
        play(Duration.ofMillis(1500));
        assertEquals("00:01 00:03", times());
        assertEquals(1f / 3, progress(3), 0.01f);
        // Tapping another row stops the first; after 2500 ms the ticks at 0, 1000 and 2000 ms give
        // 00:02 and about 2/3 on row 5.
        row(5).performClick();
        play(Duration.ofMillis(2500));
        assertEquals("00:02 00:03", times());
        assertEquals(2f / 3, progress(5), 0.01f);
        // One more second passes the 3000 ms end, and completion resets the bar and both times.
        play(Duration.ofSeconds(1));
        assertEquals("00:00 00:00", times());
        assertEquals(0, activity.playerView.binding.progressBar.getProgress());
        // With the binding cleared, the updater's run is expected to throw
        // UninitializedPropertyAccessException.
        activity.playerView.binding = null;
        assertThrows(UninitializedPropertyAccessException.class, new PlayerViewUpdater(activity.playerView, 1)::run);
    }

    @Test
    public void deleteDropsTheSongAndStopsItIfPlaying() {
        row(0).performClick();
        play(Duration.ofMillis(1500));
        // Deleting the playing row stops it, shows a toast and shifts the next song up to position
        // 0.
        row(0).findViewById(R.id.btn_delete).performClick();
        assertEquals("Delete song at position 0", ShadowToast.getTextOfLatestToast());
        assertEquals(24, activity.playerView.getMyPlaylist().size());
        assertEquals("Aalikoum Ya Lebnat", activity.playerView.getMyPlaylist().get(0).title);
        // The reset updates are posted, so the looper must run once before the times read zero.
        play(Duration.ofMillis(1));
        assertEquals("00:00 00:00", times());
        // Nothing plays after the delete, so pausing posts no notification.
        controller.pause();
        assertEquals(null, notified());
        // The row that moved up plays the song it shows.
        row(0).performClick();
        play(Duration.ofMillis(1500));
        controller.pause();
        assertEquals("Aalikoum Ya Lebnat", notified());
    }

    @Test
    public void aSongThatCannotBeOpenedShowsItsError() {
        // openFd fails for an absent asset, and the error reaches the user as a toast.
        activity.playerView.playAudio(AudioEntry.fromAsset("Missing", "missing.mp3"));
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingNotifiesThePlayingSongAndClosingReleasesAll() {
        row(1).performClick();
        play(Duration.ofMillis(500));
        // Pause and stop move the player to the background, leaving the notification with the
        // playing song's title.
        controller.pause().stop();
        assertEquals("Aalikoum Ya Lebnat", notified());
        controller.destroy();
        assertEquals(null, notified());
        assertTrue(activity.bannerAdView.destroyed);
        // After destroy, a ringing broadcast leaves savedVolume at -1, so the receiver no longer
        // reacts.
        Intent ringing = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING);
        RuntimeEnvironment.getApplication().sendBroadcast(ringing);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, CallReceiver.savedVolume);
    }

    /**
     * Sends a phone-state broadcast, with no state extra when state is null, lets the receiver
     * run, and returns the music volume.
     */
    private int call(String state) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        RuntimeEnvironment.getApplication().sendBroadcast(state == null ? intent : intent.putExtra(TelephonyManager.EXTRA_STATE, state));
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSystemService(AudioManager.class).getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Test
    public void callsMuteTheMusicOnceAndIdleRestoresItWithinBounds() {
        AudioManager audio = activity.getSystemService(AudioManager.class);
        // The volume is set to 7 and savedVolume is cleared so the test begins with nothing saved.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        CallReceiver.savedVolume = -1;
        assertEquals(0, call(TelephonyManager.EXTRA_STATE_RINGING));
        // A second call state while already muted keeps the first saved volume, 7, and does not
        // save the 0.
        assertEquals(0, call(TelephonyManager.EXTRA_STATE_OFFHOOK));
        assertEquals(7, CallReceiver.savedVolume);
        // Idle restores the saved volume and clears it to -1; a later idle with nothing saved
        // leaves the volume unchanged.
        assertEquals(7, call(TelephonyManager.EXTRA_STATE_IDLE));
        assertEquals(-1, CallReceiver.savedVolume);
        assertEquals(7, call(TelephonyManager.EXTRA_STATE_IDLE));

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        call(TelephonyManager.EXTRA_STATE_RINGING);
        // After a call that began at volume 2, idle is expected to set 5, not 2.
        assertEquals(5, call(TelephonyManager.EXTRA_STATE_IDLE));
        call(TelephonyManager.EXTRA_STATE_RINGING);
        // A saved value above the stream's range, 99, is restored as the stream maximum.
        CallReceiver.savedVolume = 99;
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), call(TelephonyManager.EXTRA_STATE_IDLE));

        // Nothing changes for an unknown or missing state, another action, or no intent or action.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        assertEquals(3, call("UNKNOWN"));
        assertEquals(3, call(null));
        // onReceive is called directly to cover cases a broadcast cannot deliver: another action,
        // an intent with no action, and a null intent.
        activity.callReceiver.onReceive(activity, new Intent(Intent.ACTION_SCREEN_ON).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        activity.callReceiver.onReceive(activity, new Intent());
        activity.callReceiver.onReceive(activity, null);
        assertEquals(3, call("UNKNOWN"));
        assertEquals(-1, CallReceiver.savedVolume);
    }
}
