/* Stand-in for AndroidX's AccessibilityActionCompat. */
package nodeinfo;

import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

public final class NodeAction {
    public static final NodeAction CLICK = new NodeAction(AccessibilityAction.ACTION_CLICK);

    public final AccessibilityAction action;

    public NodeAction(AccessibilityAction action) {
        this.action = action;
    }
}
