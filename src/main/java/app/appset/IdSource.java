package app.appset;

import tasks.Task;

/**
 * Implementations expose a single Task rather than a ready value.
 */
public interface IdSource {

  Task getTask();
}
