package prinotor.custom.ryzw.controller;

import android.content.Context;

import com.yanzhenjie.andserver.framework.MessageConverter;
import com.yanzhenjie.andserver.framework.cross.CrossOrigin;
import com.yanzhenjie.andserver.framework.handler.MappingHandler;
import com.yanzhenjie.andserver.framework.mapping.Addition;
import com.yanzhenjie.andserver.framework.mapping.Mapping;
import com.yanzhenjie.andserver.framework.view.ObjectView;
import com.yanzhenjie.andserver.framework.view.View;
import com.yanzhenjie.andserver.http.HttpMethod;
import com.yanzhenjie.andserver.http.HttpRequest;
import com.yanzhenjie.andserver.http.HttpResponse;
import com.yanzhenjie.andserver.http.multipart.MultipartRequest;

/**
 * {@link MappingHandler}'s implement, It is intercept and process
 * {@link HttpRequest}, specific to process {@code GET/}
 */
public final class PageControllerIndexHandler extends MappingHandler {

    private Object mHost;

    public PageControllerIndexHandler(Object obj, Mapping mapping, Addition addition,
        CrossOrigin crossOrigin) {

        super(obj, mapping, addition, crossOrigin);
        this.mHost = obj;
    }

    @Override
    protected View onHandle(HttpRequest request, HttpResponse response) throws Throwable {
        // Android context.
        Context context = (Context)request.getAttribute("android.context");

        // Route variable.
        String routePath = request.getPath();
        HttpMethod method = request.getMethod();
        Object converterAttribute = request.getAttribute("http.message.converter");
        MessageConverter messageConverter = null;
        if (converterAttribute instanceof MessageConverter) {
            messageConverter = (MessageConverter)converterAttribute;
        }
        MultipartRequest multipartRequest = null;
        if (request instanceof MultipartRequest) {
            multipartRequest = (MultipartRequest)request;
        }

        if (method.allowBody()) {
            request.getBody();
        }

        getPathVariable(routePath);

        String result = ((PageController)mHost).index();

        // Return value view.
        View view = new ObjectView(false, result);
        return view;
    }
}
