/*
 * Stand-in for AppCompat's saved-state provider: what the activity's compat delegate keeps across
 * a restart, which is nothing in this app.
 */
package base;

import android.app.Activity;
import android.os.Bundle;

public class StateSaver {
    public final Activity activity;

    public StateSaver(Activity activity) {
        this.activity = activity;
    }

    public Bundle saveState() {
        return new Bundle();
    }
}
