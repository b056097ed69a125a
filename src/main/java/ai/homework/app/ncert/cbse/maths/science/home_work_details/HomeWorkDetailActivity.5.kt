package ai.homework.app.ncert.cbse.maths.science.home_work_details

import ai.homework.app.ncert.cbse.maths.science.BaseActivity
import ai.homework.app.ncert.cbse.maths.science.DateSelected
import ai.homework.app.ncert.cbse.maths.science.R
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.BlockWithType
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfQuestionRequestData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfQuestionsRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.QuestionWithType
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.QuestionBankConstants
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main.StudentListFragment
import ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main.UpdatesConst
import ai.homework.app.ncert.cbse.maths.science.model.Homework
import ai.homework.app.ncert.cbse.maths.science.model.QuestionModel
import ai.homework.app.ncert.cbse.maths.science.model.State
import ai.homework.app.ncert.cbse.maths.science.model.TimelineEvent
import ai.homework.app.ncert.cbse.maths.science.setup_class.ClassSelected
import ai.homework.app.ncert.cbse.maths.science.utility.AnalyticsTracker
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Locale

class HomeWorkDetailActivity : BaseActivity(), DateSelected, ClassSelected {
    var homework: Homework? = null
    private var isQuiz = false
    private var isHomework = false
    private var allowLateSubmission = false
    private var isWorkSheet = false
    lateinit var questions: List<QuestionModel>

    private lateinit var state: State

    private var dueTimestamp: Long = 0
    private var ordinalTags: String? = null
    private var totalCompleted: Int = 0
    private var formattedDate: String? = null
    private var submittedOnDate: String? = null
    private var title: String? = null
    private var imageTosendUri: Uri? = null
    private var classroomId: String? = null
    private var initTime: String? = null
    var homeworkType: String? = null
    private var className: String? = null
    private var subject: String? = null
    private var fromNewFlow=false
    private var flowType: String? = null
    private var strSsubject: String?=null
    private var strClasses: String?=null


    private fun handleShareAction(activity: HomeWorkDetailActivity, action: String?) {
        if (action == "whatsappshare") {
            activity.type = "share"
            activity.typeEvent = "share"
            activity.writeOnImage(false)
            activity.handleWhatsapp(true, activity.imageTosendUri, false)
            // Posting "" leaves a value that matches neither action, so a redelivered value does
            // nothing.
            UpdatesConst.shareLink.postValue("")
            UpdatesConst.eventProperties["clicked_via"] = "timeline_direct_sharing"
            UpdatesConst.eventProperties["sharing_via"] = "whatsapp"
            UpdatesConst.eventProperties["allow_late_submission"] =
                (activity.homework?.allowLateSubmission ?: false).toString()

            AnalyticsTracker.logEvent(
                AnalyticsTracker.EVENT_SHARING_HOMEWORK,
                UpdatesConst.eventProperties,
                activity.creationFlow
            )
            AnalyticsTracker.logEvent(
                AnalyticsTracker.EVENT_HOMEWORK_SHARE,
                UpdatesConst.eventProperties,
                activity.creationFlow
            )
            AnalyticsTracker.trackGenericEventWithParamsWE(
                AnalyticsTracker.EVENT_SHARING_HOMEWORK,
                UpdatesConst.eventProperties
            )

            // These keys go into the shared eventProperties map only for the events above.
            // Removing them stops them leaking into later events. allow_late_submission stays in
            // the map.
            UpdatesConst.eventProperties.remove("clicked_via")
            UpdatesConst.eventProperties.remove("sharing_via")

        } else if (action == "copy_link") {
            activity.type = "share"
            activity.typeEvent = "share"

            UpdatesConst.eventProperties["clicked_via"] = "timeline_direct_sharing"
            activity.copyLinkToClipboard()
            UpdatesConst.shareLink.postValue("")
            UpdatesConst.eventProperties.remove("clicked_via")
        }
    }

    private fun hideStudentsList(activity: HomeWorkDetailActivity, action: String?) {
        if (action == "student_fragment") {
            activity.findViewById<ConstraintLayout>(R.id.clShowStudentsListFrag).visibility =
                View.GONE
            UpdatesConst.close.postValue("")
        }
    }

    private fun handleTimelineEvent(activity: HomeWorkDetailActivity, action: TimelineEvent?) {
        if (action != null && action.event_name != "") {
            activity.handleActionsFromFragments(action.event_name, activity.homeworkId)
            // Posting null makes the guard above skip the event when it is delivered again.
            UpdatesConst.handleUpdatesAction.postValue(null)
        }
    }

