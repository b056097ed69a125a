/*
 * Holds the state behind an interactive question-bank screen where a user opens books, expands
 * chapters and topics, picks question sets and builds a homework preview from them. Book, chapter
 * and topic taps reshape SelectedBookData, which splits the chapter and topic lists around the
 * open item, and opening a topic starts a repository flow that loads its sets. Picked sets live in
 * mapOfSelectedInteractiveSet, and every add or remove keeps the per-topic and per-chapter
 * counters, the running totals and the "all sets added" flag in step, then publishes totals on the
 * EventBus. makeCollectionsDistribution must run before the add-details screen is prepared and
 * before generateHomeworkPreview, because both read the chapter and topic grouping it stores.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.viewmodels

import ai.homework.app.ncert.cbse.maths.science.QuestionSetsQuery
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.Asset
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveBook
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveQuizChapter
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveQuizTopic
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.InteractiveSet
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.toStringFormat
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.SelectedBookData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.SelectedSetsData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.SetType
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.interactive_question_bank.TotalCount
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.correction.response.StudentHomework
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_review.CreateHomeworkPreviewRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_review.HomeworkPreview
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework_review.HomeworkPreviewDataRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.interactive_question_bank.CollectionDistribution
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.OldRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.IQBookScreenTabItem
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.IQSetDetailScreenTabItem
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.InteractiveQuestionBankConstant.toMinutes
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content.activity.InteractiveQuestionBankActivity
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.question_bank.UIState
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.ConsumableEvent
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus.EventBus
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.ActivityLauncher
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent.BundleProvider
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.NetworkHelper
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Compose State fields drive the UI; plain maps hold indexes and counters that change without
 * triggering recomposition, which is why recomposeSetsCardState is bumped by hand after each
 * selection change.
 */
