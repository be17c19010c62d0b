package de.valvidex.sdk.Activities

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import de.valvidex.sdk.Activities.entry.EntryViewModel
import de.valvidex.sdk.Activities.entry.PollRefreshCoroutine
import de.valvidex.sdk.WaitScreenHost
import de.valvidex.sdk.databinding.CheckboxElementBinding
import de.valvidex.sdk.databinding.OverlayBinding
import de.valvidex.sdk.databinding.ViewLiveStreamBinding
import de.valvidex.sdk.util.CheckMarkClickListener
import de.valvidex.sdk.util.ErrorInfo
import de.valvidex.sdk.util.IDnowForegroundService
import de.valvidex.sdk.util.StringResources
import de.valvidex.sdk.util.Util_KillNotificationService
import de.valvidex.sdk.util.ViewUtils
import de.valvidex.sdk.util.WaitScreen
import de.valvidex.sdk.views.cameraCutoutOverlay.OverlayType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The identification screen: polls the token's status and shows the view each state calls for
 * (the wait screen while waiting, the e-sign consent, contract and completion, the camera cutout
 * for a document or selfie picture); once the identification is completed it shows so and
 * finishes with the success result (2). The foreground service runs while the screen does. The
 * video call's media are not part of it.
 */
class Activities_VideoLiveStreamActivity_Super : BaseActivity(), WaitScreenHost {

    private val viewModel: EntryViewModel by viewModels()
    private lateinit var binding: ViewLiveStreamBinding
    private lateinit var overlay: OverlayBinding
    private var waitScreen: WaitScreen? = null
    private var shownStatus: String? = null
    private val foregroundService by lazy { Intent(this, IDnowForegroundService::class.java) }
    /** Clears the notification that an identification ended by force left behind (sticky, so also after a kill). */
    private val killNotificationService by lazy { Intent(this, Util_KillNotificationService::class.java) }
    /** Keeps the foreground service bound while the screen runs. */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewLiveStreamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overlay = OverlayBinding.inflate(layoutInflater, binding.eSignatureOverlayView, true)
        overlay.eSignConsentView.setContinueClickListener { showContract() }
        startService(killNotificationService)
        startService(foregroundService)
        bindService(foregroundService, connection, BIND_AUTO_CREATE)
        ViewCompat.setOnApplyWindowInsetsListener(binding.buttonHolderTop, LiveStreamInsetsListener())
        ViewCompat.setOnApplyWindowInsetsListener(binding.buttonHolderBottom, LiveStreamAltInsetsListener())
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = showLeaveDialog()
        })
        lifecycleScope.launch {
            while (true) {
                PollRefreshCoroutine(viewModel).invoke()
                val status = viewModel.status.value
                if (status != shownStatus) show(status)
                if (status == EntryViewModel.COMPLETED) { setResult(2); finish(); return@launch }
                delay(EntryViewModel.POLL_MILLIS)
            }
        }
    }

    /** Asks before leaving; DialogClickListener answers (Activities_VideoLiveStreamActivity_Super$DialogActions). */
    private fun showLeaveDialog() {
        AlertDialog.Builder(this)
            .setMessage(StringResources.getStringWithDefault(this, "js.mobile.videoident.leave.message", StringResources.leaveMessage))
            .setPositiveButton(StringResources.getStringWithDefault(this, "js.mobile.ident.per.failed.break", StringResources.identPerFailedBreak), DialogClickListener())
            .setNegativeButton(StringResources.getStringWithDefault(this, "js.mobile.videoident.leave.stay", StringResources.leaveStay), DialogClickListener())
            .show()
    }

    /** Shows the view that the backend's state calls for, in place of the earlier state's. */
    private fun show(status: String?) {
        shownStatus = status
        onWaitDismissed()
        for (view in listOf(binding.completeIdentificationView, binding.completeESignView, binding.eSignatureOverlayView, binding.videoIdentPlusLayout.root)) {
            view.visibility = View.GONE
        }
        when (status) {
            EntryViewModel.WAITING -> showWaitScreen()
            EntryViewModel.ESIGN -> showESignConsent()
            EntryViewModel.ESIGN_COMPLETED -> binding.completeESignView.visibility = View.VISIBLE
            EntryViewModel.DOCUMENT_PICTURE -> showCutout(OverlayType.Document)
            EntryViewModel.SELFIE_PICTURE -> showCutout(OverlayType.Selfie)
            EntryViewModel.COMPLETED -> binding.completeIdentificationView.visibility = View.VISIBLE
        }
    }

    /** The e-sign state starts with the consent; its continue leads to the contract. */
    private fun showESignConsent() {
        binding.eSignatureOverlayView.visibility = View.VISIBLE
        overlay.eSignConsentView.visibility = View.VISIBLE
        overlay.eSignatureCheckBoxContainer.removeAllViews()
        overlay.signContractView.visibility = View.GONE
    }

    /** The contract's check box; ticking it shows the signature page (toggleSignaturePage). */
    private fun showContract() {
        overlay.eSignConsentView.visibility = View.GONE
        val element = CheckboxElementBinding.inflate(layoutInflater, overlay.eSignatureCheckBoxContainer, true)
        element.eSigningCheckTextView.text = StringResources.getStringWithDefault(this, "js.mobile.esign.checkbox.text", StringResources.esignCheckboxText)
        element.eSigningCheckMark.tag = false
        ViewUtils.setCheckIconState(element.eSigningCheckMark, false)
        element.root.setOnClickListener(CheckMarkClickListener())
    }

    /** The signature page shows while the contract's check mark is ticked. */
    fun toggleSignaturePage(checkMark: ImageView) {
        overlay.signContractView.visibility = if (checkMark.tag == true) View.VISIBLE else View.GONE
    }

    /** The camera cutout for the picture the state asks for. */
    private fun showCutout(type: OverlayType) {
        binding.videoIdentPlusLayout.root.visibility = View.VISIBLE
        binding.videoIdentPlusLayout.cameraCutout.setType(type)
    }

    private fun showWaitScreen() {
        waitScreen = WaitScreen(this).also { it.attach(binding.mainlayoutFrame) }
    }

    /** The page that finished hands on to the next one. */
    override fun onPageSelected(index: Int) {
        waitScreen?.scrollToPage(index + 1)
    }

    override fun showError(message: CharSequence, errorInfo: ErrorInfo) {
        setResult(1)
        finish()
    }

    /** The identification ends with the screen, and its foreground service with it. */
    override fun finish() {
        stopService(foregroundService)
        stopService(killNotificationService)
        super.finish()
    }

    override fun onDestroy() {
        unbindService(connection)
        super.onDestroy()
    }

    override fun onWaitDismissed() {
        waitScreen?.detach()
        waitScreen = null
    }

    companion object {
        /** The top buttons keep clear of the status bar. */
        @JvmStatic
        fun applyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, bars.top, view.paddingRight, view.paddingBottom)
            return insets
        }

        /** The bottom buttons keep clear of the navigation bar. */
        @JvmStatic
        fun applyAltInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bars.bottom)
            return insets
        }
    }
}
