package ads;

/**
 * Told whether a piece of work succeeded.
 */
public interface ResultCallback {

    void onResult(boolean success);
}
