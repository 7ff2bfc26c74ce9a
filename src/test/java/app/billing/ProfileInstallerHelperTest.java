/*
 * Robolectric tests of ProfileInstallerHelper, whose behaviour depends on the kind number given to
 * its constructor. They cover result logging, exceptions built from a Status, values returned by
 * get, and card shadow padding, plus the corner path of ArcTransform. Each test makes fresh
 * helpers and checks the outcome through ShadowLog, the returned objects or the card host's
 * fields.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;

import androidx.cardview.widget.CardView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.material.shape.ShapePath;

import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import card.CardBackground;
import cardview.CardHost;
import values.ModeValue;

@RunWith(RobolectricTestRunner.class)
public class ProfileInstallerHelperTest {

    @Test
    public void logsResultsAtDebugOrErrorByCodeAndKind10Silent() {
        IOException cause = new IOException();
        // Kind 0 logs code 1 at debug level, and code 7 at error level with the extra as its
        // throwable. Kind 10 logs neither its result nor its diagnostic, so exactly two entries
        // appear.
        new ProfileInstallerHelper(0).onResultReceived(1, null);
        new ProfileInstallerHelper(0).onResultReceived(7, cause);
        new ProfileInstallerHelper(10).onResultReceived(7, cause);
        new ProfileInstallerHelper(10).onDiagnosticReceived();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
        assertEquals(2, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("RESULT_INSTALL_SUCCESS", logs.get(0).msg);
        assertEquals(Log.ERROR, logs.get(1).type);
        assertEquals("RESULT_IO_EXCEPTION", logs.get(1).msg);
        assertSame(cause, logs.get(1).throwable);
    }

    @Test
    public void getExceptionIsResolvableOnlyWithAResolution() {
        // An immutable PendingIntent serves as the resolution. FLAG_IMMUTABLE is needed because
        // newer API levels require a mutability flag.
        PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent(), PendingIntent.FLAG_IMMUTABLE);
        ProfileInstallerHelper helper = new ProfileInstallerHelper(0);
        // Status code 6 with a resolution yields the resolvable subclass, while code 8 without one
        // yields plain ApiException. getClass is compared, so a subclass would not pass.
        assertEquals(ResolvableApiException.class, helper.getException(new Status(6, "x", intent)).getClass());
        assertEquals(ApiException.class, helper.getException(new Status(8)).getClass());
    }

    @Test
    public void getAnswersByKind() {
        assertEquals("com.google.android.datatransport.events", new ProfileInstallerHelper(7).get());
        assertEquals((Object) store.Schema.VERSION, new ProfileInstallerHelper(8).get());
        assertSame(store.StoreConfig.DEFAULT, new ProfileInstallerHelper(9).get());
        // Kinds 14 and 3 both return a ModeValue, with modes 1 and 0.
        assertEquals(1, ((ModeValue) new ProfileInstallerHelper(14).get()).mode);
        assertEquals(0, ((ModeValue) new ProfileInstallerHelper(3).get()).mode);
    }

    @Test
    public void setCardPaddingKeepsShadowRoomOnlyWithCompatPadding() {
        CardView card = new CardView(RuntimeEnvironment.getApplication());
        // Corner overlap is turned off so the padding holds only the shadow room and no corner
        // inset.
        card.setPreventCornerOverlap(false);
        card.setUseCompatPadding(true);
        CardHost host = new CardHost();
        host.view = card;
        host.background = new CardBackground();
        ProfileInstallerHelper helper = new ProfileInstallerHelper(0);
        // 4.2 rounds up to 5 on the left and right, and 4.2 × 1.5 = 6.3 rounds up to 7 on the top
        // and bottom.
        helper.setCardPadding(host, 4.2f);
        // Horizontal room is the padding, vertical 1.5 times it, both rounded up.
        assertEquals(new Rect(5, 7, 5, 7), host.shadowPadding);
        card.setUseCompatPadding(false);
        helper.setCardPadding(host, 4.2f);
        // Without compat padding the padding is zero on every side.
        assertEquals(new Rect(), host.shadowPadding);
    }

    @Test
    public void arcTransformCutsTheCornerStraight() {
        ShapePath path = new ShapePath();
        // With angle 90, interpolation 0.5 and size 10, the path starts at y = 0.5 × 10 = 5 and
        // ends at (5, 0), a straight cut across the corner.
        new ArcTransform().getCornerPath(path, 90f, 0.5f, 10f);
        assertEquals(5f, path.startY, 1e-4f);
        assertEquals(5f, path.endX, 1e-4f);
        assertEquals(0f, path.endY, 1e-4f);
    }
}
