/* Stand-in for AndroidX's ContextCompat permission check. */
package content;

import android.content.Context;
import android.os.Process;

public final class ContextPermissions {
    public static int checkPermission(Context context, String permission) {
        // Unlike ContextCompat, this stub does not answer POST_NOTIFICATIONS below API 33 from
        // whether notifications are enabled.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
