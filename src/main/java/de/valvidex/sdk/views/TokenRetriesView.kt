/*
 * Swaps a caller-supplied content view for a feedback panel that reports whether retries are
 * unblocked (state 1) or blocked (state 0). Texts come from SDK string lookups, with
 * StringResources values as fallbacks. Call configure before showState: until then contentView,
 * progressBar and onRetry are null, and the safe calls skip their updates silently. A retry click
 * swaps the content view back and runs the callback. An entry click finishes the hosting Activity
 * and may launch the entry activity.
 */
package de.valvidex.sdk.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import de.valvidex.sdk.Activities.TextBinder
import de.valvidex.sdk.Activities.entry.Activities_EntryActivity
import de.valvidex.sdk.IDnowSDK
import de.valvidex.sdk.R
import de.valvidex.sdk.SdkConfig
import de.valvidex.sdk.databinding.TokenRetriesViewBinding
import de.valvidex.sdk.util.StringResources

class TokenRetriesView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: TokenRetriesViewBinding = TokenRetriesViewBinding.inflate(
        LayoutInflater.from(this.context), this, true
    )

    private var contentView: View? = null
    private var onRetry: (() -> Unit)? = null
    private var progressBar: ProgressBar? = null


    init {
        applyBrandBackground()
    }

    /**
     * Only stores the references, so nothing becomes visible here, and calling it again replaces
     * all three.
     */
    fun configure(contentView: View, progressBar: ProgressBar, onRetry: () -> Unit) {
        this.contentView = contentView
        this.onRetry = onRetry
        this.progressBar = progressBar
    }

    /**
     * Any state other than 0 or 1 matches no branch and leaves the view unchanged. In state 1 the
     * main button retries and the secondary button goes to entry. In state 0 the main button goes
     * to entry.
     */
    fun showState(state: Int) {
        when (state) {
            // unblocked
            1 -> {
                showFeedback(state)
                bindButtons(state)
                // Runs after bindButtons, so the secondary button's entry listener is in place
                // once the texts are set.
                setEntryClickListener(this.binding.secondaryButton)
            }

            // blocked
            0 -> {
                showFeedback(state)
                setEntryClickListener(this.binding.mainButton)
            }
        }
    }

    private fun applyBrandBackground() {
        // The drawable is chosen once during init, so a later brand change has no effect on an
        // existing view.
        this.binding.mainButton.setBackgroundResource(
            if (IDnowSDK.getNewBrand()) R.drawable.rounded_background_orange else R.drawable.rounded_button_orange
        )
    }

    private fun setEntryClickListener(button: View) {
       button.setOnClickListener { onEntryClick() }
    }

    private fun bindButtons(state: Int) {
        when (state) {
            1 -> {
               this.binding.mainButton.setOnClickListener { onRetryClick() }

            }
            0 -> setEntryClickListener(this.binding.mainButton)
        }
    }

    private fun showFeedback(state: Int) {
        // Hides the content view and shows this panel first, so the texts below appear in place of
        // the caller's content.
        this.contentView?.visibility = GONE
        this.visibility = VISIBLE
        when (state) {
            1 -> {
                TextBinder.bind(
                    StringResources.unblockedTitleDefault,
                    IDnowSDK.getInstance(),
                    context,
                    "js.mobile.userfeedback.unblocked.title",
                    this.binding.tokenRetriesTitle,
                )
                TextBinder.bind(
                    StringResources.unblockedMessageDefault,
                    IDnowSDK.getInstance(),
                    context,
                    "js.mobile.userfeedback.unblocked.message",
                    this.binding.tokenRetriesMessage
                )
                this.binding.mainButton.text = IDnowSDK.getInstance().getStringWithDefault(
                    context, "js.mobile.userfeedback.unblocked.try.again", StringResources.unblockedTryAgainDefault
                )
                // The secondary button can be hidden by an earlier state-0 call, so it is shown
                // again explicitly here.
                this.binding.secondaryButton.visibility = VISIBLE
                TextBinder.bind(
                    StringResources.unblockedTryLaterDefault,
                    IDnowSDK.getInstance(),
                    context,
                    "js.mobile.userfeedback.unblocked.try.later",
                    this.binding.secondaryButton
                )
                // Hiding the progress bar here means a pending load indicator does not stay over
                // the feedback panel.
                this.progressBar?.visibility = GONE
            }


            0 -> {
                TextBinder.bind(
                    StringResources.blockedTitleDefault,
                    IDnowSDK.getInstance(),
                    context,
                    "js.mobile.userfeedback.blocked.title",
                    this.binding.tokenRetriesTitle,
                )
                TextBinder.bind(
                StringResources.blockedMessageDefault,
                    IDnowSDK.getInstance(),
                    context,
                    "js.mobile.userfeedback.blocked.message", this.binding.tokenRetriesMessage

                )
                this.binding.mainButton.text = IDnowSDK.getInstance().getStringWithDefault(
                    context,
                    "js.mobile.userfeedback.blocked.finish",
                    StringResources.blockedFinishDefault
                )
                this.binding.secondaryButton.visibility = GONE
                this.progressBar?.visibility = GONE
            }
        }
    }

    private fun onRetryClick() {
        // Reverses the swap before invoking the callback, so the callback runs with the content
        // view visible again.
        this.visibility = GONE
        this.contentView?.visibility = VISIBLE
        this.onRetry?.invoke()
    }

    private fun onEntryClick() {
        this.contentView?.visibility = VISIBLE
        this.visibility = GONE
        if (!IDnowSDK.getOverrideEntryActivity()) {
            SdkConfig.entryActivity = Activities_EntryActivity::class.java
        }
        // The cast throws a ClassCastException if the view was inflated with a non-Activity
        // context.
        val intent = Intent(context as Activity, SdkConfig.entryActivity)
        // CLEAR_TOP together with SINGLE_TOP brings an existing entry activity instance to the
        // front instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        (context as Activity).finish()
        // With keepCurrentActivity set and no override, this returns after the finish above, so no
        // entry activity is started.
        if (SdkConfig.keepCurrentActivity && !IDnowSDK.getOverrideEntryActivity()) return
        context.startActivity(intent)
    }
}
