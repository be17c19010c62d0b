/*
 * Answers every new-PIN request from the eID library with the PIN object fixed at construction,
 * with no user interaction at that point.
 */
package de.zalvenex.library.api.core

import de.zalvenex.eid.core.api.callbacks.NewPinCallback
import de.zalvenex.eid.core.api.passwords.PersonalIdentificationNumber
import de.zalvenex.eid.core.support.Consumer
import de.zalvenex.library.LogUtil
import org.slf4j.Logger

class NewPinCallbackImpl(
    private val newPinObject: PersonalIdentificationNumber,
) : NewPinCallback {
    private val logger: Logger = LogUtil.getLogger(NewPinCallbackImpl::class.java)

    /**
     * The same object is handed over on each call, so a repeated request receives the identical
     * PIN.
     */
    override fun onNewPinRequired(pinConsumer: Consumer<PersonalIdentificationNumber>) {
        logger.info("onNewPinRequired, will proceed with new pin")
        pinConsumer.accept(newPinObject)
    }
}
