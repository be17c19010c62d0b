/*
 * Changes a six-digit PIN and reports through PinChangerCallback. It also takes a Can and can be
 * stopped.
 */
package de.zalvenex.library.api

import android.app.Activity
import de.zalvenex.library.api.authentication.Pin
import de.zalvenex.library.api.pinChanger.PinChangerCallback

interface SixDigitPinChanger : CanReceiver, Stoppable {
    fun changeSixDigitPin(oldSixDigitPin: Pin, newSixDigitPin: Pin, activity: Activity, pinChangerCallback: PinChangerCallback)
}
