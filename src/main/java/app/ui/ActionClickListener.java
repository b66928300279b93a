/*
 * Handles clicks on a song row: action 0 removes the song, and any other action plays it. Both
 * paths do nothing until the adapter has a host and the holder reports a position other than -1.
 * Both use that position as an index into the host MainActivity's player playlist, so the adapter
 * rows and that playlist must stay in the same order.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import audio.AudioEntry;

import callbacks.HostRef;

import com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni.MainActivity;
import com.jalletor.Remix.jcplayer.view.JcPlayerView;

import recycler.ListItemAnimator;
import recycler.SimpleListAnimator;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final SongViewHolder holder;

    public ActionClickListener(SongViewHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 is the delete button; any other action is a tap on the row.
        switch (action) {
            case 0:
                final SongAdapter adapter = holder.adapter;
                if (adapter.host != null) {
                    final int pos = holder.position();
                    if (pos != -1) {
                        final HostRef host = adapter.host;
                        // The host's target must be a MainActivity, or this cast throws.
                        final MainActivity activity = (MainActivity) host.target;
                        Toast.makeText(activity, "Delete song at position " + pos, Toast.LENGTH_SHORT).show();
                        ListItemAnimator itemAnimator = activity.recyclerView.getItemAnimator();
                        // supportsChanges is switched on only around this removal and switched off
                        // again right after the notification.
                        if (itemAnimator instanceof SimpleListAnimator) ((SimpleListAnimator) itemAnimator).supportsChanges = true;
                        // The entry is fetched by position before the adapter is notified, so the
                        // index still refers to the row that was clicked.
                        activity.playerView.removeAudio((AudioEntry) activity.playerView.getMyPlaylist().get(pos));
                        activity.playlistAdapter.observable.notifyRemoved(pos);

                        itemAnimator = activity.recyclerView.getItemAnimator();
                        if (itemAnimator instanceof SimpleListAnimator) ((SimpleListAnimator) itemAnimator).supportsChanges = false;
                        break;
                    }
                }
                break;
            default:
                final SongAdapter adapter2 = holder.adapter;
                if (adapter2.host != null) {
                    final int pos = holder.position();
                    if (pos != -1) {
                        final HostRef host = adapter2.host;
                        final JcPlayerView jcPlayerView = ((MainActivity) host.target).playerView;
                        jcPlayerView.playAudio((AudioEntry) jcPlayerView.getMyPlaylist().get(pos));
                        break;
                    }
                }
                break;
        }
    }
}
