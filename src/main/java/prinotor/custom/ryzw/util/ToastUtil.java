/*
 * Shows a short toast with the given message in the given context.
 */
package prinotor.custom.ryzw.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void show(Context mContext, String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
