package values;

/**
 * A mode number handed out as a value.
 */
public final class ModeValue {
    public final int mode;

    public ModeValue(int mode) {
        this.mode = mode;
    }
}
