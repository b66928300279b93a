/*
 * Stand-in for the consent SDK's app-wide component: the store of the consent status (the app's
 * preferences) and the provider of the app's one consent state. No server.
 */
package support;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentComponent {
    private static ConsentComponent instance;

    public final Context application;
    public final SharedPreferences preferences;
    public final ConsentProvider informationProvider = new ConsentProvider(this);

    private ConsentComponent(Context application) {
        this.application = application;
        preferences = application.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public static synchronized ConsentComponent get(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new ConsentComponent(application);
        }
        return instance;
    }
}
