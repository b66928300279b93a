/* Stand-in for AndroidX's LinearLayoutManager: which way RecyclerView lays out its rows. */
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }
}
