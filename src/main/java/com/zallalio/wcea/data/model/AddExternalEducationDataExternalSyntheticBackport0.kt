/*
 * An empty class with no members, so instances hold no data or behaviour.
 */
package com.zallalio.wcea.data.model

class AddExternalEducationDataExternalSyntheticBackport0
