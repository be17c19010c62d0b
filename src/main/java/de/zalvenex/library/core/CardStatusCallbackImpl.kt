/*
 * Adapts the core's CardStatusCallback to six lambdas. Each event runs its lambda directly on the
 * thread that delivers it.
 */
package de.zalvenex.library.core

import de.zalvenex.eid.core.api.callbacks.CardStatusCallback

/**
 * Hands each card event of the core to its lambda.
 */
internal class CardStatusCallbackImpl(
    private val onCardLost: () -> Unit,
    private val onCardFound: () -> Unit,
    private val onWrongCard: () -> Unit,
    private val onCardBlocked: () -> Unit,
    private val onCardDeactivated: () -> Unit,
    private val onWaitingForCard: () -> Unit = {}
) : CardStatusCallback {
    // Each override only invokes its lambda. Any exception the lambda throws reaches the core.
    override fun onCardLost() = onCardLost.invoke()

    override fun onCardFound() = onCardFound.invoke()

    override fun onWrongCard() = onWrongCard.invoke()

    override fun onCardBlocked() = onCardBlocked.invoke()

    override fun onCardDeactivated() = onCardDeactivated.invoke()

    // This is the only event with a default lambda, which does nothing.
    override fun onWaitingForCard() = onWaitingForCard.invoke()
}
