/*
 * Applies the web configuration for a server address when AndServer registers components. The
 * constructor maps "default" to an AppConfig; onRegister lets that config fill a fresh Delegate,
 * then copies the delegate's websites into the register as adapters and passes on its multipart
 * settings.
 */
package prinotor.custom.ryzw.andserver.processor.generator;

import android.content.Context;

import com.yanzhenjie.andserver.framework.config.Delegate;
import com.yanzhenjie.andserver.framework.config.WebConfig;
import com.yanzhenjie.andserver.framework.website.Website;
import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

import prinotor.custom.ryzw.component.AppConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConfigRegister implements OnRegister {

    private Map<String, WebConfig> mMap = new HashMap<>();

    public ConfigRegister() {
        this.mMap.put("default", new AppConfig());

    }

    @Override
    public void onRegister(Context context, String address, Register register) {
        WebConfig config = mMap.get(address);
        if (config != null) {
            // A new Delegate on each call keeps websites from one registration out of the next.
            Delegate delegate = Delegate.newInstance();
            config.onConfig(context, delegate);

            List<Website> websiteList = delegate.getWebsites();
            if (websiteList != null && !websiteList.isEmpty()) {
                for (Website website : websiteList) {
                    // Each Website is itself added as a handler adapter, so static sites are
                    // matched alongside controller mappings.
                    register.addAdapter(website);
                }
            }
            // The multipart setting is passed on even when the config declared no websites.
            register.setMultipart(delegate.getMultipart());
        }
    }
}
