package store;

/**
 * Settings of the store.
 */
public final class StoreConfig {
    /** The settings used when none are given. */
    public static final StoreConfig DEFAULT = new StoreConfig();
}
