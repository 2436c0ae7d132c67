/*
 * Checks under Robolectric that MainActivity starts an HTTP server on Constant.BASE_PORT, points
 * its WebView at it, serves the web assets, and stops and restarts with the activity lifecycle.
 * Each test picks a free port before opening the activity. It then idles the main looper until a
 * loaded URL or an error-level LogUtil message shows what the server has done. Those messages
 * serve as the start, stop and failure signals. Most tests tear the activity down themselves, so
 * the port is released again.
 */
package prinotor.custom.ryzw;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import prinotor.custom.ryzw.config.Constant;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private int port;
    private ActivityController<MainActivity> controller;
    private WebView webView;

    @Before
    public void setUp() throws IOException {
        // Binding port 0 lets the system pick a free port; the socket is closed at once so the app
        // can bind that port itself.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Written to the shared static before any activity is built, so the app's server uses this
        // port and the tests can address it through the port field.
        Constant.BASE_PORT = port;
    }

    /**
     * setup() runs create, start and resume, so calling this after setUp lets the server come up
     * on the chosen port.
     */
    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        webView = controller.get().findViewById(R.id.web_view);
    }

    /** Idles the main looper, where the server posts its callbacks, until done holds; at most 10 s. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 200 rounds with a 50 ms sleep bound the wait at about 10 s; the condition is checked
        // before each round, so a state that is already reached costs no sleep.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void openingLoadsTheServedRootUrl() throws InterruptedException {
        open();
        idleUntil(() -> shadowOf(webView).getLastLoadedUrl() != null);
        assertEquals("http://127.0.0.1:" + port + "/", shadowOf(webView).getLastLoadedUrl());
        controller.pause().stop().destroy();
    }

    /** Whether LogUtil wrote msg to the Android log at error level. */
    static boolean logged(String msg) {
        // Only an exact match of the message text counts, so a message with added text does not
        // satisfy the wait.
        return ShadowLog.getLogsForTag("LogUtil").stream().anyMatch(l -> l.type == Log.ERROR && l.msg.equals(msg));
    }

    @Test
    public void startingIsLoggedUnderLogUtilTag() throws InterruptedException {
        open();
        idleUntil(() -> logged("启动成功"));
        controller.pause().stop().destroy();
    }

    /** The body of a GET of path on the app's server, or the status code when it is not 200. */
    private String get(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        // A non-200 answer is returned as its code in text, so a 404 compares equal to "404" and
        // its error body is never read.
        if (connection.getResponseCode() != 200) {
            return String.valueOf(connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), UTF_8);
        }
    }

    @Test
    public void servesTheWebAssetsAndNotFoundForUnknownPaths() throws Exception {
        open();
        idleUntil(() -> logged("启动成功"));
        // The expected page is read from the source tree, so the test must run with the module
        // directory as its working directory.
        String index = new String(Files.readAllBytes(Paths.get("src/main/assets/web/index.html")), UTF_8);
        // The root path and the explicit file name must both return the same index page.
        assertEquals(index, get("/"));
        assertEquals(index, get("/index.html"));
        assertEquals("404", get("/missing.html"));
        controller.pause().stop().destroy();
    }

    @Test
    public void leavingShutsTheServerDownAndFreesThePort() throws Exception {
        open();
        idleUntil(() -> logged("启动成功"));
        controller.pause().stop().destroy();
        idleUntil(() -> logged("停止服务"));
        // Binding the same port succeeds only if the server has released it; otherwise this throws
        // and the test fails.
        new ServerSocket(port).close();
    }

    @Test
    public void returningAfterLeavingServesAgain() throws Exception {
        open();
        idleUntil(() -> logged("启动成功"));
        controller.pause().stop();
        idleUntil(() -> logged("停止服务"));
        // Clearing the log makes the next wait see only a new start message, not the one left from
        // the first start.
        ShadowLog.clear();
        // restart() runs onRestart and onStart, then resume() brings the activity back the way a
        // returning user would.
        controller.restart().resume();
        idleUntil(() -> logged("启动成功"));
        // Even a 404 answer proves that a server is listening on the port again.
        assertEquals("404", get("/missing.html"));
        controller.pause().stop().destroy();
    }

    @Test
    public void aTakenPortEndsInOnExceptionAndLoadsNoUrl() throws Exception {
        // Holding the port open makes the app's bind fail; the socket stays open until the
        // assertions are done.
        try (ServerSocket taken = new ServerSocket(port)) {
            open();
            idleUntil(() -> logged("服务异常"));
            // The WebView is given no URL when the server fails to start.
            assertNull(shadowOf(webView).getLastLoadedUrl());
        }
    }
}
