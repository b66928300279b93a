/*
 * Runnable that resets one display element of a JcPlayerView through its view binding, with the
 * element picked by an action code fixed when it is built. The view and code are stored in final
 * fields and read each time run executes, so one instance always resets the same element. Each
 * branch reads binding afresh rather than caching it.
 */
package player;

import com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni.R;
import com.jalletor.Remix.jcplayer.view.JcPlayerView;

import databinding.PlayerViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerViewUpdater implements Runnable {
    /**
     * No range check is made, so 2, -1 or any value besides 0 and 1 takes the default branch.
     */
    public final int action;
    public final JcPlayerView view;
    public PlayerViewUpdater(JcPlayerView jcPlayerView, int i) {
        action = i;
        view = jcPlayerView;
    }

    // Resets one part of the player: 0 clears the progress, 1 and any other value reset a time label.
    @Override
    public final void run() {
        int i = action;
        JcPlayerView jcPlayerView = view;
        switch (i) {
            case 0: {
                PlayerViewBinding playerView_binding3 = jcPlayerView.binding;
                // A null binding never falls through silently: if the uninitialized-property check
                // returns, throw null raises NullPointerException.
                if (playerView_binding3 != null) {
                    playerView_binding3.progressBar.setProgress(0);
                    return;
                } else
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 1: {
                PlayerViewBinding playerView_binding2 = jcPlayerView.binding;

                if (playerView_binding2 != null) {
                    String string2 = jcPlayerView.getContext().getString(R.string.play_initial_time);
                    // Case 1 writes the reset string to currentTimeText.
                    playerView_binding2.currentTimeText.setText(string2);
                    return;
                } else
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            default: {
                PlayerViewBinding playerView_binding = jcPlayerView.binding;
                if (playerView_binding != null) {
                    String string = jcPlayerView.getContext().getString(R.string.play_initial_time);
                    // The default branch uses the same play_initial_time string as case 1 but
                    // writes it to durationText instead.
                    playerView_binding.durationText.setText(string);
                    return;
                } else
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
