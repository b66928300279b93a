/*
 * Plays one asset song at a time through a MediaPlayer that is rebuilt for every song. It relays
 * each stage to the listener given in initPlaylist. Playback goes playAudio, then asynchronous
 * prepare, then a one-second updateProgress loop on the main handler, then completion or error,
 * and each path ends in reset. reset frees the player and queues three PlayerViewUpdater actions
 * that clear the shown bar and times. current and mediaPlayer are set together in playAudio and
 * cleared together in reset. initPlaylist must run before any playback, because every path calls
 * listener.
 */
package com.jalletor.Remix.jcplayer.view;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import audio.AudioEntry;

import databinding.PlayerViewBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import player.PlayerListener;
import player.PlayerViewUpdater;

/**
 * Plays songs of its playlist from the app's assets and shows the playing song's progress and
 * times. Its listener hears each step of a song.
 */
public class JcPlayerView extends LinearLayout {
    private static final String CHANNEL_ID = "jcplayer";
    private static final int NOTIFICATION_ID = 1;

    public PlayerViewBinding binding;
    private final ArrayList<AudioEntry> playlist = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One stored Runnable instance is needed, because removeCallbacks in reset matches by
     * instance, and a fresh method reference each time would never match the queued tick.
     */
    private final Runnable progressUpdate = this::updateProgress;
    private PlayerListener listener;
    private MediaPlayer mediaPlayer;
    private AudioEntry current;

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PlayerViewBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * The songs are copied into this view's own list, so later changes to the caller's list do not
     * reach the player.
     */
    public void initPlaylist(List<AudioEntry> songs, PlayerListener listener) {
        playlist.clear();
        playlist.addAll(songs);
        this.listener = listener;
    }

    /**
     * Returns the live list, not a copy: removeAudio's changes show through it, and PostedTask's
     * indexOf relies on that.
     */
    public List<AudioEntry> getMyPlaylist() {
        return playlist;
    }

    /** Stops the song playing, if any, and plays this one. */
    public void playAudio(AudioEntry song) {
        // stop reports onStopped and onIdle for the previous song before the new one is set up,
        // and it does nothing when nothing plays.
        stop();
        current = song;
        mediaPlayer = new MediaPlayer();
        // try-with-resources closes the asset descriptor once setDataSource has returned, because
        // the player keeps its own reference to the data.
        try (AssetFileDescriptor file = getContext().getAssets().openFd(song.path)) {
            mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            mediaPlayer.setOnPreparedListener(player -> {
                // Playback begins only here, after prepareAsync completes, and the first
                // updateProgress call starts the once-a-second tick loop.
                player.start();
                listener.onPrepared(song);
                updateProgress();
            });
            mediaPlayer.setOnCompletionListener(player -> {
                reset();
                listener.onCompleted(song);
                listener.onIdle();
            });
            mediaPlayer.setOnErrorListener((player, what, extra) -> {
                reset();
                listener.onError(new IOException("Cannot play " + song.title + " (error " + what + ")"));
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener, and onCompleted never follows onError.
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // A missing asset, such as the "missing.mp3" in PlayerTest, throws from openFd here;
            // reset drops the half-built player before the error goes to the listener.
            reset();
            listener.onError(e);
        }
    }

    /** Drops the song from the playlist, stopping it first if it plays. */
    public void removeAudio(AudioEntry song) {
        // The comparison is by reference, because current holds the exact entry passed to
        // playAudio.
        if (song == current) {
            stop();
        }
        playlist.remove(song);
    }

    /** Leaves a notification that names the song playing, if any. */
    public void moveToBackground() {
        if (current == null) {
            return;
        }
        NotificationManager manager = getContext().getSystemService(NotificationManager.class);
        Notification.Builder builder;
        // Android O and later require a channel for a notification, so the channel is created
        // before the builder that names it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Music", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(getContext(), CHANNEL_ID);
        } else {
            builder = new Notification.Builder(getContext());
        }
        // setOngoing keeps the user from swiping the notification away; release removes it by the
        // same NOTIFICATION_ID.
        manager.notify(NOTIFICATION_ID, builder.setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(current.title).setOngoing(true).build());
    }

    /** Stops and frees the player and clears its notification. */
    public void release() {
        reset();
        getContext().getSystemService(NotificationManager.class).cancel(NOTIFICATION_ID);
    }

    private void stop() {
        // current is copied first because reset clears it before the listener is told which song
        // stopped.
        AudioEntry song = current;
        if (song != null) {
            reset();
            listener.onStopped(song);
            listener.onIdle();
        }
    }

    /** Frees the player and puts the bar and both times back to their start. */
    private void reset() {
        // Pending ticks are removed before the player is released, so no queued updateProgress can
        // run against a freed player.
        handler.removeCallbacks(progressUpdate);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        current = null;
        // The three resets are posted rather than run directly, so the bar and texts clear on a
        // later main-loop turn; PlayerTest idles 1 ms after a delete before it reads "00:00
        // 00:00".
        for (int action = 0; action < 3; action++) {
            handler.post(new PlayerViewUpdater(this, action));
        }
    }

    private void updateProgress() {
        // The loop ends here once the player is released or paused, because no new tick is posted.
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            return;
        }
        int position = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        // The max is set on every tick, because the duration is only known after prepare; with a
        // 3000 ms song at 1000 ms, the bar shows 1000 of 3000.
        binding.progressBar.setMax(duration);
        binding.progressBar.setProgress(position);
        binding.currentTimeText.setText(time(position));
        binding.durationText.setText(time(duration));
        listener.onPlaying(current);
        handler.postDelayed(progressUpdate, 1000);
    }

    private static String time(int millis) {
        // Integer division gives whole minutes and seconds: 125000 ms gives 2 minutes and 125 % 60
        // = 5 seconds, "02:05". Minutes are not capped, so 3600000 ms gives "60:00".
        return String.format(Locale.US, "%02d:%02d", millis / 60000, millis / 1000 % 60);
    }
}
