/*
 * Builds the embedded web server from the shared port constant, a 300-second timeout and the
 * caller's listener. The returned server is not running yet; the caller must call startup, as
 * MainActivity does.
 */
package prinotor.custom.ryzw.util;

import android.content.Context;

import com.yanzhenjie.andserver.AndServer;
import com.yanzhenjie.andserver.Server;

import prinotor.custom.ryzw.config.Constant;

import java.util.concurrent.TimeUnit;

public class ServerUtil {
    public static Server initServer(Context context, Server.ServerListener serverListener) {
        // The port is read at build time, so BASE_PORT must be set before this call.
        return AndServer.webServer(context)
                .port(Constant.BASE_PORT)
                // Set timeout.
                .timeout(300, TimeUnit.SECONDS)
                .listener(serverListener)
                .build();
    }
}
