package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.events.EventManager
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository that forwards tracking calls for homework, questions, reports and
 * review prompts to the event manager.
 */
@Singleton
class OldRepository @Inject constructor(
    private val eventManager: EventManager
) {

    /**
     * Every argument is passed on by position. Swapping two String parameters here or at the call
     * site still compiles but puts the values under the wrong keys, so this list must stay in step
     * with eventManager.trackCLickedNext.
     */
    fun trackCLickedNext(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        fromNewFlow: Boolean,
        number: String,
        clickedVia: String,
        exitEvent: String,
        hwType: String,
        userId: String,
        userName: String
    ) {
        eventManager.trackCLickedNext(
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            fromNewFlow,
            number,
            clickedVia,
            exitEvent,
            hwType,
            userId,
            userName
        )
    }

    /**
     * Unlike trackCLickedNext, this takes isDefault between fromNewFlow and number and has no
     * exitEvent. The order must match eventManager.trackSetDeadlineOpened.
     */
    fun trackSetDeadlineOpened(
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
        eventManager.trackSetDeadlineOpened(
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

    fun trackHwDateSelected(date: String) {
        eventManager.trackHwDateSelected(date)
    }

    /**
     * Same parameter list and order as trackCLickedNext, including exitEvent. Only the
     * eventManager method it calls differs.
     */
    fun trackCreateHomeworkClicked(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        fromNewFlow: Boolean,
        number: String,
        clickedVia: String,
        exitEvent: String,
        hwType: String,
        userId: String,
        userName: String
    ) {
        eventManager.trackCreateHomeworkClicked(
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            fromNewFlow,
            number,
            clickedVia,
            exitEvent,
            hwType,
            userId,
            userName
        )
    }

    fun trackCreateHomework(className: String, section: String, academicYear: String) {
        eventManager.trackCreateHomework(className, section, academicYear)
    }

    fun trackStartSharingScreen() {
        eventManager.trackStartSharingScreen()
    }

    fun trackDestroyQuestionBankScreen() {
        eventManager.trackDestroyQuestionBankScreen()
    }

    /**
     * context is a plain String passed through as given, not an Android Context.
     */
    fun trackGeneratePdfSuccess(homeworkType: String, className: String, subject: String, fromNewFlow: Boolean, type: String, context: String) {
        eventManager.trackGeneratePdfSuccess(homeworkType, className, subject, fromNewFlow, type, context)
    }

    /**
     * Forwards to eventManager.trackHomeworkCreate, not a method of the same name. Arguments go by
     * position, so this order must match that method's. It runs className, subject, section,
     * unlike the className, section, subject order of most methods here. allowLateSubmission has
     * no default and follows the defaulted ones, so a caller that leaves out any optional argument
     * must name it.
     */
    fun trackHomeworkCreated(
        className: String,
        subject: String,
        section: String,
        academicYear: String,
        ordinalTag: String,
        fromNewFlow: Boolean,
        flowType: String,
        creationFlow: String = "",
        number: String? = null,
        clickedVia: String? = null,
        bookQuestion: Int? = null,
        deadline: String? = null,
        isFirst: Boolean? = null,
        duration: String? = null,
        ownQuestion: Int? = null,
        partialSubmission: Boolean? = null,
        startTime: String? = null,
        startTimeStamp: Long? = null,
        totalMCQ: Int? = null,
        totalQuestion: Int? = null,
        totalSubjective: Int? = null,
        userName: String? = null,
        userId: String? = null,
        classroomId: String? = null,
        allowLateSubmission: Boolean
    ) {
        eventManager.trackHomeworkCreate(
            className,
            subject,
            section,
            academicYear,
            ordinalTag,
            fromNewFlow,
            flowType,
            creationFlow,
            number,
            clickedVia,
            bookQuestion,
            deadline,
            isFirst,
            duration,
            ownQuestion,
            partialSubmission,
            startTime,
            startTimeStamp,
            totalMCQ,
            totalQuestion,
            totalSubjective,
            userName,
            userId,
            classroomId,
            allowLateSubmission
        )
    }

    /**
     * Like trackHomeworkCreated, subject comes before section. eventName has no default but sits
     * after defaulted parameters, so a caller skipping any optional argument has to pass it by
     * name.
     */
    fun trackHomeworkPreview(
        className: String,
        subject: String,
        section: String,
        flowType: String,
        fromNewFlow: Boolean,
        creationFlow: String = "",
        clickedVia: String? = null,
        totalMCQ: Int? = null,
        totalQuestion: Int? = null,
        totalSubjective: Int? = null,
        userName: String? = null,
        userId: String? = null,
        classroomId: String? = null,
        eventName:String,
    ) {
        eventManager.trackHomeworkPreview(
            className,
            subject,
            section,
            flowType,
            fromNewFlow,
            creationFlow,
            clickedVia,
            totalMCQ,
            totalQuestion,
            totalSubjective,
            userName,
            userId,
            classroomId,
            eventName
        )
    }

    fun trackWorksheetDropdownSelected(
        className: String,
        section: String,
        subject: String,
        number: String,
        clickedVia: String,
        chapterName: String,
        marks: String,
        questionCount: String,
        userId: String,
        userName: String
    ) {
        eventManager.trackWorksheetDropdownSelected(
            className,
            section,
            subject,
            number,
            clickedVia,
            chapterName,
            marks,
            questionCount,
            userId,
            userName
        )
    }

    fun trackAddNewQuestionClicked(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        fromNewFlow: Boolean,
        number: String,
        clickedVia: String,
        hwType: String,
        userId: String,
        userName: String,
        book: String
    ) {
        eventManager.trackAddNewQuestionClicked(
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            fromNewFlow,
            number,
            clickedVia,
            hwType,
            userId,
            userName,
            book
        )
    }

    fun trackQuestionReport(questionId: String, userId: String) {
        eventManager.trackQuestionReport(questionId, userId)
    }

    fun trackStartAddOwnQuestion(userName: String, userId: String) {
        eventManager.trackStartAddOwnQuestion(userName, userId)
    }

    fun trackDestroyAddOwnQuestion(userName: String, userId: String) {
        eventManager.trackDestroyAddOwnQuestion(userName, userId)
    }

    fun trackStopAddOwnQuestion(userName: String, userId: String) {
        eventManager.trackStopAddOwnQuestion(userName, userId)
    }

    fun trackCameraOpened(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        number: String,
        clickedVia: String,
        userId: String,
        userName: String,
    ) {
        eventManager.trackCameraOpened(className, section, subject, ordinalTag, number, clickedVia, userId, userName)
    }

    fun trackGalleryOpened(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        number: String,
        clickedVia: String,
        userId: String,
        userName: String,
    ) {
        eventManager.trackGalleryOpened(className, section, subject, ordinalTag, number, clickedVia, userId, userName)
    }

    fun trackOwnQuestionNextButton(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        number: String,
        clickedVia: String,
        userId: String,
        userName: String,
    ) {
        eventManager.trackOwnQuestionNextButton(
            className,
            section,
            subject,
            ordinalTag,
            number,
            clickedVia,
            userId,
            userName
        )
    }

    fun trackAddQuestionClicked(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        number: String,
        clickedVia: String,
        userId: String,
        userName: String,
    ) {
        eventManager.trackAddQuestionClicked(
            className,
            section,
            subject,
            ordinalTag,
            number,
            clickedVia,
            userId,
            userName
        )
    }

    fun trackClassDetailHomeworkScreen(userId: String, userName: String) {
        eventManager.trackClassDetailHomeworkScreen(userId, userName)
    }

    fun trackEditClassClicked(userId: String, userName: String) {
        eventManager.trackEditClassClicked(userId, userName)
    }

    /**
     * Overload of the twelve-argument trackCreateHomeworkClicked above. Kotlin picks between them
     * by argument list, and this one forwards only userId and userName to the matching
     * two-argument method on eventManager.
     */
    fun trackCreateHomeworkClicked(userId: String, userName: String) {
        eventManager.trackCreateHomeworkClicked(userId, userName)
    }

    fun trackStartPreSelectionScreen(userId: String, userName: String) {
        eventManager.trackStartPreSelectionScreen(userId, userName)
    }

    fun trackStopClassDetialsHomeworkScreen(userId: String, userName: String) {
        eventManager.trackStopClassDetialsHomeworkScreen(userId, userName)
    }

    /**
     * lastHWSubmission is a String here, unlike the Int taken by trackTriggerInAppReviewPopup.
     */
    fun trackTriggerReviewPopup(
        userId: String,
        userName: String,
        lastHwOrdinalTag: String,
        lastHWSubmission: String
    ) {
        eventManager.trackTriggerReviewPopup(userId, userName, lastHwOrdinalTag, lastHWSubmission)
    }

    fun trackClassDetailsReportIconClick(
        className: String,
        section: String,
        subject: String,
        userId: String,
        userName: String,
        entity: String
    ) {
        eventManager.trackClassDetailsReportIconClick(className, section, subject, userId, userName, entity)
    }

    /**
     * The counts totalDidntStart, totalStudent and totalComplete are Strings and are passed
     * through unchanged, with no parsing or checks here.
     */
    fun trackCDHomeworkClicked(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        userId: String,
        userName: String,
        assignedOn: String,
        submittedOn: String,
        title: String,
        totalDidntStart: String,
        totalStudent: String,
        totalComplete: String
    ) {
        eventManager.trackCDHomeworkClicked(
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            userId,
            userName,
            assignedOn,
            submittedOn,
            title,
            totalDidntStart,
            totalStudent,
            totalComplete
        )
    }

    /**
     * type comes last, after hwType. eventManager.trackPreSelectionCardClicked receives the
     * arguments in exactly this order.
     */
    fun trackPreSelectionCardClicked(
        className: String,
        section: String,
        subject: String,
        ordinalTag: String,
        flowType: String,
        userId: String,
        userName: String,
        clickedVia: String,
        hwType: String,
        type:String,

        ) {
        eventManager.trackPreSelectionCardClicked(
            className,
            section,
            subject,
            ordinalTag,
            flowType,
            userId,
            userName,
            clickedVia,
            hwType,
            type
        )
    }

    /**
     * lastHWSubmission is an Int here, while trackTriggerReviewPopup takes it as a String. The two
     * are separate calls with their own signatures, so one cannot be routed through the other
     * without converting.
     */
    fun trackTriggerInAppReviewPopup(lastHomeworkOrdinalTag: String,lastHWSubmission: Int) {
        eventManager.trackTriggerInAppReviewPopup(lastHomeworkOrdinalTag,lastHWSubmission)
    }

    fun trackReviewNotPosted() {
        eventManager.trackReviewNotPosted()
    }

    fun trackReportTabOpened(
        className: String,
        section: String,
        subject: String,
        number: String,
        userId: String,
        userName: String,
        reportOf: String,
        reportOpenedAt: String
    ) {
        eventManager.trackReportTabOpened(
            className,
            section,
            subject,
            number,
            userId,
            userName,
            reportOf,
            reportOpenedAt
        )
    }

}
