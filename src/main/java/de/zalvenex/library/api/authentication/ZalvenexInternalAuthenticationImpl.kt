/*
 * Both overrides only call super with the same arguments, so all behavior, shared state and
 * call-order rules remain in AuthenticationImpl. The constructor passes the config and dependency
 * provider straight through to that superclass.
 */
package de.zalvenex.library.api.authentication

import de.zalvenex.library.api.ZalvenexAuthenticationLibraryConfig
import de.zalvenex.library.api.ZalvenexInternalAuthentication
import de.zalvenex.library.api.StartOnlyBackendCallback
import de.zalvenex.library.api.analytics.AnalyticsCallback
import de.zalvenex.library.api.di.IdentKodeinProviderImpl
import de.zalvenex.library.di.KodeinProvider

/**
 * Exposes two members inherited from AuthenticationImpl to ZalvenexInternalAuthentication;
 * kodeinSetup defaults to IdentKodeinProviderImpl.
 */
internal class ZalvenexInternalAuthenticationImpl(
    aalConfig: ZalvenexAuthenticationLibraryConfig,
    kodeinSetup: KodeinProvider = IdentKodeinProviderImpl(),
) : AuthenticationImpl(aalConfig, kodeinSetup), ZalvenexInternalAuthentication {

    /**
     * The nullable result from AuthenticationImpl is returned unchanged, so callers must handle
     * null.
     */
    override fun getDetectedDocumentTypeDetectedDuringNfc(): String? {
        return super.getDetectedDocumentTypeDetectedDuringNfc()
    }

    override fun startOnlyBackendSession(
        mobileTokenString: String,
        startOnlyBackendCallback: StartOnlyBackendCallback,
        analyticsCallback: AnalyticsCallback?,
    ) {
        // The token, callback and possibly null analyticsCallback are passed on unchanged.
        super.startOnlyBackendSession(mobileTokenString, startOnlyBackendCallback, analyticsCallback)
    }
}
