/* Stand-in for AndroidX's ViewCompat insets listener. */
package view;

import android.view.View;

public final class ViewInsetsHelper {
    public static void setInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
        // Unlike ViewCompat, this also requests an insets pass.
        view.requestApplyInsets();
    }
}
