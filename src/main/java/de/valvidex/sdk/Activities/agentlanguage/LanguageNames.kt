/*
 * Resolves a language code's display name from the resource "js.languages." plus the uppercased
 * code ("de" gives "js.languages.DE"), falling back to the default locale's name for an empty
 * result.
 */
package de.valvidex.sdk.Activities.agentlanguage

import android.content.Context
import de.valvidex.sdk.R
import de.valvidex.sdk.util.StringResources
import java.util.Locale

class LanguageNames {
    companion object {
        fun getLanguageName(context: Context, code: String): String {
            val key = "js.languages." + code.uppercase(Locale.ROOT);
            var ret = StringResources.getStringWithDefault(context, key, R.string.blank)
            if (ret.isEmpty()) {
                ret = Locale(code).displayName
            }

            return ret
        }
    }
}