    private fun showStudentsList(activity: HomeWorkDetailActivity, showStudentsList: Boolean) {
        if (showStudentsList) {
            // commitAllowingStateLoss does not throw if this runs after the activity state is
            // saved, but the fragment may then be lost on restore.
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainerView, StudentListFragment())
                .commitAllowingStateLoss()
            activity.findViewById<ConstraintLayout>(R.id.clShowStudentsListFrag).visibility =
                View.VISIBLE
            // The flag is reset to false so a redelivered value does not open the list again. The
            // same pattern is used in the handlers below.
            UpdatesConst.goToStudentsPage.postValue(false)
        }
    }

    private fun openSubmissionTab(activity: HomeWorkDetailActivity, navigateToSubmissionTab: Boolean) {
        if (navigateToSubmissionTab) {
            // Both submission shortcuts move the pager to page 1. The inner tab is chosen by this
            // value: 1 for all submissions and 0 for to be corrected.
            UpdatesConst.changeTabsInSubmissionFragment.postValue(1)
            activity.viewPager.setCurrentItem(1, true)
            UpdatesConst.navigateToAllSubmissionTab.postValue(false)
        }
    }

    private fun openBeCorrectedTab(activity: HomeWorkDetailActivity, navigateToBeCorrectedTab: Boolean) {
        if (navigateToBeCorrectedTab) {
            UpdatesConst.changeTabsInSubmissionFragment.postValue(0)
            activity.viewPager.setCurrentItem(1, true)
            UpdatesConst.navigateToBeCorrectedTab.postValue(false)
        }
    }

    private fun openUpdatesTab(activity: HomeWorkDetailActivity, navigateToUpdatesTab: Boolean) {
        if (navigateToUpdatesTab) {
            activity.viewPager.setCurrentItem(0, true)
            UpdatesConst.navigateToUpdatesTab.postValue(false)
            // Page 0 is the updates tab, and its list is also asked to scroll to the top.
            UpdatesConst.scrollToTop.postValue(true)
        }
    }

    private fun addMixpanelProperties(activity: HomeWorkDetailActivity, addMixpanelProperties: Boolean) {
        if (addMixpanelProperties) {
            activity.addMixpanelEventProperties()
            UpdatesConst.addMixpanelCommonProperties.postValue(false)
        }
    }

    /**
     * A null or unrecognised type counts as homework. The deadline text is shown only for a quiz
     * with a positive deadline.
     */
    private fun quiz(showAnswerKeyAfter: String?, questionDeadline: Int, type: String?) {
        if (type != null) {
            if (type == "quiz") {
                isQuiz = true
                if (questionDeadline > 0)
                    findViewById<TextView>(R.id.dateHw).text = "Deadline: $questionDeadline "
            } else if (type == "worksheet") {
                isWorkSheet = true
            } else {
                isHomework = true
            }
        } else {
            isHomework = true
        }
    }

    private fun goToHomeWorkDetailPage(
        dueTimeStamp: Long,
        dueDatetime: String?,
        formattedDueDateForCreation: String,
        title: String?,
        homeworkId: String?,
        submittedOn: String?,
        totalNoOfSubmissions: Int,
        type: String?,
        homeworkType: String?,
        showAnswerKeyAfter: String?,
        questionDeadline: Int
    ) {
        this.homeworkType = homeworkType
        // flowType keeps the type so the PDF request and events still have one when homework is
        // null.
        flowType = homeworkType
        quiz(showAnswerKeyAfter, questionDeadline, homeworkType)
        dueTimestamp = dueTimeStamp
        ordinalTags = dueDatetime
        totalCompleted = totalNoOfSubmissions
        formattedDate = formattedDueDateForCreation
        submittedOnDate = submittedOn
        this.title = title
        // This keeps only the text before the first comma, lowercased. For example, "Mon, 12 Jun"
        // becomes "mon". Text without a comma is kept whole.
        initTime = formattedDueDateForCreation.split(",")[0].lowercase(Locale.getDefault())
        getImage()
        getTimeAndDate()
        getTeacherClassroom(classroomId)
    }

    private fun showPopup(v: View) {
        val popup = PopupMenu(this, v)
        // Make the popup menu show its item icons
        try {
            // setOptionalIconsVisible is not public on the menu class, so it is reached by
            // reflection. If the lookup or call fails, the exception is only printed and the menu
            // still shows, just without icons.
            val method = popup.menu.javaClass.getDeclaredMethod(
                "setOptionalIconsVisible",
                Boolean::class.javaPrimitiveType
            )
            method.isAccessible = true
            method.invoke(popup.menu, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val inflater = popup.menuInflater
        inflater.inflate(
            if (QuestionBankConstants.isInteractiveQuizFlow(homeworkType)) R.menu.hd_menu_option_for_interactive_quiz else R.menu.settings,
            popup.menu
        )
        popup.show()
        // The config is fetched after the popup is already shown, so these items can appear while
        // the menu is open. Items the config does not enable stay as inflated.
        getRCData(popup)
        popup.setOnMenuItemClickListener(PopupItemClickListener())
    }

    // Shows the generate PDF, DOCX and answer key items when the remote config enables them
    private fun getRCData(popup: PopupMenu){
        oldRepository.getGenerateHomeworkPDFRC(this ).observe(this) {
            if(it.status==Status.SUCCESS && it.data!=null && !QuestionBankConstants.isInteractiveQuizFlow(homeworkType)){
                if(it.data?.showGeneratePdfOption == true){
                    // Items are addressed by position, so the generate PDF, DOCX and answer key
                    // entries must stay at indexes 1, 2 and 3 of R.menu.settings. The interactive
                    // quiz menu is excluded by the check above, so its layout is never indexed
                    // here.
                    popup.menu.getItem(1).isVisible = true
                }
                if(it.data?.showGenerateDocxOption == true){
                    popup.menu.getItem(2).isVisible = true
                }
                if(it.data?.showGenerateAnswerKeyOption == true){
                    popup.menu.getItem(3).isVisible = true
                }
            }
        }
    }

    private fun generateQuestionsToPdf(
        type: String?,
        docType: String?,
        questions: List<QuestionModel>
    ) {

        val blocks = ArrayList<BlockWithType>()
        val questionsList = ArrayList<QuestionWithType>()

        // Headings are left out of the request
        questions.forEach {
            // Blocks of type "head" are skipped. A missing block_id or question_id is sent as "".
            if(it.type != "head") {
                blocks.add(BlockWithType(it.block_id?:"", it.type))
                questionsList.add(QuestionWithType(it.question_id?:"", it.type))
            }
        }

        val pdfRequest = PdfRequest(
            homework?.teacher_id ?: state.user.teacherId,
            if(!fromNewFlow) strClasses else className ?: "",
            if(!fromNewFlow) strSsubject else subject ?: "",
            homework?.homework_type?:flowType,
            questionsList,
            blocks,
            type
        )

        val requestData = PdfQuestionRequestData(
            pdfRequest,
            docType
        )

        val pdfQuestionsRequestBody = PdfQuestionsRequestBody(
            requestData
        )

        val eventProperty = hashMapOf<String, Any?>(
            "class" to if(!fromNewFlow)
                strClasses else className?:"",
            "homework_type" to (homework?.homework_type?: flowType),
            "from_new_flow" to fromNewFlow,
            "subject" to if(!fromNewFlow) strSsubject else subject?:"",
            "type" to type,
            "docType" to docType,
            "context" to "hw-details"
        )

        AnalyticsTracker.logEvent1("generate_pdf_click", eventProperty)

        // The result is observed with this activity's lifecycle, so it is not delivered after the
        // activity is destroyed.
        oldRepository.generateQuestionsToPdf(pdfQuestionsRequestBody).observe(this){
            onGenerateQuestionsPdfResult(eventProperty, it)
        }
    }

    private inner class PopupItemClickListener : PopupMenu.OnMenuItemClickListener,
        MenuItem.OnMenuItemClickListener {
        override fun onMenuItemClick(item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.mDeleteHw -> {
                    type = "delete"
                    typeEvent = "delete_hw"
                    triggerDelSheet()
                    // The event name is built from typeEvent. For example, "delete_hw" gives
                    // "delete_hw_clicked".
                    AnalyticsTracker.logEvent("${typeEvent}_clicked", null)
                    setDelText()
                }

                R.id.mAnswerKey -> {
                    type = "Generate Answer key"
                    typeEvent = "answer_key"
                    // pdfType and docType are read later, after getHomeworkDetail1 loads the
                    // homework. For example, answers with pdf gives the answer key, and questions
                    // with docx gives the Word file.
                    pdfType = "answers"
                    docType = "pdf"
                    getHomeworkDetail1(homeworkId)
                }

                R.id.mGeneratePDF -> {
                    type = "Generate PDF"
                    typeEvent = "generate_pdf"
                    pdfType = "questions"
                    docType = "pdf"
                    getHomeworkDetail1(homeworkId)
                }

                R.id.mGenerateDoc -> {
                    type = "Generate Doc"
                    typeEvent = "generate_doc"
                    pdfType = "questions"
                    docType = "docx"
                    getHomeworkDetail1(homeworkId)
                }

                R.id.mExtendDeadline -> {
                    clickedVia = "3_dots"
                    extendDeadline()

                    // clicked_via is present only for this log call and is removed right after it.
                    UpdatesConst.eventProperties["clicked_via"] = clickedVia

                    AnalyticsTracker.logEvent(
                        "${typeEvent}_clicked",
                        UpdatesConst.eventProperties
                    )
                    UpdatesConst.eventProperties.remove("clicked_via")
                }

                R.id.mDuplicate -> {
                    duplicateHw()
                    // pdfType is cleared so a later load does not reuse an earlier PDF choice.
                    pdfType = ""
                    AnalyticsTracker.logEvent("${typeEvent}_clicked", null)
                }

                R.id.mShare -> {
                    clickedVia = "3_dots"
                    UpdatesConst.eventProperties["clicked_via"] = clickedVia
                    shareHwLink()
                }
            }
            // Every item, including any id not listed, is reported as handled.
            return true
        }
    }
}
