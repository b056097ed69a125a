package ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Book
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.QuestionBankData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.Questions
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.question_bank.homework.SelectedBookData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.question_bank.homework.book_notification.AddBookNotificationRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/*
 * Loads books, collections and sub-topic questions from the repository
 * and writes the results into the view model's states.
 */
class QuestionBankViewModel(
    private val oldRepository: OldRepository
) : BaseViewModel() {

    private val _bookListState: MutableState<UIState<QuestionBankData>> = mutableStateOf(UIState())
    private val _subTopicQuestionsState: MutableState<UIState<Questions>> = mutableStateOf(UIState())
    private var savedBooksList: MutableList<Book> = mutableListOf()
    private val _selectedBookState: MutableState<UIState<SelectedBookData>> = mutableStateOf(UIState())
    /**
     * These stay empty until set, and getBooks sends them as they are.
     */
    private var subject: String = ""
    private var className: String = ""
    private var teacherId: String = ""
    private var flowType: String = ""
    private var state: String = ""
    private var email: String = ""
    private val homeworkTitleState: MutableState<String> = mutableStateOf("")
    private var includeWorksheet: Boolean = false

    fun getBookIdsSelectedForComingSoonNotification(): Set<String> {
        return oldRepository.getBookIdsForComingSoonNotifications()
    }

    fun addBookNotification(bookId: String) {
        // The teacher id comes from the repository's stored value, not from the teacherId field
        // used by the book queries.
        val request = AddBookNotificationRequestBody(
            bookId,
            oldRepository.getTeacherIdFromPaper()
        )

        oldRepository.addBookNotification(
            addBookNotificationRequestBody = request
        ).onEach { result ->
            getBookAddedForNotificationState().value = result
        }.launchIn(viewModelScope)

    }

    fun getBooks() {
        // The email is reread from storage on every load.
        email = oldRepository.getEmailFromPaper()
        oldRepository.getBooks(
            bookScreenType = if (flowType == "quiz_manual") "quiz" else flowType,
            subject = subject,
            className = className,
            teacherId = teacherId,
            questionBanksReq = includeWorksheet
        ).onEach {
            when (it.status) {
                Status.LOADING -> {
                    // A new book load puts both the list and the selected book into loading.
                    _bookListState.value = UIState(true)
                    _selectedBookState.value = UIState(true)
                }

                Status.SUCCESS -> {
                    val bookList: MutableList<Book> = mutableListOf()
                    // With null data or a null book list, nothing is published, and both states
                    // stay as LOADING left them.
                    it.data?.books?.let { books ->
                        books.forEach { book ->
                            if (book.isAvailable() || book.bookDetails.isWorksheet()) {
                                //checking for Manual Test
                                if (getFlowType() == "quiz_manual") {
                                    //Manual Test will show only worksheets
                                    if (book.bookDetails.isWorksheet()) {
                                        // Brackets are stripped from the class name text, so "[6,
                                        // 7]" becomes "6, 7".
                                        book.bookDetails.setClassNameModified(
                                            book.bookDetails.className.toString()
                                                .replace("[", "").replace("]", "")
                                        )
                                        // In the manual quiz path a book equal to one already
                                        // collected is skipped, so a repeat in the response
                                        // appears once in the list.
                                        if (bookList.indexOf(book) < 0) {
                                            bookList.add(book)
                                        }
                                    }
                                }
                                else {
                                    //show only shipped books
                                    if (book.bookDetails.shipped) {
                                        book.bookDetails.setClassNameModified(
                                            book.bookDetails.className.toString()
                                                .replace("[", "")
                                                .replace("]", "")
                                        )
                                        bookList.add(book)
                                    }
                                }

                                // The pending selected id is consumed on its first match and then
                                // cleared, so later books or later emissions do not reselect. The
                                // match is tried for any available book or worksheet, including
                                // ones the filters above left out of the list.
                                if(getSelectedBookId().isNotBlank() && book.bookDetails.bookId == getSelectedBookId()){
                                    selectBook(book = book)
                                    setSelectedBookId("")
                                }
                            }
                        }

                        _bookListState.value = UIState(
                            false,
                            QuestionBankData(
                                books = bookList
                            )
                        )
                        // getBookWithMappedChapters republishes this saved list instead of its own
                        // response, so it has to hold the books from this load.
                        getSavedBooksList().addAll(bookList)
                    }
                }

                Status.ERROR -> {
                    // The network error's message is shown when present, otherwise a fixed
                    // fallback text.
                    _bookListState.value = UIState(
                        false,
                        null,
                        it.networkError?.message ?: "Something Went wrong."
                    )
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    fun getBookWithMappedChapters(
        bookId: String,
        isTeacherQuestionBank: Boolean
    ) {
        email = oldRepository.getEmailFromPaper()
        oldRepository.getBookMappedWithChapter(
            isForConceptsPapers = isTeacherQuestionBank,
            bookId = bookId,
            bookScreenType = if (flowType == "quiz_manual") "quiz" else flowType,
            teacherId = teacherId
        ).onEach {
            when (it.status) {
                Status.LOADING -> {
                    _bookListState.value = UIState(true)
                    _selectedBookState.value = UIState(true)
                }

                Status.SUCCESS -> {
                    val list = it.data?.books

                    // Only the first returned book is used. Any others in the response are
                    // ignored.
                    if (!list.isNullOrEmpty()) {

                        list[0].let { book ->
                            if (book.isAvailable() || book.bookDetails.isWorksheet()) {
                                if (getFlowType() == "quiz_manual") {
                                    if (book.bookDetails.isWorksheet()) {
                                        book.bookDetails.setClassNameModified(
                                            book.bookDetails.className.toString()
                                                .replace("[", "").replace("]", "")
                                        )
                                    }
                                }
                                else {
                                    if(book.bookDetails.shipped) {
                                        book.bookDetails.setClassNameModified(
                                            book.bookDetails.className.toString()
                                                .replace("[", "").replace("]", "")
                                        )
                                    }
                                }

                                if(getSelectedBookId().isNotBlank() && book.bookDetails.bookId == getSelectedBookId()){
                                    selectBook(book = book)
                                    setSelectedBookId("")
                                }
                            }

                            // This runs even when the availability check fails, so the first
                            // returned book always becomes selected. When the pending id also
                            // matched, selectBook runs twice for the same book.
                            selectBook(book)
                            // The list shown is the saved list from getBooks, not this response,
                            // so the book list keeps its earlier content.
                            _bookListState.value = UIState(
                                false,
                                QuestionBankData(
                                    books = getSavedBooksList()
                                )
                            )
                        }
                    }
                    // On a null or empty result, both loading states set by LOADING are cleared.
                    // The selected book state carries no data.
                    if (list.isNullOrEmpty()) {
                        _bookListState.value = UIState(
                            false,
                            QuestionBankData(
                                books = getSavedBooksList()
                            )
                        )
                        _selectedBookState.value = UIState(false)
                    }
                }

                // Only the selected book state receives the error. The book list state keeps the
                // value LOADING gave it.
                Status.ERROR -> {
                    _selectedBookState.value = UIState(
                        false,
                        null,
                        it.networkError?.message ?: "Something Went wrong."
                    )
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    fun getBooksByCollection(collectionId: String, context: Context) {
        email = oldRepository.getEmailFromPaper()
        oldRepository.getCollectionwithBookList(
            collectionId = collectionId
        ).onEach {
            when (it.status) {
                Status.LOADING -> {
                    // Only the list goes into loading here. The selected book state is left as it
                    // was.
                    _bookListState.value = UIState(true)
                }

                Status.SUCCESS -> {
                    val bookList: MutableList<Book> = mutableListOf()
                    // With null data or a null book list, nothing is published, and the list state
                    // stays loading.
                    it.data?.books?.let { books ->
                        books.forEach { book ->
                            if (book.isAvailable() || book.bookDetails.isWorksheet()) {

                                //checking for Manual Test
                                if (getFlowType() == "quiz_manual") {
                                    //Manual Test will show only worksheets
                                    if (book.bookDetails.isWorksheet()) {
                                        book.bookDetails.setClassNameModified(
                                            book.bookDetails.className.toString()
                                                .replace("[", "").replace("]", "")
                                        )
                                        // Unlike getBooks, this path adds no duplicate check, so a
                                        // repeated book is listed again.
                                        bookList.add(book)
                                    }
                                }
                                else {
                                    //show only shipped books
                                    if (book.bookDetails.shipped) {
                                        book.bookDetails.setClassNameModified(
                                            book.bookDetails.className.toString()
                                                .replace("[", "")
                                                .replace("]", "")
                                        )
                                        bookList.add(book)
                                    }
                                }

                                if(getSelectedBookId().isNotBlank() && book.bookDetails.bookId == getSelectedBookId()){
                                    selectBook(book = book)
                                    setSelectedBookId("")
                                }
                            }
                        }

                        // The collection name becomes the homework title. Its class name and
                        // subject replace the stored ones, which later getBooks calls send.
                        getHomeworkTitleState().value = it.data?.name ?: ""
                        this@QuestionBankViewModel.setClassName(
                            it.data?.className ?: ""
                        )
                        this@QuestionBankViewModel.setSubject(
                            it.data?.subject ?: ""
                        )
                        _bookListState.value = UIState(
                            false,
                            QuestionBankData(
                                books = bookList
                            )
                        )
                    }

                }

                Status.ERROR -> {
                    // On error the back stack is cleared and home is opened. The list is then left
                    // loading rather than showing an error.
                    ActivityLauncher.clearStackAndLaunchScreen("home", context, null)
                    _bookListState.value = UIState(true)
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

    fun getSubTopicQuestions(subTopicName: String, chapterId: String) {
        // The repository takes chapterId first, the reverse of this method's parameter order.
        oldRepository.getSubTopicQuestions(chapterId,subTopicName).onEach {
            when (it.status) {
                Status.LOADING -> {
                    _subTopicQuestionsState.value = UIState(true)
                }


                Status.SUCCESS -> {
                    // Loading runs in its own coroutine, so the flow's collection is not held
                    // while questions load, and a later emission can overlap it.
                    viewModelScope.launch {
                        loadSubTopicQuestions(it, viewModel = this@QuestionBankViewModel)
                    }
                }



                Status.ERROR -> {
                    _subTopicQuestionsState.value = UIState(
                        false,
                        null,
                        it.networkError?.message ?: "Something Went wrong."
                    )
                }

                else -> {}
            }
        }.launchIn(viewModelScope)
    }

}
