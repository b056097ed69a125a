/*
 * Turns Firebase Cloud Messaging data messages into custom-layout Android notifications for the
 * homework app. onMessageReceived reads the saved user State and sends WebEngage payloads to
 * handleWebengageNotification. It passes some context values to the injected NotificationHandler
 * and otherwise picks a builder by the payload's data context. Each builder fills a RemoteViews
 * layout and picks a tap target from the PendingIntent helpers; then, inline or through a shared
 * finishing helper, it applies the sticky flags, creates the channel on API 26 and above, plays a
 * clip and vibrates when the channel is enabled, and posts. Injection in onCreate must run before
 * any message, because the lateinit fields are read on the message path, and getAudioManagerState
 * and vibrate share the currentVolume field.
 */
package ai.homework.app.ncert.cbse.maths.science.fcm

import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.DaggerOldServiceComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.OldServiceModule
import ai.homework.app.ncert.cbse.maths.science.application_android.services.notification.NotificationHandler
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.home.HomeConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.splash.HomeworkSplashActivity
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeWorkDetailActivity
import ai.homework.app.ncert.cbse.maths.science.model.BehaviourModel
import ai.homework.app.ncert.cbse.maths.science.model.DataModel
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.model.WebEngageMessageData
import ai.homework.app.ncert.cbse.maths.science.student_submission.StudentSubmissionActivity
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.actions.render.CallToAction
import com.webengage.sdk.android.actions.render.PushNotificationData
import com.webengage.sdk.android.callbacks.PushNotificationCallbacks

import io.paperdb.Paper

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.util.Locale

import javax.inject.Inject

/**
 * Every push reaches onMessageReceived; each of the notification builders below ends in exactly
 * one notify call, and they share only currentVolume and the injected collaborators.
 */
class HomeWorkAppFirebaseService : FirebaseMessagingService() {

    /**
     * Read only in the fallback branch of onMessageReceived, where getUserType() equal to 3
     * selects the student-style notification instead of the default one.
     */
    @Inject
    lateinit var appRepository: AppRepository
    /**
     * Last music-stream volume read by getAudioManagerState or vibrate; it is only compared with
     * zero to decide whether to raise that stream to its maximum.
     */
    private var currentVolume: Int = 0

    /**
     * Used by handleDestinationUrl and the WebEngage path to simplify a destination URL and turn
     * it into a PendingIntent.
     */
    @Inject
    lateinit var deeplinkNotification: DeeplinkNotification

    /**
     * Receives the whole RemoteMessage for the FlutterActivity auto-submission, DeepLinkActivity
     * and GradeSubjectActivity contexts, which this class does not render itself.
     */
    @Inject
    lateinit var notificationHandler: NotificationHandler

    override fun onCreate() {
        super.onCreate()
        // Injection runs right after the framework's own setup, so the lateinit fields are set
        // before onMessageReceived can touch them; reading one earlier would throw
        // UninitializedPropertyAccessException.
        setDependencies()
    }

    private fun setDependencies() {
        // Builds a Dagger component from the application-wide component plus an OldServiceModule
        // bound to this service, then injects the three @Inject fields; the application object
        // must be a HomeworkApplication for the cast to succeed.
        DaggerOldServiceComponent.builder().applicationComponent(
            (application as HomeworkApplication).
                    applicationComponent

        )
            .oldServiceModule(
                OldServiceModule(this)
            ).build().
            inject(this)
    }

    /**
     * Every step sits inside one try block, so a missing key, bad JSON or a failing builder ends
     * in the catch below: nothing is shown for that message, and an "error_notification" event
     * records the exception message.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            // Paper is initialised on each message before its book is read, so the read below does
            // not depend on other code having initialised it first.
            Paper.init(applicationContext)
            // Falls back to InitState.state when no "user_state" entry is stored; the cast yields
            // the State whose user id tags the analytics calls.
            val state = Paper.book().read("user_state", (InitState.state)) as State
            AnalyticsTracker.init(this)
            // Identity is set before the empty-payload check, so even an empty message updates the
            // tracked user.
            AnalyticsTracker.setIdentity(state.user.id)

            // A message without a data map, such as one that carries only a notification payload,
            // produces nothing here.
            if (remoteMessage.data.isEmpty()) {
                return
            }
            val data = remoteMessage.data
            val gson = Gson()
            // WebEngage payloads carry their content as a JSON string under "message_data" and
            // never reach the context routing below.
            if (data["source"] == "webengage" && data.containsKey("message_data") && data["message_data"] != null) {
                val webengageData = gson.fromJson(data["message_data"] as String, WebEngageMessageData::class.java)
                handleWebengageNotification(webengageData, remoteMessage, state)
                return
            }

            // These casts throw when a key is absent, because a null value cannot be cast to
            // String; body, title, image_url, behaviour and data are therefore required for every
            // non-WebEngage message.
            val body = data["body"] as String
            val title = data["title"] as String
            val imgUrl = data["image_url"] as String
            // The outer "context" key is optional and is compared only with activity names; the
            // inner dataModel.context drives the second routing step.
            val context = if (data.containsKey("context")) data["context"] else null
            // behaviour and data are themselves JSON strings nested in the flat FCM map and are
            // decoded separately.
            val behaviourModel = gson.fromJson(data["behaviour"] as String, BehaviourModel::class.java)
            val dataModel = gson.fromJson(data["data"] as String, DataModel::class.java)
            val sticky = behaviourModel.sticky
            // The notification id is drawn from 0..100, giving 101 possible ids; a later
            // notification that draws the same id replaces the earlier one on screen.
            val oneTimeID = (0..100).random()
            // These two cases return before the "notification_received" event below, so that event
            // never counts them; the true flag is passed only for auto_submission.
            if (context == "FlutterActivity" && dataModel.context == "auto_submission") {
                notificationHandler.onMessageReceived(remoteMessage, true)
                return
            } else if (context == "DeepLinkActivity") {
                notificationHandler.onMessageReceived(remoteMessage)
                return
            }
            // The user id is sent under the "number" key, and a null data context is logged as an
            // empty string.
            AnalyticsTracker.multipleEvent2("notification_received", "context", dataModel.context ?: "", "number", state.user.id)
            // First routing step, on the outer context; both cases return, so the data-context
            // switch below is skipped for them.
            when {
                // FlutterActivity pushes other than auto_submission become a "default"-channel
                // notification that opens the splash screen with dataModel.route.
                context == "FlutterActivity" -> {
                    handleStudentNotification("default",
                        "default",
                        oneTimeID,
                        sticky,
                        body,
                        title,
                        context, true, imgUrl, dataModel.route ?: "")

                    return
                }
                context == "GradeSubjectActivity" -> {
                    notificationHandler.onMessageReceived(remoteMessage)
                    return
                }
            }
            // Second routing step, on dataModel.context; most branches pass their own channel id
            // and name, for example "hw_submissions" posts on channel
            // "homework_detail_submission_tab". For homework_completed with submitted 3 and total
            // 10 the progress text is "3/10 completed till now"; a missing field prints as "null".
            when (dataModel.context) {
                "homework_completed" ->
                    detailClassLevel(
                        "homework_completed",
                        "Homework completed",
                        oneTimeID,
                        dataModel,
                        sticky, body, title, "${dataModel?.submitted}/${dataModel?.total} completed till now"
                    )

                "dummy_homework_submission" ->
                    dummySubmission("dummy_homework_submission",
                        "Homework completed",
                        oneTimeID,
                        dataModel,
                        sticky, body, title)


                "homework_reports", "questions_difficulty_50_above", "questions_difficulty_50_below" -> {
                    // The three report contexts share this builder but pass the context itself as
                    // channel id (the second argument), so each gets its own channel, all named
                    // "Homework Reports".
                    openHomeworkReport(
                        "Homework Reports",
                        dataModel.context ?: "",
                        oneTimeID, sticky, body, title, imgUrl, dataModel
                    )
                }

                "homework_started" ->
                    homeworkStarted(
                        "homework_started",
                        "Homework started",
                        oneTimeID,
                        sticky, body, title, dataModel
                    )

                "hw_submissions" ->
                    homeworkSubmission(
                        "homework_detail_submission_tab",
                        "Homework details submission tab",
                        oneTimeID,
                        sticky, body, title, dataModel
                    )

                "question_bank_notification" ->
                    questionBankNotification("default",
                        "Default",
                        oneTimeID,
                        sticky, body, title, dataModel.context)

                "classroom" ->
                    classjoined("classroom",
                        "Class joined",
                        oneTimeID,
                        dataModel,
                        sticky, body, title)

                "todays_homework_overview" ->
                    todaysHomeworkOverview(
                        "todays_homework_overview",
                        "Daily class summary",
                        oneTimeID,
                        sticky,
                        body,
                        title,
                        dataModel
                    )
                "homework_deadline_passed" ->
                    homeworkDeadlinePassed(
                        "deadline_passed",
                        "Deadline Passed",
                        oneTimeID,
                        sticky,
                        body,
                        title,
                        dataModel
                    )

                "all_submissions_before_deadline" ->
                    subMissionBeforeDeadline(
                        "submission_before_deadline",
                        "Submission Before Deadline",
                        oneTimeID,
                        sticky,
                        body, title, dataModel
                    )

                "broadcast_revision_series_landing" -> {
                    // Nine arguments select the overload with context, showActionButton and
                    // strUrl, which opens HomeActivity rather than the detail screen.
                    openRevisionLandingPage(
                        "default",
                        "Default", oneTimeID, sticky, body, title, dataModel.context, true, imgUrl
                    )
                }
                "destination_url" -> {
                    // The payload's destination_url, or an empty string, becomes the tap target
                    // through DeeplinkNotification.
                    handleDestinationUrl("destination_url", "destination url", oneTimeID, sticky, body, title, dataModel.context, true, imgUrl, dataModel.destination_url ?: "")
                }
                else -> {
                    // Fallback for any other data context, including null: user type 3 gets the
                    // splash-screen notification with its route, everyone else the HomeActivity
                    // notification. When the outer context is absent, "FlutterActivity" is sent as
                    // the context extra.
                    if (appRepository.getUserType() != 3) {
                        handleDefaultNotification(
                            "default",
                            "Default", oneTimeID, sticky, body, title, dataModel.context ?: "", true, imgUrl
                        )


                    } else {
                        handleStudentNotification(
                            "student_app_notifications",
                            "Student",
                            oneTimeID,
                            sticky,
                            body,
                            title,
                            context ?: "FlutterActivity", true, imgUrl, dataModel.route ?: ""
                        )
                    }
                }


            }

        } catch (e: Exception) {
            // The trace goes to the log and the message text to analytics; a null e.message is
            // turned into the text "null" by toString().
            e.printStackTrace()
            val params = HashMap<String, String>()
            params["error"] = e.message.toString()
            AnalyticsTracker.logEvent("error_notification", params)
        }

    }

    /**
     * Builds the report notification: a notify_homework_report layout whose button and whole body
     * open HomeWorkDetailActivity for the payload's classroom and homework.
     * handleHomeworkReportNotification then finishes it with the all_done clip.
     */
    private fun openHomeworkReport(
        channelName: String,
        channelID: String,
        oneTimeID: Int,
        sticky: Int, body: String,
        title: String, imageStrUrl: String, dataModel: DataModel
    ) {

        val strUrl: Uri = Uri.parse(imageStrUrl)

        val intent: PendingIntent
        val intentSound =
            Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.st_sub)

