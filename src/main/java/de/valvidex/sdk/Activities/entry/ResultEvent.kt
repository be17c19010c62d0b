package de.valvidex.sdk.Activities.entry

import android.content.Intent

/**
 * The identification's result for the entry screen: its data and result code.
 */
data class ResultEvent(val data: Intent?, val resultCode: Int)
