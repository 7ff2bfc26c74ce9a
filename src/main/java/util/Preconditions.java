package util;

/**
 * Argument checks.
 */
public final class Preconditions {

    /**
     * Returns string, or throws IllegalArgumentException with errorMessage when it is null or empty.
     */
    public static String checkNotEmpty(String string, Object errorMessage) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return string;
    }
}
