/*
 * Defines the fixed strings used as event names, parameter keys and a few fixed parameter values
 * when recording user actions across onboarding, home, explore, question bank, homework,
 * classroom, report, profile and search screens. Every member is a const val, either directly on
 * EventConstants or inside a nested object. The nested objects add no behaviour: they group
 * strings by screen or feature, and by role, such as Events, Keys, Context or Values. No state is
 * kept and there is no call order to respect. Several groups reuse the same string under different
 * names, so two differently named constants can yield an identical event or key.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.constants

/**
 * Root namespace. Callers reach nested names by their full path; for example,
 * EventConstants.Home.Events.Explore.Documents.Document.SHARE_CTA_CLICKED resolves to
 * "share_CTA_clicked". Each const val is a compile-time constant, so Kotlin inlines the string
 * into the referencing code. Editing a value here therefore changes what a caller emits only once
 * that caller is recompiled.
 */
object EventConstants {
    /**
     * Holds the same string as QuestionBank.Keys.CLICKED_VIA, so either constant yields the
     * identical "clicked_via" key.
     */
    const val CLICKED_VIA = "clicked_via"

    /**
     * Onboarding event names start here and run through ONBOARDING_SURVEY_SUBMIT. Values for taps
     * generally begin with "click_" and values for screen appearances with "open_". Selection and
     * entry steps use "select_" or "enter_" instead.
     */
    const val WHATSAPP_LOGIN_CLICKED = "click_whatsapp_login"
    const val GETSTARTED_CLIKED: String = "click_get_started"
    const val WHATSAPP_CONSENT: String = "whatsapp_consent"
    const val SELECT_PROFILE: String = "select_profile"
    const val SELECT_TEACHING_PLACE: String = "select_teaching_place"
    const val SELECT_BOARD: String = "select_board"
    const val SCHOOL_PRIMARY_TEXT: String = "primary_text"
    const val SCHOOL_SECONDARY_TEXT: String = "secondary_text"
    const val SELECT_MEDIUM: String = "select_medium"
    const val ENTER_PHONE_NUMBER_SCREEN: String = "enter_phone_number"
    const val ENTER_OTP: String = "enter_otp"
    const val ENTER_NAME: String = "enter_name"
    const val ENTER_EMAIL: String = "enter_email"
    const val SELECT_GENDER: String = "select_gender"
    /**
     * The value is the bare string "id". Nothing in the string ties it to schools or institutes;
     * only the constant name does.
     */
    const val SCHOOL_INSTITUE_ID: String = "id"
    const val SEARCH_SCHOOL_INSTITUTE: String = "click_search_school_institute"
    const val EDIT_PHONE_NUMBER: String = "click_edit_phone_number"
    const val RESEND_OTP_CLICKED: String = "click_resend_otp"
    const val VERIFY_OTP_CLICKED: String = "click_verify_otp"
    /**
     * The name says search, but the value is "select_school_institute". The
     * "click_search_school_institute" string belongs to SEARCH_SCHOOL_INSTITUTE. Go by the value
     * when matching recorded events to constants.
     */
    const val SEARCH_SCHOOL_DATA: String = "select_school_institute"
    const val OPEN_SPLASH_SCREEN: String = "open_splash_screen"
    const val OPEN_SELECT_PROFILE: String = "open_select_profile_screen"
    const val OPEN_TEACHING_PLACE_SCREEN: String = "open_teaching_place_screen"
    const val OPEN_MEDIUM_BOARD_SCREEN: String = "open_board_medium_screen"
    const val OPEN_PHONE_NUMBER_SCREEN: String = "open_phone_number_screen"
    const val OPEN_OTP_SCREEN: String = "open_otp_screen"
    const val OPEN_LOADING_SCREEN: String = "open_loading_screen"
    const val OPEN_NAME_GENDER_SCREEN: String = "open_name_gender_screen"
    const val OPEN_EMAIL_SCREEN: String = "open_email_screen"
    const val OPEN_SCHOOL_INSTITUTE: String = "open_school_institute_selection_screen"
    const val CREATE_PROFILE: String = "create_profile"
    /**
     * Counterpart of OPEN_SELECT_PROFILE. The two strings differ only in the open_/close_ prefix,
     * so an open and close pair can be matched by that prefix.
     */
    const val CLOSE_SELECT_PROFILE: String = "close_select_profile_screen"
    const val ONBOARDING_SURVEY_SUBMIT = "on_boarding_survey_submit"

    /**
     * Walkthrough names. Apart from "start_walkthrough", these values ("slides", "click_skip",
     * "exit_slide") carry no walkthrough prefix in the string itself.
     */
    const val WALKTHROUGH_START: String = "start_walkthrough"
    const val WALKTHROUGH_SLIDE: String = "slides"
    const val WALKTHROUGH_SKIP: String = "click_skip"
    const val WALKTHROUGH_EXIT: String = "exit_slide"

    /**
     * The same "user_id" and "user_name" strings appear again in QuestionBank.Keys and
     * HomeworkReports.Keys, so all of them produce the same keys.
     */
    const val USER_ID = "user_id"
    const val USER_NAME = "user_name"
    const val LOG_EVENT_WITH_TEACHER_PARAMS = "log_event_with_teacher_params"
    const val ADD_SCHOOL = "add_school_institute"
    const val CLICK_CONTINUE = "click_continue"


    /**
     * ENTITY and USER_ENTITY further down both hold "entity" and are interchangeable in output.
     */
    const val SCHOOL_NAME: String = "school_name"
    const val ENTITY: String = "entity"
    const val NAME: String = "name"

    const val CLICK_NEXT: String = "click_next"


    /**
     * Groups user-entity events under EventConstants.User. It currently holds the single LOGIN
     * name, "login".
     */
    object User {

