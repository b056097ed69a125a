// Stands in for the WebEngage SDK's WebEngageActivityLifeCycleCallbacks: registering it starts the SDK stand-in with
// the application.
package com.webengage.sdk.android

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

class WebEngageActivityLifeCycleCallbacks(application: Application, config: WebEngageConfig) :
    Application.ActivityLifecycleCallbacks {
    init {
        if (config.debugMode) Log.d("WebEngage", "started with licence ${config.webEngageKey}")
        WebEngage.get().start(application)
    }

    /**
     * The SDK tracks app sessions through these callbacks; here each does nothing.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
