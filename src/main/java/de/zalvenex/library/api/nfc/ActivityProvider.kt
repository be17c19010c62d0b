/*
 * Implements activity lifecycle callbacks that publish each newly created activity, held weakly,
 * through a state flow seeded with the activity that started the session. Activities whose class
 * name contains the excluded text are skipped, so the flow keeps the previous activity and callers
 * reading the current activity keep getting it.
 */
package de.zalvenex.library.api.nfc

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Tracks the most recently created activity so that the current activity can be
 * retrieved, falling back to the activity that started the session.
 */
internal class ActivityProvider(private val activityThatStartedTheSession: Activity) :
    Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Matched as a plain substring anywhere in the fully qualified class name.
         */
        private const val PHOTI_PACKAGE = "photoframework"
    }

    /**
     * Weak references let the activities themselves be garbage collected, while the flow is only
     * ever replaced and never emptied.
     */
    private val _activityFlow = MutableStateFlow(WeakReference(activityThatStartedTheSession))

    val activityFlow: StateFlow<WeakReference<Activity>> = _activityFlow.asStateFlow()

    /**
     * Falls back to the starting activity once the referenced one has been collected.
     */
    val currentActivity: Activity
        get() = activityFlow.value.get() ?: activityThatStartedTheSession

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val className = activity.componentName.className
        if (className.contains(PHOTI_PACKAGE)) {
            return
        }

        _activityFlow.value = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
