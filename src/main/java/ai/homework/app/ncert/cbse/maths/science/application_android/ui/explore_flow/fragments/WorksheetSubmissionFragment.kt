package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.fragments

/**
 * This key is private to this file, so it does not clash with the same-named key in
 * WorksheetHomeworkFragment.
 */
private const val HOMEWORK_ID = "param1"
private const val ALLOW_LATE_SUBMISSION = "allowLateSubmission"
