/*
 * Hosts the app's page in a WebView served by an embedded AndServer web server on the same device.
 * onCreate finds the WebView, configures it, then builds and starts the server, and only once the
 * server reports it has started does the WebView load the root URL. The server is shut down in
 * onStop and onDestroy and started again in onRestart, so it runs only while the activity is
 * visible.
 */
package prinotor.custom.ryzw;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.yanzhenjie.andserver.Server;

import prinotor.custom.ryzw.config.Constant;
import prinotor.custom.ryzw.util.LogUtil;
import prinotor.custom.ryzw.util.ServerUtil;
import prinotor.custom.ryzw.util.WebUtil;

public class MainActivity extends Activity {
    private WebView webview;
    private Server andServer;
    /**
     * Holds the server's root URL while it is running and is reset to null on stop or exception.
     */
    private String mRootUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        initView();
        setWeb();
        // The server starts last because its onStarted callback calls loadUrl on the WebView,
        // which must already be found and configured.
        initServer();
    }

    private void initView() {
        webview = findViewById(R.id.web_view);
    }

    private void initServer() {
        andServer = ServerUtil.initServer(this, new Server.ServerListener() {
            @Override
            public void onStarted() {
                LogUtil.e("启动成功");
                mRootUrl = "http://" + Constant.GAME_ADRESS + ":" + Constant.BASE_PORT + "/";
                webview.loadUrl(mRootUrl);
            }

            @Override
            public void onStopped() {
                mRootUrl = null;
                LogUtil.e("停止服务");
            }

            @Override
            public void onException(Exception e) {
                LogUtil.e("服务异常");
                e.printStackTrace();
                mRootUrl = null;
            }
        });
        andServer.startup();
    }

    private void setWeb() {
        WebUtil.initWebView(webview, this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (andServer != null && andServer.isRunning()) {
            andServer.shutdown();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.e("onStop");
        if (andServer != null && andServer.isRunning()) {
            andServer.shutdown();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restarts the same server instance that onStop shut down; onStarted then fires again and
        // reloads the root URL.
        if (andServer != null && !andServer.isRunning()) {
            andServer.startup();
        }
    }
}
