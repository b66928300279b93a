/*
 * Runs on the main thread to copy the player's progress into the song list. It finds the song's
 * current row with indexOf on the player's live playlist. Because AudioEntry does not override
 * equals, that lookup matches by identity. For action 4 it stores the bar's fraction in the
 * adapter's per-position map and notifies that one row, so the row can redraw its own progress.
 */
package base;

import android.widget.ProgressBar;

import com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni.MainActivity;

/** Work that MainActivity posts to its main handler. Action 4 shows the playing song's progress on its row. */
public final class PostedTask implements Runnable {
    public final MainActivity activity;
    public final int action;
    public final Object song;

    public PostedTask(MainActivity activity, int action, Object song) {
        this.activity = activity;
        this.action = action;
        this.song = song;
    }

    @Override
    public final void run() {
        int position = activity.playerView.getMyPlaylist().indexOf(song);
        // A song removed since the task was posted has no row left.
        if (action == 4 && position != -1) {
            ProgressBar bar = activity.playerView.binding.progressBar;
            // Math.max keeps the division defined while the bar's max is still 0, giving 0 instead
            // of NaN; with 1000 of 3000 the row gets about 0.333.
            activity.playlistAdapter.progressByPosition.put(position, bar.getProgress() / (float) Math.max(1, bar.getMax()));
            activity.playlistAdapter.observable.notifyChanged(position);
        }
    }
}
