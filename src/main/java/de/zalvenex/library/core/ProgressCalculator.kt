package de.zalvenex.library.core

/**
 * Turns the core's states into a progress percentage that only rises: 0 when the card is found,
 * half of the first state's value once the card answers steadily (the core may tell this first),
 * then the value of each state.
 */
internal class ProgressCalculator<S>(
    private val receiver: ProgressReceiver,
    private val progressOfState: Map<S, Int>
) {
    private var progress = 0

    interface ProgressReceiver {
        fun onNewProgress(newProgress: Int)
    }

    fun start() {
        if (progress == 0) receiver.onNewProgress(progress)
    }

    fun pingingCompleted() = report((progressOfState.values.minOrNull() ?: 0) / 2)

    fun calculateNewProgressBasedOnState(state: S) {
        progressOfState[state]?.let { report(it) }
    }

    private fun report(newProgress: Int) {
        if (newProgress > progress) {
            progress = newProgress
            receiver.onNewProgress(progress)
        }
    }
}
