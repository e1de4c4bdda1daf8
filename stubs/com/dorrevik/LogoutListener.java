// STAND-IN for the Dorrevik sign-in and billing SDK: its logout callback.
package com.dorrevik;

public interface LogoutListener {
    void onLogoutSuccess();

    void onLogoutError(String message);
}
