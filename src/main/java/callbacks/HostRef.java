/*
 * Wraps one final reference, typed Object, that is set once in the constructor.
 */
package callbacks;

/** Holds the activity that a song list's clicks act on. */
public final class HostRef {
    public final Object target;

    public HostRef(Object target) {
        this.target = target;
    }
}
