/*
 * Builds the Kodein module named "basic" that GlobalKodein imports, binding the NFC card provider
 * factory, callback dispatcher, coroutine scope and process factory.
 */
package de.zalvenex.library.api.di

import de.zalvenex.eid.callback.AndroidCallbackDispatcher
import de.zalvenex.eid.callback.CallbackDispatcher
import de.zalvenex.eid.core.api.FactoryProvider
import de.zalvenex.eid.core.api.ProcessFactory
import de.zalvenex.library.api.core.CardProviderFactory
import de.zalvenex.library.api.nfc.AndroidNfcCardProviderFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import java.util.concurrent.Executors

const val BASIC_MODULE_NAME = "basic"

fun basicModule() = DI.Module(BASIC_MODULE_NAME) {
    // bindProvider runs its lambda on every retrieval, so each lookup gets a fresh factory.
    bindProvider<CardProviderFactory> { AndroidNfcCardProviderFactory() }
    bindSingleton<CallbackDispatcher> {
        AndroidCallbackDispatcher()
    }
    // One shared scope whose work runs on a single thread, so its coroutines execute one after
    // another.
    bindSingleton<CoroutineScope> {
        val threadPool = Executors.newSingleThreadExecutor()
        val dispatcher = threadPool.asCoroutineDispatcher()
        CoroutineScope(dispatcher)
    }
    bindProvider<ProcessFactory> { FactoryProvider.createProcessFactory() }
}
