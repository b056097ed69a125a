package ai.homework.app.ncert.cbse.maths.science.application_android.utils.bus

/**
 * These strings are EventBus topic keys. Equal text means one shared LiveData and one shared last
 * event.
 */
object EventBusConstants {
    const val REFRESH_CLASSROOM_DETAILS_SCREEN = "refreshClassroomDetailsScreen"

    const val REFRESH_HOME_SCREEN = "refreshHomeScreen"

    /**
     * The topic is "book_selection". Subscribers match the value, not the constant name.
     */
    const val BOOK_SECTION = "book_selection"

    const val CLASS_ADD = "class_add"

    const val CLASS_REMOVE = "class_remove"

    // pre_selection documents see all click.
    const val DOCUMENTS_SEE_ALL_CLICK = "documents_see_all_click"

    // carousel card click
    const val CAROUSEL_CARD_CLICK = "carousel_card_click"

    // see all books click
    const val SEE_ALL_BOOKS_CLICK = "see_all_books_click"

    // get all subject classes list
    const val GET_ALL_HOME_SUBJECTS_CLASSES_LIST = "get_all_home_subject_classes_list"

    // get all subject classes map
    const val GET_ALL_HOME_SUBJECT_CLASSES_MAP = "get_all_home_subject_classes_map"

    // home tab change
    const val HOME_TAB_CHANGE = "home_tab_change"

    const val REFRESH_TAB = "refreshTab"

    /**
     * Unrelated to ScreenConstants.INTERACTIVE_QUESTION_BANK despite the shared constant name.
     */
    const val INTERACTIVE_QUESTION_BANK = "interactive_question_bank_card_click"

    const val ADD_NEW_CLASSROOM = "add_new_classroom"

    const val MiSMATCH_NUMBER_DIALOG = "mismatch_number_dialog"

    object InteractiveQuestionBank {
        // to get all the interactivebooks and subject
        const val GET_ALL_INTERACTIVE_BOOKS = "get_all_interactive_books"

        // to get all the student submissions.
        const val STUDENT_SUBMISSIONS = "student_submissions"

        // to create the homwork
        const val CREATE_HOMEWORK = "create_homework"

        // get to confirm the selected question bank sets
        const val CONFIRM_SELECTED_SETS = "confirm_selected_sets"

        // to update the total count
        const val UPDATE_TOTAL_COUNT = "update_total_count"

        // to update the homework details
        const val UPDATE_HOMEWORK_DETAILS = "update_homework_details"

        // to update the homework deadline
        const val UPDATE_HOMEWORK_DEADLINE = "update_homework_deadline"

        // when book selected in interactive screen
        const val BOOK_SELECTED = "book_selected"
    }

    /**
     * Nested objects only group names. Their values share one flat string space with the outer
     * constants.
     */
    object Deeplinks {
        /**
         * Same text as InteractiveQuestionBank.CREATE_HOMEWORK, so used as bus topics the two
         * would be one topic.
         */
        const val CREATE_HOMEWORK = "create_homework"
        const val OTPLESS_TOKEN = "otpless_token"
        const val DEFAULT_EXPLORE_TAB = "default_explore_tab"
        const val MANAGE_HOMEWORK = "manage_homework"
        const val CLASSROOM_DEEPLINK = "classroom_deeplink"
    }
}
