/*
 * Drives CloseAppsService with fake window-state events and checks which buttons it clicks and
 * when it presses back. send builds a root node holding the given children and hands it to the
 * service as the event source. ShadowWindowNode makes the text and view-id searches on that root
 * look only at its direct children, so each test decides exactly what the service can find.
 * RunningState.isRunning is shared global state: setUp turns it on and tearDown turns it off, so a
 * walk that ends in one test does not carry into the next.
 */
package com.renvarex.closeapps.closerunningapps;

import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_BACK;
import static android.view.accessibility.AccessibilityNodeInfo.ACTION_CLICK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import cleaner.RunningState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAccessibilityNodeInfo;

import nodes.NodeVisitTracker;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CloseAppsServiceTest.ShadowWindowNode.class)
public class CloseAppsServiceTest {

    /**
     * DETAILS and DIALOG are the window class names fed to the service. STOP_ID and OK_ID are the
     * view ids its fallback search matches.
     */
    static final String DETAILS = "com.android.settings.applications.InstalledAppDetailsTop";
    static final String DIALOG = "android.app.AlertDialog";
    static final String STOP_ID = "com.android.settings:id/force_stop_button";
    static final String OK_ID = "android:id/button1";

    /** Answers the window-content searches from the child nodes the test adds to a root. */
    @Implements(AccessibilityNodeInfo.class)
    public static class ShadowWindowNode extends ShadowAccessibilityNodeInfo {
        @RealObject AccessibilityNodeInfo real;

        @Implementation
        protected List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text) {
            List<AccessibilityNodeInfo> found = new ArrayList<>();
            // The text search is a case-insensitive substring match over direct children only. For
            // example, "force stop" matches both "Force stop" and "Force stop now". Grandchildren
            // are never searched.
            for (int i = 0; i < real.getChildCount(); i++) {
                CharSequence t = real.getChild(i).getText();
                if (t != null && t.toString().toLowerCase().contains(text.toLowerCase())) {
                    found.add(real.getChild(i));
                }
            }
            return found;
        }

