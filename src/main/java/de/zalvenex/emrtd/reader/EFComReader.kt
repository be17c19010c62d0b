/*
 * Reads EF.COM from the card. read() passes EF_COM_SFI and this handler to a FileReader, and
 * handle() turns the returned bytes into an EFCom.
 */
package de.zalvenex.emrtd.reader

import de.zalvenex.eid.card.FileReader
import de.zalvenex.eid.card.api.Card
import de.zalvenex.eid.card.api.CardLostException
import de.zalvenex.eid.card.api.CardProcessingException
import de.zalvenex.emrtd.asn1.EFCom
import java.io.IOException

class EFComReader(private val card : Card) :
    FileReader.DataHandler<EFCom> {
    private val fileReader = FileReader(card)

    @Throws(CardProcessingException::class)
    override fun handle(data: ByteArray): EFCom {
        try {
            // Unlike the other readers, EFCom.getInstance takes the raw bytes directly, with no
            // ASN1InputStream around them.
            return EFCom.getInstance(data)
        } catch (e: IOException) {
            throw CardProcessingException("Failed to parse EF.COM", e)
        }
    }

    @Throws(CardLostException::class, CardProcessingException::class)
    fun read(): EFCom = fileReader.read(EF_COM_SFI, this)

    companion object {
        const val EF_COM_SFI: Byte = 0x1E
    }
}
