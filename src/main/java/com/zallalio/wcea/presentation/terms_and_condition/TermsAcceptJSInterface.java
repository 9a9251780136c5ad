/*
 * Exposes a method that JavaScript can call, which forwards every call to the stored
 * AcceptInterface's clickAccept and ignores the string passed in.
 */
package com.zallalio.wcea.presentation.terms_and_condition;

import android.webkit.JavascriptInterface;

public class TermsAcceptJSInterface {

    private AcceptInterface callback;

    public TermsAcceptJSInterface(AcceptInterface mCallback) {
        this.callback = mCallback;
    }

    @JavascriptInterface
    public void toastMe(String msg){
        callback.clickAccept();
    }
}
