/*
 * Renders the teacher's home list after a server version check, and sends card taps to the
 * question-bank or class screens. onStart calls checkVersions unless a request is pending. A
 * "same" or "minor" result goes through initailiseFirebase to getTeacherClassroom, whose
 * classrooms are arranged with share, communication and add-class cards and passed to
 * handleResponse. handleResponse either opens the classroom a notification or deep link names, or
 * draws the list through ActivitiesAdapter. Remote config separately supplies referral text and a
 * cached creative file for the share card. A 502 opens a maintenance screen, and other failures
 * show a try-again sheet whose button re-runs the version check.
 */
package ai.homework.app.ncert.cbse.maths.science.home

import ai.homework.app.ncert.cbse.maths.science.BuildConfig
import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.MaintenanceActivity
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.classroom_details.activity.ClassDetailComposeActivity
import ai.homework.app.ncert.cbse.maths.science.model.CheckVersion
import ai.homework.app.ncert.cbse.maths.science.model.ClassRooms
import ai.homework.app.ncert.cbse.maths.science.model.Classroom
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.ReferralData
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.setup_class.SetupActivity
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.accounts.NetworkErrorException
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.paperdb.Paper
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.net.URL
import java.util.UUID
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Argument keys whose values match the literal keys used in newInstance and onCreate.
 */
private const val ARG_CTX_NOTIF = "param1"
private const val ARG_IS_NOTIF = "param2"
private const val ARG_IS_DEEPLINKING = "deeplinking"
private const val ARG_CLASSROOMID = "classroom"
/**
 * Request code for the in-app update flows started here; HomeActivity uses a code of its own.
 */
private const val REQUEST_UPDATE = 1
/**
 * View type codes, equal to the literal numbers returned by getItemViewType and handled by
 * onCreateViewHolder and onBindViewHolder.
 */
const val HOMEWORK = 0
const val ADD_CLASS = 1
const val ADD_CLASS_EMPTY = 2
const val SHARING = 3
const val COMMUNICATION = 4

/**
 * Expects its arguments from newInstance; without them the notification fields stay null and
 * false.
 */
class HomeFragment : Fragment() {

    /**
     * Context from the host's intent handling, compared in handleResponse against "classroom",
     * "create-homework" and "manage-homework". The manage-class card tap passes it on with !!, so
     * it must be non-null whenever that card can be tapped.
     */
    private var contextNotification: String? = null
    /**
     * Cleared after the named classroom has been opened once, so later loads render the list
     * instead of opening it again.
     */
    private var isNotification: Boolean = false
    /**
     * Classroom id matched against classroom_id in handleResponse.
     */
    private var classroomIdNotif: String? = null

    private var activitiesAdapter: ActivitiesAdapter? = null
    /**
     * Persisted user state. checkVersion sends its server field and checkBaseUrl rewrites that
     * field. A successful classroom load writes the state back under "user_state" together with
     * isSubjective.
     */
    private var state: State = InitState.state
    private lateinit var remoteConfig: FirebaseRemoteConfig
    /**
     * Bound to the looper of the creating thread, which must have one. The try-again sheet and the
     * error animation post their delayed steps here.
     */
    private val handler = Handler(Looper.myLooper()!!)
    /**
     * Set when checkVersion sends a request and cleared only by handleResponse. While it is true,
     * onStart skips the check, though the try-again button calls checkVersions directly.
     */
    private var isRequestSent = false

    /**
     * Referral fields filled by getReferralData. messageToSend is the text for the primary share
     * target and text-only shares, while title is the text the fallback targets send with a file.
     */
    private var linkVideo: String = ""
    private var imageUrl: String = ""
    private var title: String = ""
    private var messageToSend: String = ""
    private var appLink = ""
    /**
     * file URI of the cached creative. It stays null until a download or cache hit succeeds, and
     * while it is null the share card sends text only.
     */
    private var fileURI: Uri? = null
    private var displayImage = ""
    private var isDeepLinking: Boolean = false
    /**
     * Assigned only on a successful classroom response, so handleRenderingHomePage and
     * showCommunicationCard must not run before one arrives.
     */
    private lateinit var lists: MutableList<Classroom>
    private var isSubjective: Boolean = false
    /**
     * Replaced by each in-app update call.
     */
    private var appUpdateManager: AppUpdateManager? = null

    companion object {
        /**
         * Builds the fragment with its four arguments; classroomId may be null.
         */
        @JvmStatic
        fun newInstance(contextNotification: String, isNotification: Boolean, classroomId: String?, isDeepLinking: Boolean) =
            HomeFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", contextNotification)
                    putBoolean("param2", isNotification)
                    putString("classroom", classroomId)
                    putBoolean("deeplinking", isDeepLinking)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, all four fields keep their defaults.
        arguments?.let {
            contextNotification = it.getString("param1")
            isNotification = it.getBoolean("param2")
            classroomIdNotif = it.getString("classroom")
            isDeepLinking = it.getBoolean("deeplinking")

        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Logs the home screen event each time the host activity is created with this fragment
        // attached.
        AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_HOME_SCREEN, null)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored state is re-read on every view creation, before onStart starts the version
        // check that uses its server field.
        state = Paper.book().read<State>("user_state", InitState.state)


        // Slides the sheet away, shows the spinner and, 1.5 s later, re-sends the version check
        // regardless of isRequestSent. Errors from that call are swallowed.
        requireView().findViewById<TextView>(R.id.tvTryAgain).setOnClickListener {
            hideShareBottomTryAgain()
            if (this.view?.findViewById<View>(R.id.progressBarHome) != null) requireView().findViewById<ProgressBar>(
                R.id.progressBarHome
            ).visibility = View.VISIBLE
            Handler(Looper.myLooper()!!).postDelayed({
                try {
                    checkVersions()
                } catch (e: Exception) {

                }
            }, 1500)
        }
        // The sheet starts hidden so only a failure shows it.
        hideBottomSheetTryAgain()


        // Referral data is fetched on its own, independent of the version and classroom requests.
        handleSharingFlow()
    }

