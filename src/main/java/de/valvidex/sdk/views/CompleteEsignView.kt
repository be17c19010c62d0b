/*
 * Inflates the e-sign complete layout into this LinearLayout and sets its one text view through
 * TextLocalizer, with a key and a default text from StringResources.
 */
package de.valvidex.sdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import de.valvidex.sdk.Activities.TextLocalizer
import de.valvidex.sdk.databinding.CompleteEsignBinding
import de.valvidex.sdk.util.StringResources

/**
 * UI for the e-sign complete screen.
 */
class CompleteEsignView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        // Passing true attaches the inflated layout to this view, so no addView call is needed.
        CompleteEsignBinding.inflate(LayoutInflater.from(context), this, true).apply {
            TextLocalizer.setLocalizedText(
                StringResources.completeEsignText,
                context,
                StringResources.completeEsignTextKey,
                completeEsignText,
            )
        }
    }

}
