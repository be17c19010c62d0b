/*
 * Holds a data group's top-level ASN.1 object and its encoded bytes. The tag check against the
 * identifier runs while source is initialised, before any subclass init block.
 */
package de.zalvenex.emrtd.asn1

import de.zalvenex.eid.card.asn1.ASN1Utils
import org.bouncycastle.asn1.ASN1Primitive
import org.bouncycastle.asn1.ASN1TaggedObject

abstract class DataGroup(
    val baseObject: ASN1Primitive,
    val identifier: DataGroupIdentifier,
) {
    val source =
        baseObject
            .apply { ASN1Utils.validateTag(ASN1TaggedObject.getInstance(baseObject), identifier.tagId) }
            .encoded
}
