/*
 * Wraps callbacks of six kinds in delegating objects so that no callback method ever runs the
 * caller's code directly. Each override builds a lambda that calls the same method on the caller's
 * callback, with the same arguments, and passes it to the shared CallbackDispatcher through
 * callOnMainThread. The dispatcher alone decides which thread runs the delegate and when, and in
 * what order queued calls are delivered. The object keeps no state of its own: each wrapper only
 * captures the dispatcher and the delegate it was built with.
 */
package de.zalvenex.library.api.util

import de.zalvenex.eid.callback.CallbackDispatcher
import de.zalvenex.library.api.CheckFailedReason
import de.zalvenex.library.api.RequiredData
import de.zalvenex.library.api.SecretWrong
import de.zalvenex.library.api.StartOnlyBackendCallback
import de.zalvenex.library.api.StartOnlyBackendTerminationReason
import de.zalvenex.library.api.TransactionInfo
import de.zalvenex.library.api.UploadAdditionalDataTerminationReason
import de.zalvenex.library.api.UploadDocumentsError
import de.zalvenex.library.api.UploadTerminationReason
import de.zalvenex.library.api.analytics.AnalyticsCallback
import de.zalvenex.library.api.analytics.EventData
import de.zalvenex.library.api.authentication.AdditionalDataCallback
import de.zalvenex.library.api.authentication.AuthenticationCallback
import de.zalvenex.library.api.authentication.DocumentsCallback
import de.zalvenex.library.api.authentication.PinTerminationReason
import de.zalvenex.library.api.authentication.StartCallback
import de.zalvenex.library.api.authentication.StartTerminationReason
import de.zalvenex.library.api.authentication.document.DocumentBuilder
import java.net.URI
import java.util.HashMap

object MainThreadSwitcher {
    /**
     * The delegate call is wrapped in a second lambda, so dispatch gets a new closure on each
     * callback. If the dispatcher runs that closure later, an exception thrown by the delegate
     * surfaces there and not in the library code that called the wrapper.
     */
    private fun callOnMainThread(callbackDispatcher: CallbackDispatcher, method: () -> Unit) {
        callbackDispatcher.dispatch { method.invoke() }
    }

    /**
     * Each call returns a new anonymous wrapper. Wrapping a wrapper again sends every call through
     * the dispatcher twice, one block nested inside the other.
     */
    fun wrapAdditionalDataCallsInMainThread(callbackDispatcher: CallbackDispatcher, uploadAdditionalDataCallback: AdditionalDataCallback): AdditionalDataCallback {
        return object : AdditionalDataCallback {
            override fun onConnectionTimeout() {
                callOnMainThread(callbackDispatcher) {
                    uploadAdditionalDataCallback.onConnectionTimeout()
                }
            }

            /**
             * The DocumentBuilder is passed by reference. The delegate gets the same builder
             * instance the library handed to the wrapper.
             */
            override fun onImagesRequired(documentBuilder: DocumentBuilder) {
                callOnMainThread(callbackDispatcher) {
                    uploadAdditionalDataCallback.onImagesRequired(
                        documentBuilder
                    )
                }
            }

            /**
             * Termination reasons are forwarded unchanged. This layer does not stop any calls that
             * arrive after a termination.
             */
            override fun onProcessTerminated(uploadAdditionalDataTerminationReason: UploadAdditionalDataTerminationReason) {
                callOnMainThread(callbackDispatcher) {
                    uploadAdditionalDataCallback.onProcessTerminated(uploadAdditionalDataTerminationReason)
                }
            }

            override fun onReturnUrl(uri: URI) {
                callOnMainThread(callbackDispatcher) {
                    uploadAdditionalDataCallback.onReturnUrl(
                        uri
                    )
                }
            }

            /**
             * The result token is forwarded as is, without validation. An empty string reaches the
             * delegate as an empty string.
             */
            override fun onSuccess(resultToken: String) {
                callOnMainThread(callbackDispatcher) {
                    uploadAdditionalDataCallback.onSuccess(
                        resultToken
                    )
                }
            }
        }
    }

    /**
     * The analytics wrapper has a single method. Events reach the delegate in whatever order the
     * dispatcher runs the queued blocks.
     */
    fun wrapAnalyticsCallbackCallsInMainThread(callbackDispatcher: CallbackDispatcher, analyticsCallback: AnalyticsCallback): AnalyticsCallback {
        return object : AnalyticsCallback {
            override fun onAnalyticsEvent(eventData: EventData) {
                callOnMainThread(callbackDispatcher) {
                    analyticsCallback.onAnalyticsEvent(eventData)
                }
            }
        }
    }

