package api;

import com.google.android.gms.common.api.Status;

/**
 * Turns a failed service status into the exception callers see.
 */
public interface ServiceHandler {

    Exception getException(Status status);
}