        // User Entity
        const val LOGIN = "login"
    }

    /**
     * Groups notification events. RECEIVED is "notification_received".
     */
    object Notification {

        const val RECEIVED = "notification_received"
    }


    /**
     * Same value as ENTITY above. Choosing one over the other changes nothing in the emitted key.
     */
    const val USER_ENTITY: String = "entity"

    /**
     * TILL_DATE and FROM_DATE form a date-range key pair. The class report events later reuse the
     * "till" wording in "class_report_till_date_select".
     */
    const val TILL_DATE: String = "till_date"
    const val MEDIUM: String = "medium"
    const val SCHOOL_MEDIUM: String = "school_medium"
    const val PHONE_NUMBER: String = "phone_number"
    const val EMAIL: String = "email"
    const val FLOW_TYPE: String = "flow_type"
    const val GENDER: String = "gender"
    const val FLOW: String = "flow"
    const val BOOK_NAME: String = "book_name"
    const val FROM_DATE: String = "from_date"
    const val OTP: String = "otp"
    const val FROM_NEW_FLOW: String = "from_new_flow"
    const val CONTEXT: String = "context"
    const val CLASSES: String = "classes"
    const val SUBJECTS: String = "subjects"
    const val ACADEMIC_YEAR: String = "academic_year"
    const val ACCURACY: String = "accuracy"
    const val ASSIGNMENT_TYPE: String = "assignment_type"
    const val LANDING_ON = "landing_on"
    /**
     * The value is "city_town", not "city". Go by the string when reading recorded keys.
     */
    const val CITY: String = "city_town"
    const val BOARD: String = "board"
    const val LATITUDE: String = "latitude"
    const val LONGITUDE: String = "longitude"
    const val TEACHING_PLACE: String = "teaching_place"
    const val SCHOOL: String = "school"
    const val SET_LOCATION = "set_location"
    /**
     * CLASS and CLASS_NAME both hold "class". So do the CLASS keys in Home.Keys.Book,
     * QuestionBank.Keys, Class.Keys, Homework.Keys, RevisionSeries.Keys, HomeworkReports.Keys and
     * TeacherHomeScreen.Keys, so all of them yield one and the same key.
     */
    const val CLASS: String = "class"
    const val CLASS_NAME: String = "class"
    const val SECTION: String = "section"
    const val FORMAT: String = "format"
    /**
     * The value here is camelCase "ordinalTag", while QuestionBank.Keys.ORDINAL_TAG and
     * Homework.Keys.ORDINAL_TAG are "ordinal_tag". These are two distinct keys, and which constant
     * a caller uses decides which key appears.
     */
    const val ORDINAL_TAG: String = "ordinalTag"
    const val SUBJECT: String = "subject"
    const val NO_OF_STUDENTS: String = "no_of_students"
    const val SORT_BY = "sort_by"

    /**
     * Keys and an event for teacher-related and course-referral data. TEACHER_PHONE_NUMBER is a
     * separate key from PHONE_NUMBER and from ErrorInterceptor.Keys.USER_PHONE_NUMBER.
     */
    const val TEACHER_ID: String = "teacher_id"
    const val TEACHER_PHONE_NUMBER: String = "teacher_phone_number"
    const val COURSE_REFERRER_ID: String = "course_referrer_id"
    const val TEACHER_RECOMMENDED_COURSE_LINK_OPENED: String = "teacher_recommended_course_link_opened"

    // Class report
    const val CLASS_REPORT_CLICKED: String = "class_detail_report_icon_click"
    /**
     * The class report group begins with CLASS_REPORT_CLICKED just above. Its value,
     * "class_detail_report_icon_click", equals
     * ClassroomDetailsScreen.Events.CLASS_DETAIL_REPORT_ICON_CLICKED, so both constants produce an
     * identical event. The remaining class report values share the "class_report_" prefix.
     */
    const val CLASS_REPORT_ASSIGNMENT_TYPE: String = "class_report_assignment_type_select"
    const val CLASS_REPORT_FORMAT_TYPE: String = "class_report_format_select"
    const val CLASS_REPORT_FROM_DATE: String = "class_report_from_date_select"
    const val CLASS_REPORT_TO_DATE: String = "class_report_till_date_select"
    const val CLASS_REPORT_GENERATE_REPORT_CLICKED: String = "class_report_generate_click"
    const val CLASS_REPORT_NO_ASSIGNMENT_FOUND: String = "class_report_no_assignment_found"
    const val CLASS_REPORT_DOWNLOAD_NOW_CLICKED: String = "class_report_download_now_click"
    const val CLASS_REPORT_DOWNLOAD_AGAIN_CLICKED: String = "class_report_download_again_click"
    const val CLASS_REPORT_SHARE_NOW_CLICKED: String = "class_report_share_now_click"

    // Homework report
    const val HOMEWORK_REPORT_CLICKED: String = "assignment_screen_report_icon_click"
    /**
     * The homework report group starts with HOMEWORK_REPORT_CLICKED. These values say
     * "assignment", not "homework", so search recorded data by the "assignment_" strings. The
     * SORT_CLICKED and SORT_SELECTED events sit beside the top-level SORT_BY key.
     */
    const val HOMEWORK_REPORT_DOWNLOAD_CLICKED: String = "assignment_report_download_click"
    const val HOMEWORK_REPORT_NO_STUDENT_FOUND: String = "assignment_report_no_student_found"
    const val HOMEWORK_REPORT_SORT_CLICKED: String = "assignment_report_sort_click"
    const val HOMEWORK_REPORT_SORT_SELECTED: String = "assignment_report_sort_select"

    /**
     * Pairs the ERROR_API event with the keys that name a failed call's user phone number,
     * response code, response body, request body and URL.
     */
    object ErrorInterceptor {

