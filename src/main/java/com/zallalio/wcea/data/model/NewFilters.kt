/*
 * Gson model for a filter response that maps each snake_case JSON key to a typed filter group. The
 * groups cover sectors, specialties, the three topology levels, accreditors, mobile availability,
 * bundles, organizations, countries and authors.
 */
package com.zallalio.wcea.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * that starts each group as a fresh empty instance. The types stay nullable, so callers still
 * check for null before use.
 */
data class NewFilters(
    @SerializedName("sectors")
    var sectors: FilterSectors? = FilterSectors(),
    @SerializedName("specialties")
    var specialties: FilterSpecialties? = FilterSpecialties(),
    @SerializedName("topology_level_3")
    var topologyLevel3: TopologyLevel3? = TopologyLevel3(),
    @SerializedName("accreditors")
    var accreditors: FilterAccreditors? = FilterAccreditors(),
    @SerializedName("is_mobile_available")
    var isMobileAvailable: IsMobileAvailable? = IsMobileAvailable(),
    @SerializedName("bundles")
    var bundles: Bundles? = Bundles(),
    @SerializedName("organizations")
    var organizations: FilterOrganizations? = FilterOrganizations(),
    @SerializedName("topology_level_1")
    var topologyLevel1: TopologyLevel1? = TopologyLevel1(),
    @SerializedName("topology_level_2")
    var topologyLevel2: TopologyLevel2? = TopologyLevel2(),
    @SerializedName("countries")
    var countries: FilterCountries? = FilterCountries(),
    @SerializedName("authors")
    var authors: FilterAuthors? = FilterAuthors()
) {
}
