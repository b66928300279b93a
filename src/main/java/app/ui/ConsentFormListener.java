/*
 * Shows a loaded consent form in a full-screen dialog over Main2Activity. onFormLoaded reads the
 * activity's consent state and acts only when that state is ready and its stored consent_status is
 * 2. It then claims the form's one-time shown flag, posts the form view's bridge task, registers
 * lifecycle callbacks, builds the dialog and reports the message as presented. If the form was
 * already shown or the dialog has no window, it asks the activity for consent again instead.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni.Main2Activity;

import java.util.Objects;

import consent.BridgeTask;
import consent.ConsentError;
import consent.ConsentState;
import consent.FormBridge;
import consent.FormLifecycleCallbacks;
import consent.FormView;
import consent.PrivacyForm;
import support.WindowHelper;

import consentlisteners.FormLoadListener;

public final class ConsentFormListener implements FormLoadListener {
    public final Main2Activity activity;

    public ConsentFormListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFormLoaded(PrivacyForm form) {
        ConsentState consentState = activity.consentInformation;
        boolean ready;
        // Only ready is read under the state's lock; the preference check that follows is not.
        synchronized (consentState.lock) {
            ready = consentState.ready;
        }
        if (ready && consentState.store.preferences.getInt("consent_status", 0) == 2) {
            ActivityRef activityRef = new ActivityRef(activity);
            // Throws unless running on the main thread, before any form state changes.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            // The form may only be shown once; otherwise ask for consent again.
            if (!form.shown.compareAndSet(false, true)) {
                String res = form.loadingPrivacyOptions ? "Privacy options form is being loading. Please try again later." : "ConsentForm#show can only be invoked once.";
                new ConsentError(res, 3).build();
                activity.requestConsent();
                return;
            }

            FormView messageForm = form.formView;
            FormBridge bridge = messageForm.bridge;
            Objects.requireNonNull(bridge);
            final BridgeTask task = new BridgeTask(bridge, 0);
            messageForm.handler.post(task);
            FormLifecycleCallbacks activityCallback = new FormLifecycleCallbacks(form, activity);
            // The callbacks are registered with the application and also kept in the form's
            // lifecycleCallbacks reference.
            form.application.registerActivityLifecycleCallbacks(activityCallback);
            form.lifecycleCallbacks.set(activityCallback);
            form.host.activity = activity;
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(form.formView);
            // Not cancelable, so a back press does not dismiss the form.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window == null) {
                new ConsentError("Activity with null windows is passed in.", 3).build();
                activity.requestConsent();
                return;
            }
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A transparent background lets the activity show behind the form.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            WindowHelper.setFitsSystemWindows(window, false);
            form.dismissListener.set(activityRef);
            dialog.show();
            form.dialog = dialog;
            // The presented event is sent only after the dialog is showing and stored on the form.
            form.formView.sendEvent("UMP_messagePresented", "");
        }
    }
}
