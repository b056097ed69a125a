// Stands in for the WebEngage SDK (com.webengage:android-sdk, not served here): user attributes and events are kept in
// memory; a push with calls to action is shown as a notification, and the push callbacks are called as it is received,
// shown, clicked, acted on or dismissed.
package com.webengage.sdk.android

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.webengage.sdk.android.actions.render.PushNotificationData
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks
import com.webengage.sdk.android.utils.Gender

class WebEngage private constructor() {
    private val user = User()
    private val analytics = Analytics()
    private var context: Context? = null
    private var registrationId: String? = null
    private val shownPushes = HashMap<Int, PushNotificationData>()
    private var requestCodes = 0

    fun user() = user

    fun analytics() = analytics

    /**
     * The SDK uses this token to reach the device with pushes from its servers; here it is only
     * stored.
     */
    fun setRegistrationID(registrationId: String) {
        this.registrationId = registrationId
    }

    fun receive(data: Map<String, String>) {
        val context = context ?: return
        val push = callbacks.fold(PushNotificationData(data)) { push, callback ->
            callback.onPushNotificationReceived(context, push)
        }
        val id = shownPushes.size + 1
        shownPushes[id] = push
        val manager = context.getSystemService(NotificationManager::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT))
        }
        val notification = NotificationCompat.Builder(context, CHANNEL).setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(push.title).setContentText(push.message).setAutoCancel(true)
            .setContentIntent(pushIntent(context, id, ACTION_CLICK, null))
            .setDeleteIntent(pushIntent(context, id, ACTION_DISMISS, null))
        push.callToActions.filter { !it.isPrimeAction }.forEach {
            notification.addAction(0, it.text, pushIntent(context, id, ACTION_CTA, it.id))
        }
        manager.notify(id, notification.build())
        callbacks.forEach { it.onPushNotificationShown(context, push) }
    }

    private fun pushIntent(context: Context, id: Int, action: String, ctaId: String?): PendingIntent =
        PendingIntent.getBroadcast(
            context, ++requestCodes,
            Intent(action).setPackage(context.packageName).putExtra(EXTRA_ID, id).putExtra(EXTRA_CTA, ctaId),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

    internal fun start(context: Context) {
        if (this.context != null) return
        this.context = context
        val filter = IntentFilter().apply { listOf(ACTION_CLICK, ACTION_CTA, ACTION_DISMISS).forEach(::addAction) }
        ContextCompat.registerReceiver(context, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val push = shownPushes[intent.getIntExtra(EXTRA_ID, 0)] ?: return
                // The booleans the click callbacks return are dropped and no action link is
                // opened, whereas the SDK opens the link unless a callback returns true.
                callbacks.forEach {
                    when (intent.action) {
                        ACTION_CLICK -> it.onPushNotificationClicked(context, push)
                        ACTION_CTA -> it.onPushNotificationActionClicked(context, push, intent.getStringExtra(EXTRA_CTA))
                        else -> it.onPushNotificationDismissed(context, push)
                    }
                }
            }
        }, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    class User internal constructor() {
        var userId: String? = null
            private set
        val attributes = HashMap<String, Any?>()

        fun login(userId: String) {
            this.userId = userId
        }

        fun setAttribute(key: String, value: Any?) {
            attributes[key] = value
        }

        fun setPhoneNumber(phoneNumber: String?) = setAttribute("we_phone", phoneNumber)

        fun setFirstName(firstName: String?) = setAttribute("we_first_name", firstName)

        fun setEmail(email: String?) = setAttribute("we_email", email)

        fun setGender(gender: Gender) = setAttribute("we_gender", gender.name.lowercase())
    }

    /**
     * Events and screens stay in these lists and are never sent anywhere, unlike the SDK, which
     * sends them to WebEngage.
     */
    class Analytics internal constructor() {
        /** Tracked events in order: the event name and its attributes. */
        val events = mutableListOf<Pair<String, Map<String, Any?>>>()

        /** Screens navigated to in order: the screen name and its data. */
        val screens = mutableListOf<Pair<String, Map<String, Any?>>>()

        fun track(eventName: String, attributes: Map<String, Any?>) {
            events += eventName to HashMap(attributes)
        }

        fun screenNavigated(screenName: String, screenData: Map<String, Any?>) {
            screens += screenName to HashMap(screenData)
        }
    }

    companion object {
        private const val CHANNEL = "webengage"
        private const val ACTION_CLICK = "com.webengage.sdk.android.PUSH_CLICK"
        private const val ACTION_CTA = "com.webengage.sdk.android.PUSH_CTA"
        private const val ACTION_DISMISS = "com.webengage.sdk.android.PUSH_DISMISS"
        private const val EXTRA_ID = "push_id"
        private const val EXTRA_CTA = "cta_id"
        private val instance = WebEngage()
        private val callbacks = mutableListOf<PushNotificationCallbacks>()

        fun get() = instance

        fun registerPushNotificationCallback(callback: PushNotificationCallbacks) {
            callbacks += callback
        }
    }
}
