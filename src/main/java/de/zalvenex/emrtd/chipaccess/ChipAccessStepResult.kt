/*
 * Carries the established secure-messaging adapter and whether BAC produced it.
 */
package de.zalvenex.emrtd.chipaccess

import de.zalvenex.eid.card.sm.SMAdapter

data class ChipAccessStepResult(
        val smAdapter: SMAdapter,
        val bacUsed: Boolean
)
