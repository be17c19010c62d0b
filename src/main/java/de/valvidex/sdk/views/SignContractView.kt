/*
 * Inflates the sign-contract layout into this RelativeLayout and exposes its drawing placeholder
 * for callers to fill. It also lets callers attach a click listener to the resign text and clears
 * that text's pressed state.
 */
package de.valvidex.sdk.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import de.valvidex.sdk.databinding.SignContractBinding
import de.valvidex.sdk.util.ViewUtils

class SignContractView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: SignContractBinding = SignContractBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Taken once from the binding at construction, so assigning another layout here does not
     * change the view inside the inflated hierarchy.
     */
    var drawingViewPlaceholder: LinearLayout = binding.drawingViewPlaceholder

    init {
        ViewUtils.clearPressed(binding.textViewResign)
    }

    fun setTextViewResignOnClickListener(listener: View.OnClickListener) {
        binding.textViewResign.setOnClickListener(listener)
        binding.textViewResign.isPressed = false
    }
}
