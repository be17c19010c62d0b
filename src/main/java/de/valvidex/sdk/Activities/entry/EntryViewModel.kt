package de.valvidex.sdk.Activities.entry

import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import de.valvidex.sdk.IDnowSDK
import de.valvidex.sdk.models.VideoSession
import de.valvidex.sdk.network.IdentificationApi
import de.valvidex.sdk.util.Logger2
import de.valvidex.sdk.util.StartBodyClientInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The entry screen's state: the start call with the token, the token's state and the result that
 * ends the identification.
 */
class EntryViewModel : ViewModel() {

    /** The client info the start call sends; the entry screen sets it. */
    var clientInfo: StartBodyClientInfo? = null

    val session = MutableStateFlow<VideoSession?>(null)

    /** The agents' languages the status answer offered; the user chooses where there are several. */
    var agentLanguages: List<String> = emptyList()

    /** The token-retries state to show: 0 blocked, 1 unblocked, null none. */
    val tokenState = MutableStateFlow<Int?>(null)

    val status = MutableStateFlow<String?>(null)
    val highCallVolume = MutableStateFlow(false)
    val resultFlow = MutableSharedFlow<ResultEvent>(replay = 1)

    private val api get() = IdentificationApi(IDnowSDK.getInstance().companyId)

    /**
     * Sends the start call; a blocked token shows the token-retries state, a refused token ends the
     * identification with the wrong-token result (4), any other refusal with the failure (1).
     */
    suspend fun startWithToken(token: String) {
        val answer = try {
            withContext(Dispatchers.IO) { api.start(token, clientInfo!!) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.error(EntryViewModelConstants.TAG, "start failed", e)
            ActivityResultHandler(ActivityResult(1, null), this).handle()
            return
        }
        val error = answer.error
        when {
            error == null -> session.value = answer.body
            error.errorType == BLOCKED -> tokenState.value = 0
            else -> ActivityResultHandler(ActivityResult(if (error.errorType == INVALID_TOKEN) 4 else 1, null), this).handle()
        }
    }

    /** Asks the backend for the token's status; where it can't be reached, the last one stays. */
    suspend fun fetchStatus() {
        val token = IDnowSDK.getTransactionToken() ?: return
        val answer = try {
            withContext(Dispatchers.IO) { api.status(token) }
        } catch (e: IOException) {
            Logger2.error(EntryViewModelConstants.TAG, "status failed", e)
            return
        }
        status.value = answer.body?.status ?: answer.error?.errorType
        agentLanguages = answer.body?.agentLanguages.orEmpty()
    }

    /** Refreshes the status and shows a blocked token. */
    suspend fun checkState() {
        fetchStatus()
        if (status.value == BLOCKED) tokenState.value = 0
    }

    /** Offers the retry (unblocked, 1) once a blocked token is no longer blocked. */
    suspend fun processPending() {
        checkState()
        if (tokenState.value == 0 && status.value != BLOCKED) {
            tokenState.value = 1
        }
    }

    /** Waits while the backend reports high call volume. */
    suspend fun awaitCallVolume() {
        do {
            delay(POLL_MILLIS)
            fetchStatus()
        } while (status.value == HIGH_CALL_VOLUME)
    }

    fun setHighCallVolume(high: Boolean) {
        highCallVolume.value = high
    }

    companion object {
        const val BLOCKED = "tokenBlocked"
        const val INVALID_TOKEN = "invalidToken"
        const val HIGH_CALL_VOLUME = "highCallVolume"
        const val WAITING = "waiting"
        const val COMPLETED = "completed"
        const val ESIGN = "esign"
        const val ESIGN_COMPLETED = "esignCompleted"
        const val DOCUMENT_PICTURE = "documentPicture"
        const val SELFIE_PICTURE = "selfiePicture"
        const val POLL_MILLIS = 5000L
    }
}
