package de.zalvenex.emrtd.bac

/**
 * The result of the External Authenticate command
 *
 * @property eICC the data
 * @property mICC the MAC (integrity check)
 */
internal data class ExternalAuthenticateBACResult(val eICC: ByteArray, val mICC: ByteArray)
