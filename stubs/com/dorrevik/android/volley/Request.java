// REPLACEMENT for the Dorrevik SDK's shaded Volley: its Request, handing on to com.android.volley.Request.
package com.dorrevik.android.volley;

import java.util.Map;

public abstract class Request<T> extends com.android.volley.Request<T> {
    /** 错误回调 */
    protected Response.ErrorListener a_4;
    /** 所在的请求队列 */
    protected RequestQueue b_3;

    public Request(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, null);
        this.a_4 = errorListener;
    }

    /** POST参数 */
    public Map<String, String> m() {
        return null;
    }

    /** 请求地址 */
    public final String d() {
        return getUrl();
    }

    @Override
    protected final Map<String, String> getParams() {
        return m();
    }

    @Override
    public com.android.volley.Request<?> setRequestQueue(com.android.volley.RequestQueue queue) {
        if (queue instanceof RequestQueue) {
            b_3 = (RequestQueue) queue;
        }
        return super.setRequestQueue(queue);
    }

    @Override
    public final void deliverError(com.android.volley.VolleyError error) {
        deliverError(error instanceof VolleyError ? (VolleyError) error : new VolleyError(error));
    }

    public void deliverError(VolleyError error) {
        if (a_4 != null) {
            a_4.onErrorResponse(error);
        }
    }
}
