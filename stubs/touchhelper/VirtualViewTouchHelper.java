/*
 * Stand-in for AndroidX's ExploreByTouchHelper: describes a host view and its virtual children to
 * accessibility services, through the two methods a subclass fills in.
 */
package touchhelper;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;

import nodeinfo.NodeInfoWrapper;

public abstract class VirtualViewTouchHelper extends View.AccessibilityDelegate {
    public final View host;

    private final AccessibilityNodeProvider provider = new AccessibilityNodeProvider() {
        @Override
        public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
            if (virtualViewId == View.NO_ID) {
                AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host);
                host.onInitializeAccessibilityNodeInfo(info);
                ArrayList<Integer> children = new ArrayList<>();
                addVisibleVirtualViews(children);
                for (int child : children) {
                    info.addChild(host, child);
                }
                return info;
            }
            AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain(host, virtualViewId);
            info.setParent(host);
            info.setPackageName(host.getContext().getPackageName());
            info.setClassName(View.class.getName());
            // Unlike ExploreByTouchHelper, which throws when a virtual node is left without parent
            // bounds or without text or content description, this stub returns the node unchecked.
            populateVirtualViewNode(virtualViewId, new NodeInfoWrapper(info));
            return info;
        }
    };

    protected VirtualViewTouchHelper(View host) {
        this.host = host;
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
        return provider;
    }

    public abstract void addVisibleVirtualViews(ArrayList list);

    public abstract void populateVirtualViewNode(int virtualViewId, NodeInfoWrapper node);
}
