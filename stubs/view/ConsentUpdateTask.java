/*
 * Stand-in for the consent SDK's update, with no server: consent is required (status 2) until it
 * is given (status 3). The form is delivered on the main thread, or the error if the update fails.
 */
package view;

import android.content.SharedPreferences;

import com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni.Main2Activity;

import consent.ConsentError;
import consent.ConsentState;
import consent.MainThread;
import consent.PrivacyForm;

import consentlisteners.FormLoadListener;

import params.ConsentRequestParams;

import support.ConsentComponent;
import support.ConsentUpdater;

public final class ConsentUpdateTask implements Runnable {
    public final ConsentUpdater updater;
    public final Main2Activity activity;
    public final ConsentRequestParams params;
    public final FormLoadListener listener;
    public final IndexedCallback errorCallback;

    public ConsentUpdateTask(ConsentUpdater updater, Main2Activity activity, ConsentRequestParams params,
            FormLoadListener listener, IndexedCallback errorCallback) {
        this.updater = updater;
        this.activity = activity;
        this.params = params;
        this.listener = listener;
        this.errorCallback = errorCallback;
    }

    @Override
    public void run() {
        try {
            ConsentState state = ConsentComponent.get(activity).informationProvider.provide();
            SharedPreferences preferences = state.store.preferences;
            if (preferences.getInt("consent_status", 0) != 3) {
                preferences.edit().putInt("consent_status", 2).commit();
            }
            synchronized (state.lock) {
                state.ready = true;
            }
            MainThread.handler.post(() -> listener.onFormLoaded(new PrivacyForm(activity.getApplication(), preferences)));
        } catch (RuntimeException e) {
            ConsentError error = new ConsentError(String.valueOf(e.getMessage()), 1).build();
            MainThread.handler.post(() -> errorCallback.onError(error));
        }
    }
}
