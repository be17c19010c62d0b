package de.valvidex.sdk.Activities.entry

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import de.valvidex.sdk.Activities.Activities_ResultActivity
import de.valvidex.sdk.Activities.Activities_VideoLiveStreamActivity_Super
import de.valvidex.sdk.Activities.Activities_VideoOverviewCheckActivity
import de.valvidex.sdk.Activities.BaseActivity
import de.valvidex.sdk.Activities.agentlanguage.ActivityAgentLanguage
import de.valvidex.sdk.BuildConfig
import de.valvidex.sdk.IDnowSDK
import de.valvidex.sdk.databinding.ActivityEntryBinding
import de.valvidex.sdk.network.connectivityService.ConnectivityMonitor
import de.valvidex.sdk.util.StartBodyClientInfo
import de.valvidex.sdk.util.permissionsManager.PermissionRequester
import de.valvidex.sdk.views.TokenRetriesView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The identification's entry screen: asks for the permissions, lets the user choose the agent's
 * language where the backend offers several, sends the start call with the token and that
 * language (the SDK's locale, else the device's), opens the identification screen (or the overview
 * check before it) after a successful start and shows a blocked token; it finishes with the result
 * the SDK delivered, shown first on the result screen where the host switched that on.
 */
class Activities_EntryActivity : BaseActivity() {

    private lateinit var binding: ActivityEntryBinding
    private lateinit var tokenRetriesView: TokenRetriesView
    private val viewModel: EntryViewModel by viewModels()
    private val permissions = PermissionRequester(this)
    private val identification = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { identificationEnded(it) }
    private val resultScreen = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { handleResult(it) }
    private val agentLanguage = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) startWithToken() else handleResult(ActivityResult(3, null))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEntryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tokenRetriesView = TokenRetriesView(this)
        tokenRetriesView.visibility = View.GONE
        binding.rootView.addView(tokenRetriesView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        tokenRetriesView.configure(binding.idmethodLayout, ProgressBar(this)) { startWithToken() }
        permissions.registerLauncher()
        ConnectivityMonitor.start(applicationContext)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = handleResult(ActivityResult(3, null))
        })
        lifecycleScope.launch { viewModel.tokenState.collect { state -> state?.let { tokenRetriesView.showState(it) } } }
        lifecycleScope.launch {
            // While the token is blocked, its state is asked again until the retry can be offered.
            viewModel.tokenState.collectLatest { state ->
                while (state == 0) {
                    delay(EntryViewModel.POLL_MILLIS)
                    ProcessCoroutine(viewModel).invoke()
                }
            }
        }
        lifecycleScope.launch {
            viewModel.session.collect {
                if (it == null) return@collect
                viewModel.session.value = null // handed on once, not again to a recreated screen
                startIdentification()
            }
        }
        lifecycleScope.launch { viewModel.resultFlow.collect { if (!isFinishing) finish() } }
        if (savedInstanceState == null) {
            permissions.requestPermissions { checkState() }
        }
    }

    override fun onResume() {
        super.onResume()
        permissions.onResume()
    }

    private fun startIdentification() {
        val screen = if (IDnowSDK.getShowVideoOverviewCheck()) Activities_VideoOverviewCheckActivity::class.java else Activities_VideoLiveStreamActivity_Super::class.java
        identification.launch(Intent(this, screen))
    }

    /**
     * Asks for the token's state first: a blocked token is shown, several agents' languages are
     * offered to choose from, else the start call goes out.
     */
    private fun checkState() {
        lifecycleScope.launch {
            CheckStateCoroutine(viewModel).invoke()
            when {
                viewModel.tokenState.value == 0 -> Unit
                viewModel.agentLanguages.size > 1 -> agentLanguage.launch(
                    Intent(this@Activities_EntryActivity, ActivityAgentLanguage::class.java)
                        .putExtra(ActivityAgentLanguage.EXTRA_LANGUAGES, viewModel.agentLanguages.toTypedArray()))
                else -> startWithToken()
            }
        }
    }

    private fun startWithToken() {
        viewModel.clientInfo = clientInfo()
        StartWithTokenAction(viewModel, IDnowSDK.getTransactionToken()).startLoading()
    }

    /** A success, failure or cancel goes to the result screen first where the host switched it on. */
    private fun identificationEnded(result: ActivityResult) {
        if (IDnowSDK.getShowErrorSuccessScreen() && result.resultCode in 1..3) {
            resultScreen.launch(Activities_ResultActivity.intent(this, result.resultCode, result.data))
        } else {
            handleResult(result)
        }
    }

    private fun handleResult(result: ActivityResult) {
        lifecycleScope.launch { ActivityResultHandler(result, viewModel).handle() }
    }

    /** The host receives the result the SDK delivered (request 2). */
    override fun finish() {
        val sdk = IDnowSDK.getInstance()
        if (sdk.resultCode != 0) {
            setResult(sdk.resultCode, sdk.resultData)
        }
        super.finish()
    }

    private fun clientInfo(): StartBodyClientInfo {
        val metrics = resources.displayMetrics
        val locale = Locale.getDefault()
        return StartBodyClientInfo(
            IDnowSDK.getLocale(this) ?: locale.language, locale.toString(), metrics.widthPixels.toString(), metrics.heightPixels.toString(),
            BuildConfig.VERSION_NAME, null, null, null, null,
            packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH),
            ConnectivityMonitor.mainNetworkTypeName, Build.VERSION.RELEASE, Build.MANUFACTURER + " " + Build.MODEL,
        )
    }
}
