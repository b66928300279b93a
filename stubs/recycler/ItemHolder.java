/* Stand-in for AndroidX's RecyclerView.ViewHolder: one row's view and where it stands in the list. */
package recycler;

import android.view.View;

public abstract class ItemHolder {
    public final View itemView;
    /** The row's current index in the list; -1 before it is bound and once it is removed. */
    public int adapterPosition = -1;

    protected ItemHolder(View itemView) {
        this.itemView = itemView;
    }

    public final int position() {
        return adapterPosition;
    }
}
