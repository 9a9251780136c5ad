/*
 * File names of the course and SCORM databases.
 */
package com.zallalio.wcea.utils

class DB {
    companion object {

        const val COURSE_DB = "course.db"
        const val SCORM_DB = "scorm.db"

    }
}
