package com.dorrevik.data.request;

import android.net.Uri;

import com.dorrevik.android.volley.Request;
import com.dorrevik.android.volley.Response.ErrorListener;
import com.dorrevik.android.volley.VolleyError;
import com.dorrevik.data.SignUtil;
import com.dorrevik.data.to.BaseTO;
import com.dorrevik.protocol.Protocol;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequest<T> extends Request<T> {
    protected Map<String, String> params;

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
    public final Map<String, String> m() {
        return params;
    }

    @Override
    public final void deliverError(VolleyError error) {
        super.deliverError(error);
        // getso接口和上报接口自身出错时不再上报
        if (!d().contains("api/common/getso")
                && !d().contains("sdkv4/coll") && a_4 != null) {
            String code_desc;
            Uri uri;
            if (SignUtil.useHttps) {
                code_desc = "HTTPS ERROR";
                uri = SignUtil.buildUri(Protocol.CC_HTTPS, "HTTPS ERROR");
            } else {
                code_desc = "HTTP ERROR";
                uri = SignUtil.buildUri(Protocol.CC_HTTP, "HTTP ERROR");
            }
            Map<String, String> params = new HashMap<String, String>();
            params.put("code_desc", code_desc);
            JsonRequest<BaseTO> request = new JsonRequest<BaseTO>(1, uri.toString(), null, null, params,
                    BaseTO.class);
            b_3.a(request);
        }
    }
}
