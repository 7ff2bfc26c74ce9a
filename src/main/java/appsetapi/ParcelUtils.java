package appsetapi;

/**
 * Values written into parcels sent to the app set service.
 */
public final class ParcelUtils {
    /** Written before a parcelable that is present. */
    public static final int MARKER = 1;
}
