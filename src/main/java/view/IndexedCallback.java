/*
 * Logs a failed consent update as a warning under the tag "IndexedCallback", with the error's code
 * and message; ConsentTest counts entries under that tag.
 */
package view;

import android.util.Log;

import consent.ConsentError;

/** The app's callback for a failed consent update: it logs the error. */
public final class IndexedCallback {
    public final int index;

    public IndexedCallback(int index) {
        this.index = index;
    }

    public final void onError(ConsentError error) {
        Log.w("IndexedCallback", "Consent update failed (" + error.code + "): " + error.message);
    }
}
