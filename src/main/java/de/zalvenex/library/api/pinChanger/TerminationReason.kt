/*
 * Reasons for which a PIN change run can be terminated.
 */
package de.zalvenex.library.api.pinChanger

enum class TerminationReason { CARD_BLOCKED, CARD_DEACTIVATED, EXTENDED_LENGTH_UNSUPPORTED, NFC_NOT_ACTIVE }
