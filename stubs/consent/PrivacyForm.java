/* Stand-in for the consent SDK's loaded form: its view, the dialog that shows it and the listeners around it. */
package consent;

import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;

import app.ui.ActivityRef;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PrivacyForm {
    public final Application application;
    public final SharedPreferences preferences;
    public final FormView formView;
    public final FormBridge host;
    public final AtomicBoolean shown = new AtomicBoolean();
    public boolean loadingPrivacyOptions;
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final AtomicReference<ActivityRef> dismissListener = new AtomicReference<>();
    public Dialog dialog;

    public PrivacyForm(Application application, SharedPreferences preferences) {
        this.application = application;
        this.preferences = preferences;
        formView = new FormView(application, this);
        host = formView.bridge;
    }

    /** Closes the dialog and stops following its activity. */
    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
        FormLifecycleCallbacks callbacks = lifecycleCallbacks.getAndSet(null);
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }
}
