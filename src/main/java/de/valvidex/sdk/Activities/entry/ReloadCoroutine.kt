/*
 * Suspend delegate that returns whatever the view model's status fetch returns.
 */
package de.valvidex.sdk.Activities.entry

class ReloadCoroutine(private val viewModel: EntryViewModel) { suspend fun invoke() = viewModel.fetchStatus() }
