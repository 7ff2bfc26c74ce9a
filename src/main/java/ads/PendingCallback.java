package ads;

/**
 * The step waiting for an interstitial to close.
 */
public class PendingCallback {

    public final Runnable action;
    /** The caller's code for this callback, for the log. */
    public final int kind;

    public PendingCallback(Runnable action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    public void invoke() {
        DebugLog.debugLog("interstitial closed, callback " + kind);
        action.run();
    }
}
