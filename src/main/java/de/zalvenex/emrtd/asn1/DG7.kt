/*
 * Reads the next ASN.1 object and keeps it as DG7, without further parsing.
 */
package de.zalvenex.emrtd.asn1

import org.bouncycastle.asn1.ASN1InputStream

@Suppress("MatchingDeclarationName")
class DG7 internal constructor(
    inputStream: ASN1InputStream,
) : DataGroup(inputStream.readObject(), DataGroupIdentifier.DG7)
