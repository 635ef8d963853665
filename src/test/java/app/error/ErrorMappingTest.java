/*
 * Checks how failures are turned into AppException types: ExceptionConverter.convert, and
 * BaseObserver's handling of responses with an error code. The converter consults a network state
 * that NetworkUtils' receiver refreshes, so setUp refreshes it from the shadowed
 * ConnectivityManager, and the offline test restores the active network in finally. tearDown
 * clears the token refresher on the TokenManager singleton so the 401 test's counter does not
 * outlive it.
 */
package app.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.test.core.app.ApplicationProvider;

import app.calendar.TokenManager;
import app.net.observer.BaseObserver;
import app.res2.StringResources;

import com.pritedor.core.utils.NetworkUtils;
import com.pritedor.data.bean.ResponseBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

/** How failures reach the screens: the converter's mapping and the error codes of failed responses. */
@RunWith(RobolectricTestRunner.class)
public class ErrorMappingTest {

    private Application app;

    @Before
    public void setUp() {
        // The application context, used for the connectivity service and for the expected message
        // strings.
        app = ApplicationProvider.getApplicationContext();
        refreshNetwork();
    }

    @After
    public void tearDown() {
        TokenManager.getInstance().setTokenRefresher(null);
    }

    /** The connectivity receiver re-reads the network state, as on a system broadcast. */
    private void refreshNetwork() {
        // The receiver is called directly with the connectivity action, as a system broadcast
        // would be delivered.
        new NetworkUtils.ConnectBroadcastReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Test
    public void networkFailuresBecomeTimeoutOrNoNetwork() {
        // A socket timeout maps to NetworkTimeoutException.
        assertTrue(ExceptionConverter.convert(new SocketTimeoutException()) instanceof NetworkTimeoutException);
        AppException none = ExceptionConverter.convert(new ConnectException());
        assertTrue(none instanceof NoNetworkException);
        // A refused connection maps to NoNetworkException, with the no-network message from the
        // string resources.
        assertEquals(app.getString(StringResources.exception_none_net_msg), none.getMessage());
    }

    @Test
    public void appErrorsPassThroughAndOthersBecomeServerErrors() {
        ErrorCodeException own = new ErrorCodeException(7, "own");
        // An exception that is already an AppException is returned as the same instance.
        assertSame(own, ExceptionConverter.convert(own));
        IOException io = new IOException("x");
        AppException other = ExceptionConverter.convert(io);
        // Any other exception becomes a plain AppException, not a subclass, that keeps the
        // original as its cause and carries the API-failure message.
        assertEquals(AppException.class, other.getClass());
        assertSame(io, other.getCause());
        assertEquals(app.getString(StringResources.exception_fail_api_msg), other.getMessage());
    }

    @Test
    public void offlineTurnsEveryFailureIntoNoNetwork() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network and the state refreshed, the converter treats the device as
        // offline.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        refreshNetwork();
        try {
            // Offline is checked before the exception type, so even the app's own error becomes
            // NoNetworkException.
            assertTrue(ExceptionConverter.convert(new ErrorCodeException(7, "own")) instanceof NoNetworkException);
        } finally {
            // The saved network info is put back and re-read so later tests see the device online
            // again.
            Shadows.shadowOf(cm).setActiveNetworkInfo(online);
            refreshNetwork();
        }
    }

    /**
     * Keeps the data of the last success and the last failure handed to the observer.
     */
    private static class Probe extends BaseObserver<ResponseBean<String>> {
        AppException failed;
        String data;
        @Override protected void onData(ResponseBean<String> d, int tryCount) { data = d.getData(); }
        @Override protected void onFailed(AppException ex) { failed = ex; }
    }

    @Test
    public void failedResponseCarriesItsCodeMessageAndData() {
        Probe p = new Probe();
        // Code 0 is a success: the data reaches onData and onFailed is not called.
        p.onNext(new ResponseBean<>(0, "", "ok"));
        assertEquals("ok", p.data);
        assertNull(p.failed);
        // A non-zero code becomes an ErrorCodeException that carries the code, the message and the
        // data.
        p.onNext(new ResponseBean<>(500, "busy", "d"));
        ErrorCodeException e = (ErrorCodeException) p.failed;
        assertEquals(500, e.getErrorCode());
        assertEquals("busy", e.getMessage());
        assertEquals("d", e.getData());
    }

    @Test
    public void code401DropsTheMessageAndRefreshesTheToken() {
        // A one-element array lets the lambda count calls, since a captured local variable must be
        // effectively final.
        int[] refreshed = {0};
        TokenManager.getInstance().setTokenRefresher(() -> refreshed[0]++);
        Probe p = new Probe();
        // Code 401 becomes an ErrorCodeException with no message, and the token refresher runs
        // once.
        p.onNext(new ResponseBean<>(401, "expired", null));
        assertEquals(401, ((ErrorCodeException) p.failed).getErrorCode());
        assertNull(p.failed.getMessage());
        assertEquals(1, refreshed[0]);
    }
}
