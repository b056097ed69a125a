/*
 * Fetches one student's submission for a homework and shows its case-study questions as three
 * nested lists: a card per case study, its sub-questions under it, and each sub-question's
 * options. onViewCreated loads the saved user state and requests the detail. The Retrofit callback
 * then opens the maintenance page, shows a retry sheet, shows an empty-state animation, or hands
 * the questions to renderRV, which keeps only CASE_STUDY items. Each card holder builds a
 * QuestionAdapterWithType, whose holders build a DatailedSubAdapter. The holders read
 * homeworkType, which is set from the reply before rendering, and draw each text part as an image,
 * KaTeX or plain text.
 */
package ai.homework.app.ncert.cbse.maths.science.student_submission.ui.main

import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.MaintenanceActivity
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.QuestionsWithTypeFromResponse
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.model.StudentProfileDetailsForSubmission
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.question_preview.TagsAdapter
import ai.homework.app.ncert.cbse.maths.science.student_submission.StudentSubmissionActivity
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.accounts.NetworkErrorException
import android.content.Context
import android.content.Intent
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
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.gson.JsonSyntaxException
import com.judemanutd.katexview.KatexView
import io.paperdb.Paper
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.concurrent.TimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Must be hosted by StudentSubmissionActivity: onResume, onStart and onViewCreated cast the
 * activity to it to get the homework id, student id, name and "via" value, and the cast throws for
 * any other host.
 */
class CaseStudyFragment : Fragment() {

