/*
 * Reads one data group from the card and parses it into its typed form. read() passes the
 * identifier's dgNumber and this object, as the DataHandler, to a FileReader. handle() gives the
 * raw bytes to the identifier's creator through an ASN1InputStream. Parse IOExceptions are wrapped
 * in CardProcessingException.
 */
package de.zalvenex.emrtd.reader

import de.zalvenex.eid.card.FileReader
import de.zalvenex.eid.card.api.Card
import de.zalvenex.eid.card.api.CardLostException
import de.zalvenex.eid.card.api.CardProcessingException
import de.zalvenex.emrtd.asn1.DataGroup
import de.zalvenex.emrtd.asn1.DataGroupIdentifier
import org.bouncycastle.asn1.ASN1InputStream
import java.io.IOException

open class DataGroupReader<D : DataGroup>(card: Card, private val dataGroupIdentifier: DataGroupIdentifier) :
    FileReader.DataHandler<D> {

    private val fileReader = FileReader(card)
    @Throws(CardProcessingException::class)
    override fun handle(data: ByteArray): D {
        @Suppress("UNCHECKED_CAST")
        try {
            return dataGroupIdentifier.creator(ASN1InputStream(data)) as D
        } catch (e: IOException) {
            throw CardProcessingException("Failed to parse DG1", e)
        }
    }

    @Throws(CardLostException::class, CardProcessingException::class)
    fun read() : D = fileReader.read(dataGroupIdentifier.dgNumber.toByte(), this)

    companion object {
        // Fixes D to the base DataGroup, so a reader can be built from an identifier alone.
        fun getDataGroupReader(dgIdentifier: DataGroupIdentifier, card : Card) : DataGroupReader<DataGroup> =
            DataGroupReader(card, dgIdentifier)
    }
}
