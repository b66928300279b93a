/* Stand-in for AndroidX's ActivityCompat permission request. */
package compat;

import android.app.Activity;

public final class ActivityPermissions {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