        // Keys
        object Keys {

            const val USER_PHONE_NUMBER = "user_phone_number"
            const val RESPONSE_CODE = "response_code"
            const val RESPONSE_BODY = "response_body"
            const val REQUEST_BODY = "request_body"
            /**
             * The value is the plain "url", distinct from
             * Home.Keys.Explore.Documents.Document.URL, which is "file_url".
             */
            const val URL = "url"
        }

        // Events
        object Events {
            const val ERROR_API = "error_api"
        }
    }

    /**
     * Home keeps some event names directly on the object (OPEN through
     * REVISION_SERIES_HOME_CARD_CLICK) and more inside Home.Events. A home event may therefore
     * live at either level.
     */
    object Home {

        // Events
        const val OPEN = "home_open"
        const val ADD_CLASS_SUBJECT_CLICK = "home_add_class_subject_click"
        const val ADD_CLASS_SUBJECT_COMPLETE = "home_add_class_subject_complete"
        const val CREATE_QUIZ_CLICK = "home_create_quiz_click"
        const val PROFILE_CLICK = "home_profile_click"
        const val All_BOOKS_CLICK = "home_all_books_click"
        const val BOOK_CLICK = "home_book_click"
        const val QUIZ_CLASS_SUBJECT_SELECT = "home_quiz_class_subject_select"
        const val UPLOAD_PDF_CLICKED = "home_upload_pdf_click"
        const val SEARCH_CLICKED = "home_search_clicked"
        /**
         * Unlike its siblings, this value has no "home_" prefix; it begins with
         * "revision_series_".
         */
        const val REVISION_SERIES_HOME_CARD_CLICK = "revision_series_home_card_click"

        /**
         * Events for Home Screen
         */
        object Events {
            /**
             * Most names under Home.Events carry no "home_" prefix in their values. The exception
             * is Carousel.CLICKED ("home_carousel_clicked").
             */
            const val OPEN_CITY_DIALOG = "open_city_dialog"
            const val FORCE_UPDATE_OPEN = "force_update_open"
            const val FORCE_UPDATE_CLICK = "force_update_click"
            const val FORCE_UPDATE_CLOSE = "force_update_close"
            //Home screen
            object Carousel {
                const val CLICKED = "home_carousel_clicked"
            }

            object Book {
                const val SEE_ALL_CLICKED = "see_all_books_clicked"
            }


            /**
             * Explore events are named here, and the matching parameter keys sit in
             * Home.Keys.Explore. The nested Documents and Worksheets objects mirror the same split
             * on the Keys side.
             */
            object Explore {

                const val EXPLORE_TAB_SELECTED = "explore_tab_selected"

                const val TAB_CHILD_OPENED = "tab_child_opened"

                object Documents {

                    /**
                     * Banner clicks pair with the keys in Home.Keys.Explore.Documents:
                     * BANNER_IMAGE_URL and BANNER_DESTINATION.
                     */
                    const val BANNER_CLICKED =
                        "banner_clicked"

                    /**
                     * Several values in this group keep "CTA" in uppercase ("share_CTA_clicked",
                     * "share_via_CTA_clicked", "document_CTA_clicked"). The Worksheets group uses
                     * lowercase "cta". Because strings match exactly, the two spellings are not
                     * interchangeable.
                     */
                    object Document {
                        const val DOCUMENT_DETAILS_OPENED =
                            "document_details_opened" // when the document details screen opens

                        const val SHARE_CTA_CLICKED =
                            "share_CTA_clicked" //event when user clicks share cta

                        const val SHARE_BOTTOM_SHEET_OPENED =
                            "share_bottom_sheet_opened" //bottomsheet event when share cta is clicked

                        const val SHARE_VIA_CTA_CLICKED =
                            "share_via_CTA_clicked"

                        const val THREE_DOTS_CLICKED=
                            "three_dots_clicked" //on clicking 3 dots

                        const val THREE_DOTS_MENU_OPENED=
                            "three_dots_menu_opened" //3 dots menu opens

                        /**
                         * The value "back_button_pressed" does not mention documents. Any other
                         * screen using the same string would be indistinguishable from this one in
                         * the event name.
                         */
                        const val BACK_BUTTON_PRESSED=
                            "back_button_pressed"

                        const val DOCUMENT_CTA_CLICKED =
                            "document_CTA_clicked" // respective cta clicked

                        const val THREE_DOTS_MENU_OPTION_CLICKED=
                            "three_dots_menu_option_clicked"// when any option of the 3 dots menu is clicked


                    }
                }

                /**
                 * Worksheet events under Explore. The parameter keys for them are in
                 * Home.Keys.Explore.Worksheets and its nested Worksheet object.
                 */
                object Worksheets {
                    const val WORKSHEET_SUMMARY_CLICKED =
                        "worksheet_summary_clicked" // when the worksheet summary screen opens
                    const val WORKSHEET_SUMMARY_CTA_CLICKED =
                        "worksheet_summary_cta_clicked" // when the cta clicked to answer or review any worksheet
                    const val WORKSHEET_SHARE_CTA_CLICKED =
                        "worksheet_share_cta_clicked" //  share CTA clicked

                    const val STUDENT_SUBMISSION_WORKSHEET_CARD_CLICKED =
                        "student_submission_worksheet_card_clicked" // worksheet card clicked on submission details

                    object Worksheet {
                        const val WORKSHEET_DETAILS_OPENED =
                            "worksheet_details_opened" // worksheet details opens when any worksheet card is clicked

                        /**
                         * WORKSHEET_BOOK_OPENED and WORKSHEET_BOOKS_OPENED differ by a single "s"
                         * in both name and value. Swapping them records the other case.
                         */
                        const val WORKSHEET_BOOK_OPENED =
                            "worksheet_book_opened" //book thumbnail clicked to open particular book

