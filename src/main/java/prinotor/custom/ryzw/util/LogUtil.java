/*
 * Writes error-level messages to the Android log under one fixed tag.
 */
package prinotor.custom.ryzw.util;

public class LogUtil {
    private static String TAG = "LogUtil";

    public static void e(String msg) {
        android.util.Log.e(TAG, msg);
    }
}
