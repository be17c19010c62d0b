package de.zalvenex.emrtd.bac

import de.zalvenex.eid.card.sm.SMKeys

/**
 * The result class of a BAC authentication.
 */
internal data class BACResult(val smKeys: SMKeys, val rndIC: ByteArray, val rndIFD: ByteArray)
