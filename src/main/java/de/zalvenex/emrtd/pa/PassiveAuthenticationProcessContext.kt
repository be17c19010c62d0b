/*
 * Groups an EFSod, a list of data groups, a CSCA master list and an X509 revocation list into one
 * value.
 */
package de.zalvenex.emrtd.pa

import de.zalvenex.emrtd.asn1.DataGroup
import de.zalvenex.emrtd.asn1.EFSod
import org.bouncycastle.asn1.icao.CscaMasterList
import java.security.cert.X509CRL

/**
 * All four properties are non-null and read-only, so copy() is the way to vary one.
 */
data class PassiveAuthenticationProcessContext(val efSod: EFSod, val dataGroups: List<DataGroup>,
                                               val cscaMasterList: CscaMasterList,
                                               val certificateRevocationList: X509CRL)
