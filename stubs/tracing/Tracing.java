/* Stand-in for AndroidX's TraceCompat: whether the platform is tracing. */
package tracing;

import android.os.Trace;

public final class Tracing {
    public static boolean isEnabled() {
        // Unlike TraceCompat, this has no fallback below API 29.
        return Trace.isEnabled();
    }
}
