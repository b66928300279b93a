/*
 * Applies the system-window insets as padding on the view it is attached to, left, top, right and
 * bottom in that order. PlayerTest dispatches insets of 1, 2, 3, 4 and reads back the same four
 * paddings.
 */
package insets;

import android.view.View;
import android.view.WindowInsets;

import com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni.MainActivity;

/** Pads the player screen's root by the system bars, since its window does not fit them. */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final MainActivity activity;

    public InsetsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
