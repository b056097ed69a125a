package ai.homework.app.ncert.cbse.maths.science.application_android.ui.interactive_content

private const val QUIZ_SET_QUESTIONS_TAB_NAME: String = "Quiz set questions"

private const val CONCEPT_NOTES_TAB_NAME: String = "Concept notes"

/**
 * Only these two type strings are public; the tab names around them are private.
 */
const val REVISION_TAB_EXAMPLES_TYPE: String = "example"

const val REVISION_TAB_SUMMARY_TYPE: String = "summary"

private const val SOLVED_EXAMPLES_TAB_NAME: String = "Solved Examples"

private const val SUMMARY_TAB_NAME: String = "Chapter Summary"
