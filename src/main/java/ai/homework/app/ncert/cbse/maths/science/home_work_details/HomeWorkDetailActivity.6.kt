package ai.homework.app.ncert.cbse.maths.science.home_work_details

import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.DateSelected
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfQuestionResponseBody
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.view.LoadingUtils
import ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main.UpdatesConst
import ai.homework.app.ncert.cbse.maths.science.model.Homework
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.networking.ServerConfig
import ai.homework.app.ncert.cbse.maths.science.networking.SignupApiConfig
import ai.homework.app.ncert.cbse.maths.science.setup_class.ClassSelected
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.util.ArrayMap
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import java.util.Locale

class HomeWorkDetailActivity : BaseActivity(), DateSelected, ClassSelected {

    private var homeworkId: String? = null
    private var type: String? = null
    private var typeEvent: String? = null


    private var isQuiz: Boolean = false
    private var isWorkSheet: Boolean = false
    private var homeworkType: String? = null
    lateinit var clickedVia: String
    private var deadlineOver = false
    private var homework: Homework? = null
    private var allowLateSubmission: Boolean = false
    private var imageTosendUri: Uri? = null
    private var creationFlow: String = ""

    private lateinit var state: State

    /**
     * Builds an observer per request so the caller's params can be logged with the success event.
     * The loader is shown on LOADING and hidden on both SUCCESS and ERROR.
     */
    private val generateQuestionsForPdf = { params: HashMap<String, String> ->
        Observer<Resource<*>> {
            when (it.status) {
                Status.ERROR -> {
                    LoadingUtils.hideLoader()
                }

                Status.SUCCESS -> {
                    LoadingUtils.hideLoader()
                    AnalyticsTracker.logEvent1("generate_pdf_success", params)
                    val pdfQuestionResponse = it.data as PdfQuestionResponseBody?
                    pdfQuestionResponse?.let { p ->
                        ((p.data)?.let { it1 ->
                            (it1.file)?.let { it2 ->
                                (it2.url)?.let { it3 ->
                                    showPdfQuestions(it3)
                                }
                            }
                        })

                    }
                }

                Status.LOADING -> {
                    LoadingUtils.showLoader(this, false, "progressBar")
                }

                else -> {
                }
            }
        }
    }

