package com.quatero.bookaflat;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.quatero.bookaflat.utils.PreferenceUtils;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import api.ApiServer;

/**
 * Starts the API stand-in once per JVM on a free loopback port and points the app at it; waits
 * for what comes back through the main looper (server answers, Picasso's images); reads what the
 * screens show and the app keeps.
 */
public final class TestServer {

    public static void start() {
        if (System.getProperty("bookaflat.api") != null)
            return;
        try {
            HttpServer server = ApiServer.start(0);
            System.setProperty("bookaflat.api", "http://127.0.0.1:" + server.getAddress().getPort() + "/rest");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The address of one of the stand-in's photos. */
    public static String photo(String name) {
        return System.getProperty("bookaflat.api").replace("/rest", "/photos/" + name + ".png");
    }

    /** The text of the view with this id under the given one, "" while there is none. */
    public static String text(View view, int id) {
        View found = view == null ? null : view.findViewById(id);
        return found == null ? "" : ((TextView) found).getText().toString();
    }

    /** A preference of the app, "" when unset. */
    public static String pref(String key) {
        return PreferenceUtils.getPrefOrDefault(RuntimeEnvironment.getApplication(), key, "").toString();
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