    /**
     * The layout inflated here supplies every id the fragment looks up later: progress_case_study,
     * rv_list_case_study, ll_no_case_study and anim_no_case_study.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_case_study, container, false)
    }

    /**
     * Holds InitState.state until onViewCreated replaces it with the copy stored under
     * "user_state". Its server field is passed as the first argument of the detail request.
     */
    private var state: State = InitState.state

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Runs each time the fragment resumes and installs a fresh back-key listener on the root view,
     * replacing the previous one. passData is read before the view check, so the host cast happens
     * even when there is no view yet.
     */
    override fun onResume() {
        super.onResume()
        val passData = (activity as StudentSubmissionActivity).returnHomeworkId()
        if (view == null) {
            return
        }
        // The root view can only receive key events while it holds focus, so without these two
        // calls the OnKeyListener would never see the back key.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                // Only the release of the back key is consumed. Every other key event, including
                // the press of back itself, returns false and is passed on to other handlers.
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    try {
                        AnalyticsTracker.lifeCycle(
                            AnalyticsTracker.EVENT_STOP_MCQ_SUB, "backpress"
                        )
                        // When the screen was opened with via equal to "notifications", back goes
                        // to HomeActivity in a new task instead of only finishing this activity.
                        if (passData.via == "notifications") {
                            handlebackPress()
                            return true
                        }
                        // Otherwise the fragment back stack is popped and the host activity is
                        // finished. Any exception is printed, and the event still counts as
                        // handled.
                        requireActivity().supportFragmentManager.popBackStack()
                        requireActivity().finish()

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                } else {
                    return false
                }
            }
        })
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes every activity already in the task, so
     * HomeActivity becomes the only activity left and back from there does not return here.
     */
    private fun handlebackPress() {
        val intent = Intent(activity, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        requireActivity().startActivity(intent)
    }

    /**
     * Reports the stop event with the value "kill". Tracker exceptions are printed and swallowed,
     * so stopping never fails because of analytics.
     */
    override fun onStop() {
        super.onStop()
        try {
            AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_STOP_CASE_STUDY_SUB, "kill")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_DESTROY_CASE_STUDY_SUB, "")

    }

    /**
     * Shared with both inner holder classes. They hide the tag row whenever this equals
     * "homework", which is also the default, so tags stay hidden unless the reply sets a different
     * type before the lists are bound.
     */
    private var homeworkType: String = "homework"

    /**
     * onStart runs after onViewCreated, so Paper and the tracker are already initialised by then.
     * Initialising them again here is harmless, and the start event is then logged with the passed
     * name and via values.
     */
    override fun onStart() {
        super.onStart()
        Paper.init(requireActivity().applicationContext)
        AnalyticsTracker.init(requireActivity().applicationContext)
        val passData = (activity as StudentSubmissionActivity).returnHomeworkId()
        AnalyticsTracker.multipleEvent2(
            AnalyticsTracker.EVENT_START_CASE_STUDY_SUB, "name",
            passData.nameStr, "via", passData.via
        )
    }

    /**
     * SINGLE_TOP reuses a MaintenanceActivity that is already at the top instead of stacking a
     * second one. Finishing the host afterwards means back does not return to this screen.
     */
    fun showMaintenancePage() {
        val intent = Intent(requireContext(), MaintenanceActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        requireActivity().finish()
    }


    /**
     * Paper.init must run before the read. The read falls back to InitState.state when nothing is
     * stored under "user_state". One detail request is sent for each view creation, so recreating
     * the view fetches again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Paper.init(requireActivity().applicationContext)
        state = Paper.book().read("user_state", InitState.state)
        AnalyticsTracker.init(requireActivity().applicationContext)
        val passData = (activity as StudentSubmissionActivity).returnHomeworkId()
        studentHomeworkDetail(passData.homework_id, passData.student_id)
    }

    /**
     * The request is enqueued asynchronously, and Retrofit on Android delivers the callbacks on
     * the main thread. The reply can arrive after the view is gone, which is why most UI updates
     * below first check view or isAdded.
     */
    private fun studentHomeworkDetail(homeworkId: String, studentId: String) {
        val jobCall = ServerConfig.retrofit.create(SignupApiConfig::class.java)
        jobCall.studentHomeworkDetail1(state.server, homeworkId, studentId)
            .enqueue(object : Callback<StudentProfileDetailsForSubmission> {
                override fun onResponse(
                    call: Call<StudentProfileDetailsForSubmission>,
                    response: Response<StudentProfileDetailsForSubmission>
                ) {
                    // A 502 response is handled before isSuccessful is checked and only leads to
                    // the maintenance page. The isAdded guard is needed because
                    // showMaintenancePage calls requireContext, which throws when the fragment is
                    // detached.
                    if (response.code() == 502) {
                        if (isAdded) showMaintenancePage()
                        return
                    }
                    if (response.isSuccessful && response.body() != null) {
                        try {
                            // The reply is used only when it is for the homework that was asked
                            // for. In every other case here, including an exception below, the
                            // progress bar is left as it is.
                            if (homeworkId == response.body()!!.homework_id) {
                                // This is assigned before renderRV so that the holders bound
                                // afterwards read the reply's homework type rather than the
                                // default.
                                homeworkType = response.body()!!.homework_type
                                val response_data = response.body()!!
                                val total_attempted = response_data.total_attempted
                                // If total_attempted is 0 or less, only the progress bar is
                                // hidden; neither the list nor the empty animation is shown. For
                                // example, a reply with total_attempted 0 and ten questions shows
                                // a blank area.
                                if (total_attempted > 0) {
                                    val questionsWithTypes = response.body()!!.questions_with_type
                                    // A null list makes the first test false, because a null size
                                    // is not equal to 0, so the second test is what catches null.
                                    // Either way the empty animation is shown and rendering stops.
                                    if (questionsWithTypes?.size == 0 || response.body()!!.questions_with_type == null) {
                                        if (view?.findViewById<View>(R.id.progress_case_study) != null) {
                                            requireView().findViewById<ProgressBar>(R.id.progress_case_study).visibility =
                                                View.GONE

                                            showLottieAnimation()
                                        }
                                        return
                                    }
                                    // The list cannot be null at this point, because the null case
                                    // returned above.
                                    renderRV(questionsWithTypes!!.toMutableList())
                                } else {
                                    if (view?.findViewById<View>(R.id.progress_case_study) != null) {
                                        requireView().findViewById<ProgressBar>(R.id.progress_case_study).visibility =
                                            View.GONE
                                    }
                                }
                                return
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else if (!response.isSuccessful) {
                        view?.findViewById<ProgressBar>(R.id.progress_case_study)?.visibility = View.GONE
                        (activity as? BaseActivity)?.triggerTryAgainSheet()
                    }
                }


                // Transport or parsing failure: the progress bar is hidden, the throwable is
                // reduced to a short label, the retry sheet is shown, and the stack trace and the
                // label are reported separately.
                override fun onFailure(
                    call: Call<StudentProfileDetailsForSubmission>,
                    t: Throwable
                ) {
                    try {
                        if (view?.findViewById<View>(R.id.progress_case_study) != null) {
                            requireView().findViewById<ProgressBar>(R.id.progress_case_study).visibility =
                                View.GONE
                        }
                        // The order of these checks matters: ConnectException is a
                        // SocketException, and both are IOExceptions, so the narrower types must
                        // come first. For example, a SocketTimeoutException is an IOException but
                        // not a SocketException, so it is labelled "IOException".
                        var exception = when (t) {
                            is ConnectException -> {
                                "ConnectException"
                            }
                            is SocketException -> {
                                "SocketException"

                            }
                            is JsonSyntaxException -> {
                                "JsonSyntaxException"
                            }
                            is IOException -> {
                                "IOException"
                            }
                            is TimeoutException -> {
                                "TimeoutException"
                            }
                            is NetworkErrorException -> {
                                "NetworkErrorException"
                            }
                            else -> {
                                // Any other failure is reported under its class name.
                                t.javaClass.simpleName
                            }
                        }
                        (activity as BaseActivity).triggerTryAgainSheet()

                        try {
                            // The stack trace is written into a string so that it can be sent as
                            // text. This inner try keeps a failure in that report from skipping
                            // the onFailure report below.
                            val sw = StringWriter()
                            val pw = PrintWriter(sw)
                            t.printStackTrace(pw)
                            val sStackTrace = sw.toString()
                            AnalyticsTracker.printStackTrace(
                                "studentHomeworkDetail",
                                exception,
                                sStackTrace
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // The label is reported a second time without the trace, under the same
                        // "studentHomeworkDetail" name.
                        AnalyticsTracker.onFailure("studentHomeworkDetail", exception)
                        t.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    t.printStackTrace()
                }
            })
    }


    /**
     * Precondition: the fragment has a view, because view!! throws otherwise, and the calling
     * thread has a Looper. The callback path meets the second condition because it runs on the
     * main thread. The container is shown at once, the animation is loaded and played 500 ms
     * later, and clearAnimation is called on that view at 1000 ms.
     */
    private fun showLottieAnimation() {
        val lottieAnimation = view!!.findViewById<FrameLayout>(R.id.ll_no_case_study)
        lottieAnimation.visibility = View.VISIBLE
        try {
            // Handler(Looper) is bound to the current thread's looper, so both delayed blocks run
            // on this same thread.
            val handler = Handler(Looper.myLooper()!!)
            handler.postDelayed({

                // Each delayed block looks the view up again, because the fragment's view may have
                // been destroyed during the delay; in that case the block does nothing.
                if (view?.findViewById<View>(R.id.anim_no_case_study) != null) {

                    val lottieAnimation = view!!.findViewById<LottieAnimationView>(
                        R.id.anim_no_case_study
                    )
                    lottieAnimation.setAnimation("subjective_empty.json")
                    lottieAnimation.playAnimation()
                }
            }, 500)
            handler.postDelayed({
                if (view?.findViewById<View>(R.id.anim_no_case_study) != null) {
                    val lottieAnimation = view!!.findViewById<LottieAnimationView>(
                        R.id.anim_no_case_study
                    )
                    lottieAnimation.clearAnimation()
                }
            }, 1000)
        } catch (e: Exception) {

        }
    }

    /**
     * Keeps only items whose type is "CASE_STUDY", in their original order, and copies each item's
     * index into its question_data.question_no, which changes the reply objects in place. For
     * example, types [MCQ i0, CASE_STUDY i1, CASE_STUDY i4] give two cards numbered 1 and 4. When
     * no item qualifies, the empty animation is shown instead of the list.
     */
    private fun renderRV(questions: List<QuestionsWithTypeFromResponse>) {
        val mutableListOf = mutableListOf<QuestionsWithTypeFromResponse>()
        var index = 0
        val n = questions.size
        while (index < n) {
            if (questions[index].type == "CASE_STUDY") {
                questions[index].question_data.question_no = questions[index].index
                mutableListOf.add(questions[index])
            }
            index++
            continue
        }
        if (mutableListOf.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rv_list_case_study).visibility =
                View.VISIBLE
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // A new adapter is built for each reply, so a repeated fetch replaces the whole card
            // list rather than merging into it.
            var mAdapter = ActivitiesAdapterCaseStudyWithType(mutableListOf)
            requireView().findViewById<RecyclerView>(R.id.rv_list_case_study).layoutManager =
                layoutManager
            requireView().findViewById<RecyclerView>(R.id.rv_list_case_study).adapter = mAdapter
        } else {
            showLottieAnimation()
        }
        // The progress bar is hidden on both paths, after either the list or the empty animation
        // has been set up.
        if (requireView().findViewById<View>(R.id.progress_case_study) != null) {
            requireView().findViewById<ProgressBar>(R.id.progress_case_study).visibility =
                View.GONE
        }
    }

    /**
     * This is an inner class so that its holders can read homeworkType and the fragment's context.
     * Each row is one case-study card.
     */
    inner class ActivitiesAdapterCaseStudyWithType
        (private val lists: List<QuestionsWithTypeFromResponse>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // Every row gets view type 1, which is the only type onBindViewHolder binds.
        override fun getItemViewType(position: Int): Int {
            return if (lists[position].type == "CASE_STUDY") 1
            else 1
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val recyclerViewHolder: RecyclerView.ViewHolder
            recyclerViewHolder = if (viewType == 1) {
                val layout = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.student_question_details_case_study, viewGroup, false)
                QuestionCardHolder(layout)
            } else {
                val layout = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.student_question_details_case_study, viewGroup, false)
                QuestionCardHolder(layout)
            }
            return recyclerViewHolder
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            if (viewHolder.itemViewType == 1) {
                (viewHolder as QuestionCardHolder).bindViews(position)
            }
        }

        override fun getItemCount(): Int {
            return lists.size
        }

        inner class QuestionCardHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * These views are looked up once per holder from student_question_details_case_study;
             * bindViews only changes their contents and visibility.
             */
            private val llLayout: LinearLayout = view.findViewById(R.id.ll_question)
            private val rvSubItem: RecyclerView = view.findViewById(R.id.rv_options)
            private val tvCorrectHeader: TextView = view.findViewById(R.id.tv_correct_header)
            private val flCorrectText: LinearLayout = view.findViewById(R.id.fl_correct_text)
            private val tvAlphabet: TextView = view.findViewById(R.id.tv_alphabet)
            private val cross: ImageView = view.findViewById(R.id.cross)
            private val tvQuestion: TextView = view.findViewById(R.id.tv_question)
            private val llCorrectText: LinearLayout = view.findViewById(R.id.ll_correct_text)
            private val rvTags: RecyclerView = view.findViewById(R.id.rv_tags)

            /**
             * The title is fixed to "Case Study" rather than a number. The passage is drawn from
             * question_data, and the sub-questions go to a nested QuestionAdapterWithType that
             * starts numbering from this card's index.
             */
            fun bindViews(position: Int) {
                val questionData = lists[position].question_data
                tvQuestion.text = "Case Study"
                if (lists[position].question_data.tags != null && !lists[position].question_data.tags.isEmpty()) {
                    // A horizontal layout with reverseLayout set to true places the first tag at
                    // the end edge, so the tags fill in from that side.
                    val layoutManager1 = LinearLayoutManager(context!!, LinearLayoutManager.HORIZONTAL, true)
                    rvTags.layoutManager = layoutManager1
                    val tagsAdapter =
                        TagsAdapter(lists[position].question_data.tags)
                    rvTags.isNestedScrollingEnabled = false
                    rvTags.adapter = tagsAdapter
                    rvTags.visibility = View.VISIBLE
                } else {
                    rvTags.visibility = View.GONE
                }
                // This runs after the tag setup above, so for the "homework" type the tag row is
                // hidden even when tags exist.
                if (homeworkType == "homework") {
                    rvTags.visibility = View.GONE
                }
                val inflater: LayoutInflater = LayoutInflater.from(context!!)
                val originalStatement = questionData.text
                val eqnContenttext: List<String> =
                    QuestionBankConstants.getPartsOfText(originalStatement)
                // Holders are recycled, so the previous card's passage views must be removed
                // before new ones are added, or they would pile up.
                llLayout.removeAllViews()

                if (questionData.text_type != null && questionData.text_type != "" && questionData.text_type == "HTML") {
                    val view = inflater.inflate(
                        R.layout.html_layout,
                        null
                    )

                    val webview = view.findViewById<WebView>(
                        R.id.vwWebView
                    )

                    val settings = webview.getSettings()
                    // Turning off the wide viewport lays the page out at the WebView's own width.
                    // A transparent background lets the card show through behind the text.
                    settings.useWideViewPort = false
                    webview.setBackgroundColor(Color.TRANSPARENT);
                    webview.isVerticalScrollBarEnabled = false
                    webview.isHorizontalScrollBarEnabled = false



                    // The raw question text is placed inside a minimal page whose body background
                    // is transparent, and it is loaded as UTF-8 HTML.
                    webview.loadDataWithBaseURL(
                        "",
                        "<html>" +
                                "<head>" +
                                "<style type=\"text/css\">" +
                                "body{" +
                                "#000000;" +
                                " background: transparent" +
                                "}" +
                                "</style>" +
                                "</head>" +
                                "<body>"
                                + questionData.text + "</body></html>",
                        "text/html",
                        "UTF-8",
                        ""
                    )

                    llLayout.addView(webview)
                } else {
                    // Each part from getPartsOfText is tested in this order: blank parts are
                    // skipped; a part that contains both "<image" and "http" becomes an image; a
                    // part that contains "$" becomes KaTeX; anything else becomes plain text. An
                    // image part that also contains "$" therefore still goes to the image branch.
                    for (k in eqnContenttext.indices) {
                        val rowText = eqnContenttext[k]
                        if (rowText.trim() == "")
                            continue
                        else if (eqnContenttext[k].contains("<image") && eqnContenttext[k].contains("http")) {
                            val url = getUrl(eqnContenttext[k])
                            val imageview = inflater.inflate(
                                R.layout.image_layout,
                                null
                            )
                            val imageView =
                                imageview.findViewById<ImageView>(
                                    R.id.my_image_view
                                )
                            llLayout.addView(imageview)
                            // Glide loads the image asynchronously into the view that was just
                            // added, so the row appears first and fills in when the image arrives.
                            Glide.with(context!!).load(url).into(imageView)
                        }
                        else if (rowText.contains("$")) {
                            // A failure while inflating or setting the KaTeX row is swallowed, so
                            // that part simply does not appear.
                            try {
                                val view2 = inflater.inflate(
                                    R.layout.row,
                                    null
                                )
                                val view = view2.findViewById<KatexView>(
                                    R.id.mvMathView2
                                )
                                view.text = eqnContenttext[k]
                                llLayout.addView(view2)
                            } catch (e: Exception) {
                            }
                        } else {
                            val view = inflater.inflate(
                                R.layout.row_textview,
                                null
                            )

                            (view.findViewById<View>(R.id.tvMathtext) as TextView).text =
                                eqnContenttext[k]
                            llLayout.addView(view)
                        }
                    }
                }
                // The correct-answer block is always hidden on a case-study card; it is used only
                // by the sub-question cards.
                tvCorrectHeader.visibility = View.GONE
                flCorrectText.visibility = View.GONE
                val layoutManager2 = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
                rvSubItem.layoutManager = layoutManager2
                // The card's own index is passed as the starting number. For example, index 4
                // makes the first sub-question show as "Q 5.".
                val adapter1 =
                    QuestionAdapterWithType(
                        lists[position].sub_questions,
                        lists[position].index,
                    )
                rvSubItem.isNestedScrollingEnabled = false
                rvSubItem.adapter = adapter1
            }

            // Maps 1 -> 'A', 2 -> 'B', ...
            private fun getLetter(number: Int): Char {
                // 64 is one below the character code of 'A', so 1 gives 'A'. Values outside 1 to
                // 26 give non-letters; for example, 27 gives '['.
                return (number + 64).toChar()
            }

            // Pulls the image address out of an "<image ...>" text fragment
            private fun getUrl(urls: String): String {
                val arr = urls.split("http")
                val urlString = arr[1]
                    .replace("\">", "")
                    .replace(">", "")
                    .replace(",", "")
                    .replace("\"", "")
                    .trim()

                return "http$urlString"
            }
        }
    }

    /**
     * Each row is one sub-question, numbered from start_index + 1. It is coloured by whether it
     * was attempted and answered correctly, shows the correct option when the answer was wrong,
     * and lists its options through DatailedSubAdapter.
     */
    inner class QuestionAdapterWithType(
        private val lists: List<QuestionsWithTypeFromResponse>,
        private val start_index: Int,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Every row gets view type 1, so each sub-question uses the same card layout.
         */
        override fun getItemViewType(position: Int): Int {
            return if (lists[position].type == "MCQ") 1
            else 1
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val recyclerViewHolder: RecyclerView.ViewHolder
            recyclerViewHolder = if (viewType == 1) {
                val layout = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.student_question_details_new, viewGroup, false)
                QuestionCardHolder(layout)
            } else {
                val layout = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.student_question_details_new, viewGroup, false)
                QuestionCardHolder(layout)
            }
            return recyclerViewHolder
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            if (viewHolder.itemViewType == 1) {
                (viewHolder as QuestionCardHolder).bindViews(position)
            }
        }

        override fun getItemCount(): Int {
            return lists.size
        }

        inner class QuestionCardHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Looked up once per holder from student_question_details_new. bindViews sets the
             * text, colour and visibility of these views on every bind.
             */
            private val llLayout: LinearLayout = view.findViewById(R.id.llQuestion)
            private val rvSubItem:RecyclerView = view.findViewById(R.id.rvSubItem)
            private val tvCorrectHeader : TextView = view.findViewById(R.id.tvCorrectHeader)
            private val flCorrectText : LinearLayout = view.findViewById(R.id.flCorrectText)
            private val rvTags:RecyclerView = view.findViewById(R.id.rvTags)
            private val tvAlphabet : TextView =view.findViewById(R.id.tvAlphabet)
            private val cross : ImageView =view.findViewById(R.id.cross)
            private val llCorrectText : LinearLayout = view.findViewById(R.id.llCorrectText)
            private val tvQuestion: TextView = view.findViewById(R.id.tvQuestion)

            /**
             * The whole bind runs inside one try block, so an exception at any step leaves the
             * card partly filled and is silently swallowed.
             */
            fun bindViews(position: Int) {
                try {
                    val questionData = lists[position].question_data
                    // position is 0-based within this card. With start_index 4, position 0 reads
                    // "Q 5." and position 2 reads "Q 7.".
                    tvQuestion.text = "Q " + (start_index + position + 1) + "."

                    // There are three mutually exclusive states, chosen in this order: not
                    // attempted (card_bg1 colour, no icon), correct (green check) and otherwise
                    // wrong (red cross). The math layouts, the HTML colour and the plain-text
                    // colour below follow the same order.
                    if(lists[position].attempted == false){
                        tvQuestion.text = "Q " + (start_index + position + 1) + ". Not attempted"
                        tvQuestion.setTextColor(ContextCompat.getColor(context!!, R.color.card_bg1))
                        cross.visibility=View.GONE
                    }
                    else if(lists[position].correct == true){
                        tvQuestion.setTextColor(ContextCompat.getColor(context!!, R.color.correct_ans))
                        cross.setBackgroundResource(R.drawable.check_green_new)
                        cross.visibility=View.VISIBLE
                    }
                    else{
                        tvQuestion.setTextColor(ContextCompat.getColor(context!!, R.color.wrong_ans))
                        cross.setBackgroundResource(R.drawable.cross_icon_red)
                        cross.visibility=View.VISIBLE
                    }

                    // Tags are shown only when the list is non-empty; the homeworkType check that
                    // follows can still hide them.
                    if (lists[position].question_data.tags != null && !lists[position].question_data.tags.isEmpty()) {
                        val tagLayoutManager = LinearLayoutManager(context!!, LinearLayoutManager.HORIZONTAL, true)
                        rvTags.layoutManager = tagLayoutManager
                        val tagsAdapter =
                            TagsAdapter(lists[position].question_data.tags)
                        rvTags.isNestedScrollingEnabled = false
                        rvTags.adapter = tagsAdapter
                        rvTags.visibility = View.VISIBLE
                    } else {
                        rvTags.visibility = View.GONE
                    }
                    if (homeworkType.equals("homework")) {
                        rvTags.visibility = View.GONE
                    }
                    val eqnContenttext: List<String> =
                        QuestionBankConstants.getPartsOfText(questionData.text)
                    // Clears the previous sub-question's views, because this holder may be a
                    // recycled one.
                    llLayout.removeAllViews()
                    var inflater: LayoutInflater = LayoutInflater.from(context!!)
                    if (questionData.text_type != null && questionData.text_type != "" && questionData.text_type == "HTML") {
                        val view = inflater.inflate(
                            R.layout.html_layout,
                            null
                        )

                        val webview = view.findViewById<WebView>(
                            R.id.vwWebView
                        )

                        val settings = webview.getSettings()
                        settings.useWideViewPort = false
                        webview.setBackgroundColor(Color.TRANSPARENT);
                        webview.isVerticalScrollBarEnabled = false
                        webview.isHorizontalScrollBarEnabled = false
                        var statement: String = questionData.text
                        // Picks the CSS colour declaration for the state chosen above. It is used
                        // both to rewrite the text and as the body's default colour.
                        var color = if(lists[position].attempted == false) "color:#f5a014;"
                        else if(lists[position].correct == true) "color:#1e8e3e;"
                        else "color:#b70000;"

                        // Only the three exact spellings listed are swapped for the state colour.
                        // Any other way of writing black in the HTML keeps its own colour.
                        statement = statement.replace("color:black",color)
                            .replace("color:#222222;",color)
                            .replace("color:rgb(0,0,0);",color)

                        // Putting the state colour into the body style gives unstyled text the
                        // same colour as the rewritten declarations.
                        webview.loadDataWithBaseURL(
                            "",
                            "<html>" +
                                    "<head>" +
                                    "<style type=\"text/css\">" +
                                    "body{" +
                                    color +
                                    " background: transparent" +
                                    "}" +
                                    "</style>" +
                                    "</head>" +
                                    "<body>"
                                    + statement + "</body></html>",
                            "text/html",
                            "UTF-8",
                            ""
                        )

                        llLayout.addView(webview)
                    } else {
                        // Uses the same part rules as the case-study passage: skip blank parts,
                        // then image, then KaTeX, then plain text. Here the KaTeX and plain-text
                        // parts are also coloured by state.
                        for (k in eqnContenttext.indices) {
                            val rowText = eqnContenttext[k]
                            if (rowText.trim() == "")
                                continue
                            else if (eqnContenttext[k].contains("<image") && eqnContenttext[k].contains("http")) {
                                val url = getUrl(eqnContenttext[k])
                                Log.d("url", url)
                                val view = inflater.inflate(
                                    R.layout.image_layout,
                                    null
                                )
                                val imageView =
                                    view.findViewById<ImageView>(
                                        R.id.my_image_view
                                    )
                                llLayout.addView(view)
                                Glide.with(context!!).load(url).into(imageView)
                            }
                            else if (rowText.contains("$")) {
                                // The KaTeX row layout is chosen by state: mathview_orange when
                                // not attempted, mathview_green when correct, and mathview_red
                                // otherwise.
                                var view: View
                                val id = if(lists[position].attempted == false) R.layout.mathview_orange
                                else if(lists[position].correct == true) R.layout.mathview_green
                                else R.layout.mathview_red
                                try {
                                    view = inflater.inflate(
                                        id,
                                        null
                                    )
                                    val view2 = view.findViewById<KatexView>(
                                        R.id.mvMathView2
                                    )
                                    view2.text = eqnContenttext[k]
                                    llLayout.addView(view)
                                } catch (e: Exception) {
                                }
                            } else {
                                val view = inflater.inflate(
                                    R.layout.row_textview,
                                    null
                                )

                                (view.findViewById<View>(R.id.tvMathtext) as TextView).text =
                                    eqnContenttext[k]
                                // Plain text is coloured by the same three states. For answered
                                // questions the check or cross icon is set again, matching what
                                // was set above.
                                var textView = view.findViewById<TextView>(R.id.tvMathtext)
                                if(lists[position].attempted == false)textView.setTextColor(ContextCompat.getColor(context!!, R.color.card_bg1))
                                else if(lists[position].correct == true){
                                    cross.setBackgroundResource(R.drawable.check_green_new)
                                    textView.setTextColor(ContextCompat.getColor(context!!, R.color.correct_ans))
                                }
                                else{
                                    cross.setBackgroundResource(R.drawable.cross_icon_red)
                                    textView.setTextColor(ContextCompat.getColor(context!!, R.color.wrong_ans))
                                }
                                llLayout.addView(view)
                            }
                        }
                    }
                    // The correct-answer block appears only for an answer that is not correct and
                    // whose correct_option falls between 1 and options.size. For example, with
                    // four options, a correct_option of 5 fails 4 < 4 and a correct_option of 0
                    // fails the first test, so the block stays hidden in both cases.
                    if (lists[position].correct) {
                        tvCorrectHeader.visibility = View.GONE
                        flCorrectText.visibility = View.GONE
                    } else if (questionData.correct_option >= 1 && questionData.correct_option - 1 < questionData.options.size ) {
                        tvCorrectHeader.visibility = View.VISIBLE
                        flCorrectText.visibility = View.VISIBLE
                        // correct_option is 1-based, so 3 reads options[2] and shows as 'C'.
                        val text: String = questionData.options.get(questionData.correct_option - 1)
                        inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val eqnContenttext: List<String> = QuestionBankConstants.getPartsOfText(text)
                        // Clears the correct-answer views left from the previous bind of this
                        // holder.
                        llCorrectText.removeAllViews()
                        for (k in eqnContenttext.indices) {
                            val rowText = eqnContenttext[k]
                            if (rowText.trim() == "")
                                continue
                            else if (eqnContenttext[k].contains("<image") && eqnContenttext[k].contains("http")) {
                                val url = getUrl(eqnContenttext[k])
                                val view = inflater.inflate(
                                    R.layout.image_layout,
                                    null
                                )
                                val imageView =
                                    view.findViewById<ImageView>(
                                        R.id.my_image_view
                                    )
                                Glide.with(context!!).load(url).into(imageView)
                                llCorrectText.addView(view)
                            }
                            else if (rowText.contains("$")) {
                                try {
                                    val view = inflater.inflate(
                                        R.layout.row_option_light_egg_plant,
                                        null
                                    )
                                    val view2 = view.findViewById<KatexView>(
                                        R.id.mvMathView2
                                    )
                                    view2.text = eqnContenttext[k]
                                    llCorrectText.addView(view)
                                } catch (e: Exception) {
                                }
                            } else {
                                val view =
                                    inflater.inflate(R.layout.options_textview_egg_plant_light, null)
                                val view2 = view.findViewById<View>(R.id.tvMathtext) as TextView
                                // Plain parts of the correct answer use the text_spinner colour.
                                // KaTeX parts use the row_option_light_egg_plant layout instead.
                                view2.setTextColor(ContextCompat.getColor(context!!, R.color.text_spinner))
                                view2.text = eqnContenttext[k]
                                llCorrectText.addView(view)
                            }
                        }
                        // Uses the same 1-based number as the lookup above, so a correct_option of
                        // 2 shows 'B'.
                        val alphabet = getLetter(questionData.correct_option).toString()
                        tvAlphabet.text = alphabet
                    } else {
                        tvCorrectHeader.visibility = View.GONE
                        flCorrectText.visibility = View.GONE
                    }
                    val layoutManager2 =
                        LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)
                    rvSubItem.layoutManager = layoutManager2
                    // Passes the option strings together with the 1-based correct and selected
                    // option numbers, so that the option rows can highlight one of them.
                    val adapter1 =
                        DatailedSubAdapter(
                            context!!,
                            questionData.options,
                            lists[position].correct,
                            questionData.correct_option,
                            lists[position].option_selected,
                        )
                    rvSubItem.isNestedScrollingEnabled = false
                    rvSubItem.adapter = adapter1
                } catch(e:Exception){
                }
            }

            // Maps 1 -> 'A', 2 -> 'B', ...
            private fun getLetter(number: Int): Char {
                // The mapping is the same as in the case-study holder, so a number of 3 gives 'C'.
                return (number + 64).toChar()
            }

            // Pulls the image address out of an "<image ...>" text fragment
            private fun getUrl(urls: String): String {
                // This extraction is the same as the case-study holder's, and callers reach it
                // only for parts that contain "http", so arr[1] exists.
                val arr = urls.split("http")
                val urlString = arr[1]
                    .replace("\">", "")
                    .replace(">", "")
                    .replace(",", "")
                    .replace("\"", "")
                    .trim()

                return "http$urlString"
            }
        }
    }
    /**
     * A nested class rather than an inner one, so it does not see the fragment and receives its
     * Context as a parameter. Each row is one option, lettered from 'A'.
     */
    class DatailedSubAdapter(
        private var ctx: Context,
        private var answerList: List<String>,
        private val isCorrect: Boolean,
        private val correctOption: Int,
        private val optionSelected:Int,
    ) : RecyclerView.Adapter<DatailedSubAdapter.ViewHolder>() {

        /**
         * Looked up once per holder from student_question_sub.
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val ivCross: ImageView = itemView.findViewById(R.id.iv_cross)
            val llCorrectText: LinearLayout = itemView.findViewById(R.id.llCorrectText)
            val tvAlphabet: TextView = itemView.findViewById(R.id.tvAlphabets)
            val flCorrectText: LinearLayout = itemView.findViewById(R.id.flCorrectText)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.student_question_sub, parent, false)
            return ViewHolder(view)
        }

        /**
         * At most one row is highlighted. For a correct answer it is row correctOption - 1, marked
         * with a tick; for a wrong answer it is row optionSelected - 1, marked with a red cross.
         * For example, isCorrect false, optionSelected 3 and correctOption 1 mark row 'C' red and
         * leave row 'A' plain. An optionSelected of 0 or less marks no row.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            var found:Boolean = false;
            val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // Each branch sets the icon visibility, the letter colour and background, and the row
            // background, so a recycled holder never keeps the previous option's highlight.
            if(isCorrect && position == correctOption - 1){
                found = true
                holder.ivCross.visibility = View.VISIBLE
                holder.ivCross.setImageResource(R.drawable.tick_green)
                holder.tvAlphabet.setBackgroundResource(R.drawable.eggplant_box)
                holder.tvAlphabet.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                holder.flCorrectText.setBackgroundResource(R.drawable.question_box_correct)
            }
            else{
                if(!isCorrect && position == optionSelected - 1){
                    found = true
                    holder.ivCross.visibility = View.VISIBLE
                    holder.tvAlphabet.setBackgroundResource(R.drawable.eggplant_box)
                    holder.ivCross.setImageResource(R.drawable.cross_red)
                    holder.tvAlphabet.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                    holder.flCorrectText.setBackgroundResource(R.drawable.question_box_wrong)
                } else {
                    holder.tvAlphabet.setTextColor(ContextCompat.getColor(ctx, R.color.radio_button_selected_color))
                    holder.tvAlphabet.setBackgroundResource(R.drawable.question_inner_box2)
                    holder.ivCross.visibility = View.GONE
                    holder.flCorrectText.setBackgroundResource(R.drawable.question_box1)
                }
            }
            // The option text is split into parts by the same rules the question text uses.
            val eqnContenttext: List<String> =
                QuestionBankConstants.getPartsOfText(answerList[position])
            holder.llCorrectText.removeAllViews()
            for (k in eqnContenttext.indices) {
                val rowText = eqnContenttext[k]
                if (rowText.trim() == "")
                    continue
                else if (eqnContenttext[k].contains("<image") && eqnContenttext[k].contains("http")) {
                    val url = getUrl(eqnContenttext[k])
                    val view = inflater.inflate(
                        R.layout.image_layout,
                        null
                    )
                    val imageView =
                        view.findViewById<ImageView>(
                            R.id.my_image_view
                        )
                    Glide.with(ctx).load(url).into(imageView)
                    holder.llCorrectText.addView(view)
                }
                else if (rowText.contains("$")) {
                    // The highlighted row, where found is true, uses the row_option_egg_plant
                    // KaTeX layout; the other rows use the light variant.
                    val id = if(found)  R.layout.row_option_egg_plant else R.layout.row_option_light_egg_plant
                    val view2 = inflater.inflate(
                        id,
                        null
                    )
                    try {
                        val view = view2.findViewById<KatexView>(
                            R.id.mvMathView2
                        )
                        view.text = eqnContenttext[k]
                        holder.llCorrectText.addView(view2)
                    } catch (e: Exception) {
                    }
                } else {
                    val view =
                        inflater.inflate(R.layout.options_textview_egg_plant_light, null)
                    val view2 = view.findViewById<View>(R.id.tvMathtext) as TextView
                    // Plain text takes the eggplant colour on the highlighted row and
                    // radio_button_selected_color on the other rows.
                    if(found) view2.setTextColor(ContextCompat.getColor(ctx, R.color.eggplant))
                    else view2.setTextColor(ContextCompat.getColor(ctx, R.color.radio_button_selected_color))
                    view2.text = eqnContenttext[k]
                    holder.llCorrectText.addView(view)
                }
            }
            // Letters follow the row position, so position 0 shows 'A' and position 3 shows 'D'.
            val alphabet = getLetter(position + 1).toString()
            holder.tvAlphabet.text = alphabet
        }

        override fun getItemCount(): Int {
            // One row for each option string, so an empty options list shows no rows.
            return answerList.size
        }

        // Pulls the image address out of an "<image ...>" text fragment
        private fun getUrl(urls: String): String {
            // The same "http" split and cleanup as the holders' getUrl; callers reach it only for
            // parts that contain "http".
            val arr = urls.split("http")
            val urlString = arr[1]
                .replace("\">", "")
                .replace(">", "")
                .replace(",", "")
                .replace("\"", "")
                .trim()

            return "http$urlString"
        }

        // Maps 1 -> 'A', 2 -> 'B', ...
        private fun getLetter(number: Int): Char {
            // The same arithmetic as the holders: 64 plus a 1-based number, so 1 gives 'A' and 26
            // gives 'Z'.
            return (number + 64).toChar()
        }
    }

}

/**
 * Same value as QUESTION_CARDS_MCQ and QUESTION_CARDS_SUBJECTIVE in the sibling files.
 */
const val QUESTION_CARDS_CASE_STUDY = 1