class IQBookScreenViewModel @Inject constructor(val oldRepository: OldRepository) :
    ViewModel() {

    // region basic details
    var className: String = ""
    var subject: String = ""
    var number: String = ""
    var userId: String = ""
    var userName: String = ""
    /**
     * Both defaults are sent with every tracking call and the preview bundle unless a caller
     * overwrites them.
     */
    var flowType: String = "interactive_quiz"
    var section: String = ""
    var ordinalTag: String = ""
    var clickedVia: String = "manage"
    private var teacherId: String = ""
    var enableHomeworkPreview: Map<String, Boolean> = HashMap()
    // endregion

    // region state
    private val _book = mutableStateOf<InteractiveBook?>(null)
    /**
     * Every loaded book; updateBooks also indexes their chapters and topics by id into
     * mapOfChapters and mapOfTopics.
     */
    private val _books = mutableStateOf<List<InteractiveBook>>(listOf())
    private val _showBookList = mutableStateOf(false)
    /**
     * Splits the open book into chapterTop, topicTop, topicBottom and chapterBottom; the open
     * chapter is the last of chapterTop and the open topic the last of topicTop.
     */
    private val _selectedBookData = mutableStateOf(SelectedBookData())
    /**
     * Set from outside through updateTotalSetsCount and updateTotalTime, separately from the
     * counters this class computes; totalDuration is what goes into the preview request and the
     * add-details data.
     */
    private val _totalSelectedSets = mutableStateOf<Int>(0)
    private val _totalDuration = mutableStateOf<Int>(0)

    /**
     * -1 means nothing is selected; both indices must be set before the all-sets check or its map
     * key does anything.
     */
    val selectedChapterIndex = mutableStateOf(-1)
    val selectedSubTopicIndex = mutableStateOf(-1)
    /**
     * Index the list should scroll to after an expand or collapse, counted over chapters first and
     * then topics.
     */
    val scrollToPosition = mutableStateOf(-1)
    /**
     * Filled on a background dispatcher by updateBook, keyed by the id as a string.
     */
    private val mapChapterName = LinkedHashMap<String, String>()
    private val mapBookName = LinkedHashMap<String, String>()
    /**
     * Lookup tables from topic id and chapter id, used to group selected sets by chapter when the
     * collection distribution is built.
     */
    private val mapOfChapters = LinkedHashMap<Int, InteractiveQuizChapter>()
    private val mapOfTopics = LinkedHashMap<Int, InteractiveQuizTopic>()


    // region about sets section
    val recomposeSetsCardState = mutableStateOf(0)
    /**
     * Number of selected sets per topic, keyed by "_" followed by the topic id, so topic 42 counts
     * under "_42"; removals never take a count below zero.
     */
    val mapTopicTotalSets = LinkedHashMap<String, Int>()
    private val _subTopicSetsState = mutableStateOf(UIState<List<InteractiveSet>>())
    private var topicSetsJob: Job? = null
    /**
     * Set id to set; a soft removal keeps the entry with isSelected false, so entries here are not
     * all currently selected.
     */
    var mapOfSelectedInteractiveSet = LinkedHashMap<Int, InteractiveSet>()
    /**
     * Each publish passes the same map object rather than a copy.
     */
    private val _selectedInteractiveSetsLiveData = MutableLiveData<LinkedHashMap<Int, InteractiveSet>>()
    val selectedInteractiveSetLiveData: LiveData<LinkedHashMap<Int, InteractiveSet>> =
        _selectedInteractiveSetsLiveData
    /**
     * Running count and summed playTime of selected sets, changed only when a set's selected state
     * actually flips.
     */
    val totalSelectedInteractiveQuiz = mutableStateOf(0)
    val totalDurationSelected = mutableStateOf(0)
    /**
     * Selected-set count per chapter id; sets with no chapterData are counted under -1.
     */
    val mapOfChapterSetCount = HashMap<Int, Int>()
    /**
     * Keyed by "chapterId_topicId"; records whether every set of that topic is currently added,
     * which gates the add-all and remove-all actions.
     */
    private val _addRemoveAllSetsMap = HashMap<String, Boolean>()
    private val _isAllTopicSetsAdded = mutableStateOf(false)
    private val _selectedSets = mutableStateOf(listOf<InteractiveSet>())
    private var collectionDistributions = listOf<CollectionDistribution>()
    private val _createHomeworkPreviewState = mutableStateOf(UIState<StudentHomework>(isLoading = false))
    private val _selectedSetToPreviewDetails = mutableStateOf<InteractiveSet?>(null)
    private val _assets = mutableStateOf(listOf<Asset>())
    private val _enableAddRemovePanel = mutableStateOf(true)

    // endregion

    var appBarHeight: Dp = 0.dp
    // endregion
    val book: State<InteractiveBook?> = _book
    val books: State<List<InteractiveBook>> = _books
    val showBookListState: State<Boolean> = _showBookList
    val selectedBookData: State<SelectedBookData> = _selectedBookData
    val totalSelectedSets: State<Int> = _totalSelectedSets
    val totalDuration: State<Int> = _totalDuration

    val subTopicSetsState: State<UIState<List<InteractiveSet>>> = _subTopicSetsState
    val isAllSetsAdded: State<Boolean> = _isAllTopicSetsAdded
    val selectedSets: State<List<InteractiveSet>> = _selectedSets
    val createHomeworkPreviewState: State<UIState<StudentHomework>> = _createHomeworkPreviewState
    val selectedSetToPreviewDetails: State<InteractiveSet?> = _selectedSetToPreviewDetails
    val assets: State<List<Asset>> = _assets
    val enableAddRemovePanel: State<Boolean> = _enableAddRemovePanel
    var conceptNotesListState: LazyListState?=null
    var exampleNotesListState: LazyListState?=null
    var questionsListState: LazyListState?=null
    /**
     * Scroll bookkeeping kept here so it survives recomposition.
     */
    var previousOffset:Int=0
    var scrolledY: Float = 0f

    /**
     * Stores the user and class context that every tracking call and the preview request read, so
     * it should run before any of them.
     */
    fun setBasicDetails(
        className: String,
        subject: String,
        number: String,
        userId: String,
        section: String,
        userName: String,

        teacherId: String
    ) {
        this.className = className
        this.subject = subject
        this.number = number
        this.userId = userId
        this.section = section
        this.userName = userName
        this.teacherId = teacherId
    }

    // section for book data
    fun updateBooks(books: List<InteractiveBook>) {
        // Index rebuild follows each replacement so that lookups by topic or chapter id see the
        // new books.
        _books.value = books
        updateMaps()
    }

    /**
     * Overwrites the externally supplied total; the locally computed counters are untouched.
     */
    fun updateTotalSetsCount(count: Int) {
        _totalSelectedSets.value = count
    }

    fun updateTotalTime(duration: Int) {
        _totalDuration.value = duration
    }


    /**
     * Marks the chapter and expands it as a fresh selection; topicIndex is not read.
     */
    fun setDefaultChapter(index: Int, topicIndex: Int?) {
        selectedChapterIndex.value = index
        selectChapterAt(index, false)
    }

    /**
     * value becomes the selected sub-topic index while index picks the topic position within the
     * visible topic list.
     */
    fun setDefaultTopic(value: Int, index: Int, alreadySelected: Boolean) {
        selectedSubTopicIndex.value = value
        selectSubtopicAt(index, alreadySelected)
    }

    /**
     * Shows every chapter of the new book collapsed, clears both selections and scrolls back to
     * the top.
     */
    fun updateBook(book: InteractiveBook) {
        _book.value = book

        // Copying a default SelectedBookData leaves topics and chapterBottom empty, so all
        // chapters sit in chapterTop.
        val data = SelectedBookData().copy(
            chapterTop = book.chapters.toMutableList()
        )
        _selectedBookData.value = data
        scrollToPosition.value = 0
        selectedChapterIndex.value = -1
        selectedSubTopicIndex.value = -1

        // Name maps are filled off the main thread; the UI state above is already set before this
        // runs.
        viewModelScope.launch {
            withContext(Dispatchers.Default) {
                mapBookName[book.id.toString()] = book.title
                book.chapters.forEach { chapter ->
                    mapChapterName[chapter.id.toString()] = chapter.chapterName
                }
            }
        }
    }

    fun showBookList(showList: Boolean) {
        _showBookList.value = showList
    }

    /**
     * Lists every loaded book except the one whose id is passed, so the dropdown offers only
     * alternatives.
     */
    fun getBooksForDropdown(selectedBookId: Int, ): List<InteractiveBook> {
        return _books.value.filter { book ->
            book.id != selectedBookId
        }
    }

    /**
     * Only broadcasts the choice on "book_selected"; whatever receives it is expected to call
     * updateBook.
     */
    fun selectBook(book: InteractiveBook) {
        EventBus.publish(
            "book_selected",
            ConsumableEvent(value = book)
        )
    }

    // TAB related data
    fun getTabItems(): List<IQBookScreenTabItem> {
        return listOf(IQBookScreenTabItem.QuestionSets, IQBookScreenTabItem.Details)
    }

    // section for ui
    private fun updateMaps() {
        // Indexes topics and chapters of all books; an id repeated across books keeps the last one
        // seen.
        viewModelScope.launch {
            _books.value.forEach { book ->
                book.chapters.forEach { chapter ->
                    chapter.topics.forEach { topic ->
                        mapOfTopics[topic.id] = topic
                    }
                    mapOfChapters[chapter.id] = chapter
                }
            }
        }
    }


    /**
     * Either expands the chapter at index, closing any open topic, or collapses everything back to
     * a flat chapter list, then scrolls to that chapter.
     */
    fun selectChapterAt(index: Int, alreadySelected: Boolean) {
        val clonedData = _selectedBookData.value
        val chaptersList = arrayListOf<InteractiveQuizChapter>()

        // Rebuilds the full chapter order from both halves so index counts over all chapters
        // regardless of the current split.
        chaptersList.addAll(clonedData.chapterTop)
        chaptersList.addAll(clonedData.chapterBottom)

        // Expand: chapters 0..index go on top with the chosen chapter last, its topics follow, and
        // the rest go below; with 5 chapters and index 2, top holds 3 and bottom holds 2.
        if (!alreadySelected) {

            val selectedChapter = chaptersList[index]
            // subList returns views over the local list, which is not touched again after this
            // call.
            val slicedTopChapters = chaptersList.subList(0, index + 1)
            val slicedBottomChapters = chaptersList.subList(index + 1, chaptersList.size)
            val subTopics = selectedChapter.topics

            val data = SelectedBookData(
                slicedTopChapters,
                subTopics.toMutableList(),
                chapterBottom = slicedBottomChapters,
            )

            _selectedBookData.value = data
            trackChapterOpened(selectedChapter.chapterName, _book.value?.title ?: "")
        } else {
            // Collapse: all chapters stay on top and the topic lists are emptied.
            val chapterBottom = emptyList<InteractiveQuizChapter>()
            val topicTop = emptyList<InteractiveQuizTopic>()

            val data = SelectedBookData(
                chaptersList,
                topicTop.toMutableList(),
                chapterBottom = chapterBottom.toMutableList(),
            )
            _selectedBookData.value = data
        }

        // Scroll to the chapter row itself, since it is the index-th row in either layout.
        scrollToPosition.value = index

    }

    /**
     * Runs in viewModelScope; the open chapter must be the last entry of chapterTop, and last()
     * throws if chapterTop is empty.
     */
    fun selectSubtopicAt(index: Int, alreadySelected: Boolean) {
        viewModelScope.launch{
            val clonedData = _selectedBookData.value
            val chaptersArray = clonedData.chapterTop
            val bottomChapterArray = clonedData.chapterBottom
            val topicsList = arrayListOf<InteractiveQuizTopic>()
            topicsList.addAll(clonedData.topicTop)
            topicsList.addAll(clonedData.topicBottom)

            // list position of the tapped topic, counted after the visible chapters
            val position = chaptersArray.count() + index

            if (!alreadySelected) {
                // After selectChapterAt the chosen chapter is always last in chapterTop, so this
                // is the chapter owning the topic.
                val chapter = chaptersArray.last()
                val topic = topicsList[index]
                getTopicSets(topic.id, chapter, topic)

                // Same split as for chapters: topics 0..index above the loaded sets and the rest
                // below; the set request starts before the layout changes.
                val slicedTopTopic = topicsList.subList(0, index + 1)
                val slicedBottomTopic = topicsList.subList(index + 1, topicsList.size)

                val data = SelectedBookData(
                    clonedData.chapterTop,
                    slicedTopTopic,
                    topicBottom = slicedBottomTopic,
                    chapterBottom = clonedData.chapterBottom
                )
                _selectedBookData.value = data
                trackTopicOpened(
                    chapter.chapterName,
                    _book.value?.title ?: "",
                    topic.title)
            } else {


                // Collapse keeps every topic in the top list and clears the bottom list, hiding
                // the sets.
                val slicedTopTopic = topicsList
                val topicBottom = emptyList<InteractiveQuizTopic>()
                val data = SelectedBookData(
                    clonedData.chapterTop,
                    slicedTopTopic,
                    topicBottom = topicBottom.toMutableList(),
                    chapterBottom = clonedData.chapterBottom
                )
                _selectedBookData.value = data

            }

            // With 3 chapters on top and topic 1 tapped, the list scrolls to position 4.
            scrollToPosition.value = position

        }

    }

    // subtopics/sets
    private fun getTopicSets(
        topicId: Int,
        chapter: InteractiveQuizChapter,
        topic: InteractiveQuizTopic
    ) {
        // Each call cancels the previous collector and starts a new one in viewModelScope. On
        // SUCCESS the all-selected flag is rechecked against the new list. On ERROR the data is
        // cleared.
        topicSetsJob?.cancel()
        // The flow's emissions drive the LOADING, SUCCESS and ERROR states of the topic's set
        // list.
        topicSetsJob = oldRepository.getInteractiveQuizSets(
            QuestionSetsQuery(topicId),
            chapter, topic
        ).onEach {
            when (it.status) {
                Status.LOADING -> {
                    _subTopicSetsState.value = UIState(isLoading = true)
                }

                Status.SUCCESS -> {
                    // Rechecking here lets the "all added" flag reflect sets picked before this
                    // topic was reopened.
                    _subTopicSetsState.value = UIState(isLoading = false, data = it.data)
                    checkIfAllTopicSetsAreSelected()

                }

                Status.ERROR -> {
                    // Error leaves data null, so the all-sets check then reports false.
                    _subTopicSetsState.value = UIState(isLoading = false)

                }

                else -> {

                }
            }
        }.launchIn(viewModelScope)
    }


    /**
     * Marks a set as selected; with restoreState the incoming set is stored unchanged, keeping its
     * own isSelected flag.
     */
    fun addOrUpdateInteractiveQuiz(interactiveSet: InteractiveSet, restoreState: Boolean = false) {
        val chapter = _selectedBookData.value.chapterTop.lastOrNull()
        //if any previous selection state exists that will be used
        val isAlreadySelected = mapOfSelectedInteractiveSet[interactiveSet.id]?.isSelected ?: false
        mapOfSelectedInteractiveSet[interactiveSet.id] =
            if (restoreState)
                interactiveSet
        else
            interactiveSet.copy(isSelected = true)

        // Republishes the selection map so LiveData observers see the new entry.
        _selectedInteractiveSetsLiveData.value = mapOfSelectedInteractiveSet
        // Counters, per-topic and per-chapter tallies and tracking run only on a real transition
        // from unselected to selected.
        if (!isAlreadySelected) {
            totalSelectedInteractiveQuiz.value += 1
            totalDurationSelected.value += interactiveSet.playTime

            // A set with topicId 42 increments "_42", starting it at 1 if absent.
            val topicId = "_" + interactiveSet.topicId

            if (mapTopicTotalSets.containsKey(topicId)) {
                mapTopicTotalSets[topicId] = (mapTopicTotalSets[topicId] ?: 0) + 1
            } else {
                mapTopicTotalSets[topicId] = 1
            }

            // A missing chapterData id falls to the else branch and writes 1 under -1 rather than
            // incrementing it.
            val chapterId = interactiveSet.chapterData?.id
            if (chapterId != null &&
                mapOfChapterSetCount.containsKey(chapterId)
            ) {
                mapOfChapterSetCount[chapterId] =
                    (mapOfChapterSetCount[chapterId] ?: 0) + 1
            } else {
                // Also reached when chapterId is non-null but not yet counted, giving that chapter
                // its first count of 1.
                mapOfChapterSetCount[chapterId ?: -1] = 1
            }

            val chapterName = _selectedBookData.value.chapterTop.lastOrNull()?.chapterName ?: ""
            val topicName = _selectedBookData.value.topicTop.lastOrNull()?.title ?: ""
            trackInteractiveSetSelected(
                chapterName,
                book.value?.title ?: "",
                interactiveSet.title,
                interactiveSet.setType.toStringFormat(),
                topicName
            )


        }
        // Totals, a recompose bump and a recheck of the all-added flag happen on every call, even
        // when nothing changed.
        updateCounts()

        recomposeSetsCardState.value += 1
        viewModelScope.launch {
            checkIfAllTopicSetsAreSelected()
        }
    }

    /**
     * Sends the current selected duration and count on "update_total_count".
     */
    private fun updateCounts() {

        EventBus.publish(
            "update_total_count",
            ConsumableEvent(
                value = TotalCount(totalDurationSelected.value, totalSelectedInteractiveQuiz.value)
            )
        )

    }

    /**
     * Sets the all-added flag for the open topic: true only when every loaded set is selected in
     * the map, including when the set list is empty; null data leaves it false.
     */
    private fun checkIfAllTopicSetsAreSelected(): Boolean {
        var allSetsSelected = false
        // Without both a chapter and a topic selected, neither the flag nor the per-topic record
        // is touched.
        if (selectedChapterIndex.value != -1 && selectedSubTopicIndex.value != -1) {
            // firstOrNull stops at the first set that is absent from the map or marked unselected.
            _subTopicSetsState.value.data?.let { sets ->
                val unselectedSet = sets.firstOrNull { set ->
                    !(mapOfSelectedInteractiveSet[set.id]?.isSelected ?: false)
                }
                if (unselectedSet != null) {
                    updateAllSetsAddedState(false)
                } else {
                    updateAllSetsAddedState(true)
                    allSetsSelected = true
                }
            }

            // Records the result per topic so add-all and remove-all know which way to act.
            val key = getAddRemoveAllSetsMapKey()
            _addRemoveAllSetsMap[key] = allSetsSelected
            updateAllSetsAddedState(allSetsSelected)

        }
        return allSetsSelected
    }

    /**
     * Builds "chapterId_topicId" from the current book using the selected indices, e.g. chapter 3
     * and topic 11 give "3_11"; without a full selection it returns an empty string.
     */
    private fun getAddRemoveAllSetsMapKey(): String {

        var key = ""
        if (selectedChapterIndex.value != -1 && selectedSubTopicIndex.value != -1) {
            val chapter = _book.value?.chapters?.get(selectedChapterIndex.value)
            val topic = chapter?.topics?.get(selectedSubTopicIndex.value)

            if ((chapter != null) && (topic != null)) {
                key = "${chapter.id}_${topic.id}"
            }
        }

        return key
    }

    private fun updateAllSetsAddedState(state: Boolean) {
        _isAllTopicSetsAdded.value = state
    }

    /**
     * Clears the open topic's sets out of the selection map entirely, then adds all of them back
     * unless the topic is already recorded as fully added.
     */
    fun removeAddedSetsBeforeAddingAllSets() {
        viewModelScope.launch {
            // Hard removal deletes entries so the following adds count every set from zero.
            _subTopicSetsState.value.data?.let {
                for (set in it) {
                    removeSetIfExist(set, true)
                }
            }

            // Key and flag are read after the removals, whose own rechecks are launched as
            // separate coroutines.
            val key = getAddRemoveAllSetsMapKey()
            val pass = _addRemoveAllSetsMap[key] == true
            if (pass.not()) {
                _subTopicSetsState.value.data?.let {
                    for (set in it) {
                        addOrUpdateInteractiveQuiz(set)
                    }
                    _addRemoveAllSetsMap[key] = true
                }
            }
        }

    }

    /**
     * Does nothing for sets never added; otherwise deletes the entry (hard) or keeps it marked
     * unselected (soft).
     */
    fun removeSetIfExist(set: InteractiveSet, doHardRemove: Boolean = false) {
        val predicate = mapOfSelectedInteractiveSet.containsKey(set.id)

        if (predicate) {
            val isAlreadySelected = mapOfSelectedInteractiveSet[set.id]?.isSelected ?: false
            // A soft removal keeps the set in the map, so prepareSetsReviewScreen still lists it.
            if (doHardRemove) {
                mapOfSelectedInteractiveSet.remove(set.id)
            } else {
                mapOfSelectedInteractiveSet[set.id] = set.copy(isSelected = false)
            }
            // Counters and tallies are only reduced when the stored entry was selected, so
            // removing twice subtracts once.
            if (isAlreadySelected) {
                totalSelectedInteractiveQuiz.value -= 1
                _selectedInteractiveSetsLiveData.value = mapOfSelectedInteractiveSet
                totalDurationSelected.value -= set.playTime

                // Count 1 under "_42" becomes 0; an absent key is written as 0; results are
                // floored at 0.
                val topicId = "_" + set.topicId
                if (mapTopicTotalSets.containsKey(topicId)) {
                    // minus(1) on a stored 0 gives -1, which the next line clamps to 0.
                    val sets = mapTopicTotalSets[topicId]?.minus(1) ?: 0
                    mapTopicTotalSets[topicId] = if (sets < 0) 0 else sets

                } else {
                    mapTopicTotalSets[topicId] = 0
                }

                val chapterId = set.chapterData?.id
                if (chapterId != null &&
                    mapOfChapterSetCount.containsKey(chapterId)
                ) {
                    val sets = mapOfChapterSetCount[chapterId]?.minus(1) ?: 0
                    mapOfChapterSetCount[chapterId] = if (sets < 0) 0 else sets
                } else {
                    mapOfChapterSetCount[chapterId ?: -1] = 0
                }

            }
            updateCounts()

            recomposeSetsCardState.value += 1
            viewModelScope.launch {
                checkIfAllTopicSetsAreSelected()
            }
        }
    }

    /**
     * Soft-removes every loaded set of the open topic, but only when the topic is recorded as
     * fully added, then clears that record.
     */
    fun removeAllSetsFromTopic() {
        val key = getAddRemoveAllSetsMapKey()
        // A topic with no record is treated as not fully added, so nothing is removed.
        val pass = _addRemoveAllSetsMap[key] ?: false
        if (pass) {
            _subTopicSetsState.value.data?.let {
                for (set in it) {
                    removeSetIfExist(set)
                }
                _addRemoveAllSetsMap[key] = false

            }
        }
    }

    /**
     * Takes every entry in the map, including soft-removed ones still marked unselected.
     */
    fun prepareSetsReviewScreen() {
        val list = mapOfSelectedInteractiveSet.values.toList()
        _selectedSets.value = list
    }

    /**
     * Groups the selected sets, ordered by sortingInfo priority, into one CollectionDistribution
     * per chapter with topics matched by title, then publishes the add-details data on the main
     * dispatcher.
     */
    suspend fun makeCollectionsDistribution() {
        // sortedBy places sets with a null priority first.
        val listOfSets = mapOfSelectedInteractiveSet.values.toList()
            .filter { it.isSelected == true }
            .sortedBy { it.sortingInfo?.priority }

        // Insertion order keeps chapters in the order their first set appears after sorting.
        val map = LinkedHashMap<Int, CollectionDistribution>()
        listOfSets.forEach { set ->
            val topic = mapOfTopics[set.topicId]
            // Sets whose topic or chapter is missing from the id indexes are left out of the
            // distribution.
            if (topic != null) {
                val chapter = mapOfChapters[topic.chapterId]

                if (chapter != null) {
                    // Sets A (T1, C1), B (T2, C1) and C (T1, C1) end as one C1 entry with topics
                    // T1 [A, C] and T2 [B].
                    if (map.contains(chapter.id.toInt())) {
                        val collection = map[chapter.id]!!

                        val existingTopic = collection.topics.firstOrNull { it.topicName == topic.title }
                        if (existingTopic != null) {
                            val index = collection.topics.indexOf(existingTopic)
                            collection.topics[index].collections.add(CollectionDistribution.Collection(set.id))
                        } else {
                            val newTopic = CollectionDistribution.Topic(
                                topic.title, mutableListOf(
                                    CollectionDistribution.Collection(
                                        set.id
                                    )
                                )
                            )
                            collection.topics.add(newTopic)

                        }


                        map[chapter.id.toInt()] = collection
                    } else {
                        // The first set of a chapter seeds that chapter's entry with its own
                        // topic.
                        val collection = createNewCollectionDistribution(set)
                        if (collection != null) {
                            map[chapter.id.toInt()] = collection
                        }
                    }


                }
            }

        }

        // Stored for prepareAddDetailsScreen, createDefaultHomeworkName and the preview request.
        collectionDistributions = map.values.toList()
        // The add-details publish happens on the main dispatcher whichever dispatcher the caller
        // used.
        withContext(Dispatchers.Main) {
            prepareAddDetailsScreen()
        }

    }

    /**
     * Bundles selected sets, the chapter distribution, a default title and the external total
     * duration, and sends them on "confirm_selected_sets".
     */
    private fun prepareAddDetailsScreen() {

        val defaultHomeworkName = createDefaultHomeworkName()
        val sets = mapOfSelectedInteractiveSet.values.toList()
            .filter { it.isSelected == true }
            .sortedBy { it.sortingInfo?.priority }
        // Sets are filtered and ordered the same way as in makeCollectionsDistribution so the list
        // matches the distribution.
        val data = SelectedSetsData(
            sets.toMutableList(),
            collectionDistributions.toMutableList(),
            defaultHomeworkName,
            totalDuration.value
        )
        EventBus.publish("confirm_selected_sets", ConsumableEvent(value = data))


    }

    /**
     * Never returns null here. quizDuration is totalDuration converted by toMinutes.
     */
    private fun createHomeworkPreviewRequestBody(): CreateHomeworkPreviewRequest? {

        val defaultHomeworkName = createDefaultHomeworkName()

        // Carries the stored collectionDistributions, so they must be built before this request is
        // made; the question list is left null.
        val root = HomeworkPreview(
            className = className,
            subject = subject,
            title = defaultHomeworkName,
            teacherId = teacherId,
            questionsWithType = null,
            quizDuration = totalDuration.value.toMinutes(),
            homeworkType = "interactive_quiz",
            collectionDistribution = collectionDistributions,
        )
        val request = HomeworkPreviewDataRequest(homeworkPreview = root)

        return CreateHomeworkPreviewRequest(data = request)

    }

    /**
     * Reads phone number and both tokens from the repository and starts the screen registered as
     * "homeworkPreviewActivity" with them.
     */
    fun openFlutter(context: Context, studentId: String, setId: Int) {
        val phoneNumber = oldRepository.getPhoneNumber()
        val accessToken = oldRepository.getToken()
        val refreshToken = oldRepository.getRefreshToken()
        // Set 7 and student "s1" give "/interactive_gameplay/7/s1".
        val floatingBtnPath = "/interactive_gameplay/" + setId + "/" + studentId

        ActivityLauncher.launchScreen(
            "homeworkPreviewActivity",
            context,
            BundleProvider.getBundleForHomeworkPreviewScreen(
                studentId,
                phoneNumber,
                accessToken,
                refreshToken,
                floatingBtnPath,
                className,
                section,
                subject,
                flowType,
                clickedVia,
                true
            )
        )

    }

    /**
     * Builds the request and collects the repository flow in viewModelScope, opening the preview
     * screen when the response holds a student homework.
     */
    fun generateHomeworkPreview(context: Context) {
        val request = createHomeworkPreviewRequestBody()
        if (request != null) {
            oldRepository.generateHomeworkPreview(request).onEach {
                when (it.status) {
                    Status.LOADING -> {
                        _createHomeworkPreviewState.value = UIState(isLoading = true)

                    }

                    Status.SUCCESS -> {
                        // The student homework decides success; a missing homework or set id falls
                        // back to 0 for the screen path.
                        val studentHomework = it.data?.data?.studentHomework
                        val homework = it.data?.data?.homework
                        // The screen is opened before the state records success.
                        if (studentHomework != null) {
                            openFlutter(
                                context,
                                studentHomework.studentId,
                                homework?.metadata?.setId ?: 0)
                            _createHomeworkPreviewState.value =
                                UIState(
                                    isLoading = false,
                                    data = studentHomework,
                                    error = ""
                                )
                            trackHomeworkPreviewCreated()

                        } else {
                            // A success status without a student homework is reported to the user
                            // and stored as an error.
                            Toast.makeText(
                                context,
                                "Something went wrong. Please try again",
                                Toast.LENGTH_LONG
                            ).show()

                            _createHomeworkPreviewState.value =
                                UIState(
                                    isLoading = false,
                                    error = it.networkError?.message
                                        ?: "Something Went wrong."
                                )

                        }
                    }

                    // Network availability only picks the toast text; the stored error is the same
                    // in both cases.
                    Status.ERROR -> {
                        if (NetworkHelper(context).isNetworkAvailable()) {
                            Toast.makeText(
                                context,
                                "Something went wrong. Please try again",
                                Toast.LENGTH_LONG
                            ).show()
                        } else {
                            Toast.makeText(
                                context,
                                "No Internet Connection.",
                                Toast.LENGTH_LONG
                            ).show()
                        }

                        Log.d("TAG", "generateHomeworkPreview: ${it.networkError}")

                        _createHomeworkPreviewState.value =
                            UIState(
                                isLoading = false,
                                error = it.networkError?.message
                                    ?: "Something Went wrong."
                            )

                    }

                    else -> {

                    }
                }
            }.launchIn(
                viewModelScope
            )
        }

    }

    /**
     * Prefix is "Revise & learn " when any selected set in the last published map is a Revision
     * set, else "Clear concepts of ".
     */
    private fun createDefaultHomeworkName(): String {
        // Reads the LiveData value, which is the map as of the last publish rather than the live
        // map.
        val revisionCards = selectedInteractiveSetLiveData.value?.filter {
            (it.value.isSelected == true) &&
                    (it.value.setType == SetType.Revision)
        }
        val isRevisionCardAvailable = revisionCards?.isNotEmpty()
        // Chapters "Motion" and "Force" with no revision sets give "Clear concepts of Motion,
        // Force"; with no chapters the prefix stays with its trailing space.
        var defaultHomeworkName = if (isRevisionCardAvailable == true)
            "Revise & learn "
        else
            "Clear concepts of "

        val set = linkedSetOf<String>()

        // A linked set drops repeated chapter names while keeping distribution order.
        collectionDistributions.forEach { collection ->
            set.add(collection.chapterName)
        }

        val list = set.toList()
        // Separators go after every name except the last.
        list.forEachIndexed { index, s ->
            defaultHomeworkName += if (index == list.lastIndex)
                s
            else
                "$s, "
        }

        return defaultHomeworkName
    }

    /**
     * Creates a one-topic, one-collection entry for the set's chapter, or null when its topic or
     * chapter is not indexed.
     */
    private fun createNewCollectionDistribution(set: InteractiveSet): CollectionDistribution? {
        var collectionDistribution: CollectionDistribution? = null
        val topic = mapOfTopics[set.topicId]
        if (topic != null) {
            val chapter = mapOfChapters[topic.chapterId]

            if (chapter != null) {
                val topics = arrayListOf<CollectionDistribution.Topic>()
                topics.add(
                    CollectionDistribution.Topic(
                        topic.title, mutableListOf(CollectionDistribution.Collection(set.id))
                    )
                )
                collectionDistribution = CollectionDistribution(
                    chapterId = chapter.id.toInt(),
                    chapterName = chapter.chapterName,
                    topics = topics
                )
            }
        }
        return collectionDistribution
    }

    /**
     * Revision sets get summary, solved examples and questions tabs; any other type, or no preview
     * set, gets concept notes and questions.
     */
    fun getSetDetailsTabItems(): List<IQSetDetailScreenTabItem> {
        val items = if (_selectedSetToPreviewDetails.value?.setType == SetType.Revision)
            listOf(
                IQSetDetailScreenTabItem.ChapterSummary,
                IQSetDetailScreenTabItem.SolvedExamples,
                IQSetDetailScreenTabItem.QuizSetQuestions
            )
        else
            listOf(
                IQSetDetailScreenTabItem.ConceptNotes,
                IQSetDetailScreenTabItem.QuizSetQuestions
            )
        return items
    }

    /**
     * The panel flag is set before the set so the details screen reads both together, then assets
     * are rebuilt for this set.
     */
    fun updateSetForPreviewDetails(set: InteractiveSet, showAddRemovePanel: Boolean = true) {
        _enableAddRemovePanel.value = showAddRemovePanel
        _selectedSetToPreviewDetails.value = set
        getAssets(set)
    }

    /**
     * Flattens the assets of every concept note in order into one list.
     */
    private fun getAssets(set: InteractiveSet) {
        val assets = arrayListOf<Asset>()
        // Null or empty notes give an empty list; notes whose assets are null add nothing.
        if (set.conceptNotes != null && set.conceptNotes.isNotEmpty()) {
            set.conceptNotes.forEach { notes ->
                notes.assets?.forEach { asset ->
                    assets.add(asset)
                }

            }
        }
        _assets.value = assets

    }

    /**
     * Pops the navigation stack and, only when nothing was popped, finishes the hosting activity.
     */
    fun onBackPressed(context: Context, navController: NavController) {

        // A context that is not InteractiveQuestionBankActivity makes the cast throw, which is
        // caught and printed.
        if (navController.popBackStack().not()) {
            try {
                (context as InteractiveQuestionBankActivity).finishActivity()
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
    }

    /**
     * Forwards the chapter and book names with the stored class, user and flow details.
     */
    fun trackChapterOpened(chapter: String, book: String) {
        oldRepository.trackChapterOpened(
            book = book,
            className = className,
            section = section,
            subject = subject,
            ordinalTag = ordinalTag,
            flowType = flowType,
            clickedVia = clickedVia,
            chapter = chapter,
            userId = userId,
            userName = userName,
        )
    }

    fun trackTopicOpened(chapter: String, book: String, topic: String) {

        oldRepository.trackTopicOpened(
            book = book,
            className = className,
            section = section,
            subject = subject,
            ordinalTag = ordinalTag,
            flowType = flowType,
            clickedVia = clickedVia,
            chapter = chapter,
            topic = topic,
            userId = userId,
            userName = userName,
        )
    }

    /**
     * Sent once a preview with a student homework comes back.
     */
    private fun trackHomeworkPreviewCreated() {
        oldRepository.trackHomeworkPreview(
            className,
            subject,
            section,
            flowType,
            false,
            clickedVia = clickedVia,
            userName = userName,
            userId = userId,
            eventName = "homework_preview_generated",
        )

    }

    /**
     * Same event fields as the generated-preview event, with a different event name.
     */
    fun trackHomeworkPreviewBtnClick() {
        oldRepository.trackHomeworkPreview(
            className,
            subject,
            section,
            flowType,
            false,
            clickedVia = clickedVia,
            userName = userName,
            userId = userId,
            eventName = "homework_preview_button_clicked",
        )

    }

    /**
     * Called only on a real unselected-to-selected change, with names of the open chapter and
     * topic.
     */
    private fun trackInteractiveSetSelected(
        chapter: String,
        book: String,
        title: String,
        questionType: String,
        topic: String
    ) {
        oldRepository.trackInteractiveSetsSelected(
            book = book,
            className = className,
            section = section,
            subject = subject,
            ordinalTag = ordinalTag,
            flowType = flowType,
            clickedVia = clickedVia,
            chapter = chapter,
            topic = topic,
            setTitle = title,
            setType = questionType,
            userId = userId,
            userName = userName
        )
    }

}
