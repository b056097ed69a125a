package ai.homework.app.ncert.cbse.maths.science.application_android.data.repo

import ai.homework.app.ncert.cbse.maths.science.application_android.utils.events.EventManager
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

// Passes report-card, email sheet, referral, profile, drag-and-drop and question bank
// tracking calls on to the event manager.
@Singleton
class OldRepository @Inject constructor(
    private val eventManager: EventManager
) {

        /**
         * Arguments are forwarded by position in the order they are declared. All are Strings, so
         * reordering either list silently swaps event fields.
         */
        fun trackReportCardDownloadClicked(
            className: String,
            section: String,
            subject: String,
            number: String,
            userId: String,
            userName: String,
            reportOf: String,
            reportOpenedAt: String,
            reportCardName: String
        ) {
            eventManager.trackReportCardDownloadClicked(
                className, section, subject, number,
                userId, userName, reportOf, reportOpenedAt, reportCardName
            )
        }

        /**
         * This signature ends with reportCardFormat, email and homeworkId, but the forwarded call
         * uses a different order. Every argument is a String, so a misplaced one still compiles
         * and only shows up as mislabelled event data.
         */
        fun trackReportCardDownloadAttempted(
            className: String,
            section: String,
            subject: String,
            number: String,
            userId: String,
            userName: String,
            reportOf: String,
            reportOpenedAt: String,
            reportCardName: String,
            reportCardFormat: String,
            email: String,
            homeworkId: String
        ) {
            // The event manager takes homeworkId and email right after userId
            eventManager.trackReportCardDownloadAttempted(
                className, section, subject, number,
                userId, homeworkId, email, userName, reportOf, reportOpenedAt, reportCardName,
                reportCardFormat
            )
        }

        fun trackReportCardDownloaded(
            className: String,
            section: String,
            subject: String,
            number: String,
            userId: String,
            userName: String,
            reportOf: String,
            reportOpenedAt: String,
            reportCardName: String,
            reportCardFormat: String
        ) {
            eventManager.trackReportCardDownloaded(
                className, section, subject, number,
                userId, userName, reportOf, reportOpenedAt, reportCardName, reportCardFormat
            )
        }

        fun trackEmailBottomSheetOpened(
            className: String,
            section: String,
            subject: String,
            number: String,
            userId: String,
            userName: String,
            reportOf: String,
            reportOpenedAt: String,
            reportCardName: String,
            reportCardFormat: String
        ) {
            eventManager.trackEmailBottomSheetOpened(
                className, section, subject, number, userId,
                userName, reportOf, reportOpenedAt, reportCardName, reportCardFormat
            )
        }

        fun trackEmailBottomSheetClosed(
            className: String,
            section: String,
            subject: String,
            number: String,
            userId: String,
            userName: String,
            reportOf: String,
            reportOpenedAt: String,
            reportCardName: String,
            reportCardFormat: String
        ) {
            eventManager.trackEmailBottomSheetClosed(
                className, section, subject, number, userId,
                userName, reportOf, reportOpenedAt, reportCardName, reportCardFormat
            )
        }

        /**
         * Here email is the last argument in both the signature and the forwarded call, unlike the
         * download-attempted call.
         */
        fun trackEmailBottomSheetSendReportClicked(
            className: String,
            section: String,
            subject: String,
            number: String,
            userId: String,
            userName: String,
            reportOf: String,
            reportOpenedAt: String,
            reportCardName: String,
            reportCardFormat: String,
            email: String
        ) {
            eventManager.trackEmailBottomSheetSendReportClicked(
                className, section, subject, number, userId,
                userName, reportOf, reportOpenedAt, reportCardName,
                reportCardFormat, email
            )
        }

        fun trackReferralOnWhatsapp(
            message: String,
            userNumber: String
        ) {
            eventManager.trackReferralOnWhatsapp(message, userNumber)
        }

        /**
         * params may be null and is handed over unchanged. No check on the event name or its
         * params happens here.
         */
        fun trackGenericEvent(event: String, params: JSONObject?) {
            eventManager.trackGenericEvent(event, params)
        }

        /**
         * This forwards a profile update rather than a tracking event. whatsappConsent is its only
         * non-String argument.
         */
        fun updateTeacherProfile(name: String,
                                 gender: String,
                                 school: String,
                                 whatsappConsent: Boolean,
                                 schoolMedium: String,
                                 cityTown: String,
                                 board: String) {
            eventManager.updateTeacherProfile(name, gender, school, whatsappConsent, schoolMedium, cityTown, board)
        }

        /**
         * initialPos and finalPos are forwarded unchecked, so equal or negative values pass
         * through as given.
         */
        fun trackDragAndDrop(
            questionId: String,
            initialPos: Int,
            finalPos: Int,
            homeworkType: String,
            flow: String,
            questionType: String
        ) {
            eventManager.trackDragAndDrop(
                questionId,
                initialPos,
                finalPos,
                homeworkType,
                flow,
                questionType
            )
        }

        fun trackQuestionBankScreen(screen: String) {
            eventManager.trackQuestionBankScreen(screen)
        }

        /**
         * setId and studentId are Ints here, unlike the String ids in the report-card calls.
         */
        fun trackQuestionBankCollectionOpened(setId: Int, studentId: Int) {
            eventManager.trackQuestionBankCollectionOpened(setId,studentId)
        }

}
