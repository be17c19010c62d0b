/*
 * Wraps the view model's status fetch as a suspend call for the caller's coroutine.
 */
package de.valvidex.sdk.Activities.entry

class ScheduleRefreshCoroutine(private val viewModel: EntryViewModel) { suspend fun invoke() = viewModel.fetchStatus() }