                        const val WORKSHEET_BOOKS_OPENED =
                            "worksheet_books_opened" // open books screens in case of single book

                        const val WORKSHEET_SUBMISSION_STUDENT_CARD_CLICKED =
                            "worksheet_submission_student_card_clicked" // student card clicked to open submission details screen
                    }
                }
            }

        }


        /**
         * Keys for Home Screen
         */
        object Keys {

            /**
             * Keys for carousel events. TYPE here is the generic "type" string, which other groups
             * also use.
             */
            object Carousel {
                const val TITLE = "title"
                const val DESCRIPTION = "description"
                const val TYPE = "type"
                const val DESTINATION_URL = "destination_url"
            }

            /**
             * Holds the same "class" and "subject" strings as many other Keys objects in this
             * file.
             */
            object Book {
                const val CLASS = "class"
                const val SUBJECT = "subject"
            }

            /**
             * Keys for Explore events. FLOW and FLOW_TYPE here hold the same "flow" and
             * "flow_type" strings as the top-level FLOW and FLOW_TYPE, so they are interchangeable
             * in output.
             */
            object Explore {

                const val TAB_INDEX = "tab_index"

                const val TAB_NAME = "tab_name"

                const val CHILD_ID = "child_id"

                const val CHILD_NAME = "child_name" // display name of a tab item

                const val CHILD_TYPE = "child_type" //typeOfCard

                const val CHILD_CLASS = "child_class"

                const val CHILD_SUBJECT = "child_subject"

                const val PARENT_OF_CHILD_ITEM =
                    "parent_of_child_item" // eg if we click on a chapter then name of chapter

                const val TYPE_OF_PARENT_OF_CHILD =
                    "type_of_parent_of_child" //eg if we click on a chapter then type of chapter

                const val CHILD_ITEM_INDEX =
                    "child_item_index"//what index the child was before being clicked

                const val IS_IMMEDIATE_CHILD_OF_TAB =
                    "is_immediate_child_of_tab" // to tell whether suppose we have chapter->unit->concept then unit is child of chapter and chapter is the immediate child of tab

                const val FLOW = "flow"//from which screen it is opened

                const val FLOW_TYPE = "flow_type"//screens inside each chapter will have diff flow type

                const val CLICKEd_ON_SCREEN = "clicked_on_screen"//screens inside each chapter will have diff parent which we can pass thr this variable

                /**
                 * CLASS_SUBJECT_LIST is a single key for a collection of class and subject
                 * entries. The encoding of that collection is left to the caller.
                 */
                const val CLASS_SUBJECT_LIST = "class_subject_list"

                /**
                 * Keys for a set of worksheets. WORKSHEET_IDS is the plural key here, while the
                 * per-worksheet key is Worksheet.ID.
                 */
                object Worksheets {

                    const val WORKSHEET_COUNT = "worksheet_count" //count of worksheets on a concept

                    const val QUESTION_COUNT = "question_count"

                    const val WORKSHEET_IDS =
                        "worksheet_ids" //ids of all worksheet of current concept

                    object Worksheet {
                        /**
                         * ID and WORKSHEET_ID below both hold "worksheet_id". QUESTION_COUNT in
                         * this object also equals the outer Worksheets.QUESTION_COUNT, so those
                         * pairs produce the same keys.
                         */
                        const val ID = "worksheet_id"

                        const val TITLE = "title"

                        /**
                         * TITLE ("title") and WORKSHEET_TITLE ("worksheet_title") are distinct
                         * keys, even though both name a worksheet's title.
                         */
                        const val WORKSHEET_TITLE = "worksheet_title"

                        const val PARENT_TYPE = "parent_type"

                        const val PARENT_TITLE = "parent_title"

                        const val QUESTION_COUNT = "question_count"
                        const val DURATION = "duration"

                        const val BOOK_ID = "book_id"

                        /**
                         * BOOK_ID is for one book and BOOK_IDS for several. The value of BOOK_IDS
                         * is a single key regardless of how many ids it carries.
                         */
                        const val BOOK_IDS = "book_ids"

                        const val TYPE = "type"

                        const val VERSION_ID = "version_id"

                        const val CTA_TEXT = "cta_text"

                        const val CTA_TYPE = "cta_type"

                        const val WORKSHEET_ID = "worksheet_id"

                        const val TAGS = "tags"

                        const val BANNER = "banner"

                        const val SUBMITTED = "submitted"

                        const val SUB_TITLE = "sub_title"

                        /**
                         * TOTAL_MCQ_CORRECT and TOTAL_ATTEMPTED are separate counters. Any ratio
                         * between them has to be computed by whoever reads the data.
                         */
                        const val TOTAL_MCQ_CORRECT = "total_mcq_correct"

                        const val TOTAL_ATTEMPTED = "total_attempted"

                        /**
                         * "student_id" also appears as QuestionBank.Keys.STUDENT_ID and
                         * HomeworkSubmission.Keys.STUDENT_ID.
                         */
                        const val STUDENT_ID = "student_id"

                        const val STUDENT_HOMEWORK_ID = "student_homework_id"

                        const val STUDENT_NAME = "student_name"

                        const val SUBMITTED_AT = "submitted_at"

                    }

                }

                /**
                 * Keys for document events under Explore. The nested Document object holds
                 * per-document keys, paired with Home.Events.Explore.Documents.Document.
                 */
                object Documents {

                    const val BANNER_IMAGE_URL = "banner_image_url" //url of image used on a banner

                    const val BANNER_DESTINATION =
                        "banner_destination" //destination on where banner redirects to

                    object Document {

                        const val DOCUMENT_ID =
                            "document_id" // id of assignment to be opened