    /**
     * Each of the eleven overrides below follows the same pattern: it captures the arguments and
     * forwards them through the dispatcher to the same-named method on authenticationCallback.
     */
    fun wrapAuthenticationCallsInMainThread(callbackDispatcher: CallbackDispatcher, authenticationCallback: AuthenticationCallback): AuthenticationCallback {
        return object : AuthenticationCallback {
            override fun onAdditionalDataRequired(requiredData: RequiredData) {
                callOnMainThread(callbackDispatcher) {
                    authenticationCallback.onAdditionalDataRequired(
                        requiredData
                    )
                }
            }

            /**
             * The percentage is not clamped or checked. For example, a value of 150 or -1 reaches
             * the delegate unchanged.
             */
            override fun onAuthenticationProgress(percentage: Int) {
                callOnMainThread(callbackDispatcher) {
                    authenticationCallback.onAuthenticationProgress(
                        percentage
                    )
                }
            }

            override fun onConnectionTimeout() {
                callOnMainThread(callbackDispatcher) {
                    authenticationCallback.onConnectionTimeout()
                }
            }

            override fun onEidCardCheckFailed(failedReason: CheckFailedReason) {
                callOnMainThread(callbackDispatcher) {
                    authenticationCallback.onEidCardCheckFailed(
                        failedReason
                    )
                }
            }

            /**
             * Card found and card lost events have no arguments. They can only be told apart by
             * which delegate method the dispatched block calls.
             */
            override fun onEidCardFound() {
                callOnMainThread(callbackDispatcher) { authenticationCallback.onEidCardFound() }
            }

            override fun onEidCardLost() {
                callOnMainThread(callbackDispatcher) { authenticationCallback.onEidCardLost() }
            }

            override fun onImagesRequired(documentBuilder: DocumentBuilder) {
                callOnMainThread(callbackDispatcher) {
                    authenticationCallback.onImagesRequired(
                        documentBuilder
                    )
                }
            }

            override fun onProcessTerminated(terminationReason: PinTerminationReason) {
                callOnMainThread(callbackDispatcher) {
                    authenticationCallback.onProcessTerminated(terminationReason)
                }
            }

            override fun onReturnUrl(uri: URI) {
                callOnMainThread(callbackDispatcher) { authenticationCallback.onReturnUrl(uri) }
            }

            /**
             * Despite its name, the argument is a SecretWrong value and not a count. It is
             * forwarded without being read.
             */
            override fun onSecretWrong(triesLeft: SecretWrong) {
                callOnMainThread(callbackDispatcher) { authenticationCallback.onSecretWrong(triesLeft) }
            }

            override fun onSuccess(resultToken: String) {
                callOnMainThread(callbackDispatcher) { authenticationCallback.onSuccess(resultToken) }
            }
        }
    }

    /**
     * The start wrapper has three methods: connection timeout, termination and success.
     */
    fun wrapStartCallsInMainThread(callbackDispatcher: CallbackDispatcher, startCallback: StartCallback): StartCallback {
        return object : StartCallback {
            override fun onConnectionTimeout() {
                callOnMainThread(callbackDispatcher) { startCallback.onConnectionTimeout() }
            }

            override fun onProcessTerminated(terminationReason: StartTerminationReason) {
                callOnMainThread(callbackDispatcher) {
                    startCallback.onProcessTerminated(terminationReason)
                }
            }

            /**
             * The map and the array are captured by reference, not copied. If the dispatcher
             * defers the block and the library changes either one in the meantime, the delegate
             * sees the changed contents.
             */
            override fun onSuccess(
                businessUseCase: String,
                certificateInfo: HashMap<String?, String?>,
                dataToBeRead: Array<String?>,
            ) {
                callOnMainThread(callbackDispatcher) {
                    startCallback.onSuccess(
                        businessUseCase,
                        certificateInfo,
                        dataToBeRead
                    )
                }
            }
        }
    }

    /**
     * This wrapper has the same shape as the start wrapper, but its success callback carries a
     * TransactionInfo.
     */
    fun wrapStartOnlyBackendCallbackCallsInMainThread(callbackDispatcher: CallbackDispatcher, startOnlyBackendCallback: StartOnlyBackendCallback): StartOnlyBackendCallback {
        return object : StartOnlyBackendCallback {
            override fun onConnectionTimeout() {
                callOnMainThread(callbackDispatcher) { startOnlyBackendCallback.onConnectionTimeout() }
            }

            override fun onProcessTerminated(terminationReason: StartOnlyBackendTerminationReason) {
                callOnMainThread(callbackDispatcher) {
                    startOnlyBackendCallback.onProcessTerminated(terminationReason)
                }
            }

            /**
             * TransactionInfo is nullable, and a null is forwarded as null. Any null check is left
             * to the delegate.
             */
            override fun onSuccess(transactionInfo: TransactionInfo?) {
                callOnMainThread(callbackDispatcher) {
                    startOnlyBackendCallback.onSuccess(
                        transactionInfo
                    )
                }
            }
        }
    }

    /**
     * The documents wrapper adds an error callback and an upload progress callback to the usual
     * timeout, termination, return URL and success callbacks.
     */
    fun wrapUploadDocumentsCallsInMainThread(callbackDispatcher: CallbackDispatcher, documentsCallback: DocumentsCallback): DocumentsCallback {
        return object : DocumentsCallback {
            override fun onConnectionTimeout() {
                callOnMainThread(callbackDispatcher) { documentsCallback.onConnectionTimeout() }
            }

            /**
             * Errors go through the dispatcher like every other callback. They are not raised at
             * the call site, so the caller of onError returns before the delegate sees the error
             * if the dispatcher defers it.
             */
            override fun onError(error: UploadDocumentsError) {
                callOnMainThread(callbackDispatcher) { documentsCallback.onError(error) }
            }

            override fun onProcessTerminated(uploadTerminationReason: UploadTerminationReason) {
                callOnMainThread(callbackDispatcher) {
                    documentsCallback.onProcessTerminated(uploadTerminationReason)
                }
            }

            override fun onReturnUrl(uri: URI) {
                callOnMainThread(callbackDispatcher) { documentsCallback.onReturnUrl(uri) }
            }

            override fun onSuccess(resultToken: String) {
                callOnMainThread(callbackDispatcher) { documentsCallback.onSuccess(resultToken) }
            }

            /**
             * As with authentication progress, the percentage is forwarded without range checks.
             * Frequent updates each queue a separate block on the dispatcher.
             */
            override fun onUploadProgress(percentage: Int) {
                callOnMainThread(callbackDispatcher) { documentsCallback.onUploadProgress(percentage) }
            }
        }
    }
}
