package de.zalvenex.library.api.util

import de.zalvenex.library.api.TransactionInfo
import de.zalvenex.library.network.model.features.RestTransactionInfoFeatureContext

fun RestTransactionInfoFeatureContext.toTransactionInfoWhichIsSentToAppLayer(): TransactionInfo =
    TransactionInfo(businessUseCase, displayName, logo)

/**
 * Overwrites the digits of a PIN once it is no longer needed.
 */
@JvmName("clearPinArrayOf")
fun IntArray.clearPinArray() = fill(0)

fun clearPinArray(pin: IntArray) = pin.clearPinArray()
