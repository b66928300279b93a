/*
 * Stand-in for AppCompat's context-available listener: once the activity has its context, it
 * takes back the state that StateSaver kept for the compat delegate.
 */
package base;

import android.content.Context;

public class ContextReadyListener {
    public final BaseActivity activity;

    public ContextReadyListener(BaseActivity activity) {
        this.activity = activity;
    }

    public void onContextReady(Context context) {
        // The restored bundle is dropped and nothing is applied to the activity.
        activity.stateController.registry.consumeRestoredState("androidx:appcompat");
    }
}
