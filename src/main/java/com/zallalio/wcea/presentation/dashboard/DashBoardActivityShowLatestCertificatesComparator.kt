/*
 * Sorts PayloadV2 items in descending order by last_time_taken, falling back to training_date when
 * it is null. Items where both values are null sort last.
 */
package com.zallalio.wcea.presentation.dashboard

import com.zallalio.wcea.data.model.PayloadV2

import kotlin.comparisons.compareValues

class DashBoardActivityShowLatestCertificatesComparator<T> : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return compareValues(
            (o2 as PayloadV2).last_time_taken ?: o2.training_date,
            (o1 as PayloadV2).last_time_taken ?: o1.training_date
        )
    }
}
