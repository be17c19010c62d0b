/*
 * Delegates to the view model's status fetch inside the caller's coroutine.
 */
package de.valvidex.sdk.Activities.entry

class PollRefreshCoroutine(private val viewModel: EntryViewModel) { suspend fun invoke() = viewModel.fetchStatus() }
