/*
 * Bundle key names that newInstance uses for its two string arguments.
 */
@file:JvmName("OnBoardingSurveyFragmentKt")

package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.survey

internal const val ARG_PARAM1 = "param1"
internal const val ARG_PARAM2 = "param2"
