/*
 * Gathers many unrelated callback and factory roles into one class, whose behavior is chosen by
 * the kind number set at construction. Installer results and diagnostics are logged under the
 * ProfileInstaller tag unless kind is 10, and the Provider role returns a constant picked by kind.
 * The other roles ignore kind: a view-model factory, a helper factory, a Status-to-exception
 * mapper, a fixed reward item, a card shadow-padding updater, and a remote call that sends an app
 * set id request over a Binder and completes a task through a callback.
 */
package app.billing;

import ads.ResultCallback;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.os.Parcel;
import android.util.Log;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.appset.zza;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.material.shape.ShapePath;

import java.io.Serializable;

import javax.inject.Provider;

public class ProfileInstallerHelper implements ViewModelProvider.Factory, StatusExceptionMapper, ResultCallback, Provider, profile.InstallCallback, helper.HelperFactory, RewardItem, RemoteCall<Object, Object> {

    /**
     * Read by onResultReceived, onDiagnosticReceived and get to pick their branch, and never
     * changed after construction.
     */
    public final int kind;

    /**
     * Returns a new Path holding one straight segment from the start point to the stop point.
     */
    public static Path linePath(float startX, float startY, float stopX, float stopY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(stopX, stopY);
        return path;
    }

    public ProfileInstallerHelper(int kind) {
        this.kind = kind;
    }

    public ProfileInstallerHelper(appsetapi.AppSetApi appSetApi) {
        // The argument is not used; kind is fixed at 3, which get maps through its default branch
        // to ModeValue(0).
        this.kind = 3;
    }

    public ProfileInstallerHelper(int[] values, ValueAnimator animator) {
        // Both arguments are ignored, and kind is fixed at 6.
        this.kind = 6;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // The requested class is ignored, so every call builds a fresh DefaultModel whatever type
        // the caller asked for.
        return new model.DefaultModel();
    }

    /**
     * Delegates to create, so both creation paths yield the same model.
     */
    public ViewModel create(Class modelClass, creation.ModelExtras extras) {
        return create(modelClass);
    }

    // ResultCallback
    @Override
    public void onResult(boolean success) {
    }

    @Override
    public void onResultReceived(int code, Serializable extra) {
        // kind 10 does not log installer results
        switch (kind) {
            case 10:
                break;
            default:
                {
                    String message;
                    // Turns the installer's numeric code into a readable name; any code outside
                    // the listed ones logs an empty message.
                    switch (code) {
                        case 1:
                            message = "RESULT_INSTALL_SUCCESS";
                            break;
                        case 2:
                            message = "RESULT_ALREADY_INSTALLED";
                            break;
                        case 3:
                            message = "RESULT_UNSUPPORTED_ART_VERSION";
                            break;
                        case 4:
                            message = "RESULT_NOT_WRITABLE";
                            break;
                        case 5:
                            message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                            break;
                        case 6:
                            message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                            break;
                        case 7:
                            message = "RESULT_IO_EXCEPTION";
                            break;
                        case 8:
                            message = "RESULT_PARSE_EXCEPTION";
                            break;
                        case 10:
                            message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                            break;
                        case 11:
                            message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                            break;
                        default:
                            message = "";
                            break;
                    }
                    // Codes 6, 7 and 8 are failures and go to Log.e with extra as the Throwable,
                    // so extra must then be a Throwable or null or the cast throws. For example,
                    // code 7 logs RESULT_IO_EXCEPTION as an error, while code 1 logs
                    // RESULT_INSTALL_SUCCESS at debug level.
                    if (code != 6 && code != 7 && code != 8) {
                        Log.d("ProfileInstaller", message);
                        break;
                    }
                    Log.e("ProfileInstaller", message, (Throwable) extra);
                    break;
                }
        }
    }

    @Override
    public void onDiagnosticReceived() {
        // Like onResultReceived, kind 10 suppresses the log line.
        switch (kind) {
            case 10:
                break;
            default:
                {
                    Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                    break;
                }
        }
    }

    private final void clearState() {}

    // Provider
    @Override
    public Object get() {
        // Only kinds 7, 8, 9 and 14 have their own value. Kind 14 yields ModeValue(1), and every
        // other kind, such as 3 or 6, yields ModeValue(0).
        switch(this.kind) {
            case 7:
				return "com.google.android.datatransport.events";
			case 8:
				return store.Schema.VERSION;
    		case 9:
				return store.StoreConfig.DEFAULT;
    		case 14:
				return new values.ModeValue(1);
			default:
				return new values.ModeValue(0);
        }
    }

