package profile;

import java.io.Serializable;

/**
 * Receives the installer's result codes and diagnostics.
 */
public interface InstallCallback {

    void onResultReceived(int code, Serializable extra);

    void onDiagnosticReceived();
}
