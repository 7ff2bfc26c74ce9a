/*
 * Drives the system settings app to force-stop an app while RunningState reports a run. Only
 * window-state changes from the settings package are handled. On the app details screen it clicks
 * the stop control, on the confirm dialog it clicks confirm, and on any other settings window it
 * presses back. clickedCloseButton, pendingBack and confirmCount carry state from one event to the
 * next. A failed confirm sets pendingBack, so the next settings window ends the run. Buttons are
 * found by labels read from the settings app's own string resources, with view ids used only when
 * no label resolves.
 */
package com.renvarex.closeapps.closerunningapps;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import nodes.NodeVisitTracker;

import java.util.ArrayList;
import java.util.List;

import ads.DebugLog;

import cleaner.RunningState;
import cleaner.SettingsSearchTargets;

public class CloseAppsService extends AccessibilityService {

    /**
     * Set by a stop click on the details screen; the confirm-dialog branch requires it and clears
     * it after one attempt.
     */
    public boolean clickedCloseButton;
    /**
     * Set when no confirm button could be clicked; the next settings window then clears isRunning,
     * presses back and resets the state.
     */
    public boolean pendingBack = false;
    /**
     * Successful confirm clicks since the last reset; at 5, a back press is sent and the count
     * returns to 0 before the event is handled.
     */
    public int confirmCount;

    /**
     * Returns true only when a clickable, enabled target under the event source was clicked. If no
     * label resolves, the first confirmViewIds entry (in list order) that matches any node wins.
     * Its clickability is checked only afterwards, so a non-clickable match returns false instead
     * of trying the next id.
     */
    public static boolean findAndClickConfirmButton(AccessibilityEvent event) {
        Context context = CloseAppsApp.instance;
        AccessibilityNodeInfo rootNode = event.getSource();
        ArrayList<String> settingsStr = getSettingsStrings(context, SettingsSearchTargets.confirmStringNames);
        NodeVisitTracker tracker = new NodeVisitTracker();
        AccessibilityNodeInfo clickTarget = null;
        if (settingsStr.size() <= 0) {
            for (String viewId : SettingsSearchTargets.confirmViewIds) {
                List<AccessibilityNodeInfo> nodes = rootNode.findAccessibilityNodeInfosByViewId(viewId);

                if (nodes != null && !nodes.isEmpty()) {
                    clickTarget = nodes.get(0);
                    tracker.visited.put(rootNode, rootNode);
                    break;
                }
            }
        } else {
            clickTarget = findClickableByText(rootNode, settingsStr, tracker);
        }
        tracker.release();

        if (clickTarget != null && clickTarget.isClickable() && clickTarget.isEnabled()) {
            clickTarget.performAction(AccessibilityNodeInfo.ACTION_CLICK);
            return true;
        }
        return false;
    }

    /**
     * Labels are tried in order, and the first clickable, enabled node matching a label is
     * returned, so an earlier label beats a later one. The root and each node passed over are
     * recorded in the tracker, but the chosen node is not. A null root or no match gives null.
     */
    public static AccessibilityNodeInfo findClickableByText(AccessibilityNodeInfo root, ArrayList<String> strings, NodeVisitTracker tracker) {
        if (root == null) {
            return null;
        } else {
            AccessibilityNodeInfo clickTarget = null;
            for (String forceStr : strings) {
                clickTarget = null;
                List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByText(forceStr);
                tracker.visited.put(root, root);
                if (nodes != null && nodes.size() != 0) {
                    for (AccessibilityNodeInfo node : nodes) {
                        if (node.isClickable() && node.isEnabled()) {
                            clickTarget = node;
                            break;
                        }
                        tracker.visited.put(node, node);
                    }
                }
                if (clickTarget != null) {
                    break;
                }
            }
            return clickTarget;
        }
    }

