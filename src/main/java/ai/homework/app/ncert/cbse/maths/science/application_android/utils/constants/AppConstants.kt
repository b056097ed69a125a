/*
 * Process-wide mutable holders for deep-link parameters, grouped by destination. One screen writes
 * the fields and another reads them later, so the values persist until overwritten and are lost
 * with the process. Most groups pair a pendingLink flag with the values it needs.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants

import ai.homework.app.ncert.cbse.maths.science.model.MarksTitle

object AppConstants {
    /**
     * Compile-time alias of the PaperDbConstants key, so both names give the same string.
     */
    const val USER_STATE = PaperDbConstants.USER_STATE_KEY

    object DeepLinkStudentVariables {
        /**
         * The splash screen builds the student app's Flutter route from this, and it is empty
         * unless a link set it.
         */
        var classroomID = ""
        var classroomUrl = ""
        var comingFromHWLinking = false
        @set:JvmName("setIsComingFromHWLinking")
        var isComingFromHWLinking by ::comingFromHWLinking
        var marksTitle: MarksTitle? = null
        var hwType = ""
    }

    object DeepLinkDailyPracticeVariables {
        var teacherId = ""
        var idDailyPractice = false
        var nonTeacherDp = false
        @set:JvmName("setIsNonTeacherDp")
        var isNonTeacherDp by ::nonTeacherDp
    }

    object DeepLinkHomeworkVariables {
        const val CREATE = "create"
        var pendingLink = false
        /**
         * The splash screen writes "create-homework" or "manage-homework" here, along with
         * classroomId and pendingLink.
         */
        var context = ""
        var classroomId = ""
        var sourceId = ""
        var sourceType = ""
    }

    object DeepLinkWorksheetVariables {
        const val CREATE = "create"
        var pendingLink = false
        var className = ""
        var subjectName = ""
    }

    object DeepLinkWorksheetHomeworkVariables {
        const val CREATE = "create"
        var pendingLink = false
        var worksheetId = ""
        var topicId = ""
        var chapterId = ""
        var childId = ""
        var tabId = ""
        var childType = ""
        var className = ""
        var subjectName = ""
    }

    object DeepLinkDocumentVariables {
        const val CREATE = "create"
        var pendingLink = false
        var documentId = ""
        var topicId = ""
        var chapterId = ""
        var childId = ""
        var tabId = ""
        var childType = ""
        var className = ""
        var subjectName = ""
    }

    object DeepLinkQuizVariables {
        const val CREATE = "create"
        var pendingLink = false
        var className = ""
        var subjectName = ""
    }

    object DeeplinkQuestionBankVariables {
        const val CREATE = "create"
        var pendingLink = false
        var className = ""
        var subjectName = ""
    }

    object DeepLinkInteractiveVariables {
        const val CREATE = "create"
        var pendingLink = false
        var className = ""
        var subjectName = ""
    }

    object DeepLinkInteractiveRapidQuizVariables {
        const val CREATE = "create"
        var pendingLink = false
        var className = ""
        var subjectName = ""
    }

    object DeepLinkExploreVariables {
        var pendingLink = false
        var tabId = ""
    }

    object DeepLinkBookVariables {
        var className = ""
        var subjectName = ""
        var bookId = ""
    }

    object DeepLinkCollectionVariables {
        var collectionId = ""
    }

    object DeepLinkReferralVariables {
        const val REFERRAL = "referral"
    }
}
