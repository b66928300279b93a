/*
 * Stand-in for AndroidX's RecyclerView: a scrolling list that creates and binds one row for each
 * item of its adapter and follows the adapter's notices of removed and changed items. It does not
 * animate.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import recycler.ItemAdapter;
import recycler.ItemHolder;
import recycler.ListItemAnimator;
import recycler.SimpleListAnimator;

public class RecyclerView extends ScrollView {
    private final LinearLayout rows;
    private final ArrayList<ItemHolder> holders = new ArrayList<>();
    private final ListItemAnimator itemAnimator = new SimpleListAnimator();
    private ItemAdapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        rows.setOrientation(layout.orientation);
    }

    public void setAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
        adapter.observable.observers.add(this);
        rows.removeAllViews();
        holders.clear();
        // Every item gets its own holder at once and none is reused, unlike the real RecyclerView,
        // which creates holders only for rows on screen and recycles them.
        for (int position = 0; position < adapter.itemCount(); position++) {
            ItemHolder holder = adapter.createItemHolder(this);
            holder.adapterPosition = position;
            adapter.bindItem(holder, position);
            holders.add(holder);
            rows.addView(holder.itemView);
        }
    }

    public ListItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    /** The row at position drops out; the rows after it move up without being bound again. */
    public void itemRemoved(int position) {
        holders.remove(position).adapterPosition = -1;
        rows.removeViewAt(position);
        for (int i = position; i < holders.size(); i++) {
            holders.get(i).adapterPosition = i;
        }
    }

    public void itemChanged(int position) {
        adapter.bindItem(holders.get(position), position);
    }
}