                        /**
                         * CTA_TEXT and CTA_TYPE hold the same "cta_text" and "cta_type" strings as
                         * the Worksheet keys of the same names.
                         */
                        const val CTA_TEXT =
                            "cta_text" //message being used on a cta to trigger corresponding dialog for upload document , camera capture , exam details

                        const val CTA_TYPE =
                            "cta_type" //CTA type for that respective button ie must be camera or exam or upload

                        const val FILE_NAME = "file_name" //name of file

                        const val SHARE_VIA = "share_via" //name of platform to share files

                        const val PREVIEW_IMAGES_SIZE =
                            "preview_image_size" //number of preview images

                        const val FROM = "from" //entity from which it was recording,exam, video

                        /**
                         * Although the constant is named URL, the key emitted is "file_url".
                         */
                        const val URL =
                            "file_url" //url of file

                        /**
                         * This generic "type" string is shared with the Carousel, Worksheet and
                         * TeacherHomeScreen TYPE keys and with QuestionBank.Keys.QUESTION_TYPE.
                         */
                        const val TYPE =
                            "type" //type for which assignment must be opened // file type

                        const val OPTIONS =
                            "options" //list of all the options that is showing on 3 dots menu

                        const val OPTION_SELECTED =  //option selected on three dots menu
                            "option_selected"
                    }


                }
            }

        }
    }

    /**
     * Question bank names are split into Keys and Events. Many key strings here ("class",
     * "subject", "section", "academic_year", "flow_type", "set_id", "student_id") duplicate keys
     * declared elsewhere in this file.
     */
    object QuestionBank {

        /**
         * Keys for Question Bank
         */
        object Keys {
            const val QUESTION_ID = "question_id"
            const val MARKS = "marks"
            const val NUMBER = "number"
            const val SECTION = "section"
            const val SUBJECT = "subject"
            const val TOPIC = "topic"
            /**
             * Values keep mixed case: "total_MCQ" and "total_Subjective".
             */
            const val TOTAL_MCQ = "total_MCQ"
            const val TOTAL_SUBJECTIVE = "total_Subjective"
            const val ACADEMIC_YEAR = "academic_year"
            const val CLASS = "class"
            /**
             * The value is the generic "type". DragAndDrop.Keys.QUESTION_TYPE is "question_type",
             * so the two question-type constants emit different keys.
             */
            const val QUESTION_TYPE = "type"
            const val CLICKED_VIA = "clicked_via"
            const val START_TIME = "start_time"
            /**
             * START_TIME and START_TIMESTAMP are separate keys ("start_time" and
             * "start_timestamp"). Each has to be supplied on its own.
             */
            const val START_TIMESTAMP = "start_timestamp"
            const val DURATION = "duration"
            const val DEADLINE = "deadline"
            const val EXIT_EVENT = "exit_event"
            const val BOOK = "book"
            const val CHAPTER = "chapter"
            const val CHAPTER_NAME = "chapter_name"
            const val ALLOW_LATE_SUBMISSION = "allow_late_submission"
            const val SET_ID = "set_id"
            const val SET_TYPE = "set_type"
            /**
             * The value is camelCase "classroomId", unlike the snake_case keys around it.
             */
            const val CLASSROOM_ID = "classroomId"
            const val DUE_TIMESTAMP = "due_timestamp"
            const val FROM_NEW_FLOW = "from_new_flow"
            const val FLOW_TYPE = "flow_type"
            const val QUESTION_COUNT = "question_count"
            const val OWN_QUESTION = "own_question"
            const val INTERACTIVE_SET_TITLE = "interactive_set_title"
            /**
             * TOTAL_QUESTION is "total_questions", which differs from QUESTION_COUNT
             * ("question_count") above.
             */
            const val TOTAL_QUESTION = "total_questions"
            const val ORDINAL_TAG = "ordinal_tag"
            const val STUDENT_ID = "student_id"
            const val IS_DEFAULT = "is_default"
            /**
             * The value is "show_answer_key", without the trailing "after" that the name carries.
             */
            const val SHOW_ANSWER_KEY_AFTER = "show_answer_key"
            const val PARTIAL_SUBMISSION = "partial_submission"
            const val HW_TYPE = "hw_type"
            const val IS_FIRST = "is_first"
            const val BOOK_QUESTION = "book_question"
            const val QUESTION = "question"
            const val USERNAME = "user_name"
            const val USER_ID = "user_id"
        }

        /**
         * Events for Question Bank
         */
        object Events {
            /**
             * Screen lifecycle names come in start/stop/destroy triples: one for the question bank
             * screen and one for the add-own-question screen. ProfileScreen.Events uses the same
             * triple pattern.
             */
            const val START_QUESTION_BANK = "start_question_bank_screen"
            const val STOP_QUESTION_BANK = "stop_question_bank_screen"
            const val DESTROY_QUESTION_BANK_SCREEN = "destroy_question_bank_screen"
            const val START_ADD_OWN_QUESTION_SCREEN = "start_add_own_question_screen"
            const val STOP_ADD_OWN_QUESTION_SCREEN = "stop_add_own_question_screen"
            const val DESTROY_ADD_OWN_QUESTION_SCREEN = "destroy_add_own_question_screen"

