package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Book
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Chapter
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Question
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.QuestionBankData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Questions
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.SelectedBookData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.LateSubmissionRCConfig
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class QuestionBankViewModel : BaseViewModel() {

    var fromNewFlow = false
    var homeworkPreviewSubjective = false
    var includeWorksheet = false
    var isCollection = false
    var isDeeplink = false
    var isHomeTeacherQuestionBank = false
    var isSourceId = false
    var subject: String = ""
    var className: String = ""
    var teacherId: String = ""
    var section: String = ""
    var academicYear: String = ""
    var flowType: String = ""
    var homeworkName: String = ""
    var dueDate: String = ""
    var showAnswerKeyAfter: String = ""
    var selectedBookId: String = ""
    var context: String = ""
    var enableHomeworkPreview: Map<String, Boolean> = mapOf()
    var savedBooksList: List<Book> = listOf()
    val savedBooksMap: MutableMap<String, Book> = mutableMapOf()
    var homeSelectedBookId: String = ""

    private val _bookListState = mutableStateOf(UIState<QuestionBankData>(data = null))
    val bookListState: State<UIState<QuestionBankData>> = _bookListState

    private val _selectedBookState = mutableStateOf(UIState<SelectedBookData>(data = null))
    val selectedBookState: State<UIState<SelectedBookData>> = _selectedBookState

    private val _showBookList = mutableStateOf(UIState<Boolean>(data = null))
    val showBookListState: State<UIState<Boolean>> = _showBookList

    private val _subTopicQuestionsState = mutableStateOf(UIState<Questions>(data = null))
    val subTopicQuestionsState: State<UIState<Questions>> = _subTopicQuestionsState

    private val _questionDetailsState = mutableStateOf(UIState<Question>(data = null))
    val questionDetailsState: State<UIState<Question>> = _questionDetailsState

    private val _selectedQuestionsLiveData = MutableLiveData<LinkedHashMap<String, Question>>()
    val selectedQuestionLiveData: LiveData<LinkedHashMap<String, Question>> = _selectedQuestionsLiveData

    private val _questionListForReview = mutableStateOf(UIState<List<Question>>(data = null))

    val selectedChapterIndex: MutableState<Int> = mutableStateOf(-1)
    val selectedSubTopicIndex: MutableState<Int> = mutableStateOf(-1)

    var email: String = ""
    var number: String = ""
    var userId: String = ""
    var userName: String = ""

    val bookAddedForNotificationState: MutableState<Boolean> = mutableStateOf(false)

    private val _isAllTopicQuestionsAdded = mutableStateOf(false)
    val isAllQuestionsAdded: State<Boolean> = _isAllTopicQuestionsAdded

    private val _homeworkInstructions = mutableStateOf("")
    val homeworkInstructions: State<String> = _homeworkInstructions
    private val _enableHomeworkInstructions = mutableStateOf(false)
    val enableHomeworkInstructions: State<Boolean> = _enableHomeworkInstructions

    private val _lateSubmissionConfigState = mutableStateOf(LateSubmissionRCConfig())
    val lateSubmissionConfigState: State<LateSubmissionRCConfig> = _lateSubmissionConfigState

    val showLateSubmissionOption = mutableStateOf(false)

    var questionsOrder: List<Question> = listOf()

    fun updateQuestionOrder(questionOrder: List<Question>) {
        questionsOrder = questionOrder
    }

    fun updateSelectedQuestionsLiveData(questions: LinkedHashMap<String, Question>) {
        _selectedQuestionsLiveData.value = questions
    }

    fun updateQuestionListForReview(questions: List<Question>?) {
        _questionListForReview.value = UIState(false, questions)
    }

    fun updateSelectedBookState(book: SelectedBookData) {
        _selectedBookState.value = UIState(data = book)
    }

    /**
     * The result follows questionsOrder, not the map's insertion order. A question is kept only if
     * it is in the map and marked selected. With order [A, B, C], where B is selected and C is
     * deselected, the result is [B]. Map entries missing from questionsOrder are left out.
     */
    fun getOrderedQuestionList(): List<Question> {
        val questions = arrayListOf<Question>()
        // If the selection was never posted, this is empty and the result is an empty list.
        val queAdded = selectedQuestionLiveData.value?: hashMapOf()
        questionsOrder.forEach {
            val ques = queAdded[it.questionId]
            if ((ques != null) && ques.isQuestionSelected){
                questions.add(ques)
            }
        }
        return questions
    }

    fun initViewModel() {
        // Collection and source-id flows load nothing here.
        if (isCollection || isSourceId) {
            return
        }
        // Any other flowType leaves every state untouched.
        when (flowType) {
            "homework", "quiz_manual" -> {
                getBooks()
                // A book chosen on the home screen is opened straight away, alongside the full
                // list load.
                if (homeSelectedBookId.isNotEmpty()) getBookWithMappedChapters(
                    homeSelectedBookId,
                    isHomeTeacherQuestionBank
                )
            }
            "quiz" -> {
                getQuestionSelectionBookInfo(className, subject)
            }
            "worksheet" -> {
                getQuestionSelectionBookInfo(className, subject)
            }
            "interactive_rapid_quiz" -> {
                getQuestionSelectionBookInfo(className, subject)
            }
        }
    }

    fun useSavedBook(book: Book) {
        // Books not in savedBooksMap are ignored and the selected book state stays as it was. The
        // cached copy and its chapters are used in place of the argument.
        if (savedBooksMap.containsKey(book.bookDetails.bookId)) {
            val savedBook = savedBooksMap[book.bookDetails.bookId]!!

            val chapters: List<Chapter> = savedBook.listOfChapters
            val selectedBookData = SelectedBookData(book = savedBook, chapters = chapters)
            _selectedBookState.value = UIState(false, selectedBookData)
        }
    }

    fun updateHomeworkInstructionsState(state: Boolean) {
        _enableHomeworkInstructions.value = state
    }

    fun updateLateSubmissionConfig(config: LateSubmissionRCConfig) {
        _lateSubmissionConfigState.value = config
        // The option is shown whenever the config allows late submission, even when
        // allowLateSubmission ends up false.
        showLateSubmissionOption.value = config.allowLateSubmission
        allowLateSubmission = try {
            // Late submission is on by default only when the config allows it and positiveAnswer
            // equals the first option. With options ["Yes","No"] and positiveAnswer "Yes" this
            // gives true. Empty options throw on options[0] and fall back to false.
            config.allowLateSubmission && config.positiveAnswer == config.options[0]
        }catch (e:Exception){
            false
        }
    }

    fun updateHomeworkInstructions(string: String) {
        _homeworkInstructions.value = string
    }


    private val _addRemoveAllQuestionMap: HashMap<String, Boolean> = hashMapOf()

    private fun updateAllQuestionAddedState(state: Boolean) {
        _isAllTopicQuestionsAdded.value = state
    }

    //returns true if All topic questions are selected in all other cases false
    private fun checkIfAllTopicQuestionsAreSelected(): Boolean {
        var areAllQuestionsSelected = false

        // With no chapter or topic selected, nothing is stored or published and the result is
        // false.
        if (selectedChapterIndex.value != -1 && selectedSubTopicIndex.value != -1) {
            val questions = subTopicQuestionsState.value.data?.list

            if (questions != null) {
                run loop@{
                    questions.forEach { q ->
                        if (mapOfSelectedQuestion[q.questionId] == null || !mapOfSelectedQuestion[q.questionId]!!.isQuestionSelected) {
                            updateAllQuestionAddedState(false)
                            return@loop
                        }
                    }
                    // An empty topic list passes the loop, so it counts as all selected.
                    updateAllQuestionAddedState(true)
                    areAllQuestionsSelected = true
                }
            }

            // A null question list still records false under the current key.
            val key = getAddRemoveAllQuestionMapKey()
            _addRemoveAllQuestionMap[key] = areAllQuestionsSelected
            updateAllQuestionAddedState(areAllQuestionsSelected)
        }

        return areAllQuestionsSelected
    }

    /**
     * Every topic question is hard-removed first, so re-adding does not leave duplicates or stale
     * entries.
     */
    fun removeAddedQuestionBeforeAddingAllQuestions() {
        viewModelScope.launch {
            //first remove previous question added if added
            subTopicQuestionsState.value.data?.list?.forEach {
                removeQuestionIfExist(it, doHardRemove = true)
            }

            //then add all questions
            val key = getAddRemoveAllQuestionMapKey()
            // The add step is skipped when this topic is already flagged as fully added. The flag
            // is set only when a question list was present.
            if (_addRemoveAllQuestionMap[key] != true) {
                _subTopicQuestionsState.value.data?.list?.let { list ->
                    list.forEach {
                        addOrUpdateQuestion(it)
                    }
                    _addRemoveAllQuestionMap[key] = true
                }
            }
        }
    }

    // Key of the selected topic: "<chapterId>_<topicName>", or "" when none is selected
    private fun getAddRemoveAllQuestionMapKey(): String {
        if (selectedChapterIndex.value != -1 && selectedSubTopicIndex.value != -1) {
            // This holds the chapter at selectedChapterIndex, and its topics are indexed by
            // selectedSubTopicIndex.
            val book = selectedBookState.value.data?.book?.listOfChapters?.get(selectedChapterIndex.value)
            if (book != null) {
                return "${book.chapterId}_${book.topics[selectedSubTopicIndex.value].topicName}"
            }
        }
        return ""
    }



    fun removeAllQuestionFromTopic() {
        val key = getAddRemoveAllQuestionMapKey()
        // Removal happens only after an add-all for this same topic key. Questions that were
        // picked one by one stay in place.
        if (_addRemoveAllQuestionMap[key] == true) {
            _subTopicQuestionsState.value.data?.list?.let { list ->
                list.forEach {
                    removeQuestionIfExist(it)
                }
                // The flag is cleared only when a question list was present.
                _addRemoveAllQuestionMap[key] = false
            }
        }
    }

    fun getBooksForDropdown(selectedBookId: String): List<Book> {
        // Until the book list loads, the dropdown is empty.
        val allBooks = (bookListState.value.data)?.books ?: listOf()
        val bookForDropdown = arrayListOf<Book>()
        // Every book except the selected one is returned, in list order.
        allBooks.forEach {
            if (it.bookDetails.bookId != selectedBookId) bookForDropdown.add(it)
        }

        return bookForDropdown
    }
    var allowLateSubmission = false
}
