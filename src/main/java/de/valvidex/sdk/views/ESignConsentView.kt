/*
 * Shows the e-sign forwarding consent screen. Its headline, body and button texts come from
 * TextLocalizer and StringResources. The view sets no click listener itself; the host supplies the
 * continue behavior through setContinueClickListener.
 */
package de.valvidex.sdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import de.valvidex.sdk.Activities.TextLocalizer
import de.valvidex.sdk.IDnowSDK
import de.valvidex.sdk.R
import de.valvidex.sdk.databinding.ViewUserConsentBinding
import de.valvidex.sdk.util.StringResources
import de.valvidex.sdk.util.ViewUtils

class ESignConsentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    /**
     * This property is declared above init, so its initializer runs first and the binding is
     * already inflated and attached when init uses it.
     */
    private val binding: ViewUserConsentBinding = ViewUserConsentBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        with(binding) {
            TextLocalizer.setLocalizedText(
                StringResources.esignForwardingHeadline,
                context,
                "js.mobile.esign.forwarding.headline",
                eSignUserConsentHeadline
            )
            TextLocalizer.setLocalizedText(
                StringResources.esignForwardingBody,
                context,
                "js.mobile.esign.forwarding.body",
                eSignUserConsentBody
            )
            eSignUserConsentConfirm.text = StringResources.getStringWithDefault(
                context,
                "js.mobile.esign.forwarding.continue", StringResources.esignForwardingContinue
            )
            // Only when getNewBrand is true does the button get the grey rounded background;
            // otherwise it keeps the layout's own background, and styleButton runs in both cases.
            if (IDnowSDK.getNewBrand()) {
                eSignUserConsentConfirm.setBackgroundResource(R.drawable.rounded_background_grey)
            }
            ViewUtils.styleButton(eSignUserConsentConfirm)
        }
    }

    /**
     * Setting a listener replaces any earlier one on the confirm button.
     */
    fun setContinueClickListener(l: View.OnClickListener) {
        binding.eSignUserConsentConfirm.setOnClickListener(l)
    }

}
