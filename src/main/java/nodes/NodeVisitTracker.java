package nodes;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.HashMap;

/**
 * Holds the nodes a search looked at but does not hand back, so they can be let go of at once.
 */
public class NodeVisitTracker {

    public HashMap<AccessibilityNodeInfo, AccessibilityNodeInfo> visited = new HashMap<>();

    // Recycles every held node and forgets them.
    public void release() {
        for (AccessibilityNodeInfo node : visited.values()) {
            node.recycle();
        }
        visited.clear();
    }
}
