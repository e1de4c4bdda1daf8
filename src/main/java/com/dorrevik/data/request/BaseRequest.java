/*
 * Base class for the app's Volley requests. It carries a form-parameter map that Volley reads
 * through getParams, and it reports failed calls back to the server. Volley calls setRequestQueue
 * when the request is enqueued. deliverError later uses that stored queue to add a POST whose only
 * parameter, code_desc, tells whether HTTPS or HTTP was in use.
 */
package com.dorrevik.data.request;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.dorrevik.data.SignUtil;
import com.dorrevik.data.to.BaseTO;
import com.dorrevik.protocol.Protocol;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequest<T> extends Request<T> {
    /**
     * Stored by reference as the caller passed it, so the caller's later changes to the map still
     * reach getParams.
     */
    protected Map<String, String> params;
    /** 所在的请求队列 */
    private RequestQueue requestQueue;

    public BaseRequest(int method, String url, Map<String, String> params, ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
    }

    private static Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();
        return builder.create();
    }

    @Override
    public final Map<String, String> getParams() {
        return params;
    }

    @Override
    public Request<?> setRequestQueue(RequestQueue requestQueue) {
        // Kept so that deliverError can add its report to the same queue; the super call keeps
        // Volley's own handling intact.
        this.requestQueue = requestQueue;
        return super.setRequestQueue(requestQueue);
    }

    @Override
    public final void deliverError(VolleyError error) {
        // The caller's error listener is served first, and the report below is sent in addition to
        // it.
        super.deliverError(error);
        // getso接口和上报接口自身出错时不再上报
        if (!getUrl().contains("api/common/getso")
                && !getUrl().contains("sdkv4/coll") && getErrorListener() != null) {
            String code_desc;
            Uri uri;
            // Example: with useHttps true, the report carries code_desc "HTTPS ERROR" and goes to
            // the URI built for Protocol.CC_HTTPS.
            if (SignUtil.useHttps) {
                code_desc = "HTTPS ERROR";
                uri = SignUtil.buildUri(Protocol.CC_HTTPS, "HTTPS ERROR");
            } else {
                code_desc = "HTTP ERROR";
                uri = SignUtil.buildUri(Protocol.CC_HTTP, "HTTP ERROR");
            }
            Map<String, String> params = new HashMap<String, String>();
            params.put("code_desc", code_desc);
            JsonRequest<BaseTO> request = new JsonRequest<BaseTO>(Method.POST, uri.toString(), null, null, params,
                    BaseTO.class);
            // Relies on setRequestQueue having run, which Volley does when this request is added
            // to a queue.
            requestQueue.add(request);
        }
    }
}
