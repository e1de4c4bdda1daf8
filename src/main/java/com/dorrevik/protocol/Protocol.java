package com.dorrevik.protocol;

/**
 * 上报用的错误码.
 */
public final class Protocol {
    /** HTTP请求出错 */
    public static final int CC_HTTP = 1001;
    /** HTTPS请求出错 */
    public static final int CC_HTTPS = 1002;
}
