/*
 * Drives Main2Activity's consent flow under Robolectric. It shows the form on first start and
 * keeps it up until consent is given, then does not ask again. It also checks when an already
 * loaded form is shown or skipped, that the form closes with the activity, and that a failed
 * update is only logged. The status is read back from the consent component's shared preferences.
 */
package com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;

import app.ui.ConsentFormListener;

import consent.FormView;
import consent.PrivacyForm;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import support.ConsentComponent;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    /**
     * These are the same preferences the consent code writes, so the tests can both read the
     * stored status and preset it.
     */
    private final SharedPreferences preferences = ConsentComponent.get(RuntimeEnvironment.getApplication()).preferences;

    /** Opens the menu and lets the consent update that it starts run to its end. */
    private static ActivityController<Main2Activity> open() throws Exception {
        ActivityController<Main2Activity> controller = Robolectric.buildActivity(Main2Activity.class).setup();
        settle(controller.get());
        return controller;
    }

    private static void settle(Main2Activity activity) throws Exception {
        // Waiting on an empty task on the update's executor lets the background update run first,
        // and idling the main looper then delivers the callbacks it posted, before any assertion.
        activity.consentInformation.updater.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int callbacks() {
        // Counts the Application's registered activity lifecycle callbacks through its private
        // list; the shown form holds exactly one and drops it on close.
        return ReflectionHelpers.<java.util.List<?>>getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks").size();
    }

    @Test
    public void firstStartShowsTheFormUntilConsentIsGiven() throws Exception {
        Main2Activity activity = open().get();
        // After the first update the stored status is 2, and the form is shown because of it.
        assertEquals(2, preferences.getInt("consent_status", 0));
        assertTrue(activity.consentInformation.ready);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Back does not close the form; only a choice on the form does.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        FormView form = (FormView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // The form's bridge logs the messages sent to it, in order: first the presented message,
        // then show.
        assertEquals(Arrays.asList("UMP_messagePresented", "show"), form.bridge.messages);
        assertEquals(1, callbacks());

        // The form's second child gives consent: the status moves to 3, the dialog closes and the
        // lifecycle callback is removed.
        form.getChildAt(1).performClick();
        assertEquals(3, preferences.getInt("consent_status", 0));
        assertFalse(dialog.isShowing());
        assertEquals(0, callbacks());
        settle(activity);
        open();
        // Reopening after consent shows no new dialog, so the total stays at the one from the
        // first start.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aFormShownTwiceAsksAgainAndAFormNotDueShowsNothing() throws Exception {
        Main2Activity activity = open().get();
        ConsentFormListener listener = new ConsentFormListener(activity);
        PrivacyForm form = new PrivacyForm(activity.getApplication(), preferences);
        // A form already marked shown is still shown again when loaded, which is the second dialog
        // counted below.
        form.shown.set(true);
        listener.onFormLoaded(form);
        settle(activity);
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        // With the information not ready, or with the status stored as 1, a loaded form shows
        // nothing, so the count stays at 2.
        activity.consentInformation.ready = false;
        listener.onFormLoaded(new PrivacyForm(activity.getApplication(), preferences));
        activity.consentInformation.ready = true;
        preferences.edit().putInt("consent_status", 1).commit();
        listener.onFormLoaded(new PrivacyForm(activity.getApplication(), preferences));
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void theFormClosesWithItsActivity() throws Exception {
        ActivityController<Main2Activity> controller = open();
        // Destroying the activity must dismiss its form, or the dialog would outlive its window.
        controller.pause().stop().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedUpdateIsLogged() throws Exception {
        // A string stored where the status is read as an int makes the update fail, so no dialog
        // opens and exactly one warning is logged.
        preferences.edit().putString("consent_status", "unreadable").commit();
        open();
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        assertEquals(1, ShadowLog.getLogsForTag("IndexedCallback").size());
    }
}
