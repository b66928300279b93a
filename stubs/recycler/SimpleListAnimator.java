/* Stand-in for AndroidX's DefaultItemAnimator: whether it animates changed rows. */
package recycler;

public class SimpleListAnimator extends ListItemAnimator {
    public boolean supportsChanges = true;
}
