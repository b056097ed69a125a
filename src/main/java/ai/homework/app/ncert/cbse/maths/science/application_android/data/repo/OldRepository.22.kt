package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.dao.UserDao
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.Homework
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.events.EventManager
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.AppExecutors
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.OldNetworkService
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Status
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.sharedpref.HomeworkSharedPreferences
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * This is one shared instance for the app. It only delegates to preferences, the network service,
 * the DAO and the event manager, and holds no state of its own.
 */
@Singleton
class OldRepository @Inject constructor(
    private val preferences: HomeworkSharedPreferences,
    private val networkService: OldNetworkService,
    private val appExecutors: AppExecutors,
    private val userDao: UserDao,
    private val eventManager: EventManager,
) {
    /**
     * This is private and is never called within this class, so ids reach the store only through
     * other code that writes the same preference.
     */
    private fun saveBookIdForComingSoonNotifications(bookId: String) {
        preferences.saveBookIdForNotification(bookId)
    }

    /**
     * Because the result is a Set, saving the same book id twice yields it only once here.
     */
    fun getBookIdsForComingSoonNotifications(): Set<String> {
        return preferences.getBookIdsSelectedForNotifications()
    }

    /**
     * This is a cold flow, so every collector sends its own request. The flow always emits LOADING
     * first, then exactly one of SUCCESS or ERROR. An empty homework list still counts as SUCCESS.
     * Only a null list becomes ERROR.
     */
    fun getClassroomHomeworks(classroomId: String): Flow<Resource<List<Homework>>> = flow {
        try {
            emit(Resource(Status.LOADING))
            val response = networkService.getClassroomHomeworks(classroomId)
            if (response.homeworks != null) {
                emit(Resource(Status.SUCCESS, response.homeworks))
            } else {
                emit(Resource(Status.ERROR))
            }
        } catch (e: Exception) {
            // Any exception from the request ends the flow with ERROR carrying no data, so
            // collectors cannot tell a failed call apart from a missing list.
            emit(Resource(Status.ERROR, null, null))
        }
    }

    /**
     *
     * Delete all school data from room
     */
    fun deleteSchoolDataFromRoom() {
        // Room rejects queries on the main thread by default, so the delete runs on the disk
        // executor. The method returns before the rows are gone, and callers get no signal when
        // the delete finishes.
        appExecutors.diskIO().execute {
            userDao.deleteSchoolData()
        }
    }

    /**
     *
     * Save school landing status
     */
    fun saveSchoolLandingStatus(status: Boolean) {
        preferences.saveSchoolLandingSeen(status)
    }

    //Analytics related calls

    /**
     *
     * Selected class and subject
     */
    fun trackClassSubjectSelected(className: String, subject: String) {
        eventManager.trackClassSubjectSelected(className, subject)
    }

    /**
     *
     * Upload pdf screen opened
     */
    fun trackUploadPDFScreenOpened(className: String, subject: String) {
        eventManager.trackUploadPDFScreenOpened(className, subject)
    }

    /**
     *
     * On click event
     */
    fun trackUploadPDFButtonClicked(className: String, subject: String) {
        eventManager.trackUploadPDFButtonClicked(className, subject)
    }

    /**
     *
     * On click event
     */
    fun trackUploadPDFNextClicked(className: String, subject: String) {
        eventManager.trackUploadPDFNextClicked(className, subject)
    }

    /**
     * Tracking for sections and set details
     */
    fun trackSetDetailsOpen(
        className: String,
        clickedVia: String,
        flowType: String,
        fromNewFlow: Boolean,
        section: String,
        subject: String,
        userId: String,
        userName: String
    ) {
        // Most of these values are Strings and are passed by position. Swapping two of them still
        // compiles but files the data under the wrong property, so keep this order matched to the
        // event manager's signature.
        eventManager.trackSetDetailsOpen(
            className,
            clickedVia,
            flowType,
            fromNewFlow,
            section,
            subject,
            userId,
            userName
        )
    }

    /**
     *
     * On click on create button
     */
    fun trackCreateHomeworkClicked(
        className: String,
        clickedVia: String,
        flowType: String,
        fromNewFlow: Boolean,
        section: String,
        subject: String,
        userId: String,
        userName: String
    ) {
        eventManager.trackCreateHomeworkClicked(
            className,
            clickedVia,
            flowType,
            fromNewFlow,
            section,
            subject,
            userId,
            userName
        )
    }

    /**
     *
     * On click on share homework button
     */
    fun trackShareHomeworkClicked(userId: String, userName: String) {
        eventManager.trackShareHomeworkClicked(userId, userName)
    }

    /**
     *
     * Tracking for classroom screen
     */
    fun trackClassroomScreen() {
        eventManager.trackClassroomScreen()
    }

    fun trackClassroomCardClicked(
        clickedVia: String,
        className: String,
        subject: String,
        ordinalTag: String
    ) {
        // The order here is clickedVia first, then className. This differs from the other tracking
        // calls, so check positions when editing.
        eventManager.trackClassroomCardClicked(clickedVia, className, subject, ordinalTag)
    }

    /**
     *
     * Tracking for setup class events
     */
    fun trackSetupClass(params: JSONObject) {
        // The same JSONObject instance is forwarded, so any change the caller makes before the
        // event is read shows up in it.
        eventManager.trackSetupClass(params)
    }

    /**
     * User opens add section
     */
    fun trackAddSectionOpen(className: String, subject: String) {
        eventManager.trackAddSectionOpen(className, subject)
    }

    /**
     * User completes add section
     */
    fun trackAddSectionComplete(
        className: String,
        subject: String,
        section: String,
        noOfStudents: Int,
        academicYear: String,
        fromNewFlow: Boolean,
        flowType: String
    ) {
        eventManager.trackAddSectionComplete(
            className,
            subject,
            section,
            noOfStudents,
            academicYear,
            fromNewFlow,
            flowType
        )
    }

    /**
     * Sample paper download events
     */
    fun trackSamplePaperDownloadClickedEvent(
        bookName: String,
        className: String,
        subject: String,
        fileName: String
    ) {
        // The event manager's method is named differently from this wrapper, so search for
        // trackSamplePaperDownloadButtonClicked when tracing the event.
        eventManager.trackSamplePaperDownloadButtonClicked(
            bookName,
            className,
            subject,
            fileName
        )
    }

    /**
     * Tracking event for displaying sample paper screen
     */
    fun trackSamplePaperScreenOpen(
        bookName: String,
        className: String,
        subject: String,
        fileName: String
    ) {
        eventManager.trackSamplePaperScreenOpen(bookName, className, subject, fileName)
    }

    /**
     * On click on sample paper events
     */
    fun trackSamplePaperClick(
        bookName: String,
        className: String,
        subject: String,
        fileName: String
    ) {
        eventManager.trackSamplePaperClicked(bookName, className, subject, fileName)
    }

    /**
     * On click on generate pdf events
     */
    fun trackGeneratePdfClicked(
        homeworkType: String,
        className: String,
        subject: String,
        fromNewFlow: Boolean,
        type: String,
        context: String,
        docType: String
    ) {
        eventManager.trackGeneratePdfClicked(
            homeworkType,
            className,
            subject,
            fromNewFlow,
            type,
            context,
            docType
        )
    }

    /**
     * Start question bank screen
     */
    fun trackStartQuestionBankScreen() {
        eventManager.trackStartQuestionBankScreen()
    }

    /**
     * Stop question bank screen
     */
    fun trackStopQuestionBankScreen() {
        eventManager.trackStopQuestionBankScreen()
    }

    /**
     *
     * On selection of a book
     */
    fun trackBookSelected(
        book: String,
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        fromNewFlow: Boolean,
        isDefault: Boolean,
        number: String,
        clickedVia: String,
        exitEvent: String,
        hwType: String,
        userId: String,
        userName: String
    ) {
        // Fourteen positional arguments, twelve of them Strings, must line up with the event
        // manager's order. A swap between number, clickedVia and exitEvent would not be caught by
        // the compiler.
        eventManager.trackBookSelected(
            book,
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            fromNewFlow,
            isDefault,
            number,
            clickedVia,
            exitEvent,
            hwType,
            userId,
            userName
        )
    }

    /**
     *
     * When user opens a chapter
     */
    fun trackChapterOpened(
        book: String,
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        clickedVia: String,
        chapter: String,
        userId: String,
        userName: String
    ) {
        eventManager.trackChapterOpened(
            book,
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            clickedVia,
            chapter,
            userId,
            userName
        )
    }

    /**
     *
     * When user opens a topic
     */
    fun trackTopicOpened(
        book: String,
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        clickedVia: String,
        chapter: String,
        topic: String,
        userId: String,
        userName: String
    ) {
        eventManager.trackTopicOpened(
            book,
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            clickedVia,
            chapter,
            topic,
            userId,
            userName
        )
    }

    /**
     *
     * When user selects a question
     */
    fun trackQuestionSelected(
        book: String,
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        clickedVia: String,
        chapter: String,
        topic: String,
        question: String,
        questionType: String,
        userId: String,
        userName: String
    ) {
        // This has the same parameter list as trackQuestionTypeSelected but records a different
        // event. Pick the method by event, not by signature.
        eventManager.trackQuestionSelected(
            book,
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            clickedVia,
            chapter,
            topic,
            question,
            questionType,
            userId,
            userName
        )
    }

    /**
     *
     * On interactive sets selected
     */
    fun trackInteractiveSetsSelected(
        book: String,
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        clickedVia: String,
        chapter: String,
        topic: String,
        setTitle: String,
        setType: String,
        userId: String,
        userName: String
    ) {
        // setTitle and setType sit where question and questionType sit in the question events.
        // Keep that slot order when adding fields.
        eventManager.trackInteractiveSetsSelected(
            book,
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            clickedVia,
            chapter,
            topic,
            setTitle,
            setType,
            userId,
            userName
        )
    }


    /**
     *
     * On question card opened
     */
    fun trackQuestionCardOpened(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        fromNewFlow: Boolean,
        isDefault: Boolean,
        number: String,
        clickedVia: String,
        hwType: String,
        userId: String,
        userName: String
    ) {
        // This event carries no book, chapter or topic, unlike the other question events.
        eventManager.trackQuestionCardOpened(
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            fromNewFlow,
            isDefault,
            number,
            clickedVia,
            hwType,
            userId,
            userName
        )
    }

    /**
     *
     * On question type selected
     */
    fun trackQuestionTypeSelected(
        book: String,
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        clickedVia: String,
        chapter: String,
        topic: String,
        question: String,
        questionType: String,
        userId: String,
        userName: String
    ) {
        // The arguments are in the same order as trackQuestionSelected. Only the event name
        // differs.
        eventManager.trackQuestionTypeSelected(
            book,
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            clickedVia,
            chapter,
            topic,
            question,
            questionType,
            userId,
            userName
        )
    }
}
