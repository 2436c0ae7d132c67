/*
 * Plugs into AndServer's configuration step, adding one website backed by the app's bundled
 * assets, so the server answers requests with those static files.
 */
package prinotor.custom.ryzw.component;

import android.content.Context;

import com.yanzhenjie.andserver.framework.config.WebConfig;
import com.yanzhenjie.andserver.framework.website.AssetsWebsite;

public class AppConfig implements WebConfig {
    @Override
    public void onConfig(Context context, Delegate delegate) {
        //网页文件在assets/web
        delegate.addWebsite(new AssetsWebsite(context, "/web"));
    }
}
