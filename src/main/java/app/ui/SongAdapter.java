/*
 * Supplies the song rows of a list. Each row shows its 1-based number and title, plus a progress
 * bar made of two weighted views. Rows read songs from the list given at construction and progress
 * from progressByPosition, and item ids come from each entry's hashCode.
 */
package app.ui;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import audio.AudioEntry;

import callbacks.HostRef;

import com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni.R;

import java.util.List;

import recycler.ItemAdapter;
import recycler.ItemHolder;

public final class SongAdapter extends ItemAdapter {
    /**
     * Null until assigned; ActionClickListener ignores clicks while it is null.
     */
    public HostRef host;
    /**
     * Maps row position to a Float progress; positions with no entry show 0.
     */
    public final SparseArray progressByPosition = new SparseArray();
    public final List songs;

    public SongAdapter(List songs) {
        this.songs = songs;
        // Stable ids may only change while no observer is registered, otherwise this throws.
        if (observable.hasObservers()) throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
        this.stableIds = true;
    }

    @Override
    public final int itemCount() {
        return songs.size();
    }

    @Override
    public final long itemId(int position) {
        // Entries with equal hashCode values get the same id; the int is widened to long.
        return ((AudioEntry) songs.get(position)).hashCode();
    }

    @Override
    public final void bindItem(ItemHolder holder, int i) {
        SongViewHolder songViewHolder = (SongViewHolder) holder;
        AudioEntry song = (AudioEntry) songs.get(i);
        float progress = (Float) progressByPosition.get(i, 0.0f);
        StringBuilder sb = new StringBuilder();
        // Row 0 titled X reads "1    X", with four spaces between number and title.
        sb.append(i + 1);
        sb.append("    ");
        sb.append(song.title);
        songViewHolder.titleText.setText(sb.toString());
        // The two views split the row width by playback progress.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) songViewHolder.progressView.getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) songViewHolder.antiProgressView.getLayoutParams();
        layoutParams.weight = progress;
        // Progress 0.25 gives weights 0.25 and 0.75, so the bar fills a quarter of the row.
        layoutParams2.weight = 1.0f - progress;
        songViewHolder.progressView.setLayoutParams(layoutParams);
        songViewHolder.antiProgressView.setLayoutParams(layoutParams2);
        songViewHolder.itemView.setTag(song);
    }

    @Override
    public final ItemHolder createItemHolder(RecyclerView parent) {
        return new SongViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_item, parent, false));
    }
}
