/*
 * Suspend wrapper that asks the view model to fetch status once.
 */
package de.valvidex.sdk.Activities.entry

class ForceRefreshCoroutine(private val viewModel: EntryViewModel) { suspend fun invoke() = viewModel.fetchStatus() }
