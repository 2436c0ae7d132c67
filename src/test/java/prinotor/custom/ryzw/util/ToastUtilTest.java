/*
 * Checks under Robolectric that ToastUtil.show puts up a toast with the given text and a short
 * duration, reading both back through ShadowToast.
 */
package prinotor.custom.ryzw.util;

import static org.junit.Assert.assertEquals;

import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {
    @Test
    public void showShowsTheMessageAsAShortToast() {
        // The application context is enough here, so no activity is started.
        ToastUtil.show(RuntimeEnvironment.getApplication(), "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
