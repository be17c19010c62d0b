/*
 * Wraps the next ASN.1 object from the stream as data group 15, adding no parsing.
 */
package de.zalvenex.emrtd.asn1

import org.bouncycastle.asn1.ASN1InputStream
import java.io.IOException

class DG15 @Throws(IOException::class) constructor(inputStream: ASN1InputStream) :
    DataGroup(inputStream.readObject(), DataGroupIdentifier.DG15)
