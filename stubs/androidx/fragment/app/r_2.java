/* Stand-in for AndroidX Startup's StartupException: a startup failure wrapping its cause. */
package androidx.fragment.app;

public final class r_2 extends RuntimeException {
    public r_2(Throwable cause) {
        super(cause);
    }
}
