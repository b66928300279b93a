/* Stand-in for AndroidX's RecyclerView.ItemAnimator: the type of a list's animator. */
package recycler;

public abstract class ListItemAnimator {
}
