package com.zallalio.wcea.presentation.evaluation

/**
 * Both callbacks hand the evaluation result to the implementer as a String.
 */
interface EvaluateInterface {
        // Receives the evaluation result.
        fun getEvaluateResult(result: String)

        // Shows the validation popup for mobile apps.
        fun showValidationPopupInMobileApps(result: String)
}
