/*
 * Gives each Robolectric test a fresh API server loaded from the seed file, plus one signaling
 * server shared across the run. It points the app at both by writing api_url, signal_url and uid
 * into WKConfig's preferences. WKApiClient rebuilds Retrofit when api_url changes, so each new
 * server's port takes effect at the next request. The helpers drive the main looper until answers
 * from other threads land, and reach into screens built by WKBaseActivity.
 */
package com.chat;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.config.WKConfig;
import com.chat.stubs.ApiServer;
import com.chat.stubs.SignalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

/** Starts the replacement API server from stubs/seed.json for each test, and signs in u1. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    /** One signaling server for the whole run, as the app's call client outlives a test. */
    protected static SignalServer signal;
    protected static int signalPort;
    protected ApiServer api;
    protected Application app;

    @Before
    public void startServers() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The seed file is read anew for each test, and api_url below is built from this server's
        // port.
        api = new ApiServer(0, Files.readString(Path.of("stubs/seed.json")));
        api.start();
        // The static field keeps one server for all tests, so signal_url keeps pointing at the
        // same port.
        if (signal == null) {
            signalPort = freePort();
            signal = new SignalServer(signalPort);
            signal.start();
        }
        // commit writes synchronously, so the next request already sees the new URLs and the
        // signed-in uid u1.
        WKConfig.getInstance().getPreferences().edit()
                .putString("api_url", "http://127.0.0.1:" + api.getPort() + "/v1/")
                .putString("signal_url", "ws://127.0.0.1:" + signalPort + "/signal/ws?uid=")
                .putString("uid", "u1").commit();
    }

    @After
    public void stopServer() {
        // Only the API server is stopped; the signaling server lives on for later tests.
        api.stop();
    }

    /**
     * Binding port 0 lets the system pick an unused port, which is read back and released for the
     * signaling server.
     */
    protected static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Runs the main looper until the condition holds, as answers arrive from other threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Waits at most ten seconds, checking about every 20ms.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs tasks posted to the main thread, such as WKApiClient results, before the
            // condition is checked.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    public static void waitForToast(String text) {
        // Only the latest toast is compared, so a matching toast left over from an earlier step
        // also ends the wait.
        waitFor("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lets a list lay out all of its rows, then gives row i. */
    protected static View row(RecyclerView recyclerView, int i) {
        // An exact 1080 by 5000 pixel measure gives the rows room to lay out; a row that still
        // does not fit comes back null.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 5000);
        return recyclerView.getLayoutManager().findViewByPosition(i);
    }

    /** The root of a screen's view binding, under WKBaseActivity's title. */
    protected static View root(Activity activity) {
        // android.R.id.content holds WKBaseActivity's vertical layout, whose child 0 is the title
        // and child 1 the binding's root.
        return ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
    }

    protected static String title(Activity activity) {
        return ((TextView) activity.findViewById(com.chat.base.R.id.titleCenterTv)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Searches depth-first with children in order, and returns the first EditText it reaches, or
     * null when there is none.
     */
    protected static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