    // Resolves string resource names to the texts shown by the system settings app.
    public static ArrayList<String> getSettingsStrings(Context context, ArrayList<String> names) {
        ArrayList<String> list = new ArrayList<>();
        // Outside the settings package, a package context for com.android.settings is created so
        // that resource lookups read that app's strings. If this fails, an empty list is returned,
        // which sends callers to the view-id fallback.
        if (!context.getPackageName().equals("com.android.settings")) {
            try {
                context = context.createPackageContext("com.android.settings", Context.CONTEXT_IGNORE_SECURITY);
            } catch (Exception e) {
                e.printStackTrace();
                context = null;
            }
        }
        if (context == null) {
            return list;
        }

        try {
            Resources r = context.getResources();
            for (String name : names) {
                int id = r.getIdentifier(name, "string", "com.android.settings");
                String string = null;
                // getIdentifier returns 0 for an unknown name. Such names and empty strings are
                // skipped, so the result can be shorter than names. An exception stops the loop
                // but keeps the strings already added.
                if (id > 0) {
                    string = r.getString(id);
                }
                if (!TextUtils.isEmpty(string)) {
                    list.add(string);
                }
            }
        } catch (Exception e) {
            DebugLog.debugLog(Log.getStackTraceString(e));
        }
        return list;
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event) {
        // Every event is ignored unless a run is active.
        if (!RunningState.getInstance().isRunning) {
            return;
        }

        if (event == null || event.getSource() == null) {
            return;
        }
        if (event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
                || !event.getPackageName().equals("com.android.settings")) {
            return;
        }

        // A failed confirm on the previous window ends the run here: back is pressed and the state
        // is reset without inspecting this window.
        if (pendingBack) {
            RunningState.getInstance().isRunning = false;
            performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
            pendingBack = false;
            confirmCount = 0;
            return;
        }
        // After 5 confirm clicks with no reset in between, a back press is sent and counting
        // restarts; handling then goes on with this same event.
        if (confirmCount == 5) {
            confirmCount = 0;
            performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
        }

        CharSequence className = event.getClassName();

        if (SettingsSearchTargets.appDetailsClasses.contains(className.toString())
                || className.toString().contains("InstalledAppDetailsTop")) {
            // On the app details screen, click the stop button first.
            Context context = CloseAppsApp.instance;
            AccessibilityNodeInfo rootNode = event.getSource();
            ArrayList<String> settingsStr = getSettingsStrings(context, SettingsSearchTargets.forceStopStringNames);
            NodeVisitTracker tracker = new NodeVisitTracker();
            AccessibilityNodeInfo clickTarget = null;
            // Same fallback rule as in findAndClickConfirmButton: view ids are used only when no
            // settings label resolved.
            if (settingsStr.size() <= 0) {
                for (String viewId : SettingsSearchTargets.forceStopViewIds) {
                    List<AccessibilityNodeInfo> nodes = rootNode.findAccessibilityNodeInfosByViewId(viewId);

                    if (nodes != null && !nodes.isEmpty()) {
                        clickTarget = nodes.get(0);
                        tracker.visited.put(rootNode, rootNode);
                        break;
                    }
                }
            } else {
                clickTarget = findClickableByText(rootNode, settingsStr, tracker);
            }
            tracker.release();

            // A successful click sets clickedCloseButton, so the confirm dialog that follows is
            // accepted.
            if (clickTarget != null && clickTarget.isClickable() && clickTarget.isEnabled()) {
                clickTarget.performAction(AccessibilityNodeInfo.ACTION_CLICK);
                clickedCloseButton = true;
            } else {
                // With no usable stop button, the service leaves the screen and resets the confirm
                // count.
                confirmCount = 0;
                performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
            }
        } else if (SettingsSearchTargets.confirmDialogClasses.contains(className.toString()) &&
                clickedCloseButton) {
            if (!findAndClickConfirmButton(event)) {
                pendingBack = true;
                confirmCount = 0;
                performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
            } else {
                confirmCount++;
            }

            // Cleared whether or not confirm worked, so one stop click permits one confirm
            // attempt.
            clickedCloseButton = false;
        } else if (className.toString().contains("AlertDialog")) {
            if (!findAndClickConfirmButton(event)) {
                pendingBack = true;
                confirmCount = 0;
                performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
            } else {
                confirmCount++;
            }
            clickedCloseButton = false;
        } else {
            // Any other settings window gets a back press and a reset confirm count.
            confirmCount = 0;
            performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);

        }
    }

    /**
     * No work to cancel, since each event is handled synchronously in onAccessibilityEvent.
     */
    @Override
    public final void onInterrupt() {

    }

    @Override
    public final void onServiceConnected() {
        super.onServiceConnected();
    }
    
}
