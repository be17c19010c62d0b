/*
 * Reasons an unblock run terminates or its card check fails.
 */
package de.zalvenex.library.api.unblock

enum class UnblockerTerminationReason { CARD_DEACTIVATED, EXTENDED_LENGTH_UNSUPPORTED, GENERAL_ERROR, NFC_NOT_ACTIVE }

enum class UnblockerCheckFailedReason { NO_EID_CARD }
