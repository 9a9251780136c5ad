/*
 * Pairs course results with filters; both start null, and outside code can only read them.
 */
package com.zallalio.wcea.data.model

class FilterData {
    var coursesP: CoursesP? = null
        private set
    var filters: Filters? = null
        private set
}