    private fun handleSharingFlow() {
        // A minimum fetch interval of 36 s lets fetchAndActivate reuse values fetched less than 36
        // seconds earlier instead of contacting the server.
        remoteConfig = FirebaseRemoteConfig.getInstance()

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(36)
            .build()

        // The settings are applied asynchronously, and the fetch below is not chained to that
        // task.
        remoteConfig.setConfigSettingsAsync(configSettings)
        getReferralData()
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build());

    }

    private fun getReferralData() {
        try {

            // Both listeners are tied to the activity's lifecycle. The complete listener also runs
            // when the fetch fails, and then reads whatever "referral" value is already active. An
            // empty value makes Gson return null, and nothing is changed.
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(requireActivity()) {
                    val referral = remoteConfig.getString("referral")
                    val referralData = Gson().fromJson(referral, ReferralData::class.java)
                    if (referralData != null) {

                        linkVideo = referralData.creatives_to_share.video
                        imageUrl = referralData.creatives_to_share.image
                        title = referralData.title
                        appLink = referralData.link
                        displayImage = referralData.display_image
                        // The share text is the referral message followed directly by the link and
                        // then the user id.
                        messageToSend = referralData.message + appLink + state.user.id
                        // Starts the creative download once its URLs are known.
                        getImageUri()

                    }
                }.addOnFailureListener(requireActivity()) {
                    // The fallback sets the built-in text with the user id after the store link.
                    // title, displayImage and fileURI keep their values.
                    linkVideo = ""
                    imageUrl = ""
                    appLink =
                        "https://play.google.com/store/apps/details?id=ai.homework.app.ncert.cbse.maths.science&referrer=trf:"
                    messageToSend =
                        " *Check this app out!*\n\nIt has-\n\n *Pre-typed questions* from the best reference books like RD Sharma, RS Agarwal, Oswaal, S chand & many more\n\n⌚ You can *prepare homework in less than 10 minutes* from here\n\n It is very *easy & fun for the students* to submit the homework using this app\n\nYou can download it here - \n\nlink: $appLink${state.user.id}"

                }


        } catch (e: Exception) {
            // Only exceptions thrown while starting the fetch reach here, since the listeners run
            // later.
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }


    private fun getImageUri() {
        // Runs on the IO dispatcher. The image is preferred and the video is used only when there
        // is no image URL. Errors from requireActivity or the download are swallowed.
        CoroutineScope(Dispatchers.IO).launch {

            if (imageUrl.isNotEmpty()) {
                try {
                    checkAndDownloadFile(imageUrl, requireActivity())
                } catch (e: Exception) {

                }
            } else if (linkVideo.isNotEmpty()) {
                try {
                    checkAndDownloadFile(linkVideo, requireActivity())
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Shortens three known host prefixes to "K" and turns every remaining "/" into "_" to give a
     * flat cache file name. A URL with one of those prefixes followed by "img/a.png" becomes
     * "Kimg_a.png", while other URLs keep their scheme with its slashes replaced.
     */
    fun getFileNameFromURL(url: String): String {
        return url.replace("https://storage.example/", "K")
            .replace("https://s3.ap-south-1.amazonaws.com/", "K")
            .replace("https://cdn.example/", "K")
            .replace("/", "_")
    }


    /**
     * Places the name in the app's external cache directory.
     */
    fun getFilePath(fileName: String, context: Context): String {
        val file = File(context.externalCacheDir, fileName)
        return file.absolutePath
    }

    /**
     * A file already in the cache is reused without downloading. After a download, fileURI is set
     * only when the file exists, since a failed download deletes it. fileURI is written here on an
     * IO thread and read by the share card on the main thread.
     */
    private fun checkAndDownloadFile(url: String, context: Context) {
        val filePath = getFilePath(getFileNameFromURL(url), context)
        val file = File(filePath)

        if (!file.exists()) {
            // file not exists
            downloadFile(url, file)
        } else {
            fileURI = Uri.fromFile(file)
        }
        if (file.exists()) fileURI = Uri.fromFile(file)
    }

    /**
     * Opens one connection to read the content length, then a second stream from the URL for the
     * bytes, reading exactly that many into memory before writing them out. On an IOException the
     * output file is deleted so a partial file is not reused from the cache later. Other
     * exceptions reach the catch in getImageUri.
     */
    private fun downloadFile(url: String, outputFile: File) {
        try {
            val url = URL(url)
            val c = url.openConnection()
            val contentLength = c.contentLength
            val dataInputStream = DataInputStream(url.openStream())
            val b = ByteArray(contentLength)
            dataInputStream.use { it.readFully(b) }
            val dataOutputStream = DataOutputStream(FileOutputStream(outputFile))
            dataOutputStream.use {
                it.write(b)
                Uri.fromFile(outputFile)
                it.flush()
            }
        } catch (e: IOException) {
            outputFile.delete()
        }
    }

    private fun shareFileFromURI() {

        // Tries the primary messaging package with the full referral text and the file, and grants
        // read access to the attached URI.
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "*/*"

            putExtra(Intent.EXTRA_TEXT, messageToSend)
            putExtra(Intent.EXTRA_STREAM, fileURI)
            setPackage("com.whatsapp")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        }


        try {
            startActivity(shareIntent)
        } catch (ex: ActivityNotFoundException) {
            // When that package is missing, the second package gets title instead of
            // messageToSend. When both are missing, a toast shows and a chooser opens with the
            // same title and file.
            try {
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "*/*"

                    putExtra(Intent.EXTRA_TEXT, title)
                    putExtra(Intent.EXTRA_STREAM, fileURI)
                    setPackage("com.whatsapp.w4b")
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                }
                startActivity(shareIntent)
            } catch (exS: ActivityNotFoundException) {
                Toast.makeText(requireContext(), "WhatsApp Not Installed!!", Toast.LENGTH_SHORT)
                    .show()
                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "*/*"

                    putExtra(Intent.EXTRA_TEXT, title)
                    putExtra(Intent.EXTRA_STREAM, fileURI)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                }
                startActivity(Intent.createChooser(shareIntent, "Invite via"))
            }
        }
    }

    /**
     * Text-only share in the same order: the primary package, then the second package, then a
     * plain ACTION_SEND with no package and no chooser.
     */
    private fun sendMessage(message: String) {
        val whatsappIntent = Intent(Intent.ACTION_SEND)

        whatsappIntent.setPackage("com.whatsapp")

        whatsappIntent.type = "text/plain"

        whatsappIntent.putExtra(Intent.EXTRA_TEXT, message)

        try {

            startActivity(whatsappIntent)
        } catch (ex: ActivityNotFoundException) {
            whatsappIntent.setPackage("com.whatsapp.w4b")
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, message)
            try {
                startActivity(whatsappIntent)
            } catch (mex: ActivityNotFoundException) {

                val shareIntent = Intent().apply {
                    action = Intent.ACTION_SEND

                    type = "text/plain"

                    putExtra(Intent.EXTRA_TEXT, message)

                }

                startActivity(shareIntent)
            }
        }
    }

    private fun getTeacherClassroom(number: String, token: String) {
        // Sets the server field before the request so it follows the build flavor.
        checkBaseUrl()
        val api = ServerConfig.retrofit.create(SignupApiConfig::class.java)
        api.getTeacherClassroom(
            state.server,
            number,
            token,
        ).enqueue(object : Callback<ClassRooms> {
            override fun onFailure(call: Call<ClassRooms>, t: Throwable) {
                try {
                    if (view?.findViewById<View>(R.id.progressBarHome) != null) requireView().findViewById<ProgressBar>(
                        R.id.progressBarHome
                    ).visibility = View.GONE
                    // ConnectException and SocketException are subclasses of IOException, so they
                    // are tested first; with IOException first they would all be labelled
                    // "IOException". Other throwables use their simple class name.
                    val message = when (t) {
                        is ConnectException -> "ConnectException"
                        is SocketException -> "SocketException"
                        is JsonSyntaxException -> "JsonSyntaxException"
                        is IOException -> "IOException"
                        is TimeoutException -> "TimeoutException"
                        is NetworkErrorException -> "NetworkErrorException"
                        else -> {
                            t.printStackTrace()
                            t.javaClass.simpleName
                        }
                    }
                    // Shown before the analytics calls, so a failing log call cannot keep the
                    // retry sheet from appearing.
                    triggerTryAgainSheet()
                    try {
                        // The full stack trace is sent as text next to the short label.
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        val exceptionAsString = sw.toString()
                        AnalyticsTracker.printStackTrace(
                            "teacherClassroom",
                            message,
                            exceptionAsString
                        )
                    } catch (ed: Exception) {

                    }
                    AnalyticsTracker.onFailure(
                        "teacherClassroom",
                        message
                    )

                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (ex: Exception) {

                }
                // These run even when the block above threw.
                Log.d("network", "failure network")
                t.printStackTrace()
            }

            override fun onResponse(
                call: Call<ClassRooms>,
                response: Response<ClassRooms>
            ) {
                // A 502 replaces the screen with the maintenance activity and skips all other
                // handling.
                if (response.code() == 502) {
                    showMaintenancePage()
                    return
                }

                if (response.isSuccessful) {
                    if (response.body() != null) {
                        try {
                            // A fresh list is built on every response, so no cards from an earlier
                            // load remain.
                            lists = mutableListOf()
                            if (response.body()?.classrooms?.size!! > 0) {
                                for (i in 0 until response.body()?.classrooms?.size!!) {
                                    // Builds a Paper key from the classroom as "class-section
                                    // subject" with spaces turned into "_". For example, class
                                    // "8", section "A" and subject "Social Science" give
                                    // "8-A_Social_Science". The first classroom whose stored flag
                                    // is true adds one share placeholder and ends the loop, so
                                    // there is at most one share card and it comes first.
                                    val classNameReplaced =
                                        (response.body()?.classrooms?.get(i)?.class_name + "-" + response.body()?.classrooms?.get(
                                            i
                                        )?.section + " " + response.body()?.classrooms?.get(i)?.subject).replace(
                                            " ",
                                            "_"
                                        )
                                    val findBook =
                                        Paper.book().read<Boolean>(classNameReplaced, false)
                                    if (findBook) {
                                        // Placeholder whose fields are empty, -1 or false apart
                                        // from the card type.
                                        lists.add(
                                            Classroom(
                                                "",
                                                "",
                                                "",
                                                "",
                                                "",
                                                "",
                                                "",
                                                "",
                                                -1,
                                                "",
                                                "share",
                                                "",
                                                "",
                                                false,
                                                "",
                                                ""
                                            )
                                        )
                                        break
                                    }

                                }
                            }

                            Log.d("TAG", "onResponse: List : ${lists}")

                            // newest classrooms first
                            val classrooms = response.body()?.classrooms as MutableList<Classroom>
                            // reverse works in place on the response's list, which the cast
                            // requires to be a MutableList. The classrooms go after any share
                            // card.
                            classrooms.reverse()
                            lists.addAll(classrooms)
                            isSubjective = response.body()!!.subjective
                            if (!isSubjective)
                                isSubjective = true

                            // Stored in the state that is written back below together with the
                            // server field.
                            state.isSubjective = isSubjective
                            AnalyticsTracker.setUserProperty(
                                "isSubjectiveEnabled",
                                isSubjective.toString()
                            )

                            // When enabled, the communication card takes the first place and
                            // replaces the share card.
                            if (HomeWorkApp.showCommunicationCard)
                                showCommunicationCard()
                            Paper.book().write<State>("user_state", state)
                            // handleResponse decides between opening a named classroom and drawing
                            // the list.
                            handleResponse()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }


                    } else {
                        // A successful response with no body is treated as a failure.
                        triggerTryAgainSheet()

                    }
                } else {
                    triggerTryAgainSheet()
                    Log.d("network", "failure response not successful")
                }
            }
        })
    }

    private fun checkBaseUrl() {
        // Flavor "test" uses the "test" server, and every other flavor uses "root2".
        if (BuildConfig.FLAVOR == "test") {
            state.server = "test"
        } else {
            state.server = "root2"
        }
    }

    fun showMaintenancePage() {
        val intent = Intent(requireContext(), MaintenanceActivity::class.java)
        // Finishes the host activity after starting the maintenance screen, so Back does not
        // return to home.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        requireActivity().finish()
    }

    fun showCommunicationCard() {
        // Keeps at most one top card. If the first item is already "communication", nothing
        // changes. A leading "share" is removed first, and then a communication placeholder goes
        // to index 0. For example, [share, A, B] becomes [communication, A, B], and an empty list
        // is left empty. Because of the first check, a second call changes nothing.
        if (lists.isNotEmpty() && lists[0].activity_type != "communication") {
            if (lists[0].activity_type == "share")
                lists.removeAt(0)
            val item = Classroom(
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                -1,
                "",
                "communication",
                "",
                "",
                false,
                "",
                ""
            )
            lists.add(0, item)
        }
    }

    private fun handleResponse() {
        // Clears the pending flag so the next onStart may check again.
        isRequestSent = false
        try {
            // A "classroom" notification opens the matching classroom through goToManageHomework.
            // When no classroom matches, the list is drawn instead.
            if (isNotification && contextNotification != null && (contextNotification == "classroom")) {
                val index = lists.indexOfFirst {
                    it.classroom_id == classroomIdNotif
                }
                if (index != -1) {

                    val item = lists[index]
                    val first_homework_date = item.first_homework_date
                    val board = item.board
                    // Header is "class-section subject", for example "8-A Maths".
                    val header = item.class_name + "-" + item.section + " " + item.subject
                    val classroomId = item.classroom_id
                    val bookId = ""
                    val homeworkCta = item.homework_cta
                    // Each navigation gets a new random id.
                    val uniqueId = UUID.randomUUID().toString()
                    val className = item.class_name
                    val subject = item.subject
                    val ordinalTag = item.ordinal_tag
                    val noOfStudents = item.no_of_students
                    val school = item.school
                    val classroomCode = item.classroom_code
                    goToManageHomework(
                        first_homework_date, board, header, classroomId, bookId, homeworkCta,
                        uniqueId, className, subject, ordinalTag, noOfStudents, school,
                        isNotification, contextNotification!!, classroomCode, item.academic_year
                    )
                    // The list is not drawn in this pass. With the flag cleared, the next load
                    // started from onStart draws it.
                    isNotification = false
                } else {
                    handleRenderingHomePage()
                }
            } else if (isDeepLinking && contextNotification != null) {
                // Deep links act only when the classroom is found. "create-homework" opens the
                // question bank and "manage-homework" goes through goToManageHomework. Any other
                // context does nothing in this pass apart from clearing isDeepLinking.
                val index = lists.indexOfFirst {
                    it.classroom_id == classroomIdNotif
                }
                if (index != -1) {

                    val item = lists[index]
                    if (contextNotification == "create-homework") {
                        val first_homework_date = item.first_homework_date
                        val board = item.board
                        val header = item.class_name + "-" + item.section + " " + item.subject
                        val classroomId = item.classroom_id
                        val bookId = ""
                        val homeworkCta = item.homework_cta
                        val uniqueId = UUID.randomUUID().toString()
                        val className = item.class_name
                        val subject = item.subject
                        val ordinalTag = item.ordinal_tag
                        val school = item.school
                        val noOfStudents = item.no_of_students

                        goToQuestionBank(
                            first_homework_date, board, header, classroomId, bookId, homeworkCta,
                            uniqueId, className, subject, ordinalTag, school,noOfStudents, item.classroom_code
                        )
                    } else if (contextNotification == "manage-homework") {
                        val first_homework_date = item.first_homework_date
                        val board = item.board
                        val header = item.class_name + "-" + item.section + " " + item.subject
                        val classroomId = item.classroom_id
                        val bookId = ""
                        val homeworkCta = item.homework_cta
                        val uniqueId = UUID.randomUUID().toString()
                        val className = item.class_name
                        val subject = item.subject
                        val ordinalTag = item.ordinal_tag
                        val noOfStudents = item.no_of_students
                        val school = item.school
                        val classroomCode = item.classroom_code
                        goToManageHomework(
                            first_homework_date, board, header, classroomId, bookId, homeworkCta,
                            uniqueId, className, subject, ordinalTag, noOfStudents, school,
                            isNotification, contextNotification!!, classroomCode, item.academic_year
                        )
                    }
                    isDeepLinking = false
                } else {
                    handleRenderingHomePage()
                }
            } else
                handleRenderingHomePage()
        } catch (e: java.lang.Exception) {

        }
    }


    /**
     * Every entry that is not a share or communication card is forced to type "class", so
     * getItemViewType draws it as a classroom card whatever type the server sent.
     */
    private fun handleRenderingHomePage() {

        if (lists.isNotEmpty()) {
            for (i in 0 until lists.size) {
                if (lists[i].activity_type != "share" && lists[i].activity_type != "communication")
                    lists[i].activity_type = "class"
            }
        } else {

            lists = mutableListOf()
        }
        if (view?.findViewById<View>(R.id.progressBarHome) != null) requireView().findViewById<ProgressBar>(
            R.id.progressBarHome
        ).visibility = View.GONE
        // The spinner hides and the list shows. A new vertical layout manager and adapter are set
        // on each call, and the adapter holds this same list, so the cards added below appear
        // after notifyDataSetChanged.
        requireView().findViewById<RecyclerView>(R.id.rvHome).visibility = View.VISIBLE
        val layoutManager: LinearLayoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvHome).layoutManager = layoutManager
        activitiesAdapter = ActivitiesAdapter(lists)
        requireView().findViewById<RecyclerView>(R.id.rvHome).adapter = activitiesAdapter
        // The trailing card depends on whether anything is in the list yet: an empty list gets
        // "class_empty", otherwise "add_class". With no classrooms and the communication card
        // enabled, the result is [communication, class_empty].
        val emptyListType = if (lists.isEmpty()) "class_empty" else "add_class"

        lists.add(
            Classroom(
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                -1,
                "",
                emptyListType,
                "",
                "",
                false,
                "",
                ""
            )
        )
        if (HomeWorkApp.showCommunicationCard)
            showCommunicationCard()
        // Redraws every item, covering the trailing card and any communication card added after
        // the adapter was set.
        activitiesAdapter!!.notifyDataSetChanged()
    }

    private fun scrollToPosition() {
        val handler: Handler
        val size: Int
        var isShownHighlight = false
        try {
            if (lists.isEmpty()) return
            handler = Handler(Looper.myLooper()!!)
            size = activitiesAdapter!!.itemCount
        } catch (exe: Exception) {
            return
        }
        try {
            isShownHighlight = Paper.book().read<Boolean>("isShownShowCase", false)
        } catch (e: Exception) {

        }
        try {
            handler.postDelayed({
                val userPosition = HomeWorkApp.position
                if (userPosition != null && userPosition == -1) {
                    if (isShownHighlight) {
                        if (size == 1) {
                            if (view?.findViewById<View>(R.id.rvHome) != null)
                                requireView().findViewById<RecyclerView>(R.id.rvHome)
                                    .smoothScrollToPosition(0)
                        } else if (size == 2) {
                            if (view?.findViewById<View>(R.id.rvHome) != null)
                                requireView().findViewById<RecyclerView>(R.id.rvHome)
                                    .smoothScrollToPosition(0)
                        } else if (size > 2) {
                            if (view?.findViewById<View>(R.id.rvHome) != null)
                                requireView().findViewById<RecyclerView>(R.id.rvHome)
                                    .smoothScrollToPosition(size - 2)
                        }
                    }
                } else {

                    HomeWorkApp.position = (-1)
                }
            }, 5)
        } catch (exe: Exception) {
            try {
                if (view?.findViewById<View>(R.id.rvHome) != null)
                    requireView().findViewById<RecyclerView>(R.id.rvHome)
                        .smoothScrollToPosition(0)
            } catch (e: Exception) {

            }


        }


    }

    /**
     * Reads the fragment's list by reference, and the holders below resolve lists to this
     * property.
     */
    inner class ActivitiesAdapter(private val lists: List<Classroom>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemViewType(position: Int): Int {

            // Any type not listed falls back to 1, the add-class card.
            when (lists[position].activity_type) {
                "class" -> return 0
                "add_class" -> return 1
                "class_empty" -> return 2
                "share" -> return 3
                "communication" -> return 4
            }
            return 1
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Each code inflates its own layout, and unknown codes also get the add-class layout.
            return when (viewType) {
                0 -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.home_item, parent, false)
                    HomeworkHolder(view)
                }
                1 -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.add_class, parent, false)
                    AddClassHolder(view)
                }
                2 -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.add_class_second, parent, false)
                    AddEmptyClassHolder(view)
                }
                3 -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.sharing_layout, parent, false)
                    SharingClassHolder(view)
                }
                4 -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.communication_card, parent, false)
                    return CommunicationInfoHolder(view)
                }
                else -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.add_class, parent, false)
                    AddClassHolder(view)
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Binding switches on the holder's own type, so it must agree with the codes above.
            // The communication card needs no position.
            when (holder.itemViewType) {
                0 -> {
                    (holder as HomeworkHolder).bindViews(position)
                }
                1 -> {
                    (holder as AddClassHolder).bindViews(position)
                }
                2 -> {
                    (holder as AddEmptyClassHolder).bindViews(position)
                }
                3 -> {
                    (holder as SharingClassHolder).bindViews(position)
                }
                4 -> {
                    (holder as CommunicationInfoHolder).bind()
                }
            }
        }

        override fun getItemCount(): Int {
            return lists.size
        }

        inner class SharingClassHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val shareNow: AppCompatTextView = itemView.findViewById(R.id.shareNow)
            fun bindViews(position: Int) {
                // Shares the cached file with its text when fileURI is set, otherwise the text
                // alone.
                shareNow.setOnClickListener {
                    if (fileURI != null)
                        shareFileFromURI()
                    else
                        sendMessage(messageToSend)
                }
            }
        }

        inner class CommunicationInfoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val tvHeading: TextView = itemView.findViewById(R.id.communication_heading)
            private val tvBody: TextView = itemView.findViewById(R.id.communication_body)
            fun bind() {
                // Heading and body are read from HomeWorkApp at bind time.
                tvHeading.text = HomeWorkApp.communicationCardHeading
                tvBody.text = HomeWorkApp.communicationCardBody
            }
        }

        inner class AddEmptyClassHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Both add-class holders open SetupActivity and differ only in the layout inflated for
             * them.
             */
            private val llAddClass: LinearLayout = itemView.findViewById(R.id.llAddClassName)
            fun bindViews(position: Int) {
                llAddClass.setOnClickListener {
                    goToSetUpClass()
                }
            }

            private fun goToSetUpClass() {
                val intent = Intent(requireActivity(), SetupActivity::class.java)
                requireActivity().startActivity(intent)
            }
        }

        inner class AddClassHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val llAddClass: LinearLayout = itemView.findViewById(R.id.llAddClassName)
            fun bindViews(position: Int) {
                llAddClass.setOnClickListener {
                    goToSetUpClass()
                }
            }

            private fun goToSetUpClass() {
                val intent = Intent(requireActivity(), SetupActivity::class.java)
                requireActivity().startActivity(intent)
            }
        }


        inner class HomeworkHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val llBackground: LinearLayout = itemView.findViewById(R.id.llBackground)
            private val tvManageHomeWork: TextView = itemView.findViewById(R.id.tvManageHomeWork)
            private val flHighlight: FrameLayout = itemView.findViewById(R.id.flHighlight)
            private val rvBooks: RecyclerView = itemView.findViewById(R.id.rcBooks)
            private val className: TextView = itemView.findViewById(R.id.className)
            private val tvSubject: TextView = itemView.findViewById(R.id.tvSubject)
            private val tvNoOfStudents: TextView = itemView.findViewById(R.id.tvNoOfStudents)
            private val tvNoOfStudentsTitle: TextView = itemView.findViewById(R.id.tvNoOfStudentsTitle)
            private val tvBoard: TextView = itemView.findViewById(R.id.tvBoard)
            private val tvSession: TextView = itemView.findViewById(R.id.tvClassSession)

            private val cvHomeworkCard: CardView = itemView.findViewById(R.id.cvHomeworkCard)
            private var positionCard: String? = null
            private val layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            fun bindViews(position: Int) {
                // Holders are recycled, so the highlight is hidden first and shown again only for
                // the qualifying position.
                flHighlight.visibility = View.GONE
                tvBoard.text = lists[position].board
                tvSubject.text = lists[position].subject

                val count = lists[position].no_of_students
                // With an academic year, the student count, "Students" and the year are shown.
                // Without one, the title and session are blanked and the count reads "0".
                if(lists[position].academic_year.isNullOrEmpty().not()) {
                    tvNoOfStudents.text = lists[position].no_of_students.toString()
                    tvNoOfStudentsTitle.text = "Students"
                    tvSession.text = lists[position].academic_year
                }
                else
                {
                    tvNoOfStudentsTitle.text = ""
                    tvNoOfStudents.text = "0"
                    tvSession.text = ""

                }

                // "create" and "sample" prompt for a first homework, and any other value, or null,
                // is labelled "Manage Class".
                if (lists[position].homework_cta != null) {
                    when (lists[position].homework_cta) {
                        "create" -> {
                            tvManageHomeWork.text = "Start creating homework!"
                        }
                        ("sample") -> {
                            tvManageHomeWork.text = "Create sample homework!"
                        }
                        else -> {
                            tvManageHomeWork.text = "Manage Class"
                        }
                    }
                } else {
                    tvManageHomeWork.text = "Manage Class"
                }

                // Class "8" and section "A" give "8-A".
                className.text = "${lists[position].class_name}-${lists[position].section}"

                if (position % 2 == 0) {
                    positionCard = "even"
                    llBackground.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.card_background
                        )
                    )
                    tvManageHomeWork.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.card_background
                        )
                    )
                } else {
                    positionCard = "odd"
                    llBackground.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.card_background
                        )
                    )
                    tvManageHomeWork.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.card_background
                        )
                    )
                }

                cvHomeworkCard.setOnClickListener {
                    // Stores the tapped position under "clicked_pos" and makes a new id for each
                    // tap. "create" and "sample" go to the question bank. Any other value goes
                    // through goToManageHomework, which picks the screen from the CTA.
                    Paper.book().write("clicked_pos", position)
                    val uniqueId = UUID.randomUUID().toString()
                    val homeworkCta = lists[position].homework_cta
                    if (homeworkCta == "sample" || homeworkCta == "create") {

                        goToQuestionBank(
                            lists[position].first_homework_date,
                            lists[position].board, //board
                            lists[position].class_name + "-" + lists[position].section + " " + lists[position].subject, // header
                            lists[position].classroom_id,//classroomId
                            "", //bookId
                            lists[position].homework_cta, //homeworkCta
                            uniqueId, //uniqueId
                            lists[position].class_name,   //className
                            lists[position].subject,
                            lists[position].ordinal_tag,
                            lists[position].school,
                            lists[position].no_of_students,
                            lists[position].classroom_code,
                        )

                    } else {
                        val first_homework_date = lists[position].first_homework_date
                        val board = lists[position].board
                        val header =
                            lists[position].class_name + "-" + lists[position].section + " " + lists[position].subject
                        val classroomId = lists[position].classroom_id
                        val bookId = ""
                        val homeworkCta = lists[position].homework_cta
                        val className = lists[position].class_name
                        val subject = lists[position].subject
                        val ordinalTag = lists[position].ordinal_tag
                        val noOfStudents = lists[position].no_of_students
                        val school = lists[position].school
                        goToManageHomework(
                            first_homework_date, board, header, classroomId, bookId, homeworkCta,
                            uniqueId, className, subject, ordinalTag, noOfStudents, school,
                            isNotification, contextNotification!!,lists[position].classroom_code, lists[position].academic_year
                        )
                    }

                }

                // The second-to-last entry is the last classroom card when classrooms exist, since
                // the add-class card is appended last; [A, B, add_class] highlights B. It pulses
                // only while its CTA is create or sample and "isShownShowCase" is true, a flag
                // both navigation methods reset to false on any card tap.
                if (position == lists.size - 2) {
                    if (lists[position].homework_cta == "create" || lists[position].homework_cta == "sample") {
                        val isShownHighlight = Paper.book().read<Boolean>("isShownShowCase", false)
                        if (isShownHighlight) {
                            flHighlight.visibility = View.VISIBLE
                            showShowCaseViews(flHighlight)

                        }
                    }
                }


            }

            private fun showShowCaseViews(flHighlight: FrameLayout) {
                val handler = Handler(Looper.myLooper()!!)
                try {
                    // Starts 200 ms later. The view scales to 92% width and 75% height and back,
                    // while its background runs through the three listed colours; both animations
                    // reverse and repeat without end.
                    handler.postDelayed({


                        val scaleX =
                            PropertyValuesHolder.ofFloat("scaleX", 0.92f)
                        val scaleY =
                            PropertyValuesHolder.ofFloat("scaleY", 0.75f)
                        val pulse = ObjectAnimator.ofPropertyValuesHolder(
                            flHighlight,
                            scaleX,
                            scaleY
                        )
                        pulse.duration = 500
                        pulse.repeatMode = ObjectAnimator.REVERSE
                        pulse.repeatCount = ObjectAnimator.INFINITE
                        val colorFade = ObjectAnimator.ofInt(
                            flHighlight,
                            "backgroundColor",
                            *intArrayOf(
                                Color.parseColor("#E64B82"),
                                Color.parseColor("#FFFFFF"),
                                Color.parseColor("#E64B82")
                            )
                        )
                        colorFade.duration = 500
                        colorFade.setEvaluator(ArgbEvaluator())
                        colorFade.repeatMode = ObjectAnimator.REVERSE
                        colorFade.repeatCount = ObjectAnimator.INFINITE

                        val animatorSet = AnimatorSet()
                        animatorSet.playTogether(pulse, colorFade)
                        // AnimatorSet.setDuration applies to every child, so both animations run
                        // 1000 ms per cycle instead of their own 500 ms.
                        animatorSet.duration = 1000
                        animatorSet.start()
                    }, 200)


                } catch (e: Exception) {

                }
            }
        }
    }

    private fun goToManageHomework(
        firsthomeworkdate: String?,
        board: String?,
        header: String?,
        classroomId: String?,
        bookId: String?,
        homeworkCta: String?,
        uniqueId: String?,
        className: String?,
        subject: String?,
        ordinalTag: String?,
        noOfStudents: Int,
        school: String?,
        isNotification: Boolean,
        contextNotification: String,
        classCode: String?,
        academicYear: String?,
    ) {
        // Logs the tap with the CTA, class, subject and ordinal tag.
        AnalyticsTracker.multipleEvent4(
            "class_room_card_clicked",
            "clicked_via",
            "${homeworkCta}_homework",
            "class",
            className,
            "subject",
            subject,
            "ordinalTag",
            ordinalTag
        )

        // Tapping any card switches the showcase highlight off, and the tap time is stored under
        // "without_nudge".
        Paper.book().write("isShownShowCase", false)
        Paper.book().write("without_nudge", System.currentTimeMillis())
        try {
            val params = Bundle()
            params.putString("fb_content_id", "create_homework")
            AnalyticsTracker.addFbStandardEvents(
                "fb_mobile_content_view",
                params
            )
        } catch (ed: Exception) {

        }

        // Only the "manage" CTA opens ClassDetailComposeActivity; every other value, null
        // included, opens PreSelectionActivity.
        val intent = if (homeworkCta == "manage") Intent(
            requireActivity(),
            ClassDetailComposeActivity::class.java
        ) else
            Intent(
                requireActivity(),
                PreSelectionActivity::class.java
            )
        val bund = Bundle()
        bund.putString("firsthwdate", firsthomeworkdate)
        bund.putString("board", board)
        bund.putString("header", header)
        bund.putString("classroom_id", classroomId)
        bund.putString("book_id", bookId)
        bund.putString("uniqueId", uniqueId)
        bund.putString("homeworkCta", homeworkCta)
        bund.putString("ordinalTag", ordinalTag)
        bund.putInt("noOfStudents", noOfStudents)
        bund.putBoolean("isNotification", isNotification)
        bund.putString("classCode", classCode)
        bund.putString("academicYear",academicYear)
        // An empty or missing school is sent as "school".
        if (school == null || school == "") {
            bund.putString("school", "school")
        } else {
            bund.putString("school", school)
        }

        bund.putString("contextNotification", contextNotification)
        intent.putExtras(bund)
        startActivity(intent)
    }

    private fun goToQuestionBank(
        first_homework_date: String?,
        board: String?,
        header: String?,
        classroomId: String?,
        bookId: String?,
        homeworkCta: String?,
        uniqueId: String?,
        className: String?,
        subject: String?,
        ordinalTag: String?,
        school: String?,
        noOfStudents: Int,
        classCode: String?,
    ) {
        // Same tracking and showcase reset as goToManageHomework.
        AnalyticsTracker.multipleEvent4(
            "class_room_card_clicked",
            "clicked_via",
            "${homeworkCta}_homework",
            "class",
            className,
            "subject",
            subject,
            "ordinalTag",
            ordinalTag
        )
        Paper.book().write("isShownShowCase", false)
        Paper.book().write("without_nudge", System.currentTimeMillis())
        try {
            val params = Bundle()
            params.putString("fb_content_id", "create_homework")
            AnalyticsTracker.addFbStandardEvents(
                "fb_mobile_content_view", params
            )
        } catch (ed: Exception) {

        }


        // Always opens PreSelectionActivity. Unlike goToManageHomework, it passes school as given
        // with no default, and sends no notification values or academic year.
        val intent = Intent(
            requireActivity(),
            PreSelectionActivity::class.java
        )

        intent.putExtra("header", header)
        intent.putExtra("classroom_id", classroomId)
        intent.putExtra("book_id", bookId)
        intent.putExtra("uniqueId", uniqueId)
        intent.putExtra("homeworkCta", homeworkCta)
        intent.putExtra("ordinalTag", ordinalTag)
        intent.putExtra("school", school)
        intent.putExtra("noOfStudents", noOfStudents)
        intent.putExtra("classCode",classCode)
        intent.putExtra("board",board)
        intent.putExtra("firsthwdate",first_homework_date)

        startActivity(intent)

    }

    override fun onResume() {
        super.onResume()
        // Nothing is set up when there is no view.
        if (view == null) return
        // The root view must be focusable and focused to receive key events, so the listener sees
        // Back only while the root holds focus.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView()?.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                // Back is handled on key release. It logs a stop, pops the back stack, finishes
                // the host activity and returns true so the press goes no further. Other keys
                // return false.
                if (event.action == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            AnalyticsTracker.lifeCycle(
                                AnalyticsTracker.EVENT_STOP_HOME,
                                "Backpress"
                            )
                            requireActivity().supportFragmentManager.popBackStack()
                            requireActivity().finish()
                        } catch (e: Exception) {
                        }
                        return true
                    }
                }
                return false
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Logs the fragment's destruction.
        AnalyticsTracker.lifeCycle(
            AnalyticsTracker.EVENT_DESTROY_HOME,
            ""
        )
    }

    override fun onStart() {
        super.onStart()
        // Paper and the tracker are initialised on every start, before the version check uses
        // them.
        Paper.init(requireActivity().applicationContext)
        AnalyticsTracker.init(requireActivity().applicationContext)
        AnalyticsTracker.lifeCycle(
            AnalyticsTracker.EVENT_START_HOME,
            ""
        )
        // Skipped while a request is pending, so coming back to the screen mid-request does not
        // send a second one.
        if (!isRequestSent) {
            checkVersions()
        }

    }

    override fun onStop() {
        super.onStop()
        try {
            // Logged with the reason "kill".
            AnalyticsTracker.lifeCycle(
                AnalyticsTracker.EVENT_STOP_HOME,
                "kill"
            )
        } catch (e: Exception) {

        }
    }


    private fun checkVersion(appVersion: String) {

        // Marked pending before sending. state.server is the stored value here, since checkBaseUrl
        // runs only before the classroom request.
        isRequestSent = true
        val retrofit = ServerConfig.retrofit.create(SignupApiConfig::class.java)
        retrofit.checkVersion(
            serverType = state.server,
            code = appVersion
        ).enqueue(object : Callback<CheckVersion> {
            override fun onFailure(call: Call<CheckVersion>, t: Throwable) {

                try {
                    if (view?.findViewById<View>(R.id.progressBarHome) != null) requireView().findViewById<ProgressBar>(
                        R.id.progressBarHome
                    ).visibility = View.GONE

                    // NetworkErrorException is not an IOException. ConnectException and
                    // SocketException are, so they come before IOException to keep their own
                    // labels.
                    val message = when (t) {
                        is NetworkErrorException -> "NetworkErrorException"
                        is ConnectException -> "ConnectException"
                        is SocketException -> "SocketException"
                        is JsonSyntaxException -> "JsonSyntaxException"
                        is IOException -> "IOException"
                        is TimeoutException -> "TimeoutException"
                        else -> {
                            t.printStackTrace()
                            t.javaClass.simpleName
                        }
                    }
                    triggerTryAgainSheet()
                    try {
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        val exceptionAsString = sw.toString()
                        AnalyticsTracker.printStackTrace(
                            "app_version",
                            message,
                            exceptionAsString
                        )
                    } catch (ed: Exception) {

                    }
                    AnalyticsTracker.onFailure(
                        "app_version",
                        message

                    )

                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (ex: Exception) {

                }
                Log.d("network", "failure network")
                t.printStackTrace()
            }

            override fun onResponse(
                call: Call<CheckVersion>,
                response: Response<CheckVersion>
            ) {
                // Same 502 handling as the classroom request.
                if (response.code() == 502) {
                    showMaintenancePage()
                    return
                }
                // Other unsuccessful responses show the try-again sheet, as network failures do.
                if (response.isSuccessful && response.body() != null) {
                    try {
                        // "same" loads the classrooms. "minor" also loads them and, 3 s later,
                        // shows the update dialog and the flexible flow unless a minor prompt was
                        // dismissed before (the "version" flag). "major" shows a dialog that
                        // cannot be cancelled, starts the immediate flow and does not load
                        // classrooms. Any other result does nothing.
                        when (response.body()!!.Result) {
                            "same" -> {
                                initailiseFirebase()
                            }
                            "minor" -> {
                                initailiseFirebase()
                                val flag = Paper.book().read<Boolean>("version", false)
                                if (!flag) {
                                    Handler(Looper.myLooper()!!).postDelayed({
                                        try {
                                            minorUpdate()
                                            initInAppMinor()
                                        } catch (e: Exception) {

                                        }
                                    }, 3000L)
                                }

                            }
                            "major" -> {
                                majorUpdate()
                                initInAppMajor()
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d("network", Unit.toString())
                    }
                } else {
                    if (view?.findViewById<View>(R.id.progressBarHome) != null) requireView().findViewById<ProgressBar>(
                        R.id.progressBarHome
                    ).visibility = View.GONE
                    triggerTryAgainSheet()
                    Log.d("network", "failure response not successful")
                }
            }
        })
    }

    private fun checkVersions() {
        try {
            // Sends this fixed version string, and exceptions raised while sending are swallowed.
            checkVersion("2.20.11")
        } catch (e: Exception) {

        }
    }

    private fun minorUpdate() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle("Update available")
        builder.setMessage("Please update the App")
        // Dismiss stores "version" as true, so later minor results skip this dialog and the
        // flexible flow.
        builder.setNegativeButton("Dismiss") { dialog: DialogInterface, which: Int ->
            dialog.cancel()
            Paper.book().write("version", true);
        }
        // Update Now opens the store page for the app.
        builder.setPositiveButton("Update Now") { dialog: DialogInterface, which: Int ->
            dialog.cancel()
            gotToPLayStore()
        }

        builder.setCancelable(true)

        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    private fun majorUpdate() {
        try {
            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle("Update available")
            builder.setMessage("Please update the App")

            builder.setPositiveButton("Update Now") { dialog: DialogInterface, which: Int ->
                dialog.cancel()
                gotToPLayStore()
            }

            // Not cancelable and without a dismiss button, so Update Now is the only way to close
            // it.
            builder.setCancelable(false)

            val alertDialog: AlertDialog = builder.create()
            alertDialog.show()
        } catch (e: Exception) {

        }
    }

    /**
     * After the version check: loads the teacher's classrooms with the signed-in user's token.
     */
    private fun initailiseFirebase() {
        val token = (requireActivity().application as HomeworkApplication).applicationComponent.getUserRepository().getToken()
        // The teacher id goes as the classroom request's number parameter, together with the token
        // read from the user repository.
        getTeacherClassroom(state.user.teacherId, token)
    }

    private fun initInAppMinor() {

        // A new manager is created for each call and kept in the field the success listener uses,
        // with this file's REQUEST_UPDATE as the request code. Failures to start the flow are
        // swallowed.
        appUpdateManager = AppUpdateManagerFactory.create(requireActivity());

        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo;

        // Checks that the platform will allow a flexible update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                try {
                    appUpdateManager!!.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        // The current activity making the update request.
                        requireActivity(),
                        // Include a request code to later monitor this update request.
                        REQUEST_UPDATE
                    )
                } catch (e: Exception) {

                }
            }
        }
    }

    private fun initInAppMajor() {

        // Same steps as initInAppMinor, but with the IMMEDIATE type.
        appUpdateManager = AppUpdateManagerFactory.create(requireActivity());

        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo;

        // Checks that the platform will allow an immediate update.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                try {
                    appUpdateManager!!.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        // The current activity making the update request.
                        requireActivity(),
                        // Include a request code to later monitor this update request.
                        REQUEST_UPDATE
                    )
                } catch (e: java.lang.Exception) {

                }
            }
        }
    }

    private fun gotToPLayStore() {
        try {
            // Limited to the Play Store app's package. If that package is missing, the exception
            // is caught and nothing opens.
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=ai.homework.app.ncert.cbse.maths.science")
            )
            intent.setPackage("com.android.vending")
            startActivity(intent)
        } catch (ex: Exception) {

        }
    }


    // CREATING CUSTOM ANIMATOR FOR FADE IN AND OUT OF BOTTOMSHEET

    inner class TABottomSheetFadeInAnimator : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            try {
                requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).clearAnimation()
            } catch (e: Exception) {

            }
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        /**
         * The sheet becomes visible only when the slide-in starts, one second after
         * triggerTryAgainSheet runs.
         */
        override fun onAnimationStart(animation: Animator) {
            try {
                requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).visibility =
                    View.VISIBLE
            } catch (e: Exception) {

            }
        }
    }

    inner class TABottomSheetFadeOutAnimator : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {

        }

        /**
         * After sliding out, the sheet is hidden and its translation reset to 0, so the next
         * slide-in starts from its own offset.
         */
        override fun onAnimationEnd(animation: Animator) {
            try {
                requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).visibility =
                    View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).translationY =
                    0f
                requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).clearAnimation()
                requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).visibility =
                    View.GONE
            } catch (e: Exception) {

            }
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {

        }
    }

    /**
     * Function used for hiding try again bottomsheet
     * */
    private fun hideShareBottomTryAgain() {
        // Slides the sheet down by 500 dp (1000 px at density 2) over one second, and
        // TABottomSheetFadeOutAnimator hides it at the end.
        if (view?.findViewById<View>(R.id.bottomSheetTryAgain) != null) {
            val dpToPixels =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 500f, resources.displayMetrics)
            requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).animate()
                .translationY(dpToPixels).setDuration(1000)
                .setListener(TABottomSheetFadeOutAnimator())
        }
    }

    /**
     * Function used for hiding try again bottomsheet
     * */
    private fun hideBottomSheetTryAgain() {
        // Hides the sheet at once, with no animation.
        if (view?.findViewById<View>(R.id.bottomSheetTryAgain) != null) requireView().findViewById<ConstraintLayout>(
            R.id.bottomSheetTryAgain
        ).visibility = View.GONE
    }

    /**
     * Function used for triggering try again bottomsheet
     * */
    private fun triggerTryAgainSheet() {
        if (view?.findViewById<View>(R.id.bottomSheetTryAgain) != null) {
            // Skips when the sheet is already visible, so repeated failures do not replay it. The
            // error animation starts, and after 1 s the sheet is placed 500 dp (1000 px at density
            // 2) below and slides up over 1 s.
            if (requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).visibility != View.VISIBLE) {
                showErrorAnimation()
                handler.postDelayed({
                    try {

                        val dpToPixels =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                500f,
                                resources.displayMetrics
                            )
                        requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).translationY =
                            dpToPixels
                        requireView().findViewById<ConstraintLayout>(R.id.bottomSheetTryAgain).animate()
                            .translationY(0f).setDuration(1000)
                            .setListener(TABottomSheetFadeInAnimator())
                    } catch (e: Exception) {

                    }
                }, 1000)
            }
        }
    }

    /*
     *  Plays the try again error animation
     * */
    private fun showErrorAnimation() {
        try {
            // The try-again asset loads and plays after 500 ms, and clearAnimation is called at
            // 1000 ms. Both steps do nothing once the view is gone.
            handler.postDelayed({
                if (view?.findViewById<View>(R.id.animTry) != null) {
                    requireView().findViewById<LottieAnimationView>(R.id.animTry)
                        .setAnimation("try_again.json")
                    requireView().findViewById<LottieAnimationView>(R.id.animTry).playAnimation()
                }
            }, 500)
            handler.postDelayed({
                if (view?.findViewById<View>(R.id.animTry) != null)
                    requireView().findViewById<LottieAnimationView>(R.id.animTry).clearAnimation()
            }, 1000)
        } catch (e: Exception) {

        }
    }

}
