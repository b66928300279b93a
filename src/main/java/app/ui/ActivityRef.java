package app.ui;

import com.jalletor.Remix.Ajmal_agHani_Cheb_Zahouni.Main2Activity;

// Holds the activity that shows the consent form.
public final class ActivityRef {
    /**
     * Set once at construction and handed to the form's dismiss listener.
     */
    public final Main2Activity activity;

    public ActivityRef(Main2Activity activity) {
        this.activity = activity;
    }
}
