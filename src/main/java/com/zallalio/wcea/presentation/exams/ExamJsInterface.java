package com.zallalio.wcea.presentation.exams;

import com.zallalio.wcea.presentation.pretest.PreTestJsInterface;
import com.zallalio.wcea.presentation.terms_and_condition.AcceptInterface;

/**
 * The final exam's bridge, registered as "ExamJsInterface" like the pre-test's: the exam page calls
 * the same methods (examResult, examClose), so it is the pre-test's bridge.
 */
public class ExamJsInterface extends PreTestJsInterface {

    public ExamJsInterface(AcceptInterface mCallback) {
        super(mCallback);
    }
}
