package ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants

/**
 * Defines snake_case screen names, a set apart from ScreenConstants' camelCase identifiers, so the
 * same screen can carry a different string here. Each value is a compile-time constant inlined
 * wherever it is used.
 */
object ScreenConstantsWebEngage {
    /**
     * The text carries a "teacher_" prefix that the constant name lacks.
     */
    const val HOME_SCREEN = "teacher_home_screen"
    const val CLASSROOMS_SCREEN = "classrooms_screen"
    /**
     * BOOKS_SCREEN and BOOK_SCREEN differ only by the plural, as do INTERACTIVE_BOOKS_SCREEN and
     * INTERACTIVE_BOOK_SCREEN below, so they are easy to swap by mistake.
     */
    const val BOOKS_SCREEN = "books_screen"
    const val PROFILE_SCREEN = "profile_screen"
    const val CLASS_SUBJECT_LISTING_SCREEN = "class_subject_listing_screen"
    const val BOOK_SCREEN = "book_screen"
    const val QUESTION_DETAIL_SCREEN = "question_detail_screen"
    const val HOMEWORK_CREATED_SCREEN = "homework_created_screen"
    const val QUESTION_SELECTION_SCREEN = "question_selection_screen"
    const val REFERRAL_SCREEN = "referral_screen"
    const val SUPPORT_SCREEN = "support_screen"
    const val CREATE_NEW_CLASSROOM_SCREEN = "create_new_classroom_screen"
    const val ADD_NEW_CLASS_SECTION_SCREEN = "add_new_class_section_screen"
    const val GRADE_SUBJECT_SELECTOR_SCREEN = "grade_subject_selector_screen"
    /**
     * The name matches ScreenConstants.SECTION_SELECTION_SCREEN, but the text is
     * "section_selection_screen", not "sectionSelectionScreen".
     */
    const val SECTION_SELECTION_SCREEN = "section_selection_screen"
    const val HOMEWORK_DETAIL_SHARING_SCREEN = "homework_detail_sharing_screen"
    /**
     * Differs from ScreenConstants.CLASSROOM_DETAIL_SCREEN, whose text is "classDetailScreen".
     */
    const val CLASSROOM_DETAIL_SCREEN = "classroom_detail_screen"
    const val PROFILE_EDIT_SCREEN = "profile_edit_screen"
    const val QUIZ_HOMEWORK_DETAIL_SCREEN = "quiz_homework_detail_screen"
    const val QUESTION_REVIEW_SCREEN = "question_review_screen"
    const val ADD_OWN_QUESTION_SCREEN = "add_own_question_screen"
    const val STUDENT_SUBMISSION_SCREEN = "student_submission_screen"
    /**
     * The text is the singular "set_detail_screen" although the name says DETAILS, so searches
     * must use the text.
     */
    const val SET_DETAILS_SCREEN = "set_detail_screen"
    const val INTERACTIVE_BOOKS_SCREEN = "interactive_books_screen"
    const val INTERACTIVE_BOOK_SCREEN = "interactive_book_screen"
    const val INTERACTIVE_SET_DETAIL_SCREEN = "interactive_set_detail_screen"
    const val INTERACTIVE_SETS_REVIEW_SCREEN = "interactive_sets_review_screen"
    const val INTERACTIVE_SETS_HOMEWORK_CREATED_SCREEN =
        "interactive_sets_homework_created_screen"
    const val INTERACTIVE_STUDENT_SUBMISSION_DETAIL_SCREEN =
        "interactive_student_submission_detail_screen"
    const val INTERACTIVE_STUDENT_SUBMISSION_SET_DETAIL_SCREEN =
        "interactive_student_submission_set_detail_screen"
    const val INTERACTIVE_ADD_HOMEWORK_DETAIL_SCREEN =
        "interactive_add_homework_detail_screen"
    const val TEACHER_QUESTION_PREVIEW_SCREEN = "teacher_question_preview_screen"
    const val TEACHER_ADD_OWN_QUESTION_SCREEN = "teacher_add_own_question_screen"
    const val TEACHER_OWN_QUESTION_PREVIEW_SCREEN =
        "teacher_own_question_preview_screen"
    const val WORKSHEET_BOOKS_SCREEN = "worksheet_books_screen"
    const val SAMPLE_PAPER_SCREEN = "sample_paper_screen"
    /**
     * The text is the plural "generate_class_reports_screen" while the name is singular, so
     * searches must use the text.
     */
    const val GENERATE_CLASS_REPORT_SCREEN = "generate_class_reports_screen"
}
