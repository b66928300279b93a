/* Stand-in for AndroidX's WindowCompat: whether a window's content fits inside the system bars. */
package support;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowHelper {
    private static final int EDGE_TO_EDGE = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

    public static void setFitsSystemWindows(Window window, boolean fits) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(fits);
        } else {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(fits ? flags & ~EDGE_TO_EDGE : flags | EDGE_TO_EDGE);
        }
    }
}
