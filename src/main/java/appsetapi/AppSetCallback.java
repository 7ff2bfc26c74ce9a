package appsetapi;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The binder the app set service answers to; it holds the task source the answer is for.
 */
public final class AppSetCallback extends Binder {
    public final TaskCompletionSource source;

    public AppSetCallback(TaskCompletionSource source) {
        this.source = source;
    }
}