            /**
             * The values say "checked" ("mcq_checked", "subjective_checked") even though the names
             * say SELECTED.
             */
            const val MCQ_SELECTED = "mcq_checked"
            const val SUBJECTIVE_SELECTED = "subjective_checked"
            const val CAMERA_OPEN = "camera_opened"
            const val GALLERY_OPEN = "gallery_opened"
            const val QUESTION_REPORT = "question_report"
            const val BOOK_SELECTED = "book_selected"
            const val CHAPTER_OPENED = "chapter_opened"
            const val TOPIC_OPENED = "topic_opened"
            const val QUESTION_SELECTED = "question_selected"
            const val QUESTION_CARD_OPENED = "question_card_opened"
            /**
             * GENERATE_PDF_CLICKED and GENERATE_PDF_SUCCESS equal Homework.Keys.GENERATE_PDF_CLICK
             * and GENERATE_PDF_SUCCESS. The same strings therefore appear both as event names and
             * as keys.
             */
            const val GENERATE_PDF_CLICKED = "generate_pdf_click"
            const val CREATE_HW_CLICKED = "create_hw_clicked"
            const val HW_DATE_SELECTED = "hw_date_selected"
            const val GENERATE_PDF_SUCCESS = "generate_pdf_success"
            /**
             * SET_DETAIL_OPENED and CREATE_HW_CLICKED below equal
             * UploadPDFHomework.SET_DETAILS_OPENED and CREATE_HOMEWORK_CLICKED, so both flows emit
             * identical event names.
             */
            const val SET_DETAIL_OPENED = "set_details_opened"
            /**
             * "create_homework" is a different string from
             * ClassroomDetailsScreen.Events.CREATE_HOMEWORK_CLICKED ("create_homework_clicked").
             */
            const val CREATE_HOMEWORK = "create_homework"
            const val SUBMISSION_COLLECTION_DETAILS_SCREEN = "submission_collection_details_screen"
            const val OPEN_SUBMISSION_SET_DETAILS_SCREEN = "open_submission_set_details_screen"
            /**
             * HOMEWORK_CREATED equals Homework.CREATED. HOMEWORK_CREATED_SCREEN_OPEN holds
             * "start_sharing_screen", the same value as UploadPDFHomework.START_SHARING_SCREEN.
             */
            const val HOMEWORK_CREATED = "homework_created"
            const val HOMEWORK_CREATED_SCREEN_OPEN = "start_sharing_screen"
            const val FLOAT_BUTTON_CLICKED = "float_button_clicked"
            const val ADD_QUESTION_CLICKED = "add_question_clicked"
            /**
             * The value splits the words as "work_sheet_drop_down_selected", unlike the
             * "worksheet_" strings used elsewhere.
             */
            const val WORKSHEET_DROPDOWN_SELECTED = "work_sheet_drop_down_selected"
            const val INTERACTIVE_SET_SELECTED = "interactive_set_selected"
            /**
             * "clicked_next" is distinct from the top-level CLICK_NEXT ("click_next").
             */
            const val CLICKED_NEXT = "clicked_next"
            const val OWN_QUESTION_NEXT_BUTTON = "own_question_next_button"
        }
    }

    /**
     * Class keeps its event names directly on the object and its keys in Class.Keys.
     * RevisionSeries.Keys repeats these key strings except ACADEMIC_YEAR.
     */
    object Class {

        /**
         * Events for Class
         */
        const val SECTION_SELECTION_OPEN = "section_selection_open"
        const val SECTION_SELECT = "section_select"
        const val SECTION_SELECTION_SHARE_CLICK = "section_selection_share_click"
        const val ADD_SECTION_OPEN = "add_section_open"
        const val ADD_SECTION_COMPLETE = "add_section_complete"

        /**
         * Keys for Class
         */
        object Keys {
            const val CLASS = "class"
            const val SECTION = "section"
            const val SUBJECT = "subject"
            const val NO_OF_STUDENTS = "no_of_students"
            const val ACADEMIC_YEAR = "academic_year"
        }
    }

    object Quiz {

        /**
         * Events for Quiz
         */
        const val OPEN = "quiz_open"
    }

    object Homework {

        /**
         * Events for Homework
         */

        const val CREATE_PREVIEW = "homework_preview_generated"
        /**
         * The event on the line above, CREATE ("homework_create"), and CREATED
         * ("homework_created") differ by a single "d". CREATED also equals
         * QuestionBank.Events.HOMEWORK_CREATED.
         */
        const val CREATE_PREVIEW_CLICKED = "homework_preview_button_clicked"
        const val PREVIEW_CLOSED = "homework_preview_closed"
        const val CREATE = "homework_create"
        const val CREATED = "homework_created"

        /**
         * Context for Homework
         */
        object Context {
            /**
             * These context strings use hyphens ("hw-details", "hw-creation") rather than the
             * underscores used almost everywhere else in this file.
             */
            const val HW_DETAILS = "hw-details"
            const val HW_CREATION = "hw-creation"
        }

        /**
         * Keys for Homework
         */
        object Keys {
            const val CLASS = "class"
            const val SECTION = "section"
            const val SUBJECT = "subject"
            /**
             * These two keys share their values with the QuestionBank.Events PDF event names.
             */
            const val GENERATE_PDF_CLICK = "generate_pdf_click"
            const val GENERATE_PDF_SUCCESS = "generate_pdf_success"
            const val ACADEMIC_YEAR = "academic_year"
            const val ORDINAL_TAG = "ordinal_tag"
            const val FLOW_TYPE = "flow_type"
        }

        /**
         * Sample Paper Events
         */
        object SamplePaper {

            /**
             * Sample paper events for the preview screen, the download tap and the paper tap. They
             * carry no keys of their own.
             */
            const val SAMPLE_PAPER_PREVIEW_SCREEN_OPEN = "sample_paper_preview_screen_open"
            const val SAMPLE_PAPER_DOWNLOAD_CLICK = "sample_paper_download_click"
            const val SAMPLE_PAPER_CLICK = "sample_paper_click"
        }

    }

    object ClassroomScreen {

        /**
         * Events for Classroom Screen
         */
        const val EVENT_CLASSROOM_SCREEN = "classroom_screen"
        /**
         * The event above, EVENT_CLASSROOM_SCREEN, is "classroom_screen", while this value splits
         * the word as "class_room_card_clicked".
         */
        const val EVENT_CLASSROOM_CARD_CLICKED = "class_room_card_clicked"
        const val SETUP_CLASS = "setup_class"

    }

