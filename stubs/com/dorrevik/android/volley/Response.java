// REPLACEMENT for the Dorrevik SDK's shaded Volley (com.dorrevik.android.volley): its callbacks, handing on to com.android.volley.
package com.dorrevik.android.volley;

public class Response {

    /** 请求成功回调 */
    public interface Listener<T> {
        void onResponse(T response);
    }

    /** 请求失败回调 */
    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
