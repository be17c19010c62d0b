/*
 * Holds the agent-language selection state as LiveData for the UI. setLanguages fills the list of
 * choices, and selectLanguage writes the chosen language's code and name together; the getters
 * expose all three read-only.
 */
package de.valvidex.sdk.Activities.agentlanguage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.valvidex.sdk.IDnowSDK
import java.util.Locale

class AgentLanguageViewModel : ViewModel() {
    /** The code of the selected language */
    private val languageCode = MutableLiveData<String>()

    /** The name of the selected language */
    private val languageName = MutableLiveData<String>()

    /** The available languages to select from */
    private val languages = MutableLiveData<List<Language>>()

    data class Language(private val code: String, private val name: String) {
        fun getLanguageCode() = code
        fun getDisplayName() = name
    }

    fun getLanguageCode() : LiveData<String> = languageCode

    fun setLanguages(mapperList: List<Language>) {
        languages.value = mapperList
    }

    /**
     * Writes the code before the name, so a code observer may fire while the name still holds its
     * previous value. The code is lowercased with Locale.ROOT, so "DE" becomes "de". Returns true
     * once both are set, and LiveData setValue requires the main thread.
     */
    fun selectLanguage(language: Language): Boolean {
        try {
            languageCode.value = language.getLanguageCode().lowercase(Locale.ROOT)
            languageName.value = language.getDisplayName()

            return true
        } catch (e: IllegalArgumentException) {
            IDnowSDK.isLoggingEnabled()

            return false
        }
    }

    fun getLanguageName() : LiveData<String> = languageName

    fun getLanguages() : LiveData<List<Language>> = languages
}
