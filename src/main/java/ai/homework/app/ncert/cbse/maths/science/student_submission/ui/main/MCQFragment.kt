/*
 * Shows the multiple-choice part of one student's submission, taking the homework and student ids
 * from the host StudentSubmissionActivity. onViewCreated reads the stored user state from Paper
 * and calls studentHomeworkDetail, whose Retrofit callback keeps only MCQ questions and passes
 * them to one of two adapters, chosen by whether the response carries questions_with_type. Each
 * card draws the question as HTML, KaTeX, images or plain text coloured by the result, shows the
 * right option when the answer was wrong, and nests DatailedSubAdapter for the option rows. The
 * lifecycle methods send analytics events, and onResume wires the back key.
 */
package ai.homework.app.ncert.cbse.maths.science.student_submission.ui.main

import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.MaintenanceActivity
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.QuestionStudentProfile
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
 * onCreate and newInstance use the literal keys "param1" and "param2", which equal these two
 * values.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
/**
 * Same value as QUESTION_CARDS_SUBJECTIVE and QUESTION_CARDS_CASE_STUDY.
 */
const val QUESTION_CARDS_MCQ = 1

/**
 * The host must be a StudentSubmissionActivity, because onStart, onViewCreated and onResume cast
 * the activity to it to get the homework data; the failure path also casts it to BaseActivity.
 */
class MCQFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Replaced by the response's homework_type before any cards are built; both card holders hide
     * the tag row when it equals "homework".
     */
    private var homeworkType = "homework"

    /**
     * Replaced in onViewCreated by the "user_state" entry from Paper, with InitState.state as the
     * default when nothing is stored; its server value goes into the detail request.
     */
    private var state: State = InitState.state


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the same two keys that newInstance writes; with no arguments both fields stay
        // null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onResume() {
        super.onResume()
        // The key listener below captures this object and checks its via value when back is
        // pressed.
        val studentIdHomeworkIds=(activity as StudentSubmissionActivity).returnHomeworkId()

        // With no view, no key listener is installed. Otherwise the root view is made focusable in
        // touch mode and focused, because only the focused view receives key events through
        // setOnKeyListener.
        if (view == null) {

        } else {
            requireView().isFocusableInTouchMode = true
            requireView().requestFocus()
            requireView().setOnKeyListener(object : View.OnKeyListener {

                override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                    // Only the key-up half of a back press is handled, so the action runs once per
                    // press. Returning true consumes the press; every other key or action returns
                    // false and falls through to default handling.
                    if (event!!.action == KeyEvent.ACTION_UP) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            // An exception from the analytics call or the navigation is swallowed,
                            // and the press still counts as handled.
                            try{
                                AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_STOP_MCQ_SUB,"Backpress")

                                //check if via is from notification
                                if (studentIdHomeworkIds.via == "notifications") {
                                    handlebackPress()
                                } else {
                                    // For any via other than "notifications", the fragment is
                                    // popped and the host activity finished, so the user returns
                                    // to whatever screen lies below it in the task.
                                    requireActivity().supportFragmentManager.popBackStack()
                                    requireActivity().finish()
                                }
                            }catch (e: Exception){

                            }

                            return true
                        }
                    }
                    return false


                }
            })
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK clears the existing task that HomeActivity starts into
     * before launching it, which is why this path does not call finish on the host.
     */
    internal fun handlebackPress() {

        val intent = Intent(activity, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        requireActivity().startActivity(intent)


    }

    /**
     * Sends the stop event with the "kill" label on every stop of the fragment, including when it
     * only leaves the screen; failures of the tracker are ignored.
     */
    override fun onStop() {
        super.onStop()
        try{
            AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_STOP_MCQ_SUB,"kill")
        }catch (e: Exception){

        }

    }

    /**
     * Unlike onStop, this analytics call is not inside a try, so an exception from the tracker
     * propagates out of onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_DESTROY_MCQ_SUB,"")

    }

    /**
     * Initialises Paper and the tracker again before logging, since onStart can run again after
     * onStop without a new onViewCreated. The start event carries the name and via from the host's
     * data.
     */
    override fun onStart() {
        super.onStart()
        Paper.init(requireActivity().applicationContext)
        AnalyticsTracker.init(requireActivity().applicationContext)
        val studentIdHomeworkIds=(activity as StudentSubmissionActivity).returnHomeworkId()
        AnalyticsTracker.multipleEvent2(
            AnalyticsTracker.EVENT_START_MCQ_SUB,
            "name",studentIdHomeworkIds.nameStr,
            "via",studentIdHomeworkIds.via
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Paper.init(requireActivity().applicationContext)
        // Must be read before studentHomeworkDetail below, which sends state.server with the
        // request.
        state = Paper.book().read("user_state", InitState.state)
        AnalyticsTracker.init(requireActivity().applicationContext)
        val studentIdHomeworkIds = (activity as StudentSubmissionActivity).returnHomeworkId()

        // The request starts once per view creation; resuming the fragment does not fetch again,
        // unlike SubjectiveFragment, which refetches on every onResume.
        studentHomeworkDetail(studentIdHomeworkIds.homework_id, studentIdHomeworkIds.student_id)

    }



    /**
     * Enqueues the detail call for the given ids. Retrofit runs it off the main thread and
     * delivers onResponse or onFailure on the main thread, where views are touched; the view?.
     * lookups make the progress-bar updates do nothing once the view is gone.
     */
    private fun studentHomeworkDetail(
        homework_id: String,
        student_id: String
    ) {
        val apiInterface =
            ServerConfig.retrofit.create(SignupApiConfig::class.java)
        // This call's body type is StudentProfileDetailsForSubmission, which carries both
        // questions and questions_with_type; state.server is read at this moment.
        val detailsCall: Call<StudentProfileDetailsForSubmission> = apiInterface.studentHomeworkDetail1(state.server,homework_id,student_id)

        detailsCall.enqueue(object : Callback<StudentProfileDetailsForSubmission> {

            override fun onFailure(
                call: Call<StudentProfileDetailsForSubmission>,
                t: Throwable
            ) {
                try{
                    // The whole handler sits in one try, so a failed lookup or cast inside it
                    // cannot escape the callback.
                    view?.findViewById<ProgressBar>(R.id.progressMCQ)?.visibility = View.GONE
                    // The order of these checks matters. ConnectException is a subclass of
                    // SocketException, which is a subclass of IOException, so testing IOException
                    // first would label every connection or socket error as "IOException".
                    // JsonSyntaxException and TimeoutException are not IOExceptions, so they reach
                    // only their own branches. Any other throwable is labelled with its class
                    // name.
                    val exp = when(t){
                        is ConnectException -> "ConnectException"
                        is SocketException -> "SocketException"
                        is JsonSyntaxException -> "JsonSyntaxException"
                        is IOException -> "IOException"
                        is TimeoutException -> "TimeoutException"
                        is NetworkErrorException ->"NetworkErrorException"
                        else -> {
                            // Only throwables without their own branch are printed here; the full
                            // trace is printed again below for every type.
                            t.printStackTrace()
                            t.javaClass.simpleName
                        }
                    }
                    (activity as BaseActivity).triggerTryAgainSheet()

                    // The stack trace is written into a StringWriter so it can be sent as text
                    // with the exception label. A failure while sending it is ignored and does not
                    // stop the onFailure report that follows.
                    try{
                        val sw = StringWriter()
                        val pw = PrintWriter(sw)
                        t.printStackTrace(pw)
                        val st = sw.toString()
                        AnalyticsTracker.printStackTrace("studentHomeworkDetail",exp,st)
                    }catch (e :Exception){

                    }
                    // Reports the same label without the trace; it still runs if the trace report
                    // above failed.
                    AnalyticsTracker.onFailure("studentHomeworkDetail",exp)
                    Log.d("network", "failure network")
                    t.printStackTrace()
                }catch (e: Exception){

                }
                // These two lines sit outside the try, so they run even when something inside it
                // threw; on the normal path the message and trace are therefore logged twice.
                Log.d("network", "failure network")
                t.printStackTrace()
            }

            

            override fun onResponse(
                call: Call<StudentProfileDetailsForSubmission>,
                response: Response<StudentProfileDetailsForSubmission>
            ) {
                // The 502 check comes before isSuccessful. showMaintenancePage uses requireContext
                // and requireActivity, which throw once the fragment is detached, so it runs only
                // while isAdded is true.
                if (response.code() == 502) {
                    // Show the maintenance page and close this screen
                    if (isAdded) showMaintenancePage()
                    return
                }

                if (response.isSuccessful) {
                    if (response.body() != null) {
                        try {
                            // A body for a different homework than the one requested is ignored
                            // entirely, and the progress bar keeps showing.
                            if (homework_id == response.body()!!.homework_id) {
                                // Stored before rendering because the card holders read
                                // homeworkType while they bind.
                                homeworkType = response.body()!!.homework_type

                                // With no attempted questions only the progress bar is hidden; the
                                // empty-state animation is not shown in that case.
                                if (response.body()!!.total_attempted > 0) {

                                    // A null or empty questions_with_type falls back to the plain
                                    // questions list. toMutableList copies only the list, so the
                                    // question objects are shared with the response and the render
                                    // methods' question_no updates change them in place.
                                    if (response.body()!!.questions_with_type == null || response.body()!!.questions_with_type.size == 0)
                                        renderRVWithoutType(response.body()!!.questions.toMutableList())
                                    else
                                        renderRV(response.body()!!.questions_with_type.toMutableList())
                                } else {
                                    view?.findViewById<ProgressBar>(R.id.progressMCQ)?.visibility = View.GONE
                                }
                            }
                        } catch (e: Exception) {
                            // An exception while reading the body is only printed; the progress
                            // bar is not hidden on this path.
                            e.printStackTrace()
                        }


                    }

                } else {
                    // Non-2xx codes other than 502 hide the progress bar and ask the host for its
                    // try-again sheet; the as? cast skips that call when the host is not a
                    // BaseActivity.
                    Log.d("network", "failure response not successful")
                    view?.findViewById<ProgressBar>(R.id.progressMCQ)?.visibility = View.GONE
                    (activity as? BaseActivity)?.triggerTryAgainSheet()
                }
            }
        })
    }

    
    /**
     * SINGLE_TOP reuses a MaintenanceActivity already at the top instead of stacking another; the
     * host is then finished, so this screen closes. Callers check isAdded first because both calls
     * here need an attached fragment.
     */
    fun showMaintenancePage() {
        val intent = Intent(requireContext(), MaintenanceActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        requireActivity().finish()
    }
    
    /**
     * Keeps only items whose question_data.type is "MCQ", in list order, and numbers each by its
     * index in the full list. For types [SUBJECTIVE, MCQ, SUBJECTIVE, MCQ] the kept items get
     * question_no 1 and 3, so their cards read "Q 2." and "Q 4.".
     */
    private fun renderRVWithoutType(questions: List<QuestionStudentProfile>) {

        val mapData = mutableListOf<QuestionStudentProfile>()
        // The size guard is needed because a do-while runs its body once before testing, which
        // would read index 0 of an empty list.
        if(questions.size > 0) {
            var i = 0
            do {
                if (questions[i].question_data.type == "MCQ") {
                    questions[i].question_data.question_no = i
                    mapData.add(questions[i])
                }
                i++
            }while (i < questions.size)
        }

        // A new layout manager and adapter are set on each call. With no MCQ items left after
        // filtering, the empty-state container and animation are shown instead of the list.
        if (mapData.isNotEmpty()) {
            (requireView().findViewById<RecyclerView>(R.id.rvListMCQ)).visibility = View.VISIBLE

            val workingDetailsLayoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
            val workingDetailsAdapter = ActivitiesAdapterWithoutType(mapData)
            requireView().findViewById<RecyclerView>(R.id.rvListMCQ).layoutManager = workingDetailsLayoutManager
            requireView().findViewById<RecyclerView>(R.id.rvListMCQ).adapter = workingDetailsAdapter
        }else{
            showLottieAnimation()
        }

        // Hidden on both paths, after the list or the empty state is in place.
        view?.findViewById<ProgressBar>(R.id.progressMCQ)?.visibility = View.GONE
    }

    

    /**
     * Called from the Retrofit callback, which runs on the main thread, so Looper.myLooper() is
     * the main looper here. After 500 ms the animation asset is set and played and at 1000 ms it
     * is cleared; both blocks look the view up again with view?. and do nothing if it has been
     * destroyed by then.
     */
    private fun showLottieAnimation(){
        // This uses requireView and throws if the view is gone; the try below covers only the
        // handler part.
        requireView().findViewById<FrameLayout>(R.id.llNoMCQ).visibility = View.VISIBLE
        try{
            val handler = Handler(Looper.myLooper()!!)
            handler.postDelayed({
                view?.findViewById<LottieAnimationView>(R.id.animNoMCQ)?.apply {
                    setAnimation("subjective_empty.json")
                    playAnimation()
                }
            }, 500)
            handler.postDelayed({
                view?.findViewById<LottieAnimationView>(R.id.animNoMCQ)?.clearAnimation()
            }, 1000)
        }catch (e: Exception){

        }
    }
    /**
     * Same filtering and numbering as renderRVWithoutType, but it tests the wrapper's type instead
     * of question_data.type and binds ActivitiesAdapter, which also has a state for unattempted
     * questions.
     */
    private fun renderRV(questions: List<QuestionsWithTypeFromResponse>) {

        val mapData = mutableListOf<QuestionsWithTypeFromResponse>()
        if(questions.size > 0) {
            var i = 0
            do {
                if (questions[i].type == "MCQ") {
                    // As in renderRVWithoutType, the number is the position in the unfiltered list, so
                    // skipped non-MCQ items leave gaps in the labels.
                    questions[i].question_data.question_no = i
                    mapData.add(questions[i])
                }
                i++
            }while (i < questions.size)
        }

        if (mapData.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rvListMCQ).visibility = View.VISIBLE
            val workingDetailsLayoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
            val workingDetailsAdapter = ActivitiesAdapter(mapData)
            requireView().findViewById<RecyclerView>(R.id.rvListMCQ).layoutManager = workingDetailsLayoutManager
            requireView().findViewById<RecyclerView>(R.id.rvListMCQ).adapter = workingDetailsAdapter
        }else{
            showLottieAnimation()
        }
        view?.findViewById<ProgressBar>(R.id.progressMCQ)?.visibility = View.GONE
    }

    /**
     * The inflated layout holds progressMCQ, rvListMCQ, llNoMCQ and animNoMCQ, which the methods
     * above look up by id.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_m_c_q, container, false)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MCQFragment().apply {
                // Stores both strings under the keys onCreate reads.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    /**
     * Binds items from the plain questions list. These items carry no attempted flag, so every
     * card is drawn as either correct or wrong. As an inner class it reads the fragment's
     * homeworkType and calls requireContext while binding, so it must only bind while the fragment
     * is attached.
     */
    inner class ActivitiesAdapterWithoutType(private val lists: List<QuestionStudentProfile>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


        /**
         * Both branches return 1, so every item uses the same view type and onCreateViewHolder
         * always takes its first branch.
         */
        override fun getItemViewType(position: Int): Int {
            return if(lists[position].question_data.type == "MCQ") {
                1
            }else {
                1
            }
        }

        override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
            return if(p1 == 1) {
                val cardView1 = LayoutInflater.from(p0.context)
                    .inflate(R.layout.student_question_details_new, p0, false)
                QuestionCardHolder(cardView1)
            } else{
                val cardView2 = LayoutInflater.from(p0.context)
                    .inflate(R.layout.student_question_details_new, p0, false)
                QuestionCardHolder(cardView2)
            }
        }

        /**
         * Holders of any other type would be left unbound; since getItemViewType returns 1 for
         * every item, that branch is not reached.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if(holder.itemViewType == 1) {
                (holder as QuestionCardHolder).bindViews(position)
            }
        }

        override fun getItemCount(): Int = lists.size

        /**
         * Child views are looked up once per holder; bindViews overwrites their state on each bind
         * because a holder is reused for different positions.
         */
        inner class QuestionCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val llLayout = itemView.findViewById<LinearLayout>(R.id.llQuestion)
            private val rvSubItem = itemView.findViewById<RecyclerView>(R.id.rvSubItem)
            private val tvCorrectHeader = itemView.findViewById<TextView>(R.id.tvCorrectHeader)
            private val flCorrectText = itemView.findViewById<LinearLayout>(R.id.flCorrectText)
            private val tvAlphabet = itemView.findViewById<TextView>(R.id.tvAlphabet)
            private val cross = itemView.findViewById<ImageView>(R.id.cross)
            private val tvQuestion = itemView.findViewById<TextView>(R.id.tvQuestion)
            private val llCorrectText = itemView.findViewById<LinearLayout>(R.id.llCorrectText)
            private val rvTags = itemView.findViewById<RecyclerView>(R.id.rvTags)

            /**
             * Builds the whole card for one question in a fixed order: label and icon by
             * correctness, tag row, question body, the correct-option section for wrong answers,
             * then the option list.
             */
            fun bindViews(position: Int) {
                val model = lists[position].question_data
                // question_no is the 0-based index set by the fragment's render methods, so a
                // question_no of 2 shows as "Q 3.".
                tvQuestion.text = "Q ${(lists[position].question_data.question_no + 1)}."
                if (lists[position].correct) {
                    tvQuestion.setTextColor(ContextCompat.getColor(requireContext(), R.color.correct_ans))
                    cross.setBackgroundResource(R.drawable.check_green_new)
                }
                else {
                    tvQuestion.setTextColor(ContextCompat.getColor(requireContext(), R.color.wrong_ans))
                    cross.setBackgroundResource(R.drawable.cross_icon_red)
                }
                // Tags go into a horizontal list laid out in reverse order (the true argument); a
                // null or empty tag list hides the row.
                val tags = lists[position].question_data.tags
                if(tags!= null && tags.isNotEmpty()) {
                    val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL,true)
                    rvTags.layoutManager = layoutManager
                    val workingDetailsAdapter = TagsAdapter(tags)
                    rvTags.isNestedScrollingEnabled = false
                    rvTags.adapter = workingDetailsAdapter
                    rvTags.visibility = View.VISIBLE
                }else{
                    rvTags.visibility = View.GONE
                }
                // For "homework" the row is hidden even when tags exist, overriding the choice
                // just made.
                if(homeworkType == "homework")
                    rvTags.visibility = View.GONE

                val inflater = LayoutInflater.from(requireContext())!!
                // The text is split up front, but the parts are used only in the non-HTML branch.
                val qText = QuestionBankConstants.getPartsOfText(model.text)
                // Clearing is required because holders are reused; without it each bind would
                // append to the previous question's views.
                llLayout.removeAllViews()
                // Only a text_type of exactly "HTML" takes the WebView path; any other value,
                // including null or empty, goes through the part-by-part path below.
                if (model.text_type != null && model.text_type != "" && model.text_type=="HTML") {
                    val view = inflater.inflate(R.layout.html_layout, null)
                    val vwVideo =
                        view.findViewById<WebView>(R.id.vwWebView)
                    vwVideo.settings.useWideViewPort = false
                    vwVideo.setBackgroundColor(Color.TRANSPARENT)
                    vwVideo.isVerticalScrollBarEnabled = false
                    vwVideo.isHorizontalScrollBarEnabled = false
                    // The body colour is chosen by correctness, and three black inline colour
                    // declarations in the markup are replaced with the same colour, since inline
                    // styles would otherwise win over the body rule. The transparent background
                    // lets the card show through.
                    vwVideo.loadDataWithBaseURL(
                        "",
                        "<html><head><style type=\"text/css\">body{${if(lists[position].correct){"color:#1e8e3e;"}else{"color:#b70000;"}}" +
                                " background: transparent}" +
                                "</style></head><body>" + model.text
                            .replace("color:black", if(lists[position].correct){"color:#1e8e3e;"}else{"color:#b70000;"})
                            .replace("color:#222222;", if(lists[position].correct){"color:#1e8e3e;"}else{"color:#b70000;"})
                            .replace(
                                "color:rgb(0,0,0);",
                                if(lists[position].correct){"color:#1e8e3e;"}else{"color:#b70000;"}
                            )
                                + "</body></html>",
                        "text/html",
                        "UTF-8",
                        ""
                    )
                    llLayout.addView(vwVideo)
                } else {
                    // Parts are added in order, and blank parts are skipped. A part containing
                    // both "<image" and "http" becomes an image loaded from the URL getUrl
                    // extracts; a part containing "$" becomes a KaTeX view in the green or red
                    // layout; anything else becomes a TextView coloured by correctness.
                    for (s in qText) {
                        if((s.trim() != "")) {
                            if (s.contains("<image") && s.contains("http"))
                            {
                                val text = getUrl(s)
                                Log.d("url",text)
                                val view =
                                    inflater.inflate(R.layout.image_layout, null)
                                val img =
                                    view.findViewById<ImageView>(R.id.image_layout_ivImage)
                                llLayout.addView(view)
                                // The image view is added before Glide finishes loading, so the
                                // visual order follows the parts even while images are still
                                // loading.
                                Glide.with(requireContext()).load(text).into(img)
                            }
                            else {
                                if (s.contains("$")) {
                                    if(lists[position].correct) {
                                        // A part that fails to render as KaTeX is skipped and
                                        // leaves no placeholder in the card.
                                        try {
                                            val view = inflater.inflate(
                                                R.layout.mathview_green,
                                                null
                                            )
                                            @Suppress("DEPRECATION")
                                            view.findViewById<KatexView>(R.id.mvMathView2)
                                                .setText(s)
                                            llLayout.addView(view)
                                        } catch (e: Exception) {

                                        }
                                    }else{
                                        try {
                                            val view = inflater.inflate(
                                                R.layout.mathview_red,
                                                null
                                            )
                                            @Suppress("DEPRECATION")
                                            view.findViewById<KatexView>(R.id.mvMathView2)
                                                .setText(s)
                                            llLayout.addView(view)
                                        } catch (e: Exception) {

                                        }
                                    }
                                }
                                else {
                                    val newLine =
                                        inflater.inflate(R.layout.row_textview, null)
                                    val tv =
                                        newLine.findViewById<TextView>(R.id.tvMathtext)
                                    tv.text = s
                                    if(lists[position].correct){
                                        cross.setBackgroundResource(R.drawable.check_green_new)
                                        tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.correct_ans))
                                    }else{
                                        cross.setBackgroundResource(R.drawable.cross_icon_red)
                                        tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.wrong_ans))

                                    }
                                    llLayout.addView(newLine)
                                }
                            }
                        }
                    }
                }


                // Correct answers hide the correct-option section. It must be hidden explicitly
                // because a recycled holder may have shown it for a previous question.
                if(lists[position].correct)
                {
                    tvCorrectHeader.visibility = View.GONE
                    flCorrectText.visibility = View.GONE
                }else {
                    // correct_option is 1-based and is used only when it names an existing option:
                    // with 4 options, values 1 to 4 select options[0] to options[3], while 0 or 5
                    // hide the section.
                    if (model.correct_option >= 1 && (model.correct_option - 1) < model.options.size) {
                        tvCorrectHeader.visibility = View.VISIBLE
                        flCorrectText.visibility = View.VISIBLE
                        // For example, correct_option 3 selects options[2], and the letter set
                        // below is 'C'.
                        val correctText = model.options[model.correct_option - 1]
                        val inflater1 =
                            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        val qText = QuestionBankConstants.getPartsOfText(correctText)
                        // Cleared for the same recycling reason as llLayout.
                        llCorrectText.removeAllViews()
                        for (s in qText) {
                            if((s.trim() != "")){
                                if (s.contains("<image") && s.contains("http")) {
                                    val text = getUrl(s)

                                    val view =
                                        inflater1.inflate(R.layout.image_layout, null)
                                    val img =
                                        view.findViewById<ImageView>(R.id.image_layout_ivImage)
                                    Glide.with(requireContext()).load(text).into(img)
                                    llCorrectText.addView(view)


                                } else {
                                    if (s.contains("$")) {
                                        try {
                                            val view = inflater1.inflate(
                                                R.layout.row_option_light_egg_plant,
                                                null
                                            )
                                            @Suppress("DEPRECATION")
                                            view.findViewById<KatexView>(R.id.mvMathView2)
                                                .setText(s)
                                            llCorrectText.addView(view)

                                        } catch (e: Exception) {

                                        }

                                    } else {
                                        val newLine =
                                            inflater1.inflate(
                                                R.layout.options_textview_egg_plant_light,
                                                null
                                            )

                                        val tv =
                                            newLine.findViewById<TextView>(R.id.tvMathtext)
                                        // Text parts of the correct option always use
                                        // text_spinner, whatever the answer's correctness.
                                        tv.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_spinner))
                                        tv.text = s
                                        llCorrectText.addView(newLine)
                                    }
                                }
                            }
                        }
                        // The same 1-based correct_option gives the letter, so it always matches
                        // the option shown above.
                        val alphabetIndex = getLetter(model.correct_option)
                        tvAlphabet.text = alphabetIndex.toString()


                    } else {
                        tvCorrectHeader.visibility = View.GONE
                        flCorrectText.visibility = View.GONE
                    }

                }


                // A new DatailedSubAdapter is built on every bind from the item's options,
                // correctness, 1-based correct_option and option_selected; that adapter decides
                // which option row gets the tick or the cross.
                val workingDetailsLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                val workingDetailsAdapter = DatailedSubAdapter(
                    requireContext(),
                    model.options, lists[position].correct,
                    model.correct_option, lists[position].option_selected
                )
                rvSubItem.layoutManager = workingDetailsLayoutManager
                rvSubItem.isNestedScrollingEnabled = false
                rvSubItem.adapter = workingDetailsAdapter


            }

            /**
             * Maps a 1-based option number to its letter. The else branch continues the same
             * character arithmetic, so 7 gives 71, which is 'G'; 1 to 6 give the same letters as
             * the listed cases.
             */
            private fun getLetter(i:Int) : Char{
                return when (i) {
                    1 -> 'A'
                    2 -> 'B'
                    3 -> 'C'
                    4 -> 'D'
                    5 -> 'E'
                    6 -> 'F'
                    else -> {
                        (i+64).toChar()
                    }
                }
            }
            /**
             * Keeps everything after the first "http", removes every quote-and-bracket pair,
             * bracket, comma and quote, trims it and puts "http" back in front. For a part like
             * <image src="http…/a.png"> the tail loses its closing "> and the result starts with
             * "http". Text after a second "http" in the part is dropped; callers only pass parts
             * that contain "http", so index 1 exists.
             */
            private fun getUrl(urls: String): String {
                return "http" + urls.split("http")[1].replace("\">", "").replace(">", "").replace(",", "").replace("\"", "").trim()
            }



        }
    }

    /**
     * Adapter for questions_with_type items. Unlike ActivitiesAdapterWithoutType, it also has a "Not
     * attempted" state.
     */
    inner class ActivitiesAdapter(private val lists: List<QuestionsWithTypeFromResponse>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        

        /**
         * Both branches return 1, as in ActivitiesAdapterWithoutType.
         */
        override fun getItemViewType(position: Int): Int {
            return if(lists[position].type == "MCQ") {
               1
            }else {
                1
            }
        }

        override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
            return if(p1 == 1) {
                val cardView1 = LayoutInflater.from(p0.context)
                    .inflate(R.layout.student_question_details_new, p0, false)
                QuestionCardHolder(cardView1)
            } else{
                val cardView2 = LayoutInflater.from(p0.context)
                    .inflate(R.layout.student_question_details_new, p0, false)
                QuestionCardHolder(cardView2)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if(holder.itemViewType == 1) {
                (holder as QuestionCardHolder).bindViews(position)
            }
        }

        override fun getItemCount(): Int = lists.size

        inner class QuestionCardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val llLayout = itemView.findViewById<LinearLayout>(R.id.llQuestion)
            private val rvSubItem = itemView.findViewById<RecyclerView>(R.id.rvSubItem)
            private val tvCorrectHeader = itemView.findViewById<TextView>(R.id.tvCorrectHeader)
            private val flCorrectText = itemView.findViewById<LinearLayout>(R.id.flCorrectText)
            private val rvTags = itemView.findViewById<RecyclerView>(R.id.rvTags)
            private val tvAlphabet = itemView.findViewById<TextView>(R.id.tvAlphabet)
            private val cross = itemView.findViewById<ImageView>(R.id.cross)
            private val llCorrectText = itemView.findViewById<LinearLayout>(R.id.llCorrectText)
            private val tvQuestion = itemView.findViewById<TextView>(R.id.tvQuestion)

            /**
             * Builds the same card as ActivitiesAdapterWithoutType, plus a third state for
             * unattempted questions. The whole bind is inside one try, so an exception at any step
             * leaves the card with only what had been set before it.
             */
            fun bindViews(position: Int) {
               try {
                   val model = lists[position].question_data
                   tvQuestion.text = "Q ${(lists[position].question_data.question_no + 1)}."
                   // attempted is tested before correct, so an unattempted item shows the "Not
                   // attempted" label, the card_bg1 colour and no icon, whatever its correct flag
                   // says.
                   if (!lists[position].attempted) {
                       tvQuestion.text = "Q ${(lists[position].question_data.question_no + 1)}. Not attempted"
                       tvQuestion.setTextColor(ContextCompat.getColor(requireContext(), R.color.card_bg1))
                       cross.visibility = View.GONE
                   } else if (lists[position].correct) {
                       tvQuestion.setTextColor(ContextCompat.getColor(requireContext(), R.color.correct_ans))
                       cross.setBackgroundResource(R.drawable.check_green_new)
                       // The icon is made visible again in both attempted branches because a
                       // recycled holder may have hidden it for an unattempted question.
                       cross.visibility = View.VISIBLE
                   } else {
                       tvQuestion.setTextColor(ContextCompat.getColor(requireContext(), R.color.wrong_ans))
                       cross.setBackgroundResource(R.drawable.cross_icon_red)
                       cross.visibility = View.VISIBLE
                   }
                   val tags = lists[position].question_data.tags
                   if (tags != null && tags.isNotEmpty()) {
                       val layoutManager = LinearLayoutManager(
                           requireContext(), LinearLayoutManager.HORIZONTAL, true
                       )
                       rvTags.layoutManager = layoutManager
                       val workingDetailsAdapter = TagsAdapter(tags)
                       rvTags.isNestedScrollingEnabled = false
                       rvTags.adapter = workingDetailsAdapter
                       rvTags.visibility = View.VISIBLE
                   } else {
                       rvTags.visibility = View.GONE
                   }

                   if (homeworkType == "homework") {
                       rvTags.visibility = View.GONE
                   }

                   val qText = QuestionBankConstants.getPartsOfText(model.text)
                   llLayout.removeAllViews()
                   val inflater = LayoutInflater.from(requireContext())!!
                   if (model.text_type != null && model.text_type != "" && model.text_type == "HTML") {
                       val view = inflater.inflate(R.layout.html_layout, null)
                       val vwVideo = view.findViewById<WebView>(R.id.vwWebView)
                       vwVideo.settings.useWideViewPort = false
                       vwVideo.setBackgroundColor(Color.TRANSPARENT)
                       vwVideo.isVerticalScrollBarEnabled = false
                       vwVideo.isHorizontalScrollBarEnabled = false
                       // The body colour and the three replaced inline colours follow the same
                       // three-way choice: one colour for unattempted, one for correct and one for
                       // wrong.
                       vwVideo.loadDataWithBaseURL(
                           "", "<html><head><style type=\"text/css\">body{" +
                                   "${
                                       if (!lists[position].attempted) {
                                           "color:#f5a014;"
                                       } else {
                                           if (lists[position].correct) {
                                               "color:#1e8e3e;"
                                           } else {
                                               "color:#b70000;"
                                           }
                                       }
                                   }" +
                                   " background: transparent}" +
                                   "</style></head><body>" + model.text
                               .replace(
                                   "color:black", if (!lists[position].attempted) {
                                       "color:#f5a014;"
                                   } else {
                                       if (lists[position].correct) {
                                           "color:#1e8e3e;"
                                       } else {
                                           "color:#b70000;"
                                       }
                                   }
                               )
                               .replace(
                                   "color:#222222;", if (!lists[position].attempted) {
                                       "color:#f5a014;"
                                   } else {
                                       if (lists[position].correct) {
                                           "color:#1e8e3e;"
                                       } else {
                                           "color:#b70000;"
                                       }
                                   }
                               )
                               .replace(
                                   "color:rgb(0,0,0);",
                                   if (!lists[position].attempted) {
                                       "color:#f5a014;"
                                   } else {
                                       if (lists[position].correct) {
                                           "color:#1e8e3e;"
                                       } else {
                                           "color:#b70000;"
                                       }
                                   }
                               )
                                   + "</body></html>",
                           "text/html",
                           "UTF-8", ""
                       )
                       llLayout.addView(vwVideo)
                   } else {
                       for (s in qText) {
                           if ((s.trim() != "")) {
                               if (s.contains("<image") && s.contains("http")) {
                                   val text = getUrl(s)
                                   Log.d("url", text)
                                   val view =
                                       inflater.inflate(R.layout.image_layout, null)
                                   val img =
                                       view.findViewById<ImageView>(R.id.image_layout_ivImage)
                                   llLayout.addView(view)
                                   Glide.with(requireContext()).load(text).into(img)
                               } else {
                                   if (s.contains("$")) {
                                       // Math parts pick the orange, green or red layout by the
                                       // same three-way choice.
                                       val layout = if (!lists[position].attempted) {
                                           R.layout.mathview_orange
                                       } else {
                                           if (lists[position].correct) {
                                               R.layout.mathview_green
                                           } else {
                                               R.layout.mathview_red
                                           }
                                       }
                                       try {
                                           val view = inflater.inflate(
                                               layout,
                                               null
                                           )
                                           @Suppress("DEPRECATION")
                                           view.findViewById<KatexView>(R.id.mvMathView2)
                                               .setText(s)
                                           llLayout.addView(view)
                                       } catch (e: Exception) {

                                       }

                                   } else {
                                       val newLine =
                                           inflater.inflate(R.layout.row_textview, null)
                                       val tv =
                                           newLine.findViewById<TextView>(R.id.tvMathtext)
                                       tv.text = s
                                       // For unattempted items only the text colour is set and the
                                       // icon stays hidden; for attempted items the icon
                                       // background is also set again to match correctness.
                                       if (!lists[position].attempted) {
                                           tv.setTextColor(
                                               ContextCompat.getColor(
                                                   requireContext(),
                                                   R.color.card_bg1
                                               )
                                           )
                                       } else {
                                           if (lists[position].correct) {
                                               cross.setBackgroundResource(R.drawable.check_green_new)
                                               tv.setTextColor(
                                                   ContextCompat.getColor(
                                                       requireContext(),
                                                       R.color.correct_ans
                                                   )
                                               )
                                           } else {
                                               cross.setBackgroundResource(R.drawable.cross_icon_red)
                                               tv.setTextColor(
                                                   ContextCompat.getColor(
                                                       requireContext(),
                                                       R.color.wrong_ans
                                                   )
                                               )
                                           }
                                       }
                                       llLayout.addView(newLine)
                                   }
                               }
                           }
                       }
                   }


                   // An unattempted item whose correct flag is false also reaches the
                   // correct-option section, so the right answer is shown for it as well.
                   if (lists[position].correct) {
                       tvCorrectHeader.visibility = View.GONE
                       flCorrectText.visibility = View.GONE
                   } else {
                       if (model.correct_option >= 1 && (model.correct_option - 1) < model.options.size) {
                           tvCorrectHeader.visibility = View.VISIBLE
                           flCorrectText.visibility = View.VISIBLE
                           val correctText = model.options[model.correct_option - 1]
                           val inflater1 =
                               requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                           val qText = QuestionBankConstants.getPartsOfText(correctText)
                           llCorrectText.removeAllViews()
                           for (s in qText) {
                               if ((s.trim() != "")) {
                                   if (s.contains("<image") && s.contains("http")) {
                                       val text = getUrl(s)

                                       val view = inflater1.inflate(R.layout.image_layout, null)
                                       val img =
                                           view.findViewById<ImageView>(R.id.image_layout_ivImage)
                                       Glide.with(requireContext()).load(text).into(img)
                                       llCorrectText.addView(view)
                                   } else {
                                       if (s.contains("$")) {
                                           try {
                                               val view = inflater1.inflate(
                                                   R.layout.row_option_light_egg_plant,
                                                   null
                                               )
                                               @Suppress("DEPRECATION")
                                               view.findViewById<KatexView>(R.id.mvMathView2)
                                                   .setText(s)
                                               llCorrectText.addView(view)

                                           } catch (e: Exception) {

                                           }

                                       } else {
                                           val newLine =
                                               inflater1.inflate(
                                                   R.layout.options_textview_egg_plant_light,
                                                   null
                                               )

                                           val tv =
                                               newLine.findViewById<TextView>(R.id.tvMathtext)
                                           tv.setTextColor(
                                               ContextCompat.getColor(
                                                   requireContext(),
                                                   R.color.text_spinner
                                               )
                                           )
                                           tv.text = s
                                           llCorrectText.addView(newLine)
                                       }
                                   }
                               }
                           }
                           val alphabetIndex = getLetter(model.correct_option)
                           tvAlphabet.text = alphabetIndex.toString()


                       } else {
                           tvCorrectHeader.visibility = View.GONE
                           flCorrectText.visibility = View.GONE
                       }

                   }


                   val workingDetailsLayoutManager =
                       LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                   // option_selected is passed as it is; for a wrong or unattempted item, the row
                   // at option_selected - 1 gets the cross when that index exists.
                   val workingDetailsAdapter = DatailedSubAdapter(
                       requireContext(),
                       model.options, lists[position].correct,
                       model.correct_option, lists[position].option_selected
                   )
                   rvSubItem.layoutManager = workingDetailsLayoutManager
                   rvSubItem.isNestedScrollingEnabled = false
                   rvSubItem.adapter = workingDetailsAdapter
               }catch (e: Exception){

               }


            }

            /**
             * Same mapping as the getLetter in ActivitiesAdapterWithoutType's holder.
             */
            private fun getLetter(i:Int) : Char{
                return when (i) {
                    1 -> 'A'
                    2 -> 'B'
                    3 -> 'C'
                    4 -> 'D'
                    5 -> 'E'
                    6 -> 'F'
                    else -> {
                        (i+64).toChar()
                    }
                }
            }
            /**
             * Same extraction as the getUrl in ActivitiesAdapterWithoutType's holder.
             */
            private fun getUrl(urls: String): String {
                return "http" + urls.split("http")[1].replace("\">", "").replace(">", "").replace(",", "").replace("\"", "").trim()
            }



        }
    }

    /**
     * Lists the options of one MCQ question, lettered from 'A'. When the answer is correct only
     * the row at correctOption - 1 is highlighted with a tick; when it is wrong only the row at
     * optionSelected - 1 is highlighted with a cross, and the correct option is not marked in this
     * list. Both numbers are 1-based. As a nested class it takes its own Context.
     */
    class DatailedSubAdapter(
        private var ctx: Context,
        private var answerList: List<String>,
        private val isCorrect: Boolean,
        private val correctOption: Int,
        private val optionSelected: Int
    ) :
        RecyclerView.Adapter<DatailedSubAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.student_question_sub, parent, false
            )
            return ViewHolder(view)
        }

        /**
         * Every branch sets the cross icon, letter box, letter colour and row background, so a
         * recycled row never keeps another row's highlight. Example: isCorrect false with
         * optionSelected 2 highlights the row at position 1, lettered 'B'; with optionSelected 0
         * no row matches and every row is plain.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // True only for the highlighted row; it selects the darker math layout and the
            // eggplant text colour for that row's parts.
            var boolShow = false
            val inflater2 =
                ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            if (isCorrect) {
                if (position == (correctOption - 1)) {
                    boolShow = true
                    holder.ivCross.visibility = View.VISIBLE
                    holder.ivCross.setImageResource(R.drawable.tick_green)
                    holder.tvAlphabet.setBackgroundResource(R.drawable.eggplant_box)
                    holder.tvAlphabet.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                    holder.flCorrectText.setBackgroundResource(R.drawable.question_box_correct)
                } else {
                    holder.tvAlphabet.setTextColor(
                        ContextCompat.getColor(
                            ctx,
                            R.color.radio_button_selected_color
                        )
                    )
                    holder.tvAlphabet.setBackgroundResource(R.drawable.question_inner_box2)
                    holder.ivCross.visibility = View.GONE
                    holder.flCorrectText.setBackgroundResource(R.drawable.question_box1)
                }
            } else if (position == (optionSelected - 1)) {
                boolShow = true
                holder.ivCross.visibility = View.VISIBLE
                holder.tvAlphabet.setBackgroundResource(R.drawable.eggplant_box)
                holder.ivCross.setImageResource(R.drawable.cross_red)
                holder.tvAlphabet.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                holder.flCorrectText.setBackgroundResource(R.drawable.question_box_wrong)
            } else {
                holder.tvAlphabet.setTextColor(
                    ContextCompat.getColor(
                        ctx,
                        R.color.radio_button_selected_color
                    )
                )
                holder.tvAlphabet.setBackgroundResource(R.drawable.question_inner_box2)
                holder.ivCross.visibility = View.GONE
                holder.flCorrectText.setBackgroundResource(R.drawable.question_box1)
            }
            // Cleared first for the same recycling reason; parts are then classified as image,
            // math or text in the same way as in the cards.
            val qText = QuestionBankConstants.getPartsOfText(answerList[position])
            holder.llCorrectText.removeAllViews()
            for (s in qText) {
                if ((s.trim() != "")){
                    if (s.contains("<image") && s.contains("http")) {
                        val text = getUrl(s)
                        val view = inflater2.inflate(R.layout.image_layout, null)
                        val img = view.findViewById<ImageView>(R.id.image_layout_ivImage)
                        Glide.with(ctx).load(text).into(img)
                        holder.llCorrectText.addView(view)
                    } else {
                        if (s.contains("$")) {
                            val view = if (boolShow) {
                                inflater2.inflate(R.layout.row_option_egg_plant, null)

                            } else {
                                inflater2.inflate(R.layout.row_option_light_egg_plant, null)
                            }
                            try {
                                @Suppress("DEPRECATION")
                                view.findViewById<KatexView>(R.id.mvMathView2).setText(s)
                                holder.llCorrectText.addView(view)
                            } catch (e: Exception) {

                            }
                        } else {
                            val newLine =
                                inflater2.inflate(R.layout.options_textview_egg_plant_light, null)
                            val tv = newLine.findViewById<TextView>(R.id.tvMathtext)
                            if (boolShow) {
                                tv.setTextColor(ContextCompat.getColor(ctx, R.color.eggplant))
                            } else {
                                tv.setTextColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.radio_button_selected_color
                                    )
                                )
                            }
                            tv.text = s
                            holder.llCorrectText.addView(newLine)
                        }
                    }
                }

            }
            // Rows are lettered by position, so position 0 is 'A' and position 3 is 'D'.
            val letter = getLetter(position + 1)
            holder.tvAlphabet.text = letter.toString()
        }

        override fun getItemCount(): Int {
            return answerList.size
        }

        private fun getUrl(urls: String): String {
            return "http" + urls.split("http")[1].replace("\">", "").replace(">", "").replace(",", "").replace("\"", "").trim()
        }

        private fun getLetter(i: Int): Char {
            return when (i) {
                1 -> 'A'
                2 -> 'B'
                3 -> 'C'
                4 -> 'D'
                5 -> 'E'
                6 -> 'F'
                else -> {
                    (i + 64).toChar()
                }
            }
        }

        /**
         * The option row's views, looked up once per holder and restyled on every bind.
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val ivCross: ImageView = itemView.findViewById(R.id.iv_cross)
            val llCorrectText: LinearLayout = itemView.findViewById(R.id.llCorrectText)
            val tvAlphabet: TextView = itemView.findViewById(R.id.tvAlphabets)
            val flCorrectText: LinearLayout = itemView.findViewById(R.id.flCorrectText)
        }
    }
}
