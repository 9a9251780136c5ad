/*
 * Collects nine optional filter groups, each starting null; the private setters let outside code
 * read the values but not assign them, so callers must check every property for null.
 */
package com.zallalio.wcea.data.model

class Filters {
    var accreditors: Accreditors? = null
        private set
    var authors: Authors? = null
        private set
    var countries: Countries? = null
        private set
    var organizations: Organizations? = null
        private set
    var sectors: Sectors? = null
        private set
    var specialties: Specialties? = null
        private set
    var topology_level_1: TopologyLevelOne? = null
        private set
    var topology_level_2: TopologyLevelTwo? = null
        private set
    var topology_level_3: TopologyLevelThree? = null
        private set
}
