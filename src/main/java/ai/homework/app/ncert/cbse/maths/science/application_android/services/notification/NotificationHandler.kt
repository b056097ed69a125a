/*
 * Turns incoming push messages into status-bar notifications, with an optional sound played
 * through AudioManager. setNotificationData parses the message's data map into a NotificationInfo,
 * and handleAnalyticsEvents may report it. Messages whose sound URL is non-blank are held in a
 * thread-safe queue, and the rest are posted at once without sound. A TickHandler on an IO
 * coroutine scope drains that queue on each tick, and only the last message of each batch is
 * handled with sound. getNotificationBuilder builds each notification from custom RemoteViews with
 * a content intent from DeeplinkHandler, and showNotification posts it on the "default" channel
 * under a random id.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.services.notification

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.event.MixPanelEventTeacherReqBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.audio_manager.AudioManager
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import io.paperdb.Paper

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.json.JSONObject

class NotificationHandler @Inject constructor(
    private val deeplinkHandler: DeeplinkHandler,
    private val application: Application,
    private val audioManager: AudioManager,
    private val oldRepository: OldRepository
) {

    companion object {
        /**
         * Tick interval in milliseconds, passed to TickHandler as tickIntervalMs; 10_000 means
         * queued sound notifications are drained every 10 seconds.
         */
        const val DEFAULT_REFRESH_TIME = 10_000L
        /**
         * Recomputed on each read: API 31 (S) and above get FLAG_IMMUTABLE, since those releases
         * require an explicit mutability flag on PendingIntents; older releases get
         * FLAG_UPDATE_CURRENT.
         */
        val pendingIntentFlag: Int
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
    }

    /**
     * One scope for the handler's lifetime; tick collection, and with it queued notification
     * building and image downloads, runs on IO threads.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * A LinkedBlockingQueue because onMessageReceived adds from the caller's thread while the tick
     * collector polls from an IO thread.
     */
    private val _queuedNotifications: Queue<RemoteMessage> = LinkedBlockingQueue<RemoteMessage>()
    private val tickHandler = TickHandler(coroutineScope, tickIntervalMs = DEFAULT_REFRESH_TIME)


    init {
        // Collection starts as soon as the handler is constructed, so queued messages are drained
        // with no extra start call.
        tickHandler.tickFlow.onEach {
            // handle queued notifications on every tick
            handledQueuedNotifications()
        }.launchIn(coroutineScope)
    }

    /**
     * Marks the deeplink handler as a non-root, notification-driven launch before parsing. The
     * message must carry body, title, image_url, data and behaviour keys, or setNotificationData
     * throws. Analytics fire for every parsed message, whether it is shown now or queued.
     */
    fun onMessageReceived(remoteMessage: RemoteMessage, requiresSpecialHandling: Boolean = false) {
        deeplinkHandler.updateRootInstance(isRootInstance = false)
        deeplinkHandler.setNotificationFlow()
        val notificationInfo = setNotificationData(remoteMessage, requiresSpecialHandling)
        handleAnalyticsEvents(notificationInfo)

        if (requiresSound(notificationInfo)) {
            // The raw RemoteMessage is queued, not the parsed NotificationInfo, so it is parsed
            // again, with requiresSpecialHandling false, when the tick drains it.
            scheduleNotificationForLater(remoteMessage)
        } else {
            // Posted immediately with enableSound false, so AudioManager is not involved and the
            // channel itself is silent.
            handleNotification(notificationInfo, false)
        }
    }

    private fun handleAnalyticsEvents(
        notificationInfo: NotificationInfo
    ) {
        try {
            // Only StudentClassroom and HomeworkWorksheet deeplinks send "notification_received";
            // any exception from the type lookup is printed and swallowed, so analytics can't stop
            // the notification from being shown.
            when (deeplinkHandler.getDeeplinkTypeFromNotification(notificationInfo.payLoad.context)) {
                DeeplinkTypes.StudentClassroom -> {
                    fireMixpanelEventOnTeacherAccount(
                        "notification_received",
                        notificationInfo
                    )
                }
                DeeplinkTypes.HomeworkWorksheet -> {
                    fireMixpanelEventOnTeacherAccount(
                        "notification_received",
                        notificationInfo
                    )
                }
                else -> {
                    // do nothing
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * queue notification to be shown on the next tick
     */
    private fun scheduleNotificationForLater(remoteMessage: RemoteMessage) {
        _queuedNotifications.add(remoteMessage)
    }

    private fun requiresSound (notificationInfo: NotificationInfo): Boolean {
        // True only when a sound object exists and its url has a non-whitespace character; url
        // null, "" or "  " all give false.
        return notificationInfo.sound?.url.isNullOrBlank().not()
    }

    /**
     * Keys read with !! are required and throw when absent; type defaults to "", and context to
     * null and then to "". A missing "sound" key gives a null Sound, because Gson returns null for
     * null JSON input.
     */
    private fun setNotificationData(remoteMessage: RemoteMessage, requiresSpecialHandling: Boolean): NotificationInfo {
        val data = remoteMessage.data
        val parser = Gson()

        val type = data["type"].orEmpty()
        val message = data["body"]!!
        val title = data["title"]!!
        val imageUrl = data["image_url"]!!
        val context = if (data.containsKey("context")) data["context"] else null
        val payLoad = data["data"]!!
        var behaviour: NotificationInfo.Behaviour = parser.fromJson<NotificationInfo.Behaviour>(data["behaviour"]!!,NotificationInfo.Behaviour::class.java)
        var sound = parser.fromJson<NotificationInfo.Sound>(data["sound"],NotificationInfo.Sound::class.java)

        var mPayloadContext = ""

        try {
            // Reads the payload's own "context" field; if the payload is not a JSON object or
            // lacks that field, mPayloadContext stays "". Only the special-case branch below uses
            // it.
            mPayloadContext = JSONObject(payLoad).getString("context").toString()
        } catch (e: Exception) {
            // do nothing
        }

        // The normal path lets NotificationParser normalise the raw payload string; the special
        // path also passes the payload context so the parser can choose a case-specific mapping.
        val normalizedPayLoad = if (requiresSpecialHandling.not()) {
            NotificationParser(deeplinkHandler).getDataFromNotificationBody(payLoad)
        } else {
            val parser = NotificationParser(deeplinkHandler)
            parser.handleSpecialCase(mPayloadContext, payLoad)
        }


        // Resolved from the normalised payload's context, not from the top-level "context" key;
        // this type later decides between URL sound and silence.
        val deeplinkType = deeplinkHandler.getDeeplinkTypeFromNotification(normalizedPayLoad.context)

        return NotificationInfo(
            type = type ?: "",
            body = message,
            imageUrl = imageUrl,
            context = context ?: "",
            title = title,
            behaviour = behaviour,
            payLoad = normalizedPayLoad,
            deeplinkType = deeplinkType,
            sound = sound
        )
    }

    /**
     * A message type of "text" maps to OnlyText in getNotificationType; every other type gets the
     * default layout.
     */
    private fun getRemoteViews(notificationInfo: NotificationInfo, type: NotificationTypes = NotificationTypes.Default ): RemoteViews {
        val remoteView = when (type) {
            NotificationTypes.Default -> {
                getDefaultNotificationLayout(notificationInfo)
            }
            NotificationTypes.OnlyText -> {
                getOnlyTextNotificationLayout(notificationInfo)
            }
            else -> {
                getDefaultNotificationLayout(notificationInfo)
            }
        }

        return remoteView
    }

    private fun getOnlyTextNotificationLayout(notificationInfo: NotificationInfo): RemoteViews {
        val layoutId = getNotificationLayout(NotificationTypes.OnlyText)
        val remoteViews = RemoteViews(application.packageName, layoutId)
        remoteViews.setTextViewText(R.id.tvTitleNotif, notificationInfo.title)
        remoteViews.setTextViewText(R.id.tvBodyNotif, notificationInfo.body)
        // Takes the first character of the title as the avatar letter, so the title must be
        // non-empty; "math" becomes "M".
        val initial = notificationInfo.title[0].toString().uppercase(Locale.ROOT)
        // set initial here
        remoteViews.setTextViewText(R.id.tvInitialNotif,initial)

        return remoteViews
    }

    private fun getDefaultNotificationLayout(notificationInfo: NotificationInfo): RemoteViews {
        val layoutId = getNotificationLayout(NotificationTypes.Default)
        val remoteViews = RemoteViews(application.packageName, layoutId)
        remoteViews.setTextViewText(R.id.tvTitleNotif, notificationInfo.title)
        remoteViews.setTextViewText(R.id.tvBodyNotif, notificationInfo.body)

        // set image here
        if (notificationInfo.imageUrl.isNotBlank()) {
            // Downloads the image synchronously on the calling thread; if the download or decode
            // fails, the image view keeps whatever the layout defines. The same URL is fetched
            // again for the expanded view in getBigContentLayout.
            getBitmapFromURL(notificationInfo.imageUrl)?.let { remoteViews.setImageViewBitmap(R.id.pushImage, it) }
        } else {
            // A blank image URL hides the image view entirely rather than leaving an empty slot.
            remoteViews.setViewVisibility(R.id.pushImage, View.GONE)
        }

        return remoteViews
    }

    @LayoutRes
    private fun getNotificationLayout(type: NotificationTypes = NotificationTypes.Default): Int {
        return when (type) {
            NotificationTypes.OnlyText -> {
                R.layout.student_leved_details
            }
            else -> {R.layout.notify_default}
        }
    }


    /**
     * Used by the queue drain: parses the stored raw message again, then continues through the
     * NotificationInfo overload.
     */
    private fun handleNotification(remoteMessage: RemoteMessage, enableSound: Boolean, requiresSpecialHandling: Boolean = false) {
        val notificationInfo = setNotificationData(remoteMessage, requiresSpecialHandling)
        handleNotification(notificationInfo, enableSound)
    }

    /**
     * The builder is fully prepared before any sound starts, so the sound listener only has to
     * post it.
     */
    private fun handleNotification(notificationInfo: NotificationInfo, enableSound: Boolean = true) {
        val notificationType = getNotificationType(notificationInfo.type)
        val builder = getNotificationBuilder(notificationInfo, notificationType)

        if (enableSound.not()) {
            showNotification(builder, notificationType)
            return
        }

        // Only reached from the queue drain, so the sound URL here was non-blank when the message
        // was queued.
        showNotificationWithSound(getSoundUrl(notificationInfo), builder, notificationType, notificationInfo)
    }

    private fun showNotificationWithSound(
        url: String,
        builder: NotificationCompat.Builder,
        type: NotificationTypes,
        notificationInfo: NotificationInfo,
    ) {
        // Ties posting to playback: the notification appears when audio starts, or on an error if
        // it has not been posted yet, so it is posted at most once through this listener even if
        // both callbacks fire.
        val listener = object : AudioManager.MusicStatusListener {

            // Guards against a second post when an error arrives after onStart has already shown
            // the notification.
            var isNotificationFired = false

            override fun onStart() {
                isNotificationFired = true
                showNotification(builder, type)
            }

            override fun onError(e: Exception) {
                if (!isNotificationFired) {
                    showNotification(builder, type)
                }
            }

            override fun onComplete() {}
        }


        // StudentClassroom deeplinks play the message's sound URL; every other deeplink type is
        // posted silently even though it was queued for sound.
        when (getNotificationSoundType(notificationInfo.deeplinkType)) {
            NotificationSoundType.ResourceId -> {
                audioManager.playMusic(
                    context = application,
                    rawId = R.raw.all_done,
                    callback = listener
                )
            }
            NotificationSoundType.Url -> {
                audioManager.playMusic(url = url, callback = listener)
            }
            NotificationSoundType.NoSound -> {
                showNotification(builder, type)
            }
            else -> {
                //  do nothing
            }
        }
    }

    /**
     * Maps only StudentClassroom to Url; all other deeplink types, including HomeworkWorksheet,
     * map to NoSound.
     */
    private fun getNotificationSoundType(deeplinkType: DeeplinkTypes): NotificationSoundType {
        return when (deeplinkType) {
            DeeplinkTypes.StudentClassroom -> NotificationSoundType.Url
            else -> NotificationSoundType.NoSound
        }
    }

    /**
     * call this method only when you want to build notification and show on status bar
     */
    internal fun showNotification(
        builder: NotificationCompat.Builder,
        type: NotificationTypes
    ) {
        // Gets an instance of the NotificationManager service
        val notificationManager =
            application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Runs before every post; on API 26+ re-creating an existing channel does not change its
        // importance or sound, so channel settings stay as first created.
        createNotificationChannel(notificationManager, type)

        val notification = builder.build()

        // Build the notification and issues it with notification manager.
        notificationManager.notify(getOneTimeId(), notification)
    }

    private fun getOneTimeId(): Int {
        // Picks uniformly from 0 to Int.MAX_VALUE inclusive; two posts can share an id, but the
        // chance is tiny.
        return (0..Int.MAX_VALUE).random()
    }

    private fun getNotificationType(type: String): NotificationTypes {
        // Only the exact lowercase string "text" selects OnlyText; "Default", "" and any other
        // value fall through to Default.
        return if (type == "text") {
            NotificationTypes.OnlyText
        } else {
            if (type == "Default") {
                NotificationTypes.Default
            } else {
                NotificationTypes.Default
            }
        }
    }

    private fun getSoundUrl(notificationInfo: NotificationInfo): String {
        // Returns "" when there is no Sound object or its url is null.
        return notificationInfo.sound?.url ?: ""
    }

    private fun createNotificationChannel(
        notificationManager: NotificationManager,
        type: NotificationTypes
    ) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = getChannelName(type)
            // High importance lets the notification appear as a heads-up banner on API 26+.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(getChannelId(type), channelName, importance);
            // The channel is silent because sound, when wanted, is played separately through
            // AudioManager; lights and vibration stay on.
            mChannel.setSound(null, null)
            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    private fun getChannelName(type: NotificationTypes): String {
        return when (type) {
            // Every type currently maps to the channel name "Default".
            NotificationTypes.Default -> "Default"
            else -> "Default"
        }
    }

    private fun getNotificationBuilder(
        notificationInfo: NotificationInfo,
        type: NotificationTypes
    ): NotificationCompat.Builder {
        // The collapsed view uses the type's layout; the expanded view uses the image layout when
        // an image URL is present, and otherwise reuses the collapsed view.
        val remoteViews = getRemoteViews(notificationInfo, type)
        val builder = NotificationCompat.Builder(application, getChannelId(type))


        setStickyBehaviour(builder, notificationInfo.behaviour)

        builder.setSmallIcon(getSmallIconRes(type))
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())

        builder.setCustomContentView(remoteViews)
        builder.setCustomBigContentView(
            getBigContentLayout(
                notificationInfo.imageUrl.isNotBlank(),
                type,
                notificationInfo
            ) ?: remoteViews
        )

        //set priority
        builder.priority = getNotificationPriority(type)
        // Every type is tagged as a call-category notification, alongside PRIORITY_MAX set just
        // above.
        builder.setCategory(getNotificationCategory(type) )

        // set pending intent
        val deeplink =
            if (notificationInfo.payLoad.route.isNullOrBlank().not()) notificationInfo.payLoad.route ?: "" else deeplinkHandler.createDeeplinkFromNotificationPayLoad(
                notificationInfo.payLoad
            )

        // If the handler returns no PendingIntent, the notification is still built but does
        // nothing when tapped.
        deeplinkHandler.getPendingActivity(deeplink, notificationInfo)?.let {
            builder.setContentIntent(it)
        }

        return builder

    }

    private fun getBigContentLayout(
        enableImage: Boolean,
        type: NotificationTypes,
        notificationInfo: NotificationInfo
    ): RemoteViews? {
        // Returning null makes the caller fall back to the collapsed RemoteViews for the expanded
        // state.
        if (!enableImage) return null
        val layoutId = getBigContentLayoutRes(type)
        val remoteViews = RemoteViews(application.packageName, layoutId)

        // A second, blocking download of the same image; on failure the image view is left at the
        // layout's default visibility.
        val image = getBitmapFromURL(notificationInfo.imageUrl)
        if (image != null) {
            remoteViews.setViewVisibility(R.id.pushImage, View.VISIBLE)
            remoteViews.setImageViewBitmap(R.id.pushImage, image)
        }

        remoteViews.setTextViewText(R.id.tvTitleNotif, notificationInfo.title)
        remoteViews.setTextViewText(R.id.tvBodyNotif, notificationInfo.body)
        return remoteViews
    }

    @LayoutRes
    private fun getBigContentLayoutRes(type: NotificationTypes): Int {
        return when (type) {
            NotificationTypes.Default -> {
                R.layout.notify_default_image
            }
            else -> {
                R.layout.notify_default_image
            }
        }
    }

    @DrawableRes
    private fun getSmallIconRes(type: NotificationTypes): Int {
        return when (type) {
            NotificationTypes.Default -> {
                R.mipmap.ic_launcher
            }
            else -> {
                R.mipmap.ic_launcher
            }
        }
    }

    private fun getNotificationPriority(type: NotificationTypes): Int {
        return when(type) {
            NotificationTypes.Default -> {
                NotificationCompat.PRIORITY_MAX
            }
            else -> {NotificationCompat.PRIORITY_MAX}
        }
    }

    private fun getNotificationCategory(type: NotificationTypes): String {
        return when (type) {
            NotificationTypes.Default -> {
                Notification.CATEGORY_CALL
            }
            else -> {Notification.CATEGORY_CALL}
        }
    }

    private fun getChannelId(type: NotificationTypes): String {
        return when (type) {
            NotificationTypes.Default -> "default"
            else -> "default"
        }
    }


    /**
     * Method to set sticky behaviour of notifications.
     * [sticky] can have following values
     * -1 = non-sticky
     * 0 = cancelled when clicked
     * 1 = non-cancellable
     * 2 = ongoing, but cancelled when clicked
     * any other value = neither ongoing nor cancelled when clicked
     */
    private fun setStickyBehaviour(
        notificationBuilder: NotificationCompat.Builder,
        behaviour: NotificationInfo.Behaviour
    ) {
        // Maps sticky to builder flags: 1 gives ongoing without auto-cancel, 0 and -1 give
        // auto-cancel only, 2 gives both, and a value such as 3 gives neither. Ongoing keeps the
        // notification from being swiped away; auto-cancel removes it when tapped.
        val sticky = behaviour.sticky
        var setCancelable: Boolean
        var isNotificationPermanent: Boolean
        when (sticky) {
            1 -> {
                setCancelable = false
                isNotificationPermanent = true
            }
            0, -1 -> {
                setCancelable = true
                isNotificationPermanent = false
            }
            2 -> {
                setCancelable = true
                isNotificationPermanent = true
            }
            else -> {
                setCancelable = false
                isNotificationPermanent = false
            }
        }
        notificationBuilder.setOngoing(isNotificationPermanent)
        notificationBuilder.setAutoCancel(setCancelable)
    }


    /**
     * Takes a snapshot of every queued message and posts them in order; only the last gets
     * enableSound true, so at most one sound plays per tick. With three queued, the first two are
     * posted silently and the third goes through the sound path.
     */
    private fun handledQueuedNotifications() {
        val queuedNotifications = getQueuedNotification()
        queuedNotifications.forEachIndexed {i,notification->
            handleNotification(notification, i == queuedNotifications.lastIndex, false)
        }
    }


    /**
     * Polls while iterating, which LinkedBlockingQueue's weakly consistent iterator allows without
     * throwing; a null poll is skipped. A message added during the drain may be taken now or left
     * for the next tick.
     */
    private fun getQueuedNotification(): List<RemoteMessage> {
        val notifications = mutableListOf<RemoteMessage>()
        _queuedNotifications.forEach { _ ->
            val notification = _queuedNotifications.poll() ?: return@forEach
            notifications.add(notification)
        }

        return notifications
    }

    /**
     * A blocking HTTP GET that returns null on any IOException, including a malformed URL.
     * BitmapFactory also returns null when the bytes are not a decodable image, and the connection
     * is closed in every case.
     */
    private fun getBitmapFromURL(strURL: String): Bitmap? {
        return try {
            val url = URL(strURL)
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.doInput = true
                connection.connect()
                connection.inputStream.use { input -> BitmapFactory.decodeStream(input) }
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    private fun fireMixpanelEventOnTeacherAccount(
        event: String,
        notificationInfo: NotificationInfo
    ) {
        // Fire-and-forget on a new IO scope for each event, so the notification path never waits
        // on the network; failures are only printed.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val requestBody = getRequestBodyForMixpanelEvent(event, notificationInfo)
                oldRepository.fireMixpanelEventOnTeacherAccount(requestBody)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun getRequestBodyForMixpanelEvent(
        event: String,
        notificationInfo: NotificationInfo
    ): MixPanelEventTeacherReqBody {
        // Reads the saved user state, with InitState.state as the fallback; if the read throws,
        // state is null and the student id fields below become "".
        val state: State? = try {
            Paper.book().read("user_state", InitState.state)
        } catch (e: Exception) {
            null
        }
        val properties = hashMapOf<String, String?>()
        properties["context"] = notificationInfo.payLoad.context
        // student_number and student_user_id both carry the same user id.
        properties["student_number"] = state?.user?.id ?: ""
        properties["student_user_id"] = state?.user?.id ?: ""
        properties["student_mongo_id"] = notificationInfo.payLoad.studentId
        // Trimmed here, while the same value is sent untrimmed as
        // notification_payload_student_homework_id below.
        properties["student_homework_id"] = notificationInfo.payLoad.studentHomeworkId.trim()
        properties["homework_id"] = notificationInfo.payLoad.homeworkId
        properties["student_id"] = notificationInfo.payLoad.studentId
        properties["classroom_id"] = notificationInfo.payLoad.classroomId
        properties["notification_body"] = notificationInfo.body
        properties["notification_image_url"] = notificationInfo.imageUrl
        properties["notification_context"] = notificationInfo.context
        properties["notification_title"] = notificationInfo.title
        properties["notification_sound_url"] = notificationInfo.sound?.url ?: ""
        properties["notification_sound_type"] = notificationInfo.sound?.type ?: ""
        properties["notification_behaviour_sticky"] = notificationInfo.behaviour.sticky.toString()
        properties["notification_behaviour_action"] = notificationInfo.behaviour.action
        properties["notification_payload_classroom_id"] = notificationInfo.payLoad.classroomId
        properties["notification_payload_student_id"] = notificationInfo.payLoad.studentId
        properties["notification_payload_student_homework_id"] =
            notificationInfo.payLoad.studentHomeworkId
        properties["notification_payload_teacher_id"] = notificationInfo.payLoad.teacherId
        properties["notification_payload_book_id"] = notificationInfo.payLoad.bookId
        properties["notification_payload_teacherName"] = notificationInfo.payLoad.teacherName
        properties["notification_payload_student_name"] = notificationInfo.payLoad.studentName
        properties["notification_payload_context"] = notificationInfo.payLoad.context
        properties["notification_payload_scroll_to"] = notificationInfo.payLoad.scrollTo

        // Null property values are turned into "" before sending, and the event is addressed to
        // the single destination "mixpanel".
        return MixPanelEventTeacherReqBody(
            MixPanelEventTeacherReqBody.RequestData(
                event,
                properties.mapValues { it.value.orEmpty() },
                listOf("mixpanel")
            )
        )
    }
}
