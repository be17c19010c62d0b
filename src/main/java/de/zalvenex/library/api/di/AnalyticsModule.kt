/*
 * Registers Analytics as a provider, so each lookup builds a new instance wrapping the same
 * callback, which may be null.
 */
package de.zalvenex.library.api.di

import de.zalvenex.library.api.analytics.AnalyticsCallback
import de.zalvenex.library.util.Analytics
import org.kodein.di.DI
import org.kodein.di.bindProvider

fun analyticsModule(analyticsCallback: AnalyticsCallback?) = DI.Module(
    name = "analytics",
) {
    bindProvider<Analytics> {
        Analytics(
            analyticsCallback
        )
    }
}
