/*
 * Supplies a fixed PUK whenever the library asks during unblocking, and turns the library's
 * outcome signals into two callbacks given at construction.
 */
package de.zalvenex.library.api.core

import de.zalvenex.eid.core.api.callbacks.PasswordCallback
import de.zalvenex.eid.core.api.callbacks.UnblockCallback
import de.zalvenex.eid.core.api.passwords.PinUnblockingKey
import de.zalvenex.eid.core.support.Consumer

class UnblockPasswordCallbackImpl(
    private val puk: PinUnblockingKey,
    private val wrongPukCallback: () -> Unit,
    private val cardNotBlockedCallback: () -> Unit,
) : PasswordCallback<PinUnblockingKey>,
    UnblockCallback {

    override fun onPasswordRequired(passwordCallback: Consumer<PinUnblockingKey>) {
        passwordCallback.accept(puk)
    }

    /**
     * triesLeft is ignored, and every wrong-PUK report ends in the same callback; the consumer is
     * not kept, so no resubmission happens from here.
     */
    override fun onWrongPassword(
        triesLeft: PasswordCallback.TriesLeft,
        passwordCallback: Consumer<PinUnblockingKey>,
    ) {
        wrongPukCallback()
    }

    /**
     * Invoked when the card turns out not to be blocked.
     */
    override fun onNotBlocked() {
        cardNotBlockedCallback()
    }
}
