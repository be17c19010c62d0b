/*
 * A web view that opens zoomed out to the content's full width, with pinch zoom but no on-screen
 * zoom buttons.
 */
package de.valvidex.sdk.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * Shows a contract document (PDF) fitted to its width.
 */
class PDFWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : WebView(context, attrs) {

    init {
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
    }
}