    /**
     * Offers every handler for the URL except packages whose name contains "homeworkapp". The
     * first remaining handler becomes the chooser's target and the rest go in as initial intents.
     * When no handler is left after filtering, or none matched at all, the plain implicit intent
     * is started instead.
     */
    private fun showPdfQuestions(url: String) {

        val pdfUrl: String = url
        val pdfIntent = Intent(Intent.ACTION_VIEW)
        pdfIntent.data = Uri.parse(pdfUrl)

        var resInfoList = packageManager.queryIntentActivities(pdfIntent, 0)

        val intentList = ArrayList<Parcelable>()

        if (resInfoList.isNotEmpty()) {
            for (resInfo in resInfoList) {
                // Leave this app itself out of the chooser
                if (!(resInfo.activityInfo.packageName.lowercase(Locale.getDefault())).contains(
                        "homeworkapp")
                ) {
                    val packageName = resInfo.activityInfo.packageName
                    val intent = Intent(Intent.ACTION_VIEW)
                    // Setting an explicit component and package pins each chooser entry to that
                    // one activity.
                    intent.component =
                        ComponentName(packageName, resInfo.activityInfo.name)
                    intent.data = Uri.parse(pdfUrl)
                    intent.setPackage(packageName)

                    intentList.add(intent)
                }
            }

            if (intentList.isNotEmpty()) {
                // removeAt(0) takes the first intent out of the list so it is not offered twice.
                val chooserIntent = Intent.createChooser(intentList.removeAt(0) as Intent,
                    "Choose app to share")
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    intentList.toTypedArray())

                startActivity(chooserIntent)
            } else {
                startActivity(pdfIntent)
            }

        } else {
            startActivity(pdfIntent)
        }


    }

    /**
     * clickedVia is lateinit, so it must be assigned before this runs. Otherwise reading it below
     * throws. It is logged even when the deadline dialog is shown instead of the share sheet.
     */
    fun shareHwLink() {
        type = "share"

        typeEvent = "share"
        if (deadlineOver){
            showDialogHere1()
        }else{
            triggerShareSheet()
            handleClickedEvents()
            handleRemoteConfig()
        }
        // eventProperties is a shared map. Keys added for one event are removed right after
        // logging so they do not leak into later events.
        UpdatesConst.eventProperties["clicked_via"] =
            clickedVia
        AnalyticsTracker.logEvent("share_clicked", UpdatesConst.eventProperties)
        UpdatesConst.eventProperties.remove("clicked_via")
    }

    /**
     * Sends the request without waiting for it. The callback ignores both success and failure, so
     * the caller gets no result. state must be initialised before this is called.
     */
    fun recordHomeworkSharing(action: String) {
        val body = ArrayMap<String, String?>()
        body["homework_id"] = homeworkId
        body["action"] = action
        body["flow"] = creationFlow
        val jsonBody = JSONObject(body as Map<*, *>).toString()
        val requestBody = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        ServerConfig.retrofit.create(SignupApiConfig::class.java)
            .recordHomeworkShared(state.server, requestBody)
            .enqueue(RecordHomeworkSharingCallback())
    }

    private inner class RecordHomeworkSharingCallback : Callback<Any?> {
        override fun onResponse(call: Call<Any?>?, response: retrofit2.Response<Any?>?) {

        }

        override fun onFailure(call: Call<Any?>?, t: Throwable?) {

        }
    }

    fun extendDeadline() {
        type = "deadline"
        typeEvent = "extend_deadline"
        triggerShareSheet()
        handleClickedEvents()
        handleRemoteConfig()
    }

    fun duplicateHw() {
        type = "duplicate"
        typeEvent = "duplicate"
        getClassRoom()
        setDuplicateText()
    }
    /**
     * If neither isQuiz nor isWorkSheet is set, the layout's default text stays.
     */
    private fun setDelText() {
        if (isQuiz){
            findViewById<TextView>(R.id.tvDel).setText("Are you sure you want to\ndelete this quiz?")
        }else if (isWorkSheet){
            findViewById<TextView>(R.id.tvDel).setText("Are you sure you want to\ndelete this worksheet?")
        }
    }
    /**
     * If neither flag is set, the layout's default duplicate texts stay.
     */
    private fun setDuplicateText() {
        if (isQuiz){
            findViewById<TextView>(R.id.tvDup).setText("Duplicate this Quiz to")
            findViewById<TextView>(R.id.tvNote).setText("Note: Each section will have different\n" +
                    "Quiz link")
            findViewById<TextView>(R.id.duplicate).setText("Create duplicate quiz")
        }else if (isWorkSheet){
            findViewById<TextView>(R.id.tvDup).setText("Duplicate this worksheet to")
            findViewById<TextView>(R.id.tvNote).setText("Note: Each section will have different\n" +
                    "Worksheet link")
            findViewById<TextView>(R.id.duplicate).setText("Create duplicate worksheet")
        }
    }

    /**
     * Each call replaces the listeners rather than adding more, so calling it again from the share
     * button does not stack handlers.
     */
    private fun handleClickedEvents() {
        // Taps on the outer sheet area dismiss the sheet.
        findViewById<ConstraintLayout>(R.id.bottomSheetShare).setOnClickListener {
            hideShareSheet()
        }
        findViewById<ConstraintLayout>(R.id.bottomSheetDelete).setOnClickListener {
            hideDelBottomSheet()
        }
        // Clicks on the sheet contents are consumed without any action
        findViewById<LinearLayout>(R.id.llSelectClass).setOnClickListener {
        }
        findViewById<LinearLayout>(R.id.llDelete).setOnClickListener {
        }
        findViewById<LinearLayout>(R.id.llFirst).setOnClickListener {
        }
        findViewById<LinearLayout>(R.id.llError).setOnClickListener {
        }
        findViewById<LinearLayout>(R.id.llShareUI).setOnClickListener {
        }
        findViewById<LinearLayout>(R.id.llReShareUI).setOnClickListener {
        }
        findViewById<ConstraintLayout>(R.id.bottomSheetDuplicate).setOnClickListener {
            hideDuplicateBottomSheet()
        }
        findViewById<FrameLayout>(R.id.llBackground).setOnClickListener {
            findViewById<FrameLayout>(R.id.llBackground).setBackgroundResource(R.drawable.enter_number_red_bg)
            findViewById<ImageView>(R.id.ivImageDropDown).setImageResource(R.drawable.octo_up_arrow)
            findViewById<Spinner>(R.id.spinnerShare).performClick()
        }

        findViewById<FrameLayout>(R.id.llBackgroundDate).setOnClickListener {
            getTimePicker()
        }
        findViewById<TextView>(R.id.tvReshareInWhatsapp).setOnClickListener {
            // In the deadline flow clickedVia is overwritten with "extend_deadline" and stays that
            // way for later share events in this activity.
            if (type == "deadline") {
                clickedVia = "extend_deadline"
                UpdatesConst.eventProperties["clicked_via"] =
                    clickedVia
                writeOnImage(true)
                handleWhatsapp(true, imageTosendUri, true)
                AnalyticsTracker.logEvent("share_clicked",
                    UpdatesConst.eventProperties)
                UpdatesConst.eventProperties.remove("clicked_via")
            } else {
                writeOnImage(false)
                handleWhatsapp(true, imageTosendUri, false)
            }
            // "reshared" marks this path apart from the first WhatsApp share, which sets only
            // sharing_via and clicked_via.
            UpdatesConst.eventProperties["reshared"] = "true"
            UpdatesConst.eventProperties["sharing_via"] =
                "whatsapp"
            UpdatesConst.eventProperties["clicked_via"] =
                clickedVia
            // A missing homework is reported as "false".
            UpdatesConst.eventProperties["allow_late_submission"] =
                (homework?.allowLateSubmission ?: false).toString()
            // The same property set goes to three trackers. The keys are removed only after all
            // three have logged.
            AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_SHARING_HOMEWORK,
                UpdatesConst.eventProperties,
                creationFlow)

            AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_HOMEWORK_SHARE,
                UpdatesConst.eventProperties,
                creationFlow)

            AnalyticsTracker.trackGenericEventWithParamsWE(AnalyticsTracker.EVENT_SHARING_HOMEWORK,
                UpdatesConst.eventProperties)
            UpdatesConst.eventProperties.remove("sharing_via")
            UpdatesConst.eventProperties.remove("reshared")
            UpdatesConst.eventProperties.remove("clicked_via")
        }
        findViewById<ImageView>(R.id.ivWhatsapp).setOnClickListener {
            UpdatesConst.eventProperties["sharing_via"] =
                "whatsapp"
            // clicked_via is derived here without changing clickedVia. The deadline branch below
            // does change it.
            UpdatesConst.eventProperties["clicked_via"] =
                if (type == "deadline") {
                    "extend_deadline"
                } else {
                    clickedVia
                }
            UpdatesConst.eventProperties["allow_late_submission"] =
                (homework?.allowLateSubmission ?: false).toString()
            AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_SHARING_HOMEWORK,
                UpdatesConst.eventProperties,
                creationFlow)

            AnalyticsTracker.logEvent(AnalyticsTracker.EVENT_HOMEWORK_SHARE,
                UpdatesConst.eventProperties,
                creationFlow)

            AnalyticsTracker.trackGenericEventWithParamsWE(AnalyticsTracker.EVENT_SHARING_HOMEWORK,
                UpdatesConst.eventProperties)
            // These keys are cleared before the deadline branch re-adds clicked_via for its own
            // share_clicked event.
            UpdatesConst.eventProperties.remove("sharing_via")
            UpdatesConst.eventProperties.remove("clicked_via")
            if (type == "deadline") {
                clickedVia = "extend_deadline"
                UpdatesConst.eventProperties["clicked_via"] =
                    clickedVia
                writeOnImage(true)
                handleWhatsapp(true, imageTosendUri, true)
                AnalyticsTracker.logEvent("share_clicked",
                    UpdatesConst.eventProperties)
                UpdatesConst.eventProperties.remove("clicked_via")
            } else {
                writeOnImage(false)
                handleWhatsapp(false, imageTosendUri, false)
            }
        }
        findViewById<TextView>(R.id.tvCopyLinkAgain).setOnClickListener {
            copyLinkToClipboard()
        }
        findViewById<ImageView>(R.id.ivShare).setOnClickListener {
            shareLinkHw("Checkout the link :",
                findViewById<TextView>(R.id.tvLinkHw).text.toString())
        }

        // Same flow as shareHwLink, but typeEvent is set to SENT_IN_WHATSAPP instead of "share".
        findViewById<TextView>(R.id.shareHwLinkBtn).setOnClickListener {
            type = "share"
            typeEvent = AnalyticsTracker.SENT_IN_WHATSAPP
            if (deadlineOver){
                showDialogHere1()
            }else{
                triggerShareSheet()
                handleClickedEvents()
                handleRemoteConfig()
            }
            UpdatesConst.eventProperties["clicked_via"] =
                clickedVia
            AnalyticsTracker.logEvent("share_clicked",
                UpdatesConst.eventProperties)
            UpdatesConst.eventProperties.remove("clicked_via")
        }
        // This runs at the end of every call, so the deadline flow also goes through handleShare
        // once the listeners are in place.
        if (type == "deadline") {
            handleShare()
        }
        // The interactive quiz check comes first so its labels win over the plain quiz labels. If
        // no branch matches, the layout's default labels are kept.
        if (QuestionBankConstants.isInteractiveQuizFlow(homeworkType)) {
            findViewById<TextView>(R.id.shareHwLinkBtn).setText("Share Interactive Quiz link")
            findViewById<TextView>(R.id.tvTextH).setText("Share Interactive Quiz link with class")
            findViewById<TextView>(R.id.tvWhatsapHeader).setText("Interactive Quiz shared\non WhatsApp")
            findViewById<TextView>(R.id.tvGoToHomePage).setText("View Interactive Quiz")
        } else if (isQuiz) {
            findViewById<TextView>(R.id.shareHwLinkBtn).setText("Share Quiz link")
            findViewById<TextView>(R.id.tvTextH).setText("Share Quiz link with class")
            findViewById<TextView>(R.id.tvWhatsapHeader).setText("Quiz shared\non WhatsApp")
            findViewById<TextView>(R.id.tvGoToHomePage).setText("View Quiz")
        } else if (isWorkSheet) {
            findViewById<TextView>(R.id.shareHwLinkBtn).setText("Share worksheet link")
            findViewById<TextView>(R.id.tvTextH).setText("Share worksheet link with class")
            findViewById<TextView>(R.id.tvWhatsapHeader).setText("Worksheet shared\non WhatsApp")
            findViewById<TextView>(R.id.tvGoToHomePage).setText("View worksheet")
        }
    }


}
