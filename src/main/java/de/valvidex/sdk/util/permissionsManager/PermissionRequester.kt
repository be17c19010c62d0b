package de.valvidex.sdk.util.permissionsManager

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import de.valvidex.sdk.IDnowSDK
import de.valvidex.sdk.util.ActivityUtils
import de.valvidex.sdk.util.PermissionStatusStore
import de.valvidex.sdk.util.StringResources
import de.valvidex.sdk.util.ViewUtils

/**
 * Drives the permission flow for camera, microphone and, on Android 12 and later, Bluetooth. The
 * denial level kept in stateStore decides whether the system dialog or the settings page is used.
 */
class PermissionRequester(private val activity: AppCompatActivity) {

    /**
     * Set only when the settings page is opened. onResume uses it so that a resume after the
     * system dialog does not escalate a second time; that result already reaches escalateDenial
     * through the launcher.
     */
    private var awaitingSettingsReturn: Boolean = false
    private var pendingOnSuccess: (() -> Unit)? = null
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>

    private val stateStore: PermissionStatusStore by lazy {
        PermissionStatusStore(activity)
    }

    /**
     * Registers the launcher for the system permission request.
     */
    fun registerLauncher() {
        // AndroidX requires this registration before the activity is started.
        // RequestPermissionsAction uses the lateinit launcher, so calling it before
        // registerLauncher throws.
        requestPermissionLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            handlePermissionResult(results)
        }
    }

    /**
     * Runs the pending success callback once and clears it.
     */
    fun runPendingCallback() {
        pendingOnSuccess?.invoke()
        // Cleared after use so a later escalateDenial or onResume cannot run the same callback
        // again.
        pendingOnSuccess = null
    }

    fun hasAllPermissions(): Boolean {
        return getMissingPermissions().isEmpty()
    }

    fun getMissingPermissions(): List<String> {
        return getRequiredPermissions().filter { permission ->
            activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Stores [PermissionState.DENIED_CAN_ASK_AGAIN] when Android suggests showing a rationale
     * for any of the given permissions.
     */
    fun recordRationaleDenial(permissions: List<String>) {
        if (shouldShowRationale(permissions)) {
            stateStore.saveStatus(PermissionState.DENIED_CAN_ASK_AGAIN)
        }
    }

    /**
     * Returns true if Android suggests showing a rationale for any of the given permissions.
     */
    fun shouldShowRationale(permissions: List<String>): Boolean {
        if (permissions.isEmpty()) return false
        return permissions.any { permission ->
            activity.shouldShowRequestPermissionRationale(permission)
        }
    }

    /**
     * Entry point for the feature flow.
     * Invokes [onSuccess] at once if every required permission is granted,
     * otherwise shows the rationale dialog first.
     */
    fun requestPermissions(onSuccess: () -> Unit) {
        // Stored before the check so immediate and deferred success both go through
        // runPendingCallback.
        pendingOnSuccess = onSuccess

        val missingPermissions = getMissingPermissions()

        if (missingPermissions.isEmpty()) {
            runPendingCallback()
            return
        }

        showRationaleDialog(missingPermissions)

    }

    /**
     * Handles the result returned by [requestPermissionLauncher].
     * The reported choices are ignored; the permissions are checked again instead.
     */
    private fun handlePermissionResult(
        @Suppress("UNUSED_PARAMETER") results: Map<String, Boolean>
    ) {
        // Because permissions are re-read with checkSelfPermission, a partial grant still counts
        // as a denial.
        escalateDenial()
    }

    /**
     * Shows the rationale dialog whose positive button runs the action for the current state.
     */
    fun showRationaleDialog(missingPermissions: List<String>) {
        val message = buildRationaleMessage(missingPermissions)
        // The action is chosen when the dialog is built, not when the button is tapped, so the
        // rationale denial is recorded now.
        val onPositiveAction = resolvePermissionAction(missingPermissions)

        ViewUtils.showConfirmDialog(
            activity,
            message,
            { _, _ -> onPositiveAction() },
        )
    }

    /**
     * Builds the localized explanation text: the intro, one line per missing permission
     * and the closing text.
     */
    fun buildRationaleMessage(missingPermissions: List<String>): String {
        return buildString {
            append(
                StringResources.getStringWithDefault(
                    activity,
                    "js.mobile.ident.per.video",
                    StringResources.identPerVideo
                )
            )

            missingPermissions.forEachIndexed { perIndex, permission ->
                append(
                    describePermission(permission)
                )

                // Line breaks go only between entries; the intro and closing text are joined
                // without a separator. For example, camera and audio give intro + "camera\naudio"
                // + end.
                if (perIndex < missingPermissions.lastIndex) {
                    appendLine()
                }
            }

            append(
                StringResources.getStringWithDefault(
                    activity,
                    "js.mobile.ident.per.intro.end",
                    StringResources.identPerIntroEnd,
                )
            )
        }
    }

    /**
     * Converts a single permission into a localized text.
     */
    fun describePermission(permission: String): String = when (permission) {
        Manifest.permission.RECORD_AUDIO -> StringResources.getStringWithDefault(
            activity,
            "js.mobile.ident.per.audio",
            StringResources.identPerAudio,
        )

        Manifest.permission.CAMERA -> StringResources.getStringWithDefault(
            activity,
            "js.mobile.ident.per.camera",
            StringResources.identPerCamera
        )

        // Not localized. getRequiredPermissions yields only these three, so the else branch is not
        // reached from getMissingPermissions.
        Manifest.permission.BLUETOOTH_CONNECT -> "Bluetooth"

        else -> throw IllegalArgumentException("Invalid permission")
    }

    /**
     * Resolves the positive button behavior for the current missing-permission state.
     *
     * A possible denial is recorded first; then the system dialog is used while the stored
     * state allows asking again, else the settings screen is opened.
     */
    fun resolvePermissionAction(missingPermissions: List<String>): () -> Unit = run {
        // Must run before loadStatus so that a denial where a rationale can still be shown counts
        // in this same decision.
        recordRationaleDenial(missingPermissions)

        val currentState = stateStore.loadStatus()
        // GRANTED is not in this list. A stored GRANTED with permissions now missing therefore
        // leads to the settings page.
        val shouldAskSystemAgain = currentState in listOf(
            PermissionState.DENIED_CAN_ASK_AGAIN,
            PermissionState.UNKNOWN
        )

        if (shouldAskSystemAgain) {
            RequestPermissionsAction(missingPermissions)
        } else {
            OpenSettingsAction()
        }
    }


    /**
     * Re-checks the permissions and advances the denial state.
     *
     * Flow:
     * - all permissions granted => runs the pending callback
     * - [PermissionState.UNKNOWN] or [PermissionState.GRANTED] => [PermissionState.DENIED_CAN_ASK_AGAIN]
     * - [PermissionState.DENIED_CAN_ASK_AGAIN] or [PermissionState.DENIED_PERMANENTLY] => [PermissionState.DENIED_PERMANENTLY]
     *
     * After a denial the failure dialog is shown.
     */
    fun escalateDenial() {
        if (hasAllPermissions()) {
            runPendingCallback()
            return
        }

        val currentState = stateStore.loadStatus()
        // Two denials in a row escalate, for example UNKNOWN to DENIED_CAN_ASK_AGAIN to
        // DENIED_PERMANENTLY. After that the dialog opens settings, unless recordRationaleDenial
        // resets the state.
        val newState = when (currentState) {
            PermissionState.UNKNOWN -> PermissionState.DENIED_CAN_ASK_AGAIN
            PermissionState.GRANTED -> PermissionState.DENIED_CAN_ASK_AGAIN
            PermissionState.DENIED_CAN_ASK_AGAIN -> PermissionState.DENIED_PERMANENTLY
            PermissionState.DENIED_PERMANENTLY -> PermissionState.DENIED_PERMANENTLY
        }
        stateStore.saveStatus(newState)
        showFailedBreakDialog()
    }

    /**
     * Action for the normal path.
     * Starts the operating-system permission request with all still-missing permissions.
     */
    private inner class RequestPermissionsAction(
        private val missingPermissions: List<String>
    ) : () -> Unit {
        override fun invoke() {
            requestPermissionLauncher.launch(missingPermissions.toTypedArray())
        }
    }

    /**
     * Action for the escalated path.
     * Opens the application settings page and marks that the app should verify permissions
     * again as soon as the activity resumes.
     */
    private inner class OpenSettingsAction : () -> Unit {
        override fun invoke() {
            awaitingSettingsReturn = true
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.fromParts(
                    "package",
                    activity.application.packageName,
                    null
                )
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Shows the final failure dialog.
     * The positive button cancels the identification and finishes the activity.
     */
    fun showFailedBreakDialog() {

        val closeButton = StringResources.getStringWithDefault(
            IDnowSDK.getInstance().appContext,
            "js.mobile.ident.per.failed.break",
            StringResources.identPerFailedBreak,
        )
        fun positiveListener(
            dialog: DialogInterface,
            which: Int
        ) {
            cancelAndFinish(
                dialog,
                which
            )
        }

        ViewUtils.showErrorDialog(
            activity,
            closeButton,
            ::positiveListener,
        )
    }

    /**
     * Called when the host activity resumes; re-checks the permissions after the
     * settings page was opened.
     */
    fun onResume() {
        // Only re-checks after the settings page was opened from OpenSettingsAction.
        if (awaitingSettingsReturn) {
            awaitingSettingsReturn = false
            escalateDenial()
        }
    }

    /**
     * Returns the full runtime-permission set required by the current Android version.
     */
    fun getRequiredPermissions(): MutableList<String> = mutableListOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO
    ).apply {
        // BLUETOOTH_CONNECT is a runtime permission only from API 31 on, so it is not requested
        // earlier.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            add(Manifest.permission.BLUETOOTH_CONNECT)
        }
    }

    private fun cancelAndFinish(
        @Suppress("UNUSED_PARAMETER")
        dialogInterface: DialogInterface,
        @Suppress("UNUSED_PARAMETER")
        id: Int,
    ) {

        val intent = Intent()
        intent.putExtra(
            "resultDataError",
            IDnowSDK.getInstance().appContext.getString(IDnowSDK.MESSAGE_USER_CANCELED)
        )
        intent.putExtra(
            "resultDataTransactionToken",
            IDnowSDK.getTransactionToken()
        )
        // The same code 3 is passed to the SDK and set as the activity result; keep both in step.
        IDnowSDK.getInstance().deliverResult(
            3,
            intent
        )
        ActivityUtils.cleanUp(activity.applicationContext)
        activity.setResult(3, intent)
        activity.finish()
    }

}
