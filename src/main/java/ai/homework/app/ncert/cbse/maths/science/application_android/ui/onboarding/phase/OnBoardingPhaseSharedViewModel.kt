/*
 * Collects onboarding answers in mutable fields that the screens set, builds a role-specific
 * request body for teacher, tutor, parent, student or school at the moment a create call is made,
 * and returns the repository's LiveData of a Resource. Every body builder reads the fields when it
 * runs, so names, grades, classes with subjects and standards must be saved before the matching
 * create call. After a profile comes back, writeData copies it and some of these fields into the
 * shared InitState.state object and persists it under "user_state" with Paper. It then sets the
 * login flags and, for all roles except student, fires analytics calls. Grade and class selection
 * post to toEnableGradeSelectionButton.
 */
package ai.homework.app.ncert.cbse.maths.science.application_android.ui.onboarding.phase

import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Classes
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.classes.Standards
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.grades.Grade
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.parent.Parent
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.school.School
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.student.Student
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.teacher.Teacher
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.teacher.TeacherSchool
import ai.homework.app.ncert.cbse.maths.science.application_android.data.local.users.model.tutor.Tutor
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.addnewclasssubjects.ClassPatch
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.addnewclasssubjects.ClassPatchRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.addnewclasssubjects.PatchData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.classes.createclass.ClassCreatedResponse
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.parent.ParentRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.parent.ParentRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.parent.ParentRequestData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.school.SchoolRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.school.SchoolRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.school.SchoolRequestData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.student.StudentRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.student.StudentRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.student.StudentRequestData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.teacher.TeacherRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.teacher.TeacherRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.teacher.TeacherRequestData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.tutor.TutorRequest
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.tutor.TutorRequestBody
import ai.homework.app.ncert.cbse.maths.science.application_android.data.remote.request.tutor.TutorRequestData
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.AppRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.data.repo.UserRepository
import ai.homework.app.ncert.cbse.maths.science.application_android.ui.base.BaseViewModel
import ai.homework.app.ncert.cbse.maths.science.application_android.utils.network.Resource
import ai.homework.app.ncert.cbse.maths.science.login.mappingPlaces.LatLongModel
import ai.homework.app.ncert.cbse.maths.science.login.mappingPlaces.PlacesModel
import ai.homework.app.ncert.cbse.maths.science.model.InitState
import ai.homework.app.ncert.cbse.maths.science.model.State
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.paperdb.Paper
import java.util.TreeMap
import org.json.JSONObject

class OnBoardingPhaseSharedViewModel(private val userRepository: UserRepository, private val appRepository: AppRepository) : BaseViewModel() {
    /**
     * writeData calls this with true only after the user state has been written with Paper.
     */
    private fun updateLoginFlag(loggedInStatus: Boolean) {
        userRepository.saveLoginStatus(loggedInStatus)
    }

    /**
     * postValue lets this run off the main thread; observers only see the latest posted value, so
     * fast toggles can collapse into one update.
     */
    private fun enableDisableGradeSelection() {
        if (selectedGradesForRequest.isEmpty()) {
            toEnableGradeSelectionButton.postValue(false)
        } else {
            toEnableGradeSelectionButton.postValue(true)
        }

    }

    /**
     * writeData passes 1 for teacher, 2 for tutor, 3 for student, 4 for parent and 5 for school,
     * the same numbering that getUserType turns back into role names.
     */
    private fun updateLoginTypeFlag(type: Int) {
        userRepository.saveLoggedInTypeFlag(type)

    }

    /**
     * Returns the repository's LiveData directly, with no mapping or filtering here.
     */
    fun getTeacherDataFromRoom(): LiveData<List<Teacher>> {
        return userRepository.getTeachersFromRoom()
    }

