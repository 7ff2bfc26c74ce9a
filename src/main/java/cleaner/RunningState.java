package cleaner;

/**
 * Whether the close-apps walk is running. The walk screen sets it, the accessibility service
 * acts on settings windows only while it is true.
 */
public class RunningState {

    private static RunningState instance;
    public boolean isRunning;

    public static synchronized RunningState getInstance() {
        if (instance == null) {
            instance = new RunningState();
        }
        return instance;
    }
}
