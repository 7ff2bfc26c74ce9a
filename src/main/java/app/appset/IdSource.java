/*
 * Contract for anything that hands out an asynchronous Play services task.
 */
package app.appset;

import com.google.android.gms.tasks.Task;

public interface IdSource {

  Task getTask();
}
