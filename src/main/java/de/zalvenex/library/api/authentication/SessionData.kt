/*
 * Holds mutable per-session state: the backend session config and the eID-derived document type,
 * both null until assigned, plus the detected defect fields, starting at NONE.
 */
package de.zalvenex.library.api.authentication

import de.zalvenex.library.api.defectfields.DefectFields.Companion.RequiredFields
import de.zalvenex.library.network.BackendCommunicator.BackendSessionConfig

internal data class SessionData(
    var backendSessionConfig: BackendSessionConfig? = null,
    var defectFieldsDetected: RequiredFields = RequiredFields.NONE,
    var determinedDocumentTypeFromEid: String? = null,
)
