/* Stand-in for the consent SDK's bridge to the form's page: the messages sent to it, and the activity showing it. */
package consent;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class FormBridge {
    public final List<String> messages = new ArrayList<>();
    public Activity activity;
}
