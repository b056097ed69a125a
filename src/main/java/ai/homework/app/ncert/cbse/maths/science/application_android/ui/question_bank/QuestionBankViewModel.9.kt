package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.SamplePaper
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_created.GenerateHomeworkPdfData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_created.rc.ImageSharingV3RCConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.BlockWithType
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfQuestionRequestData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfQuestionsRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.PdfRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.pdf_questions.QuestionWithType
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.HomeworkInstructionRCResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.LateSubmissionRCConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Locale
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Keeps the teacher's question selection keyed by questionId in insertion order, along with
 * running totals for count, marks and per-topic counts. These totals change only on a real
 * selected/unselected transition.
 */
class QuestionBankViewModel @Inject constructor(
    private val oldRepository: OldRepository,
) : BaseViewModel() {

    private var subject: String? = null
    private var className: String? = null
    private var teacherId: String = ""
    private var flowType: String? = null

    private val _selectedQuestionsLiveData = MutableLiveData<LinkedHashMap<String, Question>>()
    private val mapChapterName = linkedMapOf<String, String>()
    private val  mapBookName = linkedMapOf<String, String>()
    private var homeworkType: String = ""

    private val recomposeQuestionCardState = mutableStateOf(0)

    private val totalMarksSelected = mutableStateOf(0f)
    private var mapOfSelectedQuestion =
        linkedMapOf<String, Question>()

    private val totalSelectedQuestion = mutableStateOf(0)

    // Number of selected questions per "chapterId_subTopicName"
    private var mapTopicTotalQuestion = linkedMapOf<String, Int>()

    fun addOrUpdateQuestion(question: Question) {
        // An entry that is absent or soft-removed counts as not selected. Re-adding an already
        // selected question replaces the stored copy but leaves the totals unchanged.
        val questionExist = mapOfSelectedQuestion[question.questionId]?.isQuestionSelected ?: false
        // The stored copy is always marked selected, whatever flag the incoming question carries.
        mapOfSelectedQuestion[question.questionId] = question.copy(isQuestionSelected = true)
        _selectedQuestionsLiveData.value = mapOfSelectedQuestion
        if (!questionExist) {
            totalSelectedQuestion.value += 1
            totalMarksSelected.value += question.marks
            // For Map Tracking
            val mapKey = "${question.chapterId}_${question.subTopicName}"
            if (mapTopicTotalQuestion.containsKey(mapKey)) {
                val value = mapTopicTotalQuestion[mapKey] ?: 0
                mapTopicTotalQuestion[mapKey] = value + 1
            } else {
                mapTopicTotalQuestion[mapKey] = 1
            }
        }
        // Bumped on every call, even when the totals did not move, so cards showing the replaced
        // copy still recompose.
        recomposeQuestionCardState.value += 1

        viewModelScope.launch {
            // Runs after the counters above are updated, so the check sees the new per-topic
            // counts.
            checkIfAllTopicQuestionsAreSelected()
        }

        // Analytics are sent only for the "homework" flow. A null flowType sends nothing. Unknown
        // chapter or book ids are sent as empty strings.
        if(flowType == "homework"){
            trackQuestionSelected(
                chapter = mapChapterName[question.chapterId] ?: "",
                book = mapBookName[question.bookId] ?: "",
                question = question.text,
                questionType = question.selectedQuestionType,
                topic = question.subTopicName
            )
        }

    }

    /**
     * A hard remove deletes the entry. A soft remove keeps it with isQuestionSelected = false.
     * Calling this for an id not in the map does nothing.
     */
    fun removeQuestionIfExist(question: Question, doHardRemove: Boolean = false) {
        if (mapOfSelectedQuestion.containsKey(question.questionId)) {
            val selection = mapOfSelectedQuestion[question.questionId]?.isQuestionSelected ?: false
            if (doHardRemove) {
                mapOfSelectedQuestion.remove(question.questionId)
            } else {
                mapOfSelectedQuestion[question.questionId] = question.copy(isQuestionSelected = false)
            }
            // Totals drop only if the stored entry was selected, so removing the same question
            // twice never decrements twice.
            if (selection) {
                totalSelectedQuestion.value = totalSelectedQuestion.value.minus(1)
                // LiveData is posted only on a real deselection. Hard-removing an already
                // unselected entry changes the map without posting.
                _selectedQuestionsLiveData.value = mapOfSelectedQuestion
                totalMarksSelected.value -= question.marks

                val mapKey = "${question.chapterId}_${question.subTopicName}"
                if (mapTopicTotalQuestion.containsKey(mapKey)) {
                    val value = mapTopicTotalQuestion[mapKey] ?: 0
                    // Clamped at 0, so a topic count never goes negative.
                    mapTopicTotalQuestion[mapKey] = if((value - 1) >= 0) value - 1 else 0
                } else {
                    // A topic missing from the map is recorded as 0 rather than skipped.
                    mapTopicTotalQuestion[mapKey] = 0
                }
            }
            recomposeQuestionCardState.value += 1

            viewModelScope.launch {
                checkIfAllTopicQuestionsAreSelected()
            }
        }
    }

    // For Generating Pdf of questions
    private val _generatePdfInfoDetails = mutableStateOf<GenerateHomeworkPdfData>(
        GenerateHomeworkPdfData("")
    )

    val generatePdfInfoDetails: State<GenerateHomeworkPdfData> = _generatePdfInfoDetails

    fun updateGeneratePdfInfoRC(data: GenerateHomeworkPdfData) {
        _generatePdfInfoDetails.value = data
    }

    fun getGeneratePDFDetailsConfig(context: Context): MutableLiveData<Resource<GenerateHomeworkPdfData>> {
        return oldRepository.getGenerateHomeworkPDFRC(context)
    }

    // For image configuration for sharing homework image
    private val _imageSharingConfigFromRC = mutableStateOf<ImageSharingV3RCConfig>(
        ImageSharingV3RCConfig()
    )

    val imageSharingConfigFromRC: State<ImageSharingV3RCConfig> = _imageSharingConfigFromRC

    fun getImageSharingConfigFromRC(context: Context) = oldRepository.getImageSharingConfigFromRC(context)

    fun updateImageSharingConfigFromRC(data: ImageSharingV3RCConfig) {
        _imageSharingConfigFromRC.value = data
    }


    fun getLateSubmissionConfigRC(context: Context): MutableLiveData<Resource<LateSubmissionRCConfig>> {
        return oldRepository.getLateSubmissionConfigRC(context)
    }

    fun getHomeworkInstruction(context: Context): MutableLiveData<Resource<HomeworkInstructionRCResponse>> {
        return oldRepository.getHomeworkInstruction(context)
    }

    // For Sample Paper after homework creation
    private val _selectedSamplePaperState = mutableStateOf<SamplePaper>(SamplePaper())

    val selectedSamplePaperState: State<SamplePaper> = _selectedSamplePaperState

    fun selectSamplePaper(samplePaper: SamplePaper) {
        _selectedSamplePaperState.value = samplePaper
        trackSampleClick(
            fileName = samplePaper.name
        )
    }

    private fun trackSamplePaperDownloadClickEvent(fileName:String) {
        oldRepository.trackSamplePaperDownloadClickedEvent(
            bookName = getSelectedBookState().value.data?.book?.bookDetails?.name ?: "none",
            className = className ?: "none",
            subject = subject ?: "none",
            fileName = fileName ?: "error"
        )
    }

    fun trackSamplePaperScreenOpen(fileName: String) {
        oldRepository.trackSamplePaperScreenOpen(
            bookName = getSelectedBookState().value.data?.book?.bookDetails?.name ?: "none",
            className = className ?: "none",
            subject = subject ?: "none",
            fileName = fileName
        )
    }

    private fun trackSampleClick(fileName: String) {
        oldRepository.trackSamplePaperClick(
            bookName = getSelectedBookState().value.data?.book?.bookDetails?.name ?: "none",
            className = className ?: "none",
            subject = subject ?: "none",
            fileName = fileName ?: "error"
        )
    }

    fun downloadFile(url: String,fileName:String,context: Context) {
        showFile(url,context)
        trackSamplePaperDownloadClickEvent(fileName = fileName)
    }

    /**
     * Opens the URL in an external viewer, leaving out any package whose name contains
     * "homeworkapp" (case-insensitive).
     */
    private fun showFile(url: String,context: Context) {
        val intents: MutableList<Intent> = ArrayList()
        val target = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val resInfo = context.packageManager.queryIntentActivities(target, 0)
        if (resInfo.isNotEmpty()) {
            // Offer every viewer except this app itself
            for (resolveInfo in resInfo) {
                val packageName = resolveInfo.activityInfo.packageName
                if(!packageName.lowercase(Locale.ROOT).contains("homeworkapp")){
                    val intent = Intent(Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                    intent.component = ComponentName(packageName, resolveInfo.activityInfo.name)
                    intent.setPackage(packageName)
                    intents.add(intent)
                }
            }
            if (intents.isNotEmpty()) {
                // The first remaining intent becomes the chooser's main target. It is removed from
                // the list so it does not also appear among the extra initial intents.
                val resultIntent = Intent.createChooser(intents.removeAt(0), "Choose app to share")
                resultIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toTypedArray<Parcelable>())
                context.startActivity(resultIntent)
            }else{
                // Every resolved viewer was filtered out, so the plain intent is started and the
                // system resolves it.
                context.startActivity(target)
            }
        } else {
            // Alternate way
            context.startActivity(target)
        }

    }

    // For Downloading the question from server
    private val _downloadPDFQuestionsState = mutableStateOf(false)
    val downloadPDFQuestionsState: State<Boolean> = _downloadPDFQuestionsState

    val showMenuOptionsOnHomeworkCreatedScreenState = mutableStateOf(false)

    val tempUri: MutableState<Uri?> = mutableStateOf(null)

    fun generateQuestionsToPdf(
        pdfType: String,
        questions: List<Question>,
        context: Context,
        docType: String
    ) {
        viewModelScope.launch {
            // Set before the request is built so the UI shows progress for the whole call.
            _downloadPDFQuestionsState.value = true
            val pdfQuestions = mutableListOf<QuestionWithType>()
            questions.forEach {
                val questionWithType = QuestionWithType(
                    questionId = it.questionId,
                    selectedQuestionType = QuestionBankConstants.getSelectedQuestionType(
                        it.selectedQuestionType
                    )
                )
                // Entries of type "head" are left out of the request; the remaining questions keep
                // their order.
                if(it.questionType != "head") {
                    pdfQuestions.add(
                        questionWithType
                    )
                }
            }
            // A null class or subject is sent as an empty string, and no blocks are sent.
            val pdfToBeGenerated = PdfRequest(
                teacherId,
                className ?: "",
                subject ?: "",
                homeworkType,
                pdfQuestions,
                emptyList<BlockWithType>(),
                pdfType
            )
            val requestData =
                PdfQuestionRequestData(
                    data = pdfToBeGenerated,
                    version = docType
                )

            oldRepository.generateHomeworkToPdf(
                PdfQuestionsRequestBody(
                    request = requestData
                )
            ).onEach(handleGeneratePdfResponse(this@QuestionBankViewModel, context, pdfType)).launchIn(viewModelScope)
        }
    }
}
