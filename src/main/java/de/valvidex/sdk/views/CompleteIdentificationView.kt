/*
 * Inflates the identification complete layout into this LinearLayout and fills its title and
 * description through TextLocalizer, each with a literal key and a default text from
 * StringResources.
 */
package de.valvidex.sdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import de.valvidex.sdk.Activities.TextLocalizer
import de.valvidex.sdk.databinding.CompleteIdentificationBinding
import de.valvidex.sdk.util.StringResources

/**
 * UI for the identification complete screen.
 */
class CompleteIdentificationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        // Passing true makes the inflated layout a child of this view as soon as it is
        // constructed.
        CompleteIdentificationBinding.inflate(LayoutInflater.from(context), this, true).apply {
            TextLocalizer.setLocalizedText(
                StringResources.videoidentProgressTitle,
                context,
                "js.mobile.videoident.progress.title",
                completeViText
            )
            // The description follows the same pattern as the title, with its own key and default.
            TextLocalizer.setLocalizedText(
                StringResources.videoidentProgressDescription,
                context,
                "js.mobile.videoident.progress.description",
                completeViDesc
            )
        }
    }

}
