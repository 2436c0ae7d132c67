/*
 * Routes GET requests for "/" to PageController.index through AndServer's mapping mechanism. The
 * constructor creates one PageController, builds a Mapping from a path rule and a method rule, and
 * pairs it with a PageControllerIndexHandler in the mapping map. AndServer then reads that map and
 * the host through the two overridden getters when matching requests.
 */
package prinotor.custom.ryzw.controller;

import com.yanzhenjie.andserver.framework.handler.MappingAdapter;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.mapping.Method;
import com.yanzhenjie.andserver.framework.mapping.Path;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 页面控制器映射框架：PageController
 * @see PageController
 */
public final class PageControllerAdapter extends MappingAdapter {

    /**
     * The same controller instance is handed to the handler, so every request is served by one
     * shared object.
     */
    private PageController mHost;
    /**
     * A LinkedHashMap keeps mappings in insertion order; with one entry this gives a fixed,
     * predictable lookup order.
     */
    private Map<Mapping, RequestHandler> mMappingMap = new LinkedHashMap<>();

    public PageControllerAdapter() {
        this.mHost = new PageController();

        // A request matches only if it fits both rules: path exactly "/" and method GET.
        Mapping indexMapping = new Mapping();
        {
            Path indexPath = new Path();
            indexPath.addRule("/");
            indexMapping.setPath(indexPath);
        }

        {
            Method indexMethod = new Method();
            indexMethod.addRule("GET");
            indexMapping.setMethod(indexMethod);
        }

        Addition indexAddition = new Addition();

        // Null is passed for the cross-origin setting, so this handler is built with no
        // CrossOrigin configuration.
        RequestHandler indexHandler = new PageControllerIndexHandler(mHost, indexMapping,
                                                                     indexAddition, null);
        this.mMappingMap.put(indexMapping, indexHandler);
    }

    @Override
    protected Map<Mapping, RequestHandler> getMappingMap() {
        return mMappingMap;
    }

    @Override
    protected PageController getHost() {
        return mHost;
    }
}
