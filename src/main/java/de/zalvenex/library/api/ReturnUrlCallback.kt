package de.zalvenex.library.api

import java.net.URI

/**
 * onReturnUrl has an empty default body, so overriding it is optional.
 */
interface ReturnUrlCallback {

    /**
     * Use this to redirect the user back to your application using e.g. deep linking.
     *
     * @param uri the return URL.
     */
    fun onReturnUrl(uri: URI) {}

}