    public void drawLine(float src, float color, float linePaint, ShapePath tab){
        tab.lineTo(src, 0);
    }
    @Override
    public helper.Helper create(helper.HelperConfig config) {
        // Copies the config's context, name, callback and option into a new DefaultHelper.
        return new impl.DefaultHelper(config.context, config.name, config.callback, config.option);
    }

    @Override
    public Exception getException(Status status) {
        // A Status with a resolution becomes a ResolvableApiException, and otherwise a plain
        // ApiException.
        return status.getResolution() != null ? new ResolvableApiException(status) : new ApiException(status);
    }

    @Override
    public int getAmount() {
        // The reward is always one unit, with an empty type string.
        return 1;
    }

    @Override
    public String getType() {
        return "";
    }

    public int getCompressedCount(Object entry) {
        // The entry must be a records.Record, or the cast throws ClassCastException; isDeleted has
        // the same precondition.
        return ((records.Record) entry).compressedCount;
    }

    public boolean isDeleted(Object entry) {
        return ((records.Record) entry).deleted;
    }

    private final void reportResult(int resultCode, Serializable parameters) {}

    public void dispatchByCode(int index, Object target, Object iterator, Object tab) {
        switch(index) {
            default:
            case 1:
            case 2:
            case 3:
            case 4:
                throw null;
        }
    }

    @Override
    public void accept(Object clientObject, Object sourceObject) {
        try {
            // Both arguments arrive untyped from the RemoteCall contract, so they are cast to the
            // app set client and the task source that the callback will complete.
            com.google.android.gms.common.internal.GmsClient client = (appsetapi.AppSetClient) clientObject;
            com.google.android.gms.tasks.TaskCompletionSource taskSource = (com.google.android.gms.tasks.TaskCompletionSource) sourceObject;
            appsetapi.AppSetService service = (appsetapi.AppSetService) client.getService();
            zza info = new zza(null, null);
            appsetapi.AppSetCallback callback = new appsetapi.AppSetCallback(taskSource);
            // Dereferences the service, so a null service fails here, before any parcel is
            // obtained.
            service.getClass();

            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            // The 1 marks that a non-null parcelable follows, ahead of the request info.
            parcel.writeInt(1);
            info.writeToParcel(parcel, 0);
            // The callback binder goes along with the request, and the remote side answers through
            // it to complete taskSource.
            parcel.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                // Transaction code 1 with flags 0 is a blocking call, and readException rethrows
                // any exception the remote service wrote into the reply.
                service.remote.transact(1, parcel, reply, 0);
                reply.readException();
            } finally {
                // Both parcels are recycled even when the transaction throws, so pool entries are
                // not leaked.
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable th) {
            // Any failure, checked ones included, propagates unchanged through a method that
            // declares no checked exceptions.
            throw sneakyRethrow(th);
        }
    }

    // Applies the card's elevation padding to its background and shadow padding.
    public void setCardPadding(cardview.CardHost child, float cornerPadding) {
        card.CardBackground background = (card.CardBackground) child.background;
        CardView parent = (CardView) child.view;
        boolean useCompatPadding = parent.getUseCompatPadding();
        boolean preventCornerOverlap = parent.getPreventCornerOverlap();
        // The background is updated and redrawn only when padding or one of the two flags actually
        // changed, which avoids needless invalidation on repeated calls.
        if (cornerPadding != background.padding || background.useCompatPadding != useCompatPadding || background.preventCornerOverlap != preventCornerOverlap) {
            background.padding = cornerPadding;
            background.useCompatPadding = useCompatPadding;
            background.preventCornerOverlap = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        // Without compat padding the card draws no inset shadow, so all four shadow paddings are
        // zeroed.
        if (!parent.getUseCompatPadding()) {
            child.setShadowPadding(0, 0, 0, 0);
            return;
        }
        card.CardBackground background2 = (card.CardBackground) child.background;
        float padding = background2.padding;
        float radius = background2.radius;
        boolean preventOverlap = ((CardView) child.view).getPreventCornerOverlap();
        // Rounds the fractional shadow insets up to whole pixels, so 3.2 becomes 4 and the shadow
        // is never clipped. The same values are used for left/right and for top/bottom.
        int horizontalPadding = (int) Math.ceil(card.CardPadding.horizontal(padding, radius, preventOverlap));
        int verticalPadding = (int) Math.ceil(card.CardPadding.vertical(padding, radius, ((CardView) child.view).getPreventCornerOverlap()));
        child.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);        
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is. The method never
        // returns; its RuntimeException return type only lets callers write throw at the call
        // site.
        throw (T) thrown;
    }
}
