/*
 * Looks up the three views of the player layout once, right after inflation, and keeps them in
 * final fields so the player can update them without repeated findViewById calls.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni.R;

/** The views of the player's layout, player_view. */
public final class PlayerViewBinding {
    public final ProgressBar progressBar;
    public final TextView currentTimeText;
    public final TextView durationText;

    private PlayerViewBinding(View root) {
        progressBar = root.findViewById(R.id.progress_bar);
        currentTimeText = root.findViewById(R.id.current_time_text);
        durationText = root.findViewById(R.id.duration_text);
    }

    /** Inflates the layout into parent. */
    public static PlayerViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot true, inflate returns parent itself, so the lookups search all of
        // parent's children and not only the new layout.
        return new PlayerViewBinding(inflater.inflate(R.layout.player_view, parent, true));
    }
}
