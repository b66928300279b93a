/*
 * Holds JcPlayerView's callbacks that name no song: onIdle after a song stops or ends, and onError
 * for open or playback failures.
 */
package playlist;

/** Callbacks of the player that concern no single song. */
public interface PlaylistCallback {
    void onIdle();

    void onError(Exception e);
}
