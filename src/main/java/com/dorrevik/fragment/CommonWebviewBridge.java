package com.dorrevik.fragment;

/**
 * 网页的 androidtojs 对象.
 */
public final class CommonWebviewBridge {
    final CommonWebviewFragment fragment;

    public CommonWebviewBridge(CommonWebviewFragment fragment) {
        this.fragment = fragment;
    }
}
