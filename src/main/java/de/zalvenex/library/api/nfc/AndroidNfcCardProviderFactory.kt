/*
 * Builds an NFC card provider bound to the given activity with fixed timing settings. If building
 * throws an IOException, the message is logged as a warning, the caller's callback runs, and null
 * is returned instead of a provider.
 */
package de.zalvenex.library.api.nfc

import android.app.Activity
import de.zalvenex.eid.card.CustomAndroidNFCCardProviderBuilder
import de.zalvenex.eid.card.api.CardProvider
import de.zalvenex.library.LogUtil
import de.zalvenex.library.api.core.CardProviderFactory
import java.io.IOException

internal class AndroidNfcCardProviderFactory : CardProviderFactory {
    override fun create(activity: Activity, onNfcNotActivated: () -> Unit): CardProvider? {
        return try {
            CustomAndroidNFCCardProviderBuilder()
                .activity(activity)
                // search timeout of 6 minutes
                .searchTimeoutMs(6 * 60 * 1000L)
                // check every second whether the card is still present
                .presenceCheckDelayMs(1000)
                // timeout when waiting for commands to respond
                .isoDepTimeoutMs(5 * 1000)
                .removalCheckIntervalMs(100)
                .build()
        } catch (e: IOException) {
            LogUtil.getLogger(AndroidNfcCardProviderFactory::class.java)
                .warn(e.localizedMessage)
            // Runs before null is returned, so the caller can react to the missing provider.
            onNfcNotActivated()
            null
        }
    }
}
