/*
 * Holds the eMRTD read settings: five options that each default to SKIP, an optional CSCA master
 * list and X509 CRL that default to null, and a BAC mode flag that defaults to false.
 */
package de.zalvenex.emrtd

import org.bouncycastle.asn1.icao.CscaMasterList
import java.security.cert.X509CRL

data class EMRTDConfig(
    val chipAuthenticationOption: EMRTDConfigOption = EMRTDConfigOption.SKIP,
    val passiveAuthenticationOption: EMRTDConfigOption = EMRTDConfigOption.SKIP,
    val readMrz: EMRTDConfigOption = EMRTDConfigOption.SKIP,
    val readFace: EMRTDConfigOption = EMRTDConfigOption.SKIP,
    val readMoreDataOnChip: EMRTDConfigOption = EMRTDConfigOption.SKIP,
    val masterList: CscaMasterList? = null,
    val certificateRevocationList: X509CRL? = null,
    val bacMode: Boolean = false
)
