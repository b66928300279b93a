/* Stand-in for the consent SDK's lifecycle callbacks of a shown form: the form closes with its activity. */
package consent;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class FormLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final PrivacyForm form;
    public final Activity activity;

    public FormLifecycleCallbacks(PrivacyForm form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity) {
            form.close();
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {
    }
}
