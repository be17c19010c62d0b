/*
 * Turns each code from the intent into a Language with a display name and hands the list to the
 * view model, whose LiveData clears and refills the adapter. A tap on a row goes to the view
 * model, and once it publishes a language name, that name is shown and continue is enabled.
 * Continue reads the view model's code, so a selection must come first.
 */
package de.valvidex.sdk.Activities.agentlanguage

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import de.valvidex.sdk.Activities.BaseActivity
import de.valvidex.sdk.IDnowSDK
import de.valvidex.sdk.databinding.AgentLanguageBinding

/**
 * Lets the user choose the agent's language among the codes handed in EXTRA_LANGUAGES; continue
 * stores the choice as the SDK's locale and returns its code (EXTRA_LANGUAGE), quit cancels.
 */
class ActivityAgentLanguage : BaseActivity() {

    private lateinit var binding: AgentLanguageBinding
    private val viewModel: AgentLanguageViewModel by viewModels()
    private val adapter = LanguageAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AgentLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.languageList.layoutManager = LinearLayoutManager(this)
        adapter.setItemClickListener { choose(it) }
        binding.languageList.adapter = adapter
        // Stays disabled until the name observer runs, so continue is not pressed before a
        // selection exists.
        binding.continueButton.isEnabled = false
        viewModel.getLanguages().observe(this) { adapter.clear(); adapter.addLanguages(it) }
        viewModel.getLanguageName().observe(this) {
            binding.selectedLanguage.text = it
            binding.continueButton.isEnabled = true
        }
        binding.continueButton.setOnClickListener {
            val code = viewModel.getLanguageCode().value
            IDnowSDK.setLocale(this, code)
            setResult(RESULT_OK, Intent().putExtra(EXTRA_LANGUAGE, code))
            finish()
        }
        // Finishing without setResult gives the caller RESULT_CANCELED, which the entry screen
        // handles as a cancel (3).
        binding.quitButton.setOnClickListener { finish() }
        binding.tokenRetriesView.visibility = View.GONE
        // A missing extra becomes an empty array, which leaves the list empty.
        val codes = intent.getStringArrayExtra(EXTRA_LANGUAGES).orEmpty()
        viewModel.setLanguages(codes.map { AgentLanguageViewModel.Language(it, LanguageNames.getLanguageName(this, it)) })
    }

    private fun choose(language: AgentLanguageViewModel.Language) {
        // When selectLanguage returns false, a dialog shows the language's display name instead.
        if (!viewModel.selectLanguage(language)) {
            AlertDialog.Builder(this).setMessage(language.getDisplayName())
                .setPositiveButton(android.R.string.ok, LanguageDialogClickListener()).show()
        }
    }

    companion object {
        const val EXTRA_LANGUAGES = "languages"
        const val EXTRA_LANGUAGE = "language"

        @JvmStatic
        fun onDialogClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
