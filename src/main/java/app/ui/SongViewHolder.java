/*
 * Binds the views of one song row and attaches two click handlers that share the row's adapter.
 * The delete button gets action 0, and the whole row gets action 1.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni.R;

import recycler.ItemHolder;

public final class SongViewHolder extends ItemHolder {
    public final SongAdapter adapter;
    public final View antiProgressView;
    public final TextView titleText;
    public final View progressView;

    public SongViewHolder(SongAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleText = (TextView) itemView.findViewById(R.id.audio_title);
        Button deleteButton = (Button) itemView.findViewById(R.id.btn_delete);
        progressView = itemView.findViewById(R.id.song_progress_view);
        antiProgressView = itemView.findViewById(R.id.song_anti_progress_view);
        // Both listeners ask the holder for its position only when they are clicked.
        deleteButton.setOnClickListener(new ActionClickListener(this, 0));
        itemView.setOnClickListener(new ActionClickListener(this, 1));
    }
}
