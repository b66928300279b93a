/*
 * Receives the mobile ads initialization callback and ignores the status it reports; no state is
 * changed.
 */
package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Nothing to do once initialization has completed.
    }
}
