/*
 * Connects a page in a WebView to an AcceptInterface through two methods the page's JavaScript can
 * call. examResult logs the result string and passes it to the callback, and examClose triggers
 * the callback's accept action.
 */
package com.zallalio.wcea.presentation.pretest;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.zallalio.wcea.presentation.terms_and_condition.AcceptInterface;

public class PreTestJsInterface {
    private AcceptInterface callback;
    public PreTestJsInterface(AcceptInterface mCallback) {
        this.callback = mCallback;
    }

    @JavascriptInterface
    public void examResult(String result) {
        Log.d("EXAM RESULT", result);
        callback.getExamResult(result);
    }

    @JavascriptInterface
    public void examClose() {
        callback.clickAccept();
    }
}
