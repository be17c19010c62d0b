package de.valvidex.sdk.Activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import de.valvidex.sdk.Activities.entry.EntryViewModel
import de.valvidex.sdk.WaitScreenHost
import de.valvidex.sdk.databinding.ViewLiveStreamBinding
import de.valvidex.sdk.util.ErrorInfo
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
}
