/*
 * Drives the real MainActivity lifecycle from a JUnit run, so the app's HTTP server can be tried
 * by hand, and prints each new URL its WebView is told to load.
 */
package prinotor.custom.ryzw;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: Robolectric stands in for the Android host here. It opens MainActivity as the launcher would,
 * keeps its main looper running while the app serves on 127.0.0.1:Constant.BASE_PORT for serve.seconds
 * seconds, then leaves the app. Run: mvn -q test -Dtest=AppLauncher -Dserve.seconds=60
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void serve() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        WebView webView = controller.get().findViewById(R.id.web_view);
        // The serve.seconds system property sets how long to run and defaults to 60; for example,
        // 60 gives an end time 60000 ms after now.
        long end = System.currentTimeMillis() + 1000L * Long.getLong("serve.seconds", 60);
        String shown = null;
        while (System.currentTimeMillis() < end) {
            // Under Robolectric, work posted to the main looper runs only when it is idled, so
            // this loop is what lets the app's callbacks and page loads happen.
            shadowOf(Looper.getMainLooper()).idle();
            String url = shadowOf(webView).getLastLoadedUrl();
            // Prints only when the URL changes, so each URL is reported once instead of on every
            // 100 ms pass.
            if (url != null && !url.equals(shown)) {
                System.out.println("WebView loads " + url);
                shown = url;
            }
            Thread.sleep(100);
        }
        // Walks the activity through pause, stop and destroy so its teardown runs, as when the
        // user leaves the app.
        controller.pause().stop().destroy();
    }
}
