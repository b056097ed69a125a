/*
 * Lets a teacher mark up a student's answer pages with red pen strokes and positioned text
 * comments, then saves each edited page as an image and submits the corrections. Pages come from
 * the Paper key "answer_images". setPage loads one into ivImage, sizes the pen and comment layers
 * to it and redraws its saved comment markers. Pen strokes live in paths inside DrawingPanel; in
 * comment mode a tap places a marker whose text AddComment fills through onActivityResult, and
 * contextRedo logs both kinds of edit for undo. On Next or Done with real edits, the page is
 * captured, cropped and uploaded to a signed URL, and the whole page list is sent as a file
 * homework correction (pdf_assignment) or as subjective feedback, after which the page advances or
 * the screen closes. Each upload or submit step records itself in retryTag so the try-again button
 * can rerun it.
 */
package ai.homework.app.ncert.cbse.maths.science.pen_comment_tool

import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.HomeworkApplication
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.request.Correction
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.request.CorrectionRequestData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.request.FileHomeworkCorrectionRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.request.StudentAnswerImage
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.di.component.DaggerOldAppComponent
import ai.homework.app.ncert.cbse.maths.science.application_android.di.module.OldAppModule
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.model.AnswerImage
import ai.homework.app.ncert.cbse.maths.science.model.Comment
import ai.homework.app.ncert.cbse.maths.science.model.GetUrl
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.accounts.NetworkErrorException
import android.animation.Animator
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonSyntaxException
import com.judemanutd.katexview.KatexView
import io.paperdb.Paper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.Locale
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Request code for AddComment launches; onActivityResult ignores results that carry any other
 * code.
 */
private const val LAUNCH_SECOND_ACTIVITY = 1
private const val HEADER_TITLE = "Checking Answers"
private const val TOUCH_TOLERANCE = 0f
/**
 * Mutable and visible across the whole module, not just this file.
 * Top-level and shared by every instance. The ACTION_DOWN handler reads it to decide whether a tap
 * places a comment.
 */
internal var SELECTED_TOOL = ""

class ImageEditingActivity :BaseActivity() {


    /**
     * The drawing panel of the current page. clearViews replaces it on every page change, so undo
     * and the pen tool only act on the current page's strokes.
     */
    private var dp: DrawingPanel? = null
    private lateinit var commentLayout: FrameLayout
    private lateinit var penLayout: LinearLayout
    /**
     * Set by every undo and cleared by setPage. When it is set and paths is empty, choosing the
     * pen starts a fresh path first.
     */
    private var isUndoDone=false
    private var isDrawn = false
    var studentId = ""
    private  var state: State= InitState.state
    /**
     * One entry per answer page, loaded from Paper in onCreate and indexed by currentPage. Each
     * entry carries the image URLs, saved comments, a cached edited bitmap, the measured size and
     * an edited flag. The submit steps send all entries, not only the edited ones.
     */
    var array: MutableList<AnswerImage> = ArrayList()
    private var questionId: String? = null
    private var tryAgain=false

    /**
     * Undo log for the current page: "touch" for each stroke slot and "comment" for each comment
     * that first receives text. The panel constructor adds one "touch", so a page with no edits
     * holds exactly ["touch"]. Previous, Next and Done test for that to decide whether the page
     * must be captured.
     */
    val contextRedo: MutableList<String> = ArrayList()
    var isDraw=true


    /**
     * Context labels for signed upload requests: handle sends CONTEXT_SUBJECTIVE_TEST and
     * handlePDFHomeworkFeedbackUpload sends CONTEXT_PDF_HOMEWORK_CORRECTION as the "context"
     * field.
     */
    companion object {

        const val CONTEXT_ADD_TEACHER_QUESTION = "teacher_question_images"
        const val CONTEXT_SUBJECTIVE_TEST = "homework_corrected_images"
        const val CONTEXT_PDF_HOMEWORK_CORRECTION = "file_homework_corrected_images"

    }
    var via=""

    private lateinit var flIvImage:FrameLayout
    lateinit var ivImage:AppCompatImageView

    /**
     * Filled by setDependencies; submitFileHomeworkCorrection uses it to mark a file homework as
     * corrected.
     */
    @Inject
    lateinit var repository: OldRepository
    /**
     * Comes from the "homework_type" extra and defaults to "homework". The value "pdf_assignment"
     * changes the header, the upload key and the submit request.
     */
    var homeworkType: String = ""
    private var homeworkId: String = ""
    /**
     * Runs the delayed steps of the teacher sheet and its animation on the looper that is current
     * when the activity is built.
     */
    private val handler: Handler = Handler(Looper.myLooper()!!)
    private var studentHomeworkId: String? = null


    private var buttonState=""

