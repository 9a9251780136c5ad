/*
 * Collects eleven filter groups, each in its own type and null when absent, so callers must
 * null-check each one before reading it.
 */
package com.zallalio.wcea.data.model.course_detail

data class Filters(

	val sectors: Sectors? = null,

	val specialties: Specialties? = null,

	val topologyLevel3: TopologyLevel3? = null,

	val accreditors: Accreditors? = null,

	val isMobileAvailable: IsMobileAvailable? = null,

	val bundles: Bundles? = null,

	val organizations: Organizations? = null,

	val topologyLevel1: TopologyLevel1? = null,

	val topologyLevel2: TopologyLevel2? = null,

	val countries: Countries? = null,

	val authors: Authors? = null
)
