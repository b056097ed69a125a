/*
 * A single shared object that passes signals and values between parts of the homework details
 * flow. Code sets a MutableLiveData field to signal something, and any observer of that field
 * reacts. The plain var fields are read and written directly and notify no one. Because this is an
 * object, every field lives for the whole process and is shared by all callers.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main

import ai.homework.app.ncert.cbse.maths.science.model.HomeWorkTimeline
import ai.homework.app.ncert.cbse.maths.science.model.Submission
import ai.homework.app.ncert.cbse.maths.science.model.Summary
import ai.homework.app.ncert.cbse.maths.science.model.TimelineEvent
import ai.homework.app.ncert.cbse.maths.science.model.TimelineQuestion

import androidx.lifecycle.MutableLiveData

import java.util.HashMap

object UpdatesConst {
    /**
     * Each LiveData keeps its last value, so an observer that starts later still receives the most
     * recent one, not only values set after it subscribed.
     */
    val shareLink: MutableLiveData<String> = MutableLiveData()
    val handleUpdatesAction: MutableLiveData<TimelineEvent> = MutableLiveData()
    val close: MutableLiveData<String> = MutableLiveData()
    /**
     * Starts as a TimelineQuestion built from three zeros, so reads never see null even before any
     * assignment.
     */
    var question: TimelineQuestion = TimelineQuestion(0, 0, 0)
    var changeTabsInSubmissionFragment = MutableLiveData<Int>()
    val goToStudentsPage: MutableLiveData<Boolean> = MutableLiveData()
    val navigateToAllSubmissionTab: MutableLiveData<Boolean> = MutableLiveData()
    val navigateToBeCorrectedTab: MutableLiveData<Boolean> = MutableLiveData()
    val navigateToUpdatesTab: MutableLiveData<Boolean> = MutableLiveData()
    val renderViewsUpdatesTab: MutableLiveData<HomeWorkTimeline> = MutableLiveData()
    val navigateToInteractiveSubmission: MutableLiveData<Boolean> = MutableLiveData()
    var summary: Summary? = null
    /**
     * Unlike the other LiveData fields here, this one starts at false, so observers get a value at
     * once instead of nothing until the first set.
     */
    val isShareBottomSheetshown: MutableLiveData<Boolean> = MutableLiveData(false)
    val updateTimeline: MutableLiveData<Boolean> = MutableLiveData()
    val scrollToTop: MutableLiveData<Boolean> = MutableLiveData()
    var submissionTabPosition = 0
    var timelineEventClicked: TimelineEvent? = null
    var submissionsToBeCorrected = 0
    var eventProperties: HashMap<String, String> = HashMap()
    val addMixpanelCommonProperties: MutableLiveData<Boolean> = MutableLiveData()
    val showAnswersOfDummySubmission: MutableLiveData<Submission> = MutableLiveData()
    var dummySubmissionTimelineCardClicked = false

    object Timeline {
        const val STUDENT_TROPHY = "sg_student_trophy"
        const val STUDENT_LEARNING = "sg_student_learning"
        const val STUDENT_TROPHY_ALL = "sg_student_trophy_all"
        const val STUDENT_IMPROVING = "sg_student_improving"
        const val STUDENT_QUIZZING = "sg_student_quizzing"
        const val STUDENT_EXAMPLES_LEARNING = "sg_student_examples_learning"
    }

}
