/*
 * Orders courses by id in descending order. Null courses and null ids sort last, because the
 * arguments are swapped.
 */
package com.zallalio.wcea.presentation.dashboard

import com.zallalio.wcea.data.model.Course

import kotlin.comparisons.compareValues

class DashBoardActivityUpdateRecyclerViewForLearningPathComparator<T> : Comparator<Course?> {
    override fun compare(p0: Course?, p1: Course?): Int {
        return compareValues(p1?.id, p0?.id)
    }
}