    /**
     * Picks a branch by the runtime type of data; a null or any other type matches no branch, so
     * nothing is changed or saved. InitState.state is a shared object changed in place, so other
     * readers of it see each field as soon as it is set, before the Paper write.
     */
    fun writeData(data: Any?) {
        val state: State = InitState.state
        if (data is Teacher) {
            // toString on a null property yields the text "null", so a teacher without a phone
            // number is stored with id "null", not an empty string.
            state.user.id = data?.phoneNumber.toString()
            state.user.firstName = data?.name.toString()
            state.user.entity = data?.entity.toString()
            state.user.gender = data?.gender.toString()
            state.user.teacherId = data?.teacherId.toString()
            state.user.school_to_teacher = false
            // schoolName, email and city in this branch come from the view model's own fields, not
            // from the returned Teacher.
            state.user.schoolName = schoolName
            state.isInitialized = true
            state.user.otp = "otp_entered"
            state.user.isStudentHomePage = true
            state.user.flowState = "teacher_home"
            state.user.email = email
            state.user.isMixpanelEventsAllowed = true
            state.user.isWhatsappConsent = data.whatsAppConsent
            state.user.board = data.board.toString()
            state.user.medium = data.medium.toString()
            state.user.totalSchoolStudents = data.totalSchoolStudents.toString()
            // A null or empty designation falls back to userRepository.getWhoAreYou(); the result
            // then goes through toString, so a null fallback would also be stored as "null".
            state.user.who=data.designation.isNullOrEmpty().let {
                if(it){
                    userRepository.getWhoAreYou()
                }else{
                    data.designation
                }
            }.toString()
            state.user.city = city
            // These read latLongLiveData.value at call time; if no location was ever posted,
            // longitude, latitude and accuracy all become "null".
            state.user.longitude = latLongLiveData.value?.longitude.toString()
            state.user.latitude = latLongLiveData.value?.latitude.toString()
            state.user.accuracy = latLongLiveData.value?.accuracy.toString()
            // Elvis defaults keep these fields non-null: false for consent, 0 referrals, and an
            // empty school id.
            state.user.policyConsent = data.policyConsent ?: false
            state.user.referralCount = data.referralCount ?: 0
            state.user.schoolId = data.schoolId ?: ""
            state.user.teachingPlace = data.teachingPlace.toString()
            // The whole user state is written in one call after every field is set, and the login
            // flags are set after that.
            Paper.book().write("user_state", state)
            updateLoginFlag(true)
            updateLoginTypeFlag(1)
            appRepository.updateUserProfileOnMixpanel(state.user)
            // Attribution runs first, then deferred analytics events, then profile tracking.
            attribute()
            executePendingAnalyticsEvents()
            // Board and medium sent here are the view model's fields, which may differ from the
            // data.board and data.medium just stored in the state.
            appRepository.trackProfileCreation(
                getClassSubjectEvents(),
                schoolName, "Teacher", medium, board
            )

        } else if (data is Tutor) {
            // In the tutor branch teacherId holds the tutorId, and city comes from the returned
            // Tutor. Location, policy consent, school id and who are not set, so they keep
            // whatever the shared state already held.
            state.user.id = data?.phoneNumber.toString()
            state.user.firstName = data?.name.toString()
            state.user.entity = data?.entity.toString()
            state.user.gender = data?.gender.toString()
            state.user.teacherId = data?.tutorId.toString()
            state.user.school_to_teacher = false
            state.isInitialized = true
            state.user.schoolName = schoolName
            state.user.otp = "otp_entered"
            state.user.isStudentHomePage = true
            state.user.flowState = "teacher_home"
            state.user.email = email
            state.user.isMixpanelEventsAllowed = true
            state.user.isWhatsappConsent = data.whatsAppConsent
            state.user.city = data.city.toString()
            state.user.board = data.board.toString()
            state.user.medium = data.medium.toString()
            state.user.referralCount = data.referralCount ?: 0
            state.user.teachingPlace = data.teachingPlace.toString()
            Paper.book().write("user_state", state)
            updateLoginFlag(true)
            updateLoginTypeFlag(2)
            appRepository.updateUserProfileOnMixpanel(state.user)
            attribute()
            executePendingAnalyticsEvents()
            appRepository.trackProfileCreation(
                getClassSubjectEvents(),
                schoolName, "Tutor", medium, board
            )

        } else if (data is School) {
            // For a school, teacherId holds the schoolId, and the login type becomes 5.
            state.user.id = data?.phoneNumber.toString()
            state.user.firstName = data?.name.toString()
            state.user.entity = data?.entity.toString()
            state.user.gender = data?.gender.toString()
            state.user.teacherId = data?.schoolId.toString()
            state.user.schoolName = schoolName
            state.user.school_to_teacher = false
            state.isInitialized = true
            state.user.otp = "otp_entered"
            state.user.isStudentHomePage = true
            state.user.flowState = "teacher_home"
            state.user.email = email
            state.user.isMixpanelEventsAllowed = true
            state.user.isWhatsappConsent = data.whatsAppConsent
            state.user.city = data.city.toString()
            state.user.board = data.board.toString()
            state.user.medium = data.medium.toString()
            state.user.referralCount = data.referralCount ?: 0
            state.user.teachingPlace = data.teachingPlace.toString()
            Paper.book().write("user_state", state)
            updateLoginFlag(true)
            updateLoginTypeFlag(5)
            appRepository.updateUserProfileOnMixpanel(state.user)
            attribute()
            executePendingAnalyticsEvents()
            appRepository.trackProfileCreation(
                getClassSubjectEvents(),
                schoolName, "School", medium, board
            )
        } else if (data is Parent) {
            // This branch reads the properties without safe calls; missing values still become
            // "null" through toString.
            state.user.id = data.phoneNumber.toString()
            state.user.firstName = data.name.toString()
            state.user.entity = data.entity.toString()
            state.user.gender = data.gender.toString()
            state.user.teacherId = data.parentId.toString()
            state.user.schoolName = schoolName
            state.user.school_to_teacher = false
            state.isInitialized = true
            state.user.otp = "otp_entered"
            state.user.isStudentHomePage = true
            state.user.flowState = "teacher_home"
            state.user.email = email
            state.user.isMixpanelEventsAllowed = true
            state.user.isWhatsappConsent = data.whatsAppConsent
            state.user.city = data.city.toString()
            state.user.board = data.board.toString()
            state.user.medium = data.medium.toString()
            state.user.referralCount = data.referralCount ?: 0
            state.user.teachingPlace = data.teachingPlace.toString()
            Paper.book().write("user_state", state)
            updateLoginFlag(true)
            updateLoginTypeFlag(4)
            appRepository.updateUserProfileOnMixpanel(state.user)
            attribute()
            executePendingAnalyticsEvents()
            // Any exception from profile tracking is caught and dropped, so writeData returns
            // normally once the parent's state is saved and the flags are set.
            try {
                appRepository.trackProfileCreation(
                    getClassSubjectEvents(),
                    schoolName, "Parent", medium, board
                )
            } catch (e: Exception) {

            }
        } else if (data is Student) {
            // A student gets a fixed entity "student" and flowState "student_home", analytics is
            // switched off, and no analytics calls run in this branch.
            state.user.id = data?.phoneNumber.toString()
            state.user.firstName = data?.name.toString()
            state.user.entity = "student"
            state.user.isStudentHomePage = true
            state.user.gender = data?.gender.toString()
            state.user.teacherId = data?.studentId.toString()
            state.user.schoolName = schoolName
            state.user.school_to_teacher = false
            state.isInitialized = true
            state.user.otp = "otp_entered"
            state.user.isStudentHomePage = true
            state.user.flowState = "student_home"
            state.user.isMixpanelEventsAllowed = false
            state.user.isWhatsappConsent = data.whatsAppConsent
            state.user.class_name = data?.className ?: ""
            // This second assignment replaces the earlier gender, so a missing gender ends as an
            // empty string rather than "null".
            state.user.gender = data?.gender ?: ""
            Paper.book().write("user_state", state)
            updateLoginFlag(true)
            updateLoginTypeFlag(3)
        }
    }

