package com.dorrevik.data.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.util.Map;

/**
 * 返回JSON的请求，由Gson转换为对象.
 */
public class JsonRequest<T> extends BaseRequest<T> {
    private final Response.Listener<T> listener;
    private final Class<T> clazz;

    public JsonRequest(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener,
            Map<String, String> params, Class<T> clazz) {
        super(method, url, params, errorListener);
        this.listener = listener;
        this.clazz = clazz;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new Gson().fromJson(json, clazz),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
