package de.zalvenex.library.network.model

/**
 *  Context sent to the eidservice during the complete phase.
 */
data class RestEidMobileCompleteContext(val documentType: String?)
