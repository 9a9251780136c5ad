package com.zallalio.wcea.presentation.exams;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.zallalio.wcea.presentation.terms_and_condition.AcceptInterface;

/**
 * The final exam's bridge, registered as "ExamJsInterface" like the pre-test's, whose page calls
 * the same methods. Page script calls it on the WebView's bridge thread, not the main thread.
 */
public class ExamJsInterface {
    private AcceptInterface callback;

    public ExamJsInterface(AcceptInterface mCallback) {
        this.callback = mCallback;
    }

    @JavascriptInterface
    public void examResult(String result) {
        Log.d("EXAM RESULT", result);
        callback.getExamResult(result);
    }

    /**
     * Closing the exam is reported as an accept.
     */
    @JavascriptInterface
    public void examClose() {
        callback.clickAccept();
    }
}
