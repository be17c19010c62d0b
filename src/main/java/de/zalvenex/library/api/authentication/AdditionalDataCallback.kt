/*
 * Combines the session-finished, upload-error and images-required callbacks into the single type
 * that uploadAdditionalData takes.
 */
package de.zalvenex.library.api.authentication

import de.zalvenex.library.api.SessionFinishedAfterUploadAdditionalDataErrorCallback

interface AdditionalDataCallback :
    SessionFinishedCallback, SessionFinishedAfterUploadAdditionalDataErrorCallback, ImagesRequiredCallback