        val notificationBuilder = NotificationCompat.Builder(this, channelID)

        //small layout view
        val notificationLayout =
            RemoteViews(packageName, R.layout.notify_homework_report)
        notificationLayout.setTextViewText(R.id.tvTitleNotif, title)
        notificationLayout.setTextViewText(R.id.tvBodyNotif, body)

        // With an image the small view shows it by URI and hides the text button; without one it
        // hides the image and shows the button. Only "" counts as no image; any other string is
        // parsed as a URI.
        if (imageStrUrl != "") {
            notificationLayout.setImageViewUri(R.id.pushImage, strUrl)
            notificationLayout.setViewVisibility(R.id.tvNotificationButton, View.GONE)
        } else {
            notificationLayout.setViewVisibility(R.id.pushImage, View.GONE)
            notificationLayout.setViewVisibility(R.id.tvNotificationButton, View.VISIBLE)
        }
        // classDetailsActivity uses a random request code, so this PendingIntent does not
        // overwrite that of an earlier report notification with other extras.
        intent = classDetailsActivity(
            dataModel.classroom_id ?: "",
            dataModel.context ?: "",
            dataModel.homework_id ?: ""

        )

        notificationLayout.setOnClickPendingIntent(R.id.tvCheckDetailsNotif, intent)
        notificationBuilder.setSubText("Homework report is ready.")
        // Sound is muted on the builder, and on API 26 and above on the channel too, so the only
        // audio is the clip played through MediaPlayer later.
        notificationBuilder.setSound(null)
        notificationBuilder.setVibrate(longArrayOf(1000 * 10))

