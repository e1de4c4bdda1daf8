// STAND-IN for the Dorrevik sign-in and billing SDK: its plain result callback.
package com.dorrevik;

public interface ResultListener {
    void onResult(Object result);
}
