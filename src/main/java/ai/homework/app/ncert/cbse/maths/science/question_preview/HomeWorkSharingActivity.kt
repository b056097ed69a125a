package ai.homework.app.ncert.cbse.maths.science.question_preview

/**
 * Item view types, which must stay distinct from each other.
 */
const val HEADER = 0
const val QUESTIONS = 1