    /**
     * Builds the Dagger component from the application's component and injects this activity.
     * onCreate calls it first, so repository is set before any submit can run.
     */
    private fun setDependencies() {
        val component = DaggerOldAppComponent.builder()
            .applicationComponent((application as HomeworkApplication).applicationComponent)
            .oldAppModule(OldAppModule(this))
            .build()
        component.inject(this)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDependencies()
        setContentView(R.layout.activity_image_editing)

        // Paper must be initialised before the reads of "user_state" and "answer_images" below.
        Paper.init(applicationContext)
        AnalyticsTracker.init(applicationContext)
        hideBottomSheetTryAgain()
        state = Paper.book().read("user_state", InitState.state)

        // via and studentId are required, and the !! throws if either extra is missing.
        // studenthomeworkId and questionId may be null here, but they are dereferenced with !!
        // when a page is uploaded or a PDF request is built.
        via=intent.getStringExtra("via")!!
        val pos = intent.getIntExtra("position",0);
        // The "index" extra is kept in HomeWorkApp.submit_position, which is shared outside this
        // screen. "position" is the question number used in the header and in comment launches.
        HomeWorkApp.submit_position = intent.getIntExtra("index",0);
        val text = intent.getStringExtra("text")
        val textType = intent.getStringExtra("textType")
        questionId = intent.getStringExtra("questionId")
        studentHomeworkId = intent.getStringExtra("studenthomeworkId")
        studentId = intent.getStringExtra("studentId")!!
        // commentLayout and penLayout are the two overlay layers over the image; handleClick
        // brings one of them to the front to receive touches.
        commentLayout = findViewById<FrameLayout>(R.id.commentLayout)
        penLayout = findViewById<LinearLayout>(R.id.penLayout)
        ivImage = findViewById<AppCompatImageView>(R.id.ivImage)
        flIvImage=findViewById<FrameLayout>(R.id.flIvImage)

        homeworkType = intent.getStringExtra("homework_type") ?: "homework"
        homeworkId = intent.getStringExtra("homework_id") ?: ""

        // renderView needs the "text" extra. It fills the hidden question panel that tvQuestion
        // toggles.
        renderView(pos,text,textType);

        // Toggles the question panel between hidden and shown and swaps the arrow icon to match.
        findViewById<TextView>(R.id.tvQuestion).setOnClickListener {
            if (findViewById<LinearLayout>(R.id.llLayout).visibility == View.VISIBLE) {
                AnalyticsTracker.multipleEvent2("expand_question", "via",via,"question",text!!)
                findViewById<LinearLayout>(R.id.llLayout).visibility = View.GONE
                findViewById<TextView>(R.id.tvQuestion).setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    R.drawable.down_arrow_white_ie, 0
                )
            } else {
                AnalyticsTracker.multipleEvent2("collapse_question", "via",via,"question",text!!)
                findViewById<TextView>(R.id.tvQuestion).setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.down_arrow_white_ie2,
                    0
                )
                 findViewById<LinearLayout>(R.id.llLayout).visibility=View.VISIBLE

            }
        }

        // PDF assignments get a fixed header with no arrow. setClickable(false) must come after
        // setOnClickListener, because setting a listener makes the view clickable again.
        if(homeworkType.equals("pdf_assignment")){
            findViewById<TextView>(R.id.tvQuestion).setText("Checking Answers");
            findViewById<TextView>(R.id.tvQuestion).setCompoundDrawablesWithIntrinsicBounds(
                0, 0, 0, 0);
            findViewById<TextView>(R.id.tvQuestion).setClickable(false);
        }

        findViewById<ImageView>(R.id.pen).setOnClickListener {
            AnalyticsTracker.multipleEvent1("clicked_pen_tool", "via",via)
            handleClick("pen")
        }
        findViewById<ImageView>(R.id.comment) .setOnClickListener{
            AnalyticsTracker.multipleEvent1("clicked_comment_tool", "via",via)
            handleClick("comment")
        }
        findViewById<ImageView>(R.id.undo).setOnClickListener{
            AnalyticsTracker.multipleEvent1("clicked_undo", "via",via)
            handleClick("undo")
        }

        // The pages must be loaded before setPage, which reads array[currentPage] while
        // currentPage is still 0.
        array.addAll(Paper.book().read<MutableList<AnswerImage>>("answer_images"))

        setPage()
        // Only a press in comment mode places a comment: the marker is drawn at once, an entry
        // with empty text is added to positionArray, and AddComment opens for it. The empty text
        // is what lets onActivityResult drop the marker if the user cancels. The listener consumes
        // every event, whatever the tool.
        commentLayout.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                if(SELECTED_TOOL=="COMMENT") {
                    val x = motionEvent.x.roundToInt()
                    val y = motionEvent.y.roundToInt()
                    handleDrawing(x, y)
                    positionArray.add(Comment("", x, y))
                    openNewCommentUi(pos, x, y)
                }
            }

            true
        }

        // With real edits, goToPrevious captures the page and keeps its comments in array without
        // uploading anything; otherwise the view just steps back a page. The progress overlay
        // shown here is hidden by getHeightAndWidth once the new page is measured.
        findViewById<ImageView>(R.id.ivPrevious).setOnClickListener {

            findViewById<ProgressBar>(R.id.progressBarImage).visibility=View.VISIBLE
            findViewById<FrameLayout>(R.id.backgroundBanner).visibility=View.VISIBLE
            AnalyticsTracker.multipleEvent1("clicked_previous", "via",via)
            buttonState = "previous"
            if (contextRedo.isNotEmpty()) {
                if(!(contextRedo.size ==1 && contextRedo[0]=="touch")) {
                    goToPrevious()
                } else {
                    if (currentPage != 0) {
                        currentPage--
                        setPage()
                    }
                }
            }
            else {

                if (currentPage != 0) {
                    currentPage--
                    setPage()
                }
            }
        }
        // isDoneClicked makes the submit step close the screen, or show the teacher sheet the
        // first time, instead of moving to the next page.
        findViewById<TextView>(R.id.done).setOnClickListener {
            HomeWorkApp.isImageUploaded=false
            findViewById<ProgressBar>(R.id.progressBarImage).visibility=View.VISIBLE
            findViewById<FrameLayout>(R.id.backgroundBanner).visibility=View.VISIBLE

            AnalyticsTracker.multipleEvent1(AnalyticsTracker.EVENT_CHEKING_COMPLETED, "via",via)
            buttonState = "done"
            isDoneClicked=true
            if (contextRedo.isNotEmpty()) {
                // With real edits the page is captured and uploaded before moving on. With none,
                // Done skips the image upload and goes straight to requestPDFAnswerCorrection for
                // PDF assignments, or to saveAndSubmitSubjectiveFeedback otherwise.
                if(!(contextRedo.size ==1 && contextRedo[0]=="touch")) {
                    sendRequestAndUploadImage()
                } else if (homeworkType == "pdf_assignment") {
                    requestPDFAnswerCorrection()
                } else {
                    CoroutineScope(Dispatchers.IO).launch {
                        saveAndSubmitSubjectiveFeedback()
                    }
                }
            }
            else if (homeworkType == "pdf_assignment") {
                requestPDFAnswerCorrection()
            }
            else {
                CoroutineScope(Dispatchers.IO).launch {
                    saveAndSubmitSubjectiveFeedback()
                }
            }

        }
        // With real edits the page is captured and uploaded, and the submit step that follows
        // moves to the next page. Example: contextRedo ["touch"] steps straight forward, while
        // ["touch", "touch"] after one stroke triggers the upload.
        findViewById<ImageView>(R.id.ivNext).setOnClickListener {
            findViewById<ProgressBar>(R.id.progressBarImage).visibility=View.VISIBLE
            findViewById<FrameLayout>(R.id.backgroundBanner).visibility=View.VISIBLE

            AnalyticsTracker.multipleEvent1("clicked_next", "via",via)
            buttonState = "next"
            if (contextRedo.isNotEmpty()) {
                if(!(contextRedo.size ==1 && contextRedo[0]=="touch")) {
                    sendRequestAndUploadImage()
                } else {
                    if (currentPage != array.size) {
                        currentPage++
                        setPage()
                    }
                }
            }
            else {

                if (currentPage != array.size) {
                    currentPage++
                    setPage()
                }

            }
        }

        // Reruns the step named by retryTag after 1500 ms. The PDF step resends the stored
        // pdfCorrectionRequest and the subjective step resends the parameters saved in Paper, so
        // neither rebuilds its payload; any exception is ignored.
        findViewById<TextView>(R.id.tvTryAgain).setOnClickListener {
            hideShareBottomTryAgain()
            Handler(Looper.myLooper()!!).postDelayed({
                try {
                    if (retryTag.equals("sendRequestAndUploadImage")) {
                        sendRequestAndUploadImage()
                    }
                    else if (retryTag.equals("submitSubjectiveFeedback1")) {
                        CoroutineScope(Dispatchers.IO).launch {
                            submitSubjectiveFeedback(state.server)
                            }
                        }
                    else if (retryTag.equals("requestPDFAnswerCorrection")) {
                        submitFileHomeworkCorrection(pdfCorrectionRequest!!)
                    }
                    }
                catch (e: java.lang.Exception){

                }
            }, 1500)

        }

        findViewById<TextView> (R.id.tvThatsNice).setOnClickListener{
            finish()
        }

    }

    /**
     * Zero-based index of the shown page in array. Navigation changes it and then calls setPage.
     */
    private var currentPage = 0

    /**
     * Asks the server for a signed upload URL for one corrected PDF page, then hands the bitmap to
     * sendImageUploadRequestPDFAssignment. Example: fileName "page1", homework H and submission S
     * give a key of the form "homework_H/submission_S/corrected/page1_<millis>.png", so uploads
     * made at different times use different keys.
     */
    private fun handlePDFHomeworkFeedbackUpload(fileName: String, bitmap : Bitmap, studentHomeworkId: String) {
        val cdnFileName = "${fileName}_${System.currentTimeMillis()}"
        val key = "homework_$homeworkId/submission_$studentHomeworkId/corrected/$cdnFileName.png";
        val params = ArrayMap<String, String>()
        params["context"] = CONTEXT_PDF_HOMEWORK_CORRECTION;
        params["key"] = key

        val json_params = JSONObject(params).toString()
        val body = json_params.toRequestBody(
            "application/json; charset=utf-8".toMediaTypeOrNull()
        )

        // A Retrofit service is created on each call, and the request runs asynchronously; its
        // callbacks arrive on the main thread.
        val signupApiConfig = ServerConfig.retrofit.create(SignupApiConfig::class.java)
        signupApiConfig.getSignedUrlForPDFAssignment(state.server, body)
            .enqueue(object : Callback<GetUrl> {
                override fun onResponse(
                    call: Call<GetUrl>,
                    response: Response<GetUrl>
                ) {
                    // A failed response shows the try-again sheet. A successful one with no body
                    // does nothing further, which leaves the progress overlay up.
                    if (response.isSuccessful()) {
                        val url: GetUrl? = response.body()
                        if (url != null) {
                            sendImageUploadRequestPDFAssignment(
                                url, cdnFileName,
                                studentHomeworkId, bitmap
                            )
                        }
                    } else {
                        triggerTryAgainSheet()
                    }
                }

                override fun onFailure(call: Call<GetUrl>, t: Throwable) {
                    triggerTryAgainSheet()
                }
            })
    }

    /**
     * Uploads the bitmap, then records where the image can be fetched. The URL is cdn_url when
     * present, else bucket_url, else one built from the bucket and either the accelerate suffix or
     * the region, using the same key path as the signed request. An IOException from the upload
     * shows the try-again sheet and stops before anything is recorded.
     */
    private fun sendImageUploadRequestPDFAssignment(urlData: GetUrl, fileName: String,
                                                    studentHomeworkId: String, bitmap: Bitmap) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                updateImage(fileName, urlData.url, bitmap)
            } catch (e: IOException) {
                triggerTryAgainSheet()
                return@launch
            }
            val cdnUrl = if (!urlData.cdn_url.isNullOrBlank()) {
                urlData.cdn_url
            } else if (!urlData.bucket_url.isNullOrBlank()) {
                urlData.bucket_url
            } else {
                val region = if (urlData.accelerate) "-accelerate" else ".${urlData.region}"
                val localUrl = "https://${urlData.bucket}.s3$region.amazonaws.com/homework_$homeworkId/submission_$studentHomeworkId/corrected/$fileName.png"
                localUrl
            }
            // feedback_image is set before requestPDFAnswerCorrection reads it, so this page is
            // sent with its uploaded image.
            array[currentPage].feedback_image = cdnUrl
            // Comments placed on this page are appended to those already saved for it. clearViews
            // empties positionArray on every page change, so each placed comment is merged once.
            if(positionArray.isNotEmpty()) {
                if((array[currentPage].comments != null) && (array[currentPage].comments!!.isNotEmpty())) {
                    val prevComments = array[currentPage].comments!!.toMutableList()
                    prevComments.addAll(positionArray)
                    array[currentPage].comments = prevComments.toList()
                } else {
                    val comments: MutableList<Comment> = ArrayList<Comment>()
                    comments.addAll(positionArray)
                    array[currentPage].comments = comments.toList()

                }

            }
            array[currentPage].isEdited = true

            // With a single page, the submit waits 700 ms after the upload.
            if(array.size == 1) {
                delay(700)
            }
            requestPDFAnswerCorrection();
        }
    }

    private var pdfCorrectionRequest: FileHomeworkCorrectionRequest? = null

    /**
     * Sends every page of the file homework as corrected, then either leaves or moves on. Each
     * page becomes a StudentAnswerImage holding copies of its comments. runBlocking holds the
     * calling thread until the block ends, but the network call itself runs in
     * submitFileHomeworkCorrection, so its result is not awaited before the screen closes or
     * advances.
     */
    fun requestPDFAnswerCorrection() {
        // Set first so that try-again resends the stored request if this submit fails.
        retryTag="requestPDFAnswerCorrection"
        runBlocking {
            var answer_images = ArrayList<StudentAnswerImage>();
            // Every page is sent, edited or not, in page order.
            for(i in 0..(array.size -1)) {
                var comments: MutableList<Comment> = ArrayList<Comment>();
                if((array[i].comments != null) && (array[i].comments!!.isNotEmpty())) {
                    for(j in array[i].comments!!.iterator()) {
                        comments.add(Comment(j.comment, j.X, j.Y))
                    }
                }
                // An untouched page sends its answer image as the feedback image, matching
                // saveAndSubmitSubjectiveFeedback.
                val feedbackImage = if(array[i].feedback_image.isNullOrEmpty()) array[i].answer_image else array[i].feedback_image;

                val answerImage = StudentAnswerImage(array[i].answer_image, feedbackImage, comments);
                answer_images.add(answerImage);
            }
            val requestBody = getPDFAssignmentRequestBody(answer_images);
            // Kept so a retry resends this request without rebuilding it.
            pdfCorrectionRequest = requestBody
            submitFileHomeworkCorrection(requestBody);
            // On Done the screen closes, except the first time ever (the Paper flag
            // "checked_first"), when the teacher sheet is shown and the flag is set. Otherwise the
            // next page is shown.
            if (isDoneClicked) {
                val checked_first = Paper.book().read<Boolean>("checked_first", false)!!
                if (checked_first) {
                    finish()
                } else {
                    triggerbottomSheetTeacher()
                    Paper.book().write("checked_first", true)
                }
            } else {
                if (currentPage != array.size) {
                    currentPage = currentPage + 1
                    setPage()
                }
            }
        }
    }

    /**
     * Launched on the main dispatcher with this activity as the lifecycle owner; success and
     * loading do nothing.
     */
    private fun submitFileHomeworkCorrection(requestBody: FileHomeworkCorrectionRequest) {
        GlobalScope.launch(Dispatchers.Main) {
            repository.markAsCorrected(requestBody).observe(this@ImageEditingActivity, Observer {
                // The result is observed. An error status offers the try-again sheet.
                when (it.status) {
                    Status.SUCCESS -> {
                    }
                    Status.ERROR -> {
                        triggerTryAgainSheet()
                    }
                    Status.LOADING -> {
                    }
                }
            })
        }
    }

    /**
     * Wraps the pages with the submission and student ids. studentHomeworkId comes from the
     * "studenthomeworkId" extra, and the !! throws if that extra was absent.
     */
    private fun getPDFAssignmentRequestBody(images:List<StudentAnswerImage> ): FileHomeworkCorrectionRequest {
       val correction = Correction(this.studentHomeworkId!!, studentId, images);
       val correctionRequestData = CorrectionRequestData(correction);

       return FileHomeworkCorrectionRequest(correctionRequestData);
    }


    /**
     * Adds a 100 by 100 px marker showing the user's initial, offset by margins x and y from the
     * layer's top-left, so it hangs down and to the right of the touch point. Its tag holds x,
     * which openCommentUi uses to find the comment when the marker is tapped. It is called both
     * for new taps and to redraw saved comments.
     */
    private fun handleDrawing(x:Int, y:Int){

        val layoutParams = LinearLayout.LayoutParams(100, 100)
        val message = TextView(this)
        message.setBackgroundResource(R.drawable.circle_selected_pink)
        message.gravity = Gravity.CENTER
        if (state.user.firstName != "") {
            message.text =
                state.user.firstName.toCharArray().get(0).toString().uppercase(Locale.getDefault())
        } else {
            message.text = "O"
        }

        message.tag = x
        message.setOnClickListener {
            openCommentUi(it.tag as Int)
        }

        layoutParams.setMargins(x,y,0,0)

        message.layoutParams = layoutParams
        message.setTextColor(ContextCompat.getColor(this,R.color.bg_colour))

        commentLayout.addView(message)
    }


    /**
     * Captures, crops and uploads the current page. fileName is the last path segment before its
     * first dot: an answer_image ending in "scans/page1.jpg" gives "page1", and if parsing throws,
     * fileName stays empty. questionId is required only on the non-PDF path.
     */
    private fun sendRequestAndUploadImage() {
        HomeWorkApp.isImageUploaded=false
        // Set first so that try-again repeats the whole capture and upload.
        retryTag="sendRequestAndUploadImage"
        findViewById<ProgressBar>(R.id.progressBarImage).visibility=View.VISIBLE
        findViewById<FrameLayout>(R.id.backgroundBanner).visibility=View.VISIBLE

        var fileName = "";
        try {
            val urlArray = array[currentPage].answer_image.split("/");
            fileName = urlArray[urlArray.size -1].split(".")[0];
        } catch (e: Exception) {

        }
        var screenshot = takeScreenShot()
        // Crops the capture's fully transparent (color 0) edges.
        screenshot = trimBorders(screenshot, 0)

        if (homeworkType == "pdf_assignment") {
            handlePDFHomeworkFeedbackUpload(
                fileName, screenshot,
                this.studentHomeworkId!!)
        } else {
            handle(
                fileName, screenshot,
                this.studentHomeworkId!!, this.questionId!!
            )
        }
    }

    /**
     * Crops away the outer rows and columns whose pixels all equal color, scanning inward from
     * each side for the first pixel that differs. Example: in a 100 by 50 bitmap whose other
     * pixels lie in columns 10 to 89 and rows 5 to 44, the result starts at (10, 5) and is 80 by
     * 40. If every pixel equals color, no scan breaks and the full bitmap is returned.
     */
    private fun trimBorders(source: Bitmap, color: Int): Bitmap {
        val width = source.width
        val height = source.height
        var firstX = 0
        var lastX = width - 1
        var firstY = 0
        var lastY = height - 1
        outer@ for (i in 0 until width) {
            for (j in 0 until height) {
                if (source.getPixel(i, j) != color) {
                    firstX = i
                    break@outer
                }
            }
        }
        outer@ for (i in 0 until height) {
            for (j in 0 until width) {
                if (source.getPixel(j, i) != color) {
                    firstY = i
                    break@outer
                }
            }
        }
        outer@ for (i in width - 1 downTo 0) {
            for (j in 0 until height) {
                if (source.getPixel(i, j) != color) {
                    lastX = i
                    break@outer
                }
            }
        }
        outer@ for (i in height - 1 downTo 0) {
            for (j in 0 until width) {
                if (source.getPixel(j, i) != color) {
                    lastY = i
                    break@outer
                }
            }
        }
        return Bitmap.createBitmap(source, firstX, firstY, lastX - firstX + 1, lastY - firstY + 1)
    }
    /**
     * Draws the takeScreenShot view into a new bitmap with the comment layer and page label
     * hidden, so markers and the label are not in the image, then shows them again. The bitmap is
     * also cached on the page, so setPage shows the edited image when the user returns. The view
     * must be laid out, because a zero width or height makes createBitmap throw.
     */
    private fun takeScreenShot():Bitmap{

        //Create bitmap screen capture
        commentLayout.visibility=View.GONE
        findViewById<TextView>(R.id.tvIndex).visibility=View.GONE
        val v: View =findViewById<RelativeLayout>(R.id.takeScreenShot);
        val bitmap = Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        v.draw(canvas)
        array[currentPage].bitmap = bitmap
        commentLayout.visibility=View.VISIBLE
        findViewById<TextView>(R.id.tvIndex).visibility=View.VISIBLE
        return bitmap
    }

    /**
     * Keeps the current page's edits locally and steps back: the capture is cached on the page,
     * placed comments are merged into its saved list, and the page is marked edited. Nothing is
     * uploaded here.
     */
    private fun goToPrevious() {
        findViewById<FrameLayout>(R.id.backgroundBanner).visibility=View.VISIBLE
        findViewById<ProgressBar>(R.id.progressBarImage).visibility=View.VISIBLE
        takeScreenShot();
        if(positionArray.isNotEmpty()) {
            if((array[currentPage].comments != null) && (array[currentPage].comments!!.isNotEmpty())) {
                val prevComments = array[currentPage].comments!!.toMutableList()
                prevComments.addAll(positionArray)
                array[currentPage].comments = prevComments.toList()
            } else {
                val comments: MutableList<Comment> = ArrayList<Comment>()
                comments.addAll(positionArray)
                array[currentPage].comments = comments.toList()
            }
        }
        array[currentPage].isEdited = true
        if (currentPage != 0) {
            currentPage = currentPage - 1
            setPage()
        }
    }

    /**
     * Sends the parameters that saveAndSubmitSubjectiveFeedback last wrote to Paper, so a retry
     * resends exactly that payload. The call is enqueued and not awaited; only a failed response
     * or a network failure shows the try-again sheet.
     */
    private suspend fun submitSubjectiveFeedback(server: String){
            val params: ArrayMap<String, Any> = Paper.book().read("json_params")
            val json_params = JSONObject(params).toString()
            val body = json_params.toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )

            val signupApiConfig = ServerConfig.retrofit.create(SignupApiConfig::class.java)
            signupApiConfig.submitSubjectiveFeedback(server,body)
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        if (!response.isSuccessful) {
                            triggerTryAgainSheet()
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        triggerTryAgainSheet()
                    }
                })


    }
    /**
     * Names the step that try-again reruns; each upload or submit step sets it when it starts.
     */
    var retryTag = ""
    /**
     * Builds the subjective feedback payload for all pages, saves it to Paper under "json_params"
     * and submits it. Each page gives answer_image, feedback_image (the answer image when there is
     * no feedback image) and, only when the page has comments, a "comments" list of comment, X and
     * Y. The student, submission and question ids complete the payload.
     */
    suspend fun saveAndSubmitSubjectiveFeedback() {
        retryTag="submitSubjectiveFeedback1"
        //this variable contains all the image and feedback details that will be sent as question list .
        val answer_images = ArrayList<Any>()

        val params = ArrayMap<String, Any?>()
        for(i in 0..(array.size-1)) {
            val comments = ArrayList<Any>()
            val data = ArrayMap<String, Any?>()
            if((array[i].comments != null) && (array[i].comments!!.isNotEmpty())) {
                for (j in array[i].comments!!.indices) {
                    val commentsData = ArrayMap<String, Any?>()
                    commentsData["comment"] = array[i].comments!![j].comment
                    commentsData["X"] = array[i].comments!![j].X
                    commentsData["Y"] = array[i].comments!![j].Y
                    comments.add(commentsData)
                }
                data["comments"] = comments
            }

            data["answer_image"] = array[i].answer_image
            if((array[i].feedback_image == null) || (array[i].feedback_image == "")) {
                data["feedback_image"] = array[i].answer_image
            } else {
                data["feedback_image"] = array[i].feedback_image
            }

            answer_images.add(data)

        }
        params["answer_images"] = answer_images
        params["student_id"] = studentId
        params["student_homework_id"] = studentHomeworkId
        params["question_id"] = questionId
        // Writing the payload before sending it is what lets try-again call
        // submitSubjectiveFeedback directly and send the same payload.
        Paper.book().write("json_params", params)

        val server=state.server
         submitSubjectiveFeedback(server)
            // Same ending as requestPDFAnswerCorrection: Done leads to finish or the first-time
            // sheet, and anything else leads to the next page. This runs right after the request
            // is enqueued, not after its reply.
            if(isDoneClicked){
                var checked_first= Paper.book().read<Boolean>("checked_first",false)!!
                if(checked_first)
                    finish()
                else {

                    triggerbottomSheetTeacher()
                    Paper.book().write("checked_first",true)
                }
            }

            else {
                if(currentPage!=array.size) {
                    currentPage++
                    setPage()
                }
            }


    }

    /**
     * Back closes the screen at once while the teacher sheet is showing; otherwise a confirmation
     * dialog asks before leaving. The null check covers a layout without that sheet.
     */
    override fun onBackPressed() {
        if(findViewById<ConstraintLayout>(R.id.bottomSheetTeacher)!=null
            &&findViewById<ConstraintLayout>(R.id.bottomSheetTeacher).visibility==View.VISIBLE)
            finish()
        else
        showDialog()
    }

    override fun onStop() {
        super.onStop()
       try {

           AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_STOP_MAGE_EDIT, "kill")
       }
       catch (e:Exception){

       }
    }
    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_DESTROY_MAGE_EDIT, "")
    }

    /**
     * Paper and the tracker are initialised again on every start, before the start event is
     * logged.
     */
    override fun onStart() {
        super.onStart()
        Paper.init(applicationContext)
        AnalyticsTracker.init(applicationContext)
        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_START_IMAGE_EDIT, "")
    }
    /**
     * Yes logs a stop and finishes, dropping edits on pages that were not yet uploaded; Cancel
     * only dismisses the dialog.
     */
    private fun showDialog(){
        AnalyticsTracker.multipleEvent1(AnalyticsTracker.EVENT_ALERT_CHEKING, "via",via)
        val li = LayoutInflater.from(this)
        val promptsView: View = li.inflate(R.layout.popup_layout, null)

        val alertDialog = AlertDialog.Builder(this)
            .setView(promptsView)
            .create()
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.setCancelable(true)
        val tvCancel=promptsView.findViewById<View>(R.id.cancel) as TextView
        val tvYes=promptsView.findViewById<View>(R.id.yes) as TextView;
        tvYes.setOnClickListener {
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
            }
            AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_STOP_MAGE_EDIT, "Backpress")


            finish()
        }
        tvCancel.setOnClickListener {
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
            }
            AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_ALERT_CHEKING_CL, null)

        }
        alertDialog.show()
    }

    /**
     * Shows currentPage and resets all per-page editing state. The image source is the cached
     * edited bitmap if there is one, else feedback_image, else answer_image, and the loads skip
     * both the memory and disk caches. The pen and comment layers are cleared, the index label and
     * navigation buttons updated, and the pen tool selected.
     */
    private fun setPage() {
        isDrawn=false
        ivImage.invalidate()

        ivImage.background = null

        // After the first page has been measured, the containers go back to wrap and match sizes,
        // so the new image is laid out freely before getHeightAndWidth fixes them to its size.
        if(isSecond) {
            var flParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            val frameParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            val imageViewParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            val commentViewParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            frameParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            flIvImage.layoutParams = frameParams
            ivImage.layoutParams = imageViewParams;
            commentLayout.layoutParams = commentViewParams;
            penLayout.layoutParams = flParams
        }

        findViewById<LinearLayout>(R.id.llLayout).invalidate()
        findViewById<LinearLayout>(R.id.llLayout).requestLayout()
        findViewById<LinearLayout>(R.id.llLayout).forceLayout()

        flIvImage.invalidate()
        flIvImage.requestLayout()
        flIvImage.forceLayout()

        ivImage.invalidate()
        ivImage.requestLayout()
        ivImage.forceLayout()

        commentLayout.invalidate()
        commentLayout.requestLayout()
        commentLayout.forceLayout()

        penLayout.invalidate()
        penLayout.requestLayout()
        penLayout.forceLayout()

        isUndoDone = false;

        // A cached bitmap is shown directly; a page gets one whenever it is captured.
        if (array[currentPage].bitmap != null){
            ivImage.setImageBitmap(array[currentPage].bitmap!!)
            getHeightAndWidth()

        } else if((array[currentPage].feedback_image != null) && (array[currentPage].feedback_image != ""))  {
            // When a size is stored from an earlier visit, the image is decoded at that size, so
            // the layers get the same dimensions and saved comment coordinates land where they
            // were placed.
            if(array[currentPage].width > 0 && (array[currentPage].height>0)) {
                Glide.with(this)
                    .load(array[currentPage].feedback_image)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .override(array[currentPage].width,array[currentPage].height)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false leaves failure handling to Glide. getHeightAndWidth
                            // is not called, so the progress overlay stays up.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning true stops Glide from setting the drawable itself; the
                            // listener sets it and then measures the page.
                            ivImage.setImageDrawable(resource)
                            getHeightAndWidth();
                            return true
                        }

                    })
                    .into(ivImage)
            } else {
                Glide.with(this)
                    .load(array[currentPage].feedback_image)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            ivImage.setImageDrawable(resource)
                            getHeightAndWidth();
                            return true
                        }

                    })
                    .into(ivImage)
            }
        } else if(array[currentPage].answer_image != null && (array[currentPage].answer_image != "")) {

            if(array[currentPage].width > 0 && (array[currentPage].height > 0)) {
                Glide.with(this@ImageEditingActivity)
                    .load(array[currentPage].answer_image)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .override(array[currentPage].width, array[currentPage].height)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            ivImage.setImageDrawable(resource)
                            getHeightAndWidth();
                            return true
                        }

                    })
                    .into(ivImage)
            } else {
                Glide.with(this@ImageEditingActivity)
                    .load(array[currentPage].answer_image)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            ivImage.setImageDrawable(resource)
                            getHeightAndWidth();
                            return true
                        }

                    })
                    .into(ivImage)
            }
        }
        // Runs right after the load starts. The load and measuring callbacks come later, so the
        // saved markers they draw land on the freshly cleared layer.
        clearViews()

        // Example: currentPage 1 with 5 pages shows "Page 2 out of 5".
        findViewById<TextView> (R.id.tvIndex).text="Page "+(currentPage+1)+" out of "+array.size
        // Buttons by position: a single page shows only Done; the first of several shows Next,
        // with Previous invisible; the last shows Previous and Done; any other page shows Previous
        // and Next.
        if(array.size==1){
            findViewById<ImageView>(R.id.ivPrevious).visibility=View.GONE
            findViewById<TextView> (R.id.done).visibility=View.VISIBLE
            findViewById<ImageView>(R.id.ivNext).visibility=View.GONE
        }
        else if(currentPage==0 && array.size>1 ){
            findViewById<ImageView>(R.id.ivPrevious).visibility=View.INVISIBLE
            findViewById<TextView> (R.id.done).visibility=View.GONE
            findViewById<ImageView>(R.id.ivNext).visibility=View.VISIBLE
        }
        else if(currentPage==array.size-1){
            findViewById<ImageView>(R.id.ivPrevious).visibility=View.VISIBLE
            findViewById<TextView> (R.id.done).visibility=View.VISIBLE
            findViewById<ImageView>(R.id.ivNext).visibility=View.GONE
        }
        else{
            findViewById<ImageView>(R.id.ivPrevious).visibility=View.VISIBLE
            findViewById<TextView> (R.id.done).visibility=View.GONE
            findViewById<ImageView>(R.id.ivNext).visibility=View.VISIBLE
        }
        // Every page starts with the pen tool selected.
        handleClick("pen")
    }

    /**
     * False until the first page is measured; after that, setPage resets the container layout
     * params before loading.
     */
    private var isSecond:Boolean=false

    /**
     * Measures the shown image once, just before its next draw, and removes the listener at once.
     * A non-zero intrinsic size is stored on the page and applied to the image frame, centred, and
     * to both layers, so the image frame and the layers share one size; a zero size sets tryAgain
     * instead. 100 ms later the page's saved comments are drawn as markers and the progress
     * overlay is hidden.
     */
    private fun getHeightAndWidth(){
        isSecond=true
        val vto: ViewTreeObserver = ivImage.viewTreeObserver
        vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                ivImage.viewTreeObserver.removeOnPreDrawListener(this)
                val finalHeight: Int = ivImage.measuredHeight
                val finalWidth: Int = ivImage.measuredWidth
                val intrinsicHeight = ivImage.drawable.intrinsicHeight
                val intrinsicWidth = ivImage.drawable.intrinsicWidth
                if((intrinsicWidth != 0) && (intrinsicHeight != 0)) {
                    array[currentPage].width = intrinsicWidth
                    array[currentPage].height = intrinsicHeight

                    val linearLayoutParams = RelativeLayout.LayoutParams(intrinsicWidth, intrinsicHeight)
                    linearLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

                    val lineParams = FrameLayout.LayoutParams(intrinsicWidth, intrinsicHeight);

                    flIvImage.layoutParams = linearLayoutParams;
                    commentLayout.layoutParams = lineParams;
                    penLayout.layoutParams = lineParams;
                } else {
                    setTryAgain(true);
                }
                val handler = Handler(Looper.myLooper()!!)
                handler.postDelayed({
                    try {

                        // Saved comments are drawn from array, so positionArray stays empty and
                        // these markers are not merged again when the page is captured.
                        if((array[currentPage].comments != null) && (array[currentPage].comments!!.isNotEmpty())) {
                            for (i in 0..(array[currentPage].comments!!.size - 1)) {
                                handleDrawing(
                                    array[currentPage].comments!![i].X,
                                    array[currentPage].comments!![i].Y
                                )
                            }
                        }
                        findViewById<ProgressBar>(R.id.progressBarImage).visibility=View.GONE
                        findViewById<FrameLayout>(R.id.backgroundBanner).visibility=View.GONE
                    } catch (e: Exception) {
                        // Errors while redrawing are reported to Crashlytics, and the overlay
                        // stays up if the failure came before it was hidden.
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                }, 100)

                return true
            }
        })
    }

    /**
     * Resets per-page editing state. The new DrawingPanel adds the first empty path and a "touch"
     * marker, so afterwards paths holds one empty path and contextRedo holds ["touch"].
     */
    private fun clearViews(){

        undonePaths.clear()
        positionArray.clear()


        paths.clear()
        contextRedo.clear()

        // Removing all views drops both the comment markers and the old DrawingPanel.
        commentLayout.removeAllViews()
        penLayout.removeAllViews()
        dp = DrawingPanel(this)
        penLayout.addView(dp)
        commentLayout.invalidate()
        penLayout.invalidate()
    }



    /**
     * pos is the question position from the intent. x and y come back unchanged in the result,
     * which is how onActivityResult finds the marker.
     */
    private fun openNewCommentUi(pos:Int,x:Int,y:Int){
            val intent=Intent(this,AddComment::class.java)
        intent.putExtra("position",pos)
        intent.putExtra("xs",x)
        intent.putExtra("ys",y)
        intent.putExtra("via",via)
            startActivityForResult(intent,LAUNCH_SECOND_ACTIVITY)
    }

    /**
     * Finds the tapped marker's comment by X alone, first among comments placed on this page since
     * it was shown and then among its saved comments, and opens AddComment with that comment's
     * text. Each list opens at most one screen, for its first X match.
     */
    private fun openCommentUi(x:Int){


        if(positionArray.isNotEmpty()) {
            for(i in 0..(positionArray.size-1)){
                if(x==positionArray[i].X) {
                    val intent = Intent(this, AddComment::class.java)
                    intent.putExtra("position", 0)
                    intent.putExtra("xs", positionArray[i].X)
                    intent.putExtra("ys", positionArray[i].Y)
                    intent.putExtra("comment",positionArray[i].comment)
                    intent.putExtra("via",via)
                    startActivityForResult(intent, LAUNCH_SECOND_ACTIVITY)
                    break
                }
            }
        }
        if((array[currentPage].comments != null) && (array[currentPage].comments!!.isNotEmpty())) {
            for (i in array[currentPage].comments!!.indices) {
                if (x == array[currentPage].comments!![i].X) {
                    val intent = Intent(this, AddComment::class.java)
                    intent.putExtra("position", 0)
                    intent.putExtra("xs", array[currentPage].comments!![i].X)
                    intent.putExtra("ys", array[currentPage].comments!![i].Y)
                    intent.putExtra("comment", array[currentPage].comments!![i].comment)
                    intent.putExtra("via",via)
                    startActivityForResult(intent, LAUNCH_SECOND_ACTIVITY)
                    break
                }
            }
        }
    }

    /**
     * An OK result sets the text of the first comment matching both X and Y, in the placed list
     * and in the saved list alike. A "comment" undo marker is added only when the text was empty
     * before, so re-editing adds none. A cancel removes the last marker and its entry if that
     * entry still has no text. Result 963 from AddComment matches neither branch and changes
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode==LAUNCH_SECOND_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                val comment = data!!.extras!!.getString("comment")
                val x = data!!.extras!!.getInt("xs")
                val y = data!!.extras!!.getInt("ys")

                var size = positionArray.size
                if(size>0) {
                    for (i in 0..(size-1)) {
                        if (positionArray[i].X == x && positionArray[i].Y == y) {
                            if(positionArray[i].comment == null || positionArray[i].comment == "") {
                                contextRedo.add("comment")
                            }
                            positionArray[i].comment= comment!!
                            isDraw=true
                            break
                        }
                    }
                }
                if((array[currentPage].comments != null) && (array[currentPage].comments!!.isNotEmpty())) {
                    val length = array[currentPage].comments!!.size-1
                    if(length >= 0) {
                        for (i in 0..length) {
                            if (array[currentPage].comments!![i].X == x && array[currentPage].comments!![i].Y == y) {
                                if(array[currentPage].comments!![i].comment == null || array[currentPage].comments!![i].comment == "") {
                                    contextRedo.add("comment")
                                }
                                array[currentPage].comments!![i].comment = comment!!
                                isDraw=true
                                break
                            }
                        }
                    }
                }

            }
            if(resultCode==RESULT_CANCELED){
                // Removing the layer's last view relies on handleDrawing having added the newest
                // marker last.
                if(positionArray.isNotEmpty() && positionArray[positionArray.size-1].comment.isNullOrEmpty()){
                    val lastChild=commentLayout.childCount
                    val size=positionArray.size
                    commentLayout.removeViewAt(lastChild-1)

                    positionArray.removeAt(size-1)
                }
            }
        }
    }



    /**
     * All strokes drawn by the panel. The last entry is the empty or in-progress path that the
     * next touch draws into.
     */
    private val paths: MutableList<Path> = mutableListOf()


    /**
     * Strokes moved out of paths by undo; it is emptied by a single-stroke undo and on each page
     * change.
     */
    private val undonePaths: MutableList<Path> = mutableListOf()
    /**
     * Comments placed on the current page since it was shown, with empty text until AddComment
     * returns. They join array[currentPage].comments only in goToPrevious or after a successful
     * upload.
     */
    private val positionArray:MutableList<Comment> = mutableListOf()
    /**
     * Switches the tool state and icons. "pen" brings the pen layer forward so it receives
     * touches, "comment" brings the comment layer forward, and any other value is undo, which
     * reverts the latest entry in contextRedo.
     */
    private fun handleClick(event:String){
        if (event == "pen") {
            findViewById<ImageView>(R.id.pen).setImageResource(R.drawable.pen)
            findViewById<ImageView>(R.id.undo)
                .setImageResource(R.drawable.undo_dark_color)
            findViewById<ImageView>(R.id.comment) .setImageResource(R.drawable.comment_dark)
            SELECTED_TOOL = "PEN"
            penLayout.bringToFront()

            // After an undo that emptied paths, touchUp appends a new empty Path and a "touch"
            // marker, so the next stroke draws into a path that is listed in paths.
            if(isUndoDone && paths.isEmpty()) {
                dp!!.touchUp()
                dp!!.invalidate()
            }

        } else if (event == "comment") {
            SELECTED_TOOL = "COMMENT"
            findViewById<ImageView>(R.id.pen).setImageResource(R.drawable.fountain_pen_of_large_size_1)
            findViewById<ImageView>(R.id.undo)
                .setImageResource(R.drawable.undo_dark_color)
            findViewById<ImageView>(R.id.comment) .setImageResource(R.drawable.comment)
            commentLayout.bringToFront()


        } else  {
            commentLayout.bringToFront()
            // Undo brings the comment layer forward, so pen touches stop until the pen is chosen
            // again.
            isUndoDone=true
            SELECTED_TOOL = "UNDO"
            if(contextRedo.isNotEmpty()) {
                // Undoing a comment removes the last marker view and the last placed comment, and
                // pops the log entry only when a placed comment existed.
                if (contextRedo[contextRedo.size - 1] == "comment") {
                    val lastChild= commentLayout.childCount
                    if(positionArray.isNotEmpty()){
                        val size=positionArray.size
                        commentLayout.removeViewAt(lastChild-1)

                        positionArray.removeAt(size-1)
                        contextRedo.removeAt(contextRedo.size-1)
                    }
                } else if (contextRedo[contextRedo.size - 1] == "touch") {
                    // Only the constructor's marker is left, so everything is cleared, including
                    // the path the panel is still drawing into.
                    if(contextRedo.size==1){
                        contextRedo.clear()
                        undonePaths.clear()
                        paths.clear()
                        dp!!.invalidate()
                    }
                    else {
                        // Counts "touch" markers: one comes from the panel constructor and one
                        // more from each finished stroke. A count of 2 means exactly one stroke,
                        // which is removed with the latest marker, keeping the empty Path that
                        // the next stroke draws into.
                        var count = 0
                        if(contextRedo.size>0) {
                            for (j in 0..(contextRedo.size-1)) {
                                if (contextRedo[j] == "touch") {
                                    count++
                                }
                            }
                        }
                        if(count==2) {
                            contextRedo.removeAt(contextRedo.size - 1)
                            undonePaths.clear()
                            paths.removeAt(paths.size - 2)
                            dp!!.invalidate()
                        } else{
                            // Drops the latest marker and moves the latest finished stroke, the
                            // entry just before the empty Path added by the latest touchUp, onto
                            // undonePaths.
                            contextRedo.removeAt(contextRedo.size - 1)
                            undonePaths.add(
                                paths.removeAt(paths.size - 2)
                            )
                            dp!!.invalidate()
                        }


                    }
                }
            }

            findViewById<ImageView>(R.id.pen).setImageResource(R.drawable.fountain_pen_of_large_size_1)
            findViewById<ImageView>(R.id.undo).setImageResource(R.drawable.undo)
            findViewById<ImageView>(R.id.comment) .setImageResource(R.drawable.comment_dark)
        }
    }

    /**
     * Transparent layer that records finger strokes into paths and draws every stored path in red,
     * 6 px wide, with round joins and caps. It is its own touch listener, and each instance adds
     * its first empty path and a "touch" marker when created.
     */
    inner class DrawingPanel: View, View.OnTouchListener {
        private val circlePaint = Paint()
        private val mPaint:Paint
        private val outercirclePaint=Paint()
        private val mCanvas: Canvas
        private var mPath = Path()
        private var mX=0f
        private var mY=0f
        constructor(c:Context):super(c){
            isFocusable = true
            isFocusableInTouchMode = true
            this.setOnTouchListener(this)
            outercirclePaint.isAntiAlias = true
            circlePaint.isAntiAlias = true



            mPaint = Paint()
            mPaint.isAntiAlias = true
            mPaint.color = Color.RED
            //helps to draw a red color line on touch
            outercirclePaint.color =1157627903;
            circlePaint.color = -1428335326;



            //this is the inner color of circle
            outercirclePaint.style = Paint.Style.STROKE
            circlePaint.style = Paint.Style.FILL
            mPaint.style = Paint.Style.STROKE
            mPaint.strokeJoin = Paint.Join.ROUND
            mPaint.strokeCap = Paint.Cap.ROUND
            mPaint.strokeWidth = 6f

            outercirclePaint.strokeWidth = 6f
            val bitmap =
                BitmapFactory.decodeResource(resources, R.drawable.placeholder)
            mCanvas = Canvas()
            mCanvas.drawBitmap(bitmap,(mCanvas.width / 2).toFloat(), (mCanvas.height / 2).toFloat(), null)


            mPath = Path()


            // This first path and marker are why an untouched page logs exactly ["touch"].
            paths.add(mPath)
            contextRedo.add("touch")

        }

        /**
         * Every stored path is drawn with the same red paint on each redraw, so undo only has to
         * change paths and invalidate.
         */
        override fun onDraw(canvas: Canvas) {
            for (p in paths) {
                canvas.drawPath(p, mPaint)
            }
        }


        /**
         * Starts a stroke by resetting mPath, the last entry in paths, so the stroke reuses that
         * slot instead of adding one.
         */
        private fun touchStart(x: Float, y: Float) {

            mPath.reset()
            mPath.moveTo(x, y)
            mX = x
            mY = y

        }
        /**
         * Extends the stroke with a quadratic curve to the midpoint of the previous and new
         * points. Example: from (10, 10), a move to (20, 30) adds a curve controlled by (10, 10)
         * that ends at (15, 20).
         */
        private fun touchMove(x: Float, y: Float) {
            val dx = abs(x - mX)
            val dy = abs(y - mY)
            if (dx >= 0f || dy >= 0f) {
                mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2)
                mX = x
                mY = y
            }

        }

        /**
         * Finishes the stroke with a line to the last point, then appends a new empty path and a
         * "touch" marker, so each finished stroke leaves one more of each. handleClick also calls
         * it to recreate a path after undo has emptied paths.
         */
        fun touchUp() {
            mPath.lineTo(mX, mY)
            // commit the path to our offscreen
            mCanvas.drawPath(mPath, mPaint)
            // kill this so we don't double draw

            mPath= Path()

            paths.add(mPath)
            contextRedo.add("touch")
            isDraw = true


        }




        /**
         * Consuming the down event is what makes the panel receive the move and up events of the
         * same gesture.
         */
        override fun onTouch(arg0: View, event: MotionEvent): Boolean {
            val x = event.x
            val y = event.y


            // Other actions, such as cancel, are ignored, so a cancelled gesture leaves its stroke
            // unfinished in the current slot.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStart(x, y)
                    invalidate()
                }
                MotionEvent.ACTION_MOVE -> {
                    touchMove(x, y)
                    invalidate()
                }
                MotionEvent.ACTION_UP -> {
                    touchUp()
                    invalidate()
                }
            }
            return true
        }
    }

    /**
     * Set by Done and never cleared here; it makes the submit steps end the screen instead of
     * advancing.
     */
    private var isDoneClicked:Boolean =false


    /**
     * Records that a shown image reported a zero intrinsic size; getTryAgain reads the flag back.
     */
    fun setTryAgain(on: Boolean) {
        tryAgain = on
    }

    fun getTryAgain(): Boolean {
        return tryAgain
    }


    /**
     * Asks for a signed upload URL for one subjective-test page, then passes the bitmap on to
     * sendUploadRequest. Example: fileName "page1", submission S and question Q give the key
     * "submits/student_homework_S/question_Q/feedbacks/page1_<millis>.png".
     */
    private fun handle(
        fileName: String,
        originalBitmap: Bitmap,
        student_homework_id: String,
        questionId: String
    ) {
            val cdnFileName = "${fileName}_${System.currentTimeMillis()}"
            val key =
                "submits/student_homework_$student_homework_id/question_$questionId/feedbacks/$cdnFileName.png"
            val params = ArrayMap<String, String>()
            params["context"] = CONTEXT_SUBJECTIVE_TEST
            params["key"] = key

            val json_params = JSONObject(params).toString()
            val body = json_params.toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )

            val signupApiConfig = ServerConfig.retrofit.create(SignupApiConfig::class.java)
            signupApiConfig.getSignedUrlForUpload(state.server, body)
                .enqueue(object : Callback<GetUrl> {
                    override fun onResponse(
                        call: Call<GetUrl>,
                        response: Response<GetUrl>
                    ) {
                        if (response.isSuccessful()) {
                            val url: GetUrl? = response.body()
                            if (url != null) {
                                sendUploadRequest(
                                    url, cdnFileName, originalBitmap,
                                    student_homework_id, questionId
                                )
                            }
                        } else {
                            triggerTryAgainSheet()
                        }
                    }

                    // Turns the failure into a short error name, shows the try-again sheet, then
                    // reports the name and the stack trace to analytics; any exception in this
                    // handling is ignored.
                    override fun onFailure(call: Call<GetUrl>, t: Throwable) {
                        try {
                            val e = t
                            val error: String = when (e) {
                                is ConnectException -> "ConnectException"
                                is SocketException -> "SocketException"
                                is JsonSyntaxException -> "JsonSyntaxException"
                                is IOException -> "IOException"
                                is TimeoutException -> "TimeoutException"
                                is NetworkErrorException -> "NetworkErrorException"
                                else -> {
                                    e.printStackTrace()
                                    e.javaClass.simpleName
                                }
                            }
                            triggerTryAgainSheet()
                            try {
                                val sw = StringWriter()
                                t.printStackTrace(PrintWriter(sw))
                                val stacktrace = sw.toString()
                                AnalyticsTracker.printStackTrace(
                                    "getSignedUrlForUpload",
                                    error, stacktrace
                                )
                            } catch (e: Exception) {

                            }
                            AnalyticsTracker.onFailure("getSignedUrlForUpload", error)
                            Log.d("network", "failure network")
                            t.printStackTrace()
                        } catch (e: java.lang.Exception) {
                        }
                    }
                })

    }

    /**
     * Same flow as sendImageUploadRequestPDFAssignment, but with the subjective key path and
     * ending in saveAndSubmitSubjectiveFeedback: upload, pick cdn_url, bucket_url or a built URL,
     * merge the placed comments, mark the page edited, wait 700 ms for a single page, then submit.
     */
    private fun sendUploadRequest(
        urlData: GetUrl,
        fileName: String,
        bitmap: Bitmap,
        student_homework_id: String,
        questionId: String
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                updateImage(fileName, urlData.url, bitmap)
            } catch (e: IOException) {
                triggerTryAgainSheet()
                return@launch
            }

            val cdnUrl = if (!urlData.cdn_url.isNullOrBlank()) {
                urlData.cdn_url
            } else if (!urlData.bucket_url.isNullOrBlank()) {
                urlData.bucket_url
            } else {
                val region = if (urlData.accelerate) "-accelerate" else ".${urlData.region}"
                val localUrl =
                    "https://${urlData.bucket}.s3$region.amazonaws.com/submits/student_homework_$student_homework_id/question_$questionId/feedbacks/$fileName.png"
                localUrl
            }

            array[currentPage].feedback_image = cdnUrl
            if(positionArray.isNotEmpty()) {
                if((array[currentPage].comments != null) && (array[currentPage].comments!!.isNotEmpty())) {
                    val prevComments = array[currentPage].comments!!.toMutableList()
                    prevComments.addAll(positionArray)
                    array[currentPage].comments = prevComments.toList()
                } else {
                    val comments: MutableList<Comment> = ArrayList<Comment>()
                    comments.addAll(positionArray)
                    array[currentPage].comments = comments.toList()

                }

            }
            array[currentPage].isEdited = true
            if(array.size == 1) {
                delay(700)
            }
            saveAndSubmitSubjectiveFeedback();
        }
    }

    /**
     * Writes the bitmap as a lossless PNG into a private app directory named after the file, then
     * sends that file with PUT to the signed URL. A failed write is printed and the upload still
     * runs; a failed upload reaches the caller as an IOException.
     */
    private suspend fun updateImage(
        originalFileName: String,
        urlPath: String,
        bitmap: Bitmap
    )  {

        val cw = ContextWrapper(applicationContext)
        // getDir gives a private directory for the name, and the next step turns that into the
        // path of the PNG file inside it.
        var directory: File = cw.getDir(originalFileName, Context.MODE_PRIVATE)


        directory = File(directory, "$originalFileName.png")


        try {
            withContext(Dispatchers.IO) {
                // write the edited page to a local png file
                FileOutputStream(directory).use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: TimeoutException){

        }

        // The request body streams the file on disk as image/png.
        val imageFile = directory.asRequestBody(
            "image/png".toMediaTypeOrNull()
        )

        // HomeWorkApp.isImageUploaded is set before the upload, and only when there is more than
        // one page.
        if(array.size != 1)  {
            HomeWorkApp.isImageUploaded=true
        }

        withContext(Dispatchers.IO) {
            // upload the png to the signed url
            try {
                // The request is sent with PUT straight to the signed URL. The response status is
                // checked, and failures are printed and passed on to the caller.
                OkHttpClient().newCall(
                    Request.Builder().url(urlPath).put(imageFile).build()
                ).execute().use {
                    if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                throw IOException(ex)
            }
        }


    }


    /**
     * Fills the hidden question panel. HTML text goes into a WebView with white body text; other
     * text is split by QuestionBankConstants.getPartsOfText into image, math and text rows. For
     * plain homework the header also reads "Checking Q" plus the number, for example "Checking
     * Q3.".
     */
    private fun renderView(questionNo: Int, text: String?, textType: String?) {
        if (homeworkType == "homework") {
            findViewById<TextView>(R.id.tvQuestion).text = "Checking Q${questionNo}."
        }
        val parts = QuestionBankConstants.getPartsOfText(text!!)
        findViewById<LinearLayout>(R.id.llLayout).removeAllViews()
        val layoutInflater = LayoutInflater.from(this)
        // Only textType "HTML" takes the WebView branch; null, empty or any other value goes
        // through the parts.
        if (textType != null && (textType != "") && (textType == "HTML")) {
            val mLinearLayout = layoutInflater.inflate(R.layout.html_layout, null)
            val webView = mLinearLayout.findViewById<View>(R.id.vwWebView) as WebView
            webView.settings.useWideViewPort = false
            webView.isVerticalScrollBarEnabled = false
            webView.isHorizontalScrollBarEnabled = false
            webView.setBackgroundColor(Color.TRANSPARENT)
            val style: String =
                "<html><head><style type=\"text/css\">body{color: #ffffff; background-colour: #F6F6F6;}</style></head><body>"
            val htmlString = "$style$text</body></html>"
            webView.loadDataWithBaseURL("", htmlString, "text/html", "UTF-8", "");

            findViewById<LinearLayout>(R.id.llLayout).addView(webView)
        } else  {

            for (i in parts.indices) {

                val message = parts[i].trim()

                if (message != "") {

                    // An image part with an http address is rendered from that URL. Other parts
                    // holding a "$" go to KatexView as math, and the rest are plain text. Blank
                    // parts are skipped.
                    if (parts[i].contains("<image") && parts[i].contains("http")) {
                        val url = getUrl(parts[i])
                        val mLinearLayout = layoutInflater.inflate(R.layout.image_layout, null)
                        val tv = mLinearLayout.findViewById<View>(R.id.ivImage) as ImageView
                        findViewById<LinearLayout>(R.id.llLayout).addView(mLinearLayout)
                        Glide.with(this)
                            .load(url)
                            .into(tv)

                    } else if (message.contains("\$")) {

                        val mLinearLayout = layoutInflater.inflate(R.layout.mathview_white, null)
                        val tv = mLinearLayout.findViewById<View>(R.id.mvMathView2) as KatexView
                        tv.setText(parts[i])
                        findViewById<LinearLayout>(R.id.llLayout).addView(mLinearLayout)

                    } else {

                        val mLinearLayout = layoutInflater.inflate(R.layout.row_textview_white, null)
                        val tv = mLinearLayout.findViewById<View>(R.id.tvMathtext) as TextView
                        tv.text = parts[i]
                        findViewById<LinearLayout>(R.id.llLayout).addView(mLinearLayout)


                    }

                }
            }

        }

        // The panel starts hidden, and the tvQuestion listener shows it.
        findViewById<LinearLayout>(R.id.llLayout).visibility = View.GONE

    }

    /**
     * Takes the text after the first "http", up to any second one, strips quote, comma and closing
     * angle bracket characters, trims it and puts "http" back in front.
     */
    private fun getUrl(urls:String):String{
        return "http" +
                urls.split("http")[1]
                    .replace("\">", "")
                    .replace(">", "")
                    .replace(",", "")
                    .replace("\"", "").trim()
    }

    /**
     * When an animation ends, hides the teacher sheet and resets its translation; errors are
     * ignored.
     */
    inner class FBBottomSheetFadeOutDup: Animator.AnimatorListener {
        override fun onAnimationEnd(p0: Animator?) {
            try {
                val target: ConstraintLayout
                target=findViewById<ConstraintLayout>(R.id.bottomSheetTeacher)
                target.visibility = View.GONE
                target.translationY = 0F
                target.clearAnimation()


            }
            catch (e:Exception){

            }

        }

        override fun onAnimationCancel(p0: Animator?) {

        }

        override fun onAnimationRepeat(p0: Animator?) {

        }

        override fun onAnimationStart(p0: Animator?) {

        }

    }

    /**
     * Makes the teacher sheet visible and hides the progress bar when the slide-in animation
     * starts, and clears the view's animation when it ends.
     */
    inner class FBBottomSheetFadeDup: Animator.AnimatorListener {
        override fun onAnimationEnd(p0: Animator?) {
            try {
                findViewById<ConstraintLayout>(R.id.bottomSheetTeacher).clearAnimation()
            }
            catch (e:Exception){

            }

        }

        override fun onAnimationCancel(p0: Animator?) {

        }

        override fun onAnimationRepeat(p0: Animator?) {

        }

        override fun onAnimationStart(p0: Animator?) {

            try {
                findViewById<ProgressBar>(R.id.progressBarImage).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.bottomSheetTeacher).visibility =
                    View.VISIBLE
            }
            catch (e:Exception){

            }

        }

    }

/**
 * After 250 ms, moves the teacher sheet 500 dp below its place and slides it back over 1000 ms;
 * FBBottomSheetFadeDup makes it visible as the slide starts. The Lottie animation is started
 * alongside.
 */
private fun triggerbottomSheetTeacher() {

      handler.postDelayed({
          try {

              findViewById<ConstraintLayout>(R.id.bottomSheetTeacher).translationY =
                  TypedValue.applyDimension(
                      TypedValue.COMPLEX_UNIT_DIP, 500f,
                      resources.displayMetrics
                  )
              findViewById<ConstraintLayout>(R.id.bottomSheetTeacher).animate()
                  .translationY(0f)
                  .setDuration(1000)
                  .setListener(FBBottomSheetFadeDup())
              showAnimation()
          } catch (e: Exception) {

          }
      }, 250)


    }

/**
 * Loads and loops the checklist animation 500 ms after the call, and calls clearAnimation on its
 * view at 1000 ms; a missing view is skipped.
 */
private fun showAnimation() {
    try {

        handler.postDelayed({
            val animationView =
                findViewById<LottieAnimationView>(R.id.animErrorTeacher)
            if (animationView != null) {
                animationView.setAnimation("check_list.json")
                animationView.loop(true)
                animationView.playAnimation()

            }
        }, 500)

        handler.postDelayed({
            val animationView =
                findViewById<LottieAnimationView>(R.id.animErrorTeacher)

            if (animationView != null) {
                animationView.clearAnimation()
            }
        }, 1000)

    } catch (e: Exception) {
    }

}
}
