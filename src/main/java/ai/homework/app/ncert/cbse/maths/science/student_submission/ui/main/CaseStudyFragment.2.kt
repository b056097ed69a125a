package ai.homework.app.ncert.cbse.maths.science.student_submission.ui.main

/**
 * Same value as QUESTION_CARDS1 and QUESTION_CARDS2 in the sibling files.
 */
const val QUESTION_CARDS_CASE_STUDY = 1
