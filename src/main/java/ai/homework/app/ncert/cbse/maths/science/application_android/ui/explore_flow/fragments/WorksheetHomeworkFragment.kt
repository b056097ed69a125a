package ai.homework.app.ncert.cbse.maths.science.application_android.ui.explore_flow.fragments

/**
 * These keys are file-private, so the same names can repeat in other files of this package.
 */
private const val HOMEWORK_ID = "param1"
private const val SUBJECT = "param2"
private const val CLASS_NAME = "param3"
