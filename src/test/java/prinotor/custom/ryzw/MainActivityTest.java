package prinotor.custom.ryzw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import java.io.IOException;
import java.net.ServerSocket;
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
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Constant.BASE_PORT = port;
    }

    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        webView = controller.get().findViewById(R.id.web_view);
    }

    /** Idles the main looper, where the server posts its callbacks, until done holds; at most 10 s. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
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
        return ShadowLog.getLogsForTag("LogUtil").stream().anyMatch(l -> l.type == Log.ERROR && l.msg.equals(msg));
    }

    @Test
    public void startingIsLoggedUnderLogUtilTag() throws InterruptedException {
        open();
        idleUntil(() -> logged("启动成功"));
        controller.pause().stop().destroy();
    }
}
