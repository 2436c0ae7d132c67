/*
 * Configures a WebView for the locally served page: JavaScript, DOM storage, file access and an 8
 * MB application cache in the app's cache directory. It also exposes the passed context to page
 * scripts as the "android" object and keeps every link inside the same WebView.
 */
package prinotor.custom.ryzw.util;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebUtil {
    public static void initWebView(WebView webView, Context context) {
        //允许js
        webView.getSettings().setJavaScriptEnabled(true);
        //排除js对象名为“searchBoxJavaBridge_”的方法存在注入引起的安全风险
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        //添加js交互对象,通过JavaScript可调用到context对象中的java方法
        webView.addJavascriptInterface(context, "android");
        //打开本地dom缓存,否则不能使用localstorage
        webView.getSettings().setDomStorageEnabled(true);
        //缓存web使用减小WebView使用网络数据的代码
        //设置appCache缓存文件的最大尺寸
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        // The app's own cache directory serves as the application cache location, for example with
        // the 1024 * 1024 * 8 = 8388608 byte limit set above.
        String appCacheDir = context.getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCacheDir);
        //允许WebView访问文件
        webView.getSettings().setAllowFileAccess(true);
        //开启缓存
        webView.getSettings().setAppCacheEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在当前WebView中加载页面
                view.loadUrl(url);
                // Returning true tells the WebView the navigation was handled here, after loading
                // the URL in the same view rather than handing it to another app.
                return true;
            }
        });
    }
}
