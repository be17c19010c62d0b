/*
 * Bundles data groups keyed by string with the passive and chip authentication outcomes.
 */
package de.zalvenex.emrtd

import de.zalvenex.emrtd.asn1.DataGroup

data class EMRTDResult(
    val dataGroups: Map<String, DataGroup>,
    val statePassiveAuthentication: EMRTDResultState,
    val stateChipAuthentication: EMRTDResultState,
)
