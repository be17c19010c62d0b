/*
 * Keeps the given token and launches a start with that token in viewModelScope on each
 * startLoading call.
 */
package de.valvidex.sdk.Activities.entry

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class StartWithTokenAction(private val viewModel: EntryViewModel, private val token: String) {
    fun startLoading() { viewModel.viewModelScope.launch { viewModel.startWithToken(token) } }
}
