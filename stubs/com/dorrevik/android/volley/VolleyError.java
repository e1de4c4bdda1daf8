// REPLACEMENT for the Dorrevik SDK's shaded Volley: its error type, wrapping com.android.volley's.
package com.dorrevik.android.volley;

public class VolleyError extends com.android.volley.VolleyError {

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
