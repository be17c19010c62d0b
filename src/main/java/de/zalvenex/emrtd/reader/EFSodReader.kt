/*
 * Reads EF.SOD from the card. read() passes EF_SOD_SFI and this object, as the DataHandler, to a
 * FileReader, and handle() parses the returned bytes into an EFSod.
 */
package de.zalvenex.emrtd.reader

import de.zalvenex.eid.card.FileReader
import de.zalvenex.eid.card.api.Card
import de.zalvenex.eid.card.api.CardLostException
import de.zalvenex.eid.card.api.CardProcessingException
import de.zalvenex.emrtd.asn1.EFSod
import org.bouncycastle.asn1.ASN1InputStream
import java.io.IOException

class EFSodReader(private val card : Card) :
    FileReader.DataHandler<EFSod> {

    private val fileReader = FileReader(card)

    @Throws(CardProcessingException::class)
    override fun handle(data: ByteArray): EFSod {
        try {
            // An IOException from parsing becomes a CardProcessingException, so read() throws only
            // the card exceptions it declares.
            return EFSod.getInstance(ASN1InputStream(data))
        } catch (e: IOException) {
            throw CardProcessingException("Failed to parse EF.SOD", e)
        }
    }

    @Throws(CardLostException::class, CardProcessingException::class)
    fun read(): EFSod = fileReader.read(EF_SOD_SFI, this)

    companion object {
        const val EF_SOD_SFI : Byte = 0x1D
    }
}