    /**
     * getUserType is called for both the outer data and the inner request, so both carry the same
     * role name. Classes and their subject mapping come from gradesAndClasses, which
     * saveSelectedClassWithSubjects must have filled.
     */
    private fun getTutorRequestBody(): TutorRequestBody {
        return TutorRequestBody(
            TutorRequestData(
                getUserType(),
                TutorRequest(
                    getUserType(),
                    appRepository.getPhoneNumber(),
                    name,
                    gender,
                    email,
                    whatsappConsent,
                    getTutorSchoolInstiName(),
                    getTutorTeachingPlaceForRequest(),
                    teachingPlaceId,
                    if (teachingPlacePrimary.isEmpty()) "own" else teachingPlacePrimary,
                    if (teachingPlaceSecondary.isEmpty()) "own" else teachingPlaceSecondary,
                    getClassesFromGradeAndSubjects(),
                    getClassSubjectMappingForTeacherType()
                ),
                getFirebaseToken(),
                "v3",
                "app_android"
            )
        )
    }

    private fun getTutorTeachingPlaceForRequest(): String {
        // An unset teaching place type is sent as "own".
        return if (teachingPlaceType.isEmpty()) "own" else teachingPlaceType
    }

    private fun getTutorSchoolInstiName(): String {
        // An empty school name is sent as "own", like the other blank tutor place fields.
        return if (schoolName.isEmpty()) "own" else schoolName
    }

