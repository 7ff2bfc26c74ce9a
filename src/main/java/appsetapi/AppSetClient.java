/*
 * Gives the Play services client base the start action to bind with and the remote interface
 * descriptor, and wraps the bound binder as an AppSetService.
 */
package appsetapi;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * Client of the app set service; once connected, getService() gives its AppSetService.
 */
public final class AppSetClient extends GmsClient<AppSetService> {

    public AppSetClient(Context context, Looper looper, int serviceId, ClientSettings settings) {
        super(context, looper, serviceId, settings);
    }

    @Override
    protected AppSetService createServiceInterface(IBinder binder) {
        // The binder is wrapped as it is, with no local interface lookup, so every call goes
        // through remote.
        return new AppSetService(binder);
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.appset.internal.IAppSetService";
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.appset.service.START";
    }
}
