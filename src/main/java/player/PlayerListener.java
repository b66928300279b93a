/*
 * Extends the two playlist-wide callbacks with six that each name the song concerned; JcPlayerView
 * calls onPrepared, onPlaying, onCompleted and onStopped.
 */
package player;

import audio.AudioEntry;

import playlist.PlaylistCallback;

/** Per-song callbacks of JcPlayerView, beside the playlist's own. */
public interface PlayerListener extends PlaylistCallback {
    void onPaused(AudioEntry song);

    void onPrepared(AudioEntry song);

    void onCompleted(AudioEntry song);

    void onPlaying(AudioEntry song);

    void onContinued(AudioEntry song);

    void onStopped(AudioEntry song);
}
