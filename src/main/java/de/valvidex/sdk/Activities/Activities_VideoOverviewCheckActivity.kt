package de.valvidex.sdk.Activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import de.valvidex.sdk.IDnowSDK
import de.valvidex.sdk.databinding.OverviewCheckBinding
import de.valvidex.sdk.util.CheckMarkToggleListener
import de.valvidex.sdk.util.KeyboardUtil
import de.valvidex.sdk.util.StringResources
import de.valvidex.sdk.util.ViewUtils

/**
 * The overview check before the identification screen (IDnowSDK.setShowVideoOverviewCheck): the
 * user confirms each check mark, then continue opens the identification screen, whose result goes
 * to the entry screen in place of this one's; back or cancel ends with the cancel result (3).
 */
class Activities_VideoOverviewCheckActivity : BaseActivity() {

    private lateinit var binding: OverviewCheckBinding
    private lateinit var checkMarks: List<ImageView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OverviewCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)
        TextLocalizer.setLocalizedText(StringResources.overviewIntro, this, "js.mobile.overview.intro", binding.stepIntroText)
        TextLocalizer.setLocalizedText(StringResources.overviewIdDocument, this, "js.mobile.overview.id.document", binding.textViewIdHelp)
        TextLocalizer.setLocalizedText(StringResources.overviewRecording, this, "js.mobile.overview.recording", binding.secondStepRecordingTitle)
        TextLocalizer.setLocalizedText(StringResources.overviewApproval, this, "js.mobile.overview.approval", binding.textViewApprovalHelp)
        TextLocalizer.setLocalizedText(StringResources.overviewContinue, this, "js.mobile.overview.continue", binding.buttonNext)
        TextLocalizer.setLocalizedText(StringResources.overviewCancel, this, "js.mobile.overview.cancel", binding.secondaryButton)
        binding.checkScreenIdentToken.text = IDnowSDK.getTransactionToken()
        // Each row's tag is its check mark, whose tag is its state (CheckMarkToggleListener).
        val rows = listOf(binding.linLayoutIdExplanation, binding.linLayoutRecordingAgreement, binding.linLayoutApprovalExplanation)
        checkMarks = listOf(binding.imageViewId, binding.imageViewRecording, binding.imageViewApproval)
        rows.zip(checkMarks).forEach { (row, checkMark) ->
            checkMark.tag = false
            ViewUtils.setCheckIconState(checkMark, false)
            row.tag = checkMark
            row.setOnClickListener(CheckMarkToggleListener())
            row.setOnTouchListener(OverviewTouchListener())
        }
        binding.checkScreenScrollView.setOnTouchListener(OverviewAltTouchListener())
        binding.checkScreenScrollViewPlus.setOnTouchListener(OverviewAltTouchListener())
        binding.buttonNext.setOnTouchListener(OverviewTouchListener())
        binding.buttonNext.setOnClickListener {
            startActivity(Intent(this, Activities_VideoLiveStreamActivity_Super::class.java).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT))
            finish()
        }
        binding.secondaryButton.setOnClickListener { cancel() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = cancel()
        })
        refreshCheckState()
    }

    /** Continue is possible once every check mark is checked. */
    fun refreshCheckState() {
        binding.buttonNext.isEnabled = checkMarks.all { it.tag == true }
    }

    private fun cancel() {
        setResult(3)
        finish()
    }

    companion object {
        /** A touch on a row or button hides the keyboard; its tap (ACTION_UP) is the view's click. */
        @JvmStatic
        fun handleTouch(view: View, event: MotionEvent): Boolean {
            KeyboardUtil.hideKeyboard(view.context as Activity)
            if (event.action == MotionEvent.ACTION_UP && !view.isClickable) {
                view.performClick()
                return true
            }
            return false
        }

        /** A touch on a scroll view hides the keyboard and stays the view's, so that it scrolls. */
        @JvmStatic
        fun handleAltTouch(view: View, event: MotionEvent): Boolean {
            KeyboardUtil.hideKeyboard(view.context as Activity)
            return false
        }
    }
}
