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

    private PageController mHost;
    private Map<Mapping, RequestHandler> mMappingMap = new LinkedHashMap<>();

    public PageControllerAdapter() {
        this.mHost = new PageController();

        Mapping ControllerIndex0 = new Mapping();
        {
            Path ControllerIndex0Path = new Path();
            ControllerIndex0Path.addRule("/");
            ControllerIndex0.setPath(ControllerIndex0Path);
        }

        {
            Method ControllerIndex0Method = new Method();
            ControllerIndex0Method.addRule("GET");
            ControllerIndex0.setMethod(ControllerIndex0Method);
        }

        Addition ControllerIndex0Addition = new Addition();

        RequestHandler ControllerIndex0Handler = new PageControllerIndexHandler(mHost, ControllerIndex0,
                                                                            ControllerIndex0Addition, null);
        this.mMappingMap.put(ControllerIndex0, ControllerIndex0Handler);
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
