/*
 * Packs the extras that app screens receive on launch into Android Bundle objects, one builder per
 * target screen or flow. Each builder copies its arguments under fixed string keys and sometimes
 * adds constant values or derived ones: a random UUID, a "class-section subject" header, or
 * lowercased text. The receiving screen must read back the exact key and value type written here,
 * so a key's spelling and whether it is written with putString, putBoolean or putInt are part of
 * that contract. The object keeps no state, so the builders can be called in any order and every
 * call returns a new Bundle.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.utils.intent

import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.homework.create.CreateHomeworkRequest
import ai.homework.app.ncert.cbse.maths.science.model.Classroom
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import java.util.Locale
import java.util.UUID
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classroom.Classroom as LocalClassroom

/**
 * Some builders write values with explicit typed put calls on Bundle().apply. Others use androidx
 * bundleOf, which picks the put method from each value's runtime type: String values are stored as
 * strings, Boolean as booleans, Uri as a Parcelable.
 */
object BundleProvider {

    @JvmStatic
    fun getForDeepLinkActivity(isDeepLink: Boolean, classRoomId: String, deepLinkContext: String): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("isDeepLinking", isDeepLink)
        bundle.putString("classroom_id", classRoomId)
        bundle.putString("context", deepLinkContext)
        return bundle
    }

    @JvmStatic
    fun getForOnBoardingScreen(
        phoneNumber: String,
        registrationFlowType: String,
        whatsappConsent: Boolean = true,
        email: String = "",
        policyConsent: Boolean = false
    ): Bundle {
        val bundle = Bundle()
        bundle.putString("phoneNumber", phoneNumber)
        bundle.putString("email", email)
        bundle.putString("registrationFlowType", registrationFlowType)
        bundle.putBoolean("whatsappConsent", whatsappConsent)
        // The policyConsent argument is stored under "policyConsentVisibility". The school teacher
        // activation builder writes the same key, so the receiver reads one key from either launch
        // path.
        bundle.putBoolean("policyConsentVisibility", policyConsent)
        return bundle
    }

    /**
     * Class report extras: four strings under "classroom_id", "className", "subject" and
     * "section". The homework report builder below writes the same four keys plus two more.
     */
    @JvmStatic
    fun getBundleForClassReportScreen(
        classRoomId: String,
        className: String,
        section: String,
        subject: String
    ): Bundle {
        val bundle = Bundle().apply {
            putString("classroom_id", classRoomId)
            putString("className", className)
            putString("subject", subject)
            putString("section", section)
        }
        return bundle
    }

    /**
     * Adds the homework's id and type, under the snake_case keys "homework_id" and
     * "homework_type", to the four class report keys.
     */
    @JvmStatic
    fun getBundleForHomeworkReportScreen(
        classRoomId: String,
        homeworkId: String,
        homeworkType: String,
        className: String,
        section: String,
        subject: String
    ): Bundle {
        val bundle = Bundle().apply {
            putString("classroom_id", classRoomId)
            putString("homework_id", homeworkId)
            putString("homework_type", homeworkType)
            putString("className", className)
            putString("subject", subject)
            putString("section", section)
        }
        return bundle
    }

    /**
     * Report date-range and format extras. Format and homework type are lowercased with the
     * device's default locale, so for example "PDF" and "Quiz" are stored as "pdf" and "quiz".
     * Because the locale is the device's, the exact output can change with locale-specific case
     * rules.
     */
    @JvmStatic
    fun getBundleForClassReportTransitionScreen(
        from: String,
        to: String,
        homeworkType: String,
        format: String
    ): Bundle {
        val bundle =
            bundleOf(
                "from" to from,
                "to" to to,
                "format" to format.lowercase(Locale.getDefault()),
                "homework_type" to homeworkType.lowercase(Locale.getDefault())
            )
        return bundle
    }

    /**
     * Report progress extras. Unlike the transition builder, every value here is stored exactly as
     * given, with no lowercasing. The assignmentType argument is written under the "homework_type"
     * key.
     */
    @JvmStatic
    fun getBundleForClassReportProgressScreen(
        fileUrl: String,
        className: String,
        section: String,
        subject: String,
        from: String,
        to: String,
        assignmentType: String,
        format: String,
    ): Bundle {
        val bundle =
            bundleOf(
                "reportFileUrl" to fileUrl,
                "className" to className,
                "section" to section,
                "subject" to subject,
                "from" to from,
                "to" to to,
                "homework_type" to assignmentType,
                "format" to format
            )
        return bundle
    }

    /**
     * Quiz status extras: three strings under the keys "subjectStatus", "classStatus" and
     * "flowType".
     */
    @JvmStatic
    fun getBundleForQuizStatus(subjectStatus: String, classStatus: String, flowType : String): Bundle {
        val bundle =
            bundleOf(
                "subjectStatus" to subjectStatus,
                "classStatus" to classStatus,
                "flowType" to flowType
            )
        return bundle
    }

    /**
     * New section extras. The subject name is stored under "subject", not under its parameter
     * name, matching the key most builders here use for the subject.
     */
    fun getBundleForNewSection(className: String, subjectName: String, teacherId: String, flowType : String): Bundle {
        val bundle =
            bundleOf(
                "className" to className,
                "subject" to subjectName,
                "teacherId" to teacherId,
                "flowType" to flowType
            )
        return bundle
    }

    /**
     * Bundle with a single "teacherId" string. The trailing comma inside bundleOf is only Kotlin
     * syntax.
     */
    fun getBundleForClassPatch(teacherId: String): Bundle {
        val bundle =
            bundleOf(
                "teacherId" to teacherId,
            )
        return bundle
    }

    /**
     * Homework detail extras for the full creation or sharing path. "homeworkCta" is always the
     * constant "manage". The isComingFromHomeworkCreationScreen argument goes under
     * "comingFromHomeworkSharing", and creationFlow goes under "flow". Kotlin picks between this
     * overload and the three-argument one by the arguments passed. Callers that leave the defaults
     * get isNotification true, isDeepLinking false, "flow" "" and the default notification
     * context.
     */
    fun getBundleForHomeworkDetailActivity(
        classRoomId: String,
        ordinalTag: String,
        header: String,
        homeworkId: String,
        title: String,
        classCode: String,
        fromScreen: String,
        homeworkType: String,
        fromNewFlow: Boolean,
        creationFlow: String = "",
        notificationContext: String = "commingFromHomeworkSharingActivity",
        isComingFromHomeworkCreationScreen: Boolean = true,
        isNotification: Boolean = true,
        isDeepLink: Boolean = false,
        className: String,
        section: String,
        subjectName: String,
    ): Bundle {
        // Both homework id spellings appear in this object: this builder uses "homeworkId", while
        // the report and classroom builders use "homework_id". The detail screen must read
        // "homeworkId" for bundles from this builder.
        val bundle =
            bundleOf(
                "classroom_id" to classRoomId,
                "classCode" to classCode,
                "ordinal_tags" to ordinalTag,
                "homeworkId" to homeworkId,
                "header" to header,
                "title" to title,
                "isNotification" to isNotification,
                "contextNotification" to notificationContext,
                "comingFromHomeworkSharing" to isComingFromHomeworkCreationScreen,
                "homeworkCta" to "manage",
                "fromScreen" to fromScreen,
                "homework_type" to homeworkType,
                "fromNewFlow" to fromNewFlow,
                "flow" to creationFlow,
                "isDeepLinking" to isDeepLink,
                "className" to className,
                "section" to section,
                "subject" to subjectName
            )
        return bundle
    }

    /**
     * Classroom screen extras built from the remote Classroom model. It writes the same 18 keys,
     * with the same value types, as the LocalClassroom overload of
     * getBundleForClassroomDetailActivity, so the receiver sees the same shape from either model.
     */
    fun getBundleForClassroomActivity(
        isNotification: Boolean,
        notificationContext: String,
        classroom: Classroom,
        fromScreen: String
    ): Bundle {
        val bundle =
            Bundle().apply {
                putString("board", classroom.board)
                // The header joins class, section and subject. For example, class_name "8",
                // section "B" and subject "Science" give "8-B Science".
                putString(
                    "header",
                    classroom.class_name + "-" + classroom.section + " " + classroom.subject
                )
                putString("fromScreen", fromScreen)
                putString("classroom_id", classroom.classroom_id)
                // A new random UUID is generated on every call. Two bundles built from the same
                // classroom therefore always differ in "uniqueId".
                putString("uniqueId", UUID.randomUUID().toString())
                // "homeworkCta" is always empty on this path. The pre-selection builder copies it
                // from the classroom instead, and the flat classroom detail builder defaults it to
                // "manage".
                putString("homeworkCta", "")
                putString("ordinal_tags", classroom.ordinal_tag)
                putInt("noOfStudents", classroom.no_of_students)
                putBoolean("isNotification", isNotification)
                putString("classCode", classroom.classroom_code)
                putString("academicYear", classroom.academic_year)
                putString("school", classroom.school)
                putString("contextNotification", notificationContext)
                putString("className", classroom.class_name)
                putString("clickedVia", "manage_homework")
                putString("section", classroom.section)
                putString("subject", classroom.subject)
                putString("classroomStatus", classroom.status)
            }
        return bundle
    }

    /**
     * Short homework detail overload for the share path. isNotification and
     * comingFromHomeworkSharing are fixed to true, contextNotification to "share" and homeworkCta
     * to "manage". Only the id, the homework type and the classroom id come from the caller.
     */
    fun getBundleForHomeworkDetailActivity(
        classRoomId: String,
        homeworkId: String,
        homeworkType: String
    ): Bundle {
        val bundle =
            bundleOf(
                "classroom_id" to classRoomId,
                "homeworkId" to homeworkId,
                "isNotification" to true,
                "contextNotification" to "share",
                "comingFromHomeworkSharing" to true,
                "homeworkCta" to "manage",
                "homework_type" to homeworkType
            )
        return bundle
    }

    /**
     * PDF homework extras for section selection. "homework_type" is always "pdf_assignment"
     * whatever the caller passes elsewhere. bundleOf stores the Uri as a Parcelable, so the
     * receiver must read it back as a parcelable Uri. Deadline and due time are passed as
     * preformatted strings, and the parameter dueTImeString is written under "due_time_string".
     */
    fun getBundleForPDFHomeworkForSectionSelectionActivity(
        homeworkFile: Uri,
        title: String,
        homeworkId: String,
        teacherId: String,
        deadline: String,
        dueTImeString: String,
        state: String,
        partialSubmission: Boolean,
        className: String,
        subjectName: String,
        flowType: String,
        creationFlow: String = ""
    ): Bundle {
        val bundle =
            bundleOf(
                "homework_type" to "pdf_assignment",
                "title" to title,
                "fileUri" to homeworkFile,
                "homework_id" to homeworkId,
                "teacherId" to teacherId,
                "deadline" to deadline,
                "due_time_string" to dueTImeString,
                "state" to state,
                "partialSubmission" to partialSubmission,
                "className" to className,
                "flowType" to flowType,
                "flow" to creationFlow,
                "subject" to subjectName,
            )
        return bundle
    }

    /**
     * PDF screen extras. "classroom_id" is always written, as "" when the caller omits it, so the
     * receiver cannot tell omission by the key being absent. fromScreen defaults to "homeScreen".
     */
    fun getBundleForPdfScreen(
        className: String,
        subjectName: String,
        fromNewFlow: Boolean,
        clickedVia: String,
        userId: String,
        userName: String,
        section: String,
        flowType: String,
        creationFlow: String = "",
        teacherId: String,
        classroomId: String = "",
        fromScreen: String = "homeScreen"
    ): Bundle {
        val bundle =
            bundleOf(
                "subject" to subjectName,
                "className" to className,
                "fromScreen" to fromScreen,
                "fromNewFlow" to fromNewFlow,
                "clickedVia" to clickedVia,
                "userId" to userId,
                "userName" to userName,
                "flowType" to flowType,
                "flow" to creationFlow,
                "section" to section,
                "teacherId" to teacherId,
                "classroom_id" to classroomId
            )
        return bundle
    }

    /**
     * Home card launch extras. The card type goes under "fromCard", while the FAB builder below
     * uses "fromHomeFab", so the receiver can tell the two entry points apart by which key is
     * present. Both builders also write "flow" and "flowType", defaulting to "".
     */
    fun getBundleForHomeCardSelection(
        cardType: String,
        creationFlow: String = "",
        flowType: String = ""
    ): Bundle {
        val bundle =
            bundleOf(
                "fromCard" to cardType,
                "flow" to creationFlow,
                "flowType" to flowType
            )
        return bundle
    }

    /**
     * Same shape as the card builder, except creationFlow has no default here and must be passed.
     */
    fun getBundleForHomeFabSelection(
        fabType: String,
        creationFlow: String,
        flowType: String = ""
    ): Bundle {
        val bundle =
            bundleOf(
                "fromHomeFab" to fabType,
                "flow" to creationFlow,
                "flowType" to flowType
            )
        return bundle
    }

    /**
     * Test series landing extras: the origin under "from" and the target address under
     * "destination_url".
     */
    fun getBundleForTestSriesLandingScreen(from: String, destinationURL: String): Bundle {
        val bundle =
            bundleOf(
                "from" to from,
                "destination_url" to destinationURL
            )
        return bundle
    }

    /**
     * Teacher activation extras. teacherId and email default to "" and are still written, so those
     * keys are always present. Consent is written under "policyConsentVisibility", the same key
     * the onboarding builder uses.
     */
    fun getBundleForSchoolTeacherActivationScreen(
        showOnboardingScreen: Boolean,
        phoneNumber: String,
        teacherId: String = "",
        photoUrl: String,
        message: String,
        email: String = "",
        whatsappConsent: Boolean,
        policyConsent: Boolean
    ): Bundle {
        val bundle =
            bundleOf(
                "showOnBoardingScreen" to showOnboardingScreen,
                "phoneNumber" to phoneNumber,
                "teacherId" to teacherId,
                "photoUrl" to photoUrl,
                "message" to message,
                "email" to email,
                "message" to message,
                "whatsappConsent" to whatsappConsent,
                "policyConsentVisibility" to policyConsent
            )
        return bundle
    }

    /**
     * Pre-selection extras from the remote Classroom model. Unlike the classroom builders, this
     * one writes the ordinal tag under "ordinalTag" rather than "ordinal_tags", copies homeworkCta
     * from the classroom, and adds "firsthwdate". It omits className, section, subject, fromScreen
     * and classroomStatus as separate keys; they appear only inside "header".
     */
    fun getBundleForPreSelectionActivity(
        isNotification: Boolean,
        notificationContext: String,
        classroom: Classroom
    ): Bundle {
        val bundle =
            Bundle().apply {
                putString("firsthwdate", classroom.first_homework_date)
                putString("board", classroom.board)
                putString(
                    "header",
                    classroom.class_name + "-" + classroom.section + " " + classroom.subject
                )
                putString("classroom_id", classroom.classroom_id)
                // "book_id" is always written as an empty string, so the key is always present on
                // this path.
                putString("book_id", "")
                putString("uniqueId", UUID.randomUUID().toString())
                putString("homeworkCta", classroom.homework_cta)
                putString("ordinalTag", classroom.ordinal_tag)
                putInt("noOfStudents", classroom.no_of_students)
                putBoolean("isNotification", isNotification)
                putString("classCode", classroom.classroom_code)
                putString("academicYear", classroom.academic_year)
                putString("school", classroom.school)
                putString("contextNotification", notificationContext)
            }
        return bundle
    }

    /**
     * LocalClassroom counterpart of getBundleForClassroomActivity. It reads the local model's
     * camelCase fields but writes identical keys and constants, including the empty "homeworkCta"
     * and "clickedVia" "manage_homework".
     */
    fun getBundleForClassroomDetailActivity(
        isNotification: Boolean,
        notificationContext: String,
        classroom: LocalClassroom,
        fromScreen: String
    ): Bundle {
        val bundle =
            Bundle().apply {
                putString("board", classroom.board)
                putString(
                    "header",
                    classroom.className + "-" + classroom.section + " " + classroom.subject
                )
                putString("fromScreen", fromScreen)
                putString("classroom_id", classroom.classroomId)
                putString("uniqueId", UUID.randomUUID().toString())
                putString("homeworkCta", "")
                putString("ordinal_tags", classroom.ordinalTag)
                putInt("noOfStudents", classroom.numberOfStudents)
                putBoolean("isNotification", isNotification)
                putString("classCode", classroom.classroomCode)
                putString("academicYear", classroom.academic_year)
                putString("school", classroom.school)
                putString("contextNotification", notificationContext)
                putString("className", classroom.className)
                putString("clickedVia", "manage_homework")
                putString("section", classroom.section)
                putString("subject", classroom.subject)
                putString("classroomStatus", classroom.classroomStatus)
            }
        return bundle
    }

    /**
     * Home screen extras in which every argument has a default. Calling it with no arguments
     * yields a bundle where all ten keys are present, holding false or "", rather than an empty
     * bundle.
     */
    fun getBundleForHomeActivity(
        fromReferralCard: Boolean = false,
        isNotification: Boolean = false,
        isDeepLink: Boolean = false,
        isTabNavigation: Boolean = false,
        tabName: String = "",
        classRoomId: String = "",
        notificationContext: String = "",
        subjectName: String = "",
        section: String = "",
        className: String = ""
    ): Bundle {
        val bundle =
            Bundle().apply {
                putBoolean("isNotification", isNotification)
                putBoolean("isDeepLinking", isDeepLink)
                putString("tabName", tabName)
                putBoolean("fromReferralCard", fromReferralCard)
                putBoolean("isTabNavigation", isTabNavigation)
                putString("contextNotification", notificationContext)
                putString("classroom_id", classRoomId)
                putString("className", className)
                putString("section", section)
                putString("subject", subjectName)
            }
        return bundle
    }

    /**
     * Classroom detail overload that takes flat values instead of a model. It writes 19 keys.
     * Compared with the model-based overloads it adds "homework_id" and "fromNewFlow", has no
     * "clickedVia", and defaults homeworkCta to "manage" and classroomStatus to "active".
     * noOfStudents defaults to 0 and is stored with putInt, so the receiver must read it as an
     * Int.
     */
    fun getBundleForClassroomDetailActivity(
        isNotification: Boolean = false,
        notificationContext: String,
        className: String,
        section: String,
        subjectName: String,
        classRoomId: String,
        homeworkCta: String = "manage",
        ordinalTag: String = "",
        classroomCode: String,
        school: String,
        noOfStudents: Int = 0,
        fromNewFlow: Boolean,
        homeworkId : String = "",
        academicYear: String = "",
        board: String = "",
        fromScreen : String = "",
        classroomStatus : String = "active"
    ): Bundle {
        val bundle =
            Bundle().apply {
                putString("board", board)
                // The header is built from the flat arguments, so with empty class, section and
                // subject it becomes "- " (the dash plus the separating space).
                putString("header", className + "-" + section + " " + subjectName)
                putString("classroom_id", classRoomId)
                putString("uniqueId", UUID.randomUUID().toString())
                putString("homeworkCta", homeworkCta)
                putString("ordinal_tags", ordinalTag)
                putInt("noOfStudents", noOfStudents)
                putBoolean("isNotification", isNotification)
                putString("classCode", classroomCode)
                putString("academicYear", academicYear)
                putString("school", school)
                putString("contextNotification", notificationContext)
                putString("className", className)
                putString("section", section)
                putString("subject", subjectName)
                putString("fromScreen", fromScreen)
                putString("homework_id", homeworkId)
                putString("classroomStatus", classroomStatus)
                putBoolean("fromNewFlow", fromNewFlow)
            }
        return bundle
    }

    /**
     * Section selection extras carrying the whole CreateHomeworkRequest under
     * "homeworkCreationRequest". bundleOf only accepts that object if its runtime type is one it
     * supports, such as Parcelable or Serializable; otherwise it throws IllegalArgumentException.
     */
    fun getBundleForSectionSelectionActivity(
        hwTypeWebengage: String = "",
        className: String,
        subject: String,
        homeworkRequest: CreateHomeworkRequest,
        flowType: String,
        creationFlow: String = ""
    ): Bundle {
        val bundle =
            bundleOf(
                "hwTypeWebengage" to hwTypeWebengage,
                "className" to className,
                "subject" to subject,
                "homeworkCreationRequest" to homeworkRequest,
                "flowType" to flowType,
                "flow" to creationFlow
            )
        return bundle
    }

    /**
     * Homework preview extras. Besides class and flow data, this builder passes the student's
     * phone number and the access and refresh token strings to the next screen under "accessToken"
     * and "refreshToken".
     */
    fun getBundleForHomeworkPreviewScreen(
        studentId: String,
        phoneNumber: String,
        accessToken: String,
        refreshToken: String,
        route: String,
        className: String,
        section: String,
        subject: String,
        flowType: String,
        clickedVia: String,
        fromNewFlow: Boolean
    ): Bundle {
        val bundle =
            bundleOf(
                "studentId" to studentId,
                "phoneNumber" to phoneNumber,
                "accessToken" to accessToken,
                "refreshToken" to refreshToken,
                "route" to route,
                "className" to className,
                "section" to section,
                "subject" to subject,
                "flowType" to flowType,
                "clickedVia" to clickedVia,
                "fromNewFlow" to fromNewFlow
            )
        return bundle
    }

    /**
     * Login extras. The three string parameters are nullable. A null argument is stored as an
     * explicit null mapping, so getString(key) on the receiver returns null rather than "".
     */
    fun getBundleForHomeworkLoginActivity(
        policyConsent: Boolean,
        phoneNumber: String? = "",
        whatsappPhoneNumber: String? = "",
        registrationFlowType: String? = ""
    ): Bundle {
        val bundle =
            bundleOf(
                "policyConsent" to policyConsent,
                "phoneNumber" to phoneNumber,
                "whatsappPhoneNumber" to whatsappPhoneNumber,
                "registrationFlowType" to registrationFlowType
            )
        return bundle
    }

    /**
     * Worksheet or quiz browsing extras where most values are constants: homeworkType "manual",
     * homeworkCta "create", selectedHwType "quiz", board "CBSE" and fromNewFlow true. isWorksheet
     * is a String here, not a Boolean, and the receiver must read it with getString.
     */
    fun getBundleForNestedExpandableActivity(
        subjectName: String,
        className: String,
        isWorksheet: String
    ): Bundle {
        val bundle =
            Bundle().apply() {
                putString("homeworkType", "manual")
                putBoolean("isSubjectiveQuestionsAllowed", true)
                putString("isWorksheet", isWorksheet)
                // This header puts a space after the dash and has no section, so "8" and "Maths"
                // give "8- Maths".
                putString("header", className + "- " + subjectName)
                putString("school", "school")
                putString("homeworkCta", "create")
                putString("ordinalTag", "ordinalTag")
                putBoolean("isNotification", false)
                putString("classCode", "")
                putString("selectedHwType", "quiz")
                putString("school", "school")
                putBoolean("isAutoGenerateHomeworkFlow", false)
                putString("board", "CBSE")
                putString("uniqueId", UUID.randomUUID().toString())
                putBoolean("fromNewFlow", true)
                putString("className", className)
                putString("subject", subjectName)
            }
        return bundle
    }

    /**
     * Question bank extras. Most arguments have defaults, but academicYear, fromNewFlow,
     * classRoomId and flowType must always be given. Every key is written even when it holds its
     * default, for example "book_state" "single_book" and "homeworkType" "manual", so the receiver
     * always finds each key.
     */
    fun getBundleForQuestionBankActivity(
        subjectName: String = "",
        className: String = "",
        section: String = "",
        academicYear: String,
        homeworkType: String = "manual",
        ordinalTag: String = "",
        homeworkCta: String = "create",
        classCode: String = "",
        fromNewFlow: Boolean,
        classRoomId: String,
        flowType: String,
        creationFlow: String = "",
        includeWorksheet: Boolean = false,
        bookId: String = "",
        bookState: String = "single_book",
        bookType: String = "",
        isDeepLink: Boolean = false,
        collectionId: String = ""
    ): Bundle {
        val bundle =
            Bundle().apply() {
                putString("homeworkType", homeworkType)
                // With className "7", section "C" and subjectName "Maths" the header is "7-C
                // Maths". With all three left at "" it is "- ".
                putString("header", className + "-" + section + " " + subjectName)
                putString("homeworkCta", homeworkCta)
                putString("ordinalTag", ordinalTag)
                putString("classCode", classCode)
                putString("uniqueId", UUID.randomUUID().toString())
                putBoolean("fromNewFlow", fromNewFlow)
                putString("className", className)
                putString("subject", subjectName)
                putString("section", section)
                putString("classroom_id", classRoomId)
                putString("academicYear", academicYear)
                putString("flowType", flowType)
                putString("flow", creationFlow)
                putBoolean("includeWorksheet", includeWorksheet)
                putString("book_id", bookId)
                putString("book_state", bookState)
                putString("book_type", bookType)
                putBoolean("isDeepLinking", isDeepLink)
                putString("collectionId", collectionId)
            }
        return bundle
    }

    /**
     * Grade subject extras. context, homeworkId and studentId are nullable and are put as given,
     * so a null argument leaves a null string under its key.
     */
    fun getBundleForGradeSubjectActivity(
        context: String? = "",
        homeworkId: String? = "",
        studentId: String? = "",
        isDeepLink: Boolean = false
    ): Bundle {
        val bundle =
            Bundle().apply {
                putString("context", context)
                putString("homework_id", homeworkId)
                putString("studentId", studentId)
                putBoolean("isDeepLinking", isDeepLink)
            }
        return bundle
    }

    /**
     * Splash extras. classroomId may be null and is then stored as a null "classroom_id" mapping.
     */
    fun getBundleForHomeworkSplashActivity(
        context: String,
        classroomId: String?,
        isNotification: Boolean
    ): Bundle {
        val bundle =
            Bundle().apply {
                putString("context", context)
                putString("classroom_id", classroomId)
                putBoolean("isNotification", isNotification)
            }
        return bundle
    }

    /**
     * Interactive question bank extras. Like the question bank builder, these use "ordinalTag" and
     * "classroom_id", and every key is present even when it holds its "" default.
     */
    fun getBundleForInteractiveQuestionBankActivity(
        topicId: String = "",
        chapterId: String = "",
        bookId: String = "",
        subjectName: String = "",
        className: String = "",
        section: String = "",
        creationFlow: String = "",
        academicYear: String,
        ordinalTag: String = "",
        classCode: String = "",
        fromNewFlow: Boolean,
        classRoomId: String,
        flowType: String,
        isDeepLink: Boolean = false,
        formattedDate: String = ""
    ): Bundle {
        val bundle =
            Bundle().apply() {
                putString("header", className + "-" + section + " " + subjectName)
                putString("ordinalTag", ordinalTag)
                putString("classCode", classCode)
                putString("uniqueId", UUID.randomUUID().toString())
                putBoolean("fromNewFlow", fromNewFlow)
                putString("className", className)
                putString("flow", creationFlow)

                putString("topic_id", topicId)
                // The chapter id is written under "accordion_lvl_1", not under a key named after
                // the chapter, so the receiver must read that key to get it.
                putString("accordion_lvl_1", chapterId)
                putString("book_id", bookId)

                putString("subject", subjectName)
                putString("section", section)
                putString("classroom_id", classRoomId)
                putString("academicYear", academicYear)
                putString("flowType", flowType)
                putBoolean("isDeepLinking", isDeepLink)
                putString("formattedDate", formattedDate)
            }
        return bundle
    }

    /**
     * Add-classroom extras. The afterCompletionAction argument is written under "launchFlag" and
     * defaults to "finishActivityAfterCompletion".
     */
    fun getBundleForAddNewClassroomScreen(
        afterCompletionAction: String = "finishActivityAfterCompletion",
        launchScreen: String = ""
    ): Bundle {
        val bundle =
            bundleOf(
                "launchFlag" to afterCompletionAction,
                "launchScreen" to launchScreen
            )
        return bundle
    }

    /**
     * Wraps one string under "FlutterLaunchData". The string is passed as-is, with no parsing or
     * encoding here.
     */
    fun getBundleForStudentFlutterActivity(data: String): Bundle {
        return bundleOf("FlutterLaunchData" to data)
    }

    /**
     * Login choice extras: two nullable button texts. A null argument is kept as a null mapping
     * under its key.
     */
    fun getBundleForLoginChoiceActivity(whatsappBtnTxt: String? = "", phoneNumberBtnTxt: String? = ""): Bundle {
        val bundle = Bundle().apply {
            putString("whatsapp_btn_txt", whatsappBtnTxt)
            putString("phone_number_btn_txt", phoneNumberBtnTxt)
        }
        return bundle
    }
}
