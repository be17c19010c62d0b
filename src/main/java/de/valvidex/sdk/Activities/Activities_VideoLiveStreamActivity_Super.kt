package de.valvidex.sdk.Activities

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import de.valvidex.sdk.Activities.entry.EntryViewModel
import de.valvidex.sdk.WaitScreenHost
import de.valvidex.sdk.databinding.ViewLiveStreamBinding
import de.valvidex.sdk.util.ErrorInfo
import de.valvidex.sdk.util.StringResources
import de.valvidex.sdk.util.WaitScreen
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The identification screen: polls the token's status, shows the wait screen while the backend
 * reports waiting and finishes with the success result (2) once the identification is completed.
 * The video call's media are not part of it.
 */
class Activities_VideoLiveStreamActivity_Super : BaseActivity(), WaitScreenHost {

    private val viewModel: EntryViewModel by viewModels()
    private lateinit var binding: ViewLiveStreamBinding
    private var waitScreen: WaitScreen? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewLiveStreamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.buttonHolderTop, LiveStreamInsetsListener())
        ViewCompat.setOnApplyWindowInsetsListener(binding.buttonHolderBottom, LiveStreamAltInsetsListener())
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = showLeaveDialog()
        })
        lifecycleScope.launch {
            while (true) {
                viewModel.fetchStatus()
                when (viewModel.status.value) {
                    EntryViewModel.WAITING -> if (waitScreen == null) showWaitScreen()
                    EntryViewModel.COMPLETED -> { onWaitDismissed(); setResult(2); finish(); return@launch }
                }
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
