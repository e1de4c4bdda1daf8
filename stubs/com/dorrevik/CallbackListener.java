// STAND-IN for the Dorrevik sign-in and billing SDK: its result callback.
package com.dorrevik;

public interface CallbackListener<T> {
    void callback(int statusCode, T data);
}
