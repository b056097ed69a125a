/*
 * Shows the question list of one homework, either as server-provided questions or as rendered
 * pages of an assignment PDF. On each resume the fragment asks its host HomeWorkDetailActivity for
 * the homework id and type. A "pdf_assignment" renders a cached or freshly downloaded PDF into
 * bitmaps; any other type fetches the homework detail over Retrofit and binds its questions to
 * SelectedAdapter. SelectedAdapter builds each row by splitting question and answer text into
 * image, KaTeX and plain-text views. Releasing the back key first closes an open bottom sheet of
 * the host, and otherwise asks for the updates tab.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main

import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.HomeWorkApp
import ai.homework.app.ncert.cbse.maths.science.MaintenanceActivity
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.YtPlayerQB
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.add_own_question.adapter.PDFReviewRVAdapter
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.FileUtils
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.download.DownloadManager
import ai.homework.app.ncert.cbse.maths.science.home.HomeActivity
import ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeWorkDetailActivity
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.QuestionDataForResponse
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.model.StudentSubmissionModel
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.question_bank.CaseStudyQuestionsAdapterDetails
import ai.homework.app.ncert.cbse.maths.science.question_preview.OptionsAdapterNew
import ai.homework.app.ncert.cbse.maths.science.question_preview.TagsAdapter
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.accounts.NetworkErrorException
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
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
import com.bumptech.glide.Glide
import com.google.gson.JsonSyntaxException
import com.judemanutd.katexview.KatexView
import com.squareup.picasso.Picasso
import io.paperdb.Paper
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.net.ConnectException
import java.net.SocketException
import java.util.Locale
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.JvmStatic
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The host must be a HomeWorkDetailActivity, because onResume and the sheet helpers cast activity
 * to it. The failure path also casts it to BaseActivity.
 */
class HomeworkDetailsFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Holds InitState.state until onViewCreated reads the stored "user_state". Its server field is
     * sent with every detail request.
     */
    private var state: State = InitState.state
    /**
     * Overwritten from the host activity on every resume. It chooses the PDF path and is passed on
     * to SelectedAdapter.
     */
    private var homeworkType: String="homework"
    /**
     * Set on every resume. homeworkId names the cached PDF file, and homeworkFile is the download
     * link, used only when that file is missing.
     */
    private var homeworkId: String=""
    private var homeworkFile: String=""
    /**
     * Rendered PDF pages kept across resumes. Once filled, getPDFQuestions binds them again
     * without reading the file. The list is replaced from a background coroutine.
     */
    var pdfPages : ArrayList<Bitmap> = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_homework_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Paper is initialized here because onViewCreated runs before onStart, and the book is
        // read right below.
        Paper.init(requireActivity().applicationContext)
        state = Paper.book().read(
            "user_state",
            InitState.state
        );

    }

    /**
     * Runs on every return to the fragment, so the detail request or PDF load repeats each time.
     * Any exception, including a null pass-data object caught at the !!, ends the method silently
     * through the outer catch.
     */
    override fun onResume() {
        super.onResume()
        try {
            // A detached fragment throws here, and the outer catch skips loading and key handling.
            val activity =
                activity ?: throw NullPointerException("null cannot be cast to non-null type ai.homework.app.ncert.cbse.maths.science.home_work_details.HomeWorkDetailActivity")
            val passData =
                (activity as HomeWorkDetailActivity).returnHomeworkId()
            homeworkType = activity.homeworkType
            homeworkId = passData!!.homework_id

            // Only "pdf_assignment" takes the PDF path. Every other type, including the default
            // "homework", loads questions from the server.
            if(homeworkType == "pdf_assignment") {
                homeworkFile = passData.homeworkFile
                getPDFQuestions()
            } else {
                getHomeworkDetail(passData.homework_id)
            }
            // The loads above start even without a view. Only the key listener below needs one.
            if (view == null) {
                return
            }
            // The view must be focusable and hold focus for setOnKeyListener to receive the back
            // key.
            requireView().isFocusableInTouchMode = true
            requireView().requestFocus()
            // Acts only on release of the back key. The press, and every other key, returns false
            // so normal handling continues.
            requireView().setOnKeyListener { v: View?, keyCode: Int, event: KeyEvent ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    try {
                        AnalyticsTracker.lifeCycle(
                            AnalyticsTracker.EVENT_STOP_HW_DETAILS_Q,
                            "Backpress"
                        )
                        // Clears the shared flag that makes the submissions tab open a dummy
                        // submission on its own.
                        UpdatesConst.dummySubmissionTimelineCardClicked = false
                        // The three HomeWorkApp flags are tested in this order, and only the first
                        // one set triggers a sheet-hiding call on the host. When none is set, both
                        // remaining branches post true to navigateToUpdatesTab.
                        if (HomeWorkApp.isBmDelVisible) {
                            handleActionDup()
                        } else if (HomeWorkApp.isBmDupVisible) {
                            handleActionDel()
                        } else if (HomeWorkApp.isBmVisible) {
                            handleAction()
                        } else if (passData.isNotification) {
                            UpdatesConst.navigateToUpdatesTab.postValue(true)
                        } else {
                            UpdatesConst.navigateToUpdatesTab.postValue(true)
                        }
                    } catch (e: Exception) {
                    }
                    // Returning true consumes the back release, so the system back action does not
                    // also run.
                    return@setOnKeyListener true
                }
                false
            }
        }catch (e : Exception) {
        }
    }

    /**
     * Fills rvPdfQuestions in one of three ways. A cached file with no pages in memory is rendered
     * on Dispatchers.IO. Pages already in memory are bound at once. A missing file is downloaded
     * into the cache first. Each path sets a fresh PDFReviewRVAdapter and swaps the progress bar
     * for the list. The catch only sees exceptions thrown before a coroutine starts.
     */
    private fun getPDFQuestions() {
        try {
            // The cache path is externalCacheDir/Questions/<homeworkId>.pdf, so each homework id
            // keeps a single file that later visits reuse.
            val file = File(requireContext().externalCacheDir,"Questions/"+ homeworkId+".pdf")
            if(file.exists()){
                if(pdfPages.isEmpty()){
                    // The context is taken before launching because requireContext throws once the
                    // fragment detaches, which can happen while rendering runs.
                    val ctx = requireContext()
                    // The scope is not bound to the fragment's lifecycle, so the main-thread block
                    // checks view before touching it.
                    CoroutineScope(Dispatchers.IO).launch {
                        val mPath = Uri.fromFile(file)
                        // pdfPages is replaced on the IO thread and read on the main thread only
                        // after withContext switches over.
                        pdfPages = FileUtils.renderPDFToBitmap(mPath,ctx)
                        withContext(Dispatchers.Main) {
                            // Stops without binding when the view was destroyed while the pages
                            // rendered.
                            val root = view ?: return@withContext
                            val recyclerView = root.findViewById<RecyclerView>(R.id.rvPdfQuestions)
                            recyclerView.layoutManager = LinearLayoutManager(ctx)
                            val adapter = PDFReviewRVAdapter(pdfPages)
                            recyclerView.adapter = adapter
                            recyclerView.setHasFixedSize(true)

                            if (view?.findViewById<View>(R.id.progressBarHwDetails) != null) {
                                view?.findViewById<ProgressBar>(R.id.progressBarHwDetails)!!.visibility =
                                    View.GONE;
                                view?.findViewById<RecyclerView>(R.id.rvPdfQuestions)?.visibility =
                                    View.VISIBLE;
                            }
                        }
                    }
                } else {
                    // The pages are already in memory from an earlier resume, so nothing is
                    // rendered again. The view must exist here.
                    val recyclerView = view!!.findViewById<RecyclerView>(R.id.rvPdfQuestions)
                    recyclerView.layoutManager = LinearLayoutManager(requireContext())
                    val adapter = PDFReviewRVAdapter(pdfPages)
                    recyclerView.adapter = adapter
                    recyclerView.setHasFixedSize(true)

                    if (view?.findViewById<View>(R.id.progressBarHwDetails) != null) {
                        view?.findViewById<ProgressBar>(R.id.progressBarHwDetails)!!.visibility =
                            View.GONE;
                        view?.findViewById<RecyclerView>(R.id.rvPdfQuestions)?.visibility =
                            View.VISIBLE;
                    }
                }
            }
            else {
                // mkdir creates only the last directory level, so externalCacheDir itself must
                // already exist.
                val dir: File = File(requireContext().externalCacheDir, "Questions")
                if (!dir.exists()) {
                    dir.mkdir()
                }
                val quesFile: File = File(dir, homeworkId +".pdf")
                quesFile.createNewFile()

                // The link and context are copied to locals so the coroutine uses these fixed
                // values rather than fields that a later resume may change.
                val filelink = homeworkFile
                val ctx = requireContext()
                // Downloading, rendering and the empty-page check all run on Dispatchers.IO. Only
                // view binding switches to the main thread.
                CoroutineScope(Dispatchers.IO).launch {
                    DownloadManager.downloadFile(filelink,quesFile)
                    val mPath = Uri.fromFile(quesFile)
                    pdfPages = FileUtils.renderPDFToBitmap(mPath,ctx)
                    // A failed or cut-off download renders no page, so the file is not kept for
                    // later visits.
                    if (pdfPages.isEmpty()) quesFile.delete()
                    withContext(Dispatchers.Main) {
                        val root = view ?: return@withContext
                        val recyclerView = root.findViewById<RecyclerView>(R.id.rvPdfQuestions)
                        recyclerView.layoutManager = LinearLayoutManager(ctx)
                        val adapter = PDFReviewRVAdapter(pdfPages)
                        recyclerView.adapter = adapter
                        recyclerView.setHasFixedSize(true)

                        if (view?.findViewById<View>(R.id.progressBarHwDetails) != null) {
                            view?.findViewById<ProgressBar>(R.id.progressBarHwDetails)!!.visibility =
                                View.GONE;
                            view?.findViewById<RecyclerView>(R.id.rvPdfQuestions)?.visibility =
                                View.VISIBLE;
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each of these three helpers asks the host to hide one of its bottom sheets. Each throws
     * ClassCastException if the host is not a HomeWorkDetailActivity.
     */
    private fun handleActionDup() {
        (activity as HomeWorkDetailActivity).hideDuplicateBottomSheet()
    }

    private fun handleActionDel() {
        (activity as HomeWorkDetailActivity).hideDelBottomSheet()
    }

    private fun handleAction() {
        (activity as HomeWorkDetailActivity).hideShareSheet()
    }

    private fun handlebackPress(){
        val i = Intent(activity, HomeActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        requireActivity().startActivity(i)
    }
    /**
     * Logs the stop event tagged "kill". The back key logs the same event tagged "Backpress".
     */
    override fun onStop() {
        super.onStop()
        try {
            AnalyticsTracker.lifeCycle(AnalyticsTracker.EVENT_STOP_HW_DETAILS_Q, "kill")
        } catch (e: Exception) {
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        AnalyticsTracker.lifeCycle(
            AnalyticsTracker.EVENT_DESTROY_HW_DETAILS_Q,
            ""
        )
    }

    /**
     * AnalyticsTracker is initialized before the start event is logged on each start.
     */
    override fun onStart() {
        super.onStart()
        Paper.init(requireActivity().applicationContext)
        AnalyticsTracker.init(requireActivity().applicationContext)
        AnalyticsTracker.lifeCycle(
            AnalyticsTracker.EVENT_START_HW_DETAILS_Q,
            ""
        )
    }

    /**
     * Enqueues the homework-detail request. Retrofit delivers its callbacks on the main thread,
     * where the question list or an error state is shown. A 502 reply leaves for the maintenance
     * screen before any other check.
     */
    private fun getHomeworkDetail(homework_id: String) {
        val vtPracticeQuestionApi = ServerConfig.retrofit
            .create(SignupApiConfig::class.java)


        // state.server was read in onViewCreated, which always runs before onResume calls this.
        val call = vtPracticeQuestionApi.getHomeworkDetail(
            state.server, homework_id
        )

        call.enqueue(object : Callback<StudentSubmissionModel?> {
            override fun onResponse(
                call: Call<StudentSubmissionModel?>,
                response: Response<StudentSubmissionModel?>
            ) {
                // 502 is tested before isSuccessful. Without this test it would fall into the
                // unsuccessful branch and only hide the progress bar.
                if(response.code() == 502) {
                    showMaintenancePage()
                    return
                }
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        // Maps each marks value to its first tag, or to "" when the tag list is
                        // empty. A repeated marks value keeps its last entry. For example, marks
                        // "2" with tags ["A","B"] gives "2" -> "A". A null marks_to_tags leaves
                        // the map empty.
                        val marksToTagMap = HashMap<String, String>()
                        response.body()!!.marks_to_tags
                            ?.forEach { marksToTag ->
                                marksToTagMap[marksToTag.marks] = marksToTag.tags.firstOrNull() ?: ""
                            }
                        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                        // Binding happens only while the view exists, so a reply that arrives
                        // after the view is destroyed changes nothing.
                        if (view?.findViewById<View>(R.id.rvListHwDetails) != null) {
                            view?.findViewById<RecyclerView>(R.id.rvListHwDetails)?.visibility =
                                View.VISIBLE;
                            // The PDF list is hidden because this path shows server questions.
                            view?.findViewById<RecyclerView>(R.id.rvPdfQuestions)?.visibility =
                                View.GONE;
                            view?.findViewById<RecyclerView>(R.id.rvListHwDetails)?.layoutManager =
                                layoutManager
                            // homeworkType decides inside the adapter whether tags show and
                            // whether TagsAdapter gets the marks map.
                            val selected = SelectedAdapter(
                                response.body()!!.questions,
                                context!!,
                                homeworkType,
                                marksToTagMap
                            )
                            view?.findViewById<RecyclerView>(R.id.rvListHwDetails)?.adapter =
                                selected

                            if (view?.findViewById<View>(R.id.progressBarHwDetails) != null) {
                                view?.findViewById<ProgressBar>(R.id.progressBarHwDetails)!!.visibility =
                                    View.GONE;
                                view?.findViewById<RecyclerView>(R.id.rvListHwDetails)?.visibility =
                                    View.VISIBLE;
                            }
                        }
                    }
                } else {
                    // An unsuccessful reply only hides the progress bar and logs. Unlike
                    // onFailure, it shows no try-again sheet.
                    if (view?.findViewById<View>(R.id.progressBarHwDetails) != null) {
                        view?.findViewById<ProgressBar>(R.id.progressBarHwDetails)!!.visibility =
                            View.GONE;
                    }
                    Log.d("network", "failure response not successful")
                }
            }

            // Runs for transport failures and for bodies that fail to convert. It hides the
            // progress bar, shows the host's try-again sheet and sends a short error label plus
            // the full stack trace to AnalyticsTracker.
            override fun onFailure(call: Call<StudentSubmissionModel?>, t: Throwable) {
                if (view?.findViewById<View>(R.id.progressBarHwDetails) != null) {
                    view?.findViewById<ProgressBar>(R.id.progressBarHwDetails)!!.visibility =
                        View.GONE;
                }
                try{
                    // The tests run top to bottom. ConnectException, a kind of SocketException, is
                    // labelled before the broader SocketException and IOException tests. Anything
                    // unmatched is reported by its simple class name.
                    val error: String = if (t is ConnectException) {
                        "ConnectException"
                    }  else if (t is SocketException) {
                        "SocketException"
                    }  else if (t is JsonSyntaxException) {
                        "JsonSyntaxException"
                    } else if (t is IOException) {
                        "IOException"
                    } else if (t is TimeoutException) {
                        "TimeoutException"
                    } else if (t is NetworkErrorException) {
                        "NetworkErrorException"
                    }else{
                        t.printStackTrace()
                        t.javaClass.simpleName
                    }

                    (activity as BaseActivity).triggerTryAgainSheet()

                    // An inner try, so a failure while formatting or sending the stack trace still
                    // lets the onFailure event be logged.
                    try {
                        val sw = StringWriter()
                        t.printStackTrace(PrintWriter(sw))
                        val exceptionAsString = sw.toString()
                        AnalyticsTracker.printStackTrace(
                            "getHomeworkDetail",
                            error,
                            exceptionAsString
                        )
                    } catch (e: Exception) {
                    }
                    AnalyticsTracker.onFailure("getHomeworkDetail",error)
                    Log.d("network", "failure network")
                    t.printStackTrace()
                }catch (e : Exception){

                }
                Log.d("network", "failure network")
                t.printStackTrace()
            }
        })
    }


    /**
     * Starts MaintenanceActivity and finishes the host, so the homework screen does not stay
     * behind it. Called from the network callback, where requireContext throws if the fragment has
     * detached.
     */
    fun showMaintenancePage(){
        val i = Intent(requireContext(), MaintenanceActivity::class.java)
        // SINGLE_TOP reuses a MaintenanceActivity that is already on top instead of stacking
        // another one.
        i.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(i)
        requireActivity().finish()
    }

    /**
     * Binds one server question per hw_details_item row. Each bind clears and rebuilds the row's
     * text views, sets the nested option, case-study or tag list, and wires the solution toggle
     * and the video thumbnail. An exception during a bind is swallowed, which leaves that row
     * partly filled.
     */
    class SelectedAdapter(
        private var subModuleList: List<QuestionDataForResponse>,
        private val ctx: Context,
        val homeworkType: String,
        private val marksToTagsMap: HashMap<String, String>
    ) : RecyclerView.Adapter<SelectedAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.hw_details_item, parent, false)
            return ViewHolder(view)
        }

        /**
         * Holders are recycled, so tags, options and the solution header get their visibility set
         * on both branches of each test.
         */
        @SuppressLint("ResourceType", "UseCompatLoadingForDrawables")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            try {
                // Worked out once per bind from homeworkType. It only decides whether TagsAdapter
                // receives the marks map.
                val isInteractiveQuizFlow =
                    QuestionBankConstants.isInteractiveQuizFlow(
                        homeworkType
                    )
                // Row parts are inflated with a null parent, so the layout params of their XML
                // roots are dropped and LinearLayout defaults apply.
                val inflater = ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val subModule: QuestionDataForResponse = subModuleList[position]
                // Maps the three known type codes to a label with a leading space.
                if (subModule.type != null && subModule.type != "" && subModule.type == "SUBJECTIVE") {
                    holder.type.text = " Subjective"
                } else if (subModule.type != null && subModule.type != "" && subModule.type == "CASE_STUDY") {
                    holder.type.text = " Case Study"
                } else if (subModule.type != null && subModule.type != "" && subModule.type == "MCQ") {
                    holder.type.text = " MCQ"
                }
                // Tags are laid out horizontally with reverseLayout set, so they start from the
                // end side.
                if (subModule.tags != null && subModule.tags.isNotEmpty()) {
                    val layoutManager =
                        LinearLayoutManager(
                            ctx,
                            RecyclerView.HORIZONTAL,
                            true
                        )
                    holder.rvTags.layoutManager = layoutManager
                    val adapter = TagsAdapter(
                        subModule.tags,
                        if (isInteractiveQuizFlow) {
                            marksToTagsMap
                        } else null
                    )
                    holder.rvTags.isNestedScrollingEnabled = false
                    holder.rvTags.adapter = adapter
                    holder.rvTags.visibility = View.VISIBLE
                } else {
                    holder.rvTags.visibility = View.GONE
                }
                // For "homework" the tags are hidden even when present, overriding the branch
                // above.
                if (homeworkType.isNotEmpty()) {
                    if (homeworkType == "homework") {
                        holder.rvTags.visibility = View.GONE
                    }
                }
                // index is zero-based, so index 0 shows "Q 1.". Case studies show a fixed label
                // instead.
                holder.questionno.text =
                    if (subModule.type == "CASE_STUDY") "Case Study" else ("Q " + (subModule.index + 1).toString() + ".")
                // Removes the views added when this recycled holder last bound a question, before
                // new parts are added.
                holder.llLayout.removeAllViews()

                // The options area shows for any non-subjective type that has options. The MCQ and
                // case-study branches below may hide parts of it again.
                if (subModule.type.uppercase(Locale.ROOT).trim() != "SUBJECTIVE"
                    && subModule.options.isNotEmpty()
                ) {
                    holder.rvOptionItem.visibility = View.VISIBLE
                    holder.tvCorrectAns.visibility = View.VISIBLE
                    holder.flCorrectText.visibility = View.VISIBLE
                } else {
                    holder.rvOptionItem.visibility = View.GONE
                    holder.tvCorrectAns.visibility = View.GONE
                    holder.flCorrectText.visibility = View.GONE
                }
                // HTML questions go into a single WebView. Any other text type is split into
                // parts.
                if (subModule.text_type != null && subModule.text_type != "" && subModule.text_type == "HTML") {
                    val layout: View = inflater.inflate(R.layout.html_layout, null)
                    val mWebView = layout.findViewById<WebView>(R.id.vwWebView)
                    mWebView.settings.useWideViewPort = false
                    mWebView.isVerticalScrollBarEnabled = false
                    mWebView.isHorizontalScrollBarEnabled = false
                    // Known black and near-black inline colors are swapped for the color set on
                    // body. The transparent background lets the card show through.
                    val htmlData =
                        "<html><head><style type=\"text/css\">body{color:#270f36; background: transparent}</style></head><body>" + subModule.text.replace("color:black", "color:#270f36;").replace("color:#222222;", "color:#270f36;").replace("color:rgb(0,0,0);", "color:#270f36;") + "</body></html>"
                    mWebView.loadDataWithBaseURL("", htmlData, "text/html", "UTF-8", "")

                    holder.llLayout.addView(mWebView)
                }  else {
                    // getPartsOfText splits the text into pieces, and each piece becomes one view,
                    // in order.
                    val textStringsArray =
                        QuestionBankConstants.getPartsOfText(subModuleList[position].text)
                    val length = textStringsArray.size
                    if (length > 0) {
                        for (i in 0 until length) {
                            if (textStringsArray[i].trim() != "") {
                                // Each text part is rendered by content: parts containing "<image"
                                // and an http address become images, parts containing "$" go to
                                // KaTeX, and the rest become plain text. Blank parts are skipped.
                                if (textStringsArray[i].contains("<image") && textStringsArray[i].contains("http")) {
                                    //image
                                    val url = getUrl(textStringsArray[i])
                                    val layout: View =
                                        inflater.inflate(R.layout.image_layout, null)
                                    val iv = layout.findViewById<ImageView>(R.id.iv_image)
                                    Glide.with(ctx).load(url).into(iv)
                                    holder.llLayout.addView(layout)
                                } else if (textStringsArray[i].trim().contains("$")) {
                                    try {
                                        val layout: View =
                                            inflater.inflate(R.layout.row_option, null)
                                        val mKatexView =
                                            layout.findViewById<KatexView>(R.id.mvMathView2)
                                        mKatexView.setText(textStringsArray[i])
                                        holder.llLayout.addView(layout)
                                    } catch (e: Exception) {
                                    }
                                } else {
                                    val layout: View =
                                        inflater.inflate(R.layout.options_textview, null)
                                    val mMathText = layout.findViewById<TextView>(R.id.tvMathtext)
                                    mMathText.setText(textStringsArray[i])
                                    holder.llLayout.addView(layout)
                                }
                            }
                        }
                    }
                }


                // The correct answer shows only for MCQ with options. The nested list shows every
                // option through OptionsAdapterNew.
                if (subModule.options.isNotEmpty() && subModule.type.uppercase(Locale.ROOT).trim() == "MCQ") {
                    holder.flCorrectText.visibility = View.VISIBLE
                    holder.tvCorrectAns.visibility = View.VISIBLE


                    // A new layout manager and adapter are set on each bind because the holder may
                    // have shown another question.
                    val layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
                    holder.rvOptionItem.layoutManager = layoutManager
                    val adapter = OptionsAdapterNew(subModuleList[position].options, ctx)
                    holder.rvOptionItem.isNestedScrollingEnabled = false
                    holder.rvOptionItem.adapter = adapter

                    // correct_option is 1-based
                    if (subModule.correct_option -1 < subModule.options.size) {
                        // Worked example: correct_option 2 with four options reads options[1], and
                        // the letter shown below is B.
                        val textStringsArray: List<String> =
                            QuestionBankConstants.getPartsOfText(subModule.options[subModule.correct_option - 1])
                        // Emptied before refilling because the holder may still carry the previous
                        // question's answer views.
                        holder.llCorrectText.removeAllViews()

                        val length = textStringsArray.size
                        if (length > 0) {
                            for (i in 0 until length) {
                                if (textStringsArray[i].trim() != "") {
                                    if (textStringsArray[i].contains("<image") && textStringsArray[i].contains("http")) {
                                        //image
                                        val url: String =
                                            getUrl(textStringsArray[i])
                                        val layout: View =
                                            inflater.inflate(R.layout.image_layout, null)
                                        val iv: ImageView =
                                            layout.findViewById<ImageView>(R.id.iv_image)
                                        Glide.with(ctx).load(url).into(iv)
                                        holder.llCorrectText.addView(layout)
                                    } else if (textStringsArray[i].trim().contains("$")) {
                                        try {
                                            val layout: View =
                                                inflater.inflate(R.layout.row_option_gray, null)
                                            try {
                                                val mKatexView =
                                                    layout.findViewById<KatexView>(R.id.mvMathView2)
                                                mKatexView.setText(textStringsArray[i])
                                                holder.llCorrectText.addView(layout)
                                            } catch (e: Exception) {
                                            }
                                        } catch (e: Exception) {
                                        }
                                    } else {
                                        val layout: View =
                                            inflater.inflate(
                                                R.layout.options_textview_egg_plant_light,
                                                null
                                            )
                                        val mMathText =
                                            layout.findViewById<TextView>(R.id.tvMathtext)
                                        // Plain-text answer parts get text_spinner as their color
                                        // on top of the layout's own style.
                                        mMathText.setTextColor(ContextCompat.getColor(ctx, R.color.text_spinner))
                                        mMathText.setText(textStringsArray[i])
                                        holder.llCorrectText.addView(layout)
                                    }
                                }
                            }
                        }
                        holder.tvAlphabet.text =
                            getLetter(subModule.correct_option).toString()
                    } else {
                        // An out-of-range correct_option hides the answer block but leaves the
                        // option list visible.
                        holder.flCorrectText.visibility = View.GONE
                        holder.tvCorrectAns.visibility = View.GONE
                    }
                } else if (subModule.type == "CASE_STUDY") {
                    //CASE_STUDY
                    val layoutManager =
                        LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
                    // Case studies reuse rvOptionItem for their sub-questions, which are numbered
                    // from this question's index.
                    holder.rvOptionItem.layoutManager = layoutManager
                    val adapter = CaseStudyQuestionsAdapterDetails(
                        ctx,
                        subModuleList[position].sub_questions,
                        subModuleList[position].index
                    )
                    holder.rvOptionItem.isNestedScrollingEnabled = false
                    holder.rvOptionItem.adapter = adapter
                    holder.rvOptionItem.visibility = View.VISIBLE
                } else {
                    holder.flCorrectText.visibility = View.GONE
                    holder.tvCorrectAns.visibility = View.GONE
                }
                // The solution header appears when there is a written solution, a video link or
                // both.
                if((subModuleList[position].solution != null && subModuleList[position].solution !="") || (subModuleList[position].solution_video != null && subModuleList[position].solution_video !="")){
                    holder.vSolution.visibility = View.VISIBLE
                    holder.rlSolution.visibility = View.VISIBLE
                } else {
                    holder.vSolution.visibility = View.GONE
                    holder.rlSolution.visibility = View.GONE
                }
                // Toggles the panel. On opening, content is loaded again from this position's
                // data. The event logged afterwards reports the new open state.
                holder.ivArrow.setOnClickListener {
                    if (holder.llWebView.visibility == View.VISIBLE) {
                        holder.llWebView.visibility = View.GONE
                        holder.ivArrow.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_arrow_down_eggplant))
                    } else {
                        holder.llWebView.visibility = View.VISIBLE
                        holder.ivArrow.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_arrow_up_eggplant))
                        // A written solution loads as HTML with a wide viewport. A missing one
                        // hides only the WebView, not the video.
                        if (subModuleList[position].solution != null && subModuleList[position].solution != "") {
                            val solution = subModuleList[position].solution
                            holder.vWebView.settings.useWideViewPort = true
                            holder.vWebView.isVerticalScrollBarEnabled = false
                            holder.vWebView.loadDataWithBaseURL("", solution, "text/html", "UTF-8", "")
                            holder.vWebView.visibility = View.VISIBLE
                        } else {
                            holder.vWebView.visibility = View.GONE
                        }
                        if (subModuleList[position].solution_video != null && subModuleList[position].solution_video != "") {
                            // The video id is the text after the last "/" of solution_video. A
                            // link ending in "/" gives an empty id.
                            val linkArray: List<String> = subModuleList[position].solution_video.split("/")
                            // The thumbnail address is built from that id and loaded with Picasso.
                            val url = "https://img.youtube.com/vi/" + linkArray[linkArray.size-1] + "/0.jpg"
                            Picasso.get().load(url).into(holder.ivYoutube);
                            holder.ivYoutube.visibility = View.VISIBLE
                            holder.flYoutube.visibility = View.VISIBLE
                        } else {
                            holder.ivYoutube.visibility = View.GONE
                            holder.flYoutube.visibility = View.GONE
                        }


                    }
                    soultionEvent(holder.llWebView.visibility == View.VISIBLE,subModuleList[position].solution, subModuleList[position].tags,subModuleList[position].text, subModuleList[position].type, subModuleList[position].sub_topic_name)
                }
                // Logs the video click and opens YtPlayerQB with the same last-segment id used for
                // the thumbnail.
                holder.ivYoutube.setOnClickListener { view ->
                    videoEvent(subModuleList[position].solution, subModuleList[position].tags,subModuleList[position].text, subModuleList[position].type, subModuleList[position].sub_topic_name)
                    val linkArray: List<String> = subModuleList[position].solution_video.split("/")
                    goToYouTubeActivity(linkArray)
                }
            }catch (e : Exception){

            }

        }
        /**
         * Logs an expanded or collapsed event with the user id from the stored state and this
         * question's fields. The state is read from Paper on each call. Tags are joined as text:
         * ["a", "b"] prints as "[a, b]" and becomes "a, b". Any bracket inside a tag is removed
         * too. Null or empty tags leave the key out, and any failure skips the event.
         */
        private fun soultionEvent(opened: Boolean, solution: String?, tags: List<String>?, text: String?, type: String?, subTopicName: String?) {
            val eventName: String
            eventName = if (opened) {
                "hw_details_solutions_expanded"
            } else {
                "hw_details_solutions_collapsed"
            }
            try {
                val state = Paper.book().read(
                    "user_state",
                    InitState.state
                )
                val event = HashMap<String, Any?>()
                event["number"] = state.user.id
                event["solution"] = solution
                event["topic"] = subTopicName
                event["question"] = text
                event["type"] = type
                if (tags != null && tags.isNotEmpty()) {
                    val tagsString = tags.toString().replace("[", "").replace("]", "")
                    event["tags"] = tagsString
                }
                AnalyticsTracker.logEvent(eventName, event)
            } catch (e: Exception) {
            }
        }

        /**
         * Sends the same payload as the solution event, under a fixed click event name.
         */
        private fun videoEvent(solution: String?, tags: List<String>?, text: String?, type: String?, subTopicName: String?) {
            val eventName = "clicked_hw_details_solutions_video"
            try {
                val state = Paper.book().read(
                    "user_state",
                    InitState.state
                )
                val event = HashMap<String, Any?>()
                event["number"] = state.user.id
                event["solution"] = solution
                event["topic"] = subTopicName
                event["question"] = text
                event["type"] = type
                if (tags != null && tags.isNotEmpty()) {
                    val tagsString = tags.toString().replace("[", "").replace("]", "")
                    event["tags"] = tagsString
                }
                AnalyticsTracker.logEvent(eventName, event)
            } catch (e: Exception) {
            }
        }
        /**
         * Sends only the last path segment as "link", with "via" set to "hw_details". split always
         * returns at least one element, so the last index is valid.
         */
        private fun goToYouTubeActivity(linkArray: List<String>) {
            val intent = Intent(ctx, YtPlayerQB::class.java)
            intent.putExtra("via", "hw_details")
            intent.putExtra("link", linkArray[linkArray.size-1])
            ctx.startActivity(intent)
        }
        /**
         * Keeps the text between the first and second "http", puts "http" back in front, and
         * strips quotes, closing brackets and commas. An https address keeps its "s" because only
         * "http" is split off. Callers pass only parts that contain "http", so index 1 exists.
         */
        private fun getUrl(urls: String): String {
            return "http" + urls.split("http").get(1).replace("\">", "").replace(">", "").replace(",", "")
                .replace("\"", "").trim()
        }

        override fun getItemCount(): Int {
            return subModuleList.size
        }
        /**
         * Turns a 1-based option number into a letter: 1 gives 'A' (code 65) and 3 gives 'C'.
         */
        private fun getLetter(i: Int): Char {
            return i.plus('A'.code - 1).toChar()
        }
        /**
         * Looks up every row view once per holder. llCorrectText is bound to the llLayout1 id.
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


            val tvAlphabet: TextView = itemView.findViewById(R.id.tvAlphabet)
            val rvOptionItem: RecyclerView =itemView.findViewById(R.id.rvOptionItem)
            val llLayout: LinearLayout = itemView.findViewById(R.id.llLayout)
            val flCorrectText: LinearLayout = itemView.findViewById(R.id.flCorrectText)
            val tvCorrectAns: TextView = itemView.findViewById(R.id.tvCorrectAns)
            val type: TextView =itemView.findViewById(R.id.type)
            val questionno: TextView =itemView.findViewById(R.id.questionno)
            val rvTags: RecyclerView = itemView.findViewById(R.id.rvTags)
            val llCorrectText: LinearLayout = itemView.findViewById(R.id.llLayout1)
            val vSolution: View = itemView.findViewById(R.id.vSolution)
            val rlSolution: RelativeLayout = itemView.findViewById(R.id.rlSolution)
            val ivYoutube: ImageView = itemView.findViewById(R.id.ivYoutube)
            val llWebView: LinearLayout = itemView.findViewById(R.id.llWebView)
            val vWebView: WebView = itemView.findViewById(R.id.vWebView)
            val ivArrow : ImageView = itemView.findViewById(R.id.ivArrow)
            val flYoutube: FrameLayout = itemView.findViewById(R.id.flYoutube)

        }

    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment HomeworkDetailsFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HomeworkDetailsFragment().apply {
                // Stored under the same literal keys that onCreate reads.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