        @Implementation
        protected List<AccessibilityNodeInfo> findAccessibilityNodeInfosByViewId(String id) {
            // The view-id search needs an exact id match and returns at most the first matching
            // child.
            for (int i = 0; i < real.getChildCount(); i++) {
                if (id.equals(real.getChild(i).getViewIdResourceName())) {
                    return Collections.singletonList(real.getChild(i));
                }
            }
            return Collections.emptyList();
        }
    }

    CloseAppsService service;

    @Before
    public void setUp() {
        service = Robolectric.setupService(CloseAppsService.class);
        RunningState.getInstance().isRunning = true;
    }

    @After
    public void tearDown() {
        RunningState.getInstance().isRunning = false;
    }

    /**
     * Every node is clickable, so the enabled flag alone separates a usable button from an
     * unusable one.
     */
    static AccessibilityNodeInfo node(String text, String id, boolean enabled) {
        AccessibilityNodeInfo n = AccessibilityNodeInfo.obtain();
        n.setText(text);
        n.setViewIdResourceName(id);
        n.setClickable(true);
        n.setEnabled(enabled);
        return n;
    }

    /**
     * Each call counts as one window change. The same child node may be passed again, and its
     * recorded clicks keep adding up across calls.
     */
    void send(String pkg, String className, AccessibilityNodeInfo... children) {
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        for (AccessibilityNodeInfo child : children) {
            shadowOf(root).addChild(child);
        }
        AccessibilityEvent event = new AccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(pkg);
        event.setClassName(className);
        shadowOf(event).setSourceNode(root);
        service.onAccessibilityEvent(event);
    }

    static int clicks(AccessibilityNodeInfo n) {
        // Counts ACTION_CLICK entries among all actions the shadow recorded on this node since it
        // was obtained.
        return Collections.frequency(shadowOf(n).getPerformedActions(), ACTION_CLICK);
    }

    List<Integer> backs() {
        // Global actions performed by the service, in order. These tests expect back presses only.
        return shadowOf(service).getGlobalActionsPerformed();
    }

    @Test
    public void stopThenConfirmByViewIdAndOneBackAfterFiveConfirms() {
        // Settings labels do not resolve here, so the view-id fallback finds the buttons.
        AccessibilityNodeInfo stop = node("Force stop", STOP_ID, true);
        AccessibilityNodeInfo ok = node("OK", OK_ID, true);
        AccessibilityNodeInfo other = node("Cancel", "android:id/button2", true);
        // Each pass sends a details window and then a dialog, so after pass i the stop and OK
        // buttons have i clicks each. Cancel has neither the OK id nor the OK label, so it stays
        // at zero clicks.
        for (int i = 1; i <= 5; i++) {
            send("com.android.settings", DETAILS, stop);
            send("com.android.settings", DIALOG, other, ok);
            assertEquals(i, clicks(stop));
            assertEquals(i, clicks(ok));
        }
        assertEquals(0, clicks(other));
        assertTrue(backs().isEmpty());

        // The sixth window gets one back press and is still handled.
        send("com.android.settings", DETAILS, stop);
        // The back press comes only once five confirms have been counted, and it does not stop the
        // stop button from getting its sixth click.
        assertEquals(Arrays.asList(GLOBAL_ACTION_BACK), backs());
        assertEquals(6, clicks(stop));
    }

    @Test
    public void disabledStopAndFailedConfirmBackOutAndEndTheWalk() {
        AccessibilityNodeInfo stop = node("Force stop", STOP_ID, false);
        // A disabled stop button gets no click; the service presses back once instead.
        send("com.android.settings", DETAILS, stop);
        assertEquals(0, clicks(stop));
        assertEquals(1, backs().size());

        // A confirm dialog without a usable button: back out, then the next window ends the walk.
        send("com.android.settings", DIALOG, node("OK", OK_ID, false));
        // The dialog's only button is disabled, so the service backs out a second time.
        assertEquals(2, backs().size());
        AccessibilityNodeInfo next = node("Force stop", STOP_ID, true);
        send("com.android.settings", DETAILS, next);
        // The next details window gets a third back press and no click. isRunning is now false, so
        // the walk has ended.
        assertEquals(Arrays.asList(GLOBAL_ACTION_BACK, GLOBAL_ACTION_BACK, GLOBAL_ACTION_BACK), backs());
        assertEquals(0, clicks(next));
        assertFalse(RunningState.getInstance().isRunning);

        // Any other settings window gets a back press.
        RunningState.getInstance().isRunning = true;
        // A settings window of any other class is backed out of, which makes the fourth back
        // press.
        send("com.android.settings", "com.android.settings.Settings", next);
        assertEquals(4, backs().size());
    }

    @Test
    public void nothingWhileWalkIsOffOrForOtherPackages() {
        AccessibilityNodeInfo stop = node("Force stop", STOP_ID, true);
        // An event from another package is ignored even while running. After isRunning goes false,
        // settings windows of both classes are ignored too.
        send("com.example.other", DETAILS, stop);
        RunningState.getInstance().isRunning = false;
        send("com.android.settings", DETAILS, stop);
        send("com.android.settings", "com.android.settings.Settings", stop);
        assertEquals(0, clicks(stop));
        assertTrue(backs().isEmpty());
    }

    @Test
    public void labelSearchTakesFirstClickableEnabledMatchInLabelOrder() {
        // Calls findClickableByText directly. Labels are tried in list order: "Missing" finds
        // nothing, and "force stop" matches both the disabled "Force stop" and "Force stop now".
        // The disabled one is skipped, so "Force stop now" is returned and "End app" is never
        // reached, even though it comes earlier among the children.
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo disabled = node("Force stop", null, false);
        AccessibilityNodeInfo end = node("End app", null, true);
        AccessibilityNodeInfo stop = node("Force stop now", null, true);
        shadowOf(root).addChild(disabled);
        shadowOf(root).addChild(end);
        shadowOf(root).addChild(stop);
        NodeVisitTracker tracker = new NodeVisitTracker();
        AccessibilityNodeInfo found = CloseAppsService.findClickableByText(root,
                new ArrayList<>(Arrays.asList("Missing", "force stop", "End app")), tracker);
        assertEquals("Force stop now", found.getText().toString());
        // A null root with an empty label list gives null rather than throwing.
        assertEquals(null, CloseAppsService.findClickableByText(null, new ArrayList<>(), tracker));
    }
}
