/*
 * Shows or hides a category label for a course or an external-education certificate by matching
 * its topology level 3 data against the council's three category taxonomies in
 * DataHolder.councilCategories. Categories 1, 2 and 3 are searched in that order, and the first
 * category with a matching taxonomy entry supplies its own description as the label text. Courses
 * match on taxonomy descriptions and certificates on taxonomy codes. When the categories have not
 * been loaded into DataHolder, no match is found and the view is hidden.
 */
package com.zallalio.wcea.utils

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zallalio.wcea.data.model.Course
import com.zallalio.wcea.data.model.PayloadV2
import com.zallalio.wcea.presentation.registration.DataHolder

class CourseCategoryHelper {
    /**
     * forPathWay hides the label for courses whose duration is exactly "0", and showLabel false
     * hides it in every case. Both are applied after the search, so the lookup still runs.
     */
    fun showCategoryLabelIfNeeded(
        course: Course,
        categoryView: LinearLayout,
        categoryName: TextView,
        forPathWay: Boolean = false,
        showLabel: Boolean = true
    ) {
        // A null or empty topology returns before categoryView is touched, so its visibility stays
        // whatever it was before.
        if (course.topology_level_3 == null || course.topology_level_3!!.isEmpty()) return
        var description: String? = null
        var councilCategories = DataHolder.councilCategories
        // A null anywhere in this chain, other than a taxonomy description (skipped), throws, is
        // swallowed and leaves description null, so the search falls through to the next category.
        try {
            val category1Size = councilCategories!!.payload!!.category_1!!.taxonomy.size
            for (i in 0 until category1Size) {
                // ?: continue skips taxonomy entries that have no description. break ends the loop
                // at the first entry contained in topology_level_3, and a match in category 1
                // means categories 2 and 3 are never checked.
                if (course.topology_level_3!!.contains(councilCategories.payload!!.category_1!!.taxonomy[i].description ?: continue)) {
                    description = councilCategories.payload!!.category_1!!.description
                    break
                }
            }
        } catch (e: Exception) {
        }

        // Categories 2 and 3 are searched only while nothing has matched. Each has its own try, so
        // a missing category_2 does not stop category_3 from being searched.
        if (description == null) {
            try {
                val category2Size = councilCategories!!.payload!!.category_2!!.taxonomy.size
                for (i in 0 until category2Size) {
                    if (course.topology_level_3!!.contains(councilCategories.payload!!.category_2!!.taxonomy[i].description ?: continue)) {
                        description = councilCategories.payload!!.category_2!!.description
                        break
                    }
                }
            } catch (e: Exception) {
            }
        }

        if (description == null) {
            try {
                val category3Size = councilCategories!!.payload!!.category_3!!.taxonomy.size
                for (i in 0 until category3Size) {
                    if (course.topology_level_3!!.contains(councilCategories.payload!!.category_3!!.taxonomy[i].description ?: continue)) {
                        description = councilCategories.payload!!.category_3!!.description
                        break
                    }
                }
            } catch (e: Exception) {
            }
        }
        if (forPathWay) {
            if (course.duration == "0") {
                description = null
            }
        }
        if (!showLabel) description = null
        // The label shows only with a non-null description; otherwise the whole categoryView is
        // set to GONE and takes no layout space.
        if (description != null) {
            categoryView.visibility = View.VISIBLE
            categoryName.text = description

        } else
            categoryView.visibility = View.GONE

    }

    /**
     * Runs the same ordered three-category search for a PayloadV2 certificate, matching taxonomy
     * codes instead of descriptions. It has no pathway or showLabel overrides.
     */
    fun showCategoryLabelIfNeededForExternalEducation(
        certificate: PayloadV2,
        categoryView: LinearLayout,
        categoryName: TextView,
    ) {
        if (certificate.topologyLevel3 == null || certificate.topologyLevel3!!.isEmpty()) return

        var description: String? = null
        var councilCategories = DataHolder.councilCategories

        // A null anywhere in the chain throws, is swallowed and leaves description null, as in the
        // course method.
        try {
            val category1Size = councilCategories!!.payload!!.category_1!!.taxonomy.size
            for (i in 0 until category1Size) {
                if (certificate.topologyLevel3!!.contains(councilCategories.payload!!.category_1!!.taxonomy[i].code)) {
                    description = councilCategories.payload!!.category_1!!.description
                    break
                }
            }
        } catch (e: Exception) {
        }

        if (description == null) {
            try {
                val category2Size = councilCategories!!.payload!!.category_2!!.taxonomy.size
                for (i in 0 until category2Size) {
                    if (certificate.topologyLevel3!!.contains(councilCategories.payload!!.category_2!!.taxonomy[i].code)) {
                        description = councilCategories.payload!!.category_2!!.description
                        break
                    }
                }
            } catch (e: Exception) {
            }
        }

        if (description == null) {
            try {
                val category3Size = councilCategories!!.payload!!.category_3!!.taxonomy.size
                for (i in 0 until category3Size) {
                    if (certificate.topologyLevel3!!.contains(councilCategories.payload!!.category_3!!.taxonomy[i].code)) {
                        description = councilCategories.payload!!.category_3!!.description
                        break
                    }
                }
            } catch (e: Exception) {
            }
        }


        if (description != null) {
            categoryView.visibility = View.VISIBLE
            categoryName.text = description

        } else
            categoryView.visibility = View.GONE

    }
}
