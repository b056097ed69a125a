/*
 * Declares a public student-details constant and two private argument keys.
 */
package ai.homework.app.ncert.cbse.maths.science.home_work_details.ui.main

const val STUDENT_DETAILS = 1

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
