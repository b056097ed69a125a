package ai.homework.app.ncert.cbse.maths.science.application_android.ui.homework_details.fragments

private const val DEADLINE_PASSED = "deadline"

/**
 * These strings are the Bundle keys. Renaming one stops arguments saved under the old key from
 * being read.
 */
private const val HOMEWORK_ID = "param1"
private const val SET_ID = "param2"
private const val RAPID = "param3"
private const val FORMATTED_DATE = "formatted_date"
