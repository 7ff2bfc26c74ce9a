package store;

/**
 * The store's schema.
 */
public final class Schema {
    /** Version of the store's schema. */
    public static final int VERSION = 1;
}
