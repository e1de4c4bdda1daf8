// REPLACEMENT for the Dorrevik SDK's shaded Volley: its request queue, a com.android.volley.RequestQueue.
package com.dorrevik.android.volley;

import com.android.volley.Cache;
import com.android.volley.Network;

public class RequestQueue extends com.android.volley.RequestQueue {

    public RequestQueue(Cache cache, Network network) {
        super(cache, network);
    }

    /** 加入队列 */
    public final void a(com.android.volley.Request<?> request) {
        add(request);
    }
}
