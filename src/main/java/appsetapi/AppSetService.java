package appsetapi;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The connected app set service; calls go to it through its remote binder.
 */
public final class AppSetService implements IInterface {
    public final IBinder remote;

    public AppSetService(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
