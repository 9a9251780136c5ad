package com.zallalio.wcea.presentation.evaluation;

import android.webkit.JavascriptInterface;

/**
 * The evaluation page's bridge, registered as "EvalJsInterface". Page script calls it on the
 * WebView's bridge thread, not the main thread.
 */
public class EvalJsInterface {
    private EvaluateInterface callback;

    public EvalJsInterface(EvaluateInterface mCallback) {
        this.callback = mCallback;
    }

    /**
     * The filled-in evaluation statement.
     */
    @JavascriptInterface
    public void getEvaluateResult(String result) {
        callback.getEvaluateResult(result);
    }

    @JavascriptInterface
    public void showValidationPopupInMobileApps(String result) {
        callback.showValidationPopupInMobileApps(result);
    }
}