        handleHomeworkReportNotification(
            channelID,
            channelName,
            oneTimeID,
            R.raw.all_done, notificationBuilder, sticky, intent, notificationLayout,
            imageStrUrl, title, body
        )

    }

    /**
     * Finishing helper for the report path: it applies sticky, sets the custom views, creates a
     * high-importance channel, plays the clip and vibrates when allowed, and posts under
     * oneTimeID. freeAccessIntent becomes the content intent, the same target already set on the
     * layout button.
     */
    private fun handleHomeworkReportNotification(channelID: String, channelName: String, oneTimeID: Int,  audioFile: Int, notificationBuilder: NotificationCompat.Builder, sticky: Int, freeAccessIntent: PendingIntent, notificationLayout: RemoteViews, strUrl: String, title: String, body: String) {
        // sticky: -1 and 0 dismissable, 1 ongoing, 2 ongoing but cancelled on tap
        var autoCancel = false
        // Values outside -1..2 match no branch, so auto-cancel stays false and ongoing keeps the
        // builder default. Example: sticky 1 gives an ongoing notification that a tap does not
        // remove.
        when (sticky) {
            -1 -> {
                notificationBuilder.setOngoing(false)
                autoCancel = true
            }
            0 -> {
                autoCancel = true
            }
            1 -> {
                notificationBuilder.setOngoing(true)
                autoCancel = false
            }
            2 -> {
                notificationBuilder.setOngoing(true)
                autoCancel = true
            }
        }

        notificationBuilder.setAutoCancel(autoCancel)
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())

        // The same layout serves as the collapsed view and, until it is replaced below, as the
        // expanded view.
        notificationBuilder.setCustomContentView(notificationLayout)
        notificationBuilder.setCustomBigContentView(notificationLayout)

        notificationBuilder.priority = (Notification.PRIORITY_MAX)
        notificationBuilder.setCategory(Notification.CATEGORY_CALL)
        notificationBuilder.setContentIntent(freeAccessIntent)

        // With an image URL the expanded view switches to notify_default_image and downloads the
        // picture on this thread; if the download fails, pushImage keeps whatever visibility the
        // layout declares and only the texts are set.
        if (strUrl == "") {
            notificationBuilder.setCustomBigContentView(notificationLayout)
        } else {
            val expandedView = RemoteViews(packageName, R.layout.notify_default_image)
            val bigImage = getBitmapFromURL(strUrl)
            if (bigImage != null) {
                expandedView.setViewVisibility(R.id.pushImage, View.VISIBLE)

                expandedView.setImageViewBitmap(
                    R.id.pushImage, bigImage
                )
            }
            expandedView.setTextViewText(R.id.tvTitleNotif, title)
            expandedView.setTextViewText(R.id.tvBodyNotif, body)
            notificationBuilder.setCustomBigContentView(expandedView)
        }

        notificationBuilder.priority = (Notification.PRIORITY_MAX)
        notificationBuilder.setCategory(Notification.CATEGORY_CALL)
        notificationBuilder.setContentIntent(freeAccessIntent)
        // Building before the channel exists is enough, because the builder stores only the
        // channel id, and the channel is created before notify.
        val notification = notificationBuilder.build()
        val mNotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26; creating one again with an existing id does not reset
        // settings the user has changed for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val importance = NotificationManager.IMPORTANCE_HIGH

            val mChannel = NotificationChannel(channelID, channelName, importance)
            // The channel itself is silent, so the bundled clip is the only sound the user hears.
            mChannel.setSound(null, null)
            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            mNotificationManager.createNotificationChannel(mChannel)
        }
        // On a blocked channel, with app notifications off, or below API 26, no clip or vibration
        // plays, but notify below still runs.
        if (isNotificationChannelEnabled(channelID)) {

            // The clip is created and started only in normal ringer mode.
            if (getAudioManagerState()) {
                val mPlayer: MediaPlayer = MediaPlayer.create(applicationContext, audioFile)
                // Each player releases itself when its clip ends, so repeated messages do not keep
                // players open.
                mPlayer.setOnCompletionListener { it.release() }
                mPlayer.start()

            }
            vibrate()


        }
        // Posting under an id already on screen replaces that notification.
        mNotificationManager.notify(oneTimeID, notification)
    }

    /**
     * Default notification for unknown data contexts when the user type is not 3; the tap opens
     * HomeActivity with the context extra. The image URL is downloaded here as a bitmap for the
     * small view and again in handleCommonCodeDefaultCase for the expanded view.
     */
    private fun handleDefaultNotification(channelID: String, channelName: String, oneTimeID: Int, sticky: Int, body: String, title: String, context: String, showActionButton: Boolean, strUrl: String) {

        val strValue: Uri = Uri.parse(strUrl)
        val intent: PendingIntent
        val audioResource = R.raw.st_sub
        val intentSound =
            Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.st_sub)

        val notificationBuilder = NotificationCompat.Builder(this, channelID)

        //small layout view
        val notificationLayout = RemoteViews(packageName, R.layout.notify_default)
        notificationLayout.setTextViewText(R.id.tvTitleNotif, title)
        notificationLayout.setTextViewText(R.id.tvBodyNotif, body)
        // A failed download hides the image slot rather than leaving it empty.
        if (strUrl != "") {
            val smallImage = getBitmapFromURL(strUrl)
            if (smallImage != null) {
                notificationLayout.setImageViewBitmap(R.id.pushImage, smallImage)
            } else {
                notificationLayout.setViewVisibility(R.id.pushImage, View.GONE)
            }
        } else {
            notificationLayout.setViewVisibility(R.id.pushImage, View.GONE)
        }
        // notifyToHome always uses request code 0, so this PendingIntent shares its identity with
        // every other notifyToHome tap target.
        intent = notifyToHome(context)

        notificationLayout.setOnClickPendingIntent(R.id.tvCheckDetailsNotif, intent)
        // Muted like the others, so only st_sub plays, through handleCommonCodeDefaultCase, and
        // only in normal ringer mode.
        notificationBuilder.setSound(null)
        notificationBuilder.setVibrate(longArrayOf(1000 * 10))
        handleCommonCodeDefaultCase(
            channelID,
            channelName,
            oneTimeID,
            audioResource, intentSound, notificationBuilder, sticky, intent, notificationLayout,
            strUrl, title, body
        )

    }

    /**
     * Builds a default-layout notification whose tap opens the in-app screen named by
     * destinationUrl. The small view sets the image by URI without downloading it; the expanded
     * view still downloads it in handleCommonCodeDefaultCase.
     */
    private fun handleDestinationUrl(channelID: String, channelName: String, oneTimeID: Int, sticky: Int, body: String, title: String, context: String?, showActionButton: Boolean, strUrl: String, destinationUrl: String) {
        val strValue: Uri = Uri.parse(strUrl)
        val intent: PendingIntent
        val audioResource = R.raw.st_sub
        val intentSound =
            Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.st_sub)

        val notificationBuilder = NotificationCompat.Builder(this, channelID)

        //small layout view
        val notificationLayout = RemoteViews(packageName, R.layout.notify_default)
        notificationLayout.setTextViewText(R.id.tvTitleNotif, title)
        notificationLayout.setTextViewText(R.id.tvBodyNotif, body)
        if (strUrl != "") {
            notificationLayout.setImageViewUri(R.id.pushImage, strValue)
        } else {
            notificationLayout.setViewVisibility(R.id.pushImage, View.GONE)
        }

        // The URL is simplified first and then converted together with the context, an absent
        // context becoming "".
        val internalDestinationUrl = deeplinkNotification.simplifyUriData(destinationUrl)
        intent = deeplinkNotification.convertToPendingIntent(this,context ?: "",internalDestinationUrl)
        notificationLayout.setOnClickPendingIntent(R.id.tvCheckDetailsNotif, intent)
        notificationBuilder.setSound(null)
        notificationBuilder.setVibrate(longArrayOf(1000 * 10))
        handleCommonCodeDefaultCase(
            channelID,
            channelName,
            oneTimeID,
            audioResource, intentSound, notificationBuilder, sticky, intent, notificationLayout,
            strUrl, title, body
        )
    }

    /**
     * Heads-up variant: the full-screen and content intents open FullScreenNotification with
     * title, body and sequence extras, while the llpushHead area of the layout opens HomeActivity.
     * It posts under sequence rather than a random id.
     */
    private fun fullScreenNotify(channelID: String, channelName: String, sticky: Int, title: String, body: String, sequence: Int, dataModel: DataModel) {

        val notificationBuilder = NotificationCompat.Builder(this, channelID)
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)

        //expanded layout view
        val expandedView = RemoteViews(packageName, R.layout.heads_up_notify)
        expandedView.setTextViewText(R.id.pushHead, title)
        expandedView.setTextViewText(R.id.pushSub, body)


        val i = Intent(this, FullScreenNotification::class.java)

        var autoCancel = false

        when (sticky) {
            -1 -> {
                notificationBuilder.setOngoing(false)
                autoCancel = true
            }
            0 -> {
                autoCancel = true
            }
            1 -> {
                notificationBuilder.setOngoing(true)
                autoCancel = false
            }
            2 -> {
                notificationBuilder.setOngoing(true)
                autoCancel = true
            }
        }

        notificationBuilder.setAutoCancel(autoCancel)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.putExtra("is_pushnotification", true)
        i.putExtra("title", title)
        i.putExtra("body", body)
        // sequence is sent as a String, so the receiving activity has to read it as a string
        // extra.
        i.putExtra("sequence", sequence.toString())

        // Request code 0 and a fixed component mean this PendingIntent shares identity with any
        // earlier one made here, since extras play no part in Intent equality.
        val intent = PendingIntent.getActivity(
            this, 0, i, NotificationHandler.pendingIntentFlag
        )

        val freeAccessIntent: PendingIntent = notifyToHome(dataModel.context ?: "")

        expandedView.setOnClickPendingIntent(R.id.llpushHead, freeAccessIntent)

        // This second builder carries the layout, the category and the full-screen intent that
        // make the notification heads-up.
        val mBuilder = NotificationCompat.Builder(this, channelID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(expandedView)
            .setCustomBigContentView(expandedView).setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(Notification.CATEGORY_CALL)
            .setFullScreenIntent(intent, true)
            .setContentIntent(intent)


        val notification = mBuilder.build()
        val notificationManager = this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.setSound(null, null)
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // Posted under sequence, so a later call with the same sequence replaces this
        // notification.
        notificationManager.notify(sequence, notification)

    }


    /**
     * "Homework started" notification on the student_leved_details layout that opens
     * HomeWorkDetailActivity. The avatar letter is the upper-cased first character of the title
     * (Locale.ROOT), so an empty title throws and the message ends in onMessageReceived's catch.
     */
    private fun homeworkStarted(channelID: String, channelName: String, oneTimeID: Int, sticky: Int, body: String, title: String, dataModel: DataModel) {

        val intent: PendingIntent
        val audioResource = R.raw.st_sub
        val intentSound =
            Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.st_sub)

        val notificationBuilder = NotificationCompat.Builder(this, channelID)

        //small layout view
        val notificationLayout = RemoteViews(packageName, R.layout.student_leved_details)
        notificationLayout.setTextViewText(R.id.tvTitleNotif, title)
        notificationLayout.setTextViewText(R.id.tvBodyNotif, body)
        notificationLayout.setTextViewText(R.id.tvInitialNotif, title[0].toString().uppercase(
            Locale.ROOT))
        intent = classDetailsActivity(
            dataModel.classroom_id ?: "",
            dataModel.context ?: "",
            dataModel.homework_id ?: ""
        )

        notificationLayout.setOnClickPendingIntent(R.id.tvCheckDetailsNotif, intent)
        notificationBuilder.setSubText("Student started HW")
        notificationBuilder.setSound(null)
        notificationBuilder.setVibrate(longArrayOf(1000 * 10))
        // handleCommonCode1 plays a clip only for the two deadline channels, so this channel
        // vibrates without playing st_sub.
        handleCommonCode1(channelID, channelName, oneTimeID, audioResource, intentSound, notificationBuilder, sticky, intent, notificationLayout)
    }

    /**
     * Submission notification: the avatar letter comes from student_name when present, and set_id
     * is passed to HomeWorkDetailActivity together with the classroom and homework ids.
     */
    private fun homeworkSubmission(channelID: String, channelName: String, oneTimeID: Int, sticky: Int, body: String, title: String, dataModel: DataModel) {
        val intent: PendingIntent
        val audioResource = R.raw.st_sub
        val intentSound =
            Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.st_sub)

        val notificationBuilder = NotificationCompat.Builder(this, channelID)

        //small layout view
        val notificationLayout = RemoteViews(packageName, R.layout.student_leved_details)
        notificationLayout.setTextViewText(R.id.tvTitleNotif, title)
        notificationLayout.setTextViewText(R.id.tvBodyNotif, body)

        // Without a student name the initial view keeps the layout's own text; an empty name
        // throws on it[0] and the message is dropped through the catch.
        dataModel.student_name?.let {
            notificationLayout.setTextViewText(R.id.tvInitialNotif, it[0].toString().uppercase(Locale.getDefault()))
        }


        intent = classDetailsActivity(
            dataModel.classroom_id ?: "",
            dataModel.context ?: "",
            dataModel.homework_id ?: "",
            dataModel.set_id ?: ""
        )

        notificationLayout.setOnClickPendingIntent(R.id.tvCheckDetailsNotif, intent)
        // header_text may be null, in which case no sub text is shown.
        notificationBuilder.setSubText(dataModel.header_text)
        notificationBuilder.setSound(null)
        notificationBuilder.setVibrate(longArrayOf(1000 * 10))

        handleCommonCode1(channelID, channelName, oneTimeID, audioResource, intentSound, notificationBuilder, sticky, intent, notificationLayout)

    }

    /**
     * Daily overview notification on notify_hw_started that opens HomeWorkDetailActivity; the
     * daily_status clip is handed over, but the channel is not a deadline channel, so
     * handleCommonCode1 does not play it.
     */
    private fun todaysHomeworkOverview(channelID: String, channelName: String, oneTimeID: Int, sticky: Int, body: String, title: String, dataModel: DataModel) {
        val intent: PendingIntent
        val audioResource = R.raw.daily_status
        val intentSound =
            Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.daily_status)

        val notificationBuilder = NotificationCompat.Builder(this, channelID)

        //small layout view
        val notificationLayout = RemoteViews(packageName, R.layout.notify_hw_started)
        notificationLayout.setTextViewText(R.id.tvTitleNotif, title)
        notificationLayout.setTextViewText(R.id.tvBodyNotif, body)
        notificationLayout.setTextViewText(R.id.tvInitialNotif, title[0].toString().uppercase(
            Locale.getDefault()))
        intent = classDetailsActivity(
            dataModel.classroom_id ?: "",
            dataModel.context ?: "",
            dataModel.homework_id ?: ""
        )
        notificationLayout.setOnClickPendingIntent(R.id.tvCheckDetailsNotif, intent)
        notificationBuilder.setSubText("Today's Overview")
        notificationBuilder.setSound(null)
        notificationBuilder.setVibrate(longArrayOf(1000 * 10))
        handleCommonCode1(channelID, channelName, oneTimeID, audioResource, intentSound, notificationBuilder, sticky, intent, notificationLayout)

    }

    /**
     * Seven-argument overload: opens HomeWorkDetailActivity for the payload ids and finishes
     * through handleCommonCode1, whose clip plays only for the two deadline channels.
     */
    private fun openRevisionLandingPage(channelID: String, channelName: String, oneTimeID: Int, sticky: Int, body: String, title: String, dataModel: DataModel) {
        val intent: PendingIntent
        val audioResource = R.raw.daily_status
        val intentSound =
            Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.daily_status)

        val notificationBuilder = NotificationCompat.Builder(this, channelID)

        //small layout view
        val notificationLayout = RemoteViews(packageName, R.layout.notify_hw_started)
        notificationLayout.setTextViewText(R.id.tvTitleNotif, title)
        notificationLayout.setTextViewText(R.id.tvBodyNotif, body)
        notificationLayout.setTextViewText(R.id.tvInitialNotif, title[0].toString().uppercase(Locale.getDefault()))
        intent = classDetailsActivity(
            dataModel.classroom_id ?: "",
            dataModel.context ?: "",
            dataModel.homework_id ?: ""
        )
        notificationLayout.setOnClickPendingIntent(R.id.tvCheckDetailsNotif, intent)
        notificationBuilder.setSubText("All India Revision Series")
        notificationBuilder.setSound(null)
        notificationBuilder.setVibrate(longArrayOf(1000 * 10))
        handleCommonCode1(channelID, channelName, oneTimeID, audioResource, intentSound, notificationBuilder, sticky, intent, notificationLayout)

    }

    /**
     * Overload chosen by onMessageReceived for broadcast_revision_series_landing: default layout
     * and image by URI, with a tap that opens HomeActivity through homePendingIntent with an empty
     * classroom_id, finished by handleCommonCodeDefaultCase.
     */
    private fun openRevisionLandingPage(
        channelID: String,
        channelName: String,
        oneTimeID: Int,
        sticky: Int,
        body: String,
        title: String,
        context: String?,
        showActionButton: Boolean,
        strUrl: String
    ) {
        val strValue: Uri = Uri.parse(strUrl)
        val intent: PendingIntent
        val audioResource = R.raw.st_sub
        val intentSound =
            Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.st_sub)

        val notificationBuilder = NotificationCompat.Builder(this, channelID)

        //small layout view
        val notificationLayout = RemoteViews(packageName, R.layout.notify_default)
        notificationLayout.setTextViewText(R.id.tvTitleNotif, title)
        notificationLayout.setTextViewText(R.id.tvBodyNotif, body)
        if (strUrl != "") {
            notificationLayout.setImageViewUri(R.id.pushImage, strValue)
        } else {
            notificationLayout.setViewVisibility(R.id.pushImage, View.GONE)
        }
        intent = homePendingIntent("", context)

        notificationLayout.setOnClickPendingIntent(R.id.tvCheckDetailsNotif, intent)
        notificationBuilder.setSound(null)
        notificationBuilder.setVibrate(longArrayOf(1000 * 10))
        handleCommonCodeDefaultCase(
            channelID,
            channelName,
            oneTimeID,
            audioResource, intentSound, notificationBuilder, sticky, intent, notificationLayout,
            strUrl, title, body
        )

    }

    /**
     * Channel "submission_before_deadline" is one of the two for which handleCommonCode1 plays a
     * clip, here all_done, in normal ringer mode.
     */
    private fun subMissionBeforeDeadline(channelID: String, channelName: String, oneTimeID: Int, sticky: Int, body: String, title: String, dataModel: DataModel) {
        val intent: PendingIntent
        val audioResource = R.raw.all_done
        val intentSound =
            Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.all_done)

        val notificationBuilder = NotificationCompat.Builder(this, channelID)

        //small layout view
        val notificationLayout = RemoteViews(packageName, R.layout.notify_submission_done)
        notificationLayout.setTextViewText(R.id.tvTitleNotif, title)
        notificationLayout.setTextViewText(R.id.tvBodyNotif, body)
        notificationLayout.setTextViewText(R.id.tvInitialNotif, title[0].toString().uppercase(
            Locale.getDefault()))

        intent = classDetailsActivity(
            dataModel.classroom_id ?: "",
            dataModel.context ?: "",
            dataModel.homework_id ?: ""
        )
        notificationLayout.setOnClickPendingIntent(R.id.tvCheckDetailsNotif, intent)
        notificationBuilder.setSubText("All Submissions Done!")
        notificationBuilder.setSound(null)
        notificationBuilder.setVibrate(longArrayOf(1000 * 10))
        handleCommonCode1(channelID, channelName, oneTimeID, audioResource, intentSound, notificationBuilder, sticky, intent, notificationLayout)

    }

    /**
     * Channel "deadline_passed" is the other clip channel, so the deadline_passed sound plays when
     * the ringer is normal and the channel is enabled.
     */
    private fun homeworkDeadlinePassed(channelID: String, channelName: String, oneTimeID: Int, sticky: Int, body: String, title: String, dataModel: DataModel) {
        val intent: PendingIntent
        val audioResource = R.raw.deadline_passed
        val intentSound =
            Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.deadline_passed)

        val notificationBuilder = NotificationCompat.Builder(this, channelID)

        //small layout view
        val notificationLayout = RemoteViews(packageName, R.layout.notify_submission_deadline)
        notificationLayout.setTextViewText(R.id.tvTitleNotif, title)
        notificationLayout.setTextViewText(R.id.tvBodyNotif, body)
        notificationLayout.setTextViewText(R.id.tvInitialNotif, title[0].toString().uppercase(
            Locale.getDefault()))

        intent = classDetailsActivity(
            dataModel.classroom_id ?: "",
            dataModel.context ?: "",
            dataModel.homework_id ?: ""
        )

        notificationLayout.setOnClickPendingIntent(R.id.tvCheckDetailsNotif, intent)
        notificationBuilder.setSubText("Download Report")
        notificationBuilder.setSound(null)
        notificationBuilder.setVibrate(longArrayOf(1000 * 10))
        handleCommonCode1(channelID, channelName, oneTimeID, audioResource, intentSound, notificationBuilder, sticky, intent, notificationLayout)

    }

    /**
     * Tap target for HomeActivity carrying the given context extra. Request code 0 and the fixed
     * component give every call the same PendingIntent identity, because Intent equality ignores
     * extras; whether a newer context replaces an older one depends on
     * NotificationHandler.pendingIntentFlag.
     */
    private fun notifyToHome(context: String?): PendingIntent {
        val intent: PendingIntent
        val i = Intent(this, HomeActivity::class.java)
        i.putExtra("isNotification", true)
        i.putExtra("context", context)

        // CLEAR_TOP brings an existing HomeActivity forward and removes the activities above it
        // instead of stacking a new instance.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent = PendingIntent.getActivity(
            this, 0, i, NotificationHandler.pendingIntentFlag
        )
        return intent

    }

    /**
     * Tap target for HomeWorkDetailActivity carrying the homework id, context, classroom id and
     * set id; setId defaults to "" for callers without one.
     */
    private fun classDetailsActivity(classroomId: String, context: String, homeworkId: String, setId: String = ""): PendingIntent {
        // A random request code keeps each detail PendingIntent distinct, so one notification's
        // extras are not replaced by another's; this value is unrelated to the notification id.
        val oneTimeID = (0..Int.MAX_VALUE).random()
        val intent: PendingIntent
        val i = Intent(this, HomeWorkDetailActivity::class.java)
        i.putExtra("homeworkId", homeworkId)
        i.putExtra("contextNotification", context)
        i.putExtra("classroom_id", classroomId)
        i.putExtra("set_id", setId)
        i.putExtra("isNotification", true)
        // setFlags replaces any earlier flags, and CLEAR_TASK acts only together with NEW_TASK;
        // CLEAR_TOP is then added on top.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent = PendingIntent.getActivity(
            this, oneTimeID, i, NotificationHandler.pendingIntentFlag
        )
        return intent

    }

    /**
     * Uses a random request code, unlike notifyToHome, and clears the task, so the home screen starts fresh
     * with the given classroom_id.
     */
    private fun homePendingIntent(classroomId: String, context: String?): PendingIntent {
        val intent: PendingIntent
        val i = Intent(this, HomeActivity::class.java)
        i.putExtra("context", context)
        i.putExtra("classroom_id", classroomId)
        i.putExtra("isNotification", true)

        // Same flag set as classDetailsActivity, so opening the home screen from this notification
        // starts a fresh task.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent = PendingIntent.getActivity(
            this, (0..Int.MAX_VALUE).random(), i, NotificationHandler.pendingIntentFlag
        )
        return intent

    }

    /**
     * Tap target for the splash activity with "context" and "flutterRoute" extras; the random
     * request code keeps the routes of different notifications apart.
     */
    private fun flutterPendingIntent(route: String?, context: String?): PendingIntent {
        val intent: PendingIntent
        val i = Intent(this, HomeworkSplashActivity::class.java)
        i.putExtra("context", context)
        i.putExtra("flutterRoute", route)
        i.putExtra("isNotification", true)
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent = PendingIntent.getActivity(
            this, (0..Int.MAX_VALUE).random(), i, NotificationHandler.pendingIntentFlag
        )
        return intent

    }


    /**
     * Student-style notification used for FlutterActivity pushes and for user type 3: layout and
     * image handling match handleDefaultNotification, but the tap opens the splash screen with the
     * route.
     */
    private fun handleStudentNotification(
            channelID: String,
            channelName: String,
            oneTimeID: Int,
            sticky: Int,
            body: String, title: String, context: String?, showActionButton: Boolean, strUrl: String, route: String,
    ) {
        val strValue: Uri = Uri.parse(strUrl)
        val intent: PendingIntent
        val audioResource = R.raw.st_sub
        val intentSound =
            Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.st_sub)

        val notificationBuilder = NotificationCompat.Builder(this, channelID)

        //small layout view
        val notificationLayout = RemoteViews(packageName, R.layout.notify_default)
        notificationLayout.setTextViewText(R.id.tvTitleNotif, title)
        notificationLayout.setTextViewText(R.id.tvBodyNotif, body)
        if (strUrl != "") {
            val smallImage = getBitmapFromURL(strUrl)
            if (smallImage != null) {
                notificationLayout.setImageViewBitmap(R.id.pushImage, smallImage)
            } else {
                notificationLayout.setViewVisibility(R.id.pushImage, View.GONE)
            }
        } else {
            notificationLayout.setViewVisibility(R.id.pushImage, View.GONE)
        }
        // route is "" when the payload had none, so the extra is then an empty string rather than
        // absent.
        intent = flutterPendingIntent(route, context)

        notificationLayout.setOnClickPendingIntent(R.id.tvCheckDetailsNotif, intent)
        notificationBuilder.setSound(null)
        notificationBuilder.setVibrate(longArrayOf(1000 * 10))
        handleCommonCodeDefaultCase(channelID, channelName, oneTimeID, audioResource, intentSound, notificationBuilder, sticky, intent, notificationLayout, strUrl, title, body)

    }

    /**
     * The "progress_nudge" timestamp is written when the notification is built, not when it is
     * tapped. A random request code keeps each PendingIntent to StudentSubmissionActivity from
     * here separate, unlike notifyToHome.
     */
    private fun studentSubmissionPendingIntent(homeworkId: String, studentID: String, context: String, studentName: String, studentHomeworkId: String): PendingIntent {

        Paper.book().write("progress_nudge", System.currentTimeMillis())

        val intent: PendingIntent
        val i = Intent(this, StudentSubmissionActivity::class.java)
        i.putExtra("homeworkId", homeworkId)
        i.putExtra("context", context)
        i.putExtra("studentId", studentID)
        i.putExtra("name", studentName)
        // homework_type is always sent as an empty string from this path.
        i.putExtra("homework_type", "")
        i.putExtra("studentHomeworkId", studentHomeworkId)
        i.putExtra("isNotification", true)
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent = PendingIntent.getActivity(
            this, (0..Int.MAX_VALUE).random(), i, NotificationHandler.pendingIntentFlag
        )
        return intent
    }

    /**
     * Class-joined notification whose tap opens HomeActivity for the payload's classroom_id;
     * unlike the builders that use a shared helper, it finishes everything inline, with vibration
     * but no clip.
     */
    private fun classjoined(channelID: String, channelName: String, oneTimeID: Int, dataModel: DataModel, sticky: Int, body: String, title: String) {


        val notificationBuilder = NotificationCompat.Builder(this, channelID)

        //expanded layout view
        val notificationLayout =
            RemoteViews(packageName, R.layout.class_joined)
        notificationLayout.setTextViewText(R.id.tvTitleNotif, title)
        notificationLayout.setTextViewText(R.id.tvBodyNotif, body)
        notificationLayout.setTextViewText(R.id.tvInitialNotif, title[0].toString().uppercase(
            Locale.getDefault()))

        var autoCancel = false

        // Same sticky mapping as the finishing helpers; unknown values leave the notification
        // neither ongoing nor auto-cancelled.
        when (sticky) {
            -1 -> {
                notificationBuilder.setOngoing(false)
                autoCancel = true
            }
            0 -> {
                autoCancel = true
            }
            1 -> {
                notificationBuilder.setOngoing(true)
                autoCancel = false
            }
            2 -> {
                notificationBuilder.setOngoing(true)
                autoCancel = true
            }
        }

        notificationBuilder.setAutoCancel(autoCancel)


        // An absent classroom_id or context is passed as an empty string.
        val intent: PendingIntent = homePendingIntent(dataModel.classroom_id ?: "", dataModel.context ?: "")
        notificationLayout.setOnClickPendingIntent(R.id.tvCheckDetailsNotif, intent)

        // Style and sub text are set on the builder chain; the one layout is then used for both
        // the collapsed and the expanded view.
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setSubText("Student Joined")
        notificationBuilder.setCustomContentView(notificationLayout)
        notificationBuilder.setCustomBigContentView(notificationLayout)
        notificationBuilder.priority = (Notification.PRIORITY_MAX)
        notificationBuilder.setCategory(Notification.CATEGORY_CALL)
        notificationBuilder.setVibrate(longArrayOf(1000 * 10))
        notificationBuilder.setContentIntent(intent)
        val notification = notificationBuilder.build()
        val notificationManager = this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.setSound(null, null)
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // Only the vibration depends on the channel check here; notify below runs either way.
        if (isNotificationChannelEnabled(channelID)) {

            vibrate()


        }
        notificationManager.notify(oneTimeID, notification)
    }

    /**
     * Dummy-submission notification whose tap opens StudentSubmissionActivity for the payload's
     * student and homework; building that intent also records a "progress_nudge" time.
     */
    private fun dummySubmission(channelID: String, channelName: String, oneTimeID: Int, dataModel: DataModel, sticky: Int, body: String, title: String) {


        val notificationBuilder = NotificationCompat.Builder(this, channelID)

        //expanded layout view
        val notificationLayout =
            RemoteViews(packageName, R.layout.notify_dummy_submit)
        notificationLayout.setTextViewText(R.id.tvTitleNotif, title)
        notificationLayout.setTextViewText(R.id.tvBodyNotif, body)

        // An empty student name throws on it[0] and drops the message through the catch in
        // onMessageReceived.
        dataModel.student_name?.let {
            notificationLayout.setTextViewText(R.id.tvInitialNotif, it[0].toString().uppercase(Locale.getDefault()))

        }

        // This later call decides the shown initial: it sets the same letter when a name exists
        // and passes null when it does not.
        notificationLayout.setTextViewText(R.id.tvInitialNotif, dataModel.student_name?.get(0)?.toString()?.uppercase(
            Locale.getDefault()))


        var autoCancel = false

        when (sticky) {
            -1 -> {
                notificationBuilder.setOngoing(false)
                autoCancel = true
            }
            0 -> {
                autoCancel = true
            }
            1 -> {
                notificationBuilder.setOngoing(true)
                autoCancel = false
            }
            2 -> {
                notificationBuilder.setOngoing(true)
                autoCancel = true
            }
        }

        notificationBuilder.setAutoCancel(autoCancel)
        // Absent ids and the name are passed as empty strings.
        val intent = studentSubmissionPendingIntent(dataModel.homework_id ?: "", dataModel.student_id ?: "", dataModel.context ?: "", dataModel.student_name ?: "", dataModel.student_homework_id ?: "")

        notificationLayout.setOnClickPendingIntent(R.id.tvCheckDetailsNotif, intent)
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setSubText("Dummy Submission completed!")

        notificationBuilder.setCustomContentView(notificationLayout)
        notificationBuilder.setCustomBigContentView(notificationLayout)
        notificationBuilder.priority = (Notification.PRIORITY_MAX)
        notificationBuilder.setCategory(Notification.CATEGORY_CALL)
        notificationBuilder.setVibrate(longArrayOf(1000 * 10))
        notificationBuilder.setSound(null)
        notificationBuilder.setContentIntent(intent)
        val notification = notificationBuilder.build()
        val notificationManager = this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.setSound(null, null)
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        if (isNotificationChannelEnabled(channelID)) {

            vibrate()


        }
        notificationManager.notify(oneTimeID, notification)
    }

    /**
     * Homework-completed notification: progressText fills tvNumber, for example "3/10 completed
     * till now", and the tap opens StudentSubmissionActivity. After posting, it bumps the shared
     * showCount.
     */
    private fun detailClassLevel(channelID: String, channelName: String, oneTimeID: Int, dataModel: DataModel, sticky: Int, body: String, title: String, progressText: String) {


        val notificationBuilder = NotificationCompat.Builder(this, channelID)

        //expanded layout view
        val notificationLayout =
            RemoteViews(packageName, R.layout.student_leved_details)
        notificationLayout.setTextViewText(R.id.tvTitleNotif, title)
        notificationLayout.setTextViewText(R.id.tvBodyNotif, body)
        notificationLayout.setTextViewText(R.id.tvInitialNotif, title[0].toString().uppercase(
            Locale.getDefault()))
        notificationLayout.setTextViewText(R.id.tvNumber, progressText)


        var autoCancel = false

        when (sticky) {
            -1 -> {
                notificationBuilder.setOngoing(false)
                autoCancel = true
            }
            0 -> {
                autoCancel = true
            }
            1 -> {
                notificationBuilder.setOngoing(true)
                autoCancel = false
            }
            2 -> {
                notificationBuilder.setOngoing(true)
                autoCancel = true
            }
        }

        notificationBuilder.setAutoCancel(autoCancel)
        val intent = studentSubmissionPendingIntent(dataModel.homework_id ?: "", dataModel.student_id ?: "", dataModel.context ?: "", dataModel.student_name ?: "", dataModel.student_homework_id
            ?: "")

        notificationLayout.setOnClickPendingIntent(R.id.tvCheckDetailsNotif, intent)
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setSubText("Completed Homework")

        notificationBuilder.setCustomContentView(notificationLayout)
        notificationBuilder.setCustomBigContentView(notificationLayout)
        notificationBuilder.priority = (Notification.PRIORITY_MAX)
        notificationBuilder.setCategory(Notification.CATEGORY_CALL)
        notificationBuilder.setVibrate(longArrayOf(1000 * 10))
        notificationBuilder.setContentIntent(intent)
        val notification = notificationBuilder.build()
        val notificationManager = this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.setSound(null, null)
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        if (isNotificationChannelEnabled(channelID)) {

            vibrate()


        }
        notificationManager.notify(oneTimeID, notification)

        // postValue hands the update to the main thread, so it can be called from this service
        // thread. A count of 4 becomes 5; if showCount holds null, plus(1) yields null and null is
        // posted.
        HomeConstants.showCount.postValue(HomeConstants.showCount.value?.plus(1))

    }

    /**
     * Question-bank notification on the "default" channel; the tap opens HomeActivity with the
     * data context, and handleCommonCodeForQuestionBank finishes it with vibration only.
     */
    private fun questionBankNotification(channelID: String, channelName: String, oneTimeID: Int, sticky: Int, body: String, title: String, context: String?) {


        val notificationBuilder = NotificationCompat.Builder(this, channelID)

        //expanded layout view
        val notificationLayout =
            RemoteViews(packageName, R.layout.notify_question_bank)
        notificationLayout.setTextViewText(R.id.tvTitleNotif, title)
        notificationLayout.setTextViewText(R.id.tvBodyNotif, body)
        // The avatar letter is the title's first character, so an empty title throws and the
        // message is dropped through the catch.
        notificationLayout.setTextViewText(R.id.tvInitialNotif, title[0].toString().uppercase(
            Locale.getDefault()))

        val intent = notifyToHome(context)
        notificationLayout.setOnClickPendingIntent(R.id.tvCheckDetailsNotif, intent)
        notificationBuilder.setSubText("Question Bank Ready!!")
        handleCommonCodeForQuestionBank(channelID, channelName, oneTimeID, notificationBuilder, sticky, intent, notificationLayout)
    }

    /**
     * Finishing helper without a clip or an expanded image: it applies the sticky flags, uses the
     * layout for both views, sets the builder vibration pattern, creates the channel, vibrates
     * when enabled and posts.
     */
    private fun handleCommonCodeForQuestionBank(channelID: String, channelName: String, oneTimeID: Int, notificationBuilder: NotificationCompat.Builder, sticky: Int, intent: PendingIntent, notificationLayout: RemoteViews) {
        var autoCancel = false

        when (sticky) {
            -1 -> {
                notificationBuilder.setOngoing(false)
                autoCancel = true
            }
            0 -> {
                autoCancel = true
            }
            1 -> {
                notificationBuilder.setOngoing(true)
                autoCancel = false
            }
            2 -> {
                notificationBuilder.setOngoing(true)
                autoCancel = true
            }
        }

        notificationBuilder.setAutoCancel(autoCancel)
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())

        notificationBuilder.setCustomContentView(notificationLayout)
        notificationBuilder.setCustomBigContentView(notificationLayout)
        notificationBuilder.priority = (Notification.PRIORITY_MAX)
        notificationBuilder.setCategory(Notification.CATEGORY_CALL)
        notificationBuilder.setVibrate(longArrayOf(1000 * 10))
        notificationBuilder.setContentIntent(intent)
        val notification = notificationBuilder.build()
        val notificationManager = this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.setSound(null, null)
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        if (isNotificationChannelEnabled(channelID)) {

            vibrate()


        }
        notificationManager.notify(oneTimeID, notification)

    }

    /**
     * Finishing helper for the default-layout paths: after the sticky flags, the collapsed view is
     * the given layout and the expanded view is either that layout or a notify_default_image view
     * with the downloaded picture; audioResource plays when the channel is enabled and the ringer
     * is normal.
     */
    private fun handleCommonCodeDefaultCase(channelID: String,
                                            channelName: String,
                                            oneTimeID: Int,
                                            audioResource: Int,
                                            intentSound: Uri,
                                            notificationBuilder: NotificationCompat.Builder,
                                            sticky: Int, intent: PendingIntent, notificationLayout: RemoteViews, strUrl: String, title: String, body: String) {
        var autoCancel = false

        when (sticky) {
            -1 -> {
                notificationBuilder.setOngoing(false)
                autoCancel = true
            }
            0 -> {
                autoCancel = true
            }
            1 -> {
                notificationBuilder.setOngoing(true)
                autoCancel = false
            }
            2 -> {
                notificationBuilder.setOngoing(true)
                autoCancel = true
            }
        }

        notificationBuilder.setAutoCancel(autoCancel)
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())

        notificationBuilder.setCustomContentView(notificationLayout)

        // Example: an empty strUrl reuses the small layout, while a URL whose download fails still
        // switches to notify_default_image and shows only the title and body there.
        if (strUrl == "") {
            notificationBuilder.setCustomBigContentView(notificationLayout)
        } else {
            val expandedView = RemoteViews(packageName, R.layout.notify_default_image)
            val bigImage = getBitmapFromURL(strUrl)
            if (bigImage != null) {
                expandedView.setViewVisibility(R.id.pushImage, View.VISIBLE)

                expandedView.setImageViewBitmap(
                    R.id.pushImage, bigImage
                )
            }
            expandedView.setTextViewText(R.id.tvTitleNotif, title)
            expandedView.setTextViewText(R.id.tvBodyNotif, body)
            notificationBuilder.setCustomBigContentView(expandedView)
        }

        notificationBuilder.priority = (Notification.PRIORITY_MAX)
        notificationBuilder.setCategory(Notification.CATEGORY_CALL)
        notificationBuilder.setContentIntent(intent)
        // Built before the channel is created, which is enough because only the channel id is
        // stored in the notification.
        val notification = notificationBuilder.build()
        val mNotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val importance = NotificationManager.IMPORTANCE_HIGH

            val mChannel = NotificationChannel(channelID, channelName, importance)
            mChannel.setSound(null, null)
            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            mNotificationManager.createNotificationChannel(mChannel)
        }
        if (isNotificationChannelEnabled(channelID)) {

            // As in the report path, the player here is created only when the ringer is in normal
            // mode.
            if (getAudioManagerState()) {
                val mPlayer: MediaPlayer = MediaPlayer.create(applicationContext, audioResource)
                mPlayer.setOnCompletionListener { it.release() }
                mPlayer.start()

            }
            vibrate()


        }
        // Posting under an id already on screen replaces that notification.
        mNotificationManager.notify(oneTimeID, notification)

    }

    /**
     * Returns true only when app notifications are allowed, the device runs API 26 or later, and
     * none of the given channels has importance NONE. Below API 26 it returns false, so the clips
     * and vibrate() calls that depend on it do not run there.
     */
    private fun isNotificationChannelEnabled(vararg channelIds: String?): Boolean {

        if (!NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()) {
            return false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager =
                applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            for (channelId in channelIds) {
                // Every caller creates the channel just before asking, so the lookup finds it;
                // getNotificationChannel returns null for an id that was never created.
                val channel = manager.getNotificationChannel(channelId)
                if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Downloads and decodes an image on the calling thread, which here is the message thread. It
     * returns null when the URL is null or malformed or the connection fails, since those raise
     * IOException, and also when the bytes do not decode to an image.
     */
    private fun getBitmapFromURL(strURL: String?): Bitmap? {
        return try {
            val url = URL(strURL)
            val connection =
                url.openConnection() as HttpURLConnection
            try {
                connection.doInput = true
                connection.connect()
                // use closes the stream and the finally disconnects, even when decoding throws.
                connection.inputStream.use { input -> BitmapFactory.decodeStream(input) }
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Finishing helper for the detail-screen paths: same sticky, channel and vibration steps as
     * the others, the same layout for both views, and a clip only when channelID is
     * "deadline_passed" or "submission_before_deadline".
     */
    private fun handleCommonCode1(channelID: String, channelName: String, oneTimeID: Int, audioResource: Int, intentSound: Uri, notificationBuilder: NotificationCompat.Builder, sticky: Int, intent: PendingIntent, notificationLayout: RemoteViews) {
        var autoCancel = false

        when (sticky) {
            -1 -> {
                notificationBuilder.setOngoing(false)
                autoCancel = true
            }
            0 -> {
                autoCancel = true
            }
            1 -> {
                notificationBuilder.setOngoing(true)
                autoCancel = false
            }
            2 -> {
                notificationBuilder.setOngoing(true)
                autoCancel = true
            }
        }

        notificationBuilder.setAutoCancel(autoCancel)
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())

        notificationBuilder.setCustomContentView(notificationLayout)
        notificationBuilder.setCustomBigContentView(notificationLayout)
        notificationBuilder.priority = (Notification.PRIORITY_MAX)
        notificationBuilder.setCategory(Notification.CATEGORY_CALL)
        notificationBuilder.setContentIntent(intent)
        val notification = notificationBuilder.build()
        val mNotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val importance = NotificationManager.IMPORTANCE_HIGH

            val mChannel = NotificationChannel(channelID, channelName, importance)
            mChannel.setSound(null, null)
            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            mNotificationManager.createNotificationChannel(mChannel)
        }
        if (isNotificationChannelEnabled(channelID)) {
            // Only deadline related notifications play a sound
            if (channelID == "deadline_passed" || channelID == "submission_before_deadline") {

                // getAudioManagerState may raise the music volume before the clip starts.
                if (getAudioManagerState()) {
                    val mPlayer: MediaPlayer = MediaPlayer.create(applicationContext, audioResource)
                    mPlayer.setOnCompletionListener { it.release() }
                    mPlayer.start()

                }
            }


            vibrate()
        }
        mNotificationManager.notify(oneTimeID, notification)
    }

    /**
     * Logs the received push to both analytics calls, with title, message, image, the sticky value
     * and any call-to-action texts and links. With a first call-to-action the WebEngage SDK
     * renders the push; otherwise this method builds a default-layout notification itself.
     */
    private fun handleWebengageNotification(data: WebEngageMessageData, remoteMessage: RemoteMessage, state: State) {
        val title = data.title
        val message = data.message
        val image = data.expandableDetails.image ?: ""
        // Only cta1 decides whether the SDK renders the push; cta2 is just logged.
        val hasCta = data.expandableDetails.cta1 != null

        val eventProps = HashMap<String, Any?>()
        eventProps["title"] = title
        eventProps["message"] = message
        eventProps["image"] = image
        eventProps["is_sticky"] = data.s
        if (hasCta) {
            // Values go through toString(), so a null action text or link is logged as the text
            // "null".
            eventProps["cta1"] = data.expandableDetails.cta1?.actionText.toString()
            eventProps["cta1_value"] = data.expandableDetails.cta1?.actionLink.toString()
            eventProps["cta2"] = data.expandableDetails.cta2?.actionText.toString()
            eventProps["cta2_value"] = data.expandableDetails.cta2?.actionLink.toString()
        }
        AnalyticsTracker.logEvent1("notification_received", eventProps)
        AnalyticsTracker.trackGenericEventWE("notification_received", eventProps)

        // Notifications with action buttons are rendered by the WebEngage SDK
        if (hasCta) {
            // A new callback carrying this message's properties is registered before the SDK
            // receives the data, so later click events are logged with these properties.
            WebEngage.registerPushNotificationCallback(WebengageCallback(this, eventProps))
            WebEngage.get().receive(remoteMessage.data)
            return
        }

        val notificationBuilder = NotificationCompat.Builder(this, "default")
        val notificationLayout = RemoteViews(packageName, R.layout.notify_default)
        notificationLayout.setTextViewText(R.id.tvTitleNotif, title)
        notificationLayout.setTextViewText(R.id.tvBodyNotif, message)
        // The small view sets the image by URI; handleCommonCodeDefaultCase downloads it again for
        // the expanded view.
        if (image.isNotEmpty()) {
            notificationLayout.setImageViewUri(R.id.pushImage, Uri.parse(image))
        } else {
            notificationLayout.setViewVisibility(R.id.pushImage, View.GONE)
        }

        // A message counts as a destination notification when one of its custom key-value pairs
        // has key "context" and value "destination_url".
        val isDestinationNotification = data.custom?.firstOrNull { it.key == "context" && it.value == "destination_url" } != null
        // The link is kept only for destination notifications with a non-empty action link;
        // otherwise strValue is "" and the tap falls back to notifyToHome("webengage").
        val strValue = if (data.cta?.actionLink ?: "" != "" && isDestinationNotification) data.cta?.actionLink ?: "" else ""
        val intent = if (isDestinationNotification && strValue.isNotEmpty()) {
            val internalDestinationUrl = deeplinkNotification.simplifyUriData(
                URLDecoder.decode(
                    data.cta?.actionLink ?: "",
                    "utf-8")
                    .replace("w://p/open_url_in_browser/", "")
            )
            // The context passed on is the matched custom value, which can only be
            // "destination_url".
            deeplinkNotification.convertToPendingIntent(this, data.custom?.firstOrNull { it.key == "context" && it.value == "destination_url" }?.value ?: "", internalDestinationUrl)
        } else notifyToHome("webengage")


        notificationLayout.setOnClickPendingIntent(R.id.tvCheckDetailsNotif, intent)
        notificationBuilder.setSound(null)
        notificationBuilder.setVibrate(longArrayOf(1000 * 10))
        // The id is drawn from 0..100, as on the other path, so a repeated id replaces an earlier
        // notification.
        val oneTimeID = (0..100).random()

        val intentSound =
            Uri.parse("android.resource://" + applicationContext.packageName + "/" + R.raw.st_sub)

        // Sticky is fixed at -1, giving a dismissable notification removed on tap, on the shared
        // "default" channel.
        handleCommonCodeDefaultCase(
            "default",
            "default",
            oneTimeID,
            R.raw.st_sub, intentSound, notificationBuilder, -1, intent, notificationLayout,
            image, title, message
        )
    }

    /**
     * Only the superclass runs; the new token is neither stored nor sent from here.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)

    }

    /**
     * Returns true only in normal ringer mode; silent, vibrate and any other mode return false, so
     * no clip plays. In normal mode a muted music stream is first raised to its maximum, for
     * example from 0 to 15 on a stream whose maximum is 15, with flags 0 so no volume panel is
     * requested.
     */
    private fun getAudioManagerState(): Boolean {
        return when ((getSystemService(AUDIO_SERVICE) as AudioManager).ringerMode) {
            AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE -> false
            AudioManager.RINGER_MODE_NORMAL -> {
                currentVolume =
                    (getSystemService(AUDIO_SERVICE) as AudioManager).getStreamVolume(AudioManager.STREAM_MUSIC)
                val maxVolume =
                    (getSystemService(AUDIO_SERVICE) as AudioManager).getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                if (currentVolume == 0) {
                    (getSystemService(AUDIO_SERVICE) as AudioManager).setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        maxVolume,
                        0
                    )
                }
                true
            }
            else -> false
        }
    }

    /**
     * Plays two full-amplitude pulses of 400 ms with 200 ms pauses, starting at once and not
     * repeating (-1). Afterwards it raises the music stream to its maximum when it read 0, in any
     * ringer mode.
     */
    private fun vibrate() {
        val audioManager = this.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // Timings alternate off and on, starting with off: 0 ms off, 400 on, 200 off, 400 on, 200
        // off; amplitudes 0 and 255 match those slots. Before API 26 the same timings are used
        // without amplitudes.
        val pattern = longArrayOf(0, 400, 200, 400, 200)
        val amplitudes = intArrayOf(0, 255, 0, 255, 0)

        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createWaveform(pattern, amplitudes, -1))
        } else {
            v.vibrate(pattern, -1)
        }

        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        if (currentVolume == 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0)
        }
    }

    /**
     * Callback given to the WebEngage SDK for call-to-action pushes; params is the property map
     * logged at receipt, reused for the open events.
     */
    private class WebengageCallback(
        val context: Context,
        val params: HashMap<String, Any?>
    ) :
        PushNotificationCallbacks {
        /**
         * Logs "notification_opened" with the properties logged at receipt and returns false.
         */
        override fun onPushNotificationClicked(
            applicationContext: Context?,
            pushNotificationData: PushNotificationData?
        ): Boolean {
            AnalyticsTracker.logEvent1("notification_opened", params)
            AnalyticsTracker.trackGenericEventWE("notification_opened", params)
            return false
        }

        /**
         * Looks up the tapped call-to-action by id and returns true only when its action is
         * "deny"; null notification data gives false.
         */
        override fun onPushNotificationActionClicked(
            applicationContext: Context?,
            pushNotificationData: PushNotificationData?,
            callToActionId: String?
        ): Boolean {
            var isDeny = false
            if (pushNotificationData != null) {
                val callToAction = pushNotificationData.getCallToActionById(callToActionId)
                isDeny = buildNavigation(applicationContext, callToAction)
            }
            return isDeny
        }

        override fun onPushNotificationDismissed(
            applicationContext: Context?,
            pushNotificationData: PushNotificationData?
        ) {

        }

        /**
         * Returns the data unchanged, so the SDK renders the push as it was received.
         */
        override fun onPushNotificationReceived(
            applicationContext: Context?,
            pushNotificationData: PushNotificationData
        ): PushNotificationData {
            return pushNotificationData
        }

        override fun onPushNotificationShown(
            applicationContext: Context?,
            pushNotificationData: PushNotificationData?
        ) {

        }

        /**
         * Classifies a non-primary call-to-action for analytics: "home" is positive, "deny" is
         * negative and makes the result true, an action containing "http" is a link, and anything
         * else is none. Primary or null actions log nothing and return false; for example the
         * action "deny" logs intent "negative" and returns true.
         */
        private fun buildNavigation(applicationContext: Context?, callToAction: CallToAction?): Boolean {
            var isDeny = false
            if (callToAction != null && !callToAction.isPrimeAction) {
                val text: String = callToAction.text
                val navigationUri = callToAction.action
                var navigationType: String
                if (navigationUri == "home") {
                    navigationType = "positive"
                } else if (navigationUri == "deny") {
                    isDeny = true
                    navigationType = "negative"
                } else {
                    navigationType = "none"
                    // contains is a substring test, so both http and https links, and any action
                    // with "http" anywhere in it, are logged as a link.
                    if (navigationUri.contains("http")) {
                        navigationType = "link"
                    }
                }

                val eventProps = HashMap<String, Any?>()
                eventProps["cta"] = text
                eventProps["cta_value"] = navigationUri
                eventProps["intent"] = navigationType
                AnalyticsTracker.logEvent1("notification_action_clicked", eventProps)
                AnalyticsTracker.trackGenericEventWE("notification_action_clicked", eventProps)
            }
            return isDeny
        }


    }

}
