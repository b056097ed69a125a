/*
 * Starts app screens by string key. Each method first asks IntentFactory for an Intent, then adds
 * flags, extras or transition options before starting it or returning it. For an unknown key the
 * factory gives null, so the start methods do nothing and the Intent-returning methods hand null
 * back. The variants differ mainly in flags: a plain start, clearing the task, or reusing an
 * existing instance. The PendingIntent builders pick a random request code when none is given.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent

import ai.homework.app.ncert.cbse.maths.science.application_android.services.notification.NotificationHandler

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity

object ActivityLauncher {
    @JvmStatic
    fun launchScreenWithTransition(
        screenConstant: String,
        context: Context,
        bundle: Bundle?,
        vararg sharedElements: Pair<View, String>,
    ) {
        IntentFactory.getIntentForScreen(screenConstant, context)?.let { intent ->
            bundle?.let { bundle ->
                intent.putExtras(bundle)
            }
            // The cast requires context to be an Activity; any other context throws
            // ClassCastException here. Each Pair ties a view to the transition name that the
            // target screen uses for its matching shared element.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context as Activity, *sharedElements)
            context.startActivity(
                intent,
                options.toBundle(),
            )
        }
    }

    @JvmStatic
    fun launchScreenForResult(
        screenConstant: String,
        appCompatActivity: AppCompatActivity,
        requestCode: Int,
        bundle: Bundle?,
    ) {
        IntentFactory.getIntentForScreenWithRequestCode(screenConstant, appCompatActivity)?.let { intent ->
            bundle?.let { bundle ->
                intent.putExtras(bundle)
            }
            appCompatActivity.startActivityForResult(intent, requestCode, bundle)
        }
    }

    @JvmStatic
    fun launchScreenForResult(
        screenConstant: String,
        fragmentActivity: FragmentActivity,
        requestCode: Int,
        bundle: Bundle?,
    ) {
        IntentFactory.getIntentForScreenWithRequestCode(screenConstant, fragmentActivity)?.let { intent ->
            bundle?.let { bundle ->
                intent.putExtras(bundle)
            }
            fragmentActivity.startActivityForResult(intent, requestCode, bundle)
        }
    }

    @JvmStatic
    fun launchScreen(
        screenConstant: String,
        context: Context,
        bundle: Bundle?,
    ) {
        IntentFactory.getIntentForScreen(screenConstant, context)?.let { intent ->
            bundle?.let { bundle ->
                intent.putExtras(bundle)
            }
            context.startActivity(intent)
        }
    }

    @JvmStatic
    fun clearStackAndLaunchScreen(
        screenConstant: String,
        context: Context,
        bundle: Bundle?,
    ) {
        // apply runs on the nullable Intent, hence the safe call inside. NEW_TASK together with
        // CLEAR_TASK finishes every activity in the target task, so the new screen becomes its
        // only activity.
        IntentFactory.getIntentForScreen(screenConstant, context).apply {
            this?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }?.let { intent ->
            bundle?.let { bundle ->
                intent.putExtras(bundle)
            }
            context.startActivity(intent)
        }
    }

    fun handleActivityLaunchScreen(
        screenConstant: String,
        context: Context,
        bundle: Bundle?,
    ): Intent? {
        // Uses the same flags as clearStackAndLaunchScreen, but returns the Intent instead of
        // starting it. It is null for an unknown key.
        return IntentFactory.getIntentForScreen(screenConstant, context).apply {
            this?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }?.apply {
            bundle?.let { putExtras(it) }
        }
    }

    @JvmStatic
    fun bringToFrontOrNewTask(
        screenConstant: String,
        context: Context,
        bundle: Bundle?,
    ) {
        IntentFactory.getIntentForScreen(screenConstant, context).apply {
            // If an instance of the screen is already in the task, CLEAR_TOP finishes the
            // activities above it so that it returns to the front.
            this?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }?.let { intent ->
            bundle?.let { bundle ->
                intent.putExtras(bundle)
            }
            context.startActivity(intent)
        }
    }

    @JvmStatic
    fun getPendingIntent(
        screenConstant: String,
        context: Context,
        bundle: Bundle? = null,
        requestCode: Int? = null,
    ): PendingIntent {
        val intent = IntentFactory.getIntentForScreen(screenConstant, context)
        intent?.apply {
            // A missing bundle becomes an empty one, so putExtras never receives null.
            putExtras(bundle ?: bundleOf())
        }
        // The system treats PendingIntents that differ only in extras as the same. A fresh random
        // request code therefore keeps each call from reusing an earlier one. A fixed requestCode
        // such as 7 targets the PendingIntent made earlier with 7.
        return PendingIntent.getActivity(context, requestCode ?: (0..Int.MAX_VALUE).random(), intent, NotificationHandler.pendingIntentFlag)
    }

    @JvmStatic
    fun getPendingIntent(
        intent: Intent,
        context: Context,
        requestCode: Int? = null,
    ): PendingIntent {
        // Same request code rule as above, applied to an Intent the caller already built, for
        // example one from handleActivityLaunchScreen.
        return PendingIntent.getActivity(context, requestCode ?: (0..Int.MAX_VALUE).random(), intent, NotificationHandler.pendingIntentFlag)
    }

    @JvmStatic
    fun getIntent(
        screenConstant: String,
        context: Context,
        bundle: Bundle?,
    ): Intent? {
        // Returns the Intent with extras attached instead of starting it, or null for an unknown
        // key.
        val intent = IntentFactory.getIntentForScreen(screenConstant, context)
        intent?.apply {
            putExtras(bundle ?: bundleOf())
        }
        return intent
    }
}