    /**
     * The inner request carries the literal role "parents", while the outer data uses
     * getUserType(). Classes come from classNamesForRequest, which createParentCall refills just
     * before this runs.
     */
    private fun getParentRequestBody(): ParentRequestBody {
        return ParentRequestBody(
            ParentRequestData(
                getUserType(),
                ParentRequest(
                    "parents",
                    appRepository.getPhoneNumber(),
                    name,
                    gender,
                    email,
                    whatsappConsent,
                    true,
                    classNamesForRequest, getClassSubjectMapping()
                ), getFirebaseToken(), "v3", "app_android"
            )
        )
    }

    /**
     * A nested loop keeps each Classes from standardForParents whose standard equals a selected
     * name; names with no match are dropped. Keys in the TreeMap are unique, so repeats collapse
     * to one entry. Keys sort as strings: a selection of "6" and "10" gives {10=[...], 6=[...]}. A
     * matched class with a null standard throws at the !!.
     */
    private fun getClassSubjectMapping(): TreeMap<Any, Any> {
        val classesList = ArrayList<Classes>()
        val treeMap = TreeMap<Any, Any>()
        classNamesForRequest.forEach { className ->
            standardForParents.classess.forEach { classes ->
                if (className == classes.standard) {
                    classesList.add(classes)
                }
            }
        }
        classesList.forEach { classes ->
            treeMap[classes.standard!!] = getSubjectsForClasses(classes)
        }
        return treeMap
    }

    /**
     * Returns an empty map when no classes have been saved; a null standard throws at the !!.
     */
    private fun getClassSubjectMappingForTeacherType(): TreeMap<Any, Any> {
        val treeMap = TreeMap<Any, Any>()
        if (gradesAndClasses.isNotEmpty()) {
            gradesAndClasses.forEach { classes ->
                treeMap[classes.standard!!] = getSubjectsForClasses(classes)
            }
        }
        return treeMap
    }

    /**
     * Keeps the subjects' order and duplicates, and skips any subject whose name is null.
     */
    private fun getSubjectsForClasses(classes: Classes): List<String> {
        val subjectList = mutableListOf<String>()
        classes.subjects.forEach { subject ->
            subject.subjectName?.let { subjectList.add(it) }
        }
        return subjectList
    }

    /**
     * Refills classNamesForRequest with the selected grades' names.
     */
    private fun getClassesList() {
        // Clearing first makes the list match the current selection exactly, even when this runs
        // more than once.
        classNamesForRequest.clear()
        if (selectedGradesForRequest.isNotEmpty()) {
            selectedGradesForRequest.forEach({ classes ->
                classNamesForRequest.add(classes.gradeName)
            })
        }
    }

    /**
     * The teaching place type is fixed to "school". Classes and subjects come from every class in
     * standardForSchool, as stored by saveAllSubjects, not from a user selection. Blank place
     * fields are sent as they are, with no "own" substitute.
     */
    private fun getSchoolRequestBody(): SchoolRequestBody {
        return SchoolRequestBody(
            SchoolRequestData(
                getUserType(),
                SchoolRequest(
                    getUserType(),
                    appRepository.getPhoneNumber(),
                    name,
                    gender,
                    email,
                    whatsappConsent,
                    schoolName,
                    "school",
                    teachingPlaceId,
                    teachingPlacePrimary,
                    teachingPlaceSecondary,
                    getAllClasses(),
                    getAllSubjects(),
                    designation
                ), getFirebaseToken(), "v3", "app_android"
            )
        )
    }

    /**
     * Keeps the order of standardForSchool.classess; a class with a null standard throws at the
     * !!.
     */
    private fun getAllClasses(): List<String> {
        val classesList = mutableListOf<String>()
        standardForSchool.classess.forEach { classes ->
            classesList.add(classes.standard!!)
        }
        return classesList
    }

    private fun getAllSubjects(): TreeMap<Any, Any> {
        val treeMap = TreeMap<Any, Any>()
        if (standardForSchool.classess.isNotEmpty()) {
            standardForSchool.classess.forEach { classes ->
                treeMap[classes.standard!!] = getSubjectsForClasses(classes)
            }
        }
        return treeMap
    }

    /**
     * class_name and section are sent as the screens last set them, empty by default.
     */
    private fun getStudentRequestBody(): StudentRequestBody {
        return StudentRequestBody(
            StudentRequestData(
                getUserType(),
                StudentRequest(
                    getUserType(),
                    appRepository.getPhoneNumber(),
                    name,
                    gender,
                    email,
                    whatsappConsent,
                    true,
                    class_name,
                    section
                ), getFirebaseToken(), "v3", "app_android"
            )
        )
    }

