/*
 * Binds Context as a singleton that resolves to the given context's application context, which is
 * fetched on first lookup.
 */
package de.zalvenex.library.api.di

import android.content.Context
import org.kodein.di.DI
import org.kodein.di.bindSingleton

private const val APPLICATION_MODULE_NAME = "applicationContext"

fun getApplicationModule(context: Context) = DI.Module(
    name = APPLICATION_MODULE_NAME,
) {
    bindSingleton<Context> {
        context.applicationContext
    }
}
