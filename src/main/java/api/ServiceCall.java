package api;

/**
 * A call made on a connected service client; its result goes to the given task source.
 */
public interface ServiceCall {

    void requestAppSetId(Object client, Object source);
}