    /**
     * Latitude, longitude and accuracy are null if latLongLiveData has no value yet; noOfStudents,
     * city and policyConsent come from the view model's fields.
     */
    private fun getTeacherRequestBody(): TeacherRequestBody {
        return TeacherRequestBody(
            TeacherRequestData(
                getUserType(),
                TeacherRequest(
                    getUserType(),
                    appRepository.getPhoneNumber(),
                    name,
                    gender,
                    email,
                    whatsappConsent,
                    schoolName,
                    teachingPlaceType,
                    teachingPlaceId,
                    teachingPlacePrimary,
                    teachingPlaceSecondary,
                    medium,
                    board,
                    getClassesFromGradeAndSubjects(),
                    getClassSubjectMappingForTeacherType(),
                    designation,
                    noOfStudents,
                    city,
                    latLongLiveData.value?.latitude,
                    latLongLiveData.value?.longitude,
                    latLongLiveData.value?.accuracy,
                    policyConsent
                ),
                getFirebaseToken(),
                "v3",
                "app_android"
            )
        )
    }

    /**
     * An email already entered is kept; only an empty one is replaced by the teacher's email, or
     * by "" when that is null.
     */
    fun saveTeacherDataToViewModel(teacher: Teacher) {
        email = email.isEmpty().let {
            if (it) {
                teacher.email ?: ""
            } else {
                email
            }
        }
        name = teacher.name ?: ""
        gender = teacher.gender ?: ""
        schoolName = teacher.school_institute ?: ""
        teachingPlaceType = teacher.teachingPlace ?: ""
        // The primary teaching place is taken from the same school_institute value as schoolName.
        teachingPlacePrimary = teacher.school_institute ?: ""
        teacherSchool = teacher.teacherSchool ?: TeacherSchool()
        showSchoolActivation = teacher.showSchoolActivation ?: false
        // A null designation defaults to "teacher".
        designation = teacher.designation ?: "teacher"
    }

    /**
     * Keeps the order of gradesAndClasses, unlike the sorted keys of the class-subject map.
     */
    private fun getClassesFromGradeAndSubjects(): ArrayList<String> {
        val classList = arrayListOf<String>()
        if (gradesAndClasses.isNotEmpty()) {
            gradesAndClasses.forEach { classes ->
                classList.add(classes.standard!!)
            }
        }
        return classList
    }

    private fun getFirebaseToken(): String {
        return userRepository.getFirebaseToken()
    }


    /**
     * Any code outside 1 to 5 maps to an empty role name, which is then sent in every request
     * body.
     */
    private fun getUserType(): String {
        return when (appRepository.getUserType()) {
            1 -> "teacher"
            2 -> "tutor"
            3 -> "student"
            4 -> "parent"
            5 -> "school"
            else -> {
                ""
            }
        }
    }

    /**
     * The body is built from the current field values at the moment of this call.
     */
    fun createTeacherRequest(): LiveData<Resource<Teacher>> {
        val teacherRequestBody = getTeacherRequestBody()
        return userRepository.createTeacher(teacherRequestBody)
    }

    fun createSchoolCall(): LiveData<Resource<School>> {
        val requestBody = getSchoolRequestBody()
        return userRepository.createSchool(requestBody)
    }

    fun createParentCall(): LiveData<Resource<Parent>> {
        // This must run before the body is built because getParentRequestBody reads
        // classNamesForRequest. The list is rebuilt on each call, so a retry sends each grade once.
        getClassesList()
        val requestBody = getParentRequestBody()
        return userRepository.createParent(requestBody)
    }

    fun createTutorCall(): LiveData<Resource<Tutor>> {
        val requestBody = getTutorRequestBody()
        return userRepository.createTutor(requestBody)
    }

    fun createStudentCall(): LiveData<Resource<Student>> {
        val requestBody = getStudentRequestBody()
        return userRepository.createStudent(requestBody)
    }

    /**
     * A tapped grade already in the list is removed, and otherwise added, by Grade equality. A
     * null grade is not in the list, so nothing changes, but the button state is still posted.
     */
    fun selectGrade(grade: Grade?) {
        if (selectedGradesForRequest.contains(grade)) {
            selectedGradesForRequest.remove(grade!!)
        } else {
            grade?.let { selectedGradesForRequest.add(it) }
        }
        enableDisableGradeSelection()
    }

