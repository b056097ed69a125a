package ai.homework.app.ncert.cbse.maths.science.student_submission.ui.main

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
/**
 * Same value as QUESTION_CARDS2 and QUESTION_CARDS_CASE_STUDY.
 */
const val QUESTION_CARDS1 = 1
