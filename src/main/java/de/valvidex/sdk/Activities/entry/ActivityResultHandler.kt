/*
 * Turns an activity result into the SDK's final result. Codes 1 to 7 are stored in the shared
 * static RESULT_CODE, and a result intent is built for the stored code. A code-7 result is handed
 * to the view model and not delivered. Any other result is delivered, activities are cleared and a
 * ResultEvent is emitted.
 */
package de.valvidex.sdk.Activities.entry

import android.content.Intent
import androidx.activity.result.ActivityResult
import de.valvidex.sdk.IDnowSDK
import de.valvidex.sdk.SdkConfig
import de.valvidex.sdk.util.ActivityUtils
import de.valvidex.sdk.util.AnalyticsTracker
import de.valvidex.sdk.util.Logger2

class ActivityResultHandler(private val result: ActivityResult, private val viewModel: EntryViewModel) {
    suspend fun handle() {
        AnalyticsTracker.trackResult()
        var code = result.resultCode
        var dataIntent = result.data
        var resultData = Intent()
        IDnowSDK.isLoggingEnabled()
        // A code outside 1..7, such as 0, leaves the stored code untouched, so the branches below
        // act on the code stored earlier.
        if (code in 1..7) {
            IDnowSDK.RESULT_CODE = code
            IDnowSDK.setCallFromHighCallVolumeActivity(false, IDnowSDK.getInstance().appContext)
        }
        val currentCode = IDnowSDK.RESULT_CODE
        when (currentCode) {
            // Code 1 keeps the incoming intent when it carries a result error code; otherwise a
            // failure message replaces it.
            1 -> if (dataIntent == null || !dataIntent.hasExtra("resultErrorCode")) { resultData.putExtra("resultDataError", IDnowSDK.getInstance().appContext.getString(IDnowSDK.MESSAGE_ID_FAILED)); dataIntent = resultData }
            3 -> { resultData.putExtra("resultDataError", IDnowSDK.getInstance().appContext.getString(IDnowSDK.MESSAGE_USER_CANCELED)); resultData.putExtra("resultDataTransactionToken", IDnowSDK.getTransactionToken()) }
            4 -> { resultData.putExtra("resultDataError", IDnowSDK.getInstance().appContext.getString(IDnowSDK.MESSAGE_WRONG_TOKEN)); resultData.putExtra("resultDataTransactionToken", IDnowSDK.getTransactionToken()) }
            5 -> { SdkConfig.restartAfterRedirect = true; try { IDnowSDK.getInstance().start(IDnowSDK.getTransactionToken()) } catch (e:Exception) { Logger2.error("IDNOW_EntryViewModel","Error starting ident video ident", e) } }
            2 -> resultData.putExtra("resultDataTransactionToken", IDnowSDK.getTransactionToken())
        }
        // Every result code other than 1 replaces the incoming data with the freshly built intent
        if (currentCode != 1) { dataIntent = resultData }
        when (IDnowSDK.RESULT_CODE) {
            // Code 7 stops here: nothing is delivered, and the intent is only stored.
            7 -> {
                if (SdkConfig.awaitOnHighCallVolume) { viewModel.awaitCallVolume() } else { viewModel.setHighCallVolume(true) }
                IDnowSDK.RESULT_INTENT = dataIntent; return
            }
            else -> {}
        }
        // Example: result code 0 with a stored code of 3 delivers 3, with the user-canceled
        // message and the transaction token.
        if (code == 0) code = IDnowSDK.RESULT_CODE
        IDnowSDK.getInstance().deliverResult(code, dataIntent)
        ActivityUtils.clearActivities(IDnowSDK.getInstance().appContext)
        viewModel.resultFlow.emit(ResultEvent(dataIntent, code))
        // A restart (5) runs on for the calling activity, which a further restart starts from again.
        if (!SdkConfig.keepCallingActivity && currentCode != 5) { IDnowSDK.getInstance().setCallingActivity(null) }
        IDnowSDK.RESULT_INTENT = dataIntent
    }
}