    object ClassroomDetailsScreen {

        /**
         * Events for Classroom Details Screen
         */
        object Events {
            const val START_PRESELECTION_SCREEN = "start_preselction_screen"
            const val PRESELECTION_CARD_CLICKED = "preselction_card_clicked"
            const val CREATE_HOMEWORK_CLICKED = "create_homework_clicked"

            /**
             * TRIGGER_REVIEW_POPUP is the only event here tied to the review screen rather than to
             * classroom details.
             */
            const val TRIGGER_REVIEW_POPUP = "trigger_review_popup"            //for review screen

            const val CLASS_DETAIL_HOMEWORK_SCREEN = "class_details_homework_screen"

            const val STOP_CLASS_DETAILS_HOMEWORK_SCREEN = "stop_class_details_homework_screen"
            const val CLICK_HOMEWORK = "clicked_homework"
            const val EDIT_CLASS_CLICKED = "edit_class_clicked"

            // Report
            const val CLASS_DETAIL_REPORT_ICON_CLICKED = "class_detail_report_icon_click"
        }


        /**
         * Keys describing a class's latest homework and its student counts. TOTAL_STUDENT emits
         * "total_students" and TOTAL_COMPLETE emits "total_completed".
         */
        object Keys {

            const val TITLE = "title"
            const val LAST_HW_SUBMISSION = "last_hw_submissions"
            const val LAST_HW_ORDINAL_TAG = "last_hw_ordinal_tag"
            const val TOTAL_STUDENT = "total_students"
            const val TOTAL_COMPLETE = "total_completed"
            const val ASSIGNED_ON = "assigned_on"
            const val SUBMITTED_ON = "submitted_on"
            const val TOTAL_DIDNT_START = "total_didnt_start"
        }
    }

    /**
     * Revision series events cover the landing screen, the bulk-enrol screen's class fetch
     * outcomes, adding and removing classes, the enrol attempt with success and fail names, and
     * the success screen with its invite share.
     */
    object RevisionSeries {

        /**
         * Events for Revision Series
         */
        object Events {

            const val REVISION_SERIES_LANDING_OPEN = "revision_series_landing_open"
            const val REVISION_SERIES_LANDING_REGISTER_NOW_CLICK =
                "revision_series_landing_register_now_click"


            const val REVISION_SERIES_BULK_ENROL_OPEN = "revision_series_bulk_enrol_open"

            const val REVISION_SERIES_BULK_ENROL_NO_PREVIOUS_CLASSES =
                "revision_series_bulk_enrol_no_previous_classes"
            const val REVISION_SERIES_BULK_ENROL_CLASSES_FETCH_SUCCESS =
                "revision_series_bulk_enrol_classes_fetch_success"
            const val REVISION_SERIES_BULK_ENROL_ADD_NEW_CLASS_CLICK =
                "revision_series_bulk_enrol_add_new_class_click"

            const val REVISION_SERIES_BULK_ENROL_REMOVE_CLASS_CLICK =
                "revision_series_bulk_enrol_remove_class_click"

            const val REVISION_SERIES_BULK_ENROL_ENROL_NOW_CLICK =
                "revision_series_bulk_enrol_enrol_now_click"

            const val REVISION_SERIES_BULK_ENROL_ENROL_NOW_SUCCESS =
                "revision_series_bulk_enrol_enrol_now_success"
            const val REVISION_SERIES_BULK_ENROL_ENROL_NOW_FAIL =
                "revision_series_bulk_enrol_enrol_now_fail"

            const val REVISION_SERIES_BULK_ENROL_SUCCESS_OPEN =
                "revision_series_bulk_enrol_success_open"
            const val REVISION_SERIES_BULK_ENROL_SUCCESS_SHARE_INVITE_CLICK =
                "revision_series_bulk_enrol_success_share_invite_click"
        }

        /**
         * Same strings as Class.Keys for subject, class, section and student count.
         */
        object Keys {
            const val SUBJECT = "subject"
            const val CLASS = "class"
            const val SECTION = "section"
            const val NO_OF_STUDENTS = "no_of_students"
        }

    }

    object HomeworkSubmission {

        /**
         * Events for Homework Submission
         */
        object Events {
            const val SUBMISSION_STUDENT_CARD_CLICKED = "submission_student_card_clicked"
        }

        /**
         * Keys for Homework Submission
         */
        object Keys {
            /**
             * SET_ID and STUDENT_ID hold the same strings as the matching QuestionBank.Keys.
             */
            const val SET_ID = "set_id"
            const val STUDENT_ID = "student_id"
        }
    }

    /**
     * Report names are split into Events, Keys and Values. Values holds fixed parameter strings
     * rather than key names.
     */
    object HomeworkReports {

        object Events {
            const val REPORTING_TAB_OPENED = "reporting_tab_opened"

            // Download Reports
            const val REPORT_CARD_DOWNLOAD_CLICKED = "report_card_download_clicked"
            /**
             * REPORT_CARD_DOWNLOAD_CLICKED sits just above. REPORT_CARD_DOWNLOADED and
             * REPORT_CARD_DOWNLOAD_ATTEMPTED are separate names, so a download attempt and a
             * finished download are recorded apart.
             */
            const val REPORT_CARD_DOWNLOADED = "report_card_downloaded"
            const val REPORT_CARD_DOWNLOAD_ATTEMPTED = "report_card_download_attempted"

            // Email Bottom Sheet
            const val EMAIL_BOTTOM_SHEET_OPENED = "email_bottom_sheet_opened"
            /**
             * The value names the send action, "email_bottom_sheet_send_report_clicked", which is
             * more specific than the constant name.
             */
            const val EMAIL_BOTTOM_SHEET_BUTTON_CLICKED = "email_bottom_sheet_send_report_clicked"
            const val EMAIL_BOTTOM_SHEET_CLOSED = "email_bottom_sheet_closed"
        }

