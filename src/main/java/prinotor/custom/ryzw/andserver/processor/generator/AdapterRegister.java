/*
 * Supplies AndServer with the handler adapters for a server address. The adapter list is built
 * once in the constructor and keyed by address name; when AndServer calls onRegister, every
 * adapter listed for that address is added to the register.
 */
package prinotor.custom.ryzw.andserver.processor.generator;

import android.content.Context;

import com.yanzhenjie.andserver.framework.handler.HandlerAdapter;
import com.yanzhenjie.andserver.register.OnRegister;
import com.yanzhenjie.andserver.register.Register;

import prinotor.custom.ryzw.controller.PageControllerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdapterRegister implements OnRegister {

    /**
     * Only the "default" key is filled, and it holds a single PageControllerAdapter.
     */
    private Map<String, List<HandlerAdapter>> mMap = new HashMap<>();

    public AdapterRegister() {
        List<HandlerAdapter> defaultList = new ArrayList<>();
        defaultList.add(new PageControllerAdapter());

        this.mMap.put("default", defaultList);
    }

    @Override
    public void onRegister(Context context, String address, Register register) {
        // An address with no entry yields null and adds nothing, so a server at any other address
        // gets no page adapters from here.
        List<HandlerAdapter> adapters = mMap.get(address);
        if (adapters != null && !adapters.isEmpty()) {
            for (HandlerAdapter adapter : adapters) {
                register.addAdapter(adapter);
            }
        }
    }
}
