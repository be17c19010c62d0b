/*
 * Suspend call that has the view model process its pending work.
 */
package de.valvidex.sdk.Activities.entry

class ProcessCoroutine(private val viewModel: EntryViewModel) { suspend fun invoke() = viewModel.processPending() }
