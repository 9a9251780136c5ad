/*
 * Holds a user's name, password and first and last names and returns them through four methods
 * marked @JavascriptInterface, so once the object is registered on a WebView, page scripts can
 * call them by name.
 */
package com.zallalio.wcea.presentation.social_group;

import android.webkit.JavascriptInterface;

public class SocialConnectJavaInterface {

    /**
     * Set only in the constructor; nothing in this class changes them afterwards.
     */
    private String mFirstName, mLastName, mUserName, mPassword;

    public SocialConnectJavaInterface(String userName, String password, String firstName, String lastName) {
        this.mUserName = userName;
        this.mPassword = password;
        this.mFirstName = firstName;
        this.mLastName = lastName;
    }

    @JavascriptInterface
    public String getUserName() {
        return mUserName;
    }

    @JavascriptInterface
    public String getUserPassword() {
        return mPassword;
    }

    @JavascriptInterface
    public String getFirstName() {
        return mFirstName;
    }

    @JavascriptInterface
    public String getLastName() {
        return mLastName;
    }
}
