/* Stand-in for AndroidX's RecyclerView.Adapter: a list's items, their rows, and notices of changes. */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ItemAdapter {
    public final Observable observable = new Observable();
    public boolean stableIds;

    public abstract int itemCount();

    public abstract long itemId(int position);

    public abstract void bindItem(ItemHolder holder, int position);

    public abstract ItemHolder createItemHolder(RecyclerView parent);

    /** The lists that show the adapter. */
    public static final class Observable {
        public final ArrayList<RecyclerView> observers = new ArrayList<>();

        public boolean hasObservers() {
            return !observers.isEmpty();
        }

        public void notifyRemoved(int position) {
            for (RecyclerView list : observers) {
                list.itemRemoved(position);
            }
        }

        /**
         * Each list rebinds the row at once, while the real adapter's notice only schedules the
         * update for the next layout.
         */
        public void notifyChanged(int position) {
            for (RecyclerView list : observers) {
                list.itemChanged(position);
            }
        }
    }
}
