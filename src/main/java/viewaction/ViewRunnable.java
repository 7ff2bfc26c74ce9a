package viewaction;

import android.view.View;

/**
 * An action run on a view; returns true when it was handled.
 */
public interface ViewRunnable {

    boolean perform(View view);
}
