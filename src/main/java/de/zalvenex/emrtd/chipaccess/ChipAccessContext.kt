/*
 * Bundles the eMRTD context, the process context and the callback helper that a chip-access step
 * reads from.
 */
package de.zalvenex.emrtd.chipaccess

import de.zalvenex.eid.core.CoreProcessImpl
import de.zalvenex.emrtd.EMRTDCallbackHelper
import de.zalvenex.emrtd.EMRTDContext

data class ChipAccessContext(
        val emrtdContext: EMRTDContext,
        val processContext: CoreProcessImpl.ProcessContext,
        val callbackHelper: EMRTDCallbackHelper
)
