/*
 * Shows the subjective part of one student's submission, and for PDF assignments the whole
 * submission as a single card. Each onResume posts a delayed studentHomeworkDetail request with
 * ids from the host StudentSubmissionActivity; its callback either builds the PDF card through
 * RVAdapterPDFAssignment or keeps SUBJECTIVE questions and binds one of two inner adapters. Cards
 * show the question, the first answer page and further pages in a nested DatailedSubAdapter, and
 * their check buttons call goToImageEditing, which stores the pages in Paper and opens
 * ImageEditingActivity. homeworkType, studenthomeworkId and homeworkId are fragment fields filled
 * from the host, onStart and the response, and read by the cards.
 */
package ai.homework.app.ncert.cbse.maths.science.student_submission.ui.main

import ai.homework.app.ncert.cbse.maths.science.model.AnswerImage
import ai.homework.app.ncert.cbse.maths.science.pen_comment_tool.ImageEditingActivity
import android.content.Context
import android.content.Intent
import io.paperdb.Paper
import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.MaintenanceActivity
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.request.StudentAnswerImage
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.response.Submission
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.PassDataCaseStudy
import ai.homework.app.ncert.cbse.maths.science.model.QuestionStudentProfile
import ai.homework.app.ncert.cbse.maths.science.model.QuestionWithType
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.model.StudentProfileDetails
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.question_preview.TagsAdapter
import ai.homework.app.ncert.cbse.maths.science.student_submission.StudentSubmissionActivity
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.accounts.NetworkErrorException
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonSyntaxException
import com.judemanutd.katexview.KatexView
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.concurrent.TimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
/**
 * Equal to the literal view type 1 that the adapters below return and test.
 */
const val QUESTION_CARDS_SUBJECTIVE = 1

/**
 * Passes the pages to ImageEditingActivity through the Paper book rather than the intent: the
 * "answer_images" entry is deleted, then answerImagesPDF is written for "pdf_assignment" and
 * answerImages for any other type. Paper must already be initialised, which this fragment does in
 * onViewCreated and onStart. The other arguments travel as extras, and CLEAR_TOP closes activities
 * above an existing ImageEditingActivity in the task instead of stacking another one.
 */
fun goToImageEditing(via: String, position: Int, text: String, questionId: String,
                             answerImages: List<AnswerImage>, studenthomeworkId: String,
                             index: Int, textType: String?, homeworkType: String, context: Context,
                             homeworkId: String, studentId: String, answerImagesPDF: ArrayList<AnswerImage>) {

    Paper.book().delete("answer_images")
    if(homeworkType=="pdf_assignment") {
        Paper.book().write("answer_images", answerImagesPDF)
    }else{
        Paper.book().write("answer_images", answerImages)
    }

    val intent = Intent(context, ImageEditingActivity::class.java)
    intent.putExtra("position", position)
    intent.putExtra("questionId", questionId)
    intent.putExtra("text", text)
    intent.putExtra("studenthomeworkId", studenthomeworkId)
    intent.putExtra("studentId", studentId)
    intent.putExtra("via", via)
    intent.putExtra("index", index)
    intent.putExtra("textType", textType)
    intent.putExtra("homework_type", homeworkType)
    intent.putExtra("homework_id", homeworkId)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    context.startActivity(intent)
}

class SubjectiveFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set in onViewCreated; all list rendering and scrollToPosition go through it with ?., so they
     * do nothing before then.
     */
    var listRecycler: RecyclerView? = null
    /**
     * Assigned at the start of every onResume, before the request is posted, so the callbacks and
     * the PDF card's listener can read it.
     */
    lateinit var myDataFromActivity: PassDataCaseStudy
    private var state: State = InitState.state
    /**
     * Starts from the host's value and is replaced by the response's student_homework_id; it is
     * passed on to goToImageEditing.
     */
    var studenthomeworkId: String = ""
    var studentId: String = ""
    /**
     * Holds the host's type when the response arrives, which decides the branch taken in
     * onResponse; it then takes the response's homework_type, which the cards read while binding.
     */
    var homeworkType: String = "homework"
    /**
     * Set in onStart from the host's data and passed on to goToImageEditing.
     */
    private var homeworkId: String = ""
    /**
     * Set only on the pdf_assignment path, just before renderRVForPDFAssignment reads it.
     */
    lateinit var studentPDFSubmission: Submission
    /**
     * Built by getAnswerImages on the pdf_assignment path; the question cards check
     * ::answerImagesPDF.isInitialized before passing it on.
     */
    lateinit var answerImagesPDF: ArrayList<AnswerImage>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Paper.init(requireActivity().applicationContext)
        // The stored state supplies the server value for the request that onResume posts later.
        state = Paper.book().read("user_state", InitState.state)!!
        AnalyticsTracker.init(requireActivity().applicationContext)
        listRecycler = view.findViewById(R.id.rvListSubjective)
    }

    /**
     * Runs on every resume, so coming back to this screen, for example from ImageEditingActivity,
     * fetches the submission again and rebuilds the list. The request is posted with a delay of
     * 700 ms when HomeWorkApp.isImageUploaded is false and 100 ms otherwise, and it is posted
     * before the view check, so it is sent even when the key listener is not set up.
     */
    override fun onResume() {
        super.onResume()
        val looper = Looper.myLooper()
        val handler = Handler(looper!!)
        myDataFromActivity = (activity as StudentSubmissionActivity).returnHomeworkId()
        studentId = myDataFromActivity.student_id
        homeworkType = myDataFromActivity.homeworkType
        studenthomeworkId = myDataFromActivity.student_homework_id
        val runnable = Runnable {
            studentHomeworkDetail(
                myDataFromActivity.homework_id,
                myDataFromActivity.student_id,
                myDataFromActivity
            )
        }

        handler.postDelayed(runnable, if (HomeWorkApp.isImageUploaded == false) 700L else 100L)


        // Without a view only the key listener is skipped; the request above is already posted.
        view ?: return

        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Back handling matches MCQFragment: on the key-up of back, a "notifications" via
                // restarts HomeActivity in a cleared task and any other via pops the fragment and
                // finishes the host; the press is consumed either way.
                if (event!!.action == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            AnalyticsTracker.lifeCycle(
                                AnalyticsTracker.EVENT_STOP_SUBJECTIVE_SUB,
                                "Backpress"
                            )
                            if (myDataFromActivity.via == "notifications") {
                                handlebackPress()
                            } else {
                                requireActivity().supportFragmentManager.popBackStack()
                                requireActivity().finish()
                            }
                        } catch (_ex: Exception) {
                        }
                        return true
                    }
                }
                return false
            }
        })
    }

    /**
     * Does not finish the host itself; CLEAR_TASK with NEW_TASK clears the task HomeActivity
     * starts into.
     */
    private fun handlebackPress() {
        val launch = Intent(activity, HomeActivity::class.java)
        launch.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        requireActivity().startActivity(launch)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStop() {
        super.onStop()
        try {
            AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_STOP_SUBJECTIVE_SUB, "kill")
        } catch (_ex: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_DESTROY_SUBJECTIVE_SUB, "")
    }

    /**
     * homeworkId is set here, after onViewCreated and before onResume posts the request, so the
     * cards and goToImageEditing can read it.
     */
    override fun onStart() {
        super.onStart()
        Paper.init(requireActivity().applicationContext)
        AnalyticsTracker.init(requireActivity().applicationContext)
        val studentProfileDetails = (activity as StudentSubmissionActivity).returnHomeworkId()
        homeworkId = studentProfileDetails.homework_id
        AnalyticsTracker.multipleEvent2(
            AnalyticsTracker.EVENT_START_SUBJECTIVE_SUB,
            "name",
            studentProfileDetails.nameStr,
            "via",
            studentProfileDetails.via
        )
    }

    /**
     * myData is the host data captured in onResume and is handed to the adapters for the analytics
     * name and via. Retrofit delivers both callbacks on the main thread, and the view lookups use
     * view?. so they do nothing once the view is gone.
     */
    private fun studentHomeworkDetail(
        homeworkId: String,
        studentId: String,
        myData: PassDataCaseStudy
    ) {
        Log.d(
            "TAG",
            "studentHomeworkDetail: HomeworkId : $homeworkId      \n Student Id : $studentId"
        )

        val apiService =
            ServerConfig.retrofit.create(
                SignupApiConfig::class.java
            )
        val mService: Call<StudentProfileDetails> =
            apiService.studentHomeworkDetail(state.server, homeworkId, studentId)
        mService.enqueue(object : Callback<StudentProfileDetails?> {
            override fun onResponse(
                call: Call<StudentProfileDetails?>,
                response: Response<StudentProfileDetails?>
            ) {
                // A 502 opens the maintenance screen and finishes the host, but only while the
                // fragment is still attached, since showMaintenancePage needs requireContext and
                // requireActivity.
                if (response.code() == 502) {
                    if (isAdded) showMaintenancePage()
                    return
                }

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        try {
                            // A response for a different homework is dropped without hiding the
                            // progress bar.
                            if (homeworkId != response.body()!!.homework_id)
                                return
                            // Only attempted homework and worksheets go on to list their questions
                            if (!(homeworkType == "homework" || homeworkType == "worksheet") || response.body()!!.total_attempted <= 0) {
                                studenthomeworkId = response.body()!!.student_homework_id
                                homeworkType = response.body()!!.homework_type
                                if (homeworkType == "pdf_assignment") {
                                    // A null submission throws here; the catch below prints it and
                                    // returns, and the progress bar stays visible.
                                    studentPDFSubmission = response.body()!!.submission!!
                                    // getAnswerImages must run before renderRVForPDFAssignment,
                                    // because the card's check button passes answerImagesPDF on.
                                    getAnswerImages(studentPDFSubmission.answerImages)
                                    renderRVForPDFAssignment()
                                    return
                                }
                                if (view?.findViewById<ProgressBar>(R.id.progressSubjective) != null) {
                                    view?.findViewById<ProgressBar>(R.id.progressSubjective)?.visibility =
                                        View.GONE
                                }
                                return
                            }
                            studenthomeworkId = response.body()!!.student_homework_id
                            homeworkType = response.body()!!.homework_type
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return
                        }
                        try {
                            // A non-null questions_with_type is used even when empty, and renderRV
                            // then shows the empty state; only a null one falls back to questions.
                            // Exceptions while rendering are swallowed.
                            if (response.body()!!.questions_with_type != null) {
                                renderRV(myData,response.body()!!.questions_with_type.toMutableList())
                            } else {
                                renderRVWithoutType(myData,response.body()!!.questions.toMutableList())
                            }
                        } catch (exception: java.lang.Exception) {
                        }
                    }
                } else {
                    // Non-2xx codes other than 502 hide the progress bar and ask the host for its
                    // try-again sheet, skipped by the as? cast when the host is not a
                    // BaseActivity.
                    Log.d("network", "failure response not successful")
                    view?.findViewById<ProgressBar>(R.id.progressSubjective)?.visibility = View.GONE
                    (activity as? BaseActivity)?.triggerTryAgainSheet()
                }
            }

            // ConnectException is tested before SocketException, and both before their superclass
            // IOException, so each keeps its own label. The label goes with the stack trace to
            // AnalyticsTracker.printStackTrace and on its own to AnalyticsTracker.onFailure.
            override fun onFailure(call: Call<StudentProfileDetails?>, t: Throwable) {
                try {
                    if (view?.findViewById<ProgressBar>(R.id.progressSubjective) != null) {
                        view?.findViewById<ProgressBar>(R.id.progressSubjective)?.visibility =
                            View.GONE
                    }
                    var eventtoPass = ""
                    if (t is ConnectException) {
                        eventtoPass = "ConnectException"
                    } else if (t is SocketException) {
                        eventtoPass = "SocketException"
                    } else if (t is JsonSyntaxException) {
                        eventtoPass = "JsonSyntaxException"
                    } else if (t is IOException) {
                        eventtoPass = "IOException"
                    } else if (t is TimeoutException) {
                        eventtoPass = "TimeoutException"
                    } else if (t is NetworkErrorException) {
                        eventtoPass = "NetworkErrorException"
                    } else {
                        t.printStackTrace()
                        // Any other throwable is reported under its class name.
                        eventtoPass = t.javaClass.simpleName
                    }
                    (activity as BaseActivity).triggerTryAgainSheet()

                    // A failure while reporting the trace is ignored so the onFailure event below
                    // is still sent. If the host is not a BaseActivity, the cast just above throws
                    // and the outer catch skips all reporting.
                    try {
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        val exceptionAsString = sw.toString()
                        AnalyticsTracker.printStackTrace(
                            "studentHomeworkDetail",
                            eventtoPass,
                            exceptionAsString
                        )
                    } catch (ex: Exception) {
                    }

                    AnalyticsTracker.onFailure("studentHomeworkDetail", eventtoPass)
                    Log.d("network", "failure network")
                    t.printStackTrace()
                } catch (ex: java.lang.Exception) {

                }
                // These run outside the try, so they also run when something inside it threw.
                Log.d("network", "failure network")
                t.printStackTrace()
            }
        })
    }

    /**
     * Shows studentPDFSubmission as a one-item list. Its check button opens image editing with
     * answerImagesPDF as both image lists, position and index 0 and empty text and question id;
     * collapsing the page list smooth-scrolls the outer list to the card. setHasFixedSize(true)
     * fits because this adapter always has exactly one item.
     */
    fun renderRVForPDFAssignment() {
        val monItemClickListener = object : RVAdapterPDFAssignment.OnCardClickListener {
            override fun onExpandLayoutClicked(position: Int) {
                scrollToPosition(position)
            }

            override fun onCheckAnswerClicked(position: Int) {
                goToImageEditing(myDataFromActivity.via, 0, "", "", answerImagesPDF, studenthomeworkId, 0, "",homeworkType, requireActivity(),homeworkId, studentId, answerImagesPDF)
            }
        }
        listRecycler?.layoutManager = LinearLayoutManager(requireContext())
        listRecycler?.adapter = RVAdapterPDFAssignment(
            requireContext(),
            listOf(studentPDFSubmission),
            monItemClickListener
        )
        listRecycler?.setHasFixedSize(true)

        listRecycler?.visibility = View.VISIBLE

        if (view?.findViewById<ProgressBar>(R.id.progressSubjective) != null) {
            view?.findViewById<ProgressBar>(R.id.progressSubjective)?.visibility = View.GONE
        }
    }

    /**
     * Rebuilds answerImagesPDF from scratch on every call, one AnswerImage per page in the same
     * order, copying originalUrl, comments and correctedUrl while the remaining constructor
     * arguments are fixed. An empty page list still leaves answerImagesPDF initialised, as an
     * empty list.
     */
    fun getAnswerImages(answers: List<StudentAnswerImage>) {
        answerImagesPDF = ArrayList()
        for (i in 0 until answers.size) {
            val mAnswerImage = AnswerImage(
                answers[i].originalUrl,
                answers[i].comments,
                answers[i].correctedUrl,null, false, 0, 0
            )
            answerImagesPDF.add(mAnswerImage)
        }
    }

    /**
     * SINGLE_TOP reuses a MaintenanceActivity already at the top; the host is then finished.
     * Callers check isAdded first.
     */
    fun showMaintenancePage() {
        val myIntentMaintenance = Intent(requireContext(), MaintenanceActivity::class.java)
        myIntentMaintenance.flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(myIntentMaintenance)
        requireActivity().finish()
    }

    /**
     * Keeps SUBJECTIVE items of the plain questions list and numbers each by its index in the full
     * list: types [MCQ, SUBJECTIVE, SUBJECTIVE] give question_no 1 and 2, shown as "Q 2." and "Q
     * 3.". The adapter is set at once, but the list becomes visible only after 500 ms.
     */
    private fun renderRVWithoutType(
        studentProfileDetails: PassDataCaseStudy,
        questions: List<QuestionStudentProfile>
    ) {
        val questionsList = java.util.ArrayList<QuestionStudentProfile>()
        for (i in questions.indices) {
            if (questions.get(i).question_data.type == "SUBJECTIVE") {
                questions.get(i).question_data.question_no = i
                questionsList.add(questions.get(i))
            }
        }
        if (!questionsList.isEmpty()) {
            val linearLayoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val adapter =
                ActivitiesAdapterWithoutType(questionsList, studentProfileDetails)
            listRecycler?.layoutManager = linearLayoutManager
            listRecycler?.adapter = adapter
            // The posted block runs on this thread's looper, the main one inside the Retrofit
            // callback, and reports any exception to Crashlytics instead of letting it crash the
            // app.
            val looper = Looper.myLooper()
            Handler(looper!!).postDelayed({
                try {
                    listRecycler?.visibility = View.VISIBLE
                    if (view?.findViewById<ProgressBar>(R.id.progressSubjective) != null) {
                        view?.findViewById<ProgressBar>(R.id.progressSubjective)?.visibility =
                            View.GONE
                    }
                } catch (_ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(_ex)
                }
            }, 500)
        } else {
            // The caller makes the empty-state container visible; showLottieAnimation only plays
            // the animation.
            view?.findViewById<FrameLayout>(R.id.llNoSubjective)?.visibility = View.VISIBLE
            showLottieAnimation()

        }
        // Hidden right away on both paths, so on the list path the progress bar disappears before
        // the list appears 500 ms later.
        if (view?.findViewById<ProgressBar>(R.id.progressSubjective) != null) {
            view?.findViewById<ProgressBar>(R.id.progressSubjective)?.visibility = View.GONE
        }
    }

    /**
     * Same filtering and numbering as renderRVWithoutType, applied to questions_with_type and
     * tested on the wrapper's type. After 500 ms the list is shown and, unless
     * HomeWorkApp.submit_position is -1, scrolled to that position in the filtered list.
     */
    private fun renderRV(
        studentProfileDetails: PassDataCaseStudy,
        questions: List<QuestionWithType>
    ) {
        val questionsList = java.util.ArrayList<QuestionWithType>()
        for (i in questions.indices) {
            if (questions.get(i).type == "SUBJECTIVE") {
                questions.get(i).question_data.question_no = i
                questionsList.add(questions.get(i))
            }
        }
        if (!questionsList.isEmpty()) {
            val linearLayoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val adapter =
                ActivitiesAdapter(questionsList, studentProfileDetails)
            listRecycler?.layoutManager = linearLayoutManager
            listRecycler?.adapter = adapter
            val looper = Looper.myLooper()
            Handler(looper!!).postDelayed({
                try {
                    listRecycler?.visibility = View.VISIBLE
                    if (listRecycler != null && HomeWorkApp.submit_position != -1)
                        listRecycler?.scrollToPosition(HomeWorkApp.submit_position)
                } catch (_ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(_ex)
                }
            }, 500)
        } else {
            view?.findViewById<FrameLayout>(R.id.llNoSubjective)?.visibility = View.VISIBLE
            showLottieAnimation()

        }
        if (view?.findViewById<ProgressBar>(R.id.progressSubjective) != null) {
            view?.findViewById<ProgressBar>(R.id.progressSubjective)?.visibility = View.GONE
        }
    }

    /**
     * Sets and plays the empty-state animation after 500 ms and clears it at 1000 ms; each block
     * looks the view up again, so nothing happens if the view is gone by then.
     */
    private fun showLottieAnimation() {
        try {
            val looper = Looper.myLooper()
            val handler = Handler(looper!!)
            handler.postDelayed({
                if (view?.findViewById<LottieAnimationView>(R.id.animNoSubjective) != null) {
                    view?.findViewById<LottieAnimationView>(R.id.animNoSubjective)?.setAnimation(
                        "subjective_empty.json"
                    )
                    view?.findViewById<LottieAnimationView>(R.id.animNoSubjective)?.playAnimation()
                }
            }, 500)
            handler.postDelayed({
                if (view?.findViewById<LottieAnimationView>(R.id.animNoSubjective) != null) {
                    view?.findViewById<LottieAnimationView>(R.id.animNoSubjective)?.clearAnimation()
                }
            }, 1000)

        } catch (_ex: Exception) {

        }
    }

    /**
     * Binds questions_with_type items; each card shows the question, the student's first answer
     * page and a check or re-check button that opens image editing. studentProfileDetails supplies
     * the name and via for analytics and navigation. As an inner class it reads homeworkType,
     * studenthomeworkId, homeworkId, studentId and answerImagesPDF from the fragment at bind or
     * click time.
     */
    inner class ActivitiesAdapter(
        list: List<QuestionWithType>,
        studentProfileDetails1: PassDataCaseStudy
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val lists: List<QuestionWithType>
        private val studentProfileDetails: PassDataCaseStudy
        /**
         * Both branches return 1, so every item uses the same card.
         */
        override fun getItemViewType(position: Int): Int {

            return if (lists[position].type == "SUBJECTIVE") {
                1
            } else 1
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
            val viewHolder: RecyclerView.ViewHolder
            viewHolder = if (i == 1) {
                val view = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.student_subjective_details_new,
                    viewGroup,
                    false
                )
                QuestionCardHolder(view)
            } else {
                val view = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.student_subjective_details_new,
                    viewGroup,
                    false
                )
                QuestionCardHolder(view)
            }
            return viewHolder
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            when (viewHolder.itemViewType) {
                1 -> {
                    val userViewHolder = viewHolder as QuestionCardHolder
                    userViewHolder.bindViews(position)
                }
            }
        }

        override fun getItemCount(): Int {
            return lists.size
        }

        inner class QuestionCardHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            private val llLayout: LinearLayout
            private val tvQuestion: TextView
            private val ivFirst: ImageView
            private val expandLayout: LinearLayout
            private val checkThisAnswer: TextView
            private val rvImages: RecyclerView
            private val tvImagesCount: TextView
            private val rvTags: RecyclerView
            private val type: TextView
            private val tvAllQuestions: TextView
            private val rlHeader: RelativeLayout

            /**
             * The label text and eggplant colour are set first because the holder may be reused,
             * then replaced for unattempted items with a "Not Attempted" suffix and the card_bg1
             * colour.
             */
            @SuppressLint("NewApi")
            fun bindViews(position: Int) {
                val question = lists[position].question_data
                tvQuestion.text = "Q " + (lists[position].question_data.question_no + 1) + "."
                tvQuestion.setTextColor(
                    ContextCompat.getColor(
                        getContext()!!,
                        R.color.eggplant
                    )
                )

                if (!lists[position].attempted) {
                    tvQuestion.text =
                        "Q " + (lists[position].question_data.question_no + 1) + ". Not Attempted"
                    tvQuestion.setTextColor(
                        ContextCompat.getColor(
                            getContext()!!,
                            R.color.card_bg1
                        )
                    )
                }
                // Tags are shown in a reversed horizontal list when present; the row is hidden
                // again below for "homework" and for "pdf_assignment".
                if (lists[position].question_data.tags != null && lists[position].question_data.tags.isNotEmpty()) {
                    rvTags.layoutManager =
                        LinearLayoutManager(getContext()!!, LinearLayoutManager.HORIZONTAL, true)
                    rvTags.adapter = TagsAdapter(
                        lists[position].question_data.tags
                    )
                    rvTags.isNestedScrollingEnabled = false
                    rvTags.visibility = View.VISIBLE
                } else {
                    rvTags.visibility = View.GONE
                }
                if(homeworkType=="homework")
                {
                    rvTags.visibility = View.GONE
                }
                val text = QuestionBankConstants.getPartsOfText(question.text)
                val highlightColor = "#f5a014"
                llLayout.removeAllViews()
                val inflater = LayoutInflater.from(getContext()!!)
                if (question.text_type != null && question.text_type != "" && question.text_type == "HTML") {
                    val view = inflater.inflate(R.layout.html_layout, null)!!
                    val myWebView = view.findViewById(R.id.vwWebView) as WebView
                    myWebView.settings.setUseWideViewPort(false);
                    myWebView.isVerticalScrollBarEnabled = false;
                    myWebView.isHorizontalScrollBarEnabled = false
                    myWebView.setBackgroundColor(Color.TRANSPARENT)

                    // Unattempted text uses the highlight colour and attempted text black; three
                    // black inline colour declarations in the markup are replaced with the same
                    // value so they follow the chosen colour.
                    val colourToLoad = if (!lists[position].attempted) "color:$highlightColor;" else "color:#000000;"
                    myWebView.loadDataWithBaseURL(
                        "",
                        "<html><head><style type=\"text/css\">body{" +
                                colourToLoad +
                                " background: transparent" +
                                "}</style></head><body>" +
                                question.text.replace("color:black", colourToLoad)
                                    .replace("color:#222222;", colourToLoad)
                                    .replace("color:rgb(0,0,0);", colourToLoad) +
                                "</body></html>",
                        "text/html",
                        "UTF-8",
                        ""
                    )

                    llLayout.addView(myWebView)
                } else {
                    for (i in text.indices) {
                        if (text[i].trim() != "") {
                            // Non-blank parts are added in order: image parts through getUrl into
                            // R.id.ivImage, math parts in the orange or eggplant KaTeX layout by
                            // attempted, and other text in a TextView coloured by attempted.
                            if (text[i].contains("<image") && text[i].contains("http")) {
                                val url =
                                    getUrl(text[i])
                                Log.d("url", url)
                                val view1 = inflater.inflate(R.layout.image_layout, null)!!
                                val ivImage = view1.findViewById(R.id.ivImage) as ImageView
                                llLayout.addView(view1)
                                Glide.with(getContext()!!).load(url).into(ivImage)
                            } else if (text[i].trim().contains("$")) {
                                val layout = if (!lists[position].attempted) R.layout.mathview_orange else R.layout.mathview_egg_plant
                                try {
                                    val view1 = inflater.inflate(layout, null)!!
                                    val mathView = view1.findViewById<View>(R.id.mvMathView2) as KatexView
                                    mathView.setText(text[i])
                                    llLayout.addView(view1)
                                } catch (_ex: java.lang.Exception) {
                                    _ex.printStackTrace()
                                }
                            } else {
                                val view1 = inflater.inflate(R.layout.row_textview, null)!!
                                val textView = view1.findViewById(R.id.tvMathtext) as TextView
                                textView.text = text[i]
                                if (!lists[position].attempted)
                                    textView.setTextColor(ContextCompat.getColor(getContext()!!, R.color.card_bg1))
                                else
                                    textView.setTextColor(ContextCompat.getColor(getContext()!!, R.color.eggplant))

                                llLayout.addView(view1)
                            }
                        }
                    }
                }

                // The first page prefers feedback_image over answer_image; with neither set, the
                // pending Glide load is cleared. With no pages at all, the first image and the
                // check button are hidden.
                if (lists[position].answer_images.isNotEmpty()) {
                    if (lists[position].answer_images.get(0).feedback_image != null && lists[position].answer_images.get(
                            0
                        ).feedback_image != ""
                    ) {
                        Glide.with(activity!!)
                            .load(lists[position].answer_images.get(0).feedback_image)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                            .placeholder(R.drawable.gray_placeholder)
                            .into(ivFirst)
                    } else if (lists[position].answer_images.get(0).answer_image != null && lists[position].answer_images.get(
                            0
                        ).answer_image != ""
                    ) {
                        Glide.with(activity!!)
                            .load(lists[position].answer_images.get(0).answer_image)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                            .placeholder(R.drawable.gray_placeholder)
                            .into(ivFirst)
                    } else {
                        Glide.with(activity!!).clear(ivFirst)
                    }
                    checkThisAnswer.visibility = View.VISIBLE
                    ivFirst.visibility = View.VISIBLE
                } else {
                    ivFirst.visibility = View.GONE
                    checkThisAnswer.visibility = View.GONE
                }
                // The event name is chosen here by corrected and captured by the click listener
                // below.
                var event = ""
                if (lists[position].corrected) {
                    event = AnalyticsTracker.EVENT_RECHECK_ANS
                    checkThisAnswer.text = "Re-check"
                    checkThisAnswer.setBackgroundResource(R.drawable.button_green)
                    checkThisAnswer.setTextColor(
                        ContextCompat.getColor(
                            getContext()!!,
                            R.color.correct_ans
                        )
                    )
                } else {
                    event = AnalyticsTracker.EVENT_CHECK_ANS
                    checkThisAnswer.text = "Check this answer"
                    checkThisAnswer.setBackgroundResource(R.drawable.button_blue_bg_3)
                    checkThisAnswer.setTextColor(
                        ContextCompat.getColor(
                            getContext()!!,
                            R.color.card_bg2
                        )
                    )
                }
                // Logs the chosen event with the page count, name and via, then opens image
                // editing for this card. The second argument is the number shown on the card,
                // question_no + 1, while index is the adapter position; answerImagesPDF is passed
                // only when it has been built, otherwise an empty list.
                checkThisAnswer.setOnClickListener {
                    var mMap = HashMap<String, String>()
                    mMap.put(
                        "no_of_images",
                        lists.get(position).answer_images.size.toString()
                    )
                    mMap.put("name", studentProfileDetails.nameStr)
                    mMap.put("via", studentProfileDetails.via)
                    AnalyticsTracker.logEvent(event, mMap)
                    goToImageEditing(studentProfileDetails.via, lists[position].question_data.question_no + 1, question.text, question.question_id, lists[position].answer_images, studenthomeworkId, position, question.text_type,homeworkType, requireActivity(),homeworkId, studentId, if(::answerImagesPDF.isInitialized) answerImagesPDF else ArrayList())
                }
                // Collapsing logs collapse_image, restores the "+ n more pages" text and
                // smooth-scrolls the outer list to this card; opening logs expand_image and blanks
                // the text.
                expandLayout.setOnClickListener {
                    if (rvImages.visibility == View.VISIBLE) {

                        rvImages.visibility = View.GONE

                        var mMap = HashMap<String, String>()
                        mMap.put(
                            "no_of_images",
                            lists.get(position).answer_images.size.toString()
                        )
                        mMap.put("name", studentProfileDetails.nameStr)
                        mMap.put("via", studentProfileDetails.via)
                        AnalyticsTracker.logEvent("collapse_image", mMap)
                        val rem = lists[position].answer_images.size - 1
                        tvImagesCount.text = "+ $rem more pages"
                        scrollToPosition(position)
                    } else {

                        var mMap = HashMap<String, String>()
                        mMap.put(
                            "no_of_images",
                            lists.get(position).answer_images.size.toString()
                        )
                        mMap.put("name", studentProfileDetails.nameStr)
                        mMap.put("via", studentProfileDetails.via)
                        AnalyticsTracker.logEvent("expand_image", mMap)
                        tvImagesCount.text = " "
                        rvImages.visibility = View.VISIBLE
                    }
                }

                // PDF assignments hide the header and tags and show the all-questions label
                // instead; other types leave those views as they were.
                if (homeworkType == "pdf_assignment") {
                    rlHeader.visibility = View.GONE
                    rvTags.visibility = View.GONE
                    tvAllQuestions.visibility = View.VISIBLE
                }
                // More than one page fills the nested list with pages 2 onward: 3 pages give "+ 2
                // more pages" and two rows. The list starts collapsed because it is hidden again
                // at the end of this block.
                if (lists[position].answer_images.isNotEmpty() && lists[position].answer_images.size > 1 ) {
                    expandLayout.visibility = View.VISIBLE
                    rvImages.visibility = View.VISIBLE
                    val rem = lists[position].answer_images.size - 1
                    tvImagesCount.text = "+ $rem more pages"


                    val GVLayoutManager = LinearLayoutManager(getContext()!!, RecyclerView.VERTICAL, false)
                    rvImages.layoutManager = GVLayoutManager
                    // A copy of the page list, so removing the first page does not change the
                    // item's own answer_images.
                    var myAnswerList = lists[position].answer_images.toMutableList()
                    myAnswerList.removeAt(0);
                    val adapter = DatailedSubAdapter(myAnswerList,(activity!! as Context))
                    rvImages.isNestedScrollingEnabled = false
                    rvImages.adapter = adapter
                    rvImages.visibility = View.GONE
                } else {
                    expandLayout.visibility = View.GONE
                    rvImages.visibility = View.GONE
                }
                // Only SUBJECTIVE items set the type label text.
                if (lists[position].type != null && lists[position].type != "" && lists[position].type == "SUBJECTIVE") {
                    type.text = " Subjective"
                }

            }

            /**
             * Keeps the text after the first "http", strips quote-and-bracket pairs, brackets,
             * commas and quotes, and puts "http" back in front, as the MCQ cards do.
             */
            private fun getUrl(urls: String): String {
                val start: String = urls.split("http")[1]
                return "http" + start.replace("\">", "").replace(">", "").replace(",", "").replace("\"","").trim()
            }

            /**
             * Views are looked up once per holder and reused for every bind.
             */
            init {
                llLayout = itemView.findViewById(R.id.llQuestion)
                tvQuestion = itemView.findViewById(R.id.tvQuestion)
                ivFirst = itemView.findViewById(R.id.ivFirst)
                expandLayout = itemView.findViewById(R.id.expandLayout)
                checkThisAnswer = itemView.findViewById(R.id.checkThisAnswer)
                rvImages = itemView.findViewById(R.id.rvImages)
                tvImagesCount = itemView.findViewById(R.id.tvImagesCount)
                type = itemView.findViewById(R.id.type)
                tvAllQuestions = itemView.findViewById(R.id.tvAllQuestions)
                rlHeader = itemView.findViewById(R.id.rlItemHeader)
                rvTags = itemView.findViewById(R.id.rvTags)
            }
        }

        init {
            lists = list
            studentProfileDetails = studentProfileDetails1
        }
    }

    /**
     * Binds items from the plain questions list. These cards show no answer pages, so each bind
     * hides the expand row, the page list and the check button, and only the question text is
     * drawn.
     */
    inner class ActivitiesAdapterWithoutType(
        list: List<QuestionStudentProfile>,
        studentProfileDetails1: PassDataCaseStudy
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val lists: List<QuestionStudentProfile>
        private val studentProfileDetails: PassDataCaseStudy
        override fun getItemViewType(position: Int): Int {
            return if (lists[position].question_data.type == "SUBJECTIVE") {
                1
            } else 1
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
            val viewHolder: RecyclerView.ViewHolder
            viewHolder = if (i == 1) {
                val view = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.student_subjective_details_new,
                    viewGroup,
                    false
                )
                QuestionCardHolder(view)
            } else {
                val view = LayoutInflater.from(viewGroup.context).inflate(
                    R.layout.student_subjective_details_new,
                    viewGroup,
                    false
                )
                QuestionCardHolder(view)
            }
            return viewHolder
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            when (viewHolder.itemViewType) {
                1 -> {
                    val userViewHolder = viewHolder as QuestionCardHolder
                    userViewHolder.bindViews(position)
                }
            }
        }

        override fun getItemCount(): Int {
            return lists.size
        }

        inner class QuestionCardHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            private val llLayout: LinearLayout
            private val tvQuestion: TextView
            private val expandLayout: LinearLayout
            private val checkThisAnswer: TextView
            private val rvImages: RecyclerView
            private val type: TextView

            @SuppressLint("NewApi")
            fun bindViews(position: Int) {
                // Hidden on every bind, since this card shows no answer pages.
                expandLayout.visibility = View.GONE
                rvImages.visibility = View.GONE
                checkThisAnswer.visibility = View.GONE
                val question = lists[position].question_data
                tvQuestion.text = "Q " + (lists[position].question_data.question_no + 1) + "."
                val text = QuestionBankConstants.getPartsOfText(question.text)
                llLayout.removeAllViews()
                val inflater = LayoutInflater.from(getContext()!!)
                if (question.text_type != null && question.text_type != "" && question.text_type == "HTML") {

                    val view = inflater.inflate(R.layout.html_layout, null)!!
                    val myWebView = view.findViewById(R.id.vwWebView) as WebView
                    myWebView.settings.setUseWideViewPort(false);
                    myWebView.isVerticalScrollBarEnabled = false;
                    myWebView.isHorizontalScrollBarEnabled = false
                    myWebView.setBackgroundColor(Color.TRANSPARENT)

                    // HTML questions here use fixed text and background colours, not colours
                    // chosen by attempt or correctness.
                    myWebView.loadDataWithBaseURL(
                        "",
                        "<html><head><style type=\"text/css\">body{color: #000000; background-color: #F6F6F6;}</style></head><body>" + question.text + "</body></html>",
                        "text/html",
                        "UTF-8",
                        ""
                    )

                    llLayout.addView(myWebView)
                } else {
                    for (i in text.indices) {
                        if (text[i].trim() != "") {
                            if (text[i].contains("<image") && text[i].contains("http")) {
                                val url =
                                    getUrl(text[i])
                                Log.d("url", url)
                                val view1 = inflater.inflate(R.layout.image_layout, null)!!
                                val ivImage = view1.findViewById(R.id.ivImage) as ImageView
                                llLayout.addView(view1)
                                Glide.with(getContext()!!).load(url).into(ivImage)
                            } else if (text[i].trim().contains("$")) {

                                // Math parts use the green or red KaTeX layout by the item's
                                // correct flag, while plain text keeps the layout's default
                                // colour.
                                var mathView: KatexView
                                var view1 : View
                                try {
                                        view1 = inflater.inflate(
                                            if (lists[position].correct) R.layout.mathview_green else R.layout.mathview_red,
                                            null
                                        )
                                    mathView = view1.findViewById<KatexView>(R.id.mvMathView2)!!
                                    mathView.setText(text[i])
                                    llLayout.addView(view1)
                                } catch (_ex: java.lang.Exception) {

                                }

                            } else {
                                val view1 = inflater.inflate(R.layout.row_textview, null)!!
                                val textView = view1.findViewById(R.id.tvMathtext) as TextView
                                textView.text = text[i]
                                llLayout.addView(view1)
                            }
                        }
                    }
                }
                expandLayout.setOnClickListener {
                    if (rvImages.visibility == View.VISIBLE) {
                        rvImages.visibility = View.GONE
                        scrollToPosition(position)
                    } else {
                        rvImages.visibility = View.VISIBLE
                    }

                }
                if (lists[position].type != null && lists[position].type != "" && lists[position].type == "SUBJECTIVE") {
                    type.text = " Subjective"
                }
            }

            private fun getUrl(urls: String): String {
                val start: String = urls.split("http")[1]
                return "http" + start.replace("\">", "").replace(">", "").replace(",", "").replace("\"","").trim()
            }

            init {
                llLayout = itemView.findViewById(R.id.llQuestion)
                tvQuestion = itemView.findViewById(R.id.tvQuestion)
                expandLayout = itemView.findViewById(R.id.expandLayout)
                checkThisAnswer = itemView.findViewById(R.id.checkThisAnswer)
                rvImages = itemView.findViewById(R.id.rvImages)
                type = itemView.findViewById(R.id.type)
            }
        }

        init {
            lists = list
            studentProfileDetails = studentProfileDetails1
        }
    }

    /**
     * Smooth-scrolls the outer list so the card at the given adapter position comes into view;
     * nothing happens before listRecycler is set.
     */
    private fun scrollToPosition(position: Int) {
        listRecycler?.smoothScrollToPosition(position)
    }

    /**
     * The layout holds rvListSubjective, progressSubjective, llNoSubjective and animNoSubjective,
     * which the methods above look up.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_subjective, container, false)
    }

    /**
     * Shows the pages after the first of one answer card, one image per row from
     * R.layout.activity_image, loading them with the Context given to the constructor; the card
     * passes a copy of its page list with the first page removed.
     */
    class DatailedSubAdapter(answerList: List<AnswerImage>, activity: Context) :
        RecyclerView.Adapter<DatailedSubAdapter.ViewHolder>() {
        private var answerList: List<AnswerImage>
        public var act : Context
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.activity_image, parent, false)
            return ViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {

            // Prefers feedback_image over answer_image, like the first image on the card. If both
            // are empty, any pending load is cancelled and the image view is cleared.
            if (answerList[position].feedback_image != null && answerList[position].feedback_image != "") {
                Glide.with(act).load(answerList[position].feedback_image)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .placeholder(R.drawable.gray_placeholder)
                    .into(holder.imageView)
            } else if (answerList[position].answer_image != null && answerList[position].answer_image != "") {
                Glide.with(act).load(answerList[position].answer_image)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .placeholder(R.drawable.gray_placeholder)
                    .into(holder.imageView)
            } else {
                Glide.with(act).clear(holder.imageView)
            }

        }

        override fun getItemCount(): Int {
            return answerList.size
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
           val imageView: ImageView = itemView.findViewById(R.id.imageView)
        }

        init {
           this.answerList = answerList
           this.act = activity
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment SubjectiveFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            SubjectiveFragment().apply {
                // Stored under ARG_PARAM1 and ARG_PARAM2, the keys onCreate reads.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
