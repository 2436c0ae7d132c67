/*
 * Handles one matched request for the root page by calling PageController.index and wrapping its
 * return value in a view. PageControllerAdapter creates it with the shared controller and the "/"
 * GET mapping; AndServer calls onHandle for each matching request and renders the returned view.
 */
package prinotor.custom.ryzw.controller;

import com.yanzhenjie.andserver.framework.cross.CrossOrigin;
import com.yanzhenjie.andserver.framework.handler.MappingHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.view.ObjectView;
import com.yanzhenjie.andserver.framework.view.View;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;

/**
 * {@link MappingHandler}'s implement, It is intercept and process
 * {@link HttpRequest}, specific to process {@code GET/}
 */
public final class PageControllerIndexHandler extends MappingHandler {

    private Object mHost;

    public PageControllerIndexHandler(Object obj, Mapping mapping, Addition addition,
        CrossOrigin crossOrigin) {

        super(obj, mapping, addition, crossOrigin);
        // The host is also stored as a plain Object so onHandle can cast it back to
        // PageController.
        this.mHost = obj;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
        // Route variable.
        String routePath = request.getPath();
        HttpMethod method = request.getMethod();

        if (method.allowBody()) {
            request.getBody();
        }

        getPathVariable(routePath);

        // Gives "forward:/index.html", which is passed on as the view's output.
        String result = ((PageController)mHost).index();

        // Return value view.
        return new ObjectView(false, result);
    }
}
