/*
 * Starts a status fetch in viewModelScope, which cancels it when the view model is cleared.
 */
package de.valvidex.sdk.Activities.entry

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RefreshStatusAction(private val viewModel: EntryViewModel) {
    fun refreshStatus() { viewModel.viewModelScope.launch { viewModel.fetchStatus() } }
}
