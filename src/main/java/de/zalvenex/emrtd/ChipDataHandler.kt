/*
 * Collects what an eMRTD chip holds into ChipData. EF.COM is read once and cached, and its data
 * group list decides which groups are read. smAdapter must be set before readDG14 or
 * readDataOnChip is called. readDG14 may run first, and readDataOnChip then skips DG14 because it
 * is already collected.
 */
package de.zalvenex.emrtd

import de.zalvenex.eid.card.api.CardLostException
import de.zalvenex.eid.card.api.CardProcessingException
import de.zalvenex.eid.card.bac.apdus.SelectEMRTDApplicationBuilder
import de.zalvenex.eid.card.sm.SMAdapter
import de.zalvenex.emrtd.asn1.DataGroup
import de.zalvenex.emrtd.asn1.DataGroupIdentifier
import de.zalvenex.emrtd.asn1.EFCom
import de.zalvenex.emrtd.asn1.EFSod
import de.zalvenex.emrtd.reader.DataGroupReader
import de.zalvenex.emrtd.reader.EFComReader
import de.zalvenex.emrtd.reader.EFSodReader

/**
 * What was read from the chip: the data groups in reading order and EF.SOD.
 */
class ChipData {
    val dataGroups: MutableList<DataGroup> = ArrayList()
    /**
     * Null until readDataOnChip has read EF.SOD.
     */
    var efSod: EFSod? = null
}

/**
 * Reads EF.COM, EF.SOD and the data groups the options ask for over the secured channel. After
 * PACE the LDS1 application is selected first (BAC selects it itself).
 */
class ChipDataHandler(
    private val bacUsed: Boolean,
    private val readMrz: EMRTDConfigOption,
    private val readFace: EMRTDConfigOption,
    private val readMoreDataOnChip: EMRTDConfigOption,
) {
    /**
     * Must be assigned before any read, or lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var smAdapter: SMAdapter
    val chipData = ChipData()
    /**
     * Set only after a successful EF.COM read, so a failed read is tried again on the next call.
     */
    private var efCom: EFCom? = null

    @Throws(CardLostException::class, CardProcessingException::class)
    private fun efCom(): EFCom = efCom ?: run {
        // Runs only on the first EF.COM request, so the select comes before every file read of
        // this handler.
        if (!bacUsed) smAdapter.transceive(SelectEMRTDApplicationBuilder().build())
        EFComReader(smAdapter).read().also { efCom = it }
    }

    @Throws(CardLostException::class, CardProcessingException::class)
    private fun read(id: DataGroupIdentifier) {
        chipData.dataGroups.add(DataGroupReader.getDataGroupReader(id, smAdapter).read())
    }

    /**
     * Reads DG14 if EF.COM lists it.
     */
    @Throws(CardLostException::class, CardProcessingException::class)
    fun readDG14() {
        // If DG14 is not listed, nothing is read and no error is raised.
        if (efCom().dataGroupList.contains(DataGroupIdentifier.DG14)) read(DataGroupIdentifier.DG14)
    }

    @Throws(CardLostException::class, CardProcessingException::class)
    fun readDataOnChip() {
        val listed = efCom().dataGroupList
        // EF.SOD is read whatever the options say.
        chipData.efSod = EFSodReader(smAdapter).read()
        // Only DG1 and DG2 are checked here, so a MANDATORY readMoreDataOnChip never fails on a
        // missing group.
        for ((id, option) in listOf(DataGroupIdentifier.DG1 to readMrz, DataGroupIdentifier.DG2 to readFace)) {
            if (option == EMRTDConfigOption.MANDATORY && !listed.contains(id)) {
                throw CardProcessingException("Mandatory ${id.name} not on chip")
            }
        }
        // This snapshot is taken once, before the loop, so it holds only groups from earlier calls
        // such as readDG14.
        val alreadyRead = chipData.dataGroups.map { it.identifier }
        // Groups are read in EF.COM's order. Example: [DG1, DG2, DG11] with readMrz OPTIONAL,
        // readFace SKIP and readMoreDataOnChip OPTIONAL reads DG1, then DG11.
        for (id in listed) {
            val option = when (id) {
                DataGroupIdentifier.DG1 -> readMrz
                DataGroupIdentifier.DG2 -> readFace
                else -> readMoreDataOnChip
            }
            // OPTIONAL and MANDATORY both read the group.
            if (option != EMRTDConfigOption.SKIP && !alreadyRead.contains(id)) read(id)
        }
    }
}
