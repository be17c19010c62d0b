/*
 * Runs the view model's state check as a suspend call.
 */
package de.valvidex.sdk.Activities.entry

class CheckStateCoroutine(private val viewModel: EntryViewModel) {
    suspend fun invoke() {
        viewModel.checkState()
    }
}