    fun saveSelectedClassWithSubjects(selectedClassListWithSubjects: ArrayList<Classes>) {
        // The button stays disabled until at least one class has a subject selected
        val isLastStep = selectedClassListWithSubjects.all { it.subjects.isEmpty() }
        if (isLastStep) {
            toEnableGradeSelectionButton.postValue(false)
        } else {
            toEnableGradeSelectionButton.postValue(true)
        }
        // The caller's list is stored by reference, so later changes to it show up in the request
        // bodies.
        gradesAndClasses = selectedClassListWithSubjects
    }

    /**
     * A null Standards is ignored and the earlier value stays; if nothing was ever saved, the
     * parent mapping stays empty.
     */
    fun saveData(data: Standards?) {
        data?.let {
            standardForParents = it
        }
    }

    /**
     * Same null rule as saveData, but this feeds only the school request body.
     */
    fun saveAllSubjects(data: Standards?) {
        data?.let {
            standardForSchool = it
        }
    }

    /**
     * Uses the same gradesAndClasses as the teacher request, so the patch lists the classes and
     * subject map the user last saved.
     */
    fun createUpdateClassAndSubjects(teacherId: String): LiveData<Resource<ClassCreatedResponse>> {
        val classesList = getClassesFromGradeAndSubjects()
        val classSubjectMapping: TreeMap<Any, Any> = getClassSubjectMappingForTeacherType()
        val patchData = PatchData(classesList, classSubjectMapping)
        val classPatch = ClassPatch(215, teacherId, patchData)
        val classPatchRequest = ClassPatchRequest(classPatch)
        return userRepository.updateClassAndSubjects(classPatchRequest)

    }

    /**
     * Builds one key per class and subject, joined by an underscore, all set to true. Class "7"
     * with "Maths" and "Science" gives {"7_Maths": true, "7_Science": true}, and a null subject
     * name gives "7_null".
     */
    private fun getClassSubjectEvents(): JSONObject {
        val classSubjectJson = JSONObject()
        if (gradesAndClasses.size > 0) {
            for (item in gradesAndClasses) {
                for (subjects in item.subjects) {
                    classSubjectJson.put(item.standard + "_" + subjects.subjectName, true)
                }
            }
        }
        return classSubjectJson
    }

    /**
     * Thin pass-through to the app repository; writeData calls it right after attribute().
     */
    private fun executePendingAnalyticsEvents() {
        appRepository.fireDeferredEvents()
    }

    /**
     * Thin pass-through; writeData calls it before the deferred events are fired.
     */
    private fun attribute() {
        appRepository.attribute()
    }

    // Required initial data values
    var policyConsent: Boolean = false
    var whatsappConsent: Boolean = false
    var standardForParents: Standards = Standards()
    var standardForSchool: Standards = Standards()
    /**
     * Changed only by selectGrade; getClassesList turns it into classNamesForRequest.
     */
    var selectedGradesForRequest: ArrayList<Grade> = arrayListOf()
    /**
     * Derived list, overwritten on each createParentCall.
     */
    var classNamesForRequest: ArrayList<String> = arrayListOf()
    /**
     * Replaced as a whole by saveSelectedClassWithSubjects; it feeds the teacher and tutor bodies,
     * the class patch and the analytics JSON.
     */
    var gradesAndClasses: ArrayList<Classes> = arrayListOf()
    var class_name: String = ""
    var section: String = ""

    // Basic UI Data
    val toEnableGradeSelectionButton: MutableLiveData<Boolean> = MutableLiveData()
    val userNameLiveData: MutableLiveData<String> = MutableLiveData()
    val userGenderLiveData: MutableLiveData<String> = MutableLiveData()
    val placeLiveData: MutableLiveData<PlacesModel> = MutableLiveData()
    /**
     * Read by value in writeData and in the teacher body, so a location posted later does not
     * change a request already built.
     */
    val latLongLiveData: MutableLiveData<LatLongModel> = MutableLiveData()
    var name: String = ""
    var gender: String = ""
    var email: String = ""
    var board: String = ""
    var medium: String = ""
    var teachingPlaceId: String = ""
    var noOfStudents: String = ""
    var teachingPlaceType: String = ""
    var city: String = ""
    var tutorTeachingPlace: String = ""
    var schoolName: String = ""
    var teachingPlacePrimary: String = ""
    var teachingPlaceSecondary: String = ""
    var userPhone: String = ""
    var registrationFlowType: String = ""
    var teacherSchool: TeacherSchool = TeacherSchool()
    var showSchoolActivation: Boolean = false
    var designation: String = ""
}