        object Keys {
            const val REPORT_CARD_FORMAT = "report_card_format"
            const val REPORT_CARD_NAME = "report_card_name"
            const val REPORT_OF = "report_of"
            const val REPORT_OPENED_AT = "report_opened_at"
            /**
             * The value here is "email_id", which is not the top-level EMAIL key ("email").
             */
            const val EMAIL = "email_id"
            const val CLASS = "class"
            const val USERNAME = "user_name"
            const val USER_ID = "user_id"
            const val SECTION = "section"
            const val SUBJECT = "subject"
            const val HOMEWORK_TYPE = "homework_type"
            const val HOMEWORK_ID = "homework_id"

        }

        /**
         * Unlike the lowercase keys, the format values ("PNG", "PDF", "EXCEL_VIA_EMAIL", "CSV")
         * are uppercase. The two deadline values are lowercase.
         */
        object Values {
            const val BEFORE_DEADLINE = "before_deadline"
            const val AFTER_DEADLINE = "after_deadline"
            const val PNG = "PNG"
            const val PDF = "PDF"
            const val EXCEL_VIA_EMAIL = "EXCEL_VIA_EMAIL"
            const val CSV = "CSV"
        }
    }

    object ProfileScreen {

        // Events
        object Events {
            const val EVENT_START_PROFILE = "start_profile_screen"
            /**
             * The profile referral and edit values ("profile_referral_screen",
             * "profile_edit_screen") have no "open_" prefix despite their names.
             */
            const val OPEN_PROFILE_REFERRAL_SCREEN = "profile_referral_screen"
            const val REFER_ON_WHATSAPP = "refer_on_whatsapp"
            const val EVENT_STOP_PROFILE = "stop_profile_screen"
            const val EVENT_DESTROY_PROFILE = "destroy_profile_screen"
            const val OPEN_PROFILE_EDIT_SCREEN = "profile_edit_screen"
        }

        // Keys
        object Keys {
            /**
             * USER_NUMBER ("user_number") is a separate key from PHONE_NUMBER and from
             * ErrorInterceptor.Keys.USER_PHONE_NUMBER. EXIT_EVENT here equals
             * QuestionBank.Keys.EXIT_EVENT.
             */
            const val USER_NUMBER = "user_number"
            const val EXIT_EVENT = "exit_event"
            const val MESSAGE = "message"
        }
    }

    /**
     * Names for the floating action button on the teacher home screen and for edits to the class
     * and subject list, with keys for title, class, subject and type.
     */
    object TeacherHomeScreen {

        object Events {
            const val FAB_HOME_CLICKED = "fab_home_clicked"
            const val FAB_HOME_OPTION_CLICKED = "fab_home_option_clicked"
            const val FAB_HOME_CLOSED = "fab_home_closed"
            const val HOME_EDIT_CLASS_SUBJECTS_CLICKED = "home_edit_class_subjects_clicked"
            const val CLASS_SUBJECT_REMOVED = "class_subject_removed"
            const val CLASS_SUBJECT_ADDED = "class_subject_added"
        }

        object Keys {
            const val TITLE = "title"
            const val CLASS = "class"
            const val SUBJECT = "subject"
            const val TYPE = "type"
        }
    }

    /**
     * Registration.Class and the top-level EventConstants.Class are separate objects sharing the
     * simple name Class. A reference by simple name must resolve to the intended one.
     */
    object Registration {

        // Class Subject Select
        object Class {
            const val CLASS_SUBJECT_SCREEN_OPEN = "class_subject_screen_open"
            const val CLASS_SUBJECT_SELECT = "class_subject_select"
        }
    }


    /**
     * Search holds a single closing event, "search_closed".
     */
    object Search {

        object Events {

            const val CLOSED = "search_closed"
        }
    }

    /**
     * SET_DETAILS_OPENED, CREATE_HOMEWORK_CLICKED and START_SHARING_SCREEN share their values with
     * QuestionBank.Events names. The PDF upload flow therefore emits the same strings for those
     * steps.
     */
    object UploadPDFHomework {

        const val SET_DETAILS_OPENED = "set_details_opened"
        const val CREATE_HOMEWORK_CLICKED = "create_hw_clicked"
        const val START_SHARING_SCREEN = "start_sharing_screen"
        /**
         * Unlike the other upload values, this one begins with "home_".
         */
        const val HOMEWORK_UPLOAD_PDF_CLASS_SUBJECT_SELECT = "home_upload_pdf_class_subject_select"
        const val UPLOAD_PDF_SCREEN_OPEN = "upload_pdf_screen_open"
        const val UPLOAD_PDF_BUTTON_CLICK = "upload_pdf_button_click"
        const val UPLOAD_PDF_NEXT_CLICK = "upload_pdf_next_click"

    }

    /**
     * Drag-and-drop names for reordering question card previews. The keys record the start and end
     * positions along with question and homework identity. Only the key names are defined here;
     * the position numbers and where they count from are set by the caller.
     */
    object DragAndDrop {

        object Events {

            const val QUESTION_CARD_PREVIEW_DRAGGED = "question_card_preview_dragged"
        }

        object Keys {

            const val INITIAL_POSITION = "initial_position"
            const val QUESTION_ID = "question_id"
            const val FINAL_POSITION = "final_position"
            /**
             * Emits "question_type", which differs from QuestionBank.Keys.QUESTION_TYPE ("type").
             */
            const val QUESTION_TYPE = "question_type"
            const val HOMEWORK_TYPE = "homework_type"
            const val FLOW = "flow"
        }

    }
}
